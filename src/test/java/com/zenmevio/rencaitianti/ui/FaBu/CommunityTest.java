package com.zenmevio.rencaitianti.ui.FaBu;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenmevio.rencaitianti.Harness;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.ui.main.MainActivity;
import com.zenmevio.rencaitianti.ui.mine.UserFeedbackActivity;
import com.zenmevio.rencaitianti.ui.post.PostMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.BackendServer;

import static com.zenmevio.rencaitianti.Harness.click;
import static com.zenmevio.rencaitianti.Harness.texts;
import static com.zenmevio.rencaitianti.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The community tab (on a tall screen, so that a list shows all its rows): 板砖 and share feeds, details, comments, likes, collects, follows, deletes and reports. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CommunityTest {
    private BackendServer backend;
    /** The other account writes most posts (other is its token); "me" is signed in to the app. */
    private String other, otherId, me, meId;

    @Before
    public void setUp() {
        backend = Harness.backend();
        // A fresh number per test keeps the accounts of different tests apart in one run; this
        // account's token seeds posts and comments over HTTP.
        String phone = Harness.newPhone();
        // The real name given here is the one that later shows in replies, as 王师傅.
        other = Harness.register(phone, "abc12345", "王师傅", 1);
        otherId = Harness.signIn(phone, "abc12345");
        // This account signs in last, so UserManager holds it when the screens start; swapping the
        // two signIn calls would make the app act as the other account.
        String mine = Harness.newPhone();
        me = Harness.register(mine, "abc12345", "李工", 2);
        meId = Harness.signIn(mine, "abc12345");
    }

    @Test
    public void tabShowsThePageInViewAndHomeMoreShowsQuestions() {
        // The controller is kept because the 更多 step below must hand a new intent to this same
        // activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main.findViewById(R.id.tvTabCommunity));
        feed(main, BanZhuanFragment.class);
        click(main.findViewById(R.id.tvShare));
        feed(main, ExperienceShareFragment.class);
        // After tvShare the activity reports the share page as the one in view, which is what
        // decides where the publish entry posts.
        assertEquals(MainActivity.COMMUNITY_SHARE, main.getCommunityPage());
        // the publish entry posts to the page in view
        click(main.findViewById(R.id.ivPost));
        // ivPost opens a popup window, not an activity; its word entry is reached through the
        // latest popup the application shadow recorded.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_word));
        Intent publish = Harness.nextStarted(main, 2000);
        assertEquals(PostMainActivity.class.getName(), publish.getComponent().getClassName());
        // The -1 default makes a missing PageType extra fail instead of matching by chance.
        assertEquals(PostMainActivity.PAGE_SHARE, publish.getIntExtra("PageType", -1));
        // home's 更多 (pageChange 2 and SelectTechEvent) shows the questions
        click(main.findViewById(R.id.tvTabHome));
        click(main.findViewById(R.id.tvMore));
        // The 更多 tap starts an intent back to MainActivity; newIntent delivers it to the existing
        // instance, as the framework would for an activity already on top.
        controller.newIntent(Harness.nextStarted(main, 2000));
        assertEquals(MainActivity.TAB_COMMUNITY, main.getCurrentTab());
        // Both halves are needed: the questions page must show and the share page shown before
        // must be gone.
        waitUntil("questions", () -> shown(main, TechnologyAnswersFragment.class) && !shown(main, ExperienceShareFragment.class));
        assertTrue(main.findViewById(R.id.tvAnswer).isSelected());
        Harness.idle(1000); // the questions' own request (not this area's) answers within this test
    }

    @Test
    public void banFeedShowsNewestFirstAndRefreshes() {
        // Three posts with PutTypeId 1, 2 and 3: text only, two pictures, and a video with its
        // cover.
        post("PostGroove", other, "第一帖");
        Harness.post("App/PostGroove/Add?PutTypeId=2&txtContent=图片帖&mainPicUrl=&files=a.jpg,b.jpg", other);
        // Posted last, so a newest-first feed puts it at the top.
        Harness.post("App/PostGroove/Add?PutTypeId=3&txtContent=第二帖&mainPicUrl=c.jpg&files=v.mp4", other);
        RecyclerView rv = feed(community(), BanZhuanFragment.class);
        waitUntil("three posts", () -> texts(rv).contains("第一帖"));
        List<String> shown = texts(rv);
        // Order check on screen: 第二帖 (newest) above 图片帖 above 第一帖 (oldest).
        assertTrue(shown.indexOf("第二帖") < shown.indexOf("图片帖") && shown.indexOf("图片帖") < shown.indexOf("第一帖"));
        // The two files a.jpg and b.jpg give two picture rows in the post's inner list.
        assertEquals(2, ((RecyclerView) row(rv, "图片帖").findViewById(R.id.rv)).getChildCount());
        click(row(rv, "第二帖").findViewById(R.id.iv_video));
        // The list lives in MainActivity, so its context is the activity whose started intents are
        // read.
        Intent play = Harness.nextStarted((MainActivity) rv.getContext(), 2000);
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        // The video's file name from the files parameter reaches the player as its videoPath
        // extra.
        assertEquals("v.mp4", play.getStringExtra("videoPath"));
        // Added after the feed loaded, so it only appears once the list reloads.
        post("PostGroove", other, "第三帖");
        ((SmartRefreshLayout) ((View) rv.getParent())).autoRefresh();
        // Checks presence first, since indexOf gives -1 for a missing text and -1 would pass the
        // order test.
        waitUntil("the new post first", () -> texts(rv).indexOf("第三帖") >= 0 && texts(rv).indexOf("第三帖") < texts(rv).indexOf("第二帖"));
    }

    @Test
    public void banPostWithCommentsReplyAndDeleteOwnComment() {
        String id = post("PostGroove", other, "电机过热怎么办");
        // A comment by the author exists before the detail screen opens, so the screen must load
        // it.
        Harness.post("App/PostGroove/AddComment?grooveId=" + id + "&coverUserId=0&msgContent=先查轴承&files=&CapitalId=0", other);
        BanzhuanDetailsActivity d = open(feed(community(), BanZhuanFragment.class), "电机过热怎么办", BanzhuanDetailsActivity.class);
        RecyclerView comments = d.findViewById(R.id.rvComment);
        waitUntil("post and comment", () -> texts(d.getWindow().getDecorView()).contains("电机过热怎么办")
                && texts(comments).contains("先查轴承"));
        // The counter shows the one seeded comment.
        assertEquals("1 评论", text(d, R.id.tv_comment));

        // Tapping the comment bar opens the comment popup that send types into.
        click(d.findViewById(R.id.rl_comment));
        send("我也遇到过");
        waitUntil("my comment", () -> texts(comments).contains("我也遇到过"));
        assertEquals("2 评论", text(d, R.id.tv_comment));
        // Commenting on another's post stores a message for its author: kind comment, business
        // type 3, pointing at the post.
        assertTrue(notice(otherId, "comment", 3, id));

        // Tapping a comment row opens the same popup as a reply to that comment.
        click(row(comments, "先查轴承"));
        send("谢谢");
        // The reply is drawn inside the comment's row, naming the replier and the comment's author
        // by the real names given at register.
        waitUntil("the reply under the comment", () -> Harness.withText(row(comments, "先查轴承"), "李工回复王师傅: 谢谢") != null);

        // Long-pressing someone else's comment on someone else's post only shows a toast; no sheet
        // opens.
        row(comments, "先查轴承").performLongClick();
        assertEquals("只能删除自己的评论...", ShadowToast.getTextOfLatestToast());
        row(comments, "我也遇到过").performLongClick();
        // Only my own comment offers the delete sheet here.
        sheet("删除评论");
        waitUntil("my comment gone", () -> !texts(comments).contains("我也遇到过"));
        assertTrue(texts(comments).contains("先查轴承"));

        // my reply goes alone; the comment it answers stays
        row(row(comments, "先查轴承").findViewById(R.id.rv), "谢谢").performLongClick();
        // Deletes the reply picked from the inner list of the comment's row.
        sheet("删除评论");
        waitUntil("my reply gone", () -> Harness.withText(comments, "谢谢") == null);
        assertTrue(texts(comments).contains("先查轴承"));
        assertEquals(1, backend.rows("comment").stream().filter(c -> c.get("TargetId").getAsString().equals(id)).count());
    }

    @Test
    public void shareFeedAndShareWithComments() {
        String id = post("PostShare", other, "焊接经验分享");
        // Posted second, so it should be listed above the older share.
        post("PostShare", other, "较新的分享");
        Harness.post("App/PostShare/AddComment?shareId=" + id + "&coverUserId=0&msgContent=很实用&files=&CapitalId=0", other);
        MainActivity main = community();
        click(main.findViewById(R.id.tvShare));
        RecyclerView rv = feed(main, ExperienceShareFragment.class);
        waitUntil("shares", () -> texts(rv).contains("焊接经验分享"));
        assertTrue(texts(rv).indexOf("较新的分享") < texts(rv).indexOf("焊接经验分享"));
        ExperienceShareDetailsActivity d = open(rv, "焊接经验分享", ExperienceShareDetailsActivity.class);
        waitUntil("share and comment", () -> texts(d.findViewById(R.id.rvComment)).contains("很实用"));
        assertEquals("1 评论", text(d, R.id.tv_comment));
        // Nobody has collected the share yet.
        assertEquals("0 收藏", text(d, R.id.tv_collect));
    }

    @Test
    public void postAuthorDeletesOthersComments() {
        // Here the post is mine and the comment is the other account's, the reverse of the case
        // where deleting was refused.
        String id = post("PostShare", me, "我的经验");
        // The other account's comment on my share is the one the author deletes below.
        Harness.post("App/PostShare/AddComment?shareId=" + id + "&coverUserId=0&msgContent=广告评论&files=&CapitalId=0", other);
        MainActivity main = community();
        click(main.findViewById(R.id.tvShare));
        ExperienceShareDetailsActivity d = open(feed(main, ExperienceShareFragment.class), "我的经验", ExperienceShareDetailsActivity.class);
        RecyclerView comments = d.findViewById(R.id.rvComment);
        waitUntil("comment", () -> texts(comments).contains("广告评论"));
        row(comments, "广告评论").performLongClick();
        sheet("删除评论");
        // The counter falls back to 0 together with the row leaving the list.
        waitUntil("deleted", () -> !texts(comments).contains("广告评论") && text(d, R.id.tv_comment).equals("0 评论"));
    }

    @Test
    public void shareFeedLoadsTheNextPageAtItsEnd() {
        // 21 shares against a page of 20: 分享21, the newest, is on the first page and 分享1 is left
        // for the second.
        for (int i = 1; i <= 21; i++) post("PostShare", other, "分享" + i);
        MainActivity main = community();
        click(main.findViewById(R.id.tvShare));
        RecyclerView rv = feed(main, ExperienceShareFragment.class);
        waitUntil("first page", () -> texts(rv).contains("分享21"));
        assertEquals(20, rv.getAdapter().getItemCount());
        // A long scroll reaches the list's end, which is what asks for the next page.
        rv.scrollBy(0, 100000);
        waitUntil("second page", () -> rv.getAdapter().getItemCount() > 20);
        // Brings the 21st item into view; texts reads only shown views, so an off-screen row would
        // not count.
        rv.scrollToPosition(20);
        waitUntil("the oldest of the 21 next", () -> texts(rv).contains("分享1"));
    }

    @Test
    public void likeAndUnlikeFromListAndDetail() {
        post("PostGroove", other, "点赞测试");
        RecyclerView rv = feed(community(), BanZhuanFragment.class);
        waitUntil("post", () -> texts(rv).contains("点赞测试"));
        click(row(rv, "点赞测试").findViewById(R.id.tv_dianzan));
        // The list row's like counter goes from 0 to 1.
        waitUntil("liked", () -> text(row(rv, "点赞测试"), R.id.tv_dianzan).equals("1"));
        // The newest groove row is the post made at the start of this test; its id ties the like
        // notice to it.
        String id = backend.rows("groove").get(backend.rows("groove").size() - 1).get("GrooveId").getAsString();
        assertTrue(notice(otherId, "like", 3, id));
        // A second tap on the same counter takes the like back.
        click(row(rv, "点赞测试").findViewById(R.id.tv_dianzan));
        waitUntil("unliked", () -> text(row(rv, "点赞测试"), R.id.tv_dianzan).equals("0"));

        BanzhuanDetailsActivity d = open(rv, "点赞测试", BanzhuanDetailsActivity.class);
        waitUntil("detail", () -> text(d, R.id.tv_like).equals("0 赞"));
        click(d.findViewById(R.id.rl_like));
        String nick = backend.rows("user").stream().filter(u -> u.get("UserId").getAsString().equals(meId))
                .findFirst().get().get("NickName").getAsString();
        waitUntil("liked with my name", () -> text(d, R.id.tv_like).equals("1 赞") && text(d, R.id.tv_comment_people).equals(nick));
        click(d.findViewById(R.id.rl_like));
        waitUntil("unliked", () -> text(d, R.id.tv_like).equals("0 赞"));
    }

    @Test
    public void collectAShareFromListAndDetail() {
        post("PostShare", other, "收藏测试");
        MainActivity main = community();
        click(main.findViewById(R.id.tvShare));
        RecyclerView rv = feed(main, ExperienceShareFragment.class);
        waitUntil("share", () -> texts(rv).contains("收藏测试"));
        click(row(rv, "收藏测试").findViewById(R.id.tv_collect));
        // The list's collect counter becomes 1.
        waitUntil("collected", () -> text(row(rv, "收藏测试"), R.id.tv_collect).equals("1"));
        ExperienceShareDetailsActivity d = open(rv, "收藏测试", ExperienceShareDetailsActivity.class);
        waitUntil("detail", () -> text(d, R.id.tv_collect).equals("1 收藏"));
        click(d.findViewById(R.id.rl_collect));
        waitUntil("uncollected", () -> text(d, R.id.tv_collect).equals("0 收藏"));
        // After uncollecting in the detail, no collection row of mine is left.
        assertTrue(backend.rows("collection").stream().noneMatch(r -> r.get("UserId").getAsString().equals(meId)));
    }

    @Test
    public void followAndUnfollowTheAuthor() {
        post("PostGroove", other, "关注测试");
        RecyclerView rv = feed(community(), BanZhuanFragment.class);
        waitUntil("post", () -> texts(rv).contains("关注测试"));
        click(row(rv, "关注测试").findViewById(R.id.tv_focus));
        waitUntil("followed", () -> text(row(rv, "关注测试"), R.id.tv_focus).equals("已关注"));
        // Exactly one follow row from me to the author, so a second tap would not have stored a
        // duplicate.
        assertEquals(1, backend.rows("follow").stream().filter(r -> r.get("UserId").getAsString().equals(meId)
                && r.get("ToUserId").getAsString().equals(otherId)).count());
        BanzhuanDetailsActivity d = open(rv, "关注测试", BanzhuanDetailsActivity.class);
        waitUntil("detail", () -> text(d, R.id.tv_focus).equals("已关注"));
        click(d.findViewById(R.id.tv_focus));
        waitUntil("unfollowed", () -> text(d, R.id.tv_focus).equals("+ 关注"));
        // Unfollowing from the detail removes every follow row of mine.
        assertTrue(backend.rows("follow").stream().noneMatch(r -> r.get("UserId").getAsString().equals(meId)));
    }

    @Test
    public void deleteMyPostFromListAndDetail() {
        post("PostGroove", me, "我的板砖");
        post("PostShare", me, "我的分享");
        MainActivity main = community();
        RecyclerView rv = feed(main, BanZhuanFragment.class);
        waitUntil("my post", () -> texts(rv).contains("我的板砖"));
        // My own post hides the follow button; its delete button is tapped instead.
        assertFalse(row(rv, "我的板砖").findViewById(R.id.tv_focus).isShown());
        click(row(rv, "我的板砖").findViewById(R.id.tv_delete));
        waitUntil("gone", () -> !texts(rv).contains("我的板砖"));
        assertTrue(backend.rows("groove").stream().noneMatch(r -> r.get("UserId").getAsString().equals(meId)));

        click(main.findViewById(R.id.tvShare));
        ExperienceShareDetailsActivity d = open(feed(main, ExperienceShareFragment.class), "我的分享", ExperienceShareDetailsActivity.class);
        // The delete button only appears once the detail has loaded and knows the share is mine.
        waitUntil("delete shown", () -> d.findViewById(R.id.tv_delete).isShown());
        click(d.findViewById(R.id.tv_delete));
        // Deleting from the detail closes the screen.
        waitUntil("closed", d::isFinishing);
        assertTrue(backend.rows("share").stream().noneMatch(r -> r.get("UserId").getAsString().equals(meId)));
    }

    @Test
    public void reportAPost() {
        String id = post("PostGroove", other, "举报测试");
        RecyclerView rv = feed(community(), BanZhuanFragment.class);
        waitUntil("post", () -> texts(rv).contains("举报测试"));
        click(row(rv, "举报测试").findViewById(R.id.tv_report));
        // Reporting opens the feedback screen with the reported post's id and type as extras.
        Intent report = Harness.nextStarted((MainActivity) rv.getContext(), 2000);
        assertEquals(id, report.getStringExtra("otherId"));
        // Type 1 is what a groove post's report carries.
        assertEquals(1, report.getIntExtra("otherType", 0));
        UserFeedbackActivity a = (UserFeedbackActivity) Harness.build(report);
        RecyclerView reasons = a.findViewById(R.id.recyclerView);
        waitUntil("reasons", () -> texts(reasons).contains("广告营销"));
        click(a.findViewById(R.id.btnSubmit));
        // Submitting with no reason chosen only shows a toast and keeps the screen open.
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        click(Harness.withText(reasons, "广告营销"));
        click(a.findViewById(R.id.btnSubmit));
        waitUntil("reported", a::isFinishing);
        JsonObject row = backend.rows("report").get(backend.rows("report").size() - 1);
        assertEquals(id, row.get("OtherId").getAsString());
        assertEquals(1, row.get("OtherType").getAsInt());
        // Choosing 广告营销 stored ReportEnum 2.
        assertEquals(2, row.get("ReportEnum").getAsInt());
    }

    // ---- helpers (QaTest uses them too)

    /** Publishes a post of a section (PostGroove / PostShare) as the token's user; returns its id. */
    private String post(String section, String token, String text) {
        // PutTypeId 1 with empty picture and file lists gives a text-only post.
        Harness.post("App/" + section + "/Add?PutTypeId=1&txtContent=" + text + "&mainPicUrl=&files=", token);
        List<JsonObject> rows = backend.rows(section.equals("PostGroove") ? "groove" : "share");
        return rows.get(rows.size() - 1).get(section.equals("PostGroove") ? "GrooveId" : "ShareId").getAsString();
    }

    /** The main screen with its 社区 tab tapped. */
    static MainActivity community() {
        // Each call builds a fresh MainActivity, so tests do not share screens.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tvTabCommunity));
        return main;
    }

    static boolean shown(MainActivity main, Class<? extends Fragment> page) {
        Fragment f = Harness.fragment(main, page);
        // A fragment counts only once its view exists and is shown, ancestors included.
        return f != null && f.getView() != null && f.getView().isShown();
    }

    /** The list of a community page, once shown. */
    static RecyclerView feed(MainActivity main, Class<? extends Fragment> page) {
        waitUntil(page.getSimpleName(), () -> shown(main, page));
        // Each community page keeps its list under the same recyclerView id.
        return Harness.fragment(main, page).getView().findViewById(R.id.recyclerView);
    }

    /** Taps the row showing text and follows the screen it opens. */
    static <T extends android.app.Activity> T open(RecyclerView rv, String text, Class<T> type) {
        // Waits for the text first, because the row is only tapped once the list has loaded it.
        waitUntil(text, () -> texts(rv).contains(text));
        click(row(rv, text));
        // Harness.next fails if nothing starts within its wait or a different screen starts.
        return Harness.next((android.app.Activity) rv.getContext(), type);
    }

    /** The row of a list that shows text. */
    static View row(RecyclerView rv, String text) {
        // Only attached children are searched, so a row scrolled out of view is not found.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (Harness.withText(rv.getChildAt(i), text) != null) return rv.getChildAt(i);
        }
        // The failure lists what the rows did show, to tell a missing post from a wrong text.
        throw new AssertionError("no row shows " + text + " in " + texts(rv));
    }

    static String text(Object root, int id) {
        // Accepts a row view or an activity, so the same helper reads counters in lists and in
        // details.
        View view = root instanceof View ? ((View) root).findViewById(id) : ((android.app.Activity) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** Types into the comment popup and sends with the keyboard's send key. */
    static void send(String text) {
        // The comment popup is the latest popup window recorded by the application shadow, and it
        // must be open.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        EditText et = pop.getContentView().findViewById(R.id.et);
        et.setText(text);
        // Runs the field's editor action as the keyboard's send key would; there is no send button
        // to tap.
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /** Taps an item of the action sheet that is showing. */
    static void sheet(String item) {
        // The action sheet is the latest dialog shown; its item is found by its text.
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(Harness.withText(sheet.getWindow().getDecorView(), item));
    }

    private boolean notice(String to, String kind, int businessTypeId, String foreignKeyId) {
        // True when any stored message matches all four: receiver, kind, business type and the
        // post it points at.
        return backend.rows("message").stream().anyMatch(m -> m.get("UserId").getAsString().equals(to)
                && m.get("Kind").getAsString().equals(kind) && m.get("BusinessTypeId").getAsInt() == businessTypeId
                && m.get("ForeignKeyId").getAsString().equals(foreignKeyId));
    }
}
