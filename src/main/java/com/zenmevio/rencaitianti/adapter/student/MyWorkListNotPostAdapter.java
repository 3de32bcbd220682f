/*
 * Binds each MyWorkListBean to an item_my_work_list_not_post row and styles btnWriteWork from the
 * item's own StatusId. Values 0 and 1 give an enabled button on the 458CFF background. Value 2
 * gives a disabled button on the transport colour with 458CFF text. btnEdit is visible only for
 * StatusId 1. Taps on the write button, avatar, root view and edit button are registered with
 * addOnClickListener, so they reach whatever item-child listener the hosting screen sets.
 */
package com.zenmevio.rencaitianti.adapter.student;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.button.MaterialButton;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.student.MyWorkListBean;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.views.LevelView;

import android.content.res.ColorStateList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class MyWorkListNotPostAdapter extends BaseQuickAdapter<MyWorkListBean, BaseViewHolder> {
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");

    public MyWorkListNotPostAdapter(List<MyWorkListBean> data) {
        super(R.layout.item_my_work_list_not_post, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWorkListBean item) {
        GlideUtil.displayEspImage(item.HeadUrl,helper.getView(R.id.ivAvatar),R.mipmap.icon_head);
        MaterialButton button = helper.getView(R.id.btnWriteWork);
        int statusId = item.StatusId;
        helper.setVisible(R.id.btnEdit, statusId == 1);
        // The button's text colours are saved in its own tag, keyed by R.id.btnWriteWork, only on
        // the first bind of that view. Without the null check, a view recycled from a case-2 row
        // would save the blue text colour as the colour to restore.
        if (button.getTag(R.id.btnWriteWork) == null) {
            button.setTag(R.id.btnWriteWork, button.getTextColors());
        }
        // Only 0, 1 and 2 are handled. Any other StatusId leaves the button as the recycled row
        // last set it. Case 2 also changes the text colour, and cases 0 and 1 restore the original.
        switch (statusId) {
            //点击写作业
            case 0:
                button.setEnabled(true);
                button.setText("写作业");
                button.setBackgroundColor(mContext.getResources().getColor(R.color.color_458CFF));
                button.setTextColor((ColorStateList) button.getTag(R.id.btnWriteWork));
                break;
            //点击撤回
            case 1:
                button.setEnabled(true);
                button.setText("撤回");
                button.setBackgroundColor(mContext.getResources().getColor(R.color.color_458CFF));
                button.setTextColor((ColorStateList) button.getTag(R.id.btnWriteWork));
                break;
            //已批阅
            case 2:
                button.setEnabled(false);
                button.setText("已批阅");
                button.setBackgroundColor(mContext.getResources().getColor(R.color.transport));
                button.setTextColor(mContext.getResources().getColor(R.color.color_458CFF));
                break;
        }
        try {
            // addOnClickListener and the name and title setters run before AddTime is parsed. A
            // parse failure therefore leaves the click registrations and those texts in place, and
            // only tvTime keeps the recycled row's text.
            helper.addOnClickListener(R.id.btnWriteWork,R.id.ivAvatar,R.id.rootView,R.id.btnEdit)
                    .setText(R.id.tvRealName, item.RealName)
                    .setText(R.id.tvTitle, item.TeacherJobTitle)
                    .setText(R.id.tvTime, String.format("布置时间：%s", sdf.format(simpleDateFormat.parse(item.AddTime))));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        LevelView levelView=helper.getView(R.id.levelView);
        levelView.setLevelId(item.LevelId);
        levelView.setLevelName(item.LevelName);
    }
}
