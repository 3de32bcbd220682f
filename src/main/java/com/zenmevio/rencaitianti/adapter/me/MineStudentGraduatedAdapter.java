/*
 * Binds each graduated apprentice to the item_me_graduated_list layout, showing avatar, level
 * badge and name. It registers detail, status-button and avatar clicks for the host to handle
 * through the base adapter's child-click callback.
 */
package com.zenmevio.rencaitianti.adapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.me.StudentPageListBean;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.views.LevelView;

import java.util.List;

public class MineStudentGraduatedAdapter extends BaseQuickAdapter<StudentPageListBean, BaseViewHolder> {

    public MineStudentGraduatedAdapter(List<StudentPageListBean> dataList) {
        super(R.layout.item_me_graduated_list, dataList);
    }

    @Override
    protected void convert(BaseViewHolder holder, StudentPageListBean item) {

        GlideUtil.displayEspImage(item.HeadUrl, holder.getView(R.id.ivAvatar), R.mipmap.icon_head);

        LevelView levelView = holder.getView(R.id.levelView);

        levelView.setLevelName(item.LevelName);
        levelView.setLevelId(item.LevelId);

        // IsUpLoadGraduatePic drives the status button. When true it reads "view photo" and stays
        // clickable. When false it reads "photo pending upload" and is disabled, so a
        // status-button click reaches the host only when a photo exists.
        holder
                .addOnClickListener(R.id.tvDetail)
                .addOnClickListener(R.id.btnStatus)
                .addOnClickListener(R.id.ivAvatar)
                .setText(R.id.tvStatus, "徒弟")
                .setText(R.id.btnStatus, item.IsUpLoadGraduatePic ? "查看照片" : "待上传照片")
                .setEnabled(R.id.btnStatus, item.IsUpLoadGraduatePic)
                .setText(R.id.tvRealName, item.RealName);
    }
}
