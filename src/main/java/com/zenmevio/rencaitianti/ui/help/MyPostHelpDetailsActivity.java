/*
 * Shows one help post's details, plus a state button whose label, colour and click action depend
 * on the flag from the launching intent. initView reads the intent extras, records the current
 * time and requests the details. onDetailsSuccess then fills the header, pictures, tasks,
 * allotments and sign-ups, and picks the button state from flag, the help and review states, and
 * whether the deadline has passed. Button clicks dispatch on the same flag: they open task
 * distribution, show a withdraw dialog or send a points request. Leaving the screen returns
 * resultOk and the caller's row position.
 */
package com.zenmevio.rencaitianti.ui.help;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MyPostHelpDetailsActivity extends BaseActivity<MyPostHelpDetailsPresenter> implements MyPostHelpDetailsView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.levelView)
    LevelView levelView;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_content)
    SpannableFoldTextView tvContent;
    @BindView(R.id.rv_pics)
    RecyclerView rvPics;
    @BindView(R.id.rv_person)
    RecyclerView rvPerson;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.rv_details)
    RecyclerView rvDetails;
    @BindView(R.id.rvRen)
    RecyclerView rvRen;
    @BindView(R.id.tvRen)
    TextView tvRen;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_timeline)
    TextView tvTimeline;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Screen mode read from the intent extra "flag", defaulting to 0. It selects both the button
     * look in onDetailsSuccess and the click action in onViewClicked.
     */
    private int flag;
    /**
     * Help id used for every details request, including retries and the reload after a repost.
     */
    private String id;
    /**
     * Row index from the caller, echoed back in the result intent on exit.
     */
    private int position;
    /**
     * Last loaded details. It stays null until the first successful load, and the click handlers
     * read it.
     */
    private HelpDetailsBean detailsBean;
    private TransferConfig config;
    private SimpleDateFormat simpleDateFormat;
    /**
     * deadLineCal holds the parsed deadline and currentCal the time the screen opened. Each state
     * decision compares the two.
     */
    private Calendar deadLineCal,currentCal;
    /**
     * Result code sent back on exit. It starts at 0 (Activity.RESULT_CANCELED) and becomes -1
     * (Activity.RESULT_OK) after a successful points application.
     */
    private int resultOk;
    /**
     * These two fields are copied from the details so the click handler can repeat the checks used
     * when labelling the button.
     */
    private int helpingState;
    private int examineState;

    @Override
    protected MyPostHelpDetailsPresenter createPresenter() {
        return new MyPostHelpDetailsPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_help_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        deadLineCal = Calendar.getInstance();
        currentCal= Calendar.getInstance();
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Formatting and then parsing the current time drops milliseconds, so currentCal has the
        // same second precision as deadlines parsed with this pattern. For example, 10:15:30.750
        // becomes 10:15:30.
        String format = simpleDateFormat.format(new Date());
        try {
            currentCal.setTime(simpleDateFormat.parse(format));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        tvTitle.setText("帮扶详情");
        flag=getIntent().getIntExtra("flag",0);
        id = getIntent().getStringExtra("id");
        position=getIntent().getIntExtra("position",0);
        // Every view update happens later, in onDetailsSuccess, once this request succeeds.
        mPresenter.getHelpDetails(id);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // A retry repeats the same request with the id read in initView.
        mPresenter.getHelpDetails(id);
    }

    @Override
    public void onDetailsSuccess(HelpDetailsBean data, BaseResponse<HelpDetailsBean> bean) {
        detailsBean = data;
        GlideUtil.displayCircle(data.getUserInfo().getHeadUrl(), ivHead);
        tvName.setText(data.getUserInfo().getRealName());
        levelView.setLevelName(data.getUserInfo().getLevelName());
        levelView.setLevelId(data.getUserInfo().getLevelId());
        tvTitle2.setText(CommonUtils.getSpannableString("帮扶主题", data.getHelpingTitle(), "#FD7070", .65f));
        tvContent.setText(CommonUtils.getSpannableString("任务内容", data.getHelpingExplain(), "#5687EE", .75f));
        // The sign-up count is written to two views, whose visibility is decided separately below.
        tvPerson.setText(data.getSignNum()+"人已报名");
        tvNum.setText(data.getSignNum()+"人已报名");
        tvTimeline.setText("任务截止时间: " + CommonUtils.getSimpleTime(data.getDeadline()));
        tvTime.setText(CommonUtils.getSimpleTime(data.getAddTime()));
          // The viewer config is bound to rvPics and its item view R.id.iv, and the same config is
          // handed to the picture adapter, so the grid and the viewer share one source list.
          config = TransferConfig.build()
                .setImageLoader(UniversalImageLoader.with(getApplicationContext()))
                .setSourceImageList(data.getFileUrlList())
                .setProgressIndicator(new ProgressBarIndicator())
                .setIndexIndicator(new NumberIndexIndicator())
                .setJustLoadHitImage(true)
                .bindRecyclerView(rvPics, R.id.iv);
        HelpDetailsPicsAdapter helpDetailsPicsAdapter = new HelpDetailsPicsAdapter(data.getFileUrlList(), config);
        // Pictures are laid out three per row.
        rvPics.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvPics.setAdapter(helpDetailsPicsAdapter);
        HelpDetailsTaskAdapter helpDetailsTaskAdapter = new HelpDetailsTaskAdapter(data.getHelpingPlanDetailsList());
        rvDetails.setAdapter(helpDetailsTaskAdapter);
        Map<String,HelpDetailsBean.HelpingPlanDetailsListBean> helpingPlanDetailsListBeanMap=new HashMap<>();
        // Numbers each plan task in list order and indexes it by taskId. For example, the first
        // task becomes 任务1 and the third 任务3. If a taskId repeats, the later entry replaces the
        // earlier one in the map.
        for (int i = 0; i <data.getHelpingPlanDetailsList().size() ; i++) {
            data.getHelpingPlanDetailsList().get(i).setTaskNo(String.format("任务%d",i+1));
            helpingPlanDetailsListBeanMap.put(data.getHelpingPlanDetailsList().get(i).getTaskId(),data.getHelpingPlanDetailsList().get(i));
        }
        // An allotment copies the task number and description from its matching plan entry only
        // when that entry's description is non-empty. Otherwise its name and description stay as
        // received.
        if (data.getHelpingAllotTasksList() != null)
        for (HelpDetailsBean.HelpingAllotTasksListBean helpingAllotTasksListBean : data.getHelpingAllotTasksList()) {
            if(! TextUtils.isEmpty(helpingPlanDetailsListBeanMap.get(helpingAllotTasksListBean.getTaskId()).getDescribe())){
                helpingAllotTasksListBean.setTaskName(helpingPlanDetailsListBeanMap.get(helpingAllotTasksListBean.getTaskId()).getTaskNo());
                helpingAllotTasksListBean.setTaskDes(helpingPlanDetailsListBeanMap.get(helpingAllotTasksListBean.getTaskId()).getDescribe());
            }

        }
        HelpDetailsWorkAdapter helpDetailsWorkAdapter = new HelpDetailsWorkAdapter(data.getHelpingAllotTasksList());
        rvRen.setAdapter(helpDetailsWorkAdapter);
        // The allotment list, its heading and the divider are shown only when at least one
        // allotment exists.
        rvRen.setVisibility(data.getHelpingAllotTasksList() != null && !data.getHelpingAllotTasksList().isEmpty() ? View.VISIBLE : View.GONE);
        tvRen.setVisibility(data.getHelpingAllotTasksList() != null && !data.getHelpingAllotTasksList().isEmpty() ? View.VISIBLE : View.GONE);

        divider.setVisibility(data.getHelpingAllotTasksList() != null && !data.getHelpingAllotTasksList().isEmpty() ? View.VISIBLE : View.GONE);
        HelpDetailsPersonAdapter helpDetailsPersonAdapter = new HelpDetailsPersonAdapter(data.getHelpingSignUpList());
        rvPerson.setAdapter(helpDetailsPersonAdapter);
        // The sign-up list and tvNum are shown only when at least one sign-up exists.
        rvPerson.setVisibility(data.getHelpingSignUpList() != null && !data.getHelpingSignUpList().isEmpty() ? View.VISIBLE : View.GONE);
        tvNum.setVisibility(data.getHelpingSignUpList() != null && !data.getHelpingSignUpList().isEmpty() ? View.VISIBLE : View.GONE);
        // The deadline is parsed with the same pattern as currentCal, so the before/after checks
        // compare values of equal precision.
        String deadline = data.getDeadline();
        Date parse = null;
        try {
            parse = simpleDateFormat.parse(deadline);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        deadLineCal.setTime(parse);
        boolean isSubTask = data.isSubTask();
        helpingState = data.getHelpingState();
        examineState=data.getExamineState();
            switch (flag){
                case 0:
                    // Mode 0 checks its cases in order. Help state 2 with the deadline still ahead
                    // shows 进行中. examineState 3 shows 审核失败. examineState 2 with help state 1 shows
                    // an enabled 分配任务. Anything else is disabled and reads 已分配 for state 2, or 已结束
                    // for any other state. For example, state 2, examineState 2 and a deadline
                    // already passed fail the first three checks and show 已分配.
                    if(helpingState==2&&deadLineCal.after(currentCal)){
                        tvState.setText("进行中");
                        tvState.setEnabled(false);
                        tvState.setBackgroundResource(R.drawable.shape_999999_solid);
                    }else if(data.getExamineState()==3) {
                        tvState.setText("审核失败");
                        tvState.setEnabled(false);
                        tvState.setBackgroundResource(R.drawable.shape_999999_solid);
                    }else if(examineState==2&&helpingState==1){
                        tvState.setEnabled(true);
                            tvState.setText("分配任务");
                            tvState.setBackgroundResource(R.drawable.shape_458cff_solid);
                    }else {
                        tvState.setEnabled(false);
                        tvState.setText(helpingState == 2 ? "已分配" : "已结束");
                        tvState.setBackgroundResource(R.drawable.shape_999999_solid);
                    }
                    break;
                // Modes 1, 2, 3 and 4 each hide tvPerson. Mode 1 shows an outlined 撤回 button, and
                // clicking it opens the withdraw dialog.
                case 1:
                    tvState.setText("撤回");
                    tvState.setTextColor(mContext.getResources().getColor(R.color.color_458CFF));
                    tvState.setBackgroundResource(R.drawable.shape_458cff_strock);
                    tvPerson.setVisibility(View.GONE);
                    break;
                // Modes 2 and 3 show plain text: the background becomes R.color.transport, the
                // padding is cleared, and clicking does nothing.
                case 2:
                    tvState.setText("任务已结束");
                    tvState.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                    tvState.setBackgroundResource(R.color.transport);
                    tvState.setPadding(0,0,0,0);
                    tvPerson.setVisibility(View.GONE);
                    break;
                case 3:
                    // The label text comes from the details. The colour is 458CFF when ischeck is
                    // 0 and 999999 otherwise.
                    tvState.setText(detailsBean.getIscheckName());
                    tvState.setTextColor(detailsBean.getIscheck()==0?mContext.getResources().getColor(R.color.color_458CFF):mContext.getResources().getColor(R.color.color_999999));
                    tvState.setBackgroundResource(R.color.transport);
                    tvState.setPadding(0,0,0,0);
                    tvPerson.setVisibility(View.GONE);
                    break;
                case 4:
                    Log.e("TAG", "onDetailsSuccess: before:" +deadLineCal.before(currentCal));
                    // When isSubTask is true, the button is disabled and grey and reads 已申请.
                    if(isSubTask){
                        tvState.setText("已申请");
                        tvState.setEnabled(false);
                        tvState.setBackground(getResources().getDrawable(R.drawable.shape_999999_solid));
                    }else {
                        if(deadLineCal.before(currentCal)&&helpingState>=2||!isSubTask){
                            tvState.setText("申请积分");
                            tvState.setEnabled(true);
                            tvState.setBackground(getResources().getDrawable(R.drawable.shape_458cff_solid));
                        }else if(deadLineCal.after(currentCal)&&helpingState==2) {
                            tvState.setText("进行中");
                            tvState.setEnabled(false);
                            tvState.setBackground(getResources().getDrawable(R.drawable.shape_458cff_solid));
                        }else {
                            tvState.setText("已申请");
                            tvState.setEnabled(false);
                            tvState.setBackground(getResources().getDrawable(R.drawable.shape_999999_solid));
                        }

                    }
                    tvPerson.setVisibility(View.GONE);
                    break;
            }

    }

    @Override
    public void onDetailsFailed() {
    }

    @OnClick({R.id.iv_back, R.id.tv_state,R.id.iv_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The back arrow and the hardware back key both return resultOk with the row
                // position before finishing.
                setResult(resultOk,new Intent().putExtra("position",position));
                finish();
                break;
            case R.id.iv_head:
                // Opens the poster's profile using the userId from the loaded details.
                ViewOtherInfoActivity.startActivity(this,detailsBean.getUserId());
                break;
            // A label that was disabled in onDetailsSuccess never reaches this handler, because
            // disabled views receive no clicks.
            case R.id.tv_state:
                switch (flag){
                    case 0:
                        // Repeats the condition that enabled 分配任务. With zero sign-ups it shows a
                        // toast and stops instead of opening DistributeTaskActivity.
                        if(examineState==2&&helpingState==1){
                            if(detailsBean.getSignNum()==0){
                                ToastUtils.showShort("暂无报名人数");
                                return;
                            }
                            startActivity(new Intent(this,DistributeTaskActivity.class).putExtra("id",detailsBean.getHelpingId()));
                        }

                        break;
                    case 1:
                        DialogsUtil.backHelpApplyDialog(this, true, new CommonDialog.OnClickListener() {
                            @Override
                            public void onClick(View view, CommonDialog dialog) {
                               switch (view.getId()){
                                   case R.id.btn_cancel:
                                       dialog.dismiss();
                                       break;
                                   case R.id.btn_confirm:
                                       // Confirm sends the withdraw request and closes the dialog.
                                       // onDeleteSuccess later shows a toast and finishes this
                                       // screen.
                                       mPresenter.deleteHelp(true,detailsBean.getHelpingId(),true);
                                       dialog.dismiss();
                                       break;
                               }


                            }
                        });
                        break;
                    case 2:
                        break;
                    case 3:
                        break;
                    case 4:
                        // The points request is sent only when isIsStauts is true. Otherwise the
                        // tap does nothing.
                        if(detailsBean.isIsStauts()){
                            mPresenter.applyPoint(detailsBean.getHelpingId());
                        }

                        break;
                }

                break;
        }

    }

    @Override
    public void onRepostSuccess(String data, BaseResponse<String> bean) {
        ToastUtils.showShort(data);
        // Reloads the details after a repost, so the state button is rebuilt from fresh data.
        mPresenter.getHelpDetails(id);
    }

    @Override
    public void onRepostFailed() {

    }

    @Override
    public void onDeleteSuccess(String data, BaseResponse<String> bean) {
        ToastUtils.showShort("撤回成功");
        finish();
    }

    @Override
    public void applyPointSuccess(String helpingId) {
        ToastUtils.showShort("申请积分成功");
        // Applies the same disabled 已申请 look that onDetailsSuccess uses, without reloading, and
        // marks the result as RESULT_OK (-1) for the caller.
        tvState.setText("已申请");
        tvState.setEnabled(false);
        tvState.setBackground(getResources().getDrawable(R.drawable.shape_999999_solid));
        resultOk=-1;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result is set before finish so the caller receives it. super.onKeyDown still runs
        // afterwards for every key.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            setResult(resultOk,new Intent().putExtra("position",position));
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }
}
