/*
 * Shows a post's image URLs in a RecyclerView and opens a full-screen Transferee preview at the
 * tapped image. When the list holds exactly one URL, the image is loaded as a Bitmap and the cell
 * is resized to follow its aspect ratio. With several URLs, each cell keeps its layout's size and
 * loads through GlideUtil. Every cell shares the one TransferConfig the caller supplies: each
 * click sets its start index before the preview shows, and each bind installs the long-press
 * handler that offers to save the previewed image to the gallery.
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
import com.zenmevio.rencaitianti.utils.CommonUtils;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.zenmevio.rencaitianti.utils.UIUtils;
import com.zenmevio.rencaitianti.views.WLDialogSheet;

import java.util.List;

public class CircleOnePic2Adapter extends RecyclerView.Adapter {
    /**
     * Image URLs; the size of this list drives the item count and the single-versus-several branch
     * in bind.
     */
    List<String> list;
    Context context;
    //图片预览
    protected Transferee transferee;
    protected TransferConfig config;

    public CircleOnePic2Adapter(List<String> list, Context context, TransferConfig config) {
        this.list = list;
        this.context = context;
        this.config = config;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both branches inflate item_circle_one_pic, so every cell starts from the same layout
        // whatever the list size; only onBindViewHolder makes the sizes differ.
        View view;
        if (list.size() == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.item_circle_one_pic, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_circle_one_pic, parent, false);
        }
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyHolder) {
            if (list.size() == 1) {
                // Placeholder and error drawables cover the loading and failed states. The
                // SimpleTarget receives the decoded Bitmap so the cell can be sized before the
                // image is set.
                Glide.with(context).asBitmap().load(list.get(position)).apply(new RequestOptions()).
                        placeholder(R.mipmap.icon_default_200x200).error(R.mipmap.icon_default_200x200).
                        into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                // Glide decodes the image as a Bitmap, so animated images give
                                // their first frame here.
                                // Portrait images get a fixed 145dp height and a proportional
                                // width. Landscape and square images (equal sides land in the else
                                // branch) get a fixed 210dp width.
                                if (bitmap.getHeight() > bitmap.getWidth()) {
                                    ViewGroup.LayoutParams layoutParams = ((MyHolder) holder).iv.getLayoutParams();
                                    layoutParams.height = UIUtils.dp2px(145);
                                    // The width keeps the aspect ratio against the fixed height: a
                                    // 600x900 bitmap gives 600/900 x 145dp, about 96dp. The 1.0
                                    // factor forces floating-point division; with plain ints,
                                    // 600/900 would be 0.
                                    layoutParams.width = (int) (bitmap.getWidth() * 1.0 / bitmap.getHeight() * UIUtils.dp2px(145));
                                    ((MyHolder) holder).iv.setLayoutParams(layoutParams);
                                    ((MyHolder) holder).iv.setImageBitmap(bitmap);
                                } else {
                                    ViewGroup.LayoutParams layoutParams = ((MyHolder) holder).iv.getLayoutParams();
                                    layoutParams.width = UIUtils.dp2px(210);
                                    // The height keeps the ratio against the fixed width: a
                                    // 1200x800 bitmap gives 800/1200 x 210dp = 140dp.
                                    layoutParams.height = (int) (bitmap.getHeight() * 1.0 / bitmap.getWidth() * UIUtils.dp2px(210));
                                    ((MyHolder) holder).iv.setLayoutParams(layoutParams);
                                    ((MyHolder) holder).iv.setImageBitmap(bitmap);

                                }
                            }
                        });
            } else {
                // With several images, each cell keeps the layout's size and uses the same default
                // drawable while it loads or after it fails.
                GlideUtil.displayEspImage(list.get(position), ((MyHolder) holder).iv, R.mipmap.icon_default_200x200);
            }
            ((MyHolder) holder).iv.setTag(((MyHolder) holder).iv.getId(), position);
            ((MyHolder) holder).iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The handler uses the position captured at bind time. When a cell is reused,
                    // RecyclerView binds it again and this listener is replaced with one for the
                    // new position.
                    transferee = Transferee.getDefault(v.getContext());
                    config.setNowThumbnailIndex(position);
                    transferee.apply(config).show();
                }
            });
            // Every cell shares config, so this handler is set again on each bind with the same
            // behaviour. It acts on images inside the preview, not on grid cells.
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
                                            // Only a BitmapDrawable yields a Bitmap to save. Any
                                            // other drawable, or none, makes the sheet tap do
                                            // nothing and show no toast. When a save runs, the
                                            // toast follows the call directly without checking its
                                            // outcome.
                                            if (drawable instanceof BitmapDrawable) {
                                                CommonUtils.saveImageToGallery(context, ((BitmapDrawable) drawable).getBitmap());
                                                ToastUtils.showShort("保存成功");
                                            }
                                        }
                                    })
                            .show();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the ImageView by id iv, so the inflated layout must contain an ImageView with that
     * id.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        ImageView iv;

        public MyHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
        }
    }
}
