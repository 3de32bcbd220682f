/*
 * Binds a list of post entries into rows of three layouts: text-only, photo grid and video. Every
 * row first picks the avatar and nickname from stored preferences, choosing the user's own values
 * or the "Other" values by comparing the stored "UserId" with the post's user id. The switch on
 * item type then fills the time, folding text, comment and like counts and the like icon. Photo
 * rows also build a picture viewer config and a nested grid, and video rows open PlayVideoActivity
 * on tap. Like taps are passed to the listener given to setOnItemWidgetClickListener, which must
 * be set before any tap because the click handlers call it without a null check.
 */
package com.zenmevio.rencaitianti.adapter.me;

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
import com.zenmevio.rencaitianti.adapter.fabu.CircleOnePic2Adapter;
import com.zenmevio.rencaitianti.bean.me.MyTieziItem;
import com.zenmevio.rencaitianti.bean.me.MyTieziListBean;
import com.zenmevio.rencaitianti.ui.FaBu.PlayVideoActivity;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.utils.SPUtils;
import com.zenmevio.rencaitianti.views.SpannableFoldTextView;
import com.vansz.universalimageloader.UniversalImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MyTieziListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Item type codes matched in convert and registered to layouts in the constructor; the two
     * word types are handled by the same branch.
     */
    public static final int TYPE_WORD_SPECIAL = 0;

    public static final int TYPE_WORD = 1;

    public static final int TYPE_PHOTO = 2;

    public static final int TYPE_VIDEO = 3;
    /**
     * Nested picture list of the most recently bound photo row, reassigned on every photo bind.
     */
    public RecyclerView rv;
    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        helper.setVisible(R.id.tv_focus, false);
        // The item must be a MyTieziItem, and the bean is read from its list at the holder's
        // layout position, so that list needs at least position + 1 entries.
        final List<MyTieziListBean> data = ((MyTieziItem) item).getData();
        helper.setText(R.id.tv_type, data.get(helper.getLayoutPosition()).getOtherTypeName());
        String headUrl, nickname, userId;
        headUrl = SPUtils.fetchUserString(mContext, "headUrl");
        String headUrlOther = SPUtils.fetchUserString(mContext, "headUrlOther");

        userId = SPUtils.fetchUserString(mContext, "UserId");
        // A match shows the stored own avatar; any other user id shows the stored headUrlOther.
        if (userId.equals(data.get(helper.getLayoutPosition()).getUserId())) {
            GlideUtil.displayEspImage(headUrl, (ImageView) helper.getView(R.id.iv_head));
        }else {
            GlideUtil.displayEspImage(headUrlOther, (ImageView) helper.getView(R.id.iv_head));
        }
        String nickName = SPUtils.fetchUserString(mContext, "nickName");
        String nickNameOther = SPUtils.fetchUserString(mContext, "nickNameOther");

        if (userId.equals(data.get(helper.getLayoutPosition()).getUserId())) {
            helper.setText(R.id.tv_name, nickName);
        }else {
            helper.setText(R.id.tv_name, nickNameOther);
        }



        switch (item.getItemType()) {
            // The two word types fall through to the same binding, so they render identically.
            case MyTieziListAdapter.TYPE_WORD_SPECIAL:
            case MyTieziListAdapter.TYPE_WORD:
                helper.setText(R.id.tv_time, data.get(helper.getLayoutPosition()).getAddtime());
                ((SpannableFoldTextView) helper.getView(R.id.tv_content)).setText(data.get(helper.getLayoutPosition()).getTxtContent());

                // Appending "" turns the count into text, so setText treats it as a string and not
                // as a string resource id.
                helper.setText(R.id.tv_comment, data.get(helper.getLayoutPosition()).getCommentNum() + "");
                helper.setText(R.id.tv_dianzan, data.get(helper.getLayoutPosition()).getLikeNum() +"");
                TextView tv_dianzan = helper.getView(R.id.tv_dianzan);
                //点赞
                Drawable drawable1 = mContext.getResources().getDrawable(R.drawable.icon_dianzan);
                Drawable drawable2 = mContext.getResources().getDrawable(R.drawable.icon_dianzan2);
                //必须设置图片大小，否则不显示
                drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getMinimumHeight());
                drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getMinimumHeight());
                // A liked post gets icon_dianzan and an unliked one icon_dianzan2; the adapter
                // never flips the icon itself, so the listener has to update the data and refresh
                // the row.
                if (data.get(helper.getLayoutPosition()).isLike()) {
                    tv_dianzan.setCompoundDrawables(drawable1, null, null, null);
                } else {
                    tv_dianzan.setCompoundDrawables(drawable2, null, null, null);
                }
                tv_dianzan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Position and like state are read when the tap happens, not when the row
                        // was bound, so a row that moved reports its current index.
                        clickListener.onItemLike(helper.getLayoutPosition(), data.get(helper.getLayoutPosition()).isLike());
                    }
                });
                helper.setVisible(R.id.tv_report, false);
                break;
            case MyTieziListAdapter.TYPE_PHOTO:
                helper.setText(R.id.tv_time, data.get(helper.getLayoutPosition()).getAddtime());
                ((SpannableFoldTextView) helper.getView(R.id.tv_content)).setText(data.get(helper.getLayoutPosition()).getTxtContent());
                rv = helper.getView(R.id.rv);
                // The URL list is copied once and shared by the viewer config and the nested
                // adapter, so both index the same images.
                ArrayList<String> currentUrls = new ArrayList<>(data.get(helper.getLayoutPosition()).getFilelist());
                // A new viewer config is built on each photo bind, tied to this row's nested list
                // and its R.id.iv image views, and stored in the config field.
                config = TransferConfig.build()
                        .setImageLoader(UniversalImageLoader.with(App.getApplication()))
                        .setSourceImageList(currentUrls)
                        .setProgressIndicator(new ProgressBarIndicator())
                        .setIndexIndicator(new NumberIndexIndicator())
                        .setJustLoadHitImage(true)
                        .bindRecyclerView(rv, R.id.iv);
                CircleOnePic2Adapter picAdapter = new CircleOnePic2Adapter(currentUrls, mContext, config);
                // One picture uses a single column, exactly four use a 2x2 grid, and every other
                // count uses three columns; for example, 4 pictures give two rows of two and 5
                // pictures give rows of three and two.
                if (data.get(helper.getLayoutPosition()).getFilelist().size()==1) {
                    rv.setLayoutManager(new LinearLayoutManager(mContext));
                    rv.setAdapter(picAdapter);
                }else if (data.get(helper.getLayoutPosition()).getFilelist().size()==4){
                    rv.setLayoutManager(new GridLayoutManager(mContext,2));
                    rv.setAdapter(picAdapter);
                }else {
                    rv.setLayoutManager(new GridLayoutManager(mContext,3));
                    rv.setAdapter(picAdapter);
                }
                helper.setText(R.id.tv_comment, data.get(helper.getLayoutPosition()).getCommentNum() +"");
                helper.setText(R.id.tv_dianzan, data.get(helper.getLayoutPosition()).getLikeNum() +"");
                TextView tv_dianzan3 = helper.getView(R.id.tv_dianzan);
                //点赞
                Drawable drawable5 = mContext.getResources().getDrawable(R.drawable.icon_dianzan);
                Drawable drawable6 = mContext.getResources().getDrawable(R.drawable.icon_dianzan2);
                //必须设置图片大小，否则不显示
                drawable5.setBounds(0, 0, drawable5.getIntrinsicWidth(), drawable5.getMinimumHeight());
                drawable6.setBounds(0, 0, drawable6.getIntrinsicWidth(), drawable6.getMinimumHeight());
                if (data.get(helper.getLayoutPosition()).isLike()) {
                    tv_dianzan3.setCompoundDrawables(drawable5, null, null, null);
                } else {
                    tv_dianzan3.setCompoundDrawables(drawable6, null, null, null);
                }
                tv_dianzan3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onItemLike(helper.getLayoutPosition(), data.get(helper.getLayoutPosition()).isLike());
                    }
                });
                helper.setVisible(R.id.tv_report, false);
                break;
            case MyTieziListAdapter.TYPE_VIDEO:
                helper.setText(R.id.tv_time, data.get(helper.getLayoutPosition()).getAddtime());
                ((SpannableFoldTextView) helper.getView(R.id.tv_content)).setText(data.get(helper.getLayoutPosition()).getTxtContent());
                // The cover image comes from the main picture URL, while playback uses the first
                // file entry.
                GlideUtil.displayEspImage(data.get(helper.getLayoutPosition()).getMainPicUrl(), (ImageView) helper.getView(R.id.iv_video));
                helper.getView(R.id.iv_video).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The first file entry is sent as the video path, so a video post's file
                        // list must not be empty when the cover is tapped.
                        mContext.startActivity(new Intent(mContext, PlayVideoActivity.class).putExtra("videoPath", data.get(helper.getLayoutPosition()).getFilelist().get(0)));
                    }
                });
                helper.setText(R.id.tv_comment, data.get(helper.getLayoutPosition()).getCommentNum()+"");
                helper.setText(R.id.tv_dianzan, data.get(helper.getLayoutPosition()).getLikeNum()+"");
                TextView tv_dianzan4 = helper.getView(R.id.tv_dianzan);
                //点赞
                Drawable drawable7 = mContext.getResources().getDrawable(R.drawable.icon_dianzan);
                Drawable drawable8 = mContext.getResources().getDrawable(R.drawable.icon_dianzan2);
                //必须设置图片大小，否则不显示
                drawable7.setBounds(0, 0, drawable7.getIntrinsicWidth(), drawable7.getMinimumHeight());
                drawable8.setBounds(0, 0, drawable8.getIntrinsicWidth(), drawable8.getMinimumHeight());
                if (data.get(helper.getLayoutPosition()).isLike()) {
                    tv_dianzan4.setCompoundDrawables(drawable7, null, null, null);
                } else {
                    tv_dianzan4.setCompoundDrawables(drawable8, null, null, null);
                }
                tv_dianzan4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onItemLike(helper.getLayoutPosition(), data.get(helper.getLayoutPosition()).isLike());
                    }
                });
                helper.setVisible(R.id.tv_report, false);
                break;
        }

    }
    /**
     * The three non-video types share item_circle_image, and video rows inflate item_circle_video.
     */
    public MyTieziListAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(MyTieziListAdapter.TYPE_WORD, R.layout.item_circle_image);
        addItemType(MyTieziListAdapter.TYPE_WORD_SPECIAL,R.layout.item_circle_image);
        addItemType(MyTieziListAdapter.TYPE_PHOTO,R.layout.item_circle_image);
        addItemType(MyTieziListAdapter.TYPE_VIDEO,R.layout.item_circle_video);
    }

    /**
     * Receives like taps from every row type; it is not checked for null before use.
     */
    OnItemWidgetClickListener clickListener;
    public void setOnItemWidgetClickListener(OnItemWidgetClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Holds the viewer config of the last bound photo row, overwritten on each photo bind.
     */
    private TransferConfig config;

    public interface OnItemWidgetClickListener {

        void onItemLike(int position, boolean isLike);

    }
}
