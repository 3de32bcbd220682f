/*
 * Shows one master or apprentice relation fetched by id: the other person's avatar, name and
 * level, plus a list of messages or plans. type, taken from the intent, decides the labels, the
 * adapter and which part of the reply fills the list. request asks the presenter for the data, and
 * onGetDataSuccess fills the views, keeps the reply in value and the person's id in userId for
 * later clicks, and disables the write button once the graduate time has passed. The write button
 * opens an editor for a result, and onActivityResult stores the list it returns on value.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.student.StudentPlanListAdapter;
import com.zenmevio.rencaitianti.adapter.teacher.TeacherAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.bean.teacher_student.TeacherStudentDetailBean;
import com.zenmevio.rencaitianti.ui.student.TeacherMessageActivity;
import com.zenmevio.rencaitianti.ui.teacher.GrowPlanActivity;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.views.LevelView;
import com.zenmevio.rencaitianti.views.ShapedImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MineTeacherDetailActivity extends BaseActivity<MineTeacherDetailPresenter> implements MineTeacherDetailView{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.ivAvatar)
    ShapedImageView ivAvatar;
    @BindView(R.id.tvRealName)
    TextView tvRealName;
    @BindView(R.id.levelView)
    LevelView levelView;
    @BindView(R.id.tvMyResume)
    TextView tvMyResume;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnWritePlan)
    MaterialButton btnWritePlan;

    /**
     * The record id from the intent; request sends it to the presenter.
     */
    private String id;
    private int type;
    private TeacherAdapter teacherAdapter;
    private StudentPlanListAdapter studentPlanListAdapter;
    /**
     * The last reply, null until the first success. The write button passes it to the editor
     * screen, and onActivityResult writes into it.
     */
    private TeacherStudentDetailBean value;

    /**
     * Taken from the user info block that matches type; it stays null if that block is missing
     * from the reply.
     */
    private String userId;
    @BindView(R.id.text)
    TextView text;

    public static int TYPE_TEACHER=1;
    public static int TYPE_STUDENT=2;


    public static void startActivity(Context context, String id, int type){
        Intent intent=new Intent(context, MineTeacherDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private ArrayList<TeacherStudentDetailBean.TeacherMsgJsonsBean> teacherData;

    @Override
    protected MineTeacherDetailPresenter createPresenter() {
        return new MineTeacherDetailPresenter(this);
    }

    /**
     * Calls super first and then fetches by id; onRetry calls this method, so a retry reissues the
     * same fetch.
     */
    @Override
    protected void request() {
        super.request();
        mPresenter.getData(id);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        request();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        id=getIntent().getStringExtra("id");
        // With no "type" extra, the screen defaults to 1, the teacher mode.
        type=getIntent().getIntExtra("type", 1);
        tvTitle.setText(type==TYPE_TEACHER?R.string.master_detail:R.string.apprentice_detail);
        btnWritePlan.setText(type==TYPE_TEACHER?"去写规划":"去写寄语");
        text.setText(type==TYPE_TEACHER?R.string.master_message:R.string.apprentice_message);
        tvStatus.setText(type==TYPE_TEACHER?R.string.my_master:R.string.my_apprentice);

        // Only the list and adapter for the chosen type are created, and the other pair stays
        // null, so later code must branch on the same type.
        if (type==TYPE_TEACHER){
            teacherData=new ArrayList<>();
            teacherAdapter=new TeacherAdapter(teacherData);
            recyclerView.setAdapter(teacherAdapter);
        }else{
            studentData=new ArrayList<>();
            studentPlanListAdapter=new StudentPlanListAdapter(studentData);
            recyclerView.setAdapter(studentPlanListAdapter);
        }


    }

    private ArrayList<TeacherStudentDetailBean.StudentPlanJsonsBean> studentData;

    @Override
    public void onGetDataSuccess(TeacherStudentDetailBean data) {
        value=data;
        // The button becomes visible only after value has been set, so a tap from this point on
        // has a reply to pass along.
        btnWritePlan.setVisibility(View.VISIBLE);
        if (type==TYPE_TEACHER){
            teacherData.clear();
            // addAll needs a non-null list, so the reply must carry TeacherMsgJsons in teacher
            // mode (and StudentPlanJsons in student mode).
            teacherData.addAll(data.TeacherMsgJsons);
            teacherAdapter.notifyDataSetChanged();
            if (data.TeacherUserInfo!=null){
                GlideUtil.displayEspImage(data.TeacherUserInfo.HeadUrl,ivAvatar,R.mipmap.icon_head);
                tvRealName.setText(data.TeacherUserInfo.RealName);
                levelView.setLevelId(data.TeacherUserInfo.LevelId);
                levelView.setLevelName(data.TeacherUserInfo.LevelName);
                userId=data.TeacherUserInfo.UserId;
            }
        }

        if (type==TYPE_STUDENT){
            studentData.clear();
            studentData.addAll(data.StudentPlanJsons);
            studentPlanListAdapter.notifyDataSetChanged();
            if (data.StudentUserInfo!=null){
                GlideUtil.displayEspImage(data.StudentUserInfo.HeadUrl,ivAvatar,R.mipmap.icon_head);
                tvRealName.setText(data.StudentUserInfo.RealName);
                levelView.setLevelId(data.StudentUserInfo.LevelId);
                levelView.setLevelName(data.StudentUserInfo.LevelName);
                userId=data.StudentUserInfo.UserId;
            }
        }
        // Both times go through the same format, so now loses its milliseconds. Because after is
        // strict, a graduate time equal to now, to the second, still counts as not yet graduated.
        if (!TextUtils.isEmpty(data.GraduateTime)){
            SimpleDateFormat format= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar calendar= Calendar.getInstance();
            Calendar now=Calendar.getInstance();
            try {
                calendar.setTime(format.parse(data.GraduateTime));
                now.setTime(format.parse(format.format(new Date())));
                if (now.after(calendar)){
                    btnWritePlan.setEnabled(false);
                    btnWritePlan.setText("已毕业");
                    btnWritePlan.setBackgroundColor(getResources().getColor(R.color.color_999999));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.btnWritePlan, R.id.tvMyResume})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btnWritePlan:
                // Hands value to the opened screen for a result; value is null if no reply has
                // arrived yet.
                if (type==TYPE_TEACHER)
                GrowPlanActivity.startActivityForResult(this, value);
                else
                TeacherMessageActivity.startActivityForResult(this, value);
                break;
            case R.id.tvMyResume:
                // Opens the profile of the user shown on this screen under the "UserId" extra;
                // userId may be null if the reply had no matching user info.
                Intent intent=new Intent(this, ViewOtherInfoActivity.class);
                intent.putExtra("UserId", userId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with a non-null intent replaces a list on value, using the "data" extra.
        // A cancelled result leaves everything unchanged.
        if (resultCode==Activity.RESULT_OK){
            if (data!=null){
                if (type==TYPE_TEACHER){
                    value.StudentPlanJsons=data.getParcelableArrayListExtra("data");
                    teacherAdapter.notifyDataSetChanged();
                }else{
                    value.TeacherMsgJsons=data.getParcelableArrayListExtra("data");
                    studentPlanListAdapter.notifyDataSetChanged();

                }
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_teacher_detail;
    }
}
