/*
 * Fills each item_image_list cell by loading a GraduatePicPageBean's ImageUrl into fiv and
 * registering fiv for item-child clicks. RankImageAdapter relies on that registration for its
 * image taps.
 */
package com.zenmevio.rencaitianti.adapter.student;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.student.GraduatePicPageBean;
import com.zenmevio.rencaitianti.utils.GlideUtil;

import java.util.List;

public class RankImageChildAdapter extends BaseQuickAdapter<GraduatePicPageBean, BaseViewHolder> {
    private Context context;

    public RankImageChildAdapter(Context context, List<GraduatePicPageBean> data) {
        super(R.layout.item_image_list, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder holder, GraduatePicPageBean item) {
        GlideUtil.displayEspImage(item.ImageUrl, holder.getView(R.id.fiv));
        // Registering fiv routes its taps to the adapter's OnItemChildClickListener instead of the
        // whole-item click listener.
        holder.addOnClickListener(R.id.fiv);
    }
}
