/*
 * Displays a list of image URL strings, and its layout depends on how many there are. A single
 * image uses item_pic_one and sizes its ImageView from the loaded bitmap's orientation. Several
 * images use item_pic_multi and load through GlideUtil. Tapping an image opens Transferee with the
 * caller's shared TransferConfig at that position. A long press inside that viewer offers a sheet
 * that saves the shown bitmap to the gallery. The config is changed here on every bind (long-click
 * listener) and every tap (start index).
 */
package com.zenmevio.rencaitianti.adapter.student;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.utils.CommonUtils;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.zenmevio.rencaitianti.utils.UIUtils;
import com.zenmevio.rencaitianti.views.WLDialogSheet;

import java.util.List;

public class ViewPictureAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is used as is, and its size decides both the item count and the layout
     * choice.
     */
    private List<String> list;
    private Context context;
    private TransferConfig config;
    /**
     * Set again on every tap, from the tapped view's context.
     */
    private Transferee transferee;

    public ViewPictureAdapter(List<String> links, final Context context, final TransferConfig config) {
        this.list = links;
        this.context = context;
        this.config = config;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: exactly one URL gives item_pic_one, and any other count gives
        // item_pic_multi.
        View view = LayoutInflater.from(context).inflate(list.size() == 1 ? R.layout.item_pic_one : R.layout.item_pic_multi, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyHolder) {
            if (list.size() == 1) {
                // With one image, the request asks for a Bitmap delivered to a SimpleTarget
                // instead of loading straight into the view. This lets the ImageView be resized
                // from the bitmap's size before the bitmap is shown.
                Glide.with(context).asBitmap().load(list.get(position)).apply(new RequestOptions()).placeholder(R.mipmap.icon_default_200x200).error(R.mipmap.icon_default_200x200).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // Glide is asked for a Bitmap, so any image type arrives as a bitmap.
                        // Taller than wide gets a portrait box of 165×220 dp. Wider or square
                        // images get 249×140 dp.
                        if (bitmap.getHeight() > bitmap.getWidth()) {
                            ViewGroup.LayoutParams layoutParams = ((MyHolder) holder).iv.getLayoutParams();
                            layoutParams.height = UIUtils.dp2px(220f);
                            layoutParams.width = UIUtils.dp2px(165f);
                            ((MyHolder) holder).iv.setLayoutParams(layoutParams);
                            ((MyHolder) holder).iv.setImageBitmap(bitmap);
                        } else {
                            ViewGroup.LayoutParams layoutParams = ((MyHolder) holder).iv.getLayoutParams();
                            layoutParams.width = UIUtils.dp2px(249f);
                            layoutParams.height = UIUtils.dp2px(140f);
                            ((MyHolder) holder).iv.setLayoutParams(layoutParams);
                            ((MyHolder) holder).iv.setImageBitmap(bitmap);
                        }

                    }
                });

            } else {
                // With several images, each cell loads through GlideUtil with the same default
                // icon as fallback.
                GlideUtil.displayEspImage(list.get(position), ((MyHolder) holder).iv, R.mipmap.icon_default_200x200);
            }
            ((MyHolder) holder).iv.setTag(((MyHolder) holder).iv.getId(), position);
            ((MyHolder) holder).iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The start index is set to this row's position before apply/show, so the
                    // viewer opens on the tapped image instead of wherever the shared config last
                    // pointed.
                    transferee = Transferee.getDefault(view.getContext());
                    config.setNowThumbnailIndex(position);
                    transferee.apply(config).show();
                }
            });
            // Each bind replaces the config's long-click listener. Because the listener ignores
            // position, every bind installs an equivalent one.
            config.setLongClickListener(new Transferee.OnTransfereeLongClickListener() {
                @Override
                public void onLongClick(final ImageView imageView, String uri, int pos) {
                    // The sheet has a single item, and saving uses whatever drawable the viewer's
                    // ImageView holds at the moment of the tap.
                    new WLDialogSheet(context).Builder()
                            .addSheetItem("保存图片", WLDialogSheet.SheetItemColor.Blue, new WLDialogSheet.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // Only a BitmapDrawable is saved. The
                                    // toast is shown straight after the call without checking any
                                    // result.
                                    Drawable drawable = imageView.getDrawable();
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
        // One cell per URL; an empty list shows nothing.
        return list.size();
    }

    /**
     * Holds the ImageView found by R.id.iv in whichever of the two layouts was inflated; both load
     * paths and the click handling use this view.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        ImageView iv;

        public MyHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
        }
    }

}
