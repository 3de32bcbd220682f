package com.zenmevio.rencaitianti.ui.home;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmevio.rencaitianti.Harness;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.ui.main.MainActivity;
import com.zenmevio.rencaitianti.ui.video.VideoSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home's news, check-in and point claims: articles and their search, the daily check-in, claiming and withdrawing points. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PointsTest {
    private MainActivity main;

    @Before
    public void logIn() {
        String phone = Harness.newPhone();
        Harness.register(phone, "abc12345", "积分测试", 1);
        Harness.signIn(phone, "abc12345");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void readsSearchesAndStepsThroughArticles() {
        Harness.click(main.findViewById(R.id.iv_enter_news));
        ArticleListActivity list = Harness.next(main, ArticleListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        Harness.waitUntil("articles", () -> Harness.withText(rows, "数控车床日常保养指南") != null);

        // search: the class 技能培训 and a word of a title
        Harness.click(list.findViewById(R.id.ivRight));
        VideoSearchActivity search = Harness.next(list, VideoSearchActivity.class);
        RecyclerView classes = search.findViewById(R.id.rv_class);
        Harness.waitUntil("article classes", () -> Harness.withText(classes, "技能培训") != null);
        clickRow(classes, "技能培训");
        ((TextView) search.findViewById(R.id.etSearch)).setText("焊接");
        Harness.click(search.findViewById(R.id.tvSearch));
        returnResult(search, list);
        Harness.waitUntil("filtered articles", () -> Harness.withText(rows, "数控车床日常保养指南") == null
                && Harness.withText(rows, "焊接作业安全要点") != null);

        clickRow(rows, "焊接作业安全要点");
        ArticleDetailActivity detail = Harness.next(list, ArticleDetailActivity.class);
        TextView title = detail.findViewById(R.id.tvNewsTitle);
        Harness.waitUntil("article", () -> title.getText().toString().equals("焊接作业安全要点"));
        Harness.click(detail.findViewById(R.id.tvNext));
        Harness.waitUntil("next article", () -> title.getText().toString().equals("技能人才激励政策解读"));
        Harness.click(detail.findViewById(R.id.tvPre));
        Harness.waitUntil("previous article", () -> title.getText().toString().equals("焊接作业安全要点"));
        Harness.click(detail.findViewById(R.id.tvPre));
        Harness.waitUntil("first article", () -> title.getText().toString().equals("职业技能等级认定工作全面展开"));
        assertEquals(View.GONE, detail.findViewById(R.id.tvPre).getVisibility());
    }

    /** Taps the row of a list that shows text. */
    private static void clickRow(RecyclerView list, String text) {
        View view = Harness.withText(list, text);
        while (view.getParent() != list) view = (View) view.getParent();
        Harness.click(view);
    }

    /** Hands the result that {@code from} finished with to {@code to}, as the system does. */
    private static void returnResult(Activity from, Activity to) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }
}
