/*
 * Binds monthly ranking rows that pair a student with a teacher, each with avatar, name and level
 * icon, plus a message count, total points and a rank marker. The student part and the teacher
 * part are each filled only when their info is non-null. The message count and the row root send
 * clicks to the adapter's child-click listener.
 */
package com.zenmevio.rencaitianti.adapter.teacher;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.button.MaterialButton;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.bean.teacher_student.MonthRankPageBean;
import com.zenmevio.rencaitianti.utils.GlideUtil;

import java.util.List;

public class MonthRankAdapter extends BaseQuickAdapter<MonthRankPageBean, BaseViewHolder> {
    /**
     * Needed to load the level drawables through its resources.
     */
    private Context context;

    public MonthRankAdapter(Context context, List<MonthRankPageBean> list) {
        super(R.layout.item_rank_month, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MonthRankPageBean item) {
        if (item.StudentUserInfo != null){
            GlideUtil.displayEspImage(item.StudentUserInfo.HeadUrl, (ImageView) helper.getView(R.id.ivAvatarS), R.mipmap.icon_head);
            helper.setText(R.id.btnSRealName, item.StudentUserInfo.RealName);
        }
        if (item.TeacherUserInfo != null){
            GlideUtil.displayEspImage(item.TeacherUserInfo.HeadUrl, (ImageView) helper.getView(R.id.ivAvatarT), R.mipmap.icon_head);
            helper.setText(R.id.btnTRealName, item.TeacherUserInfo.RealName);
        }

        // The first three adapter positions show a medal image and hide the number, and later rows
        // show RowIndex as text. The medal itself comes from RowIndex, not from the position: 1
        // and 2 each have their own icon and any other value gets the third. So position 2 with
        // RowIndex 3 shows icon_jijun.
        helper.setText(R.id.tvComment, String.valueOf(item.MsgNum))
                .setText(R.id.tvTotalPoint, item.RankTotal)
                .addOnClickListener(R.id.rootView, R.id.tvComment)
                .setVisible(R.id.ivPaihang, helper.getAdapterPosition() < 3)
                .setVisible(R.id.tvNumber, helper.getAdapterPosition() >= 3)
                .setImageResource(R.id.ivPaihang, item.RowIndex == 1 ? R.drawable.icon_guanjun :
                        item.RowIndex == 2 ? R.drawable.icon_yajun : R.drawable.icon_jijun)
                .setText(R.id.tvNumber, String.valueOf(item.RowIndex));
        // The level icon goes on the same MaterialButton that holds the name, using the resource
        // UserManager.getLevelRes picks for the LevelId.
        if (item.TeacherUserInfo != null) {
            ((MaterialButton) helper.getView(R.id.btnTRealName)).setIcon(context.getResources().getDrawable(UserManager.getLevelRes(item.TeacherUserInfo.LevelId)));
        }
        if (item.StudentUserInfo != null) {
            ((MaterialButton) helper.getView(R.id.btnSRealName)).setIcon(context.getResources().getDrawable(UserManager.getLevelRes(item.StudentUserInfo.LevelId)));
        }
    }
}
