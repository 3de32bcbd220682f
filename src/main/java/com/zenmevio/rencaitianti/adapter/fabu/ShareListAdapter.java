/*
 * Binds a feed of shared posts into a RecyclerView and picks one of three row layouts by item
 * type: text and photo posts share one layout, and video posts use another. For each row, convert
 * finds the post by the holder's layout position in the ShareItem's data list. It fills in the
 * author, time, text and counters, then wires buttons that send the tapped position and the post's
 * current flag to OnItemWidgetClickListener. Photo rows also build a nested image list with a
 * TransferConfig viewer and overwrite the shared rv and config fields. The listener must be set
 * before any button is tapped, because the click handlers call it without a null check.
 */
package com.zenmevio.rencaitianti.adapter.fabu;

import android.content.Intent;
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
import com.zenmevio.rencaitianti.bean.post.PostShareListBean;
import com.zenmevio.rencaitianti.bean.post.ShareItem;
import com.zenmevio.rencaitianti.ui.FaBu.PlayVideoActivity;
import com.zenmevio.rencaitianti.ui.mine.UserFeedbackActivity;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.utils.SPUtils;
import com.zenmevio.rencaitianti.views.SpannableFoldTextView;
import com.vansz.universalimageloader.UniversalImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Each entity's getItemType chooses both the layout registered in the constructor and the branch
 * taken in convert.
 */
public class ShareListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Entities must return one of these three codes from getItemType for convert to fill their
     * rows.
     */
    public static final int TYPE_WORD = 1;
    public static final int TYPE_PHOTO = 2;
    public static final int TYPE_VIDEO = 3;
    /**
     * Points to the nested image list of the most recently bound photo row; every photo bind
     * overwrites it, so it never refers to more than one row.
     */
    public RecyclerView rv;
    /**
     * Rebuilt on every photo-row bind, so like rv it only holds the latest row's viewer setup.
     */
    private TransferConfig config;

    public ShareListAdapter(List<MultiItemEntity> data) {
        super(data);
        // Text and photo posts inflate the same layout, so both branches rely on the same view
        // ids; video rows need a layout that also holds iv_video.
        addItemType(TYPE_WORD, R.layout.item_circle_image);
        addItemType(TYPE_PHOTO, R.layout.item_circle_image);
        addItemType(TYPE_VIDEO, R.layout.item_circle_video);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Stops the folding text view from taking focus on touch and forwards its clicks to the
        // row's root view, so a tap on the post text runs whatever click handling the row itself
        // has instead of ending at the text view.
        helper.getView(R.id.tv_content).setFocusableInTouchMode(false);
        helper.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.getConvertView().performClick();
            }
        });
        // All three branches repeat the same author, follow, collect, like, delete and report
        // steps, so a change to any of that behaviour has to be made in each case.
        switch (item.getItemType()) {
            case TYPE_WORD:
                // The post is taken from the item's data list by the row's layout position, not
                // from a field of the item, so the list needs an entry at that index or get throws
                // IndexOutOfBoundsException; for example, the row at position 5 reads element 5.
                List<PostShareListBean> list3 = ((ShareItem) item).getData();
                GlideUtil.displayEspImage(list3.get(helper.getLayoutPosition()).getUserInfo().getHeadUrl(), (ImageView) helper.getView(R.id.iv_head), R.mipmap.icon_head);
                helper.setText(R.id.tv_name, list3.get(helper.getLayoutPosition()).getUserInfo().getNickName());
                helper.setText(R.id.tv_time, list3.get(helper.getLayoutPosition()).getAddtime());
                ((SpannableFoldTextView) helper.getView(R.id.tv_content)).setText(list3.get(helper.getLayoutPosition()).getTxtContent());
                // Both branches below set colour, background and label, because a recycled view
                // would otherwise keep the previous row's follow style; followed posts get grey
                // text, unfollowed ones opaque white text (0xFFFFFFFF).
                TextView tv_focus = helper.getView(R.id.tv_focus);
                //判断是否关注过
                if (list3.get(helper.getLayoutPosition()).isIsAttention()) {//关注，灰色
                    tv_focus.setTextColor(mContext.getResources().getColor(R.color.color_BBBBBB));
                    tv_focus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_focused));
                    tv_focus.setText("已关注");
                } else {//未关注，灵魂色
                    tv_focus.setTextColor(0xFFFFFFFF);
                    tv_focus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_focus));
                    tv_focus.setText("+ 关注");
                }
                // Position and flag are read when tapped, not when bound, so a row that has moved
                // since binding still reports its current position; the flag is the state before
                // the tap, and the listener decides how to change it.
                tv_focus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onItmFocus(helper.getLayoutPosition(), list3.get(helper.getLayoutPosition()).isIsAttention());
                    }
                });
                // Turning the count into text matters because an int argument to setText would be
                // taken as a string resource id rather than shown as a number; a commentNum of 12
                // is shown as 12.
                helper.setText(R.id.tv_comment, list3.get(helper.getLayoutPosition()).getCommentNum() + "");
                // Shown on every bind, so a recycled view always has its collect counter visible.
                helper.setVisible(R.id.tv_collect, true);
                helper.setText(R.id.tv_collect, list3.get(helper.getLayoutPosition()).getCollectionNum() + "");
                if (true) {
                    TextView tv_collect = helper.getView(R.id.tv_collect);
                    Drawable drawable_collected = mContext.getResources().getDrawable(R.drawable.icon_collected);
                    Drawable drawable_collect = mContext.getResources().getDrawable(R.drawable.icon_collect);
                    // setCompoundDrawables draws using bounds already set on each drawable, so
                    // both icons get intrinsic width by minimum height here; with no bounds set
                    // they would draw at zero size.
                    drawable_collected.setBounds(0, 0, drawable_collected.getIntrinsicWidth(), drawable_collected.getMinimumHeight());
                    drawable_collect.setBounds(0, 0, drawable_collect.getIntrinsicWidth(), drawable_collect.getMinimumHeight());
                    // icon_collected marks a post already collected and icon_collect one that is
                    // not; both drawables are loaded on every bind, though only one is shown.
                    if (list3.get(helper.getLayoutPosition()).isCollection()) {
                        tv_collect.setCompoundDrawables(drawable_collected, null, null, null);
                    } else {
                        tv_collect.setCompoundDrawables(drawable_collect, null, null, null);
                    }
                    // Sends the row's current position and collect flag, read at tap time, to the
                    // listener.
                    tv_collect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickListener.onItemCollect(helper.getLayoutPosition(), list3.get(helper.getLayoutPosition()).isCollection());
                        }
                    });
                }
                // Like count gets the same text conversion as the comment count.
                helper.setText(R.id.tv_dianzan, list3.get(helper.getLayoutPosition()).getLikeNum() + "");
                if (true) {
                    TextView tv_dianzan = helper.getView(R.id.tv_dianzan);
                    Drawable drawable_dianzan = mContext.getResources().getDrawable(R.drawable.icon_dianzan);
                    Drawable drawable_dianzan2 = mContext.getResources().getDrawable(R.drawable.icon_dianzan2);
                    drawable_dianzan.setBounds(0, 0, drawable_dianzan.getIntrinsicWidth(), drawable_dianzan.getMinimumHeight());
                    drawable_dianzan2.setBounds(0, 0, drawable_dianzan2.getIntrinsicWidth(), drawable_dianzan2.getMinimumHeight());
                    // A liked post shows icon_dianzan and an unliked one icon_dianzan2.
                    if (list3.get(helper.getLayoutPosition()).isIsLike()) {
                        tv_dianzan.setCompoundDrawables(drawable_dianzan, null, null, null);
                    } else {
                        tv_dianzan.setCompoundDrawables(drawable_dianzan2, null, null, null);
                    }
                    tv_dianzan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickListener.onItemLike(helper.getLayoutPosition(), list3.get(helper.getLayoutPosition()).isIsLike());
                        }
                    });
                }
                // Compares the post's user id with the UserId value stored through SPUtils; equals
                // is called on getUserId(), so that id must not be null. Own posts show delete and
                // hide follow, other posts the reverse, and both views are set each time because
                // rows are recycled.
                if (list3.get(helper.getLayoutPosition()).getUserId().equals(SPUtils.fetchUserString(mContext, "UserId"))) {
                    helper.setVisible(R.id.tv_delete, true);
                    helper.setVisible(R.id.tv_focus, false);
                } else {
                    helper.setVisible(R.id.tv_delete, false);
                    helper.setVisible(R.id.tv_focus, true);
                }
                // The delete handler is attached even when the button is hidden; a hidden view
                // receives no taps, so only the owner's rows can trigger it.
                helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onItemDelete(helper.getLayoutPosition());
                    }
                });
                // Opens UserFeedbackActivity with the share id under the otherId extra and 2 under
                // otherType, reading the post at tap time.
                helper.getView(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, UserFeedbackActivity.class).putExtra("otherId", list3.get(helper.getLayoutPosition()).getShareId()).putExtra("otherType", 2));

                    }
                });
                break;
            case TYPE_PHOTO:
                // Photo rows begin with the same author, text and follow steps as text rows.
                List<PostShareListBean> list2 = ((ShareItem) item).getData();
                GlideUtil.displayEspImage(list2.get(helper.getLayoutPosition()).getUserInfo().getHeadUrl(), (ImageView) helper.getView(R.id.iv_head), R.mipmap.icon_head);
                helper.setText(R.id.tv_name, list2.get(helper.getLayoutPosition()).getUserInfo().getNickName());
                helper.setText(R.id.tv_time, list2.get(helper.getLayoutPosition()).getAddtime());
                ((SpannableFoldTextView) helper.getView(R.id.tv_content)).setText(list2.get(helper.getLayoutPosition()).getTxtContent());
                TextView tv_focus2 = helper.getView(R.id.tv_focus);
                //判断是否关注过
                if (list2.get(helper.getLayoutPosition()).isIsAttention()) {//关注，灰色
                    tv_focus2.setTextColor(mContext.getResources().getColor(R.color.color_BBBBBB));
                    tv_focus2.setBackground(mContext.getResources().getDrawable(R.drawable.shape_focused));
                    tv_focus2.setText("已关注");
                } else {//未关注，灵魂色
                    tv_focus2.setTextColor(0xFFFFFFFF);
                    tv_focus2.setBackground(mContext.getResources().getDrawable(R.drawable.shape_focus));
                    tv_focus2.setText("+ 关注");
                }
                tv_focus2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onItmFocus(helper.getLayoutPosition(), list2.get(helper.getLayoutPosition()).isIsAttention());
                    }
                });
                // Overwrites the shared rv field with this row's nested list.
                rv = helper.getView(R.id.rv);
                // A copy of the post's file list, so later changes to the post's own list do not
                // reach the viewer's source list.
                List<String> list4 = new ArrayList(list2.get(helper.getLayoutPosition()).getFilelist());

                // The viewer loads images through UniversalImageLoader on the application context,
                // shows a progress bar and a number index, has setJustLoadHitImage(true), and is
                // bound to rv, where R.id.iv names the image view inside each nested cell.
                config = TransferConfig.build().setImageLoader(UniversalImageLoader.with(App.getApplication()))
                        .setSourceImageList(list4).setProgressIndicator(new ProgressBarIndicator())
                        .setIndexIndicator(new NumberIndexIndicator()).setJustLoadHitImage(true).bindRecyclerView(rv, R.id.iv);
                // A new nested adapter is made on each bind, sharing list4 and config with the
                // viewer.
                CircleOnePic2Adapter mAdapter = new CircleOnePic2Adapter(list4, mContext, config);
                // Column count follows the image count: 1 image uses a single-column list, 4 a
                // 2-column grid (2 by 2), and any other count 3 columns; for example 5 images lay
                // out as rows of 3 and 2, and 9 as 3 by 3. An empty list takes the 3-column path
                // and shows nothing.
                if (list2.get(helper.getLayoutPosition()).getFilelist().size() == 1) {
                    // The layout manager and adapter are replaced on every bind, so a recycled row
                    // never keeps the previous post's column count.
                    rv.setLayoutManager(new LinearLayoutManager(mContext));
                    rv.setAdapter(mAdapter);
                } else if (list2.get(helper.getLayoutPosition()).getFilelist().size() == 4) {
                    rv.setLayoutManager(new GridLayoutManager(mContext, 2));
                    rv.setAdapter(mAdapter);
                } else {
                    rv.setLayoutManager(new GridLayoutManager(mContext, 3));
                    rv.setAdapter(mAdapter);
                }
                helper.setText(R.id.tv_comment, list2.get(helper.getLayoutPosition()).getCommentNum() + "");
                helper.setVisible(R.id.tv_collect, true);
                helper.setText(R.id.tv_collect, list2.get(helper.getLayoutPosition()).getCollectionNum() + "");

                if (true) {
                    TextView tv_collect = helper.getView(R.id.tv_collect);
                    Drawable drawable_collected = mContext.getResources().getDrawable(R.drawable.icon_collected);
                    Drawable drawable_collect = mContext.getResources().getDrawable(R.drawable.icon_collect);
                    drawable_collected.setBounds(0, 0, drawable_collected.getIntrinsicWidth(), drawable_collected.getMinimumHeight());
                    drawable_collect.setBounds(0, 0, drawable_collect.getIntrinsicWidth(), drawable_collect.getMinimumHeight());
                    if (list2.get(helper.getLayoutPosition()).isCollection()) {
                        tv_collect.setCompoundDrawables(drawable_collected, null, null, null);
                    } else {
                        tv_collect.setCompoundDrawables(drawable_collect, null, null, null);
                    }
                    tv_collect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickListener.onItemCollect(helper.getLayoutPosition(), list2.get(helper.getLayoutPosition()).isCollection());
                        }
                    });
                }
                // Like counter and icon follow the same rules as in text rows.
                helper.setText(R.id.tv_dianzan, list2.get(helper.getLayoutPosition()).getLikeNum() + "");
                if (true) {
                    TextView tv_dianzan = helper.getView(R.id.tv_dianzan);
                    Drawable drawable_dianzan = mContext.getResources().getDrawable(R.drawable.icon_dianzan);
                    Drawable drawable_dianzan2 = mContext.getResources().getDrawable(R.drawable.icon_dianzan2);
                    drawable_dianzan.setBounds(0, 0, drawable_dianzan.getIntrinsicWidth(), drawable_dianzan.getMinimumHeight());
                    drawable_dianzan2.setBounds(0, 0, drawable_dianzan2.getIntrinsicWidth(), drawable_dianzan2.getMinimumHeight());
                    if (list2.get(helper.getLayoutPosition()).isIsLike()) {
                        tv_dianzan.setCompoundDrawables(drawable_dianzan, null, null, null);
                    } else {
                        tv_dianzan.setCompoundDrawables(drawable_dianzan2, null, null, null);
                    }
                    tv_dianzan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickListener.onItemLike(helper.getLayoutPosition(), list2.get(helper.getLayoutPosition()).isIsLike());
                        }
                    });
                }
                // Same owner check as text rows: own posts can be deleted, other posts can be
                // followed.
                if (list2.get(helper.getLayoutPosition()).getUserId().equals(SPUtils.fetchUserString(mContext, "UserId"))) {
                    helper.setVisible(R.id.tv_delete, true);
                    helper.setVisible(R.id.tv_focus, false);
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
                        mContext.startActivity(new Intent(mContext, UserFeedbackActivity.class).putExtra("otherId", list2.get(helper.getLayoutPosition()).getShareId()).putExtra("otherType", 2));

                    }
                });
                break;
            case TYPE_VIDEO:
                // Video rows repeat the author, text and follow steps, then add a cover image and
                // playback.
                List<PostShareListBean> list = ((ShareItem) item).getData();
                GlideUtil.displayEspImage(list.get(helper.getLayoutPosition()).getUserInfo().getHeadUrl(), (ImageView) helper.getView(R.id.iv_head), R.mipmap.icon_head);
                helper.setText(R.id.tv_name, list.get(helper.getLayoutPosition()).getUserInfo().getNickName());
                helper.setText(R.id.tv_time, list.get(helper.getLayoutPosition()).getAddtime());
                ((SpannableFoldTextView) helper.getView(R.id.tv_content)).setText(list.get(helper.getLayoutPosition()).getTxtContent());
                TextView tv_focus3 = helper.getView(R.id.tv_focus);
                //判断是否关注过
                if (list.get(helper.getLayoutPosition()).isIsAttention()) {//关注，灰色
                    tv_focus3.setTextColor(mContext.getResources().getColor(R.color.color_BBBBBB));
                    tv_focus3.setBackground(mContext.getResources().getDrawable(R.drawable.shape_focused));
                    tv_focus3.setText("已关注");
                } else {//未关注，灵魂色
                    tv_focus3.setTextColor(0xFFFFFFFF);
                    tv_focus3.setBackground(mContext.getResources().getDrawable(R.drawable.shape_focus));
                    tv_focus3.setText("+ 关注");
                }

                tv_focus3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onItmFocus(helper.getLayoutPosition(), list.get(helper.getLayoutPosition()).isIsAttention());
                    }
                });
                // The cover comes from getMainPicUrl, not from the file list.
                GlideUtil.displayEspImage(list.get(helper.getLayoutPosition()).getMainPicUrl(), (ImageView) helper.getView(R.id.iv_video));
                helper.getView(R.id.iv_video).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Plays the first entry of the file list, read at tap time; the list must
                        // hold at least one entry or get(0) throws.
                        mContext.startActivity(new Intent(mContext, PlayVideoActivity.class).putExtra("videoPath", list.get(helper.getLayoutPosition()).getFilelist().get(0)));
                    }
                });
                // Counters below follow the same rules as in text and photo rows.
                helper.setText(R.id.tv_comment, list.get(helper.getLayoutPosition()).getCommentNum() + "");

                helper.setVisible(R.id.tv_collect, true);
                helper.setText(R.id.tv_collect, list.get(helper.getLayoutPosition()).getCollectionNum() + "");

                if (true) {
                    TextView tv_collect = helper.getView(R.id.tv_collect);
                    Drawable drawable_collected = mContext.getResources().getDrawable(R.drawable.icon_collected);
                    Drawable drawable_collect = mContext.getResources().getDrawable(R.drawable.icon_collect);
                    drawable_collected.setBounds(0, 0, drawable_collected.getIntrinsicWidth(), drawable_collected.getMinimumHeight());
                    drawable_collect.setBounds(0, 0, drawable_collect.getIntrinsicWidth(), drawable_collect.getMinimumHeight());
                    if (list.get(helper.getLayoutPosition()).isCollection()) {
                        tv_collect.setCompoundDrawables(drawable_collected, null, null, null);
                    } else {
                        tv_collect.setCompoundDrawables(drawable_collect, null, null, null);
                    }
                    tv_collect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickListener.onItemCollect(helper.getLayoutPosition(), list.get(helper.getLayoutPosition()).isCollection());
                        }
                    });
                }
                helper.setText(R.id.tv_dianzan, list.get(helper.getLayoutPosition()).getLikeNum() + "");

                if (true) {
                    TextView tv_dianzan = helper.getView(R.id.tv_dianzan);
                    Drawable drawable_dianzan = mContext.getResources().getDrawable(R.drawable.icon_dianzan);
                    Drawable drawable_dianzan2 = mContext.getResources().getDrawable(R.drawable.icon_dianzan2);
                    drawable_dianzan.setBounds(0, 0, drawable_dianzan.getIntrinsicWidth(), drawable_dianzan.getMinimumHeight());
                    drawable_dianzan2.setBounds(0, 0, drawable_dianzan2.getIntrinsicWidth(), drawable_dianzan2.getMinimumHeight());
                    if (list.get(helper.getLayoutPosition()).isIsLike()) {
                        tv_dianzan.setCompoundDrawables(drawable_dianzan, null, null, null);
                    } else {
                        tv_dianzan.setCompoundDrawables(drawable_dianzan2, null, null, null);
                    }
                    tv_dianzan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickListener.onItemLike(helper.getLayoutPosition(), list.get(helper.getLayoutPosition()).isIsLike());
                        }
                    });
                }
                // Same owner check as the other branches.
                if (list.get(helper.getLayoutPosition()).getUserId().equals(SPUtils.fetchUserString(mContext, "UserId"))) {
                    helper.setVisible(R.id.tv_delete, true);
                    helper.setVisible(R.id.tv_focus, false);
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
                        mContext.startActivity(new Intent(mContext, UserFeedbackActivity.class).putExtra("otherId", list.get(helper.getLayoutPosition()).getShareId()).putExtra("otherType", 2));
                    }
                });
                break;
            // Any other type code fills nothing, leaving only the tv_content setup done before the
            // switch.
            default:
                break;
        }
    }

    /**
     * Receives button events from every row; it stays null until the setter is called, and the
     * click handlers use it without a null check.
     */
    OnItemWidgetClickListener clickListener;

    /**
     * Replaces any earlier listener; one listener serves every row.
     */
    public void setOnItemWidgetClickListener(OnItemWidgetClickListener onItemLongItemClickListener) {
        this.clickListener = onItemLongItemClickListener;
    }

    /**
     * Each callback gets the row's layout position at tap time; the boolean flags carry the post's
     * state before the tap.
     */
    public interface OnItemWidgetClickListener {
        /**
         * isCollect is the post's collection flag before the tap.
         */
        void onItemCollect(int position, boolean isCollect);

        /**
         * isLike is the post's like flag before the tap.
         */
        void onItemLike(int position, boolean isLike);

        /**
         * isAttention is true when the author is already followed, which is also when the button
         * reads as followed.
         */
        void onItmFocus(int position, boolean isAttention);

        /**
         * Only rows whose user id matches the stored UserId show the delete button, so only those
         * rows call this.
         */
        void onItemDelete(int position);
    }
}
