/*
 * Shows home-page groove posts in a RecyclerView, using one of three row layouts chosen by how
 * many files a post carries: none, one or two, or three or more. getItemViewType picks the type,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills in the author
 * avatar, nickname, like and comment counts and text. It then adds either the first image or a
 * three-column grid of at most three pictures through the nested PicAdapter. Tapping a row opens
 * BanzhuanDetailsActivity with the post's grooveId as a string extra.
 */
package com.zenmevio.rencaitianti.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.home.HomePageBean;
import com.zenmevio.rencaitianti.ui.FaBu.BanzhuanDetailsActivity;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.views.ShapedImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeBANAdapter extends RecyclerView.Adapter{

    private Context mContext;
    /**
     * This is the caller's list, used directly rather than copied. Entries may be null, and
     * getItemViewType routes null entries to the no-picture layout.
     */
    private List<HomePageBean.GrooveBean> mData;

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder. Their values
     * 0, 1 and 2 equal the raw type computed there, so that switch returns the type unchanged.
     */
    private final int NONE_PIC = 0;
    private final int ONE_PIC = 1;
    private final int MORE_PIC = 2;

    public HomeBANAdapter(Context context, List<HomePageBean.GrooveBean> list) {
        mContext = context;
        mData = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // Each view type maps to its own layout and holder class, and onBindViewHolder tells the
        // holders apart with instanceof.
        switch (viewType) {
            case NONE_PIC:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_ban_none_pic, null);
                return new NonePictureViewHolder(view);
            case ONE_PIC:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_ban_one_pic, null);
                return new OnePictureViewHolder(view);
            case MORE_PIC:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_ban_more_pic, null);
                return new MorePictureViewHolder(view);
        }
        // Reached only for a viewType outside 0 to 2, which getItemViewType never returns; such a
        // row gets the no-picture layout.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_ban_none_pic, null);
        return new NonePictureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // A null entry can only reach the no-picture holder, since getItemViewType gives it
        // NONE_PIC. That is why only the first branch checks data for null.
        HomePageBean.GrooveBean data = mData.get(position);
        if (holder instanceof NonePictureViewHolder && data != null) {
            String avatarUrl = data.getUserInfo().getHeadUrl();
            GlideUtil.displayEspImage(avatarUrl, ((NonePictureViewHolder) holder).ivHead, R.mipmap.icon_head);
            ((NonePictureViewHolder) holder).tvName.setText(data.getUserInfo().getNickName());
            ((NonePictureViewHolder) holder).tvPrise.setText(data.getLikeNum() + " 点赞");
            ((NonePictureViewHolder) holder).tvComment.setText(data.getCommentNum() + " 评论");
            ((NonePictureViewHolder) holder).tvContent.setText(data.getTxtContent());
        }
        if (holder instanceof OnePictureViewHolder) {
            String avatarUrl = data.getUserInfo().getHeadUrl();
            GlideUtil.displayEspImage(avatarUrl, ((OnePictureViewHolder) holder).ivHead, R.mipmap.icon_head);
            ((OnePictureViewHolder) holder).tvName.setText(data.getUserInfo().getNickName());
            ((OnePictureViewHolder) holder).tvPrise.setText(data.getLikeNum() + " 点赞");
            ((OnePictureViewHolder) holder).tvComment.setText(data.getCommentNum() + " 评论");
            ((OnePictureViewHolder) holder).tvContent.setText(data.getTxtContent());
            // Only the first file is shown. A post with one or two files lands here, so with two
            // files the second is not displayed.
            GlideUtil.displayEspImage(data.getFilelist().get(0), ((OnePictureViewHolder) holder).image);
        }
        if (holder instanceof MorePictureViewHolder) {
            String avatarUrl = data.getUserInfo().getHeadUrl();
            GlideUtil.displayEspImage(avatarUrl, ((MorePictureViewHolder) holder).ivHead, R.mipmap.icon_head);
            ((MorePictureViewHolder) holder).tvName.setText(data.getUserInfo().getNickName());
            ((MorePictureViewHolder) holder).tvPrise.setText(data.getLikeNum() + " 点赞");
            ((MorePictureViewHolder) holder).tvComment.setText(data.getCommentNum() + " 评论");
            ((MorePictureViewHolder) holder).tvContent.setText(data.getTxtContent());
            // Copies at most the first three file URLs. For example, a post with 5 files yields a
            // picUrls list of 3, which fills one row of the three-column grid below.
            List<String> picUrls = new ArrayList<>();
            for (int i = 0; i < data.getFilelist().size(); i++) {
                if (i < 3) picUrls.add(data.getFilelist().get(i));
            }
            // A new PicAdapter and GridLayoutManager are set on every bind, replacing whatever the
            // recycled holder's inner list showed before.
            PicAdapter picAdapter = new PicAdapter(mContext, picUrls);
            ((MorePictureViewHolder) holder).recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            ((MorePictureViewHolder) holder).recyclerView.setAdapter(picAdapter);
        }
        // The listener is set again on each bind so a recycled row opens the post now bound to it;
        // it reads mData at the position captured here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BanzhuanDetailsActivity.class);
                // A null entry still opens the details screen, only without a grooveId extra. The
                // id is turned into a String by concatenation.
                if (mData.get(position) != null) {
                    intent.putExtra("grooveId", mData.get(position).getGrooveId()+"");
                }
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        // Counts files, treating a null entry or a null file list as zero. For example, 0 files
        // gives type 0, 1 or 2 files give type 1, and 3 or more give type 2.
        int num = mData.get(position) == null || mData.get(position).getFilelist() == null ? 0 : mData.get(position).getFilelist().size();
        if (num >= 3) {
            type = 2;
        } else if (num >= 1) {
            type = 1;
        }
        switch (type) {
            case NONE_PIC:
                return NONE_PIC;
            case ONE_PIC:
                return ONE_PIC;
            case MORE_PIC:
                return MORE_PIC;
        }
        return NONE_PIC;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty one with no rows.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Holder for posts with no files: avatar, nickname, text and the like and comment counters,
     * all looked up once when the holder is created.
     */
    public class NonePictureViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private ShapedImageView ivHead;
        private TextView tvContent;
        private TextView tvComment;
        private TextView tvPrise;

        public NonePictureViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            ivHead = itemView.findViewById(R.id.ivHead);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvComment = itemView.findViewById(R.id.tvComment);
            tvPrise = itemView.findViewById(R.id.tvPrise);
        }
    }

    /**
     * Has the same views as the no-picture holder plus one ImageView for the first file.
     */
    public class OnePictureViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private ShapedImageView ivHead;
        private TextView tvContent;
        private TextView tvComment;
        private TextView tvPrise;
        private ImageView image;

        public OnePictureViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            ivHead = itemView.findViewById(R.id.ivHead);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvComment = itemView.findViewById(R.id.tvComment);
            tvPrise = itemView.findViewById(R.id.tvPrise);
            image = itemView.findViewById(R.id.image);
        }
    }

    /**
     * Has the same views as the no-picture holder plus a nested RecyclerView that receives the
     * PicAdapter grid.
     */
    public class MorePictureViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private ShapedImageView ivHead;
        private TextView tvContent;
        private TextView tvComment;
        private TextView tvPrise;
        private RecyclerView recyclerView;

        public MorePictureViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            ivHead = itemView.findViewById(R.id.ivHead);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvComment = itemView.findViewById(R.id.tvComment);
            tvPrise = itemView.findViewById(R.id.tvPrise);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }

    /**
     * Inner adapter for the picture grid. It binds one image per URL from the list built in
     * onBindViewHolder, which holds at most three.
     */
    public class PicAdapter extends RecyclerView.Adapter<PicAdapter.PicAdapterViewHolder> {
        private Context context;
        private List<String> data;

        public PicAdapter(Context context, List<String> data) {
            this.context = context;
            this.data = data;
        }

        @NonNull
        @Override
        public PicAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_qa_image, null);
            return new PicAdapterViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final PicAdapterViewHolder holder, int position) {
            // Loads the URL at this position into the cell's image view through GlideUtil.
            GlideUtil.displayEspImage(data.get(position), holder.image);
        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.size();
        }

        /**
         * Extends the quick-adapter library's BaseViewHolder, but uses it only to hold the image
         * view found at creation.
         */
        public class PicAdapterViewHolder extends BaseViewHolder {
            private ImageView image;

            public PicAdapterViewHolder(View view) {
                super(view);
                image = view.findViewById(R.id.image);
            }
        }
    }
}
