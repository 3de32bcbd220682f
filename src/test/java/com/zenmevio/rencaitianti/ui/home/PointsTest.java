/*
 * Drives the home screen's points features from the UI under Robolectric, against the backend
 * reached through Harness. logIn registers and signs in a new phone account before each test,
 * keeps its token and user id, and only then builds MainActivity, so every test starts signed in
 * on the home tab. Tests move between screens by clicking views and taking the activity each click
 * started, and poll with Harness.waitUntil until asynchronous list and text updates arrive. Rows
 * of the backend's honor table are read directly to check what a claim stored. clickRow, popup and
 * returnResult imitate a tap on a list row, a look at the newest popup, and the system's delivery
 * of an activity result.
 */
package com.zenmevio.rencaitianti.ui.home;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.zenmevio.rencaitianti.Harness;
import com.zenmevio.rencaitianti.KeyConstant;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.ui.main.MainActivity;
import com.zenmevio.rencaitianti.ui.video.VideoSearchActivity;
import com.zenmevio.rencaitianti.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home's news, check-in and point claims: articles and their search, the daily check-in, claiming and withdrawing points. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PointsTest {
    /**
     * Rebuilt in logIn for every test; each test's first click starts from this activity's views,
     * and popup() reads popups through its application.
     */
    private MainActivity main;
    /**
     * token is sent with direct API calls (Harness.call in the withdraw test), and userId is
     * matched against the UserId column to pick this account's rows out of the shared honor table.
     */
    private String token, userId;

    @Before
    public void logIn() {
        // Each test gets its own account, which the check-in test relies on by expecting 0 gold
        // and a 0-day streak on first load.
        String phone = Harness.newPhone();
        token = Harness.register(phone, "abc12345", "积分测试", 1);
        userId = Harness.signIn(phone, "abc12345");
        // MainActivity is built after signIn, so it starts with this session;
        // claimsPointsWithAProofPhoto also waits for the OSS endpoint that this activity stores.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void readsSearchesAndStepsThroughArticles() {
        Harness.click(main.findViewById(R.id.iv_enter_news));
        ArticleListActivity list = Harness.next(main, ArticleListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The maintenance article marks the unfiltered list; the filter is later proven by its
        // disappearance together with the welding article's presence.
        Harness.waitUntil("articles", () -> Harness.withText(rows, "数控车床日常保养指南") != null);

        // search: the class 技能培训 and a word of a title
        Harness.click(list.findViewById(R.id.ivRight));
        // The article list's ivRight opens the video search screen, which offers article classes
        // in rv_class.
        VideoSearchActivity search = Harness.next(list, VideoSearchActivity.class);
        RecyclerView classes = search.findViewById(R.id.rv_class);
        Harness.waitUntil("article classes", () -> Harness.withText(classes, "技能培训") != null);
        clickRow(classes, "技能培训");
        ((TextView) search.findViewById(R.id.etSearch)).setText("焊接");
        Harness.click(search.findViewById(R.id.tvSearch));
        // Robolectric does not pass results between activities by itself, so the search screen's
        // result is handed to the list explicitly; returnResult also asserts that the search
        // screen has finished.
        returnResult(search, list);
        // Both conditions are polled together, so a list that has not reloaded yet and a list that
        // lost every row both keep the wait going.
        Harness.waitUntil("filtered articles", () -> Harness.withText(rows, "数控车床日常保养指南") == null
                && Harness.withText(rows, "焊接作业安全要点") != null);

        clickRow(rows, "焊接作业安全要点");
        // The detail screen steps through articles in a fixed order: 职业技能等级认定工作全面展开, then
        // 焊接作业安全要点, then 技能人才激励政策解读.
        ArticleDetailActivity detail = Harness.next(list, ArticleDetailActivity.class);
        TextView title = detail.findViewById(R.id.tvNewsTitle);
        Harness.waitUntil("article", () -> title.getText().toString().equals("焊接作业安全要点"));
        Harness.click(detail.findViewById(R.id.tvNext));
        Harness.waitUntil("next article", () -> title.getText().toString().equals("技能人才激励政策解读"));
        Harness.click(detail.findViewById(R.id.tvPre));
        Harness.waitUntil("previous article", () -> title.getText().toString().equals("焊接作业安全要点"));
        Harness.click(detail.findViewById(R.id.tvPre));
        Harness.waitUntil("first article", () -> title.getText().toString().equals("职业技能等级认定工作全面展开"));
        // On the first article the previous button is GONE, not merely disabled.
        assertEquals(View.GONE, detail.findViewById(R.id.tvPre).getVisibility());
    }

    @Test
    public void checksInOnceADayForGoldAndAStreak() {
        Harness.click(main.findViewById(R.id.rlCheckIn));
        CheckInActivity checkIn = Harness.next(main, CheckInActivity.class);
        TextView gold = checkIn.findViewById(R.id.tvPointNumber), streak = checkIn.findViewById(R.id.tvCheckinDayNumber);
        Button button = checkIn.findViewById(R.id.btnCheckIn);
        // Gold reading "0" marks that the check-in state has loaded; the streak text and enabled
        // button are only asserted after it.
        Harness.waitUntil("check-in state", () -> gold.getText().toString().equals("0"));
        assertTrue(button.isEnabled());
        assertEquals("已连续签到0天", streak.getText().toString());

        Harness.click(button);
        Harness.waitUntil("success dialog", () -> ShadowDialog.getLatestDialog() != null);
        // The success dialog is the latest dialog Robolectric recorded, and its text gives the
        // reward as 10 gold.
        assertEquals("恭喜获得10金币", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvGettingGoldCoins)).getText().toString());
        Harness.waitUntil("gold and streak", () -> gold.getText().toString().equals("10")
                && streak.getText().toString().equals("已连续签到1天"));
        // After a successful check-in the button is disabled and relabelled, in the same activity
        // without a reload.
        assertFalse(button.isEnabled());
        assertEquals("已签到", button.getText().toString());

        // a second check-in the same day is refused, and no more gold comes
        Harness.click(button);
        // The refusal shows as a toast rather than a dialog, so ShadowToast is polled here.
        Harness.waitUntil("refusal", () -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        // A second CheckInActivity loads its state afresh, which shows that gold stays at 10 and
        // that the day's check-in is remembered beyond the first screen.
        CheckInActivity again = Robolectric.buildActivity(CheckInActivity.class).setup().get();
        TextView goldAgain = again.findViewById(R.id.tvPointNumber);
        Harness.waitUntil("state on return", () -> goldAgain.getText().toString().equals("10"));
        assertFalse(again.findViewById(R.id.btnCheckIn).isEnabled());
    }

    @Test
    public void claimsPointsWithAProofPhoto() throws Exception {
        // A 40×30 PNG is written under DCIM so the picture picker has one image to offer; its byte
        // length is compared at the end with what the stored voucher URL serves.
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/proof.png");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The real-name flag is set before rlPointGet is tapped, as in the withdraw test.
        UserManager.isRealName(true);
        // The claim's proof photo is uploaded with the OSS credentials MainActivity fetches, so
        // the flow waits for the stored endpoint first.
        Harness.waitUntil("OSS credentials", () -> !SPUtils.fetchString(main, KeyConstant.Endpoint).isEmpty());
        Harness.click(main.findViewById(R.id.rlPointGet));
        IntegralGetActivity get = Harness.next(main, IntegralGetActivity.class);
        RecyclerView options = get.findViewById(R.id.recyclerView);
        // 省部级劳动模范 appears only in the unfiltered item list, so it serves as the marker that the
        // filter took effect.
        Harness.waitUntil("all items", () -> Harness.withText(options, "省部级劳动模范") != null);

        // the class filter: 创新成果, then 专利
        Harness.click(get.findViewById(R.id.ibFilter));
        View pop = popup();
        RecyclerView left = pop.findViewById(R.id.rvLeft), right = pop.findViewById(R.id.rvRight);
        Harness.waitUntil("classes", () -> Harness.withText(left, "创新成果") != null);
        // The class is tapped in the left list and then the subclass in the right list of the same
        // popup; the item list then holds only patent items.
        clickRow(left, "创新成果");
        clickRow(right, "专利");
        Harness.waitUntil("patent items", () -> Harness.withText(options, "省部级劳动模范") == null
                && Harness.withText(options, "实用新型专利") != null);
        clickRow(options, "发明专利");
        // Tapping an item opens the project screen on that item; tvNext later moves to the next
        // item of the filtered list (实用新型专利).
        IntegralProjectActivity project = Harness.next(get, IntegralProjectActivity.class);

        // a remark without the author rank cannot go on
        ((TextView) project.findViewById(R.id.etDes)).setText("一种焊缝检测装置");
        Harness.click(project.findViewById(R.id.tvNext));
        // Toasts are shown synchronously, so this is read right after the click without polling.
        assertEquals("请选择你是第几作者", ShadowToast.getTextOfLatestToast());
        Harness.click(project.findViewById(R.id.tvSelectAuthor));
        Harness.click(Harness.withText(popup(), "第二作者"));
        // Choosing 第二作者 sets the item's points to 30.0, the figure later shown on the confirm
        // screen and in the result text "积分+30.0".
        assertEquals("30.0", ((TextView) project.findViewById(R.id.tvIntegralValue)).getText().toString());

        // a proof photo from the picker
        RecyclerView pics = project.findViewById(R.id.recyclerView);
        // The first cell of the picture list is the one that opens the picker.
        Harness.click(pics.getChildAt(0).findViewById(R.id.fiv));
        Activity picker = Harness.next(project, PictureSelectorActivity.class);
        // The picker marks an unselected photo with "○"; its parent is the tappable cell, and "完成"
        // then finishes the picker with the selection as its result.
        Harness.click((View) Harness.withText(picker.getWindow().getDecorView(), "○").getParent());
        Harness.click(Harness.withText(picker.getWindow().getDecorView(), "完成"));
        returnResult(picker, project);
        // One picked photo makes the adapter report 2 items.
        assertEquals(2, pics.getAdapter().getItemCount());

        // the next item: a remark typed and then deleted leaves it out
        Harness.click(project.findViewById(R.id.tvNext));
        assertEquals("实用新型专利", ((TextView) project.findViewById(R.id.tvTitle)).getText().toString());
        ((TextView) project.findViewById(R.id.etDes)).setText("一种夹具");
        ((TextView) project.findViewById(R.id.etDes)).setText("");

        Harness.click(project.findViewById(R.id.tvSubmit));
        IntegralConfirmSubmitActivity confirm = Harness.next(project, IntegralConfirmSubmitActivity.class);
        RecyclerView items = confirm.findViewById(R.id.recyclerView);
        Harness.waitUntil("confirmed item", () -> Harness.withText(items, "一种焊缝检测装置") != null);
        // The cleared item is absent from the confirm list, which shows only the item with a
        // remark.
        assertNull(Harness.withText(items, "实用新型专利"));
        assertEquals("30.0", ((TextView) Harness.withText(items, "30.0")).getText().toString());
        Harness.click(confirm.findViewById(R.id.tvSubmit));
        IntegralSubmitResultActivity result = Harness.next(confirm, IntegralSubmitResultActivity.class);
        assertEquals("提交成功，积分+30.0", ((TextView) result.findViewById(R.id.tvIntegralValue)).getText().toString());

        // The first honor row whose UserId is this account's; get() throws if the submit stored
        // nothing.
        JsonObject claim = Harness.backend().rows("honor").stream()
                .filter(r -> r.get("UserId").getAsString().equals(userId)).findFirst().get();
        // The claim number shown on the result screen is the row's RelationSn, and the chosen
        // author rank is stored as OptionSpecValue.
        assertEquals(((TextView) result.findViewById(R.id.tvIntegralNo)).getText().toString(), claim.get("RelationSn").getAsString());
        assertEquals("第二作者", claim.get("OptionSpecValue").getAsString());
        String voucher = claim.get("VoucherImg").getAsString();
        assertTrue(voucher.startsWith(Harness.backend().baseUrl()));
        // Polled because the upload may finish after the row exists; fetch returns -1 on a failed
        // or non-2xx response, which never equals the file length, so the wait continues.
        Harness.waitUntil("uploaded proof", () -> fetch(voucher) == photo.length());
    }

    @Test
    public void tracksWithdrawsAndSeesReviewedClaims() {
        // Two claims are filed straight through the API with this account's token: option 101
        // (stored as 一级/高级技师职业资格) and option 311 (市级先进个人).
        Harness.call("App/Trade/AddHonorApply", token, "[{\"OptionId\":101,\"UserRemarks\":\"高级技师证书\"},"
                + "{\"OptionId\":311,\"UserRemarks\":\"市级先进\"}]");
        // Only 市级先进个人 is reviewed, as passed with remark 材料齐全, so the tabs show one passed and one
        // pending claim.
        Harness.backend().reviewClaim(applySn("市级先进个人"), true, "材料齐全");
        UserManager.isRealName(true);
        Harness.click(main.findViewById(R.id.rlPointGet));
        IntegralGetActivity get = Harness.next(main, IntegralGetActivity.class);
        Harness.click(get.findViewById(R.id.tvRight));
        IntegralApplyRecordActivity record = Harness.next(get, IntegralApplyRecordActivity.class);
        View tab = record.findViewById(R.id.flChild);
        // The all tab must show the pending claim together with both status labels before the tabs
        // are tested.
        Harness.waitUntil("all claims", () -> Harness.withText(tab, "高级技师职业资格") != null
                && Harness.withText(tab, "审核通过") != null && Harness.withText(tab, "待审核") != null);

        // pending: only the unreviewed one, which can be withdrawn
        Harness.click(record.findViewById(R.id.tvPendingReview));
        Harness.waitUntil("pending claims", () -> Harness.withText(tab, "高级技师职业资格") != null
                && Harness.withText(tab, "市级先进个人") == null);
        // 撤回 is offered on the pending row; the confirmation dialog's sweet_confirm button sends
        // the withdrawal.
        Harness.click(Harness.withText(tab, "撤回"));
        Harness.click(ShadowDialog.getLatestDialog().findViewById(R.id.sweet_confirm));
        Harness.waitUntil("withdrawn", () -> Harness.withText(tab, "高级技师职业资格") == null);
        Harness.click(record.findViewById(R.id.tvAll));
        // Switching to all and back to pending reloads the tab; after a 500 idle the withdrawn
        // claim must still be missing, which shows that the server dropped it too.
        Harness.click(record.findViewById(R.id.tvPendingReview));
        Harness.idle(500);
        assertNull(Harness.withText(tab, "高级技师职业资格"));
        // applySn returns null once the backend no longer has the withdrawn claim's row.
        assertNull(applySn("一级/高级技师职业资格"));

        // reviewed: the passed claim and its review
        Harness.click(record.findViewById(R.id.tvAudited));
        Harness.waitUntil("reviewed claims", () -> Harness.withText(tab, "市级先进个人") != null);
        clickRow(tab, "市级先进个人");
        IntegralSubmitResultActivity result = Harness.next(record, IntegralSubmitResultActivity.class);
        TextView remark = result.findViewById(R.id.tvIntegralRemark);
        Harness.waitUntil("review", () -> remark.getText().toString().equals("材料齐全"));
        // A reviewed claim's result screen shows its final status and has no withdraw button.
        assertTrue(result.findViewById(R.id.tvFinalStatus).isShown());
        assertNull("a reviewed claim cannot be withdrawn", Harness.withText(result.getWindow().getDecorView(), "撤回"));
    }

    /**
     * Linear scan of the honor table for this account's row with an exact ApplyName; returns the
     * first match's ApplySn, or null when none exists.
     */
    private String applySn(String applyName) {
        for (JsonObject claim : Harness.backend().rows("honor")) {
            if (claim.get("UserId").getAsString().equals(userId) && claim.get("ApplyName").getAsString().equals(applyName)) {
                return claim.get("ApplySn").getAsString();
            }
        }
        return null;
    }

    /** Taps the row of a list (under root) that shows text. */
    private static void clickRow(View root, String text) {
        // The text must be on screen under root; the climb stops at the view whose parent is the
        // RecyclerView, that is the row's item view, so the tap reaches the row's own listener
        // rather than an inner TextView.
        View view = Harness.withText(root, text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        Harness.click(view);
    }

    /** The content of the popup shown last. */
    private View popup() {
        // Popups are recorded on the application's shadow, so this finds popups opened from any
        // activity of the app, not only from main.
        return shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static long fetch(String url) {
        // A new client per call; the result is the body's byte count, or -1 for a non-2xx response
        // or an IOException.
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.isSuccessful() ? response.body().bytes().length : -1;
        } catch (IOException e) {
            return -1;
        }
    }

    /** Hands the result that {@code from} finished with to {@code to}, as the system does. */
    private static void returnResult(Activity from, Activity to) {
        // The starting intent of from is passed as the request, so Robolectric can match it to the
        // startActivityForResult call on to and deliver the result with its request code.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }
}
