/*
 * Shows one teacher–student pairing, identified by an id passed in the launching intent. initView
 * reads that id and attaches empty lists to four RecyclerView adapters. request and onRetry ask
 * the presenter for the pairing. The presenter then calls onGetDataSuccess and the two work-list
 * callbacks, and each callback refills its list in place and notifies the adapter. The loaded
 * detail is kept in mDetailBean, and the click handler needs it before it can open the work list
 * or skill list screens.
 */
package com.zenmevio.rencaitianti.ui.teacher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.adapter.teacher.StudentAdapter;
import com.zenmevio.rencaitianti.adapter.teacher.TeacherAdapter;
import com.zenmevio.rencaitianti.adapter.teacher.TeacherWordAdapter;
import com.zenmevio.rencaitianti.adapter.teacher.WorkListByOtherUserIdBean;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.bean.student.WorkListSearchBean;
import com.zenmevio.rencaitianti.bean.teacher_student.TeacherStudentDetailBean;
import com.zenmevio.rencaitianti.ui.skill.SkillListActivity;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.views.ShapedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for TeacherStudentDetailPresenter, which it creates in createPresenter and
 * calls through mPresenter.
 */
public class TeacherStudentDetailActivity extends BaseActivity<TeacherStudentDetailPresenter> implements TeacherStudentDetailView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ivTeacher)
    ShapedImageView ivTeacher;
    @BindView(R.id.tvTeacherName)
    AppCompatTextView tvTeacherName;
    @BindView(R.id.tvLevelNameTeacher)
    TextView tvLevelNameTeacher;
    @BindView(R.id.ivLevelTeacher)
    ImageView ivLevelTeacher;
    @BindView(R.id.ivStudent)
    ShapedImageView ivStudent;
    @BindView(R.id.tvStudentName)
    AppCompatTextView tvStudentName;
    @BindView(R.id.tvLevelNameStudent)
    TextView tvLevelNameStudent;
    @BindView(R.id.ivLevelStudent)
    ImageView ivLevelStudent;
    @BindView(R.id.rvTeacher)
    RecyclerView rvTeacher;
    @BindView(R.id.rvStudent)
    RecyclerView rvStudent;
    @BindView(R.id.tvWorkNum)
    TextView tvWorkNum;
    @BindView(R.id.tvVirtuosoNum)
    TextView tvVirtuosoNum;
    @BindView(R.id.tvRedFlower)
    TextView tvRedFlower;
    @BindView(R.id.rvWorkListTeacher)
    RecyclerView rvWorkListTeacher;
    @BindView(R.id.rvWorkListStudent)
    RecyclerView rvWorkListStudent;

    /**
     * Launch helper that stores the id under the "id" extra, the same key initView reads, so the
     * two must change together.
     */
    public static void startActivity(Context context,String id){
        Intent intent = new Intent(context,TeacherStudentDetailActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }
    @Override
    protected TeacherStudentDetailPresenter createPresenter() {
        return new TeacherStudentDetailPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_teacher_student_detail;
    }
    private String id;
    private List<TeacherStudentDetailBean.TeacherMsgJsonsBean> teacherData;
    private List<TeacherStudentDetailBean.StudentPlanJsonsBean> studentData;
    private TeacherAdapter teacherAdapter;
    private StudentAdapter studentAdapter;
    private TeacherStudentDetailBean mDetailBean;
    /**
     * Loads the pairing with the id read from the intent; getStringExtra gives null if the
     * activity was started without that extra, and that null is passed on.
     */
    @Override
    protected void request() {
        super.request();
        mPresenter.getData(id);
    }

    /**
     * Retrying repeats the same detail request, which on success also reloads both work lists.
     */
    @Override
    public void onRetry() {
        super.onRetry();
        mPresenter.getData(id);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("师徒详情");
        id = getIntent().getStringExtra("id");
        // The adapters keep these list instances, so later updates must change their contents
        // rather than assign new lists to the fields.
        teacherData = new ArrayList<>();
        studentData = new ArrayList<>();
        teacherAdapter = new TeacherAdapter(teacherData);
        studentAdapter = new StudentAdapter(studentData);
        rvTeacher.setAdapter(teacherAdapter);
        rvStudent.setAdapter(studentAdapter);
        // The teacher and student work lists use two separate instances of the same adapter type,
        // each with its own backing list.
        teacherWordData = new ArrayList<>();
        teacherWordAdapter = new TeacherWordAdapter(teacherWordData);
        rvWorkListTeacher.setAdapter(teacherWordAdapter);

        studentWordData = new ArrayList<>();
        studentWordAdapter = new TeacherWordAdapter(studentWordData);
        rvWorkListStudent.setAdapter(studentWordAdapter);
    }

    @OnClick({R.id.iv_back,R.id.llWorkNum, R.id.llSkill})
    public void onViewClicked(View view) {
        // Until the detail has loaded, only back works, because the other two branches read fields
        // of mDetailBean and would throw on null.
        if (mDetailBean == null && view.getId() != R.id.iv_back) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.llWorkNum:
                // The search gets an empty first argument and carries both user ids of the
                // pairing.
                WorkListSearchBean workListSearchBean = new WorkListSearchBean("",mDetailBean.TeacherUserId,mDetailBean.StudentUserId);
                // The student's real name is added only when student info came back; otherwise
                // realName keeps whatever the constructor gave it.
                if(mDetailBean.StudentUserInfo!=null){
                    workListSearchBean.realName = mDetailBean.StudentUserInfo.RealName;
                }
                WorkListActivity.startActivity(this,workListSearchBean);
                break;
            case R.id.llSkill:
                // Opens the skill list for the student, with the pairing's own Id as the second
                // argument.
                SkillListActivity.startActivity(this,mDetailBean.StudentUserId,mDetailBean.Id);
                break;
        }
    }

    @Override
    public void onGetDataSuccess(TeacherStudentDetailBean mDetailBean) {
        // Stored for onViewClicked, which ignores the work and skill clicks until this assignment.
        this.mDetailBean = mDetailBean;
        // Both lists are emptied before the null checks, so a section missing from this response
        // leaves no rows from an earlier load in its backing list.
        teacherData.clear();
        studentData.clear();
        if(mDetailBean.TeacherMsgJsons!=null){
            teacherData.addAll(mDetailBean.TeacherMsgJsons);
            teacherAdapter.notifyDataSetChanged();
        }
        if(mDetailBean.StudentPlanJsons!=null){
            studentData.addAll(mDetailBean.StudentPlanJsons);
            studentAdapter.notifyDataSetChanged();
        }
        // Header views are changed only when that user's info is present; otherwise they keep
        // whatever they showed before.
        if(mDetailBean.TeacherUserInfo!=null){
            GlideUtil.displayEspImage(mDetailBean.TeacherUserInfo.HeadUrl,ivTeacher,R.mipmap.icon_head);
            tvTeacherName.setText(mDetailBean.TeacherUserInfo.RealName);
            UserManager.setUserLevel(this,mDetailBean.TeacherUserInfo.LevelId,ivLevelTeacher,tvLevelNameTeacher);
            // Set after setUserLevel, so this LevelName replaces any text that call wrote to the
            // same view.
            tvLevelNameTeacher.setText(mDetailBean.TeacherUserInfo.LevelName);
        }
        if(mDetailBean.StudentUserInfo!=null){
            GlideUtil.displayEspImage(mDetailBean.StudentUserInfo.HeadUrl,ivStudent,R.mipmap.icon_head);
            tvStudentName.setText(mDetailBean.StudentUserInfo.RealName);
            UserManager.setUserLevel(this,mDetailBean.StudentUserInfo.LevelId,ivLevelStudent,tvLevelNameStudent);
            tvLevelNameStudent.setText(mDetailBean.StudentUserInfo.LevelName);
        }

        // Counts go through String.valueOf because a bare int passed to setText would be read as a
        // string resource id.
        tvWorkNum.setText(String.valueOf(mDetailBean.SubJobNum));
        tvVirtuosoNum.setText(String.valueOf(mDetailBean.VirtuosoNum));
        tvRedFlower.setText(String.valueOf(mDetailBean.RedFlower));
    }

    private List<WorkListByOtherUserIdBean> teacherWordData;
    private List<WorkListByOtherUserIdBean> studentWordData;
    private TeacherWordAdapter teacherWordAdapter;
    private TeacherWordAdapter studentWordAdapter;
    @Override
    public void onGetWorkListTeacher(List<WorkListByOtherUserIdBean> data) {
        // Replaces the list contents in place; data must be non-null because addAll throws on
        // null.
        teacherWordData.clear();
        teacherWordData.addAll(data);
        teacherWordAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetWorkListStudent(List<WorkListByOtherUserIdBean> data) {
        studentWordData.clear();
        studentWordData.addAll(data);
        studentWordAdapter.notifyDataSetChanged();
    }
}
