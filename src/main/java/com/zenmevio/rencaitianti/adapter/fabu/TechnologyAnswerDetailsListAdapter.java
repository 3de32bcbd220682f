/*
 * Binds answer rows for a question's answer detail screen in a multi-type RecyclerView list,
 * picking a text-only, single-picture or multi-picture layout from each item's type. Every row
 * shows the author's avatar and nickname, the answer synopsis, and like and comment counts. The
 * picture rows add either one image or a horizontal strip of thumbnails. The multi-picture branch
 * builds a TransferConfig tied to that strip and hands it to TechnologyAnswerListPicsAdapter,
 * which opens the full-screen viewer when a thumbnail is tapped.
 */
package com.zenmevio.rencaitianti.adapter.fabu;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.post.TechAnswerDetailsItem;
import com.zenmevio.rencaitianti.bean.post.TechCommentPageListBean;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.vansz.universalimageloader.UniversalImageLoader;

import java.util.List;

public class TechnologyAnswerDetailsListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Type codes returned by each item's getItemType; the constructor registers one layout per
     * code, so the value decides both the inflated layout and the convert branch that fills it.
     */
    public static final int TYPE_WORD = 0;

    public static final int TYPE_ONE_PIC = 1;

    public static final int TYPE_MULTI_PIC = 2;

    /**
     * Reassigned on each multi-picture bind, so it holds only the config of the last such row
     * bound; the pictures adapter created in the same bind receives that config directly.
     */
    private TransferConfig config;

    public TechnologyAnswerDetailsListAdapter(List<MultiItemEntity> datas) {
        super(datas);
        addItemType(TYPE_WORD, R.layout.item_tech_details_word);
        addItemType(TYPE_ONE_PIC, R.layout.item_tech_details_one_pic);
        addItemType(TYPE_MULTI_PIC, R.layout.item_tech_details_multi_pics);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        // Subtracts one so that the row at layout position 1 reads index 0 of the answer list,
        // which assumes one row sits ahead of the answers; layout position 0 would give index -1.
        int position = helper.getLayoutPosition() - 1;

        switch (item.getItemType()) {
            case TYPE_WORD:
                // Each item carries the whole answer list rather than a single answer, and the
                // row's answer is picked by position; the cast holds only for
                // TechAnswerDetailsItem entries.
                List<TechCommentPageListBean.AnswersBean> word_data = ((TechAnswerDetailsItem) item).getData();

                GlideUtil.displayEspImage(word_data.get(position).getUserInfo().getHeadUrl(), (ImageView) helper.getView(R.id
                        .iv_head));
                helper.setText(R.id.tv_name, word_data.get(position).getUserInfo().getNickName());
                helper.setText(R.id.tv_content, word_data.get(position).getSynopsis());
                helper.setText(R.id.tv_agree, word_data.get(position).getLikeNum() + " 赞同");
                helper.setText(R.id.tv_comment, word_data.get(position).getCommentNum() + " 评论");

                // Forwards a tap on the content text to the row view, so a click listener set on
                // the whole row still fires when the text view takes the touch itself.
                helper.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        helper.getConvertView().performClick();
                    }
                });

                // Same forwarding for long presses; returning true marks the press as handled, so
                // the text view does no further long-click processing.
                helper.getView(R.id.tv_content).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        helper.getConvertView().performLongClick();
                        return true;
                    }
                });
                break;
            case TYPE_ONE_PIC:
                List<TechCommentPageListBean.AnswersBean> one_pic_data = ((TechAnswerDetailsItem) item).getData();

                GlideUtil.displayEspImage(one_pic_data.get(position).getUserInfo().getHeadUrl(), (ImageView) helper.getView
                        (R.id.iv_head));
                helper.setText(R.id.tv_name, one_pic_data.get(position).getUserInfo().getNickName());
                helper.setText(R.id.tv_content, one_pic_data.get(position).getSynopsis());
                helper.setText(R.id.tv_agree, one_pic_data.get(position).getLikeNum() + " 赞同");
                helper.setText(R.id.tv_comment, one_pic_data.get(position).getCommentNum() + " 评论");
                // Shows only the first file as the picture, so an answer given this type needs a
                // non-null files list with at least one entry.
                GlideUtil.displayEspImage(one_pic_data.get(position).getFiles().get(0), (ImageView) helper.getView(R.id
                        .iv_logo));

                helper.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        helper.getConvertView().performClick();
                    }
                });

                helper.getView(R.id.tv_content).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        helper.getConvertView().performLongClick();
                        return true;
                    }
                });
                break;
            case TYPE_MULTI_PIC:
                List<TechCommentPageListBean.AnswersBean> multi_pic_data = ((TechAnswerDetailsItem) item).getData();

                GlideUtil.displayEspImage(multi_pic_data.get(position).getUserInfo().getHeadUrl(),
                        (ImageView) helper.getView(R.id.iv_head));
                helper.setText(R.id.tv_name, multi_pic_data.get(position).getUserInfo().getNickName());
                helper.setText(R.id.tv_content, multi_pic_data.get(position).getSynopsis());
                helper.setText(R.id.tv_agree, multi_pic_data.get(position).getLikeNum() + " 赞同");
                helper.setText(R.id.tv_comment, multi_pic_data.get(position).getCommentNum() + " 评论");

                RecyclerView rv = helper.getView(R.id.rv);

                // The config lists all of this answer's files as the viewer's sources and binds to
                // the strip's RecyclerView with R.id.iv as the thumbnail view id, so the viewer
                // can locate each thumbnail when it opens.
                config = TransferConfig.build()
                        .setImageLoader(UniversalImageLoader.with(mContext))
                        .setSourceImageList(multi_pic_data.get(position).getFiles())
                        .setProgressIndicator(new ProgressBarIndicator())
                        .setIndexIndicator(new NumberIndexIndicator())
                        .setJustLoadHitImage(true)
                        .bindRecyclerView(rv, R.id.iv);
                // The same file list feeds both the thumbnails and the viewer, so a thumbnail's
                // position in the strip equals its index in the viewer's source list.
                TechnologyAnswerListPicsAdapter adapter = new TechnologyAnswerListPicsAdapter(multi_pic_data.get(position)
                        .getFiles(), config);
                // A new horizontal layout manager and adapter are set on every bind, replacing
                // whatever a recycled row's strip showed before.
                rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                rv.setAdapter(adapter);

                helper.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        helper.getConvertView().performClick();
                    }
                });

                helper.getView(R.id.tv_content).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        helper.getConvertView().performLongClick();
                        return true;
                    }
                });
                break;
        }
    }
}
