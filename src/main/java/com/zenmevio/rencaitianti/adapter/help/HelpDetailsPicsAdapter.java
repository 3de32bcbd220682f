/*
 * Shows image URLs as thumbnails. Tapping one opens a Transferee full-screen viewer starting at
 * that image, driven by the TransferConfig handed in by the caller.
 */
package com.zenmevio.rencaitianti.adapter.help;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.utils.GlideUtil;

import java.util.List;

public class HelpDetailsPicsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The config is owned by the caller, which sets its source image list and bound view. This
     * adapter only changes the starting index on each tap.
     */
    protected TransferConfig config;
    private Transferee transferee;

    public HelpDetailsPicsAdapter(@Nullable List<String> data, TransferConfig config) {
        super(R.layout.item_help_details_pics, data);
        this.config = config;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideUtil.displayEspImage(item, (ImageView) helper.getView(R.id.iv));

        helper.getView(R.id.iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A Transferee is fetched from the tapped view's context on every tap and replaces
                // the one held in the field.
                transferee = Transferee.getDefault(v.getContext());

                // The layout position is used as an index into the config's image list, so that
                // list must be in the same order as this adapter's data.
                config.setNowThumbnailIndex(helper.getLayoutPosition());

                transferee.apply(config).show();
            }
        });
    }
}
