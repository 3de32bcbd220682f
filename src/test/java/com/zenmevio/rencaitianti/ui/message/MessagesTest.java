/*
 * Exercises message notices between two accounts: setUp registers and signs in the acting account
 * and then "me", so me's sign-in is the last one. The acting account's comments, likes, follows,
 * applications and plans go straight to the backend with its token; each test then builds
 * MainActivity, opens a list or screen and polls the UI until the notice appears. Opening a list
 * and calling back(), a pause and resume of the controller from messageTab, is how a count is
 * shown to clear. Ids come from backend tables (groove, relation_apply, message), and opened()
 * imitates the push library's notification-opened broadcast to see which screen the app starts.
 */
package com.zenmevio.rencaitianti.ui.message;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.Harness;
import com.zenmevio.rencaitianti.KeyConstant;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.me.SystemSettingActivity;
import com.zenmevio.rencaitianti.ui.FaBu.BanzhuanDetailsActivity;
import com.zenmevio.rencaitianti.ui.main.MainActivity;
import com.zenmevio.rencaitianti.ui.mine.MineApplyPageListActivity;
import com.zenmevio.rencaitianti.ui.mine.MineFragment;
import com.zenmevio.rencaitianti.ui.mine.MineTeacherDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

import static com.zenmevio.rencaitianti.Harness.click;
import static com.zenmevio.rencaitianti.Harness.waitUntil;
import static com.zenmevio.rencaitianti.Harness.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message tab (counts, the comment, like and system lists, dynamic messages), the home ticker, push notices, the me tab's broadcasts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MessagesTest {
    private static final String PWD = "abc12345";
    private BackendServer backend;
    /** "me" (李工) is signed in to the app and gets the notices; the other account (王师傅) acts. */
    private String mePhone, me, meId, otherPhone, other, otherId;
    /**
     * Set by messageTab; back() and the Harness.next calls after a list is opened require
     * messageTab to have run in the same test.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        backend = Harness.backend();
        // The acting account is created first so that me is signed in last.
        otherPhone = Harness.newPhone();
        other = Harness.register(otherPhone, PWD, "王师傅", 1);
        otherId = Harness.signIn(otherPhone, PWD);
        mePhone = Harness.newPhone();
        me = Harness.register(mePhone, PWD, "李工", 2);
        meId = Harness.signIn(mePhone, PWD);
    }

    @Test
    public void commentNoticesShowAndReadingClearsTheirCount() {
        String groove = myGroove("今天焊了一条管");
        // Comment and like both land on my post, giving one comment notice and one like notice.
        Harness.post("App/PostGroove/AddComment?grooveId=" + groove + "&msgContent=焊得不错&coverUserId=0&CapitalId=0", other);
        Harness.post("App/PostGroove/AddLike?grooveId=" + groove, other);
        View tab = messageTab();
        waitUntil("comment count", () -> shows(tab, R.id.tvCommentNum, "1"));
        click(tab.findViewById(R.id.rlComment));
        View list = Harness.next(controller.get(), CommentListActivity.class).findViewById(R.id.recyclerView);
        waitUntil("the comment", () -> withText(list, "@李工: 焊得不错") != null);
        assertNotNull(withText(list, "王师傅"));
        back();
        waitUntil("count cleared", () -> tab.findViewById(R.id.tvCommentNum).getVisibility() == View.GONE);
        // Reading the comment list clears only its own count; the like notice stays unread at 1.
        assertTrue("the like is still unread", shows(tab, R.id.tvLikeNum, "1"));
    }

    @Test
    public void likeNoticesOnAPostAndOnMeShowAndReadingClearsTheirCount() {
        String groove = myGroove("今天焊了一条管");
        Harness.post("App/PostGroove/AddLike?grooveId=" + groove, other);
        // Following me counts as a second like notice besides the like on the post, so the like
        // count reads 2.
        Harness.post("App/UserLike/AddFollow?FromUserId=" + meId, other);
        View tab = messageTab();
        waitUntil("like count", () -> shows(tab, R.id.tvLikeNum, "2"));
        click(tab.findViewById(R.id.rlLike));
        View list = Harness.next(controller.get(), LikeListActivity.class).findViewById(R.id.recyclerView);
        waitUntil("the post liked", () -> withText(list, "@李工: 今天焊了一条管") != null);
        assertNotNull(withText(list, "王师傅 赞了你"));
        back();
        waitUntil("count cleared", () -> tab.findViewById(R.id.tvLikeNum).getVisibility() == View.GONE);
    }

    @Test
    public void systemMessagesAndDynamicMessagesOfTheTab() {
        // Data of the response is the new help plan's id, which the backend then rejects with the
        // remark 内容不全, producing one system message.
        String help = Harness.call("App/HelpingPlan/Add", me, "{HelpingTitle:'修水泵',SignDeadline:'2099-01-01 00:00:00',"
                + "Deadline:'2099-02-01 00:00:00',PlanNum:'1',PlanDetailsList:[{Describe:'拆泵'}]}").get("Data").getAsString();
        backend.reviewHelp(help, false, "内容不全");
        // The plan is filed by the apprentice on the relation from pair(), giving me a dynamic
        // notice beside the pairing notice.
        String relation = pair();
        Harness.call("App/Mentor/StudentPlan", other, "{Id:'" + relation + "',planJsons:[{Begin:'2024-01-01 00:00:00',"
                + "End:'2024-06-01 00:00:00',Content:'学会氩弧焊'}]}");
        View tab = messageTab();
        waitUntil("system count", () -> shows(tab, R.id.tvSystemNum, "1"));
        View dynamic = tab.findViewById(R.id.recyclerView);
        waitUntil("my notice", () -> withText(dynamic, "王师傅 提交了成长规划") != null);
        assertNotNull(withText(dynamic, "李工 收 王师傅 为徒"));
        // Once the dynamic list has loaded, the server reports no unread dynamic notices for me.
        assertEquals(0, unread(me).get("DongNum").getAsInt());

        click(tab.findViewById(R.id.rlSystem));
        View list = Harness.next(controller.get(), SystemMsgListActivity.class).findViewById(R.id.recyclerView);
        waitUntil("the review", () -> withText(list, "您的帮扶「修水泵」未通过审核：内容不全") != null);
        back();
        waitUntil("count cleared", () -> tab.findViewById(R.id.tvSystemNum).getVisibility() == View.GONE);

        // a plan (1003) opens the pair as its master sees it
        click((View) withText(dynamic, "王师傅 提交了成长规划").getParent());
        Intent detail = Harness.nextStarted(controller.get(), 10_000);
        assertEquals(MineTeacherDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail is opened by the relation id from pair() and with the student type.
        assertEquals(relation, detail.getStringExtra("id"));
        assertEquals(MineTeacherDetailActivity.TYPE_STUDENT, detail.getIntExtra("type", 0));
    }

    @Test
    public void theHomeTickerShowsMyNoticesAndOpensThem() {
        pair();
        // Signing in again as the acting account makes the next MainActivity run as that account,
        // which receives the pairing notice.
        Harness.signIn(otherPhone, PWD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first fragment of MainActivity holds the vfMessage ticker.
        View ticker = main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.vfMessage);
        waitUntil("my notice", () -> withText(ticker, "李工 同意了您的拜师申请") != null);
        assertEquals(0, unread(other).get("DongNum").getAsInt());
        // The tap goes to ll1 inside the notice's row, which opens the application list.
        click(((View) withText(ticker, "李工 同意了您的拜师申请").getParent()).findViewById(R.id.ll1));
        Harness.next(main, MineApplyPageListActivity.class);
    }

    @Test
    public void anOpenedPushOpensItsScreen() {
        String groove = myGroove("今天焊了一条管");
        Harness.post("App/PostGroove/AddComment?grooveId=" + groove + "&msgContent=焊得不错&coverUserId=0&CapitalId=0", other);
        // The comment on my post produces a type-3 notice; the screen the receiver starts for it
        // is built and must be the post detail.
        Activity post = Harness.build(opened(notice(3)));
        assertEquals(BanzhuanDetailsActivity.class, post.getClass());
        View comments = post.findViewById(R.id.rvComment);
        waitUntil("the comment", () -> withText(comments, "焊得不错") != null);
        // Opening the post sets the static INDEX to 2; it is set back to 0 because MainActivity
        // picks its tab from INDEX on resume, and the value would otherwise stay for later tests
        // in the same process.
        assertEquals(2, KeyConstant.INDEX);
        KeyConstant.INDEX = 0;

        Harness.post("App/Mentor/TeacherApplyAdd?teacherUserId=" + meId + "&applyMsg=", other);
        // An apprentice application produces a type-10 notice, which opens the application detail.
        Activity apply = Harness.build(opened(notice(10)));
        assertEquals(BaiShiMessageDetailsActivity.class, apply.getClass());
        waitUntil("the application", () -> withText(apply.getWindow().getDecorView(), "收到来自 [王师傅] 的拜师申请") != null);
    }

    @Test
    public void theMeTabFollowsLogoutAndAuthorization() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tvTabMine));
        View mine = Harness.fragment(main, MineFragment.class).getView(), header = mine.findViewById(R.id.clLoginInfo);
        waitUntil("profile", () -> header.getVisibility() == View.VISIBLE);
        click(mine.findViewById(R.id.tvSetting));
        SystemSettingActivity settings = Harness.next(main, SystemSettingActivity.class);
        click(settings.findViewById(R.id.tvUnLog));
        // One-element array because the lambda cannot assign a local variable; each poll keeps the
        // match from the last shown dialog, so null there means not found yet.
        View[] yes = {null};
        waitUntil("log out sheet", () -> {
            // exactly requires the whole text to equal 是, rather than a match anywhere in a longer
            // label.
            for (Dialog d : ShadowDialog.getShownDialogs()) yes[0] = exactly(d.getWindow().getDecorView(), "是");
            return yes[0] != null;
        });
        click(yes[0]);
        waitUntil("header hidden", () -> header.getVisibility() == View.GONE);

        Harness.signIn(mePhone, PWD);
        // After the new sign-in this broadcast alone brings the profile header back, without
        // rebuilding the activity.
        App.getApplication().sendBroadcast(new Intent(KeyConstant.AUTHORIZATION_SUCCESS));
        waitUntil("profile again", () -> header.getVisibility() == View.VISIBLE);
    }

    /** A 板砖 post of mine; its GrooveId. */
    private String myGroove(String text) {
        Harness.post("App/PostGroove/Add?PutTypeId=1&txtContent=" + text, me);
        // reduce((a, b) -> b) keeps the last of my groove rows in table order; get() throws if the
        // post was not stored.
        return backend.rows("groove").stream().filter(r -> r.get("UserId").getAsString().equals(meId))
                .reduce((a, b) -> b).get().get("GrooveId").getAsString();
    }

    /** The other account becomes my apprentice (apply, agree); the relation's Id. */
    private String pair() {
        Harness.post("App/Mentor/TeacherApplyAdd?teacherUserId=" + meId + "&applyMsg=", other);
        // The first application row from the acting account; replying with statusId=2 as me is the
        // agreement, and its Data is the new relation's Id.
        String apply = backend.rows("relation_apply").stream().filter(r -> r.get("StudentUserId").getAsString()
                .equals(otherId)).findFirst().get().get("Id").getAsString();
        return Harness.post("App/Mentor/TeacherApplyReply?Id=" + apply + "&statusId=2", me).get("Data").getAsString();
    }

    /** The main screen, signed in as me, on its message tab. */
    private View messageTab() {
        // A new controller each call, so every test that uses the tab gets a freshly built
        // MainActivity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get().findViewById(R.id.tvTabMessage));
        return Harness.fragment(controller.get(), MessageFragment.class).getView();
    }

    /** Back on the main screen from a list it opened. */
    private void back() {
        // The waits for cleared counts after back() depend on this resume.
        controller.pause().resume();
    }

    private static View exactly(View root, String text) {
        // Depth-first search that returns the first TextView, root included, whose whole text
        // equals text, or null when none does.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = exactly(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static boolean shows(View root, int id, String text) {
        View v = root.findViewById(id);
        // isShown is false when the view or any ancestor is not visible, so a hidden badge fails
        // even if its old text still matches; id must name a TextView under root.
        return v.isShown() && text.equals(((TextView) v).getText().toString());
    }

    private static JsonObject unread(String token) {
        // The Data object of the unread-count response for that token, read for its DongNum field.
        return Harness.get("App/Message/UnreadCount", token).getAsJsonObject("Data");
    }

    /** My latest notice of this business type, as the stand-in stored it. */
    private JsonObject notice(int businessTypeId) {
        return backend.rows("message").stream().filter(r -> r.get("UserId").getAsString().equals(meId)
                && r.get("BusinessTypeId").getAsInt() == businessTypeId).reduce((a, b) -> b).get();
    }

    /** The push library's broadcast for the notice tapped in the notification bar; the screen MyReceiver starts. */
    private static Intent opened(JsonObject notice) {
        JsonObject extra = new JsonObject();
        // The four routing fields are copied from the notice row into the JSON put under
        // cn.jpush.android.EXTRA, where the receiver reads them.
        for (String f : new String[]{"BusinessTypeId", "BusinessTypeModelId", "ForeignKeyId", "ForeignKeyTypeId"}) {
            extra.add(f, notice.get(f));
        }
        App app = App.getApplication();
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.getPackageName())
                .setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 1)
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", notice.get("JpushTitle").getAsString())
                .putExtra("cn.jpush.android.ALERT", notice.get("MsgContent").getAsString())
                .putExtra("cn.jpush.android.EXTRA", extra.toString());
        app.sendBroadcast(push);
        // A short idle lets the receiver run and start its screen before the started intent is
        // read.
        Harness.idle(100);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing opened", started);
        return started;
    }
}
