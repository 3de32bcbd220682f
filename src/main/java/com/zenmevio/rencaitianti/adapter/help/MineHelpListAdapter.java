/*
 * Binds each help plan the user has posted into an item_my_help_checking row. A row shows the
 * poster header, the sign-up count, the deadline and add time, the labelled title and content, and
 * a grid of attached pictures. convert compares the row's Deadline with a clock snapshot taken
 * once in the constructor. That comparison, together with ExamineState, HelpingState and IsStauts,
 * picks one of five looks for btnWithdraw. Taps on the button, the avatar and the row root are
 * only registered here; the adapter's owner handles them through the base adapter's child-click
 * callback.
 */
package com.zenmevio.rencaitianti.adapter.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.button.MaterialButton;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.home.WorkListPictureAdapter;
import com.zenmevio.rencaitianti.bean.help.MyPostHelpListBean;
import com.zenmevio.rencaitianti.utils.CommonUtils;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.utils.UIUtils;
import com.zenmevio.rencaitianti.views.LevelView;
import com.vansz.universalimageloader.UniversalImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MineHelpListAdapter extends BaseQuickAdapter<MyPostHelpListBean, BaseViewHolder> {
    /**
     * Reused by every convert call; each row overwrites it with its own deadline before comparing,
     * so it carries nothing between rows.
     */
    private Calendar deadLineCal = Calendar.getInstance();
    /**
     * Fixed at construction, so every row is compared against that moment rather than the time it
     * is drawn.
     */
    private Calendar currentCal = Calendar.getInstance();
    /**
     * Shared by the constructor and convert, so Deadline strings must follow this second-precision
     * pattern to parse.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public MineHelpListAdapter(List<MyPostHelpListBean> data) {
        super(R.layout.item_my_help_checking, data);

        // Formatting and then re-parsing the current time drops milliseconds, so the snapshot has
        // the same precision as the parsed deadlines.
        String currentTime = simpleDateFormat.format(new Date());
        try {
            currentCal.setTime(simpleDateFormat.parse(currentTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPostHelpListBean item) {
        LevelView levelView = helper.getView(R.id.levelView);     //等级显示View
        TextView tvPerson = helper.getView(R.id.tvPerson);
        MaterialButton btnWithdraw = helper.getView(R.id.btnWithdraw);
        if(item.UserInfo != null) {
            levelView.setId(item.UserInfo.LevelId);       //等级ID
            levelView.setLevelName(item.UserInfo.LevelName);
            GlideUtil.displayEspImage(item.UserInfo.HeadUrl, helper.getView(R.id.ivAvatar), R.mipmap.icon_head);    //用户头像
            helper.setText(R.id.tvRealName, item.UserInfo.RealName);    //用户真实姓名
        }
        // The divider is hidden only on the last row: with five items, position 4 equals
        // mData.size() - 1 and shows no line.
        helper.setText(R.id.tvPerson, String.format("%d人已报名", item.SignNum))  //已报名的用户数量
                .setText(R.id.tvEndTime, String.format("任务截止时间: %s", CommonUtils.getSimpleTime(item.Deadline)))   //截至时间
                .setText(R.id.tvAddTime, CommonUtils.getSimpleTime(item.AddTime)) //添加时间
                .setVisible(R.id.line, helper.getLayoutPosition() != mData.size() - 1)
                .setText(R.id.tvTitle, CommonUtils.getSpannableString("帮扶主题", item.HelpingTitle, "#FD7070", 0.65f))    //帮扶主题
                .setText(R.id.tvContent, CommonUtils.getSpannableString("任务内容", item.HelpingExplain, "#5687EE", 0.75f)); //任务内容


        int ExamineState = item.ExamineState;
        int HelpingState = item.HelpingState;
        boolean isStauts = item.IsStauts;
        Date date = null;
        try {
            date = simpleDateFormat.parse(item.Deadline);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // deadLineCal now holds this row's deadline; only the fourth branch below reads it.
        deadLineCal.setTime(date);

        // The branches are tested in order and the first match wins. Each branch sets every style
        // property of btnWithdraw because recycled holders keep whatever the previous row applied.
        // Example: ExamineState 2 with HelpingState 2 skips the first three branches; a deadline
        // after the snapshot gives 进行中, while a passed deadline falls to the last branch and shows
        // 已分配.
        if (ExamineState == 1 && HelpingState == 0) {
            //未审核通过  ExamineState=1  HelpingState=0
            helper.setVisible(R.id.btnWithdraw, true);
            // When IsStauts is true the button is an outlined, 15dp-rounded, blue-text 撤回 button
            // and the count is hidden but keeps its space. When it is false the button is a filled
            // blue 4dp 启用 button and the count is shown.
            tvPerson.setVisibility(isStauts ? View.INVISIBLE : View.VISIBLE);
            btnWithdraw.setEnabled(true);
            btnWithdraw.setText(isStauts ? "撤回" : "启用");   //IsStauts
            btnWithdraw.setStrokeColorResource(isStauts ? R.color.color_458CFF : R.color.transport);
            btnWithdraw.setTextColor(mContext.getResources().getColor(isStauts ? R.color.color_458CFF : R.color.white));
            btnWithdraw.setCornerRadius(UIUtils.dp2px(isStauts ? 15 : 4));
            btnWithdraw.setBackgroundColor(mContext.getResources().getColor(isStauts ? R.color.transport : R.color.color_458CFF));
        } else if (ExamineState == 3) { //审核失败
            // Rejected plans show a disabled grey 审核失败 label whatever HelpingState is, because
            // this test ignores it.
            helper.setVisible(R.id.btnWithdraw, true);
            tvPerson.setVisibility(View.INVISIBLE);
            btnWithdraw.setEnabled(false);
            btnWithdraw.setText("审核失败");
            btnWithdraw.setStrokeColorResource(R.color.transport);
            btnWithdraw.setTextColor(mContext.getResources().getColor(R.color.white));
            btnWithdraw.setCornerRadius(UIUtils.dp2px(4));
            btnWithdraw.setBackgroundColor(mContext.getResources().getColor(R.color.color_999999));
        } else if (ExamineState == 2 && HelpingState == 1) {
            //已审核  ExamineState=2  HelpingState=1，有人报名时才显示人数和分配按钮
            helper.setVisible(R.id.tvPerson, item.SignNum > 0).setVisible(R.id.btnWithdraw, item.SignNum > 0);
            // With SignNum 0 both the count and the button are hidden; with one or more sign-ups
            // the enabled 分配任务 button appears.
            btnWithdraw.setEnabled(true);
            btnWithdraw.setText("分配任务");
            btnWithdraw.setStrokeColorResource(R.color.transport);
            btnWithdraw.setTextColor(mContext.getResources().getColor(R.color.white));
            btnWithdraw.setCornerRadius(UIUtils.dp2px(4));
            btnWithdraw.setBackgroundColor(mContext.getResources().getColor(R.color.color_458CFF));

        } else if (HelpingState == 2 && deadLineCal.after(currentCal)) {
            // 已分配 HelpingState=2 截止时间未到

            helper.setVisible(R.id.btnWithdraw, true);
            tvPerson.setVisibility(View.INVISIBLE);
            // The plan is assigned and the deadline is still ahead: the row shows a disabled grey
            // 进行中 label and hides the count.
            btnWithdraw.setEnabled(false);
            btnWithdraw.setText("进行中");
            btnWithdraw.setStrokeColorResource(R.color.transport);
            btnWithdraw.setTextColor(mContext.getResources().getColor(R.color.white));
            btnWithdraw.setCornerRadius(UIUtils.dp2px(4));
            btnWithdraw.setBackgroundColor(mContext.getResources().getColor(R.color.color_999999));

        } else {
            // Every other case ends here with a disabled grey label. It reads 已分配 when
            // HelpingState is 2 and the deadline is not after the snapshot. Otherwise it reads
            // 已结束, for example for HelpingState 3, or for ExamineState 1 with HelpingState 1.
            helper.setVisible(R.id.tvPerson, true).setVisible(R.id.btnWithdraw, true);
            btnWithdraw.setEnabled(false);
            btnWithdraw.setText(HelpingState == 2 ? "已分配" : "已结束");
            btnWithdraw.setStrokeColorResource(R.color.transport);
            btnWithdraw.setTextColor(mContext.getResources().getColor(R.color.white));
            btnWithdraw.setCornerRadius(UIUtils.dp2px(4));
            btnWithdraw.setBackgroundColor(mContext.getResources().getColor(R.color.color_999999));

        }

        // Only registers these ids with the base adapter's child-click handling; no action is
        // defined here.
        helper.addOnClickListener(R.id.btnWithdraw, R.id.ivAvatar, R.id.rootView);    //添加点击事件监听

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);              //图片列表
        // The viewer gets at most the first three URLs (for five URLs, indexes 0 to 2 as a subList
        // view), while the picture adapter below receives the full list.
        TransferConfig config = TransferConfig.build()
                .setImageLoader(UniversalImageLoader.with(mContext))
                .setSourceImageList(item.FileUrlList.size()>3?item.FileUrlList.subList(0,3):item.FileUrlList)// 加载图片的集合
                .setProgressIndicator(new ProgressBarIndicator())
                .setIndexIndicator(new NumberIndexIndicator())
                .setJustLoadHitImage(true) // 只加载屏幕上的 ImageView
                .bindRecyclerView(recyclerView, R.id.iv);  // 为 RecyclerView 内的 ItemView 的内部 View 添加图片浏览时 Shared Element 所需要的参数

        // A new config and picture adapter are built on every bind, replacing whatever the
        // recycled grid showed.
        WorkListPictureAdapter adapter = new WorkListPictureAdapter(mContext, item.FileUrlList, config);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);


    }
}
