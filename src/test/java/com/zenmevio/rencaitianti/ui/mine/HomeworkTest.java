package com.zenmevio.rencaitianti.ui.mine;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenmevio.rencaitianti.Harness;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.ui.main.MainActivity;
import com.zenmevio.rencaitianti.ui.student.TeacherHomeWorkListActivity;
import com.zenmevio.rencaitianti.ui.student.TeacherHomeWorkPostDetailActivity;
import com.zenmevio.rencaitianti.ui.teacher.PostHomeWorkActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import server.BackendServer;

import static com.zenmevio.rencaitianti.Harness.click;
import static com.zenmevio.rencaitianti.Harness.next;
import static com.zenmevio.rencaitianti.Harness.waitUntil;
import static com.zenmevio.rencaitianti.ui.mine.AccountTest.toast;
import static com.zenmevio.rencaitianti.ui.mine.ApprenticeshipTest.in;
import static com.zenmevio.rencaitianti.ui.mine.ApprenticeshipTest.meTab;
import static com.zenmevio.rencaitianti.ui.mine.ApprenticeshipTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Homework (作业): a master and an apprentice of an accepted relation, through the screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkTest {
    static final String PWD = "abc12345";
    BackendServer backend;
    String masterPhone, studentPhone, master, student, masterId, studentId, masterToken, studentToken, relationId;

    @Before
    public void pair() {
        backend = Harness.backend();
        masterPhone = Harness.newPhone();
        studentPhone = Harness.newPhone();
        master = "师傅" + masterPhone.substring(7);
        student = "徒弟" + studentPhone.substring(7);
        masterToken = Harness.register(masterPhone, PWD, master, 1);
        studentToken = Harness.register(studentPhone, PWD, student, 1);
        masterId = AccountTest.user(backend, masterPhone).get("UserId").getAsString();
        studentId = AccountTest.user(backend, studentPhone).get("UserId").getAsString();
        Harness.post("App/Mentor/TeacherApplyAdd?teacherUserId=" + masterId + "&applyMsg=", studentToken);
        List<JsonObject> applies = backend.rows("relation_apply");
        relationId = Harness.post("App/Mentor/TeacherApplyReply?Id=" + applies.get(applies.size() - 1).get("Id").getAsString()
                + "&statusId=2", masterToken).get("Data").getAsString();
    }

    @Test
    public void masterAssignsEditsAndDeletesHomework() {
        Harness.signIn(masterPhone, PWD);
        MainActivity main = meTab(R.id.tvMyStudent);
        View tab = Harness.fragment(main, MeStudentFragment.class).getView();
        click(tab.findViewById(R.id.llPostHomeWork));
        PostHomeWorkActivity post = next(main, PostHomeWorkActivity.class);
        ((TextView) post.findViewById(R.id.et_job_title)).setText("焊一条直缝");
        click(post.findViewById(R.id.btn_commit));
        toast("请选择开始时间");
        pickDate(post, R.id.tv_begin_time, 2030, 0, 1);
        pickDate(post, R.id.tv_end_time, 2030, 0, 8);
        click(post.findViewById(R.id.btn_commit));
        toast("布置成功");
        assertTrue(post.isFinishing());
        assertEquals(1, notices(studentId, 1004));

        // the list, then the assignment with its apprentice who has not handed in yet
        click(tab.findViewById(R.id.llWorkList));
        TeacherHomeWorkListActivity list = next(main, TeacherHomeWorkListActivity.class);
        click(in(list, "焊一条直缝", R.id.tvDetail));
        TeacherHomeWorkPostDetailActivity detail = next(list, TeacherHomeWorkPostDetailActivity.class);
        assertEquals("未提交作业", ((TextView) in(detail, student, R.id.tvStatus)).getText().toString());

        click(detail.findViewById(R.id.btnRight));
        PostHomeWorkActivity edit = next(detail, PostHomeWorkActivity.class);
        shown(edit, "2030-01-08");
        ((TextView) edit.findViewById(R.id.et_job_title)).setText("焊两条直缝");
        click(edit.findViewById(R.id.btn_commit));
        toast("编辑成功");
        assertEquals("焊两条直缝", jobs().get(0).get("JobTitle").getAsString());

        click(detail.findViewById(R.id.btnRight));
        PostHomeWorkActivity delete = next(detail, PostHomeWorkActivity.class);
        shown(delete, "焊两条直缝");
        click(delete.findViewById(R.id.btn_delete));
        toast("删除成功");
        shadowOf(detail).receiveResult(delete.getIntent(), shadowOf(delete).getResultCode(), null);
        assertTrue(detail.isFinishing());
        assertTrue(jobs().isEmpty());
    }

    // ---- helpers

    private List<JsonObject> jobs() {
        return backend.rows("teacher_job").stream().filter(j -> j.get("TeacherUserId").getAsString().equals(masterId))
                .collect(Collectors.toList());
    }

    int notices(String userId, int model) {
        return (int) backend.rows("message").stream().filter(m -> m.get("UserId").getAsString().equals(userId)
                && m.get("BusinessTypeModelId").getAsInt() == model).count();
    }

    /** Taps a date field and sets its picker to the day (month from 0). */
    private static void pickDate(android.app.Activity a, int field, int year, int month, int day) {
        click(a.findViewById(field));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
