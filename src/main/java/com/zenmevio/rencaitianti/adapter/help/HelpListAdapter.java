/*
 * Renders the help-request feed row by row: poster info, highlighted title and content, sign-up
 * count, deadline, and a three-column picture grid that opens a full-screen viewer. A state
 * label's text and background come from comparing the deadline with the current time, then from
 * the sign-up flag and the examine and helping states. The Calendar and SimpleDateFormat fields
 * are shared by every bind, so each bind overwrites deadlineCal. Taps on the label go to
 * OnJoinClicked with the row position; avatar and root taps use BaseQuickAdapter's child-click
 * listener.
 */
package com.zenmevio.rencaitianti.adapter.help;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.home.WorkListPictureAdapter;
import com.zenmevio.rencaitianti.bean.help.HelpListBean;
import com.zenmevio.rencaitianti.utils.CommonUtils;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.views.LevelView;
import com.vansz.universalimageloader.UniversalImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class HelpListAdapter extends BaseQuickAdapter<HelpListBean, BaseViewHolder> {
    public HelpListAdapter(@Nullable List<HelpListBean> data) {
        super(R.layout.item_help_list, data);
    }

    public void setOnJoinClicked(OnJoinClicked clicked) {
        this.clicked = clicked;
    }

    /**
     * Must be set through setOnJoinClicked before the state label can be tapped, since the click
     * handler calls it without a check.
     */
    public OnJoinClicked clicked;

    /**
     * Taken once when the adapter is created and never refreshed, so "now" in the deadline check
     * is the adapter's creation time, not the bind time.
     */
    private Calendar currentCal = Calendar.getInstance();
    private Calendar deadlineCal = Calendar.getInstance();
    /**
     * DateFormat.parse(String) stops once the pattern is matched and ignores any trailing text, so
     * a deadline with a time part still parses to midnight of that day.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void convert(BaseViewHolder helper, HelpListBean item) {

        GlideUtil.displayEspImage(item.getUserInfo().getHeadUrl(), (ImageView) helper.getView(R.id.iv_head), R.mipmap.icon_head);

        helper.setText(R.id.tv_name, item.getUserInfo().getRealName());
        ((LevelView) helper.getView(R.id.levelView)).setLevelName(item.getUserInfo().getLevelName());

        // Both labels go through CommonUtils.getSpannableString with a prefix, a hex colour and a
        // float; title and content differ only in these arguments.
        helper.setText(R.id.tv_title, CommonUtils.getSpannableString("帮扶主题", item.getHelpingTitle(), "#FD7070", 0.65f));
        helper.setText(R.id.tv_content, CommonUtils.getSpannableString("任务内容", item.getHelpingExplain(), "#5687EE", 0.75f));
        helper.setText(R.id.tv_person, item.getSignNum() + "人已报名");
        helper.setText(R.id.tv_timeline, "任务截止时间: " + CommonUtils.getSimpleTime(item.getDeadline()));
        helper.setText(R.id.tv_time, item.getAddTime());

        helper.setVisible(R.id.divider, helper.getLayoutPosition() != mData.size() - 1);

        // The viewer's source list is capped at the first three URLs (5 URLs give indices 0 to 2)
        // and bound to this row's grid by item view R.id.iv. The grid adapter itself gets the full
        // list.
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        //初始化Transferee配置
        TransferConfig config = TransferConfig.build()
                .setImageLoader(UniversalImageLoader.with(mContext))
                .setSourceImageList(item.getFileUrlList().size() > 3 ? item.getFileUrlList().subList(0, 3) : item.getFileUrlList())
                .setProgressIndicator(new ProgressBarIndicator())
                .setIndexIndicator(new NumberIndexIndicator())
                .setJustLoadHitImage(true)
                .bindRecyclerView(recyclerView, R.id.iv);

        // A new grid adapter and a three-column GridLayoutManager are created on every bind,
        // replacing the ones from the row this view showed before.
        WorkListPictureAdapter adapter = new WorkListPictureAdapter(mContext, item.getFileUrlList(), config);

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);

        String deadline = item.getDeadline();
        int helpingState = item.getHelpingState();
        int examineState = item.getExamineState();

        // On ParseException only the stack trace is printed and deadlineCal keeps the time from
        // the previous bind, or its creation time on the first bind.
        try {
            deadlineCal.setTime(format.parse(deadline));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Before the deadline, a signed-up user always sees "已报名". Otherwise examineState 2 with
        // helpingState 2 shows "进行中", with 3 shows "已结束", and any other pair shows the blue "报名".
        // Calendar.before is strict, so a current time equal to or after the deadline always gives
        // grey "已结束".
        if (currentCal.before(deadlineCal)) {
            if (item.isIsSignUp()) {
                helper.setText(R.id.tv_state, "已报名");
                helper.setBackgroundRes(R.id.tv_state, R.drawable.shape_999999_solid);
            } else {
                if (examineState == 2 && helpingState == 2) {
                    helper.setText(R.id.tv_state, "进行中");
                    helper.setBackgroundRes(R.id.tv_state, R.drawable.shape_999999_solid);
                } else if (examineState == 2 && helpingState == 3) {
                    helper.setText(R.id.tv_state, "已结束");
                    helper.setBackgroundRes(R.id.tv_state, R.drawable.shape_999999_solid);
                } else {
                    helper.setText(R.id.tv_state, "报名");
                    helper.setBackgroundRes(R.id.tv_state, R.drawable.shape_458cff_solid);

                }
            }
        } else {
            helper.setText(R.id.tv_state, "已结束");
            helper.setBackgroundRes(R.id.tv_state, R.drawable.shape_999999_solid);
        }

        // The listener is attached whatever the label says, including "已报名" and "已结束", so the
        // callee must decide from the position whether joining is allowed.
        helper.getView(R.id.tv_state).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked.onJoin(helper.getLayoutPosition());
            }
        });

        // These ids are routed to BaseQuickAdapter's item child click listener, separate from the
        // OnJoinClicked callback.
        helper.addOnClickListener(R.id.iv_head, R.id.root);
    }

    public interface OnJoinClicked {
        void onJoin(int pos);
    }
}
