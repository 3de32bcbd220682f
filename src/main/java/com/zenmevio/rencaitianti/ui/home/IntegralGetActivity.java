/*
 * Shows a list of items for one class id and lets the user narrow it with a two-column category
 * picker in a bottom popup. The list is loaded by the presenter's getData(ClassId), and
 * onDataSuccess replaces its rows. This happens from request(), from the popup's confirm button,
 * from choosing "所有" on the left and from any right-column choice. The class list is fetched
 * lazily the first time the filter button is pressed and lands in onClassListData. After that,
 * left and right clicks update the shared ClassId, className and childClassName fields. Tapping an
 * item opens a detail screen with the whole list, its position and a project name built from the
 * two names.
 */
package com.zenmevio.rencaitianti.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.home.IntegralGetAdapter;
import com.zenmevio.rencaitianti.adapter.paihangbang.CategoryLeftAdapter;
import com.zenmevio.rencaitianti.adapter.paihangbang.CategoryRightAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.paihangbang.ClassListBean;
import com.zenmevio.rencaitianti.bean.paihangbang.OptionByClassIdBean;
import com.zenmevio.rencaitianti.ui.mine.LoginByPhoneActivity;
import com.zenmevio.rencaitianti.utils.SPUtils;
import com.zenmevio.rencaitianti.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IntegralGetActivity extends BaseActivity<IntegralGetPresenter> implements IntegralGetView, CategoryLeftAdapter.OnCategoryItemClickListener, CategoryRightAdapter.OnCategoryRightClickListener, IntegralGetAdapter.OnIntegralItemClickListener {

    @BindView(R.id.loading_layout)
    LinearLayout rootView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.viewBackground)
    View viewBackground;
    @BindView(R.id.ibFilter)
    ImageButton ibFilter;

    /**
     * Class id sent to getData; 0 is both the default when the intent has no "classId" extra and
     * the value used after choosing "所有" in the left column.
     */
    private int ClassId = 0;

    private List<OptionByClassIdBean> mData;
    private IntegralGetAdapter adapter;

    private PopupWindow categoryPop;
    private RecyclerView rvLeft;
    private RecyclerView rvRight;
    private TextView tvConfirmCategory;

    /*分类左边部分的数据*/
    private List<ClassListBean> leftData;
    private CategoryLeftAdapter leftAdapter;

    /*分类右边部分的数据*/
    private List<ClassListBean.PmClassListBean> rightData;
    private CategoryRightAdapter rightAdapter;
    /**
     * Names of the chosen parent and child classes, null when none is chosen; they only feed the
     * project name in onIntegralItemClick.
     */
    private String className;
    private String childClassName;

    /**
     * The "classId" extra written here is read back under the same key in initView.
     */
    public static void startActivity(Context context, int classId) {
        Intent intent = new Intent(context, IntegralGetActivity.class);
        intent.putExtra("classId", classId);
        context.startActivity(intent);
    }

    @Override
    protected IntegralGetPresenter createPresenter() {
        return new IntegralGetPresenter(this);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_integral_get;
    }

    @Override
    protected void request() {
        super.request();
        // Loads the list for the current ClassId; the result arrives in onDataSuccess.
        mPresenter.getData(ClassId);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("积分获取");
        tvRight.setText("申请记录");
        tvRight.setTextColor(getResources().getColor(R.color.color_BBBBBB));

        // Missing extra yields 0, which is the same id the "所有" reset uses.
        ClassId = getIntent().getIntExtra("classId", 0);

        mData = new ArrayList<>();
        adapter = new IntegralGetAdapter(mContext, mData);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnIntegralItemClickListener(this);

        // Must run before the rvLeft and rvRight lines below, because categoryPop is what assigns
        // those fields from the inflated popup layout.
        categoryPop();
        leftData = new ArrayList<>();
        leftAdapter = new CategoryLeftAdapter(mContext, leftData);
        rvLeft.setLayoutManager(new LinearLayoutManager(mContext));
        rvLeft.setAdapter(leftAdapter);
        leftAdapter.setOnCategoryItemClickListener(this);

        rightData = new ArrayList<>();
        rightAdapter = new CategoryRightAdapter(mContext, rightData);
        rightAdapter.setOnCategoryRightClickListener(this);
        rvRight.setLayoutManager(new LinearLayoutManager(mContext));
        rvRight.setAdapter(rightAdapter);
    }

    private void categoryPop() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_category, null);
        categoryPop = new PopupWindow(mContext);
        categoryPop.setContentView(view);
        categoryPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Fixed 500dp height, converted to pixels for the current screen density.
        categoryPop.setHeight(UIUtils.dp2px(500.0F));
        categoryPop.setFocusable(true);
        // With a background drawable set, outside touches dismiss the popup; the drawable is fully
        // transparent so nothing visible is drawn.
        categoryPop.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        categoryPop.setBackgroundDrawable(dw);

        rvLeft = (RecyclerView) view.findViewById(R.id.rvLeft);
        rvRight = (RecyclerView) view.findViewById(R.id.rvRight);

        categoryPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Hides the dim overlay that onViewClicked shows together with the popup,
                // whichever way the popup closes.
                viewBackground.setVisibility(View.GONE);
            }
        });

        tvConfirmCategory = (TextView) view.findViewById(R.id.tvConfirmCategory);
        tvConfirmCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                categoryPop.dismiss();
                // Reloads with whatever ClassId the picker left behind, for example a parent
                // picked on the left with no child picked on the right.
                mPresenter.getData(ClassId);
            }
        });
    }

    /**
     * Rebuilds the left column as a synthetic "所有" row with id -1 followed by the server classes,
     * so three classes give four rows.
     */
    @Override
    public void onClassListData(List<ClassListBean> data, BaseResponse<List<ClassListBean>> response) {
        this.leftData.clear();

        ClassListBean bean = new ClassListBean();
        bean.setClassId(-1);
        bean.setClassName("所有");
        leftData.add(bean);

        leftData.addAll(data);
        leftAdapter.notifyDataSetChanged();

        // With at least one class, it highlights the "所有" row and empties the right column; with
        // none, only the "所有" row is shown.
        if (!data.isEmpty()) {
            leftAdapter.setClassId(-1);
            rightData.clear();
            rightAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.iv_back, R.id.ibFilter, R.id.tvRight})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvRight:
                // Opens the apply-record screen only when the stored login flag is true, and the
                // phone login screen otherwise.
                if (SPUtils.fetchUserBooble(App.getApplication(), "isLogin", false)) {
                    startActivity(IntegralApplyRecordActivity.class);
                } else {
                    startActivity(LoginByPhoneActivity.class);
                }
                break;
            case R.id.ibFilter:
                // Fetches only while the left column is empty; the popup opens at once and fills
                // in when onClassListData arrives, which always adds "所有", so a successful fetch
                // is not repeated.
                if (leftData.isEmpty()) mPresenter.getClassList();
                // The same button toggles the popup closed when it is already open.
                if (categoryPop.isShowing()) {
                    categoryPop.dismiss();
                } else {
                    this.viewBackground.setVisibility(View.VISIBLE);
                    categoryPop.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                }
                break;
        }
    }

    @Override
    public void onDataSuccess(List<OptionByClassIdBean> data) {
        mData.clear();
        mData.addAll(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * Row -1 ("所有") clears every filter and reloads immediately; any other row only fills the
     * right column and waits for a right click or the confirm button.
     */
    @Override
    public void onLeftClick(int position, ClassListBean data) {
        if (data.getClassId() == -1) {
            categoryPop.dismiss();
            // 0, not -1, is sent to getData for the unfiltered list.
            ClassId = 0;
            className = null;
            childClassName = null;
            mPresenter.getData(ClassId);
            rightData.clear();
            rightAdapter.notifyDataSetChanged();

        } else {
            ClassId = data.getClassId();
            className = data.getClassName();
            childClassName = null;

            //左边列表点击回调(右边分类列表动态加载)
            this.rightData.clear();

            // The right column's own "所有" row carries the parent's id, so picking it requests the
            // parent class (parent 7 gives getData(7)) and sets childClassName to "所有".
            ClassListBean.PmClassListBean listBean = new ClassListBean.PmClassListBean();
            listBean.setClassId(ClassId);
            listBean.setClassName("所有");
            rightData.add(listBean);

            rightData.addAll(data.getPmClassList());
            rightAdapter.notifyDataSetChanged();
        }
        // Highlights the clicked row by id, so the -1 row is highlighted after a reset.
        leftAdapter.setClassId(data.getClassId());
    }

    @Override
    public void onRightClick(int position, ClassListBean.PmClassListBean listBean) {
        // Replaces the parent id with the child's id and reloads at once, closing the popup.
        ClassId = listBean.getClassId();
        rightAdapter.setClassId(listBean.getClassId());
        childClassName = listBean.getClassName();
        categoryPop.dismiss();
        mPresenter.getData(ClassId);
    }

    /**
     * Project name is "" with no parent chosen, "A" with parent A only, and "A-B" once child B is
     * picked in the right column.
     */
    @Override
    public void onIntegralItemClick(int position, OptionByClassIdBean item) {
        Intent intent = new Intent(mContext, IntegralProjectActivity.class);
        intent.putExtra("position", position);
        // mData is the ArrayList created in initView, so the cast to Serializable holds.
        intent.putExtra("dataList", (Serializable) this.mData);
        String projectName = "";
        if (!TextUtils.isEmpty(className)) {
            projectName = className;
            if (!TextUtils.isEmpty(childClassName)) {
                projectName = className + "-" + childClassName;
            }
        }
        intent.putExtra("projectName", projectName);
        Log.e("projectName", "projectName1:" + projectName);
        mContext.startActivity(intent);
    }
}
