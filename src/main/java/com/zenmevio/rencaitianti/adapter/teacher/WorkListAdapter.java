/*
 * Shows submitted homework entries: a student header with avatar and level, the task title and
 * submitted text as styled spans, the date, comment and like counters, and a three-column grid of
 * attached pictures. On each bind it parses FlieJsonText as a JSON array of URLs, builds a
 * TransferConfig tied to the row's inner RecyclerView, and passes both to a new
 * WorkListPictureAdapter. Clicks on the row, comment, like and avatar go to the adapter's
 * child-click listener.
 */
package com.zenmevio.rencaitianti.adapter.teacher;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.home.WorkListPictureAdapter;
import com.zenmevio.rencaitianti.bean.home.CommitJobPageListBean;
import com.zenmevio.rencaitianti.utils.CommonUtils;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.views.LevelView;
import com.vansz.universalimageloader.UniversalImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WorkListAdapter extends BaseQuickAdapter<CommitJobPageListBean, BaseViewHolder> {
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
    /**
     * Has the same name as the base adapter's mContext, so code in this class reads the
     * constructor's context through this field.
     */
    private Context mContext;

    public WorkListAdapter(Context context, List<CommitJobPageListBean> list) {
        super(R.layout.item_work_list, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommitJobPageListBean item) {
        // When StudentUserInfo is null, the header views keep their recycled content, because
        // nothing resets them.
        if (item.StudentUserInfo != null) {
            helper.setText(R.id.tvRealName, item.StudentUserInfo.RealName);
            GlideUtil.displayEspImage(item.StudentUserInfo.HeadUrl, (ImageView) helper.getView(R.id.ivAvatar), R.mipmap.icon_head);
            ((LevelView) helper.getView(R.id.levelView)).setLevelName(item.StudentUserInfo.LevelName);
            ((LevelView) helper.getView(R.id.levelView)).setLevelId(item.StudentUserInfo.LevelId);
        }
        ((MaterialButton) helper.getView(R.id.mbLikeNum)).setIconResource(item.IsLike ? R.drawable.icon_hua : R.drawable.icon_hua_gray);
        // AddTime is parsed inside the first setText, so a ParseException skips the title,
        // content, counters and all four click listeners for this row.
        try {
            helper.setText(R.id.tvTime, sdf.format(simpleDateFormat.parse(item.AddTime)))
                    .setText(R.id.tvTitle, CommonUtils.getSpannableString("作业任务", item.TeacherJobTitle, "#FD7070", 0.65f))
                    .setText(R.id.tv_content, CommonUtils.getSpannableString("提交内容", item.StudentJobtext, "#5687EE", 0.75f))
                    .setText(R.id.mbComment, String.valueOf(item.CommentNum))
                    .setText(R.id.mbLikeNum, String.valueOf(item.LikeNum))
                    .addOnClickListener(R.id.rootView, R.id.mbComment, R.id.mbLikeNum, R.id.ivAvatar);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Stays empty when FlieJsonText fails to parse, which gives an empty picture list.
        List<String> lists = new ArrayList<>();
        try {
            // Any exception from parsing or copying is caught below, so bad JSON never stops the
            // bind.
            String[] pictureUrl = new Gson().fromJson(item.FlieJsonText, String[].class);
            Collections.addAll(lists, pictureUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The image viewer only gets the first three pictures
        TransferConfig build = TransferConfig.build()
                .setImageLoader(UniversalImageLoader.with(mContext))
                .setSourceImageList(lists.size() > 3 ? lists.subList(0, 3) : lists)
                .setProgressIndicator(new ProgressBarIndicator())
                .setIndexIndicator(new NumberIndexIndicator())
                .setJustLoadHitImage(true)
                .bindRecyclerView(recyclerView, R.id.iv);
        // The picture adapter gets the full list, while the viewer config holds at most the first
        // three; with five URLs, subList(0, 3) gives the viewer indices 0 to 2.
        WorkListPictureAdapter workListPictureAdapter = new WorkListPictureAdapter(mContext, lists, build);
        // Three columns, matching the three images the viewer is given.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(layoutManager);
        // A new adapter and config are made on every bind and replace whatever the recycled row
        // held.
        recyclerView.setAdapter(workListPictureAdapter);
    }
}
