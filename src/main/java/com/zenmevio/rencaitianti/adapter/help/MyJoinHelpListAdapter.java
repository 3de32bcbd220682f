/*
 * Binds each help plan the user has joined into an item_help_list row. A row shows the plan
 * owner's avatar, level and name, the deadline and add time, the labelled title and content, a
 * picture grid, and a tv_state action label. The label comes from IsSubTask and from the plan's
 * deadline compared with a clock snapshot taken once in the constructor. Taps on tv_state go to
 * the base adapter's child-click callback, while the avatar gets its own listener that opens the
 * owner's profile.
 */
package com.zenmevio.rencaitianti.adapter.help;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.home.WorkListPictureAdapter;
import com.zenmevio.rencaitianti.bean.help.MyJoinHelpListBean;
import com.zenmevio.rencaitianti.ui.mine.ViewOtherInfoActivity;
import com.zenmevio.rencaitianti.utils.CommonUtils;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.views.LevelView;
import com.vansz.universalimageloader.UniversalImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyJoinHelpListAdapter extends BaseQuickAdapter<MyJoinHelpListBean, BaseViewHolder> {
    /**
     * Overwritten with each row's deadline inside convert; it holds nothing between rows.
     */
    private Calendar deadLineCal = Calendar.getInstance();
    private Calendar currentCal = Calendar.getInstance();
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public MyJoinHelpListAdapter(List<MyJoinHelpListBean> data) {
        super(R.layout.item_help_list, data);

        // Format-then-parse drops milliseconds. The result is fixed for the adapter's lifetime, so
        // rows are compared with the creation time.
        String currentTime = simpleDateFormat.format(new Date());
        try {
            currentCal.setTime(simpleDateFormat.parse(currentTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MyJoinHelpListBean item) {
        // Header fields are written only when both the plan and its user info are present.
        if (item.getHelpingPlan() != null) {
            if (item.getHelpingPlan().getUserInfo() != null) {
                MyJoinHelpListBean.HelpingPlanBean.UserInfoBeanX userInfo = item.getHelpingPlan().getUserInfo();
                GlideUtil.displayEspImage(userInfo.getHeadUrl(), (ImageView) helper.getView(R.id.iv_head), R.mipmap.icon_head);
                LevelView levelView = helper.getView(R.id.levelView);
                levelView.setId(userInfo.getLevelId());       //等级ID
                levelView.setLevelName(userInfo.getLevelName());
                helper.setText(R.id.tv_name, userInfo.getRealName());    //用户真实姓名
            }
        }
        // The shared item_help_list layout has a count view that this list keeps hidden.
        helper.getView(R.id.tv_person).setVisibility(View.GONE);
        helper.setText(R.id.tv_timeline, "任务截止时间: " + CommonUtils.getSimpleTime(item.getHelpingPlan().getDeadline()));
        helper.setText(R.id.tv_time, CommonUtils.getSimpleTime(item.getHelpingPlan().getAddTime())); //添加时间
        // The divider is hidden only on the last row, for example position 9 of ten items.
        helper.setVisible(R.id.divider, helper.getLayoutPosition() != mData.size() - 1);
        String deadline = item.getHelpingPlan().getDeadline();
        int HelpingState = item.getHelpingPlan().getHelpingState();
        boolean isSubTask = item.isIsSubTask();
        // Parsing and every label choice share one try block, so a deadline that does not match
        // the pattern leaves tv_state untouched for this row.
        try {
            Date date = simpleDateFormat.parse(deadline);
            deadLineCal.setTime(date);
            // True when the deadline is earlier than the constructor's snapshot.
            boolean before = deadLineCal.before(currentCal);
            Log.e("TAG", "before: " + before);
            // Sub-task rows get a disabled grey 已申请 label regardless of deadline or HelpingState.
            if (isSubTask) {
                helper.setText(R.id.tv_state, "已申请").setEnabled(R.id.tv_state, false).setBackgroundRes(R.id.tv_state, R.drawable.shape_999999_solid);
            } else {
                // Here isSubTask is false, so the row gets the enabled blue 申请积分 label, which the
                // owner handles through the tv_state child click.
                if ((before && HelpingState >= 2) || (!isSubTask)) {
                    helper.setText(R.id.tv_state, "申请积分").setEnabled(R.id.tv_state, true).setBackgroundRes(R.id.tv_state, R.drawable.shape_458cff_solid);
                } else if (HelpingState == 2 && deadLineCal.after(currentCal)) {
                    helper.setText(R.id.tv_state, "进行中").setEnabled(R.id.tv_state, false).setBackgroundRes(R.id.tv_state, R.drawable.shape_458cff_solid);
                } else {
                    helper.setText(R.id.tv_state, "已申请").setEnabled(R.id.tv_state, false).setBackgroundRes(R.id.tv_state, R.drawable.shape_999999_solid);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        helper.getView(R.id.tv_person).setVisibility(View.GONE);
        // Only tv_state is routed to the child-click callback; the avatar is handled directly
        // below.
        helper.addOnClickListener(R.id.tv_state);
        helper.setText(R.id.tv_title, CommonUtils.getSpannableString("帮扶主题", item.getHelpingPlan().getHelpingTitle(), "#FD7070", 0.65f));    //帮扶主题
        helper.setText(R.id.tv_content, CommonUtils.getSpannableString("任务内容", item.getHelpingPlan().getHelpingExplain(), "#5687EE", 0.75f)); //任务内容

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);              //图片列表
        // The viewer gets at most the first three picture URLs, while the grid adapter gets the
        // whole list.
        TransferConfig config = TransferConfig.build()
                .setImageLoader(UniversalImageLoader.with(mContext))
                .setSourceImageList(item.getHelpingPlan().getFileUrlList().size() > 3 ? item.getHelpingPlan().getFileUrlList().subList(0, 3) : item.getHelpingPlan().getFileUrlList())// 加载图片的集合
                .setProgressIndicator(new ProgressBarIndicator())
                .setIndexIndicator(new NumberIndexIndicator())
                .setJustLoadHitImage(true) // 只加载屏幕上的 ImageView
                .bindRecyclerView(recyclerView, R.id.iv);  // 为 RecyclerView 内的 ItemView 的内部 View 添加图片浏览时 Shared Element 所需要的参数

        WorkListPictureAdapter adapter = new WorkListPictureAdapter(mContext, item.getHelpingPlan().getFileUrlList(), config);
        // A new adapter and a three-column layout are set on every bind, replacing what the
        // recycled grid held.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);

        // Setting the listener on every bind replaces the one a recycled avatar carried, so a tap
        // opens the profile of this row's plan owner. The null checks are repeated because the
        // callback runs later, at tap time.
        helper.getView(R.id.iv_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getHelpingPlan() != null) {
                    if (item.getHelpingPlan().getUserInfo() != null) {
                        MyJoinHelpListBean.HelpingPlanBean.UserInfoBeanX userInfo = item.getHelpingPlan().getUserInfo();
                        ViewOtherInfoActivity.startActivity(mContext, userInfo.getUserId());
                    }
                }
            }
        });

    }
}
