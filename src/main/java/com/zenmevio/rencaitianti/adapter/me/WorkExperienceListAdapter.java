/*
 * Lists work experience entries with project, job, a fixed job label, duty text and a date range.
 * The divider is hidden on the last row, and the edit icon is shown according to a constructor
 * flag. Edit icon taps go to the item-child click listener.
 */
package com.zenmevio.rencaitianti.adapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.work.UserworkexperienceListBean;

import java.util.List;

public class WorkExperienceListAdapter extends BaseQuickAdapter<UserworkexperienceListBean, BaseViewHolder> {
    /**
     * Defaults to true, so the one-argument constructor shows the edit icon.
     */
    private boolean mIsShowEdit=true;

    public WorkExperienceListAdapter(List<UserworkexperienceListBean> data) {
        super(R.layout.item_work_experience_list, data);
    }
    public WorkExperienceListAdapter(List<UserworkexperienceListBean> data,boolean isShowEdit ) {
        super(R.layout.item_work_experience_list, data);
        this.mIsShowEdit=isShowEdit;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserworkexperienceListBean item) {

        // Builds the label as 岗, six spaces, then 位：, so the two characters are spread apart.
        StringBuilder stringBuffer = new StringBuilder("岗");
        stringBuffer.append("  ");
        stringBuffer.append("    ");
        stringBuffer.append("位：");
        helper.setText(R.id.tvProjectName, item.getProjectName())
                .setText(R.id.tvWorkName, item.getJob())
                .setText(R.id.text1, stringBuffer)
                .setText(R.id.tvProjectDes, item.getDutyIntroduce())
                .setText(R.id.tvTime, item.getStartTime().replace("-", ".") + " - " + item.getEndTime().replace("-", "."))
                .setVisible(R.id.line, (getData().size() - 1 != helper.getAdapterPosition()))
                .setVisible(R.id.ivEditName, mIsShowEdit)
        .addOnClickListener(R.id.ivEditName);

    }
}
