/*
 * Binds a feed of posts into rows of three kinds (text, photo grid and video cover), each showing
 * the author's avatar, name, time, folding text, a follow button, like and comment counts, and
 * delete or report actions. Each row's post is read from the item's list at the holder's layout
 * position, and every click handler re-reads that position at tap time, so it acts on the post the
 * row shows at that moment. Follow, like and delete taps go to the OnItemWidgetClickListener,
 * which must be set through setOnItemWidgetClickListener before any such tap. Report and video
 * taps start activities directly. Photo rows also build a TransferConfig and a CircleOnePicAdapter
 * for their nested image list.
 */
package com.zenmevio.rencaitianti.adapter.fabu;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.post.GrooveItem;
import com.zenmevio.rencaitianti.bean.post.PostGrooveListBean;
import com.zenmevio.rencaitianti.ui.FaBu.PlayVideoActivity;
import com.zenmevio.rencaitianti.ui.mine.UserFeedbackActivity;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.utils.SPUtils;
import com.zenmevio.rencaitianti.views.SpannableFoldTextView;
import com.vansz.universalimageloader.UniversalImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GrooveListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View type codes that convert switches on; an item reporting any other type leaves its row
     * unbound.
     */
    public static final int TYPE_WORD = 1;
    public static final int TYPE_PHOTO = 2;
    public static final int TYPE_VIDEO = 3;

    /**
     * Called from the follow, like and delete handlers without a null check, so it must be set
     * before the first such tap.
     */
    OnItemWidgetClickListener clickListener;
    /**
     * Overwritten on every photo-row bind, so it holds the nested list of the photo row bound most
     * recently, not of any particular visible row.
     */
    public RecyclerView rv;
    private TransferConfig config;

    /**
     * Text and photo rows share the item_circle_image layout; text rows simply never fill its
     * nested image list.
     */
    public GrooveListAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_WORD, R.layout.item_circle_image);
        addItemType(TYPE_PHOTO, R.layout.item_circle_image);
        addItemType(TYPE_VIDEO, R.layout.item_circle_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Taps on the folding text are forwarded to the whole row with performClick, so the row's
        // own click handling runs. With focus in touch mode disabled, the first tap is not spent
        // on taking focus.
        helper.getView(R.id.tv_content).setFocusableInTouchMode(false);
        helper.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.getConvertView().performClick();
            }
        });
        List<PostGrooveListBean> data;
        switch (item.getItemType()) {
            case TYPE_WORD:
                // Each item must be a GrooveItem or this cast fails; the post used is the element
                // of its list at this holder's layout position.
                data = ((GrooveItem) item).getData();
                GlideUtil.displayEspImage(data.get(helper.getLayoutPosition()).getUserInfo().getHeadUrl(), (ImageView) helper.getView(R.id.iv_head), R.mipmap.icon_head);
                helper.setText(R.id.tv_name, data.get(helper.getLayoutPosition()).getUserInfo().getNickName());
                helper.setText(R.id.tv_time, data.get(helper.getLayoutPosition()).getAddtime());
                ((SpannableFoldTextView) helper.getView(R.id.tv_content)).setText(data.get(helper.getLayoutPosition()).getTxtContent());
                TextView focus = helper.getView(R.id.tv_focus);
                // Both branches set colour, background and label, so a recycled row never keeps
                // the previous post's follow look.
                boolean isAttention = data.get(helper.getLayoutPosition()).isIsAttention();
                if (isAttention) {
                    focus.setTextColor(mContext.getResources().getColor(R.color.color_BBBBBB));
                    focus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_focused));
                    focus.setText("已关注");
                } else {
                    focus.setTextColor(Color.WHITE);
                    focus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_focus));
                    focus.setText("+ 关注");
                }
                focus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the follow state read at tap time, so the listener gets true when
                        // the post is already followed.
                        clickListener.onItmFocus(helper.getLayoutPosition(), data.get(helper.getLayoutPosition()).isIsAttention());
                    }
                });
                // The counts are appended to an empty string because setText with a bare int would
                // be taken as a string resource id.
                helper.setText(R.id.tv_comment, data.get(helper.getLayoutPosition()).getCommentNum() + "");
                helper.setText(R.id.tv_dianzan, data.get(helper.getLayoutPosition()).getLikeNum() + "");
                TextView like = helper.getView(R.id.tv_dianzan);
                Drawable dz = mContext.getResources().getDrawable(R.drawable.icon_dianzan);
                Drawable dz2 = mContext.getResources().getDrawable(R.drawable.icon_dianzan2);
                // setCompoundDrawables draws with the bounds already on the drawable, so without
                // these the icons would have zero size; width comes from the intrinsic width and
                // height from the minimum height.
                dz.setBounds(0, 0, dz.getIntrinsicWidth(), dz.getMinimumHeight());
                dz2.setBounds(0, 0, dz2.getIntrinsicWidth(), dz2.getMinimumHeight());
                // A liked post shows icon_dianzan, otherwise icon_dianzan2.
                if (data.get(helper.getLayoutPosition()).isIsLike()) {
                    like.setCompoundDrawables(dz, null, null, null);
                } else {
                    like.setCompoundDrawables(dz2, null, null, null);
                }
                like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onItemLike(helper.getLayoutPosition(), data.get(helper.getLayoutPosition()).isIsLike());
                    }
                });
                // The post's user id is compared with the id stored under "UserId", so getUserId
                // must not be null. The author sees delete instead of follow, and everyone else
                // sees follow instead of delete.
                if (data.get(helper.getLayoutPosition()).getUserId().equals(SPUtils.fetchUserString(mContext, "UserId"))) {
                    helper.setVisible(R.id.tv_delete, true);
                    helper.setVisible(R.id.tv_focus,false);
                } else {
                    helper.setVisible(R.id.tv_delete, false);
                    helper.setVisible(R.id.tv_focus, true);
                }
                // The listener is attached even when the delete button is hidden, so it is always
                // current if the row's visibility changes.
                helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onItemDelete(helper.getLayoutPosition());
                    }
                });
                helper.getView(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the feedback screen for this post, passing its grooveId as otherId
                        // and 1 as otherType.
                        mContext.startActivity(new Intent(mContext, UserFeedbackActivity.class).putExtra("otherId",
                                data.get(helper.getLayoutPosition()).getGrooveId()).putExtra("otherType", 1));
                    }
                });
                break;
            case TYPE_PHOTO:
                data = ((GrooveItem) item).getData();
                GlideUtil.displayEspImage(data.get(helper.getLayoutPosition()).getUserInfo().getHeadUrl(), (ImageView) helper.getView(R.id.iv_head), R.mipmap.icon_head);
                helper.setText(R.id.tv_name, data.get(helper.getLayoutPosition()).getUserInfo().getNickName());
                helper.setText(R.id.tv_time, data.get(helper.getLayoutPosition()).getAddtime());
                ((SpannableFoldTextView) helper.getView(R.id.tv_content)).setText(data.get(helper.getLayoutPosition()).getTxtContent());
                TextView focus2 = helper.getView(R.id.tv_focus);
                boolean isAttention2 = data.get(helper.getLayoutPosition()).isIsAttention();
                if (isAttention2) {
                    focus2.setTextColor(mContext.getResources().getColor(R.color.color_BBBBBB));
                    focus2.setBackground(mContext.getResources().getDrawable(R.drawable.shape_focused));
                    focus2.setText("已关注");
                } else {
                    focus2.setTextColor(Color.WHITE);
                    focus2.setBackground(mContext.getResources().getDrawable(R.drawable.shape_focus));
                    focus2.setText("+ 关注");
                }
                focus2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onItmFocus(helper.getLayoutPosition(), data.get(helper.getLayoutPosition()).isIsAttention());
                    }
                });
                // Overwrites the shared field with this row's nested list.
                rv = helper.getView(R.id.rv);
                //初始化原图集合相关数据和绑定RecyclerView方法
                List<String> fileList = new ArrayList<>(data.get(helper.getLayoutPosition()).getFilelist());
                // Binds the viewer to the nested list, looking up each image through the R.id.iv
                // view, with a progress bar and a numeric page index.
                config = TransferConfig.build()
                        .setImageLoader(UniversalImageLoader.with(App.getApplication()))
                        .setSourceImageList(fileList)
                        .setProgressIndicator(new ProgressBarIndicator())
                        .setIndexIndicator(new NumberIndexIndicator())
                        .setJustLoadHitImage(true)
                        .bindRecyclerView(rv, R.id.iv);
                // The nested adapter receives the config plus this position and the whole post
                // list, not just this post.
                CircleOnePicAdapter photoAdapter = new CircleOnePicAdapter(fileList, mContext, helper.getLayoutPosition(), data, config);
                // The layout is chosen by image count: 1 image gives a single column, 4 give a 2×2
                // grid, and any other count gives 3 columns, so 5 images fill rows of 3 and 2.
                if (data.get(helper.getLayoutPosition()).getFilelist().size() == 1) {
                    rv.setLayoutManager(new LinearLayoutManager(mContext));
                    rv.setAdapter(photoAdapter);
                } else if (data.get(helper.getLayoutPosition()).getFilelist().size() == 4) {
                    rv.setLayoutManager(new GridLayoutManager(mContext, 2));
                    rv.setAdapter(photoAdapter);
                } else {
                    rv.setLayoutManager(new GridLayoutManager(mContext, 3));
                    rv.setAdapter(photoAdapter);
                }
                helper.setText(R.id.tv_comment, data.get(helper.getLayoutPosition()).getCommentNum() + "");
                helper.setText(R.id.tv_dianzan, data.get(helper.getLayoutPosition()).getLikeNum() + "");
                TextView like2 = helper.getView(R.id.tv_dianzan);
                Drawable dz3 = mContext.getResources().getDrawable(R.drawable.icon_dianzan);
                Drawable dz4 = mContext.getResources().getDrawable(R.drawable.icon_dianzan2);
                dz3.setBounds(0, 0, dz3.getIntrinsicWidth(), dz3.getMinimumHeight());
                dz4.setBounds(0, 0, dz4.getIntrinsicWidth(), dz4.getMinimumHeight());
                if (data.get(helper.getLayoutPosition()).isIsLike()) {
                    like2.setCompoundDrawables(dz3, null, null, null);
                } else {
                    like2.setCompoundDrawables(dz4, null, null, null);
                }
                like2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onItemLike(helper.getLayoutPosition(), data.get(helper.getLayoutPosition()).isIsLike());
                    }
                });
                if (data.get(helper.getLayoutPosition()).getUserId().equals(SPUtils.fetchUserString(mContext, "UserId"))) {
                    helper.setVisible(R.id.tv_delete, true);
                    helper.setVisible(R.id.tv_focus,false);
                } else {
                    helper.setVisible(R.id.tv_delete, false);
                    helper.setVisible(R.id.tv_focus, true);
                }
                helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onItemDelete(helper.getLayoutPosition());
                    }
                });
                helper.getView(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, UserFeedbackActivity.class).putExtra("otherId",
                                data.get(helper.getLayoutPosition()).getGrooveId()).putExtra("otherType", 1));
                    }
                });
                break;
            // The video branch repeats the shared header, follow, like, delete and report binding,
            // with a cover image in place of the photo grid.
            case TYPE_VIDEO:
                data = ((GrooveItem) item).getData();
                GlideUtil.displayEspImage(data.get(helper.getLayoutPosition()).getUserInfo().getHeadUrl(), (ImageView) helper.getView(R.id.iv_head), R.mipmap.icon_head);
                helper.setText(R.id.tv_name, data.get(helper.getLayoutPosition()).getUserInfo().getNickName());
                helper.setText(R.id.tv_time, data.get(helper.getLayoutPosition()).getAddtime());
                ((SpannableFoldTextView) helper.getView(R.id.tv_content)).setText(data.get(helper.getLayoutPosition()).getTxtContent());
                TextView focus3 = helper.getView(R.id.tv_focus);
                boolean isAttention3 = data.get(helper.getLayoutPosition()).isIsAttention();
                if (isAttention3) {
                    focus3.setTextColor(mContext.getResources().getColor(R.color.color_BBBBBB));
                    focus3.setBackground(mContext.getResources().getDrawable(R.drawable.shape_focused));
                    focus3.setText("已关注");
                } else {
                    focus3.setTextColor(Color.WHITE);
                    focus3.setBackground(mContext.getResources().getDrawable(R.drawable.shape_focus));
                    focus3.setText("+ 关注");
                }
                focus3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onItmFocus(helper.getLayoutPosition(), data.get(helper.getLayoutPosition()).isIsAttention());
                    }
                });
                // The cover shown is the post's main picture, not a frame taken from the video.
                GlideUtil.displayEspImage(data.get(helper.getLayoutPosition()).getMainPicUrl(), (ImageView) helper.getView(R.id.iv_video));
                helper.getView(R.id.iv_video).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Plays the first entry of the file list, which must therefore hold at
                        // least one path.
                        mContext.startActivity(new Intent(mContext, PlayVideoActivity.class).putExtra("videoPath", data.get(helper.getLayoutPosition()).getFilelist().get(0)));
                    }
                });
                helper.setText(R.id.tv_comment, data.get(helper.getLayoutPosition()).getCommentNum() + "");
                helper.setText(R.id.tv_dianzan, data.get(helper.getLayoutPosition()).getLikeNum() + "");
                TextView like3 = helper.getView(R.id.tv_dianzan);
                Drawable dz5 = mContext.getResources().getDrawable(R.drawable.icon_dianzan);
                Drawable dz6 = mContext.getResources().getDrawable(R.drawable.icon_dianzan2);
                dz5.setBounds(0, 0, dz5.getIntrinsicWidth(), dz5.getMinimumHeight());
                dz6.setBounds(0, 0, dz6.getIntrinsicWidth(), dz6.getMinimumHeight());
                if (data.get(helper.getLayoutPosition()).isIsLike()) {
                    like3.setCompoundDrawables(dz5, null, null, null);
                } else {
                    like3.setCompoundDrawables(dz6, null, null, null);
                }
                like3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onItemLike(helper.getLayoutPosition(), data.get(helper.getLayoutPosition()).isIsLike());
                    }
                });
                // Same ownership rule as the other branches: only the author's own posts show
                // delete.
                if (data.get(helper.getLayoutPosition()).getUserId().equals(SPUtils.fetchUserString(mContext, "UserId"))) {
                    helper.setVisible(R.id.tv_delete, true);
                    helper.setVisible(R.id.tv_focus,false);
                } else {
                    helper.setVisible(R.id.tv_delete, false);
                    helper.setVisible(R.id.tv_focus, true);
                }
                helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onItemDelete(helper.getLayoutPosition());
                    }
                });
                helper.getView(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, UserFeedbackActivity.class).putExtra("otherId",
                                data.get(helper.getLayoutPosition()).getGrooveId()).putExtra("otherType", 1));
                    }
                });
                break;
        }
    }

    /**
     * Must be called before any follow, like or delete tap is handled.
     */
    public void setOnItemWidgetClickListener(OnItemWidgetClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnItemWidgetClickListener {
        /**
         * Each callback gets the row position read at tap time. The like and follow callbacks also
         * get the post's state before the tap, so deciding the new state and refreshing the row
         * are left to the implementer.
         */
        void onItemLike(int position, boolean isLiked);

        void onItmFocus(int position, boolean isAtten);

        void onItemDelete(int pos);
    }
}
