/*
 * Shows a list of image URLs, loading each one through GlideUtil.displayEspImage into the
 * ImageView of an item_pic_multi row.
 */
package com.zenmevio.rencaitianti.adapter.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.utils.GlideUtil;

import java.util.List;

public class PointBillCertificateAdapter extends RecyclerView.Adapter<PointBillCertificateAdapter.MyViewHolder> {

    /**
     * Kept by reference; changes to the list only appear after the adapter is notified.
     */
    private List<String> mData;

    public PointBillCertificateAdapter(List<String> mData) {
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the layout parameters on the XML root are not applied
        // against the RecyclerView.
        View item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pic_multi, null);
        return new MyViewHolder(item);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        GlideUtil.displayEspImage(mData.get(i),myViewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never called on it.
        return mData==null?0:mData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.iv);
        }
    }
}
