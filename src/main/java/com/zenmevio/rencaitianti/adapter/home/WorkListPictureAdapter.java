/*
 * Shows at most three thumbnails from a list of picture URLs. When there are more than three
 * pictures, the third thumbnail carries a "+ n" count of the pictures left over. Tapping a
 * thumbnail opens the shared Transferee viewer, configured through the TransferConfig passed in,
 * starting at the tapped picture.
 */
package com.zenmevio.rencaitianti.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.utils.GlideUtil;

import java.util.List;

public class WorkListPictureAdapter extends RecyclerView.Adapter<WorkListPictureAdapter.MyHolder> {

    private Context mContext;
    private List<String> picUrl;
    private TransferConfig config;

    public WorkListPictureAdapter(Context context, List<String> picUrl, TransferConfig config) {
        this.mContext = context;
        this.picUrl = picUrl;
        this.config = config;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the adapter's stored context instead of the parent's context, without
        // attaching to viewGroup.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pic_multi, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, int i) {
        GlideUtil.displayEspImage(picUrl.get(i), myHolder.iv);
        // Only the third thumbnail shows how many more pictures are hidden
        myHolder.tvPicNum.setVisibility(picUrl.size() > 3 && i == 2 ? 0 : 8);
        // The text is set on every holder but is visible only where the line above allows it. With
        // 5 URLs, position 2 shows "+ 2"; with 3 or fewer URLs, the negative or zero count stays
        // hidden.
        myHolder.tvPicNum.setText(String.format("+ %d", picUrl.size() - 3));
        myHolder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Transferee transferee = Transferee.getDefault(v.getContext());
                // config is one object shared by all thumbnails, so the start index is written
                // just before apply on each tap. Position i can only be 0 to 2 here, because
                // getItemCount caps the items.
                config.setNowThumbnailIndex(i);

                transferee.apply(config).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 items; otherwise the count is capped at 3, so 7 URLs give 3 items
        // and 2 URLs give 2.
        int i;
        if (picUrl == null) {
            i = 0;
        } else {
            i = picUrl.size() > 3 ? 3 : picUrl.size();
        }
        return i;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private ImageView iv;
        private TextView tvPicNum;

        public MyHolder(View view) {
            super(view);
            iv = (ImageView) view.findViewById(R.id.iv);
            tvPicNum = (TextView) view.findViewById(R.id.tvPicNum);
        }
    }

}
