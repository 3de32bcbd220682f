/*
 * Renders a mixed feed of skill posts in a RecyclerView, choosing one of three holder layouts per
 * item from the bean's PutTypeId. getItemViewType maps the type, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder pulls the shared header, text and button views out of
 * whichever holder it got, fills the type-specific part (a nested image grid or a video cover),
 * then hands the shared views to setData. setData fills user info, counts and the right-hand
 * button, and routes every tap to the single OnSkillItemClickListener; while none is set, taps do
 * nothing. The adapter keeps the caller's list reference in mData and reads it directly on every
 * call.
 */
package com.zenmevio.rencaitianti.adapter.skill;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.adapter.student.ViewPictureAdapter;
import com.zenmevio.rencaitianti.bean.skill.SkillPageListBean;
import com.zenmevio.rencaitianti.ui.FaBu.PlayVideoActivity;
import com.zenmevio.rencaitianti.utils.CommonUtils;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.utils.UIUtils;
import com.zenmevio.rencaitianti.views.ShapedImageView;
import com.zenmevio.rencaitianti.views.SpannableFoldTextView;
import com.vansz.universalimageloader.UniversalImageLoader;

import java.util.List;

public class SkillListAdapter extends RecyclerView.Adapter {
    /**
     * The view-type constants have the same numeric values as the PutTypeId codes they are mapped
     * from: 1 word, 2 photo, 3 video.
     */
    public static final int TYPE_WORD = 1;
    public static final int TYPE_PHOTO = 2;
    public static final int TYPE_VIDEO = 3;

    private Context context;
    private List<SkillPageListBean> mData;
    private final LayoutInflater layoutInflater;
    private OnSkillItemClickListener onSkillItemClickListener;

    public SkillListAdapter(Context context, List<SkillPageListBean> mData) {
        this.context = context;
        this.mData = mData;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Word and photo items inflate the same item_skill_list_pic layout; only the holder class
        // differs, and PhotoViewHolder also looks up the nested recyclerView. Any unknown type
        // that getItemViewType passes through, such as 7, falls to the final word holder.
        if (viewType == TYPE_WORD) {
            View view = layoutInflater.inflate(R.layout.item_skill_list_pic, parent, false);
            return new WordViewHolder(view);
        } else if (viewType == TYPE_PHOTO) {
            View view = layoutInflater.inflate(R.layout.item_skill_list_pic, parent, false);
            return new PhotoViewHolder(view);
        } else if (viewType == TYPE_VIDEO) {
            View view = layoutInflater.inflate(R.layout.item_skill_list_video, parent, false);
            return new VideoViewHolder(view);
        }
        View view = layoutInflater.inflate(R.layout.item_skill_list_pic, parent, false);
        return new WordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SkillPageListBean listBean = mData.get(position);

        // These start as null and are filled by exactly one of the three instanceof branches
        // below, because the holder classes are unrelated and onCreateViewHolder only creates
        // these three.
        ShapedImageView ivAvatar = null;
        TextView tvRealName = null;
        TextView tvTime = null;
        SpannableFoldTextView tvContent = null;

        MaterialButton btnRight = null;
        MaterialButton btnLikeNum = null;
        MaterialButton btnComment = null;
        MaterialButton btnReport = null;
        ProgressBar loadView = null;
        View itemView = null;

        if (holder instanceof WordViewHolder) {
            WordViewHolder wordViewHolder = (WordViewHolder) holder;
            ivAvatar = wordViewHolder.ivAvatar;
            tvRealName = wordViewHolder.tvRealName;
            tvTime = wordViewHolder.tvTime;
            tvContent = wordViewHolder.tvContent;

            btnRight = wordViewHolder.btnRight;
            btnLikeNum = wordViewHolder.btnLikeNum;
            btnComment = wordViewHolder.btnComment;
            btnReport = wordViewHolder.btnReport;
            loadView = wordViewHolder.loadView;
            itemView = wordViewHolder.itemView;
        }

        if (holder instanceof PhotoViewHolder) {
            PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
            ivAvatar = photoViewHolder.ivAvatar;
            tvRealName = photoViewHolder.tvRealName;
            tvTime = photoViewHolder.tvTime;
            tvContent = photoViewHolder.tvContent;

            btnRight = photoViewHolder.btnRight;
            btnLikeNum = photoViewHolder.btnLikeNum;
            btnComment = photoViewHolder.btnComment;
            btnReport = photoViewHolder.btnReport;
            loadView = photoViewHolder.loadView;
            itemView = photoViewHolder.itemView;

            RecyclerView recyclerView = photoViewHolder.recyclerView;
            // FileUrls feeds both the full-screen viewer config and the thumbnail adapter; both
            // are rebuilt on every bind, so a recycled holder does not keep the previous post's
            // images.
            List<String> list = listBean.FileUrls;

            TransferConfig transConfig = TransferConfig.build()
                    .setImageLoader(UniversalImageLoader.with(App.getApplication()))
                    .setSourceImageList(list)
                    .setProgressIndicator(new ProgressBarIndicator())
                    .setIndexIndicator(new NumberIndexIndicator())
                    .setJustLoadHitImage(true)
                    .bindRecyclerView(recyclerView, R.id.iv);

            ViewPictureAdapter adapter = new ViewPictureAdapter(list, context, transConfig);
            // One image gets a single full-width column and four images get a 2x2 grid. Any other
            // count uses three columns, so five images lay out as a row of 3 then a row of 2, and
            // an empty list still gets an empty 3-column grid.
            if (list.size() == 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(context, list.size() == 4? 2: 3));
            }
            recyclerView.setAdapter(adapter);
        }

        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            ivAvatar = videoViewHolder.ivAvatar;
            tvRealName = videoViewHolder.tvRealName;
            tvTime = videoViewHolder.tvTime;
            tvContent = videoViewHolder.tvContent;

            btnRight = videoViewHolder.btnRight;
            btnLikeNum = videoViewHolder.btnLikeNum;
            btnComment = videoViewHolder.btnComment;
            btnReport = videoViewHolder.btnReport;
            loadView = videoViewHolder.loadView;
            itemView = videoViewHolder.itemView;

            // The cover comes from MainPicUrl; the video file itself is only read when the cover
            // is tapped.
            GlideUtil.displayEspImage(listBean.MainPicUrl, videoViewHolder.image);

            videoViewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the first FileUrls entry is played, passed as the videoPath extra; a
                    // post with no files ignores the tap instead of failing on get(0).
                    if (!listBean.FileUrls.isEmpty()) {
                        context.startActivity(new Intent(context, PlayVideoActivity.class)
                                .putExtra("videoPath", listBean.FileUrls.get(0)));
                    }
                }
            });
        }

        // Runs for every holder type after the type-specific part, using the views collected
        // above.
        setData(position, listBean,
                ivAvatar, tvRealName, tvTime, tvContent,
                btnLikeNum, btnComment, loadView, btnRight, btnReport, itemView);
    }

    /**
     * Binds the views that every layout has in common. position and listBean are captured by the
     * click listeners created here, and each rebind replaces the listeners of the previous bind.
     */
    private void setData(int position, SkillPageListBean listBean,
                         ShapedImageView ivAvatar, TextView tvRealName,
                         TextView tvTime, TextView tvContent,
                         MaterialButton btnLikeNum, MaterialButton btnComment, ProgressBar loadView,
                         MaterialButton btnRight, MaterialButton btnReport, View itemView) {
        //用户信息
        GlideUtil.displayEspImage(listBean.UserInfo.HeadUrl, ivAvatar, R.mipmap.icon_head);
        tvRealName.setText(listBean.UserInfo.RealName);
        tvTime.setText(CommonUtils.getStandardDate(context, listBean.Addtime));

        //文本
        tvContent.setText(listBean.TxtContent);

        //Comment Bar
        btnComment.setText(String.valueOf(listBean.CommentNum));

        //按钮
        loadView.setVisibility(listBean.isLoading? View.VISIBLE: View.GONE);
        // The right button has four states, checked in this order. Loading shows an empty,
        // disabled button with the spinner. The viewer's own post shows the own-post label on the
        // transport background with color_458CFF text. Someone else's followed post shows the
        // followed label in white with a white outline. Someone else's unfollowed post shows the
        // follow label in white on a color_458CFF fill.
        btnRight.setEnabled(!listBean.isLoading);
        btnRight.setText(listBean.isLoading? "": (isTheSameUser(listBean.UserId)? "删除": (listBean.IsAttention? "已关注": "+关注")));
        btnRight.setBackgroundColor(context.getResources().getColor(isTheSameUser(listBean.UserId) || listBean.IsAttention? R.color.transport: R.color.color_458CFF));
        btnRight.setTextColor(context.getResources().getColor(!isTheSameUser(listBean.UserId)? R.color.white: R.color.color_458CFF));
        // The stroke width is always set, so the stroke colour alone decides whether an outline
        // shows: only someone else's followed post gets a white one, and every other case uses
        // transport.
        btnRight.setStrokeWidth(UIUtils.dp2px(1.0F));
        btnRight.setStrokeColorResource((!isTheSameUser(listBean.UserId) && listBean.IsAttention)? R.color.white: R.color.transport);

        btnLikeNum.setText(String.valueOf(listBean.LikeNum));
        // The icon alone shows whether the viewer has liked the post (icon_hua when IsLike,
        // icon_hua_gray otherwise); the count is LikeNum as given and does not change locally on
        // tap.
        btnLikeNum.setIconResource(listBean.IsLike? R.drawable.icon_hua: R.drawable.icon_hua_gray);
        btnLikeNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSkillItemClickListener != null) {
                    onSkillItemClickListener.onLikeClick(position, listBean);
                }
            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSkillItemClickListener != null) {
                    // For someone else's post, the tap switches the button to the loading state at
                    // once and records isLoading on the bean, so a rebind of this row keeps the
                    // spinner until something clears the flag. Own posts go straight to
                    // onRightClick with no spinner.
                    if (!isTheSameUser(listBean.UserId)) {
                        listBean.isLoading = true;
                        btnRight.setEnabled(false);
                        btnRight.setText("");
                        loadView.setVisibility(View.VISIBLE);
                    }

                    onSkillItemClickListener.onRightClick(position, listBean);
                }
            }
        });

        btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSkillItemClickListener != null) {
                    onSkillItemClickListener.onReportClick(position, listBean);
                }
            }
        });

        btnComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSkillItemClickListener != null) {
                    onSkillItemClickListener.onCommentClick(position, listBean);
                }
            }
        });

        // A tap anywhere else on the row goes to onDetailClick; the buttons above consume their
        // own taps.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSkillItemClickListener != null) {
                    onSkillItemClickListener.onDetailClick(position, listBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so getItemViewType and onBindViewHolder, which index mData
        // without a check, are not called for it.
        return mData == null? 0: mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Unknown types are passed through unchanged
        int type = mData.get(position).PutTypeId;
        // Because each constant equals its code, the switch returns the same number it read; it
        // only ties the three known codes to the named constants.
        switch (type) {
            case 3:
                type = TYPE_VIDEO;
                break;
            case 2:
                type = TYPE_PHOTO;
                break;
            case 1:
                type = TYPE_WORD;
                break;
        }
        return type;
    }

    /**
     * Compares the post's UserId with the signed-in id from UserManager. userId must not be null,
     * since equals is called on it. It runs several times per bind, once for each label and colour
     * choice.
     */
    private boolean isTheSameUser(String userId) {
        Log.e("TAG", "userId: "+ UserManager.getUserId());
        return userId.equals(UserManager.getUserId());
    }

    /**
     * Holder for text-only posts. It looks up only the views shared by all three layouts; itemView
     * comes from the base ViewHolder.
     */
    public class WordViewHolder extends RecyclerView.ViewHolder {
        ShapedImageView ivAvatar;
        TextView tvRealName;
        TextView tvTime;
        SpannableFoldTextView tvContent;

        MaterialButton btnRight;
        MaterialButton btnLikeNum;
        MaterialButton btnComment;
        MaterialButton btnReport;

        ProgressBar loadView;

        public WordViewHolder(@NonNull View itemView) {
            super(itemView);
            this.ivAvatar = (ShapedImageView) itemView.findViewById(R.id.ivAvatar);
            this.tvRealName = (TextView) itemView.findViewById(R.id.tvRealName);
            this.tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            this.tvContent = (SpannableFoldTextView) itemView.findViewById(R.id.tvContent);

            this.btnRight = (MaterialButton) itemView.findViewById(R.id.btnRight);
            this.btnLikeNum = (MaterialButton) itemView.findViewById(R.id.btnLikeNum);
            this.btnComment = (MaterialButton) itemView.findViewById(R.id.btnComment);
            this.btnReport = (MaterialButton) itemView.findViewById(R.id.btnReport);
            this.loadView = (ProgressBar) itemView.findViewById(R.id.loadView);
        }
    }

    /**
     * Adds the nested recyclerView that shows the post's image grid.
     */
    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        ShapedImageView ivAvatar;
        TextView tvRealName;
        TextView tvTime;
        SpannableFoldTextView tvContent;

        MaterialButton btnRight;
        MaterialButton btnLikeNum;
        MaterialButton btnComment;
        MaterialButton btnReport;

        ProgressBar loadView;

        RecyclerView recyclerView;

        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            this.ivAvatar = (ShapedImageView) itemView.findViewById(R.id.ivAvatar);
            this.tvRealName = (TextView) itemView.findViewById(R.id.tvRealName);
            this.tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            this.tvContent = (SpannableFoldTextView) itemView.findViewById(R.id.tvContent);

            this.btnRight = (MaterialButton) itemView.findViewById(R.id.btnRight);
            this.btnLikeNum = (MaterialButton) itemView.findViewById(R.id.btnLikeNum);
            this.btnComment = (MaterialButton) itemView.findViewById(R.id.btnComment);
            this.btnReport = (MaterialButton) itemView.findViewById(R.id.btnReport);
            this.loadView = (ProgressBar) itemView.findViewById(R.id.loadView);

            this.recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
        }
    }

    /**
     * Adds image, the video cover that starts PlayVideoActivity when tapped.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        ShapedImageView ivAvatar;
        TextView tvRealName;
        TextView tvTime;
        SpannableFoldTextView tvContent;

        MaterialButton btnRight;
        MaterialButton btnLikeNum;
        MaterialButton btnComment;
        MaterialButton btnReport;
        ProgressBar loadView;

        ImageView image;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            this.ivAvatar = (ShapedImageView) itemView.findViewById(R.id.ivAvatar);
            this.tvRealName = (TextView) itemView.findViewById(R.id.tvRealName);
            this.tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            this.tvContent = (SpannableFoldTextView) itemView.findViewById(R.id.tvContent);

            this.btnRight = (MaterialButton) itemView.findViewById(R.id.btnRight);
            this.btnLikeNum = (MaterialButton) itemView.findViewById(R.id.btnLikeNum);
            this.btnComment = (MaterialButton) itemView.findViewById(R.id.btnComment);
            this.btnReport = (MaterialButton) itemView.findViewById(R.id.btnReport);
            this.loadView = (ProgressBar) itemView.findViewById(R.id.loadView);

            this.image = (ImageView) itemView.findViewById(R.id.image);
        }
    }

    /**
     * Only one listener is kept, and setting another replaces it. With null, rows still bind, but
     * every tap does nothing, including the loading switch on the right button.
     */
    public void setOnSkillItemClickListener(OnSkillItemClickListener onSkillItemClickListener) {
        this.onSkillItemClickListener = onSkillItemClickListener;
    }

    /**
     * Every callback gets the position captured at bind time and the same bean instance held in
     * mData, so changes the receiver makes to the bean show on the next rebind.
     */
    public interface OnSkillItemClickListener {
        void onRightClick(int position, SkillPageListBean listBean);
        void onReportClick(int position, SkillPageListBean listBean);
        void onCommentClick(int position, SkillPageListBean listBean);
        void onLikeClick(int position, SkillPageListBean listBean);
        void onDetailClick(int position, SkillPageListBean listBean);
    }
}
