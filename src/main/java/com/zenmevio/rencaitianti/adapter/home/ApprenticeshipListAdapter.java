/*
 * Binds each apprenticeship entry into an item_apprenticeship row showing the name, level text,
 * avatar and level icon, plus a button whose taps go to the adapter's child-click listener. The
 * button is disabled and gray when the entry refuses applications, and enabled and blue otherwise.
 */
package com.zenmevio.rencaitianti.adapter.home;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.button.MaterialButton;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.bean.home.ApprenticeshipListBean;
import com.zenmevio.rencaitianti.utils.GlideUtil;

import java.util.List;

public class ApprenticeshipListAdapter extends BaseQuickAdapter<ApprenticeshipListBean, BaseViewHolder> {

    public ApprenticeshipListAdapter(List<ApprenticeshipListBean> data) {
        super(R.layout.item_apprenticeship, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprenticeshipListBean item) {
        helper.setText(R.id.tvName, item.RealName)
                .setText(R.id.tvLevelName, item.LevelName)
                .addOnClickListener(R.id.btnApprenticeship);
        MaterialButton btnApprenticeship = helper.getView(R.id.btnApprenticeship);
        // Both the enabled state and the color are set on every bind because rows are recycled; a
        // row reused from a refusing entry has to be re-enabled and turned blue again here.
        btnApprenticeship.setEnabled(!item.IsRefuseApply);
        btnApprenticeship.setBackgroundColor(ContextCompat.getColor(helper.itemView.getContext(), item.IsRefuseApply ? R.color.color_gray_d9d9d9 : R.color.color_458CFF));
        GlideUtil.displayEspImage(item.HeadUrl, helper.getView(R.id.ivAvatar), R.mipmap.icon_head);
        TextView dialogLevelName = helper.getView(R.id.tvLevelName);
        ImageView dialogLevel = helper.getView(R.id.ivLevel);
        // Runs after the setText above, so any text that UserManager writes into tvLevelName for
        // this LevelId is what the row finally shows.
        UserManager.setUserLevel(helper.itemView.getContext(), item.LevelId, dialogLevel, dialogLevelName);
    }
}
