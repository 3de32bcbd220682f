/*
 * Binds TeacherStudentListBean pairs to item_teacher_student rows, showing both avatars with the
 * icon_head resource, both names and level names, and the first teacher message with its date
 * range. Taps on rootView are registered through addOnClickListener, so they reach
 * BaseQuickAdapter's child click listener rather than a handler here. UserManager.setUserLevel
 * then receives each user's level id along with that user's level icon and level text views.
 */
package com.zenmevio.rencaitianti.adapter.home;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.bean.home.TeacherStudentListBean;
import com.zenmevio.rencaitianti.utils.GlideUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class TeacherStudentAdapter extends BaseQuickAdapter<TeacherStudentListBean, BaseViewHolder> {

    private Context context;
    private SimpleDateFormat simpleDateFormat;
    private SimpleDateFormat sdf;

    public TeacherStudentAdapter(Context context, List<TeacherStudentListBean> datas) {
        super(R.layout.item_teacher_student, datas);
        this.context = context;
        // Parses timestamps that include time of day.
        this.simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Formats the parsed value as a dotted date only, dropping the time.
        this.sdf=new SimpleDateFormat("yyyy.MM.dd");
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherStudentListBean item) {

        // Each avatar is loaded from its own user info, so teacher and student images are bound
        // independently.
        GlideUtil.displayEspImage(item.TeacherUserInfo.HeadUrl, (ImageView) helper.getView(R.id.ivTeacher), R.mipmap.icon_head);
        GlideUtil.displayEspImage(item.StudentUserInfo.HeadUrl, (ImageView) helper.getView(R.id.ivStudent), R.mipmap.icon_head);

       try {
           // The chain runs from left to right, so a parse failure in the last call leaves the
           // earlier texts set and tvTime unchanged. Only the first entry of TeacherMsgJsons is
           // used. A null or empty list gives empty content and time, which produces text like
           // "yyyy.MM.dd - yyyy.MM.dd" only when messages exist.
           helper.setText(R.id.tvTeacherName, item.TeacherUserInfo.RealName)
                   .setText(R.id.tvStudentName, item.StudentUserInfo.RealName)
                   .setText(R.id.tvContent, item.TeacherMsgJsons!=null&&!item.TeacherMsgJsons.isEmpty() ? item.TeacherMsgJsons.get(0).Content : "")
                   .addOnClickListener(R.id.rootView)
                   .setText(R.id.tvLevelNameTeacher,item.TeacherUserInfo.LevelName)
                   .setText(R.id.tvLevelNameStudent,item.StudentUserInfo.LevelName)
           .setText(R.id.tvTime,item.TeacherMsgJsons!=null&&!item.TeacherMsgJsons.isEmpty()?sdf.format(simpleDateFormat.parse(item.TeacherMsgJsons.get(0).Begin))+" - " + sdf.format(simpleDateFormat.parse(item.TeacherMsgJsons.get(0).End)):"");
       } catch (ParseException e) {
           // A parse failure only prints the stack trace, and the rest of convert still runs.
           e.printStackTrace();
       }

        // Runs after the chain, so it acts on level name views that already hold the level names
        // set above. The teacher is handled first, then the student.
        UserManager.setUserLevel(context,item.TeacherUserInfo.LevelId,(ImageView)helper.getView(R.id.ivLevelTeacher),(TextView)helper.getView(R.id.tvLevelNameTeacher));
        UserManager.setUserLevel(context,item.StudentUserInfo.LevelId,(ImageView)helper.getView(R.id.ivLevelStudent),(TextView)helper.getView(R.id.tvLevelNameStudent));

    }

}
