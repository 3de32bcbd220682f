/*
 * Shows dynamic message rows with several layouts keyed by item type, and turns a tap on a row
 * into navigation to the matching screen. convert fills content, title and a formatted time from a
 * DynamicMsgListBean. It then attaches a click listener that switches on the item type. Rows of
 * the master-student type go through toTeacherStudent, which switches again on
 * businessTypeModelId. One of those codes is handed back to whichever screen registered an
 * OnDynamicItemClickListener instead of starting an activity here.
 */
package com.zenmevio.rencaitianti.adapter.message;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.message.DynamicMsgListBean;
import com.zenmevio.rencaitianti.bean.message.MessageItem;
import com.zenmevio.rencaitianti.bean.student.TeachersHomeWork;
import com.zenmevio.rencaitianti.ui.help.HelpHomeCenterDetailsActivity;
import com.zenmevio.rencaitianti.ui.home.WorkDetailActivity;
import com.zenmevio.rencaitianti.ui.message.BaiShiMessageDetailsActivity;
import com.zenmevio.rencaitianti.ui.mine.MineApplyPageListActivity;
import com.zenmevio.rencaitianti.ui.mine.PointBillDetailActivity;
import com.zenmevio.rencaitianti.ui.skill.SkillDetailActivity;
import com.zenmevio.rencaitianti.ui.student.MyWorkPostAndUnPostActivity;
import com.zenmevio.rencaitianti.ui.student.TeacherHomeWorkPostDetailActivity;
import com.zenmevio.rencaitianti.ui.teacher.TeacherStudentDetailActivity;
import com.zenmevio.rencaitianti.utils.CommonUtils;

import java.util.List;

/**
 * Describe: 动态消息
 */
public class DynamicMsgListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Item type codes. Each one registered with addItemType picks the row layout, and the click
     * switch uses the same codes to choose a target.
     */
    public static final int TYPE_RANK = 2;
    public static final int TYPE_ANSWER = 4;//回答
    public static final int TYPE_SCORE = 7;//积分

    public static final int TYPE_HELP = 9;
    public static final int TYPE_SHI = 10;//拜师模块
    public static final int TYPE_SKILL = 11;//技能模块

    private OnDynamicItemClickListener onDynamicItemClickListener;

    public interface OnDynamicItemClickListener {
        void onTeacherMessageClick(int position, MessageItem messageItem);
    }

    public DynamicMsgListAdapter(List<MultiItemEntity> list) {
        super(list);
        addItemType(TYPE_RANK, R.layout.item_message_rank);
        addItemType(TYPE_ANSWER, R.layout.item_message_answer);
        addItemType(TYPE_SCORE, R.layout.item_message_score);
        // TYPE_HELP, TYPE_SHI and TYPE_SKILL share one layout and differ only in where a click
        // leads.
        addItemType(TYPE_HELP, R.layout.item_message_shitu);
        addItemType(TYPE_SHI, R.layout.item_message_shitu);
        addItemType(TYPE_SKILL, R.layout.item_message_shitu);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        // Captured as final so the click listener uses the position the row had when it was bound.
        final int position = helper.getAdapterPosition();

        // Every item is cast to MessageItem, so an entry of any other MultiItemEntity class throws
        // ClassCastException here.
        MessageItem messageItem = (MessageItem) item;
        List<DynamicMsgListBean> list = messageItem.getData();
        // The bean comes from the item's own data list at the adapter position. That list must
        // hold at least position + 1 entries, or get throws IndexOutOfBoundsException.
        final String foreignKeyId = list.get(position).getForeignKeyId();

        helper.setText(R.id.tv_content, list.get(position).getMsgContent())
                .setText(R.id.tv_title, list.get(position).getJpushTitle())
                .setText(R.id.tv_time, CommonUtils.getStandardDate(mContext, list.get(position).getPostTime()));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TYPE_RANK and TYPE_ANSWER rows accept the tap but open nothing. The score type
                // passes foreignKeyId as "integralSn", and the help type passes it as "id".
                switch (item.getItemType()) {
                    case TYPE_RANK:
                        break;
                    case TYPE_ANSWER:
                        break;
                    case TYPE_SCORE:
                        Intent intent = new Intent(mContext, PointBillDetailActivity.class);
                        intent.putExtra("integralSn", foreignKeyId);
                        mContext.startActivity(intent);
                        break;
                    case TYPE_HELP:
                        mContext.startActivity(new Intent(mContext, HelpHomeCenterDetailsActivity.class).putExtra("id", foreignKeyId));
                        break;
                    case TYPE_SHI:
                        toTeacherStudent(messageItem, position);
                        break;
                    case TYPE_SKILL:
                        SkillDetailActivity.startActivity(mContext, foreignKeyId);
                        break;
                }
            }
        });
    }

    /**
     * 拜师消息点击
     */
    private void toTeacherStudent(MessageItem messageItem, int position) {
        // Reads the same bean that convert used for this position. Codes 100 to 102 and 1006 open
        // the work detail with foreignKeyTypeId, while 1001, 1005 and 1007 pass foreignKeyId.
        final String foreignKeyId = messageItem.getData().get(position).getForeignKeyId();
        final String foreignKeyTypeId = messageItem.getData().get(position).getForeignKeyTypeId();
        int businessTypeModelId = messageItem.getData().get(position).getBusinessTypeModelId();
        // Codes not listed here match no case, and the tap does nothing.
        switch (businessTypeModelId) {
            case 100:
            case 101:
            case 102:
                WorkDetailActivity.startActivity(mContext, foreignKeyTypeId, true, 0);
                break;
            case 1001:
                BaiShiMessageDetailsActivity.startActivity(mContext, foreignKeyId);
                break;
            case 1002:
                MineApplyPageListActivity.startActivity(mContext);
                break;
            case 1003:
                // Without a registered listener a 1003 tap is ignored.
                if (null != onDynamicItemClickListener) {
                    onDynamicItemClickListener.onTeacherMessageClick(position, messageItem);
                }
                break;
            case 1004:
                MyWorkPostAndUnPostActivity.startActivity(mContext, 1);
                break;
            case 1005:
                // Only Id is filled in before the object is handed to the detail screen.
                TeachersHomeWork teachersHomeWork = new TeachersHomeWork();
                teachersHomeWork.Id = foreignKeyId;
                TeacherHomeWorkPostDetailActivity.startActivity(mContext, teachersHomeWork);
                break;
            case 1006:
                WorkDetailActivity.startActivity(mContext, foreignKeyTypeId, true, 0);//作业详情页
                break;
            case 1007:
                TeacherStudentDetailActivity.startActivity(mContext, foreignKeyId);//跳转徒弟详情页
                break;
        }
    }

    /**
     * The field is read at click time, so the listener can be set or replaced after rows are
     * bound.
     */
    public void setOnDynamicItemClickListener(OnDynamicItemClickListener onDynamicItemClickListener) {
        this.onDynamicItemClickListener = onDynamicItemClickListener;
    }
}
