/*
 * Binds the rows of a RecyclerView list whose entries come in four item types and render through
 * two layouts. Each row shows a header (avatar, name, time, folding text), comment and like
 * counts, and type-specific media: a nested image grid for photo rows and a cover image that opens
 * a player for video rows. Every row reads its record from the list carried by its own
 * MyShoucangItem, indexed by the row's layout position. Like taps are not handled here; they are
 * passed to the listener set through setOnItemWidgetClickListener, which must be set before any
 * like count is tapped.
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
import com.zenmevio.rencaitianti.bean.me.MyShoucangItem;
import com.zenmevio.rencaitianti.bean.me.MyShoucangListBean;
import com.zenmevio.rencaitianti.ui.FaBu.PlayVideoActivity;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.views.SpannableFoldTextView;
import com.vansz.universalimageloader.UniversalImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MyShoucangListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Values returned by MultiItemEntity.getItemType(); convert switches on them, and the
     * constructor maps each one to a layout.
     */
    public final static int TYPE_VIDEO = 3;
    public final static int TYPE_PHOTO = 2;
    public final static int TYPE_WORD = 1;

    /**
     * Shares the image layout with the text and photo types and is bound the same way as
     * TYPE_WORD.
     */
    public final static int TYPE_VIDEO_SPECIAL = 0;

    /**
     * Holds the nested image RecyclerView of the most recently bound photo row only, because each
     * photo-row bind overwrites it.
     */
    public RecyclerView rv;

    /**
     * 配置
     */
    private TransferConfig config;

    /**
     * Registers one layout per item type: TYPE_VIDEO alone uses item_circle_video, and the other
     * three reuse item_circle_image, so those three layouts must contain the same view ids.
     */
    public MyShoucangListAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_WORD, R.layout.item_circle_image);
        addItemType(TYPE_PHOTO, R.layout.item_circle_image);
        addItemType(TYPE_VIDEO, R.layout.item_circle_video);
        addItemType(TYPE_VIDEO_SPECIAL, R.layout.item_circle_image);
    }

    /**
     * Called by the base adapter for each row it shows. The common steps are repeated in every
     * case, and only the media part differs between photo and video rows.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Hidden for every type, because no case below shows it again.
        helper.setVisible(R.id.tv_focus, false);

        // Every entry must be a MyShoucangItem; any other MultiItemEntity makes this cast throw
        // ClassCastException.
        MyShoucangItem shoucangItem = (MyShoucangItem) item;
        // The record is looked up by layout position in the item's own list, so that list needs at
        // least position + 1 entries. For example, the row at position 5 reads getData().get(5),
        // and a shorter list throws IndexOutOfBoundsException.
        helper.setText(R.id.tv_type, shoucangItem.getData().get(helper.getLayoutPosition()).getAttentionSourceName());

        switch (item.getItemType()) {
            //新动态-专属
            case TYPE_VIDEO_SPECIAL:
                // Each case re-reads the record from getData() at the layout position instead of
                // holding one record object.
                List<MyShoucangListBean> data0 = shoucangItem.getData();
                GlideUtil.displayEspImage(data0.get(helper.getLayoutPosition()).getHeadUrl(), (ImageView) helper.getView(R.id.iv_head));
                helper.setText(R.id.tv_name, data0.get(helper.getLayoutPosition()).getNickName());
                helper.setText(R.id.tv_time, data0.get(helper.getLayoutPosition()).getAddTime());
                SpannableFoldTextView tv0 = helper.getView(R.id.tv_content);
                tv0.setText(data0.get(helper.getLayoutPosition()).getTxtContent());
                // Appending "" forces the CharSequence overload of setText; passing a bare int
                // would select the string-resource overload instead.
                helper.setText(R.id.tv_comment, data0.get(helper.getLayoutPosition()).getCommentNum()+"");

                helper.setText(R.id.tv_dianzan, data0.get(helper.getLayoutPosition()).getLikeNum()+"");
                TextView tv_dianzan0 = helper.getView(R.id.tv_dianzan);
                Drawable drawableLeft0 = mContext.getResources().getDrawable(R.drawable.icon_dianzan);
                Drawable drawableRight0 = mContext.getResources().getDrawable(R.drawable.icon_dianzan2);
                // setCompoundDrawables draws nothing unless the bounds are already set, so each
                // drawable is sized to its intrinsic width and minimum height first.
                drawableLeft0.setBounds(0, 0, drawableLeft0.getIntrinsicWidth(), drawableLeft0.getMinimumHeight());
                drawableRight0.setBounds(0, 0, drawableRight0.getIntrinsicWidth(), drawableRight0.getMinimumHeight());
                // Liked records get icon_dianzan and the others get icon_dianzan2. The icon
                // reflects the record as bound, and the adapter does not swap it on tap.
                if (data0.get(helper.getLayoutPosition()).isIsLike()){
                    tv_dianzan0.setCompoundDrawables(drawableLeft0,null,null,null);
                }else {
                    tv_dianzan0.setCompoundDrawables(drawableRight0,null,null,null);
                }
                // The position and like flag are read when the tap happens, not when the row is
                // bound, so the listener receives the row's current layout position.
                tv_dianzan0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Throws NullPointerException if no listener was set through
                        // setOnItemWidgetClickListener.
                        clickListener.onItemLike(helper.getLayoutPosition(),data0.get(helper.getLayoutPosition()).isIsLike());
                    }
                });
                // Hidden in all four cases.
                helper.setVisible(R.id.tv_report, false);
                break;

            case TYPE_WORD:
                List<MyShoucangListBean> data1 = shoucangItem.getData();
                GlideUtil.displayEspImage(data1.get(helper.getLayoutPosition()).getHeadUrl(), (ImageView) helper.getView(R.id.iv_head));
                helper.setText(R.id.tv_name, data1.get(helper.getLayoutPosition()).getNickName());
                helper.setText(R.id.tv_time, data1.get(helper.getLayoutPosition()).getAddTime());
                SpannableFoldTextView tv1 = helper.getView(R.id.tv_content);
                tv1.setText(data1.get(helper.getLayoutPosition()).getTxtContent());
                helper.setText(R.id.tv_comment, data1.get(helper.getLayoutPosition()).getCommentNum()+"");

                helper.setText(R.id.tv_dianzan, data1.get(helper.getLayoutPosition()).getLikeNum()+"");
                TextView tv_dianzan1 = helper.getView(R.id.tv_dianzan);
                Drawable drawableLeft1 = mContext.getResources().getDrawable(R.drawable.icon_dianzan);
                Drawable drawableRight1 = mContext.getResources().getDrawable(R.drawable.icon_dianzan2);
                drawableLeft1.setBounds(0, 0, drawableLeft1.getIntrinsicWidth(), drawableLeft1.getMinimumHeight());
                drawableRight1.setBounds(0, 0, drawableRight1.getIntrinsicWidth(), drawableRight1.getMinimumHeight());
                if (data1.get(helper.getLayoutPosition()).isIsLike()){
                    tv_dianzan1.setCompoundDrawables(drawableLeft1,null,null,null);
                }else {
                    tv_dianzan1.setCompoundDrawables(drawableRight1,null,null,null);
                }
                tv_dianzan1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onItemLike(helper.getLayoutPosition(),data1.get(helper.getLayoutPosition()).isIsLike());
                    }
                });
                helper.setVisible(R.id.tv_report, false);
                break;

            case TYPE_PHOTO:
                List<MyShoucangListBean> data2 = shoucangItem.getData();
                GlideUtil.displayEspImage(data2.get(helper.getLayoutPosition()).getHeadUrl(), (ImageView) helper.getView(R.id.iv_head));
                helper.setText(R.id.tv_name, data2.get(helper.getLayoutPosition()).getNickName());
                helper.setText(R.id.tv_time, data2.get(helper.getLayoutPosition()).getAddTime());
                SpannableFoldTextView tv2 = helper.getView(R.id.tv_content);
                tv2.setText(data2.get(helper.getLayoutPosition()).getTxtContent());
                // The nested grid lives inside this row's view; the field only remembers the
                // latest one bound.
                rv = helper.getView(R.id.rv);

                // The file list is copied into a new ArrayList. This copy feeds both the image
                // viewer config and the grid adapter, so later edits to the record's list do not
                // reach them.
                ArrayList<String> imgs2 = new ArrayList<>(data2.get(helper.getLayoutPosition()).getFilelist());
                // Builds a fresh viewer config on every bind and attaches it to this row's grid,
                // using R.id.iv as the image view inside each grid cell.
                config = TransferConfig.build()
                        .setImageLoader(UniversalImageLoader.with(App.getApplication()))
                        .setSourceImageList(imgs2)
                        .setProgressIndicator(new ProgressBarIndicator())
                        .setIndexIndicator(new NumberIndexIndicator())
                        .setJustLoadHitImage(true)
                        .bindRecyclerView(rv, R.id.iv);
                // The grid adapter gets the same list and config, so taps inside the grid open the
                // viewer configured here.
                CircleOnePic2Adapter picAdapter = new CircleOnePic2Adapter(imgs2, mContext, config);
                // Column count is chosen from the image count. One image uses a single-column
                // linear list, exactly four images use a 2-column grid (2 by 2), and any other
                // count uses 3 columns. For example, 5 images fill rows of 3 and 2, and an empty
                // list also takes the 3-column branch.
                if (data2.get(helper.getLayoutPosition()).getFilelist().size() == 1) {
                    rv.setLayoutManager(new LinearLayoutManager(mContext));
                    rv.setAdapter(picAdapter);
                } else if (data2.get(helper.getLayoutPosition()).getFilelist().size() == 4) {
                    // The two-column grid keeps four images as a square instead of a row of three
                    // plus one.
                    rv.setLayoutManager(new GridLayoutManager(mContext, 2));
                    rv.setAdapter(picAdapter);
                } else {
                    rv.setLayoutManager(new GridLayoutManager(mContext, 3));
                    rv.setAdapter(picAdapter);
                }
                helper.setText(R.id.tv_comment, data2.get(helper.getLayoutPosition()).getCommentNum()+"");

                helper.setText(R.id.tv_dianzan, data2.get(helper.getLayoutPosition()).getLikeNum()+"");
                TextView tv_dianzan2 = helper.getView(R.id.tv_dianzan);
                Drawable drawableLeft2 = mContext.getResources().getDrawable(R.drawable.icon_dianzan);
                Drawable drawableRight2 = mContext.getResources().getDrawable(R.drawable.icon_dianzan2);
                drawableLeft2.setBounds(0, 0, drawableLeft2.getIntrinsicWidth(), drawableLeft2.getMinimumHeight());
                drawableRight2.setBounds(0, 0, drawableRight2.getIntrinsicWidth(), drawableRight2.getMinimumHeight());
                if (data2.get(helper.getLayoutPosition()).isIsLike()){
                    tv_dianzan2.setCompoundDrawables(drawableLeft2,null,null,null);
                }else {
                    tv_dianzan2.setCompoundDrawables(drawableRight2,null,null,null);
                }
                tv_dianzan2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onItemLike(helper.getLayoutPosition(),data2.get(helper.getLayoutPosition()).isIsLike());
                    }
                });
                helper.setVisible(R.id.tv_report, false);
                break;

            // Video rows use item_circle_video, which adds iv_video for the cover image.
            case TYPE_VIDEO:
                List<MyShoucangListBean> data3 = shoucangItem.getData();
                GlideUtil.displayEspImage(data3.get(helper.getLayoutPosition()).getHeadUrl(), (ImageView) helper.getView(R.id.iv_head));
                helper.setText(R.id.tv_name, data3.get(helper.getLayoutPosition()).getNickName());
                helper.setText(R.id.tv_time, data3.get(helper.getLayoutPosition()).getAddTime());
                SpannableFoldTextView tv3 = helper.getView(R.id.tv_content);
                tv3.setText(data3.get(helper.getLayoutPosition()).getTxtContent());
                helper.setText(R.id.tv_comment, data3.get(helper.getLayoutPosition()).getCommentNum()+"");

                helper.setText(R.id.tv_dianzan, data3.get(helper.getLayoutPosition()).getLikeNum()+"");
                TextView tv_dianzan3 = helper.getView(R.id.tv_dianzan);
                Drawable drawableLeft3 = mContext.getResources().getDrawable(R.drawable.icon_dianzan);
                Drawable drawableRight3 = mContext.getResources().getDrawable(R.drawable.icon_dianzan2);
                drawableLeft3.setBounds(0, 0, drawableLeft3.getIntrinsicWidth(), drawableLeft3.getMinimumHeight());
                drawableRight3.setBounds(0, 0, drawableRight3.getIntrinsicWidth(), drawableRight3.getMinimumHeight());
                if (data3.get(helper.getLayoutPosition()).isIsLike()){
                    tv_dianzan3.setCompoundDrawables(drawableLeft3,null,null,null);
                }else {
                    tv_dianzan3.setCompoundDrawables(drawableRight3,null,null,null);
                }
                tv_dianzan3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onItemLike(helper.getLayoutPosition(),data3.get(helper.getLayoutPosition()).isIsLike());
                    }
                });
                // The cover comes from getMainPicUrl, not from the file list.
                ImageView iv_video3 = helper.getView(R.id.iv_video);
                GlideUtil.displayEspImage(data3.get(helper.getLayoutPosition()).getMainPicUrl(), iv_video3);
                iv_video3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the player with the first file-list entry as the "videoPath"
                        // extra. The list must be non-empty when tapped, or get(0) throws
                        // IndexOutOfBoundsException.
                        mContext.startActivity(new Intent(mContext, PlayVideoActivity.class).putExtra("videoPath", data3.get(helper.getLayoutPosition()).getFilelist().get(0)));
                    }
                });
                helper.setVisible(R.id.tv_report, false);
                break;
        }
    }


    /**
     * Receives the like taps from every row type. It stays null until setOnItemWidgetClickListener
     * is called.
     */
    OnItemWidgetClickListener clickListener;


    /**
     * 自定义item子控件点击监听
     */
    public interface OnItemWidgetClickListener {
        /**
         * position is the row's layout position at tap time, and isLike is the record's like flag
         * before any change.
         */
        void onItemLike(int position, boolean isLike);
    }

    /**
     * Replaces any earlier listener. Rows already bound use the new one because their click
     * handlers read this field when tapped.
     */
    public void setOnItemWidgetClickListener(OnItemWidgetClickListener clickListener){
        this.clickListener = clickListener;
    }

}
