/*
 * Shows picked media as a grid for a post form. There is one cell per `LocalMedia`, plus a
 * trailing "add" cell while the list is below `selectMax`. The add cell calls the constructor's
 * listener. Each media cell has a delete button that removes the item and notifies the grid. Each
 * media cell also picks a display path from the HTTP, cropped, compressed or original path. Video
 * and audio cells show a duration label, and audio shows a placeholder instead of a thumbnail.
 * Optional click and long-click listeners receive the adapter position.
 */
package com.zenmevio.rencaitianti.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.listener.OnItemClickListener;
import com.zenmevio.rencaitianti.listener.OnItemLongClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义图片选择器
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public static final String TAG = "PictureSelector";
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private LayoutInflater mInflater;
    /**
     * `setList` keeps the caller's list itself, not a copy, so deletions here also change the
     * caller's list.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Up to 9 media cells by default; at the limit the add cell disappears.
     */
    private  int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void delete(int pos) {
        try {
            if (pos != RecyclerView.NO_POSITION && list.size() > pos) {
                list.remove(pos);
                notifyItemRemoved(pos);
                notifyItemRangeChanged(pos, list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getData() {
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * No bounds check and no notify: the caller must pass a valid index and refresh the grid.
     */
    public void remove(int position) {
        if (list != null) {
            list.remove(position);
        }
    }

    @Override
    public int getItemCount() {
        // Example: with `selectMax` 9, 3 items give 4 cells (the last is the add cell), and 9
        // items give 9 cells.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    /**
     * Both view types use the same layout; `onBindViewHolder` tells them apart.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.gv_filter_image, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The add cell sits at `position == list.size()`. `getItemCount` only reaches that position
     * while the list is below `selectMax`.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
       if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.drawable.icon_addpic_140);
            // The constructor's listener is called without a null check.
            holder.mImg.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            holder.mIvDel.setVisibility(View.INVISIBLE);
        } else {
            holder.mIvDel.setVisibility(View.VISIBLE);
            holder.mIvDel.setOnClickListener(view -> {
                // Uses the position at click time, since earlier removals may have shifted this
                // cell.
                int index = holder.getAdapterPosition();
                // 这里有时会返回-1.造成数据下标越界,具体可查看getAdapterPosition()方法解释
                if (index != RecyclerView.NO_POSITION && list.size() > index) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // a full grid had no add cell; it comes back at the end
                    if (list.size() == selectMax - 1) {
                        notifyItemInserted(list.size());
                    }
                    // Rebinds the cells after the removed one so their listeners see the new
                    // positions.
                    notifyItemRangeChanged(index, list.size());
                }
            });
            LocalMedia media = list.get(position);
            // A media item without a path returns early, leaving whatever image the recycled view
            // already showed.
            if (media == null
                    || TextUtils.isEmpty(media.getPath())) {
                return;
            }
            int mimeType = media.getChooseModel();
            String path = "";
            // Order matters: HTTP first, then crop-only, then any compressed file (cropped or
            // not), else the original. For example, a cropped and compressed picture shows its
            // compress path.
            if (media.isHttpPic()) {//如果是Http地址，直接加载赋值路径
                path = media.getHttpFilePath();
            } else if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();

            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();

            }
            Log.i(TAG, "原图地址::" + media.getPath());

            if (media.isCut()) {
                Log.i(TAG, "裁剪地址::" + media.getCutPath());
            }
            if (media.isCompressed()) {
                Log.i(TAG, "压缩地址::" + media.getCompressPath());
                // Integer division: a 2500-byte file logs as "2k".
                Log.i(TAG, "压缩后文件大小::" + (new File(media.getCompressPath()).length()/1024)+"k");
            }

            if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                Log.i(TAG, "Android Q特有地址::" + media.getAndroidQToPath());
            }

            if (media.isOriginal()) {
                Log.i(TAG, "是否开启原图功能::" + true);
                Log.i(TAG, "开启原图功能后地址::" + media.getOriginalPath());
            }

            long duration = media.getDuration();
            // Shown for video MIME types; the audio check below turns it on for audio too and
            // swaps the icon.
            holder.tvDuration.setVisibility(PictureMimeType.eqVideo(media.getMimeType())
                    ? View.VISIBLE : View.GONE);
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.tvDuration.setVisibility(View.VISIBLE);
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_audio, 0, 0, 0);
            } else {
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_video, 0, 0, 0);
            }
            holder.tvDuration.setText(DateUtils.formatDurationTime(duration));
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.mImg.setImageResource(R.drawable.picture_audio_placeholder);
            } else {

                // A content URI is parsed to a `Uri` only for an unedited original; other paths
                // are passed to Glide as strings.
                Glide.with(holder.itemView.getContext())
                        .load(PictureMimeType.isContent(path)
                                && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path)
                        .centerCrop()
                        .placeholder(R.color.app_color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.mImg);
            }
            //itemView 的点击事件
            if (mItemClickListener != null) {
                // Listeners are attached only if set when the cell binds, so set them before the
                // data is shown.
                holder.itemView.setOnClickListener(view -> {
                    int adapterPosition = holder.getAdapterPosition();
                    mItemClickListener.onItemClick(adapterPosition, view);
                });
            }

            if (mItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(v -> {
                        int adapterPosition = holder.getAdapterPosition();
                        mItemLongClickListener.onItemLongClick(holder, adapterPosition, v);
                        return true;
                    });
            }
        }
    }


    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    private OnItemLongClickListener mItemLongClickListener;

    public void setItemLongClickListener(OnItemLongClickListener listener) {
        this.mItemLongClickListener = listener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;
        TextView tvDuration;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
            tvDuration = view.findViewById(R.id.tv_duration);
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

}
