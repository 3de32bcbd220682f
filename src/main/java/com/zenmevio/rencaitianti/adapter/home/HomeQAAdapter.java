/*
 * Shows home-page technology questions in a RecyclerView, picking one of three row layouts by the
 * number of attached files: none, one or two, or three or more. getItemViewType decides the type,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills in the title, follow
 * count, answer count and body text. It then adds either the first image or a three-column grid of
 * up to three pictures through the nested PicAdapter. A row tap opens TechAnswerDetailsActivity
 * with the question's technologyId as a string extra.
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
import com.zenmevio.rencaitianti.ui.FaBu.TechAnswerDetailsActivity;
import com.zenmevio.rencaitianti.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeQAAdapter extends RecyclerView.Adapter{

    private Context mContext;
    /**
     * This is the caller's list, used directly. Null entries are allowed and always get the
     * no-picture layout.
     */
    private List<HomePageBean.TechnologysBean> mData;

    /**
     * Type codes 0, 1 and 2, matching the raw value that getItemViewType computes, so its switch
     * passes that value straight through.
     */
    private final int NONE_PIC = 0;
    private final int ONE_PIC = 1;
    private final int MORE_PIC = 2;

    public HomeQAAdapter(Context context, List<HomePageBean.TechnologysBean> list) {
        mContext = context;
        mData = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case NONE_PIC:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_none_pic, null);
                return new NonePictureViewHolder(view);
            case ONE_PIC:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_one_pic, null);
                return new OnePictureViewHolder(view);
            case MORE_PIC:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_more_pic, null);
                return new MorePictureViewHolder(view);
        }
        // Fallback for a viewType other than 0 to 2, which getItemViewType does not produce; it
        // uses the text-only layout.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_none_pic, null);
        return new NonePictureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        HomePageBean.TechnologysBean data = mData.get(position);
        // Only this branch guards against a null entry, showing empty strings. Null entries are
        // always given NONE_PIC, so they never reach the other holders.
        if (holder instanceof NonePictureViewHolder) {
            ((NonePictureViewHolder) holder).tvTitle.setText(data == null ? "" : data.getTitle());
            ((NonePictureViewHolder) holder).tvPrise.setText(data == null ? "" : data.getCollectionNum() + " 关注");
            ((NonePictureViewHolder) holder).tvComment.setText(data == null ? "" : data.getAnswerNum() + " 回答");
            ((NonePictureViewHolder) holder).tvContent.setText(data == null ? "" : data.getTxtBody());
        }
        if (holder instanceof OnePictureViewHolder) {
            ((OnePictureViewHolder) holder).tvTitle.setText(data.getTitle());
            ((OnePictureViewHolder) holder).tvPrise.setText(data.getCollectionNum() + " 关注");
            ((OnePictureViewHolder) holder).tvComment.setText(data.getAnswerNum() + " 回答");
            ((OnePictureViewHolder) holder).tvContent.setText(data.getTxtBody());
            // Questions with one or two files land here, and only the first file is shown.
            GlideUtil.displayEspImage(data.getFiles().get(0), ((OnePictureViewHolder) holder).image);
        }
        if (holder instanceof MorePictureViewHolder) {
            ((MorePictureViewHolder) holder).tvTitle.setText(data.getTitle());
            ((MorePictureViewHolder) holder).tvPrise.setText(data.getCollectionNum() + " 关注");
            ((MorePictureViewHolder) holder).tvComment.setText(data.getAnswerNum() + " 回答");
            ((MorePictureViewHolder) holder).tvContent.setText(data.getTxtBody());
            // Keeps the first three file URLs; for example, with 4 files picUrls holds indexes 0
            // to 2.
            List<String> picUrls = new ArrayList<>();
            for (int i = 0; i < data.getFiles().size(); i++) {
                if (i < 3) picUrls.add(data.getFiles().get(i));
            }
            // Each bind attaches a fresh PicAdapter and layout manager to the recycled inner
            // RecyclerView.
            PicAdapter picAdapter = new PicAdapter(mContext, picUrls);
            ((MorePictureViewHolder) holder).recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            ((MorePictureViewHolder) holder).recyclerView.setAdapter(picAdapter);
        }
        // Set on each bind so a reused row navigates to the item now bound at this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TechAnswerDetailsActivity.class);
                // For a null entry the activity still starts, only with no technologyId extra. The
                // id is passed in its String form.
                if (mData.get(position) != null) {
                    intent.putExtra("technologyId", mData.get(position).getTechnologyId()+"");
                }
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        // Null entries and null file lists count as zero files. For example, 2 files map to
        // ONE_PIC and 3 files map to MORE_PIC.
        int num = mData.get(position) == null || mData.get(position).getFiles() == null ? 0 : mData.get(position).getFiles().size();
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
        // Treats a null list as empty.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Holder for text-only questions: title, body and the follow and answer counters.
     */
    public class NonePictureViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvContent;
        private TextView tvComment;
        private TextView tvPrise;

        public NonePictureViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvComment = itemView.findViewById(R.id.tvComment);
            tvPrise = itemView.findViewById(R.id.tvPrise);
        }
    }

    /**
     * Adds the single ImageView used for the first file.
     */
    public class OnePictureViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvContent;
        private TextView tvComment;
        private TextView tvPrise;
        private ImageView image;

        public OnePictureViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvComment = itemView.findViewById(R.id.tvComment);
            tvPrise = itemView.findViewById(R.id.tvPrise);
            image = itemView.findViewById(R.id.image);
        }
    }

    /**
     * Adds the nested RecyclerView that shows the picture grid.
     */
    public class MorePictureViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvContent;
        private TextView tvComment;
        private TextView tvPrise;
        private RecyclerView recyclerView;

        public MorePictureViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvComment = itemView.findViewById(R.id.tvComment);
            tvPrise = itemView.findViewById(R.id.tvPrise);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }

    /**
     * Grid adapter for at most three image URLs per question. Each cell inflates
     * item_home_qa_image and loads its URL through GlideUtil.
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
            GlideUtil.displayEspImage(data.get(position), holder.image);
        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.size();
        }

        /**
         * Uses the library's BaseViewHolder only to keep the cell's image view.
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
