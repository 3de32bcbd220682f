/*
 * Shows groups of RankImageBean, each row a time label above a nested RecyclerView of that group's
 * GraduatePicPageBean images. Every bind builds a fresh RankImageChildAdapter and registers this
 * outer adapter as its item-child click listener. A tap on a child image then comes back here and
 * is forwarded to the OnImageClickListener set by the caller, together with the child's position,
 * the tapped view and that child adapter's whole list.
 */
package com.zenmevio.rencaitianti.adapter.student;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.student.GraduatePicPageBean;
import com.zenmevio.rencaitianti.bean.student.RankImageBean;

import java.util.ArrayList;
import java.util.List;

public class RankImageAdapter extends BaseQuickAdapter<RankImageBean, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {
    private Context context;
    private OnImageClickListener onImageClickListener;

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public RankImageAdapter(Context context, List<RankImageBean> data) {
        super(R.layout.item_rank_image, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankImageBean item) {
        helper.setText(R.id.tvTime, item.time);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new child adapter is created on each bind, so a recycled row shows only the current
        // item's images.
        RankImageChildAdapter adapter = new RankImageChildAdapter(context, item.graduatePicPageBeans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // getData() is cast to ArrayList, so each graduatePicPageBeans list handed to a child
        // adapter must be an ArrayList or this cast throws ClassCastException.
        ArrayList<GraduatePicPageBean> datas = (ArrayList<GraduatePicPageBean>) adapter.getData();
        // Until setOnImageClickListener is called, image taps are dropped.
        if (onImageClickListener != null) {
            onImageClickListener.OnImageClick(position, view, datas);
        }
    }

    /**
     * position is the index inside the tapped group's own image list, not across all groups.
     */
    public interface OnImageClickListener {
        void OnImageClick(int position, View view, ArrayList<GraduatePicPageBean> mDatas);
    }
}
