/*
 * Shows a list of image URLs as thumbnails and opens a full-screen viewer on tap. Each bind loads
 * its URL with a default placeholder. The click handler then points the shared TransferConfig at
 * the tapped index and hands it to a Transferee built from the view's context.
 */
package com.zenmevio.rencaitianti.adapter.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.post.PostGrooveListBean;
import com.zenmevio.rencaitianti.utils.GlideUtil;

import java.util.List;

public class CertificatePicAdapter extends RecyclerView.Adapter {

    /**
     * One image URL per row; getItemCount reads its size directly, so it must be non-null.
     */
    List<String> list;
    Context context;
    int fatherPosition;
    List<PostGrooveListBean> fatherList;

    protected TransferConfig config; //传入的数据源
    protected Transferee transferee;
    /**
     * The longer constructor also stores the parent row index and parent list; the shorter one
     * leaves them at 0 and null.
     */
    public CertificatePicAdapter(List<String> list, Context context,int fatherPosition,List<PostGrooveListBean> fatherList,TransferConfig config) {
        this.list = list;
        this.context = context;
        this.fatherPosition = fatherPosition;
        this.fatherList = fatherList;
        this.config = config;
    }
    public CertificatePicAdapter(List<String> list, Context context,TransferConfig config) {
        this.list = list;
        this.context = context;
        this.config = config;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.item_certificate_pic, parent, false);
        RecyclerView.ViewHolder holder = new MyHolder(contentView);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder){
            String s = list.get(position);
            MyHolder myHolder = (MyHolder) holder;
            GlideUtil.displayEspImage(s,myHolder.iv, R.mipmap.icon_default_200x200);
            // Stores the position under the view's own id as the tag key.
            myHolder.iv.setTag(myHolder.iv.getId(), position);
            myHolder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // setNowThumbnailIndex must run before apply so the viewer opens on the tapped
                    // image. Because config is shared by all rows, each tap overwrites the index
                    // left by the previous one.
                    transferee = Transferee.getDefault(view.getContext());
                    config.setNowThumbnailIndex(position);
                    transferee.apply(config).show();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{

        ImageView iv;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
        }
    }
}
