/*
 * Binds rows of the technical question list in a multi-type RecyclerView, choosing a text-only,
 * single-picture or multi-picture layout from each item's type. Each row shows the question title,
 * the avatar and nickname from the question's user info, the synopsis of its first answer, its
 * like count and its number of answers. Pictures always come from the first answer's files: one
 * image for the single-picture layout, or a horizontal thumbnail strip whose taps open the
 * full-screen viewer through TechnologyAnswerListPicsAdapter.
 */
package com.zenmevio.rencaitianti.adapter.fabu;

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
import com.zenmevio.rencaitianti.bean.post.TechAnswerItem;
import com.zenmevio.rencaitianti.bean.post.TechnologyAnswerBean;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.vansz.universalimageloader.UniversalImageLoader;

import java.util.List;

public class TechnologyAnswerListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_WORD = 0;

    public static final int TYPE_ONE_PIC = 1;

    public static final int TYPE_MULTI_PIC = 2;

    /**
     * Reassigned on every multi-picture bind and so holds only the last config built; each strip's
     * adapter is given its own config directly.
     */
    private TransferConfig config;

    public TechnologyAnswerListAdapter(List<MultiItemEntity> datas) {
        super(datas);
        addItemType(TYPE_WORD, R.layout.item_tech_answer_word);
        addItemType(TYPE_ONE_PIC, R.layout.item_tech_answer_one_pic);
        addItemType(TYPE_MULTI_PIC, R.layout.item_tech_answer_multi_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        // Offset by one: layout position 1 maps to index 0 of the question list, so one row is
        // expected ahead of the data and layout position 0 would give index -1.
        int position = helper.getLayoutPosition() - 1;

        switch (item.getItemType()) {
            case TYPE_WORD:
                // The item holds the full question list, and the row's question is picked by the
                // offset position.
                List<TechnologyAnswerBean> word_data = ((TechAnswerItem) item).getData();

                helper.setText(R.id.tv_title, word_data.get(position).getTitle());

                GlideUtil.displayEspImage(word_data.get(position).getUserInfo().getHeadUrl(), (ImageView) helper.getView(R
                        .id.iv_head));
                helper.setText(R.id.tv_name, word_data.get(position).getUserInfo().getNickName());
                // A null answer list leaves tv_content untouched, an empty one clears it, and
                // otherwise the first answer's synopsis is shown; concatenating with an empty
                // string renders a null synopsis as the text null.
                if (word_data.get(position).getAnswers() != null) {
                    if (word_data.get(position).getAnswers().size() > 0) {
                        helper.setText(R.id.tv_content, "" + word_data.get(position).getAnswers().get(0).getSynopsis());
                    } else {
                        helper.setText(R.id.tv_content, "");
                    }
                }
                // The question's likeNum is shown with the follow label here, not the agree label
                // used on the answer detail rows.
                helper.setText(R.id.tv_agree, word_data.get(position).getLikeNum() + " 关注");
                // The answer count falls back to 0 when the list is null, so a text-only question
                // with no answer list still binds.
                helper.setText(R.id.tv_comment, (word_data.get(position).getAnswers() != null
                        ? word_data.get(position).getAnswers().size() : 0) + " 回答");

                break;
            case TYPE_ONE_PIC:
                List<TechnologyAnswerBean> one_pic_data = ((TechAnswerItem) item).getData();

                helper.setText(R.id.tv_title, one_pic_data.get(position).getTitle());

                // Unlike the text-only branch, this avatar call passes R.mipmap.icon_head as a
                // third argument to GlideUtil.displayEspImage.
                GlideUtil.displayEspImage(one_pic_data.get(position).getUserInfo().getHeadUrl(), (ImageView) helper.getView
                        (R.id.iv_head), R.mipmap.icon_head);
                helper.setText(R.id.tv_name, one_pic_data.get(position).getUserInfo().getNickName());
                if (one_pic_data.get(position).getAnswers() != null) {
                    if (one_pic_data.get(position).getAnswers().size() > 0) {
                        helper.setText(R.id.tv_content, "" + one_pic_data.get(position).getAnswers().get(0).getSynopsis());
                    } else {
                        helper.setText(R.id.tv_content, "");
                    }
                }
                helper.setText(R.id.tv_agree, one_pic_data.get(position).getLikeNum() + " 关注");
                // This branch reads the answer list without a null check and then takes the first
                // answer's first file, so it needs at least one answer that has at least one file.
                helper.setText(R.id.tv_comment, one_pic_data.get(position).getAnswers().size() + " 回答");
                GlideUtil.displayEspImage(one_pic_data.get(position).getAnswers().get(0).getFiles().get(0), (ImageView) helper
                        .getView(R
                                .id
                                .iv_logo));

                break;
            case TYPE_MULTI_PIC:
                List<TechnologyAnswerBean> multi_pics_data = ((TechAnswerItem) item).getData();

                helper.setText(R.id.tv_title, multi_pics_data.get(position).getTitle());

                GlideUtil.displayEspImage(multi_pics_data.get(position).getUserInfo().getHeadUrl(), (ImageView) helper.getView
                        (R.id.iv_head), R.mipmap.icon_head);
                helper.setText(R.id.tv_name, multi_pics_data.get(position).getUserInfo().getNickName());
                if (multi_pics_data.get(position).getAnswers() != null) {
                    if (multi_pics_data.get(position).getAnswers().size() > 0) {
                        helper.setText(R.id.tv_content, "" + multi_pics_data.get(position).getAnswers().get(0).getSynopsis());
                    } else {
                        helper.setText(R.id.tv_content, "");
                    }
                }
                helper.setText(R.id.tv_agree, multi_pics_data.get(position).getLikeNum() + " 关注");
                // Same requirement here: the count and the strip below both dereference the answer
                // list and its first entry.
                helper.setText(R.id.tv_comment, multi_pics_data.get(position).getAnswers().size() + " 回答");

                RecyclerView rv = helper.getView(R.id.rv);

                // Viewer sources and thumbnails both come from the first answer's files, keeping
                // each thumbnail's strip position equal to its viewer index; the config binds to
                // the strip with R.id.iv as the thumbnail view id.
                config = TransferConfig.build()
                        .setImageLoader(UniversalImageLoader.with(mContext))
                        .setSourceImageList(multi_pics_data.get(position).getAnswers().get(0).getFiles())
                        .setProgressIndicator(new ProgressBarIndicator())
                        .setIndexIndicator(new NumberIndexIndicator())
                        .setJustLoadHitImage(true)
                        .bindRecyclerView(rv, R.id.iv);
                TechnologyAnswerListPicsAdapter adapter = new TechnologyAnswerListPicsAdapter(multi_pics_data.get(position)
                        .getAnswers().get(0).getFiles(), config);
                // A fresh layout manager and adapter are set on each bind, so a recycled strip
                // shows only this question's pictures.
                rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                rv.setAdapter(adapter);

                break;
        }
    }
}
