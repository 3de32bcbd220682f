/*
 * Exercises the help-request screens under Robolectric against the harness backend. Most tests
 * first create accounts, requests, reviews, sign-ups and assignments directly through HTTP
 * helpers, then sign the app in with account() so that the screens show that data. Finally they
 * read the backend's rows to check what the app wrote. Navigation into the me tab goes through
 * meHelp(), rows are found by their text with shownRow() and row(), and each check waits through
 * Harness.waitUntil because screens fill in only after their calls return.
 */
package com.zenmevio.rencaitianti.ui.help;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Help requests (帮扶): posting, browsing and signing up, my requests, assigning tasks, claiming points. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // lists show a few rows at once
public class HelpTest {

    @Test
    public void postsARequestWithTasksAndAPictureFromTheMeTab() throws Exception {
        // account() also signs the app in, so the post is made as this new user.
        account("发布人");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        meHelp(main, R.id.llTeacher);
        PostHelpActivity post = Harness.next(main, PostHelpActivity.class);
        // Submitting the still-empty form must be refused with the toast asking for a theme.
        Harness.click(post.findViewById(R.id.btnRight));
        assertEquals("请输入任务主题", ShadowToast.getTextOfLatestToast());

        // The nanoTime suffix makes the title unique, so the backend row can be picked out by
        // title even if other runs posted similar requests.
        String title = "帮忙检修配电柜" + System.nanoTime();
        ((EditText) post.findViewById(R.id.et_theme)).setText(title);
        // Both date fields get the same pick, one year past the wheel's first year.
        pickYearsAhead(post.findViewById(R.id.tv_deadline), 1);
        pickYearsAhead(post.findViewById(R.id.tv_deadline2), 1);
        ((EditText) post.findViewById(R.id.et_num)).setText("2");
        ((EditText) post.findViewById(R.id.et_explain)).setText("周末两天");
        // Each tap on add-task appends one empty task row, so two taps give the two rows filled in
        // below.
        Harness.click(post.findViewById(R.id.rl_add_task));
        Harness.click(post.findViewById(R.id.rl_add_task));
        RecyclerView tasks = post.findViewById(R.id.rv_task);
        Harness.waitUntil("two task rows", () -> tasks.getChildCount() == 2);
        ((EditText) tasks.getChildAt(0).findViewById(R.id.et_task)).setText("拆线");
        ((EditText) tasks.getChildAt(1).findViewById(R.id.et_task)).setText("接线");

        // A real 40x30 PNG is written under external storage so that the picture selector has an
        // image to list.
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
        // The first RecyclerView found in the selector's window is its grid; the test taps its
        // second cell and relies on that cell being the written image.
        Harness.click(((RecyclerView) find(root, RecyclerView.class)).getChildAt(1));
        Harness.click(Harness.withText(root, "完成"));
        // The pictures list starts with only the add cell, so two children mean one chosen picture
        // plus the add cell.
        Harness.waitUntil("picture and add cells", () -> pics.getChildCount() == 2);

        Harness.click(post.findViewById(R.id.btnRight));
        Harness.waitUntil("提交成功", () -> dialogShows("提交成功"));
        // The row is matched on the unique title; the tasks keep their entry order, so index 1
        // holds the second task typed.
        JsonObject row = Harness.backend().rows("help").stream()
                .filter(r -> r.get("HelpingTitle").getAsString().equals(title)).findFirst().get();
        assertEquals(2, row.getAsJsonArray("HelpingPlanDetailsList").size());
        assertEquals("接线", row.getAsJsonArray("HelpingPlanDetailsList").get(1).getAsJsonObject().get("Describe").getAsString());
        assertEquals(1, row.getAsJsonArray("FileUrlList").size());
        assertEquals(1, row.get("ExamineState").getAsInt());
        String url = row.getAsJsonArray("FileUrlList").get(0).getAsString();
        // Fetching the stored URL with a plain OkHttp client shows the picture can really be
        // retrieved, not merely that its URL was recorded.
        try (okhttp3.Response stored = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            assertEquals(200, stored.code()); // the picture went up through OSS
        }
    }

    @Test
    public void editsAPendingRequestFromMyRequests() {
        String token = account("发布人");
        // The request is seeded with a picture URL under the backend's base URL, so the check
        // after the edit can prove that URL survived.
        String id = request(token, "待修改的帮扶", 2, Harness.backend().baseUrl() + "help/old.png", "任务甲", "任务乙");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        meHelp(main, R.id.llApply);
        MyPostHelpListActivity list = Harness.next(main, MyPostHelpListActivity.class);
        Harness.click(shownRow(list, "待修改的帮扶"));
        PostHelpActivity edit = Harness.next(list, PostHelpActivity.class);
        EditText theme = edit.findViewById(R.id.et_theme);
        assertEquals("待修改的帮扶", theme.getText().toString());
        // In edit mode the submit button is relabelled 更新.
        assertEquals("更新", ((TextView) edit.findViewById(R.id.btnRight)).getText().toString());
        theme.setText("改过的帮扶");
        Harness.click(edit.findViewById(R.id.btnRight));
        Harness.waitUntil("更新成功", () -> dialogShows("更新成功"));
        // Only the title was changed on screen, so the two tasks and the old picture URL must come
        // through the update unchanged.
        JsonObject row = help(id);
        assertEquals("改过的帮扶", row.get("HelpingTitle").getAsString());
        assertEquals(2, row.getAsJsonArray("HelpingPlanDetailsList").size());
        assertEquals(Harness.backend().baseUrl() + "help/old.png", row.getAsJsonArray("FileUrlList").get(0).getAsString());
    }

    @Test
    public void browsesByStateAndSignsUpFromTheList() {
        String poster = Harness.register(Harness.newPhone(), PASSWORD, "发布人", 1);
        // Both requests are approved; the second then gets another user's sign-up and an
        // assignment, which turns it 进行中, while the first stays open for sign-up.
        String open = request(poster, "可报名的帮扶", 2, null, "任务甲");
        String busy = request(poster, "进行中的帮扶", 2, null, "任务乙");
        Harness.backend().reviewHelp(open, true, "");
        Harness.backend().reviewHelp(busy, true, "");
        String first = Harness.register(Harness.newPhone(), PASSWORD, "先报名的人", 1);
        Harness.post("App/HelpingPlan/SubSignUp?HelpingId=" + busy, first);
        assign(poster, busy, userId(first));
        account("帮扶人");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Harness.click(main.findViewById(R.id.llHelp));
        HelpListActivity list = Harness.next(main, HelpListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        Harness.waitUntil("both requests", () -> row(rows, "可报名的帮扶") != null && row(rows, "进行中的帮扶") != null);
        assertEquals("进行中", state(row(rows, "进行中的帮扶")));

        // The right button opens a state-filter popup; picking 可报名 and confirming reloads the list
        // without the busy request and puts the chosen label on the button.
        Harness.click(list.findViewById(R.id.btnRight));
        View pop = popup();
        Harness.click(Harness.withText(pop, "可报名"));
        Harness.click(pop.findViewById(R.id.tvConfirm));
        Harness.waitUntil("open requests only", () -> row(rows, "进行中的帮扶") == null && row(rows, "可报名的帮扶") != null);
        assertEquals("可报名", ((TextView) list.findViewById(R.id.btnRight)).getText().toString());

        Harness.click(row(rows, "可报名的帮扶").findViewById(R.id.tv_state));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Harness.withText(dialog.getWindow().getDecorView(), "您正在报名") != null);
        Harness.click(dialog.findViewById(R.id.bt));
        Harness.waitUntil("报名成功", () -> "报名成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已报名", state(row(rows, "可报名的帮扶")));
        // a second tap on a request already signed up for offers no sign-up
        Harness.click(row(rows, "可报名的帮扶").findViewById(R.id.tv_state));
        // No new dialog was built, and the latest one is the sign-up dialog already closed, so the
        // second tap offered nothing.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertFalse(dialog.isShowing());
        // Exactly one sign-up row exists for the open request, and the poster received a message
        // of business type 9 that points at it.
        assertEquals(1, Harness.backend().rows("help_sign").stream()
                .filter(r -> r.get("HelpingId").getAsString().equals(open)).count());
        assertTrue(Harness.backend().rows("message").stream().anyMatch(m -> m.get("UserId").getAsString().equals(userId(poster))
                && m.get("BusinessTypeId").getAsInt() == 9 && m.get("ForeignKeyId").getAsString().equals(open)));
    }

    @Test
    public void readsTheDetailsAndSignsUpThereOnlyOnce() {
        String poster = Harness.register(Harness.newPhone(), PASSWORD, "发布人", 1);
        String id = request(poster, "看详情的帮扶", 3, null, "拆线", "接线");
        Harness.backend().reviewHelp(id, true, "");
        account("帮扶人");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Harness.click(main.findViewById(R.id.llHelp));
        HelpListActivity list = Harness.next(main, HelpListActivity.class);
        Harness.click(shownRow(list, "看详情的帮扶"));
        HelpHomeCenterDetailsActivity details = Harness.next(list, HelpHomeCenterDetailsActivity.class);
        TextView state = details.findViewById(R.id.tv_state);
        Harness.waitUntil("details", () -> "报名".equals(state.getText().toString()));
        List<String> shown = Harness.texts(details.findViewById(R.id.rv_details));
        // The details list puts a numbered label before each task, so two tasks give four texts.
        assertEquals(Arrays.asList("任务1", "拆线", "任务2", "接线"), shown);
        assertEquals("剩3个名额", ((TextView) details.findViewById(R.id.tv_person)).getText().toString());

        Harness.click(state);
        Harness.click(ShadowDialog.getLatestDialog().findViewById(R.id.bt));
        Harness.waitUntil("已报名", () -> "已报名".equals(state.getText().toString()));
        // One sign-up lowers the remaining places from 3 to 2 and disables the button.
        assertEquals("剩2个名额", ((TextView) details.findViewById(R.id.tv_person)).getText().toString());
        assertFalse(state.isEnabled());

        // opened again, the request offers no second sign-up
        HelpHomeCenterDetailsActivity again = (HelpHomeCenterDetailsActivity) Harness.build(details.getIntent());
        TextView stateAgain = again.findViewById(R.id.tv_state);
        Harness.waitUntil("details again", () -> "已报名".equals(stateAgain.getText().toString()));
        assertFalse(stateAgain.isEnabled());
        assertTrue(Harness.texts(again.findViewById(R.id.rv_person)).contains("帮扶人"));
    }

    @Test
    public void withdrawsAndReEnablesAPendingRequestAndListsAnEndedOne() {
        String token = account("发布人");
        String pending = request(token, "审核中的帮扶", 2, null, "任务甲");
        String ended = request(token, "将结束的帮扶", 2, null, "任务乙");
        Harness.backend().reviewHelp(ended, true, "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each step holds the button label, the confirm-dialog text, the success toast and the
        // expected IsStauts. The first pass withdraws the pending request (false), and the second
        // re-enables it (true).
        for (String[] step : new String[][]{{"撤回", "您将撤回帮扶申请，撤回后可重新提交帮扶申请", "撤回成功", "false"},
                {"启用", "是否启用该条帮扶？", "启用成功", "true"}}) {
            // The list is reopened on each pass, so the button label reflects the state stored by
            // the previous pass.
            meHelp(main, R.id.llBiYe);
            MyPostHelpListActivity list = Harness.next(main, MyPostHelpListActivity.class);
            assertEquals("审核中", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
            TextView button = shownRow(list, "审核中的帮扶").findViewById(R.id.btnWithdraw);
            // The list opened from llBiYe shows only 审核中 requests, so the approved one is absent.
            assertEquals(null, row(list.findViewById(R.id.recyclerView), "将结束的帮扶"));
            assertEquals(step[0], button.getText().toString());
            Harness.click(button);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(Harness.texts(dialog.getWindow().getDecorView()).contains(step[1]));
            Harness.click(dialog.findViewById(R.id.btn_confirm));
            Harness.waitUntil(step[2], () -> step[2].equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(step[3], help(pending).get("IsStauts").getAsString());
        }

        // later(3) moves the backend's time on far enough that the approved request has ended, as
        // the 任务已结束 state checks; the finally block resets it to 0 for other tests.
        Harness.backend().later(3);
        try {
            // The llWorkList entry lists the ended request and not the pending one.
            meHelp(main, R.id.llWorkList);
            MyPostHelpListActivity list = Harness.next(main, MyPostHelpListActivity.class);
            View endedRow = shownRow(list, "将结束的帮扶");
            assertEquals(null, row(list.findViewById(R.id.recyclerView), "审核中的帮扶"));
            Harness.click(endedRow);
            MyPostHelpDetailsActivity details = Harness.next(list, MyPostHelpDetailsActivity.class);
            TextView state = details.findViewById(R.id.tv_state);
            Harness.waitUntil("任务已结束", () -> "任务已结束".equals(state.getText().toString()));
        } finally {
            Harness.backend().later(0);
        }
    }

    @Test
    public void assignsTasksToTheHelperWhoSignedUp() {
        String token = account("发布人");
        String id = request(token, "要分配的帮扶", 2, null, "拆线", "接线");
        Harness.backend().reviewHelp(id, true, "");
        String helper = Harness.register(Harness.newPhone(), PASSWORD, "帮扶人", 1);
        Harness.post("App/HelpingPlan/SubSignUp?HelpingId=" + id, helper);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        meHelp(main, R.id.llApply);
        MyPostHelpListActivity list = Harness.next(main, MyPostHelpListActivity.class);
        TextView button = shownRow(list, "要分配的帮扶").findViewById(R.id.btnWithdraw);
        assertEquals("分配任务", button.getText().toString());
        Harness.click(button);

        // The people list shows the single helper who signed up, with a 选择任务 prompt.
        DistributeTaskActivity assign = Harness.next(list, DistributeTaskActivity.class);
        RecyclerView people = assign.findViewById(R.id.rv);
        Harness.waitUntil("the helper", () -> Harness.texts(people).contains("选择任务"));
        Harness.click(people.getChildAt(0));
        RecyclerView tasks = popup().findViewById(R.id.rv);
        Harness.waitUntil("two tasks", () -> tasks.getChildCount() == 2);
        // a tick left in a popup closed by back (without 完成) takes no task
        Harness.click(tasks.getChildAt(0));
        // Dismissing the popup directly closes it without tvFinish.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        // Reopening shows the task list again, and both ticks below start from an untouched
        // selection.
        Harness.click(people.getChildAt(0));
        Harness.waitUntil("two tasks", () -> tasks.getChildCount() == 2);
        Harness.click(tasks.getChildAt(0));
        Harness.click(tasks.getChildAt(1));
        Harness.click(popup().findViewById(R.id.tvFinish));
        // After 完成 the person row sums up the picked tasks as their labels joined by commas plus a
        // count, here 2.
        assertTrue(Harness.texts(people).contains("任务1,任务2等2个任务"));
        Harness.click(assign.findViewById(R.id.tvRight));
        Harness.waitUntil("分配成功", () -> "分配成功!".equals(ShadowToast.getTextOfLatestToast()));

        // Rows from other requests are dropped; both tasks must belong to the helper, and the
        // helper must get a message about this request.
        List<JsonObject> given = Harness.backend().rows("help_task");
        given.removeIf(r -> !r.get("HelpingId").getAsString().equals(id));
        assertEquals(2, given.size());
        assertTrue(given.stream().allMatch(r -> r.get("UserId").getAsString().equals(userId(helper))));
        assertTrue(Harness.backend().rows("message").stream().anyMatch(m -> m.get("UserId").getAsString().equals(userId(helper))
                && m.get("ForeignKeyId").getAsString().equals(id)));
    }

    @Test
    public void listsTheRequestsISignedUpFor() {
        String poster = Harness.register(Harness.newPhone(), PASSWORD, "发布人", 1);
        String id = request(poster, "报过名的帮扶", 2, null, "任务甲");
        Harness.backend().reviewHelp(id, true, "");
        String helper = account("帮扶人");
        Harness.post("App/HelpingPlan/SubSignUp?HelpingId=" + id, helper);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first pass sees 已报名, and the assignment made at the end of that pass makes the
        // second pass, reopened from the me tab, see 已中签.
        for (String state : new String[]{"已报名", "已中签"}) {
            meHelp(main, R.id.llPostHomeWork);
            MySignUpHelpListActivity list = Harness.next(main, MySignUpHelpListActivity.class);
            View row = shownRow(list, "报过名的帮扶");
            assertEquals(state, state(row));
            Harness.click(row);
            MyPostHelpDetailsActivity details = Harness.next(list, MyPostHelpDetailsActivity.class);
            Harness.waitUntil(state, () -> state.equals(((TextView) details.findViewById(R.id.tv_state)).getText().toString()));
            if (state.equals("已报名")) assign(poster, id, userId(helper));
        }
    }

    @Test
    public void appliesForPointsOnlyAfterTheDeadline() {
        String poster = Harness.register(Harness.newPhone(), PASSWORD, "发布人", 1);
        String id = request(poster, "参与的帮扶", 2, null, "拆线", "接线");
        Harness.backend().reviewHelp(id, true, "");
        String helper = account("帮扶人");
        Harness.post("App/HelpingPlan/SubSignUp?HelpingId=" + id, helper);
        assign(poster, id, userId(helper));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        meHelp(main, R.id.ll);
        MyJoinHelpListActivity list = Harness.next(main, MyJoinHelpListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Each assigned task shows as its own row, so one request with two tasks gives two rows.
        Harness.waitUntil("a row per task", () -> rows.getChildCount() == 2 && row(rows, "参与的帮扶") != null);
        assertEquals("申请积分", state(row(rows, "参与的帮扶")));
        Harness.click(row(rows, "参与的帮扶"));
        MyPostHelpDetailsActivity details = Harness.next(list, MyPostHelpDetailsActivity.class);
        TextView state = details.findViewById(R.id.tv_state);
        Harness.waitUntil("申请积分", () -> "申请积分".equals(state.getText().toString()));
        // This first tap comes before the deadline and is refused with a toast.
        Harness.click(state);
        Harness.waitUntil("refused", () -> "任务截止后才能申请积分".equals(ShadowToast.getTextOfLatestToast()));

        // Moving the backend's time on by 3 puts the deadline behind, so the same tap now
        // succeeds; the finally block resets the time.
        Harness.backend().later(3);
        try {
            Harness.click(state);
            Harness.waitUntil("申请积分成功", () -> "申请积分成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            Harness.backend().later(0);
        }
        assertEquals("已申请", state.getText().toString());
        Harness.click(details.findViewById(R.id.iv_back));
        // The finished details activity's result is passed to the list by hand with receiveResult,
        // which the wait below expects to refresh both rows.
        shadowOf(list).receiveResult(details.getIntent(), shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        Harness.waitUntil("both rows applied", () -> "已申请".equals(state(rows.getChildAt(0))) && "已申请".equals(state(rows.getChildAt(1))));
        JsonObject claim = Harness.backend().rows("help_apply").stream()
                .filter(r -> r.get("HelpingId").getAsString().equals(id)).findFirst().get();
        assertEquals(userId(helper), claim.get("UserId").getAsString());
        assertEquals("20", claim.get("IntegralValue").getAsString());
        assertEquals(1, claim.get("StatusId").getAsInt());
    }

    // ---- helpers

    private static final String PASSWORD = "abc12345";

    /** A new account, signed in as the app's user; returns its token. */
    private static String account(String name) {
        // The token from register is returned for direct calls, while signIn logs the app itself
        // in with the same phone and password.
        String phone = Harness.newPhone();
        String token = Harness.register(phone, PASSWORD, name, 1);
        Harness.signIn(phone, PASSWORD);
        return token;
    }

    /** Taps an entry of the me tab's 我的帮助 part. */
    private static void meHelp(MainActivity main, int entry) {
        // Each call starts from the mine tab and its my-help entry, so it works whichever tab is
        // showing.
        Harness.click(main.findViewById(R.id.tvTabMine));
        MineFragment mine = Harness.fragment(main, MineFragment.class);
        Harness.click(mine.getView().findViewById(R.id.tvMyHelp));
        Harness.click(Harness.fragment(main, MeHelpFragment.class).getView().findViewById(entry));
    }

    /** Taps a date field and picks the first day of the year that lies years ahead of the picker's first. */
    private static void pickYearsAhead(View field, int years) {
        // The wheel index is the offset from its first year, so years = 1 selects the second year;
        // tvFinish confirms the pick.
        Harness.click(field);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.wheelProvince)).setCurrentItem(years);
        Harness.click(picker.findViewById(R.id.tvFinish));
    }

    /** Posts a request as the app's PostHelpActivity does (sign-up closes in 1 day, the deadline in 2); returns its id. */
    private static String request(String token, String title, int planNum, String picture, String... tasks) {
        JsonObject body = new JsonObject();
        body.addProperty("HelpingTitle", title);
        body.addProperty("HelpingExplain", title + "的内容");
        body.addProperty("PlanNum", String.valueOf(planNum));
        // LocalDate prints as yyyy-MM-dd and gets a fixed midnight time appended, so sign-up
        // closes at midnight one day ahead and the deadline two days ahead.
        body.addProperty("SignDeadline", LocalDate.now().plusDays(1) + " 00:00:00");
        body.addProperty("Deadline", LocalDate.now().plusDays(2) + " 00:00:00");
        body.addProperty("IsAutoAssign", false);
        JsonArray plans = new JsonArray(), files = new JsonArray();
        // Each task becomes an object holding only Describe; the file list stays empty when
        // picture is null.
        for (String t : tasks) {
            JsonObject plan = new JsonObject();
            plan.addProperty("Describe", t);
            plans.add(plan);
        }
        if (picture != null) files.add(picture);
        body.add("PlanDetailsList", plans);
        body.add("FileUrlList", files);
        // The new request's id is read from the Data field of the response.
        return Harness.call("App/HelpingPlan/Add", token, body.toString()).get("Data").getAsString();
    }

    /** The poster gives every task of the request to one helper, as DistributeTaskActivity does. */
    private static void assign(String token, String id, String helperId) {
        JsonObject user = new JsonObject();
        user.addProperty("CoverUserId", helperId);
        JsonArray ids = new JsonArray();
        // Task ids are read from the stored request row, so the request must already exist; the
        // body carries one user entry holding every TaskId.
        help(id).getAsJsonArray("HelpingPlanDetailsList").forEach(p -> ids.add(p.getAsJsonObject().get("TaskId")));
        user.add("TaskId", ids);
        JsonObject body = new JsonObject();
        body.addProperty("HelpingId", id);
        body.add("UserList", new JsonArray());
        body.getAsJsonArray("UserList").add(user);
        Harness.call("App/HelpingPlan/SubAppointPlan", token, body.toString());
    }

    private static String userId(String token) {
        // Resolves the user id of the account that owns the token through GetUserInfo.
        return Harness.get("App/User/GetUserInfo", token).getAsJsonObject("Data").get("UserId").getAsString();
    }

    private static JsonObject help(String id) {
        // findFirst().get() throws when no row has this id, which fails the calling test.
        return Harness.backend().rows("help").stream().filter(r -> r.get("HelpingId").getAsString().equals(id)).findFirst().get();
    }

    /** The row of a list screen that shows this text, once it shows. */
    private static View shownRow(android.app.Activity screen, String text) {
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        // The lookup is repeated after the wait because the view found inside the condition is not
        // kept.
        Harness.waitUntil(text, () -> row(rows, text) != null);
        return row(rows, text);
    }

    /** The row of a list that shows this text, or null. */
    private static View row(RecyclerView list, String text) {
        // Only attached children of the RecyclerView are searched, so rows scrolled out of view
        // are not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Harness.withText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    private static String state(View row) {
        return ((TextView) row.findViewById(R.id.tv_state)).getText().toString();
    }

    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A null or hidden dialog counts as not showing, so waits keep polling until the dialog
        // with the text is up.
        return dialog != null && dialog.isShowing() && Harness.texts(dialog.getWindow().getDecorView()).contains(text);
    }

    private static View popup() {
        // Takes the application's most recent popup window; callers search its content view.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static View find(View root, Class<?> type) {
        // Depth-first, parent before children; the first match is returned, or null if none is
        // found.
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
