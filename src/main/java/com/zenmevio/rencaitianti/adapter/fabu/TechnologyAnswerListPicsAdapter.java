/*
 * Shows a strip of picture thumbnails, one per file string, and opens a full-screen image viewer
 * on the tapped picture. The caller supplies a TransferConfig already bound to this strip's
 * RecyclerView; each tap sets the config's current index and shows it through Transferee.
 */
package com.zenmevio.rencaitianti.adapter.fabu;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.utils.GlideUtil;

import java.util.List;

public class TechnologyAnswerListPicsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Obtained afresh on each tap from the tapped view's context, and left null until the first
     * tap.
     */
    private Transferee transferee;
    protected TransferConfig config;

    public TechnologyAnswerListPicsAdapter(List<String> data, TransferConfig config) {
        super(R.layout.item_tech_answer_list_pic, data);
        this.config = config;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        GlideUtil.displayEspImage(item, (ImageView) helper.getView(R.id.iv));

        helper.getView(R.id.iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                transferee = Transferee.getDefault(view.getContext());
                // The layout position is used directly as the viewer index because this strip has
                // no leading row; tapping the third thumbnail opens index 2 of the config's source
                // list.
                config.setNowThumbnailIndex(helper.getLayoutPosition());
                transferee.apply(config).show();
            }
        });
    }
}
