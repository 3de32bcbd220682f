// Stand-in for Transferee's TransferConfig: which images the viewer shows, how, and from which thumbnail list.
package com.hitomi.tilibrary.transfer;

import androidx.recyclerview.widget.RecyclerView;

import com.hitomi.tilibrary.loader.ImageLoader;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator;

import java.util.ArrayList;
import java.util.List;

public class TransferConfig {

    List<String> sourceImageList = new ArrayList<>();
    ProgressBarIndicator progressIndicator;
    NumberIndexIndicator indexIndicator;
    ImageLoader imageLoader;
    boolean justLoadHitImage;
    RecyclerView recyclerView;
    int imageId;
    int nowThumbnailIndex;
    Transferee.OnTransfereeLongClickListener longClickListener;

    public static Builder build() {
        return new Builder();
    }

    /** The image the viewer opens on. */
    public void setNowThumbnailIndex(int nowThumbnailIndex) {
        this.nowThumbnailIndex = nowThumbnailIndex;
    }

    public void setLongClickListener(Transferee.OnTransfereeLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public static class Builder {
        private final TransferConfig config = new TransferConfig();

        public Builder setSourceImageList(List<String> sourceImageList) {
            config.sourceImageList = sourceImageList;
            return this;
        }

        public Builder setProgressIndicator(ProgressBarIndicator indicator) {
            config.progressIndicator = indicator;
            return this;
        }

        public Builder setIndexIndicator(NumberIndexIndicator indicator) {
            config.indexIndicator = indicator;
            return this;
        }

        public Builder setImageLoader(ImageLoader imageLoader) {
            config.imageLoader = imageLoader;
            return this;
        }

        /** Only the page being looked at loads its image. */
        public Builder setJustLoadHitImage(boolean justLoadHitImage) {
            config.justLoadHitImage = justLoadHitImage;
            return this;
        }

        /** The thumbnails: the ImageView with imageViewId in the list's item at a position is that image's thumbnail. */
        public TransferConfig bindRecyclerView(RecyclerView recyclerView, int imageViewId) {
            config.recyclerView = recyclerView;
            config.imageId = imageViewId;
            return config;
        }
    }
}
