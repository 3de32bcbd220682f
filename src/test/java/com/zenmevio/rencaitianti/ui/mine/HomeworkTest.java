/*
 * Drives the homework flows through the real screens, one test per flow: the master assigning,
 * editing and deleting a job; the apprentice writing, editing and withdrawing a work; marked and
 * waiting works; marking with flowers; the works feed; and comment threads. Before each test an
 * accepted master–apprentice relation exists. Whatever a test does not exercise on screen, such as
 * assignments and handed-in works, it creates with direct calls through assign and handIn. Results
 * are checked both on screen and in the backend's tables, through the comments, works and jobs
 * filters and MentorPair's notices count of message rows.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.Harness;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.ui.home.ApprenticeshipActivity;
import com.zenmevio.rencaitianti.ui.home.WorkDetailActivity;
import com.zenmevio.rencaitianti.ui.home.WorkListFragment;
import com.zenmevio.rencaitianti.ui.home.WorkReplayActivity;
import com.zenmevio.rencaitianti.ui.main.MainActivity;
import com.zenmevio.rencaitianti.ui.post.WriteWorkActivity;
import com.zenmevio.rencaitianti.ui.student.MyWorkApprovedActivity;
import com.zenmevio.rencaitianti.ui.student.MyWorkListActivity;
import com.zenmevio.rencaitianti.ui.student.MyWorkNotApprovedActivity;
import com.zenmevio.rencaitianti.ui.student.MyWorkPostAndUnPostActivity;
import com.zenmevio.rencaitianti.ui.student.TeacherHomeWorkListActivity;
import com.zenmevio.rencaitianti.ui.student.TeacherHomeWorkPostDetailActivity;
import com.zenmevio.rencaitianti.ui.teacher.ApprenticesSearchActivity;
import com.zenmevio.rencaitianti.ui.teacher.PostHomeWorkActivity;
import com.zenmevio.rencaitianti.ui.teacher.WorkListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import static com.zenmevio.rencaitianti.Harness.click;
import static com.zenmevio.rencaitianti.Harness.next;
import static com.zenmevio.rencaitianti.Harness.waitUntil;
import static com.zenmevio.rencaitianti.ui.mine.AccountTest.dialogView;
import static com.zenmevio.rencaitianti.ui.mine.AccountTest.toast;
import static com.zenmevio.rencaitianti.ui.mine.ApprenticeshipTest.in;
import static com.zenmevio.rencaitianti.ui.mine.ApprenticeshipTest.meTab;
import static com.zenmevio.rencaitianti.ui.mine.ApprenticeshipTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Homework (作业): a master and an apprentice of an accepted relation, through the screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkTest extends MentorPair {
    /**
     * Id of the accepted relation made before each test; the flower test reads the relation's
     * RedFlower total through it.
     */
    String relationId;

    @Before
    public void accepted() {
        // pair() has the apprentice apply and the master reply with statusId=2, and returns the
        // Data of that reply.
        relationId = pair();
    }
    @Test
    public void masterAssignsEditsAndDeletesHomework() {
        Harness.signIn(masterPhone, PWD);
        MainActivity main = meTab(R.id.tvMyStudent);
        View tab = Harness.fragment(main, MeStudentFragment.class).getView();
        click(tab.findViewById(R.id.llPostHomeWork));
        PostHomeWorkActivity post = next(main, PostHomeWorkActivity.class);
        ((TextView) post.findViewById(R.id.et_job_title)).setText("焊一条直缝");
        // A commit with only a title is refused with the start-time toast, so the dates are
        // checked before anything is sent.
        click(post.findViewById(R.id.btn_commit));
        toast("请选择开始时间");
        // Months count from 0, so these two picks give 2030-01-01 to 2030-01-08, the same span
        // that assign() uses.
        pickDate(post, R.id.tv_begin_time, 2030, 0, 1);
        pickDate(post, R.id.tv_end_time, 2030, 0, 8);
        click(post.findViewById(R.id.btn_commit));
        toast("布置成功");
        assertTrue(post.isFinishing());
        // Assigning leaves exactly one message row of model 1004 for the apprentice.
        assertEquals(1, notices(studentId, 1004));

        // the list, then the assignment with its apprentice who has not handed in yet
        click(tab.findViewById(R.id.llWorkList));
        TeacherHomeWorkListActivity list = next(main, TeacherHomeWorkListActivity.class);
        click(in(list, "焊一条直缝", R.id.tvDetail));
        TeacherHomeWorkPostDetailActivity detail = next(list, TeacherHomeWorkPostDetailActivity.class);
        // Before any hand-in, the apprentice's row on the assignment detail reads "未提交作业".
        assertEquals("未提交作业", ((TextView) in(detail, student, R.id.tvStatus)).getText().toString());

        click(detail.findViewById(R.id.btnRight));
        PostHomeWorkActivity edit = next(detail, PostHomeWorkActivity.class);
        // The editor opens filled with the stored job: the end date picked above shows as
        // "2030-01-08".
        shown(edit, "2030-01-08");
        ((TextView) edit.findViewById(R.id.et_job_title)).setText("焊两条直缝");
        click(edit.findViewById(R.id.btn_commit));
        toast("编辑成功");
        // The master has a single job, so index 0 is the edited one, and its stored title has
        // changed.
        assertEquals("焊两条直缝", jobs().get(0).get("JobTitle").getAsString());

        click(detail.findViewById(R.id.btnRight));
        // The same right button opens the editor again; this time it is used for its delete
        // button.
        PostHomeWorkActivity delete = next(detail, PostHomeWorkActivity.class);
        shown(delete, "焊两条直缝");
        click(delete.findViewById(R.id.btn_delete));
        toast("删除成功");
        // Robolectric does not deliver a finished screen's result by itself, so it is handed to
        // the detail here; the detail then finishes because its job is gone.
        shadowOf(detail).receiveResult(delete.getIntent(), shadowOf(delete).getResultCode(), null);
        assertTrue(detail.isFinishing());
        assertTrue(jobs().isEmpty());
    }

    @Test
    public void apprenticeWritesEditsAndWithdrawsAWork() throws Exception {
        // The assignment is made through the API, so this test starts on the apprentice's side
        // with one pending job.
        String jobId = assign("画一张零件图");
        Harness.signIn(studentPhone, PWD);
        MainActivity main = meTab(R.id.tvMyHomeWork);
        View tab = Harness.fragment(main, MeHomeWorkFragment.class).getView();
        click(tab.findViewById(R.id.llUnPost));
        MyWorkPostAndUnPostActivity unposted = next(main, MyWorkPostAndUnPostActivity.class);
        // The unposted list shows the master's name, which MentorPair built as "师傅" plus the end
        // of the master's phone.
        shown(unposted, master);
        assertEquals("写作业", ((TextView) in(unposted, "画一张零件图", R.id.btnWriteWork)).getText().toString());
        click(in(unposted, "画一张零件图", R.id.btnWriteWork));
        WriteWorkActivity write = next(unposted, WriteWorkActivity.class);
        // pickPicture writes an 8×8 PNG to external storage, picks it in the picker and waits
        // until the grid holds two items.
        pickPicture(write, write.findViewById(R.id.recyclerView));
        click(write.findViewById(R.id.btnRight));
        // A picture alone is refused: the work needs its text before it can be sent.
        toast("请完成你的作答");
        ((TextView) write.findViewById(R.id.etInputContent)).setText("尺寸按图纸");
        click(write.findViewById(R.id.btnRight));
        toast("提交成功");
        JsonObject work = works().get(0);
        assertEquals(jobId, work.get("TeacherJobid").getAsString());
        // The stored file address starts with the backend's base URL, so the picture went to the
        // backend and its address was kept.
        assertTrue(work.getAsJsonArray("Files").get(0).getAsString().startsWith(backend.baseUrl()));
        // Handing in leaves one message row of model 1005 for the master.
        assertEquals(1, notices(masterId, 1005));
        shadowOf(unposted).receiveResult(write.getIntent(), shadowOf(write).getResultCode(), null);
        // Once the result is delivered, the list reloads and the handed-in title leaves the
        // unposted list.
        waitUntil("handed in", () -> Harness.withText(unposted.getWindow().getDecorView(), "画一张零件图") == null);

        // handed in: edit it (its picture stays), then withdraw it
        click(tab.findViewById(R.id.llPosted));
        MyWorkPostAndUnPostActivity posted = next(main, MyWorkPostAndUnPostActivity.class);
        click(in(posted, "画一张零件图", R.id.btnEdit));
        WriteWorkActivity edit = next(posted, WriteWorkActivity.class);
        assertEquals("尺寸按图纸", ((TextView) edit.findViewById(R.id.etInputContent)).getText().toString());
        ((TextView) edit.findViewById(R.id.etInputContent)).setText("尺寸按图纸，公差另注");
        click(edit.findViewById(R.id.btnRight));
        toast("编辑成功");
        assertEquals("尺寸按图纸，公差另注", works().get(0).get("StudentJobtext").getAsString());
        // Editing the text leaves the stored Files exactly as they were at the first hand-in.
        assertEquals(work.get("Files"), works().get(0).get("Files"));
        // On the posted list, the button that read "写作业" before now reads "撤回".
        assertEquals("撤回", ((TextView) in(posted, "画一张零件图", R.id.btnWriteWork)).getText().toString());
        click(in(posted, "画一张零件图", R.id.btnWriteWork));
        // The withdraw asks for confirmation; only the dialog's confirm button goes ahead.
        click(dialogView(R.id.btn_confirm));
        waitUntil("withdrawn", () -> Harness.withText(posted.getWindow().getDecorView(), "画一张零件图") == null);
        // Withdrawing deletes the apprentice's commit_job row, so no work of theirs is left.
        assertTrue(works().isEmpty());
    }

    @Test
    public void apprenticeSeesMarkedAndWaitingWorks() {
        // Two works are handed in; only the first, kept as marked, is marked, with a score of "2"
        // and an empty MarkText.
        String marked = handIn(assign("划线"), "线条清晰");
        handIn(assign("打孔"), "孔位准确");
        Harness.call("App/MentorJob/TeacherMarkingCommitJob", masterToken, "{\"CommitJobId\":\"" + marked
                + "\",\"MarkText\":\"\",\"Markscore\":\"2\"}");
        Harness.signIn(studentPhone, PWD);
        MainActivity main = meTab(R.id.tvMyHomeWork);
        click(Harness.fragment(main, MeHomeWorkFragment.class).getView().findViewById(R.id.llHomeWork));
        MyWorkListActivity works = next(main, MyWorkListActivity.class);
        // On the first page the marked work shows its score as "+2".
        assertEquals("+2", ((TextView) in(works, "线条清晰", R.id.tv_score)).getText().toString());
        ((ViewPager) works.findViewById(R.id.viewPager)).setCurrentItem(1);
        View waiting = in(works, "孔位准确", R.id.tvStatus);
        assertTrue(waiting.isShown());
        click(in(works, "孔位准确", R.id.rootView));
        WorkDetailActivity detail = next(works, WorkDetailActivity.class);
        shown(detail, "孔位准确");
        // The apprentice's own work detail hides the right button, so it cannot be marked from
        // this side.
        assertEquals(View.GONE, detail.findViewById(R.id.btnRight).getVisibility());
    }

    @Test
    public void masterMarksAWorkWithFlowersUpToTheSetting() {
        String workId = handIn(assign("车一根光轴"), "按图车削");
        Harness.signIn(masterPhone, PWD);
        MainActivity main = meTab(R.id.tvMyStudent);
        View tab = Harness.fragment(main, MeStudentFragment.class).getView();
        click(tab.findViewById(R.id.llUnReadHomeWork));
        MyWorkNotApprovedActivity unread = next(main, MyWorkNotApprovedActivity.class);
        // The work handed in through the API appears on the master's unread list as "待批阅".
        assertEquals("待批阅", ((TextView) in(unread, "按图车削", R.id.tvStatus)).getText().toString());
        click(in(unread, "按图车削", R.id.rootView));
        WorkDetailActivity detail = next(unread, WorkDetailActivity.class);
        shown(detail, "车一根光轴");
        TextView mark = detail.findViewById(R.id.btnRight);
        // The button's text is set after the detail loads, so the test waits for "批阅" before
        // tapping it.
        waitUntil("批阅", () -> mark.getText().toString().equals("批阅"));
        click(mark);
        // The dialog's note states the limit of 5 flowers per marking.
        assertEquals("注：每次批阅送花不得>5朵", ((TextView) dialogView(R.id.tvMax)).getText().toString());
        ((TextView) dialogView(R.id.etInput)).setText("6");
        click(dialogView(R.id.btnRead));
        // 6 is over the limit, so it is refused with the over-5 toast.
        toast("每次批阅送花不得大于5朵");
        // a number too big for an int is refused, not a crash
        ((TextView) dialogView(R.id.etInput)).setText("99999999999");
        click(dialogView(R.id.btnRead));
        // The too-long number gets the same toast as an empty amount.
        toast("请输入送花数量");
        // After a refused amount the dialog is still open, so the next try uses the same input.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((TextView) dialogView(R.id.etInput)).setText("3");
        click(dialogView(R.id.btnRead));
        // 3 is within the limit and the marking goes through.
        toast("批阅成功");
        assertEquals("已批阅", mark.getText().toString());
        // After marking, the button reads "已批阅" and is disabled, so the work cannot be marked
        // twice.
        assertFalse(mark.isEnabled());
        // Marking leaves one message row of model 1006 for the apprentice.
        assertEquals(1, notices(studentId, 1006));
        click(detail.findViewById(R.id.iv_back));
        // The detail's result is delivered by hand so that the unread list reloads and the marked
        // work leaves it.
        shadowOf(unread).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), null);
        waitUntil("no longer unread", () -> Harness.withText(unread.getWindow().getDecorView(), "按图车削") == null);

        click(tab.findViewById(R.id.llHasReadHomeWork));
        MyWorkApprovedActivity read = next(main, MyWorkApprovedActivity.class);
        // The read list shows the flowers given, "+3".
        assertEquals("+3", ((TextView) in(read, "按图车削", R.id.tvStatus)).getText().toString());
        // The relation's RedFlower total read back through the API equals the 3 flowers just
        // given.
        assertEquals(3, Harness.get("App/Mentor/TeacherStudentDetail?id=" + relationId, masterToken)
                .getAsJsonObject("Data").get("RedFlower").getAsInt());
        // The apprentice's commit_job row with StatusId 2 is the marked work.
        assertEquals(workId, backend.rows("commit_job").stream().filter(w -> w.get("StatusId").getAsInt() == 2
                && w.get("StudentUserId").getAsString().equals(studentId)).findFirst().get().get("CommitId").getAsString());
    }

    @Test
    public void worksFeedLikeCommentAndSearch() {
        handIn(assign("锉一个平面"), "平面度0.05");
        handIn(assign("钻三个孔"), "孔距均匀");
        Harness.signIn(masterPhone, PWD);
        // The apprenticeship hub is built directly instead of being reached through the main
        // screen.
        ApprenticeshipActivity hub = Robolectric.buildActivity(ApprenticeshipActivity.class).setup().get();
        click(hub.findViewById(R.id.tvWork));
        View feed = Harness.fragment(hub, WorkListFragment.class).getView();
        waitUntil("the work", () -> Harness.withText(feed, "平面度0.05") != null);
        TextView like = (TextView) in(hub, "平面度0.05", R.id.mbLikeNum);
        click(like);
        // The like count is read again on each check, since the row's views may be rebound after
        // the like.
        waitUntil("liked", () -> ((TextView) in(hub, "平面度0.05", R.id.mbLikeNum)).getText().toString().equals("1"));
        // Each like leaves a message row of model 100 for the work's author; this is the first.
        assertEquals(1, notices(studentId, 100));
        click(in(hub, "平面度0.05", R.id.mbComment));
        send("");
        // An empty comment is refused with a toast and is not stored.
        toast("评论不能为空");
        send("干净利落");
        waitUntil("commented", () -> ((TextView) in(hub, "平面度0.05", R.id.mbComment)).getText().toString().equals("1"));
        // The comment leaves one message row of model 101 for the apprentice.
        assertEquals(1, notices(studentId, 101));

        // 搜索 on the 作业 tab finds works by their words
        click(hub.findViewById(R.id.ivRight));
        ApprenticesSearchActivity search = next(hub, ApprenticesSearchActivity.class);
        ((TextView) search.findViewById(R.id.etSearch)).setText("孔距");
        // Searching for "孔距" matches only the second work's text.
        click(search.findViewById(R.id.tvSearch));
        WorkListActivity found = next(search, WorkListActivity.class);
        shown(found, "孔距均匀");
        // The result list holds exactly one item, so the other work ("平面度0.05") did not match.
        assertEquals(1, ((RecyclerView) found.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void workDetailCommentReplyAndAllReplies() {
        String workId = handIn(assign("磨一把刀"), "刃口锋利");
        Harness.signIn(masterPhone, PWD);
        // The detail is opened with only the work's id as the "id" extra.
        WorkDetailActivity detail = (WorkDetailActivity) Harness.build(new Intent(App.getApplication(), WorkDetailActivity.class)
                .putExtra("id", workId));
        shown(detail, "刃口锋利");
        // Opened this way, the detail shows no right button, even for the master.
        assertEquals(View.GONE, detail.findViewById(R.id.btnRight).getVisibility());
        click(detail.findViewById(R.id.btnLikeNum));
        // The like counts on the detail as one flower: "1小红花".
        waitUntil("a flower", () -> Harness.withText(detail.getWindow().getDecorView(), "1小红花") != null);
        click(detail.findViewById(R.id.btnComment));
        // a hardware Enter: key-down and key-up send one comment
        EditText input = shadowOf(App.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.etInputContent);
        input.setText("角度再小些");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // The comment appears once in the comment list after the Enter key-down and key-up.
        waitUntil("the comment", () -> Harness.withText(detail.findViewById(R.id.rvComment), "角度再小些") != null);
        // The work has a single comment so far, so index 0 is the master's top-level comment.
        String commentId = comments(workId).get(0).get("Id").getAsString();
        // Tapping the comment's row opens the popup that replies to it.
        click(in(detail, "角度再小些", R.id.rootView));
        send("好的师傅");
        // The work now counts two comments, the top-level one and the reply.
        shown(detail, "2评论");
        // CapitalId links a reply to the comment it answers: the top-level comment stores 0 and
        // the reply stores commentId, giving "[0, " + commentId + "]".
        assertEquals("[0, " + commentId + "]", comments(workId).stream().map(c -> c.get("CapitalId").getAsString())
                .collect(Collectors.toList()).toString());

        // two more replies: the comment shows 共3条回复, which opens every reply and takes another
        for (String reply : new String[]{"再磨一遍", "已磨好"}) {
            Harness.call("App/MentorJob/AddCommitJobComment", studentToken, "{\"CommitJobId\":\"" + workId
                    + "\",\"CapitalId\":\"" + commentId + "\",\"CoverUserId\":\"" + masterId + "\",\"MsgContent\":\"" + reply + "\"}");
        }
        // Each of the two replies, addressed to the master through CoverUserId, leaves one message
        // row of model 102 for the master.
        assertEquals(2, notices(masterId, 102));
        ((SmartRefreshLayout) detail.findViewById(R.id.refreshLayout)).autoRefresh();
        // 3 replies: the one sent from the screen plus the two sent through the API.
        click(shown(detail, "共3条回复"));
        WorkReplayActivity replies = next(detail, WorkReplayActivity.class);
        RecyclerView.Adapter<?> list = ((RecyclerView) replies.findViewById(R.id.recyclerView)).getAdapter();
        shown(replies, "3条回复");
        waitUntil("every reply", () -> list.getItemCount() == 3);
        click(replies.findViewById(R.id.tvInput));
        send("不错");
        // The reply sent from this screen is added to the list, taking it from 3 to 4 items.
        waitUntil("the list again, with the new reply", () -> list.getItemCount() == 4);
        shown(replies, "不错");

        // on the work again, a reply to the apprentice's reply answers the apprentice
        ((SmartRefreshLayout) detail.findViewById(R.id.refreshLayout)).autoRefresh();
        click(in(detail, "已磨好", R.id.rootView));
        send("磨得好");
        waitUntil("stored", () -> comments(workId).get(comments(workId).size() - 1).get("MsgContent").getAsString().equals("磨得好"));
        // The last stored comment is the new reply, and its CoverUserId is the apprentice's, the
        // author of the reply it answers.
        assertEquals(studentId, comments(workId).get(comments(workId).size() - 1).get("CoverUserId").getAsString());
    }

    // ---- helpers

    private List<JsonObject> comments(String workId) {
        // Every comment row whose TargetId is the work, top-level comments and replies alike, in
        // table order.
        return backend.rows("comment").stream().filter(c -> c.get("TargetId").getAsString().equals(workId))
                .collect(Collectors.toList());
    }

    /** The apprentice hands in a work (text only) as WriteWorkActivity does; returns its id. */
    String handIn(String jobId, String text) {
        // The id is taken from the response's Data, as a string.
        return Harness.call("App/MentorJob/AddStudentCommitJob", studentToken, "{\"TeacherJobId\":\"" + jobId
                + "\",\"StudentJobtext\":\"" + text + "\",\"Files\":[]}").get("Data").getAsString();
    }

    /** The master assigns an assignment as PostHomeWorkActivity does; returns its id. */
    String assign(String title) {
        // The dates are the same span the assign-by-screen test picks, 2030-01-01 to 2030-01-08.
        return Harness.call("App/MentorJob/AddTeacherArrangeJob", masterToken, "{\"JobTitle\":\"" + title
                + "\",\"BeginTime\":\"2030-01-01\",\"EndTime\":\"2030-01-08\"}").get("Data").getAsString();
    }

    private List<JsonObject> works() {
        // The apprentice's works, in table order; the tests that call this hand in only one work,
        // so index 0 is that work.
        return backend.rows("commit_job").stream().filter(w -> w.get("StudentUserId").getAsString().equals(studentId))
                .collect(Collectors.toList());
    }

    private List<JsonObject> jobs() {
        // Only the master's jobs; an empty list means the job was deleted.
        return backend.rows("teacher_job").stream().filter(j -> j.get("TeacherUserId").getAsString().equals(masterId))
                .collect(Collectors.toList());
    }

    /** Taps a date field and sets its picker to the day (month from 0). */
    private static void pickDate(android.app.Activity a, int field, int year, int month, int day) {
        click(a.findViewById(field));
        // The field's tap must open the picker first, since the most recent dialog is taken as the
        // picker.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
