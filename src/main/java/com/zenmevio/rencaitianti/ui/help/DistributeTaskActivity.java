/*
 * Lets the user assign the tasks of one help request to the people who signed up for it, then
 * submits the assignment. initView reads the request id from the intent, shows a loading dialog
 * and asks the presenter for details. onDetailsSuccess then fills two shared lists: the sign-up
 * rows in list and the task plans in plans. Tapping a row records selectPosition and opens a
 * bottom popup over plans, and the popup's finish button writes the checked tasks back into that
 * row's ids and names. The confirm button hands list to the presenter, and a successful submit
 * closes the screen.
 */
package com.zenmevio.rencaitianti.ui.help;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.help.ChooseDistributeTaskAdapter;
import com.zenmevio.rencaitianti.adapter.help.DistributeTaskAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.help.HelpDetailsBean;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.zenmevio.rencaitianti.utils.UIUtils;
import com.zenmevio.rencaitianti.views.ProgressDialogView;

import java.util.ArrayList;
import java.util.List;

public class DistributeTaskActivity extends BaseActivity<DistributeTaskPresenter> implements DistributeTaskView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tvRight)
    TextView tvRight;

    private DistributeTaskAdapter taskAdapter;
    /**
     * Sign-up rows backing taskAdapter; each row's ids hold the task ids assigned to that person,
     * and those ids are what distributeTask sends.
     */
    private List<HelpDetailsBean.HelpingSignUpListBean> list;
    private String helpingId;
    private Dialog mDialog;
    private HelpDetailsBean detailsBean;
    /**
     * Index in list of the row whose tasks the popup is editing; set in onItemClick and read when
     * the popup's finish button is pressed.
     */
    private int selectPosition;
    /**
     * Task plans shared by every opening of the popup; on each plan, choose means checked in the
     * popup and selected means already held by a different row, as onItemClick sets them up.
     */
    List<HelpDetailsBean.HelpingPlanDetailsListBean> plans = new ArrayList<>();
    private PopupWindow pop;
    private RecyclerView rvTask;
    private TextView tvFinish;

    @Override
    protected DistributeTaskPresenter createPresenter() {
        return new DistributeTaskPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("分配任务");
        tvRight.setText("确定");
        tvRight.setVisibility(View.VISIBLE);
        // Request id from the intent extra "id"; both presenter calls send it.
        helpingId = getIntent().getStringExtra("id");
        list = new ArrayList<>();
        taskAdapter = new DistributeTaskAdapter(list);
        rv.setLayoutManager(new LinearLayoutManager(DistributeTaskActivity.this, RecyclerView.VERTICAL, false));
        rv.setAdapter(taskAdapter);
        // Shown before the details request and dismissed in onDetailsSuccess.
        mDialog = new ProgressDialogView().createLoadingDialog(DistributeTaskActivity.this, "");
        mDialog.show();
        mPresenter.getHelpDetails(true,helpingId);
        taskAdapter.setOnItemClickListener(this);
        initPopupWindow();
    }

    /**
     * Builds the popup once; onItemClick reuses it and puts a fresh adapter over plans on each
     * opening, and uses rvTask and tvFinish assigned here.
     */
    private void initPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_distribute_task, null);
        pop = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dp2px(500));
        pop.setFocusable(true);// 声明弹出框获取点击事件
        pop.setOutsideTouchable(false);// 弹窗外不能随意点击，即点击弹窗外不关闭pw
        pop.setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        pop.setBackgroundDrawable(dw);

        rvTask = contentView.findViewById(R.id.rv);
        tvFinish = contentView.findViewById(R.id.tvFinish);
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();

                // Keeps plans that are checked and not held by another row, so a checked task
                // belonging to someone else is dropped rather than shared. Names use the plan's
                // 1-based position in plans: if plans 0 and 2 are kept, ids gets their two task
                // ids and names becomes 任务1 and 任务3.
                List<String> ids = new ArrayList<>();
                List<String> names = new ArrayList<>();
                for (int i = 0; i < plans.size(); i++) {
                    if (plans.get(i).isChoose()) {
                        if (!plans.get(i).isSelected()) {
                            ids.add(plans.get(i).getTaskId());
                            names.add("任务" + (i + 1));
                        }
                    }
                }
                // The row's previous ids and names are replaced, and only the row at
                // selectPosition changes.
                list.get(selectPosition).setIds(ids);
                list.get(selectPosition).setNames(names);
                taskAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Appends the response's plans and sign-up rows to the lists the adapters already hold, so
     * notifyDataSetChanged is enough to show them.
     */
    @Override
    public void onDetailsSuccess(HelpDetailsBean response, BaseResponse<HelpDetailsBean> baseResponse) {
        if (mDialog != null && mDialog.isShowing()){
            mDialog.dismiss();
        }
        // 数据部分
        detailsBean = response;
        plans.addAll(response.getHelpingPlanDetailsList());
        list.addAll(response.getHelpingSignUpList());
        taskAdapter.notifyDataSetChanged();
    }

    @Override
    public void distributeSuccess(String response) {
        finish();
        ToastUtils.showShort("分配成功!");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_distribute_task;
    }

    @OnClick({R.id.iv_back, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvRight:
                // Submits every row with its current ids; rows never edited go with the ids they
                // arrived with.
                mPresenter.distributeTask(true,helpingId, list);
                break;
        }
    }

    /**
     * Sets up the popup for the tapped row before showing it. Afterwards, plans held by this row
     * are checked and not selected, plans held only by other rows are checked and selected, and
     * the rest are unchecked. Example: row A holds T1 and row B holds T2; tapping A gives T1
     * checked, T2 checked and selected, and T3 unchecked.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectPosition = position;
        ChooseDistributeTaskAdapter planAdapter = new ChooseDistributeTaskAdapter(plans);
        rvTask.setLayoutManager(new LinearLayoutManager(this));
        rvTask.setAdapter(planAdapter);
        // A plan is checked only if some row's ids hold it, so unsaved checks from an earlier
        // popup do not carry over.
        for (int j = 0; j < plans.size(); j++) {
            boolean assigned = false;
            for (HelpDetailsBean.HelpingSignUpListBean row : list) {
                if (row.getIds().contains(plans.get(j).getTaskId())) {
                    assigned = true;
                    break;
                }
            }
            plans.get(j).setChoose(assigned);
        }
        // This row already holds tasks: each is made checked, then every checked plan this row
        // does not hold is marked selected.
        if (list.get(position).getIds().size() > 0) {
            for (int j = 0; j < plans.size(); j++) {
                for (int k = 0; k < list.get(position).getIds().size(); k++) {
                    if (plans.get(j).getTaskId().equals(list.get(position).getIds().get(k))) {
                        plans.get(j).setChoose(true);
                        break;
                    }
                }
            }

            for (int j = 0; j < plans.size(); j++) {
                plans.get(j).setSelected(false);
                if (plans.get(j).isChoose()) {
                    plans.get(j).setSelected(true);
                    for (int k = 0; k < list.get(position).getIds().size(); k++) {
                        if (plans.get(j).getTaskId().equals(list.get(position).getIds().get(k))) {
                            plans.get(j).setSelected(false);
                            plans.get(j).setChoose(true);
                        }
                    }
                } else {
                    plans.get(j).setSelected(false);
                }
            }
        } else {
            // This row holds nothing, so every checked plan belongs to another row and is marked
            // selected.
            for (int j = 0; j < plans.size(); j++) {
                plans.get(j).setSelected(false);
                if (plans.get(j).isChoose()) {
                    plans.get(j).setSelected(true);
                } else {
                    plans.get(j).setSelected(false);
                }
            }
        }

        planAdapter.notifyDataSetChanged();

        // Taps toggle choose on any plan, selected ones included; the change stays in plans until
        // the finish button reads it. The inner position is the tapped plan's index and hides the
        // outer row position.
        planAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (plans.get(position).isChoose()) {
                    plans.get(position).setChoose(false);
                } else {
                    plans.get(position).setChoose(true);
                }
                planAdapter.notifyDataSetChanged();
            }
        });
        // tvTitle only supplies the window to attach to; Gravity.BOTTOM places the popup at the
        // bottom of that window.
        pop.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
    }
}
