/*
 * Lists graduated entries with avatar, level badge, name, a fixed status label and an upload
 * button driven by IsUpLoadGraduatePic. Clicks on the button, the avatar and the detail view are
 * reported as child clicks to the listener set on the adapter.
 */
package com.zenmevio.rencaitianti.adapter.me;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.button.MaterialButton;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.me.TeacherPageList;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.views.LevelView;

import java.util.List;

public class MeGraduatedAdapter extends BaseQuickAdapter<TeacherPageList, BaseViewHolder> {
    public MeGraduatedAdapter(List<TeacherPageList> list) {
        super(R.layout.item_me_graduated_list, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TeacherPageList item) {
        GlideUtil.displayEspImage(item.HeadUrl, holder.getView(R.id.ivAvatar), R.mipmap.icon_head);
        LevelView levelView = holder.getView(R.id.levelView);
        levelView.setLevelName(item.LevelName);
        levelView.setLevelId(item.LevelId);
        // The first setText is overwritten by the next one. When IsUpLoadGraduatePic is true, the
        // button reads 已上传, is disabled, and uses BBBBBB for text and stroke. When false, it reads
        // 上传照片, stays enabled, and uses 458CFF.
        holder.setText(R.id.btnStatus, "上传照片")
                .setText(R.id.btnStatus, item.IsUpLoadGraduatePic ? "已上传" : "上传照片")
                .setEnabled(R.id.btnStatus, !item.IsUpLoadGraduatePic)
                .setTextColor(R.id.btnStatus, ContextCompat.getColor(mContext, item.IsUpLoadGraduatePic ? R.color.color_BBBBBB : R.color.color_458CFF))
                .setText(R.id.tvStatus, R.string.master)
                .addOnClickListener(R.id.btnStatus, R.id.ivAvatar, R.id.tvDetail)
                .setText(R.id.tvRealName, item.RealName);
        MaterialButton view = holder.getView(R.id.btnStatus);
        // The stroke is set on the MaterialButton directly, outside the helper chain, and takes
        // the same color as the text.
        view.setStrokeColorResource(item.IsUpLoadGraduatePic ? R.color.color_BBBBBB : R.color.color_458CFF);
    }
}
