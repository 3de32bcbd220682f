/*
 * Robolectric tests of the skill showcase (炫技) screens, built on MentorPair, whose pair() links a
 * master and an apprentice before each test. Most showcases are seeded through the API as the
 * apprentice by showcase(). A signed-in user then drives the apprenticeship hub, the skill list,
 * the detail screen and the posting form. Each test checks both the rendered views and the
 * backend's virtuoso, comment, like and message rows. Sign-in decides who the screens act as, so
 * each hub() is opened after the matching signIn.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.Harness;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.ui.home.ApprenticeFragment;
import com.zenmevio.rencaitianti.ui.home.ApprenticeshipActivity;
import com.zenmevio.rencaitianti.ui.main.MainActivity;
import com.zenmevio.rencaitianti.ui.post.PostSkillActivity;
import com.zenmevio.rencaitianti.ui.skill.SkillDetailActivity;
import com.zenmevio.rencaitianti.ui.skill.SkillListActivity;
import com.zenmevio.rencaitianti.ui.skill.SkillListFragment;
import com.zenmevio.rencaitianti.ui.teacher.TeacherStudentDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import static com.zenmevio.rencaitianti.Harness.click;
import static com.zenmevio.rencaitianti.Harness.next;
import static com.zenmevio.rencaitianti.Harness.waitUntil;
import static com.zenmevio.rencaitianti.ui.mine.AccountTest.dialogView;
import static com.zenmevio.rencaitianti.ui.mine.AccountTest.toast;
import static com.zenmevio.rencaitianti.ui.mine.ApprenticeshipTest.in;
import static com.zenmevio.rencaitianti.ui.mine.ApprenticeshipTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Skill showcases (炫技): a master and an apprentice of an accepted relation, through the screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SkillTest extends MentorPair {
    /**
     * Filled by pair() before each test. showcase() posts under it, and the posting test checks it
     * against the stored row.
     */
    String relationId;

    @Before
    public void accepted() {
        relationId = pair();
    }

    @Test
    public void postingASkillNeedsAMasterFirst() {
        String phone = Harness.newPhone();
        // A new account with no master. Its nickname ends with the phone number's characters from
        // index 7 on.
        Harness.register(phone, PWD, "学员" + phone.substring(7), 1);
        Harness.signIn(phone, PWD);
        ApprenticeshipActivity hub = hub();
        click(hub.findViewById(R.id.ivRight));
        assertEquals("拜师后才能发布炫技～\n是否去拜师？", ((TextView) dialogView(R.id.tv_content)).getText().toString());
        // Confirming switches the hub from the skill list to the ApprenticeFragment tab.
        click(dialogView(R.id.btn_confirm));
        assertTrue(Harness.fragment(hub, ApprenticeFragment.class).isVisible());
        assertTrue(Harness.fragment(hub, SkillListFragment.class).isHidden());
    }

    @Test
    public void apprenticePostsPicturesToTheirMaster() throws Exception {
        Harness.signIn(studentPhone, PWD);
        ApprenticeshipActivity hub = hub();
        click(hub.findViewById(R.id.ivRight));
        // The choice of text, picture or video comes up in a PopupWindow, so the test waits for it
        // to appear.
        waitUntil("文字 图片 视频", () -> shadowOf(App.getApplication()).getLatestPopupWindow() != null);
        PopupWindow choose = shadowOf(App.getApplication()).getLatestPopupWindow();
        click(choose.getContentView().findViewById(R.id.tv_pic));
        PostSkillActivity post = next(hub, PostSkillActivity.class);
        // The posting form names the master the showcase goes to.
        shown(post, master);
        click(post.findViewById(R.id.btnRight));
        // Posting with empty text is rejected.
        toast("请说点什么...");
        ((TextView) post.findViewById(R.id.etInput)).setText("一次成型的焊缝");
        pickPicture(post, post.findViewById(R.id.recyclerView));
        click(post.findViewById(R.id.btnRight));
        toast("发布成功");
        JsonObject skill = skills().get(0);
        assertEquals(relationId, skill.get("RelationId").getAsString());
        // A picture post is stored with PutTypeId 2, while showcase() posts text-only ones with 1.
        assertEquals(2, skill.get("PutTypeId").getAsInt());
        assertTrue(skill.getAsJsonArray("FileUrls").get(0).getAsString().startsWith(backend.baseUrl()));
        // Posting leaves exactly one message row for the master with BusinessTypeId 11.
        assertEquals(1, backend.rows("message").stream().filter(m -> m.get("UserId").getAsString().equals(masterId)
                && m.get("BusinessTypeId").getAsInt() == 11).count());
        // The result is handed back with no data, and the hub's list then shows the new showcase.
        shadowOf(hub).receiveResult(post.getIntent(), shadowOf(post).getResultCode(), null);
        shown(hub, "一次成型的焊缝");
    }

    @Test
    public void skillListLikeFollowCommentReportAndDeleteMine() {
        String otherId = showcase("对接焊"), mineId;
        Harness.signIn(masterPhone, PWD);
        ApprenticeshipActivity hub = hub();
        shown(hub, "对接焊");
        // The master likes, follows and comments on the apprentice's showcase from the list row
        // that carries its text.
        click(in(hub, "对接焊", R.id.btnLikeNum));
        waitUntil("liked", () -> ((TextView) in(hub, "对接焊", R.id.btnLikeNum)).getText().toString().equals("1"));
        click(in(hub, "对接焊", R.id.btnRight));
        waitUntil("followed", () -> ((TextView) in(hub, "对接焊", R.id.btnRight)).getText().toString().equals("已关注"));
        click(in(hub, "对接焊", R.id.btnComment));
        // An empty comment is rejected before anything is sent.
        send("");
        toast("评论不能为空");
        send("焊得漂亮");
        waitUntil("commented", () -> ((TextView) in(hub, "对接焊", R.id.btnComment)).getText().toString().equals("1"));
        click(in(hub, "对接焊", R.id.btnReport));
        // Reporting starts UserFeedbackActivity with the showcase id as otherId and 3 as
        // otherType.
        Intent report = Harness.nextStarted(hub, 2000);
        assertEquals(UserFeedbackActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(otherId, report.getStringExtra("otherId"));
        assertEquals(3, report.getIntExtra("otherType", 0));

        // the apprentice deletes a showcase of their own
        mineId = showcase("角焊");
        // On the apprentice's own showcase, btnRight reads 删除 instead of offering a follow.
        Harness.signIn(studentPhone, PWD);
        ApprenticeshipActivity mine = hub();
        assertEquals("删除", ((TextView) in(mine, "角焊", R.id.btnRight)).getText().toString());
        click(in(mine, "角焊", R.id.btnRight));
        assertEquals("是否删除该条炫技?", ((TextView) dialogView(R.id.tvTip)).getText().toString());
        click(dialogView(R.id.tvYes));
        waitUntil("deleted", () -> Harness.withText(mine.getWindow().getDecorView(), "角焊") == null);
        // Only the first showcase is left after the delete.
        assertEquals(List.of(otherId), skills().stream().map(s -> s.get("Id").getAsString()).collect(Collectors.toList()));
        assertTrue(mineId.length() > 0);
    }

    @Test
    public void oneApprenticesSkillsFromThePairAndADetail() {
        String id = showcase("气割下料");
        Harness.signIn(masterPhone, PWD);
        // The pair's detail screen is built with the relation id as its "id" extra, and it counts
        // the apprentice's showcases.
        TeacherStudentDetailActivity pair = (TeacherStudentDetailActivity) Harness.build(
                new Intent(App.getApplication(), TeacherStudentDetailActivity.class).putExtra("id", relationId));
        waitUntil("counted", () -> ((TextView) pair.findViewById(R.id.tvVirtuosoNum)).getText().toString().equals("1"));
        click(pair.findViewById(R.id.llSkill));
        SkillListActivity list = next(pair, SkillListActivity.class);
        // The click goes to the parent of the matched text view, the list row, which opens the
        // detail screen.
        click((View) shown(list, "气割下料").getParent());
        SkillDetailActivity detail = next(list, SkillDetailActivity.class);
        shown(detail, "气割下料");
        TextView follow = detail.findViewById(R.id.btnRight);
        click(follow);
        waitUntil("followed", () -> follow.getText().toString().equals("已关注"));
        click(detail.findViewById(R.id.btnLikeNum));
        // A like on the detail screen shows as 1小红花.
        waitUntil("a flower", () -> Harness.withText(detail.getWindow().getDecorView(), "1小红花") != null);
        shown(detail, master);
        click(detail.findViewById(R.id.btnComment));
        send("切口平整");
        waitUntil("the comment", () -> Harness.withText(detail.findViewById(R.id.rvComment), "切口平整") != null);
        // Clicking a comment's row makes the next send a reply to that comment.
        click(in(detail, "切口平整", R.id.rootView));
        send("谢谢师傅");
        waitUntil("the reply", () -> Harness.withText(detail.findViewById(R.id.rvComment), "谢谢师傅") != null);
        // The comment and the reply are both stored against this showcase.
        assertEquals(2, backend.rows("comment").stream().filter(c -> c.get("TargetId").getAsString().equals(id)).count());

        // the apprentice answers too; a reply to that reply answers the apprentice
        String commentId = comment(id, 0).get("Id").getAsString();
        // The apprentice replies through the API to the first comment, addressing the master
        // through CoverUserId.
        Harness.call("App/MentorVirtuoso/AddComment", studentToken, "{\"VirtuosoId\":\"" + id + "\",\"CapitalId\":\""
                + commentId + "\",\"CoverUserId\":\"" + masterId + "\",\"MsgContent\":\"收到\"}");
        ((SmartRefreshLayout) detail.findViewById(R.id.refreshLayout)).autoRefresh();
        // The refresh above loads the apprentice's 收到 so the master can reply to it.
        click(in(detail, "收到", R.id.rootView));
        send("好好练");
        // Row 3 is the fourth one sent: the master's reply to the apprentice's 收到. Its CoverUserId
        // must name the apprentice.
        waitUntil("stored", () -> comment(id, 3) != null);
        assertEquals(studentId, comment(id, 3).get("CoverUserId").getAsString());
    }

    /** The index-th comment or reply on a showcase, in the order sent; null if there are fewer. */
    private JsonObject comment(String skillId, int index) {
        // Rows are kept in the backend's order.
        List<JsonObject> rows = backend.rows("comment").stream().filter(c -> c.get("TargetId").getAsString().equals(skillId))
                .collect(Collectors.toList());
        // Returns null rather than throwing, so waitUntil can poll until the row exists.
        return index < rows.size() ? rows.get(index) : null;
    }

    @Test
    public void afterGraduationAShowcaseCanNoLongerBeLikedOrDeleted() {
        showcase("平焊");
        // The relation is graduated after the showcase exists.
        backend.graduate(relationId);
        for (String phone : new String[]{masterPhone, studentPhone}) {
            Harness.signIn(phone, PWD);
            ApprenticeshipActivity hub = hub();
            View like = in(hub, "平焊", R.id.btnLikeNum), right = in(hub, "平焊", R.id.btnRight);
            // The master tries to like and the apprentice tries to delete, and each gets the
            // graduated toast.
            click(phone.equals(masterPhone) ? like : right);
            toast(phone.equals(masterPhone) ? "您已毕业，不能点赞该条炫技" : "您已毕业，不能删除该条炫技");
        }
        // The showcase is still there, and no virtuoso like by the master was stored.
        assertNotNull(skills().get(0));
        assertTrue(backend.rows("like").stream().noneMatch(l -> l.get("Kind").getAsString().equals("virtuoso")
                && l.get("UserId").getAsString().equals(masterId)));
    }

    // ---- helpers

    /** The apprenticeship screen, from the home tab, on its 炫技 tab. */
    private static ApprenticeshipActivity hub() {
        // The first fragment of the main screen holds the apprenticeship entry.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.llApprenticeship));
        ApprenticeshipActivity hub = next(main, ApprenticeshipActivity.class);
        // tvSkill switches the hub to its 炫技 tab.
        click(hub.findViewById(R.id.tvSkill));
        return hub;
    }

    /** The apprentice shows a text-only skill to the master, as PostSkillActivity does; returns its id. */
    private String showcase(String text) {
        // The JSON is built by string concatenation, and the response's Data field carries the new
        // showcase's id.
        return Harness.call("App/MentorVirtuoso/Add", studentToken, "{\"RelationId\":\"" + relationId
                + "\",\"PutTypeId\":1,\"MainPicUrl\":\"\",\"TxtContent\":\"" + text + "\",\"Files\":[]}").get("Data").getAsString();
    }

    private List<JsonObject> skills() {
        // Keeps the virtuoso rows written by the apprentice, in the backend's order.
        return backend.rows("virtuoso").stream().filter(s -> s.get("UserId").getAsString().equals(studentId))
                .collect(Collectors.toList());
    }
}
