/*
 * Renders the current-apprentice list on the item_me_teacher_page_list layout: avatar, level badge
 * and name. It shows the first teacher message as "my message" and the first student plan as
 * "latest plan", along with that plan's month range. The isLearning flag is fixed at construction
 * and picks between the tvLearning label and the tvDetail link. Detail and avatar clicks reach the
 * host through the base adapter's child-click callback.
 */
package com.zenmevio.rencaitianti.adapter.me;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.me.StudentPageListBean;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.views.LevelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MineStudentPageAdapter extends BaseQuickAdapter<StudentPageListBean, BaseViewHolder> {

    /**
     * Parsing pattern for the plan's Begin and End strings; sdf below is the display pattern, so a
     * month given as yyyy-MM is shown as yyyy.MM.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM");

    /**
     * When true, rows show tvLearning and hide tvDetail; when false, the reverse.
     */
    private boolean isLearning;
    public MineStudentPageAdapter(List<StudentPageListBean> dataList, boolean isLearning) {
        super(R.layout.item_me_teacher_page_list, dataList);
        this.isLearning = isLearning;
    }

    @Override
    protected void convert(BaseViewHolder holder, StudentPageListBean item) {

        GlideUtil.displayEspImage(item.HeadUrl, holder.getView(R.id.ivAvatar), R.mipmap.icon_head);

        LevelView levelView = holder.getView(R.id.levelView);

        levelView.setLevelName(item.LevelName);
        levelView.setLevelId(item.LevelId);


        // Holds the plan period as "begin-end". It is appended only after both bounds parse, so it
        // stays empty when there is no plan or either bound fails, and tvTime then shows blank
        // text rather than half a range.
        StringBuilder builder = new StringBuilder();
        if (item.StudentPlanJsons != null && !item.StudentPlanJsons.isEmpty()) {
            holder.setText(R.id.tvContent, item.StudentPlanJsons.get(0).Content);

            try {
                Date begin = simpleDateFormat.parse(item.StudentPlanJsons.get(0).Begin);
                Date end = simpleDateFormat.parse(item.StudentPlanJsons.get(0).End);
                builder.append(sdf.format(begin)).append("-").append(sdf.format(end));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        holder
                .setText(R.id.text, "我的寄语")
                .setText(R.id.text2, "最新规划")
                .addOnClickListener(R.id.tvDetail)
                .addOnClickListener(R.id.ivAvatar)
                .setVisible(R.id.tvLearning, isLearning)
                .setVisible(R.id.tvDetail, !isLearning)
                .setText(R.id.tvStatus, "徒弟")
                .setText(R.id.tvContent, "你还未提交寄语")
                .setText(R.id.tvContentApp, "徒弟还未提交规划")
                .setText(R.id.tvTime, builder)
                .setText(R.id.tvRealName, item.RealName);


        // This runs after the chain has set both placeholders. A first message with non-empty
        // Content replaces "you have not submitted a message"; empty Content keeps the
        // placeholder.
        if (item.TeacherMsgJsons != null && !item.TeacherMsgJsons.isEmpty()) {
            holder.setText(R.id.tvContent, TextUtils.isEmpty(item.TeacherMsgJsons.get(0).Content)
                    ? "你还未提交寄语" : item.TeacherMsgJsons.get(0).Content);
        }

        // Only the first plan entry is shown, the same entry whose dates fill tvTime; empty
        // Content keeps the "apprentice has not submitted a plan" placeholder.
        if (item.StudentPlanJsons != null && !item.StudentPlanJsons.isEmpty()) {
            holder.setText(R.id.tvContentApp, TextUtils.isEmpty(item.StudentPlanJsons.get(0).Content)
                    ? "徒弟还未提交规划" : item.StudentPlanJsons.get(0).Content);
        }
    }
}
