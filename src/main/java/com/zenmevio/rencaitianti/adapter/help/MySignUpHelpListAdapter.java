/*
 * Binds each help plan the user has signed up for into an item_help_list row. A row shows the
 * owner's circular avatar, level and name, the deadline, the add time, the labelled title and
 * content, and a picture grid. The state label is plain text taken from IscheckName and coloured
 * by Ischeck; no dates are compared. Tapping the avatar opens a profile for the user id of the
 * tapped list element.
 */
package com.zenmevio.rencaitianti.adapter.help;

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
import com.zenmevio.rencaitianti.bean.help.MySignUpHelpListBean;
import com.zenmevio.rencaitianti.ui.mine.ViewOtherInfoActivity;
import com.zenmevio.rencaitianti.utils.CommonUtils;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.views.LevelView;
import com.vansz.universalimageloader.UniversalImageLoader;

import java.util.List;

public class MySignUpHelpListAdapter extends BaseQuickAdapter<MySignUpHelpListBean, BaseViewHolder> {

    public MySignUpHelpListAdapter(List<MySignUpHelpListBean> data) {
        super(R.layout.item_help_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySignUpHelpListBean item) {
        LevelView levelView = helper.getView(R.id.levelView);     //等级显示View
        // Header fields are written only when the plan and its user info are both present.
        if (item.getHelpingPlan() != null){
            if(item.getHelpingPlan().getUserInfo() != null) {
                MySignUpHelpListBean.HelpingPlanBean.UserInfoBeanX userInfo = item.getHelpingPlan().getUserInfo();
                // Uses displayCircle with no placeholder resource passed.
                GlideUtil.displayCircle(userInfo.getHeadUrl(), (ImageView) helper.getView(R.id.iv_head));    //用户头像

                levelView.setId(userInfo.getLevelId());       //等级ID
                levelView.setLevelName(userInfo.getLevelName());
                helper.setText(R.id.tv_name, userInfo.getRealName());    //用户真实姓名
            }
        }
        // The count text is set here, but tv_person is hidden further down for every row.
        helper.setText(R.id.tv_person, item.getHelpingPlan().getSignNum() + "人已报名");  //已报名的用户数量
        helper.setText(R.id.tv_timeline, "任务截止时间: " + CommonUtils.getSimpleTime(item.getHelpingPlan().getDeadline()));
        // The add time comes from the sign-up element itself, not from its plan.
        helper.setText(R.id.tv_time, CommonUtils.getSimpleTime(item.getAddTime())); //添加时间
        helper.setVisible(R.id.divider, helper.getLayoutPosition() != mData.size() - 1);
        helper.setText(R.id.tv_state, item.getIscheckName());
        helper.setText(R.id.tv_title, CommonUtils.getSpannableString("帮扶主题", item.getHelpingPlan().getHelpingTitle(), "#FD7070", 0.65f));    //帮扶主题
        helper.setText(R.id.tv_content, CommonUtils.getSpannableString("任务内容", item.getHelpingPlan().getHelpingExplain(), "#5687EE", 0.75f)); //任务内容
        // A transparent background together with the zero padding below makes tv_state read as
        // plain text rather than as a button.
        helper.setBackgroundRes(R.id.tv_state, R.color.transport);
        // Ischeck 0 colours the label blue; any other value, such as 1, colours it grey.
        helper.setTextColor(R.id.tv_state, item.getIscheck() == 0 ? mContext.getResources().getColor(R.color.color_458CFF) : mContext.getResources().getColor(R.color.color_999999));
        helper.getView(R.id.tv_state).setPadding(0, 0, 0, 0);

        helper.getView(R.id.tv_person).setVisibility(View.GONE);

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);              //图片列表
        // The viewer gets at most the first three URLs, while the grid adapter below gets the full
        // list.
        TransferConfig config = TransferConfig.build()
                .setImageLoader(UniversalImageLoader.with(mContext))
                .setSourceImageList(item.getHelpingPlan().getFileUrlList().size()>3?item.getHelpingPlan().getFileUrlList().subList(0,3):item.getHelpingPlan().getFileUrlList())// 加载图片的集合
                .setProgressIndicator(new ProgressBarIndicator())
                .setIndexIndicator(new NumberIndexIndicator())
                .setJustLoadHitImage(true) // 只加载屏幕上的 ImageView
                .bindRecyclerView(recyclerView, R.id.iv);  // 为 RecyclerView 内的 ItemView 的内部 View 添加图片浏览时 Shared Element 所需要的参数

        WorkListPictureAdapter adapter = new WorkListPictureAdapter(mContext, item.getHelpingPlan().getFileUrlList(), config);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);

        // The element is looked up by its layout position at tap time, and its own getUserId is
        // used rather than the owner id in HelpingPlan.UserInfo.
        helper.getView(R.id.iv_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewOtherInfoActivity.startActivity(mContext, mData.get(helper.getLayoutPosition()).getUserId());
            }
        });
    }
}
