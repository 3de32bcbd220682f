/*
 * Shows one help request fetched by the "id" intent extra: initView asks the presenter for
 * details, and onDetailsSuccess fills the header, the image grid, the task, assignee and signup
 * lists, and the signup button. The fetched bean is kept in detailsBean, and the click handler and
 * onRepostSuccess read it later, so they rely on a details load having finished first. Tapping the
 * button confirms through a dialog and sends a signup for the bean's helpingId through the
 * presenter. onRepostSuccess then updates the button and the remaining-places text locally and
 * posts a HelpRepostEvent on EventBus.
 */
package com.zenmevio.rencaitianti.ui.help;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.help.HelpDetailsPersonAdapter;
import com.zenmevio.rencaitianti.adapter.help.HelpDetailsPicsAdapter;
import com.zenmevio.rencaitianti.adapter.help.HelpDetailsTaskAdapter;
import com.zenmevio.rencaitianti.adapter.help.HelpDetailsWorkAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.help.HelpDetailsBean;
import com.zenmevio.rencaitianti.event.HelpRepostEvent;
import com.zenmevio.rencaitianti.ui.mine.ViewOtherInfoActivity;
import com.zenmevio.rencaitianti.utils.CommonUtils;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.zenmevio.rencaitianti.views.LevelView;
import com.zenmevio.rencaitianti.views.SpannableFoldTextView;
import com.zenmevio.rencaitianti.views.dialog.CommonDialog;
import com.zenmevio.rencaitianti.views.dialog.DialogsUtil;
import com.vansz.universalimageloader.UniversalImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HelpHomeCenterDetailsActivity extends BaseActivity<HelpDetailsPresenter> implements HelpDetailsView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.levelView)
    LevelView levelView;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_content)
    SpannableFoldTextView tvContent;
    @BindView(R.id.rv_pics)
    RecyclerView rvPics;
    @BindView(R.id.rv_details)
    RecyclerView rvDetails;
    @BindView(R.id.tv_timeline)
    TextView tvTimeline;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rv_person)
    RecyclerView rvPerson;
    @BindView(R.id.loading_content)
    NestedScrollView scrollView;
    @BindView(R.id.tvRen)
    TextView tvRen;
    @BindView(R.id.rvRen)
    RecyclerView rvRen;
    @BindView(R.id.divider)
    View divider;


    /**
     * Request id taken from the intent in initView; onRetry reuses it, so a retry refetches the
     * same request.
     */
    private String id;
    private TransferConfig config;
    /**
     * currentCal is captured once in initView, so the open-or-ended decision compares the deadline
     * with the moment the screen was created, not with the time the response arrives.
     */
    private Calendar currentCal, deadlineCal;
    /**
     * Date-only pattern, so a parsed deadline falls at midnight at the start of that day in the
     * default time zone.
     */
    private SimpleDateFormat simpleDateFormat;
    private int helpingState;
    /**
     * Latest details response; the click handler and onRepostSuccess read it, so they need a
     * successful load before they run.
     */
    private HelpDetailsBean detailsBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_help_details;
    }

    @Override
    protected HelpDetailsPresenter createPresenter() {
        return new HelpDetailsPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is created here, before getHelpDetails, because that request is sent
        // through mPresenter.
        mPresenter = createPresenter();
        tvTitle.setText("帮扶详情");
        currentCal = Calendar.getInstance();
        deadlineCal = Calendar.getInstance();
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        id = getIntent().getStringExtra("id");
        mPresenter.getHelpDetails(id);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        mPresenter.getHelpDetails(id);
    }

    @Override
    public void onDetailsSuccess(HelpDetailsBean data, BaseResponse<HelpDetailsBean> response) {
        detailsBean = data;
        GlideUtil.displayCircle(data.getUserInfo().getHeadUrl(), ivHead);
        tvName.setText(data.getUserInfo().getNickName());
        levelView.setLevelName(data.getUserInfo().getLevelName());
        tvTitle2.setText(CommonUtils.getSpannableString("帮扶主题", data.getHelpingTitle(), "#FD7070", 0.65f));
        tvContent.setText(CommonUtils.getSpannableString("任务内容", data.getHelpingExplain(), "#5687EE", 0.75f));
        tvPerson.setText(String.format("剩%d个名额", data.getPlanNum() - data.getSignNum()));
        tvNum.setText(data.getSignNum() + "人已报名");
        tvTimeline.setText("任务截止时间: " + CommonUtils.getSimpleTime(data.getDeadline()));
        tvTime.setText(data.getAddTime());
        // The image viewer is bound to rvPics with R.id.iv, so it finds the thumbnail view inside
        // each grid item; the adapter receives the same config and URL list.
        config = TransferConfig.build()
                .setImageLoader(UniversalImageLoader.with(getApplicationContext()))
                .setSourceImageList(data.getFileUrlList())
                .setProgressIndicator(new ProgressBarIndicator())
                .setIndexIndicator(new NumberIndexIndicator())
                .setJustLoadHitImage(true)
                .bindRecyclerView(rvPics, R.id.iv);
        HelpDetailsPicsAdapter picsAdapter = new HelpDetailsPicsAdapter(data.getFileUrlList(), config);
        // Thumbnails are laid out three per row.
        rvPics.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvPics.setAdapter(picsAdapter);

        // Plan tasks are indexed by taskId so assigned tasks can look up their label and
        // description. Each gets a label from its position, so the plan list order decides the
        // numbering, e.g. index 0 becomes "任务1" and index 2 becomes "任务3"; a repeated taskId keeps
        // only the last entry in the map.
        Map<String, HelpDetailsBean.HelpingPlanDetailsListBean> map = new HashMap<>();
        for (int i = 0; i < data.getHelpingPlanDetailsList().size(); i++) {
            HelpDetailsBean.HelpingPlanDetailsListBean listBean =  data.getHelpingPlanDetailsList().get(i);
            listBean.setTaskNo(String.format("任务%d", i + 1));
            map.put(data.getHelpingPlanDetailsList().get(i).getTaskId(), listBean);
        }

        if (data.getHelpingAllotTasksList() != null)
        for (HelpDetailsBean.HelpingAllotTasksListBean listBean : data.getHelpingAllotTasksList()) {
            // Name and description are copied only when the matching plan task has a non-empty
            // description; otherwise the assigned task keeps its own fields.
            if (!TextUtils.isEmpty(map.get(listBean.getTaskId()).getDescribe())) {
                listBean.setTaskName(map.get(listBean.getTaskId()).getTaskNo());
                listBean.setTaskDes(map.get(listBean.getTaskId()).getDescribe());
            }
        }

        HelpDetailsWorkAdapter workAdapter = new HelpDetailsWorkAdapter(data.getHelpingAllotTasksList());
        rvRen.setAdapter(workAdapter);
        // The assigned-task list, its heading and the divider share one condition, so all three
        // appear together only when the list is non-null and non-empty.
        rvRen.setVisibility((data.getHelpingAllotTasksList() != null && !data.getHelpingAllotTasksList().isEmpty()) ? View.VISIBLE : View.GONE);
        tvRen.setVisibility((data.getHelpingAllotTasksList() != null && !data.getHelpingAllotTasksList().isEmpty()) ? View.VISIBLE : View.GONE);
        divider.setVisibility((data.getHelpingAllotTasksList() != null && !data.getHelpingAllotTasksList().isEmpty()) ? View.VISIBLE : View.GONE);
        HelpDetailsTaskAdapter taskAdapter = new HelpDetailsTaskAdapter(data.getHelpingPlanDetailsList());
        rvDetails.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvDetails.setAdapter(taskAdapter);
        HelpDetailsPersonAdapter personAdapter = new HelpDetailsPersonAdapter(data.getHelpingSignUpList());
        rvPerson.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvPerson.setAdapter(personAdapter);
        helpingState = data.getHelpingState();
        String deadline = data.getDeadline();
        int examineState = data.getExamineState();

        try {
            // If parsing fails, deadlineCal keeps the instant it was given in initView.
            deadlineCal.setTime(simpleDateFormat.parse(deadline));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Before the deadline, the first matching case sets the button, so a user who has already
        // signed up sees the server's check-status name even when the request is in progress or
        // finished. Only examineState 2 combined with helpingState 2 or 3 changes the label
        // otherwise, and every remaining combination leaves the blue, enabled signup button. On or
        // after the deadline day the button always reads ended and is disabled.
        if (currentCal.before(deadlineCal)) {
            if (data.isIsSignUp()) {
                tvState.setText(data.getIscheckName());
                tvState.setEnabled(false);
                tvState.setBackgroundResource(R.drawable.shape_999999_solid);
            } else if (examineState == 2 && helpingState == 2) {
                //进行中
                tvState.setText("进行中");
                tvState.setEnabled(false);
                tvState.setBackgroundResource(R.drawable.shape_999999_solid);
            } else if (examineState == 2 && helpingState == 3) {
                //已结束
                tvState.setText("已结束");
                tvState.setEnabled(false);
                tvState.setBackgroundResource(R.drawable.shape_999999_solid);
            } else {
                tvState.setText("报名");
                tvState.setEnabled(true);
                tvState.setBackgroundResource(R.drawable.shape_458cff_solid);
            }
        } else {
            tvState.setText("已结束");
            tvState.setEnabled(false);
            tvState.setBackgroundResource(R.drawable.shape_999999_solid);
        }
    }

    @Override
    public void onRepostSuccess(String data, BaseResponse<String> response) {
        ToastUtils.showShort("报名成功");
        detailsBean.setIsSignUp(true);
        tvState.setText("已报名");
        tvState.setBackgroundResource(R.drawable.shape_999999_solid);
        tvState.setEnabled(false);
        tvPerson.setText(String.format("剩%d个名额", detailsBean.getPlanNum() - detailsBean.getSignNum() - 1));
        // Posts a HelpRepostEvent on EventBus once the signup has succeeded.
        EventBus.getDefault().post(new HelpRepostEvent());
    }

    @OnClick({R.id.iv_back, R.id.iv_head, R.id.tv_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_head:
                // Opens the profile of the request's owner, using the userId from the loaded bean.
                ViewOtherInfoActivity.startActivity(this, detailsBean.getUserId());
                break;
            case R.id.tv_state:
                // The confirmation dialog shows the owner's nick name; confirming closes it and
                // then sends the signup for this request's helpingId through the presenter.
                DialogsUtil.showRePostDialog(this, detailsBean.getUserInfo().getNickName(), new CommonDialog.OnClickListener() {
                    @Override
                    public void onClick(View view, CommonDialog dialog) {
                        dialog.dismiss();
                        mPresenter.repostHelp(detailsBean.getHelpingId());
                    }
                });
                break;
        }
    }
}
