/*
 * Shows a post's image URLs in a RecyclerView and opens a Transferee preview at the tapped image.
 * A single URL gets the one-picture layout and is loaded as a Bitmap, so the cell can take one of
 * two fixed boxes chosen by orientation. Several URLs get the multi-picture layout and load
 * through GlideUtil. Every cell shares the caller's TransferConfig: a click sets its start index
 * before the preview shows, and each bind installs the long-press handler that offers to save a
 * previewed image to the gallery.
 */
package com.zenmevio.rencaitianti.adapter.fabu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.post.PostGrooveListBean;
import com.zenmevio.rencaitianti.utils.CommonUtils;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.zenmevio.rencaitianti.utils.UIUtils;
import com.zenmevio.rencaitianti.views.WLDialogSheet;

import java.util.List;

public class CircleOnePicAdapter extends RecyclerView.Adapter {
    List<String> list;
    Context context;
    List<PostGrooveListBean> fatherList;
    int fatherPosition;

    //图片预览
    protected Transferee transferee;
    protected TransferConfig config;

    /**
     * Only this five-argument form stores fatherPosition and fatherList; the three-argument form
     * leaves them at 0 and null.
     */
    public CircleOnePicAdapter(List<String> list, Context context,int fatherPosition, List<PostGrooveListBean> fatherList, TransferConfig config) {
        this.list = list;
        this.context = context;
        this.fatherPosition=fatherPosition;
        this.fatherList=fatherList;
        this.config = config;
    }

    public CircleOnePicAdapter(List<String> list, Context context, TransferConfig config) {
        this.list = list;
        this.context = context;
        this.config = config;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //单张图片与多张图片使用不同的布局
        View view;
        // The layout is chosen by list size, not by viewType. Holders created under one size are
        // reused after a size change, so the layout matches bind only while the size stays on the
        // same side of 1.
        if (list.size() == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.item_circle_one_pic, parent, false);


        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_pic_multi, parent, false);
        }
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyHolder) {
            if (list.size() == 1) {
                // Placeholder and error drawables cover loading and failure. The SimpleTarget gets
                // the decoded Bitmap so the cell is sized before the image is set.
                Glide.with(context).asBitmap().load(list.get(position)).apply(new RequestOptions()).
                        placeholder(R.mipmap.icon_default_200x200).error(R.mipmap.icon_default_200x200).
                        into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                // The box depends only on orientation, not on the exact ratio.
                                // Taller-than-wide images get 165x220dp; landscape and square
                                // images get 249x140dp, because equal sides fall to else. For
                                // example, 600x900 takes the first box and 900x899 takes the
                                // second.
                                if (bitmap.getHeight() > bitmap.getWidth()) {
                                    ViewGroup.LayoutParams layoutParams = ((MyHolder) holder).iv.getLayoutParams();
                                    layoutParams.height = UIUtils.dp2px(220);
                                    layoutParams.width = UIUtils.dp2px(165);
                                    ((MyHolder) holder).iv.setLayoutParams(layoutParams);
                                    ((MyHolder) holder).iv.setImageBitmap(bitmap);
                                } else {
                                    ViewGroup.LayoutParams layoutParams = ((MyHolder) holder).iv.getLayoutParams();
                                    layoutParams.width = UIUtils.dp2px(249);
                                    layoutParams.height = UIUtils.dp2px(140);
                                    ((MyHolder) holder).iv.setLayoutParams(layoutParams);
                                    ((MyHolder) holder).iv.setImageBitmap(bitmap);
                                }
                            }
                        });
            } else {
                // Several images keep the cell size of the multi-picture layout.
                GlideUtil.displayEspImage(list.get(position), ((MyHolder) holder).iv, R.mipmap.icon_default_200x200);
            }
            ((MyHolder) holder).iv.setTag(((MyHolder) holder).iv.getId(), position);
            ((MyHolder) holder).iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at this bind. A reused cell is bound again, and
                    // its listener is replaced with one for the new position.
                    transferee = Transferee.getDefault(v.getContext());
                    config.setNowThumbnailIndex(position);
                    transferee.apply(config).show();
                }
            });

            // Every cell shares config, so each bind sets this handler again with the same
            // behaviour. It applies to images in the preview, not to the grid.
            config.setLongClickListener(new Transferee.OnTransfereeLongClickListener() {
                @Override
                public void onLongClick(ImageView imageView, String imageUri, int pos) {
                    new WLDialogSheet(context)
                            .Builder()
                            .addSheetItem("保存图片", WLDialogSheet.SheetItemColor.Blue,
                                    new WLDialogSheet.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            //保存图片
                                            Drawable drawable = imageView.getDrawable();
                                            // Only a BitmapDrawable can be saved. Any other
                                            // drawable, or none, does nothing and shows no toast.
                                            // When a save runs, the toast is shown without
                                            // checking its outcome.
                                            if (drawable instanceof BitmapDrawable) {
                                                CommonUtils.saveImageToGallery(context, ((BitmapDrawable) drawable).getBitmap());
                                                ToastUtils.showShort("保存成功");
                                            }
                                        }
                                    }).show();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * item_circle_one_pic and item_pic_multi are both searched for the id iv, so each must contain
     * an ImageView with that id.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        ImageView iv;

        public MyHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
        }
    }
}
