package com.zenmevio.rencaitianti.ui.help;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenmevio.rencaitianti.Harness;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.ui.main.MainActivity;
import com.zenmevio.rencaitianti.ui.mine.MeHelpFragment;
import com.zenmevio.rencaitianti.ui.mine.MineFragment;
import com.zenmevio.rencaitianti.ui.post.PostHelpActivity;
import com.luck.picture.lib.PictureSelectorActivity;

import cn.valvalio.picker.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Help requests (帮扶): posting, browsing and signing up, my requests, assigning tasks, claiming points. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Test
    public void postsARequestWithTasksAndAPictureFromTheMeTab() throws Exception {
        account("发布人");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        meHelp(main, R.id.llTeacher);
        PostHelpActivity post = Harness.next(main, PostHelpActivity.class);
        Harness.click(post.findViewById(R.id.btnRight));
        assertEquals("请输入任务主题", ShadowToast.getTextOfLatestToast());

        String title = "帮忙检修配电柜" + System.nanoTime();
        ((EditText) post.findViewById(R.id.et_theme)).setText(title);
        pickYearsAhead(post.findViewById(R.id.tv_deadline), 1);
        pickYearsAhead(post.findViewById(R.id.tv_deadline2), 1);
        ((EditText) post.findViewById(R.id.et_num)).setText("2");
        ((EditText) post.findViewById(R.id.et_explain)).setText("周末两天");
        Harness.click(post.findViewById(R.id.rl_add_task));
        Harness.click(post.findViewById(R.id.rl_add_task));
        RecyclerView tasks = post.findViewById(R.id.rv_task);
        Harness.waitUntil("two task rows", () -> tasks.getChildCount() == 2);
        ((EditText) tasks.getChildAt(0).findViewById(R.id.et_task)).setText("拆线");
        ((EditText) tasks.getChildAt(1).findViewById(R.id.et_task)).setText("接线");

        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/cabinet.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView pics = post.findViewById(R.id.rv_pics);
        Harness.waitUntil("add cell", () -> pics.getChildCount() == 1);
        Harness.click(pics.getChildAt(0).findViewById(R.id.fiv));
        PictureSelectorActivity picker = Harness.next(post, PictureSelectorActivity.class);
        View root = picker.getWindow().getDecorView();
        Harness.click(((RecyclerView) find(root, RecyclerView.class)).getChildAt(1));
        Harness.click(Harness.withText(root, "完成"));
        Harness.waitUntil("picture and add cells", () -> pics.getChildCount() == 2);

        Harness.click(post.findViewById(R.id.btnRight));
        Harness.waitUntil("提交成功", () -> ShadowDialog.getLatestDialog() != null
                && Harness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("提交成功"));
        JsonObject row = Harness.backend().rows("help").stream()
                .filter(r -> r.get("HelpingTitle").getAsString().equals(title)).findFirst().get();
        assertEquals(2, row.getAsJsonArray("HelpingPlanDetailsList").size());
        assertEquals("接线", row.getAsJsonArray("HelpingPlanDetailsList").get(1).getAsJsonObject().get("Describe").getAsString());
        assertEquals(1, row.getAsJsonArray("FileUrlList").size());
        assertEquals(1, row.get("ExamineState").getAsInt());
    }

    // ---- helpers

    private static final String PASSWORD = "abc12345";

    /** A new account, signed in as the app's user; returns its token. */
    private static String account(String name) {
        String phone = Harness.newPhone();
        String token = Harness.register(phone, PASSWORD, name, 1);
        Harness.signIn(phone, PASSWORD);
        return token;
    }

    /** Taps an entry of the me tab's 我的帮助 part. */
    private static void meHelp(MainActivity main, int entry) {
        Harness.click(main.findViewById(R.id.tvTabMine));
        MineFragment mine = Harness.fragment(main, MineFragment.class);
        Harness.click(mine.getView().findViewById(R.id.tvMyHelp));
        Harness.click(Harness.fragment(main, MeHelpFragment.class).getView().findViewById(entry));
    }

    /** Taps a date field and picks the first day of the year that lies years ahead of the picker's first. */
    private static void pickYearsAhead(View field, int years) {
        Harness.click(field);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.wheelProvince)).setCurrentItem(years);
        Harness.click(picker.findViewById(R.id.tvFinish));
    }

    private static View find(View root, Class<?> type) {
        if (type.isInstance(root)) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
