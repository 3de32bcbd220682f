/*
 * Binds a user's work history rows: the start–end range with every hyphen turned into a dot, then
 * the job and the project name, each after a fixed Chinese label.
 */
package com.zenmevio.rencaitianti.adapter.teacher;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;

import java.util.List;

public class StudentWordAdapter extends BaseQuickAdapter<WorkListByOtherUserIdBean, BaseViewHolder> {

    public StudentWordAdapter(List<WorkListByOtherUserIdBean> data) {
        super(R.layout.item_teacher_student_detail_work_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkListByOtherUserIdBean item) {
        // Plain string replacement with no date parsing, so any text is shown as given.
        helper.setText(R.id.tvTime, item.StartTime.replace("-", ".") + " - " + item.EndTime.replace("-", "."))
                .setText(R.id.tvJob, String.format("岗位：%s", item.Job))
                .setText(R.id.tvContent, String.format("项目名称：%s", item.ProjectName));
    }
}
