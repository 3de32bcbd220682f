/*
 * Builds one assignment from a typed title and two dates picked in DatePickerDialogs, checks it in
 * commit(), and hands it to the presenter to create or update. The jobId extra decides the mode.
 * When it is null the screen creates a new assignment. Otherwise it loads that job into the same
 * fields, shows the delete button and sends the id along on save. beginTime and endTime hold the
 * chosen dates as text, filled either by the picker or by getJobSuccess.
 */
package com.zenmevio.rencaitianti.ui.teacher;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.bean.student.TeacherArrangeJobBean;
import com.zenmevio.rencaitianti.utils.ToastUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * 布置作业: a master gives the apprentices an assignment with a title and the days it runs. Started
 * with a "jobId" (from the assignment's 提交详情) it edits or deletes that assignment instead. The
 * list of assignments (TeacherHomeWorkListActivity) reloads when it comes back to the front.
 */
public class PostHomeWorkActivity extends BaseActivity<PostHomeWorkPresenter> implements PostHomeWorkView {

    TextView tvTitle;
    EditText etJobTitle;
    TextView tvBeginTime;
    TextView tvEndTime;
    Button btnCommit;

    /** The result when the assignment was deleted. */
    public static final int RESULT_DELETED = Activity.RESULT_FIRST_USER;
    /**
     * Null for a new assignment; each mode decision in this class tests it.
     */
    private String jobId;
    /**
     * Empty until a date is picked or loaded; commit() treats empty as not chosen.
     */
    private String beginTime = "";
    private String endTime = "";

    public static void startActivityForResult(Activity activity, String jobId) {
        // The caller's onActivityResult sees request code 1001, and RESULT_DELETED comes back only
        // after a delete.
        activity.startActivityForResult(new Intent(activity, PostHomeWorkActivity.class).putExtra("jobId", jobId), 1001);
    }

    @Override
    protected PostHomeWorkPresenter createPresenter() {
        return new PostHomeWorkPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_post_home_work;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle = findViewById(R.id.tv_title);
        etJobTitle = findViewById(R.id.et_job_title);
        tvBeginTime = findViewById(R.id.tv_begin_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        btnCommit = findViewById(R.id.btn_commit);
        jobId = getIntent().getStringExtra("jobId");
        tvTitle.setText(jobId == null ? "布置作业" : "编辑作业");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        Button btnDelete = findViewById(R.id.btn_delete);
        // The delete button is visible only when editing, so deleteJob gets its id from a screen
        // that was started with one.
        btnDelete.setVisibility(jobId == null ? Button.GONE : Button.VISIBLE);
        btnDelete.setOnClickListener(v -> mPresenter.deleteJob(jobId));
        // The load starts here. Until getJobSuccess arrives the dates are empty, and a save would
        // fail the checks in commit().
        if (jobId != null) {
            mPresenter.getJob(jobId);
        }
        tvBeginTime.setOnClickListener(v -> pickDate(true));
        tvEndTime.setOnClickListener(v -> pickDate(false));
        btnCommit.setOnClickListener(v -> commit());
    }

    private void pickDate(boolean begin) {
        // The dialog opens on today's date, not on the date already chosen.
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, (view, year, month, day) -> {
            // DatePickerDialog months start at 0, hence month + 1, so month 8 day 5 gives
            // "-09-05". %02d keeps each field at a fixed width; without it, "-9-" would sort after
            // "-10-" as text. The fixed locale keeps the digits independent of the device's
            // locale.
            String date = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day);
            if (begin) {
                beginTime = date;
                tvBeginTime.setText(date);
            } else {
                endTime = date;
                tvEndTime.setText(date);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void commit() {
        String title = etJobTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort("请输入作业题目");
            return;
        }
        if (TextUtils.isEmpty(beginTime)) {
            ToastUtils.showShort("请选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            ToastUtils.showShort("请选择结束时间");
            return;
        }
        // "yyyy-MM-dd" compares in date order as text.
        if (endTime.compareTo(beginTime) < 0) {
            // Only an end strictly before the begin is rejected; equal dates pass, so a one-day
            // assignment is allowed.
            ToastUtils.showShort("结束时间不能早于开始时间");
            return;
        }
        // jobId is passed through so that the presenter can choose between add and update.
        mPresenter.postJob(jobId, title, beginTime, endTime);
    }

    @Override
    public void postSuccess() {
        // The same jobId test picks the toast. A save finishes with the default result; only a
        // delete sets RESULT_DELETED.
        ToastUtils.showShort(jobId == null ? "布置成功" : "编辑成功");
        finish();
    }

    @Override
    public void getJobSuccess(TeacherArrangeJobBean job) {
        // Loaded dates go into the same fields the picker fills, so commit() accepts them without
        // picking again.
        etJobTitle.setText(job.JobTitle);
        beginTime = job.BeginTime;
        endTime = job.EndTime;
        tvBeginTime.setText(beginTime);
        tvEndTime.setText(endTime);
    }

    @Override
    public void deleteSuccess() {
        ToastUtils.showShort("删除成功");
        setResult(RESULT_DELETED);
        finish();
    }
}
