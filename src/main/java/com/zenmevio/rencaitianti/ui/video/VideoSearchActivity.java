/*
 * A search screen that shows article or video categories in a two-column grid, lets the user check
 * one and type a keyword, and returns both to the caller with result code 1002. initView reads the
 * starting category id and list type from the intent, and request() asks the presenter for the
 * matching category list. The presenter answers through onClassifySuccess, which pre-checks the
 * item whose id equals categoryId. Grid taps then move or toggle the check through mPos and update
 * categoryId. The keyboard search action and the search button both end the screen with the same
 * result extras.
 */
package com.zenmevio.rencaitianti.ui.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.video.VideoClassifyAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.bean.video.VideoClassifyBean;
import com.zenmevio.rencaitianti.utils.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class VideoSearchActivity extends BaseActivity<VideoSearchPresenter> implements VideoSearchView {

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.loading_content)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_class)
    RecyclerView rvClass;

    /**
     * Category id sent back with the result: it starts as the intent extra, grid taps replace it,
     * and it becomes "0" when the checked item is tapped again.
     */
    private String categoryId;
    private String keyword = "";
    private List<VideoClassifyBean> classifyBeans;
    private VideoClassifyAdapter classifyAdapter;
    /**
     * Index of the currently or last checked grid item, -1 when none, so the next tap can uncheck
     * and redraw it.
     */
    private int mPos = -1;
    /**
     * Chooses which presenter call request() makes; it is overwritten from the intent in initView.
     */
    private int type = TYPE_VIDEO;
    public static final int TYPE_ARTICLE = 1,TYPE_VIDEO = 2;
    /**
     * Uses request code 1001; the result comes back with result code 1002 and the extras
     * "categoryId" and "keyWord".
     */
    public static void startActivityForResult(Activity activity, String categoryId, int type){
        Intent intent = new Intent(activity,VideoSearchActivity.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent,1001);
    }

    @Override
    protected VideoSearchPresenter createPresenter() {
        return new VideoSearchPresenter(this);
    }
    @Override
    protected void request(){
        super.request();
        // A type other than the two constants sends no request.
        switch (type) {
            case TYPE_ARTICLE:
                mPresenter.getArticleClassify();
                break;
            case TYPE_VIDEO:
                mPresenter.getVideoClassify();
                break;
        }
    }
    @Override
    public void onRetry() {
        super.onRetry();
        request();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        categoryId = getIntent().getStringExtra("categoryId");
        // Falls back to TYPE_VIDEO when the caller gave no type extra.
        type = getIntent().getIntExtra("type",TYPE_VIDEO);
        classifyBeans = new ArrayList<>();
        // The adapter holds the same classifyBeans list, so onClassifySuccess only clears and
        // refills that list and notifies the adapter.
        classifyAdapter = new VideoClassifyAdapter(classifyBeans);
        rvClass.setLayoutManager(new GridLayoutManager(this,2));
        rvClass.setAdapter(classifyAdapter);

        // Pull-to-refresh reloads the whole category list rather than paging.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                request();
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the IME search action returns a result; other actions return false and are
                // left to the editor.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is sent as typed, including an empty string.
                    keyword = etSearch.getText().toString();
                    CommonUtils.showHideKeyboard(VideoSearchActivity.this);
                    Intent intent = new Intent();
                    intent.putExtra("categoryId", categoryId);
                    intent.putExtra("keyWord",keyword);
                    setResult(1002,intent);
                    finish();

                    return true;
                }

                return false;
            }
        });

        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //标记选项
                categoryId = classifyBeans.get(position).CategoryId;
                boolean isCheck = classifyBeans.get(position).isChecked;
                if (position == mPos) {
                    if (isCheck) {
                        classifyBeans.get(position).isChecked = false;
                        categoryId = "0";
                    } else {
                        classifyBeans.get(position).isChecked = true;
                    }
                } else {
                    if (mPos != -1){
                        classifyBeans.get(mPos).isChecked = false;//选中状态变为未选中（上一次）
                    }
                    classifyBeans.get(position).isChecked = true;//选中状态变为选中（这一次）
                }
                // Both the previous and the tapped rows are redrawn so that only one check shows.
                if (mPos != -1){
                    classifyAdapter.notifyItemChanged(mPos);//刷新mPos的值 调用的onBindViewHolder()方法（上一次）
                }
                classifyAdapter.notifyItemChanged(position);//刷新position的值 调用的onBindViewHolder()方法（这一次）

                mPos = position;
            }
        });
    }


    @Override
    public void onListFailed() {
        // The null check covers calls that arrive after unbind has cleared the view fields.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_video_search;
    }

    @Override
    public void onClassifySuccess(List<VideoClassifyBean> categoryBean) {
        // mPos changes only when a match is found below, so with no match it keeps its earlier
        // value.
        classifyBeans.clear();
        //标记选项
        if (!TextUtils.isEmpty(categoryId)){
            for (int i = 0; i<categoryBean.size();i++){
                if (categoryId.equals(categoryBean.get(i).CategoryId)){
                    categoryBean.get(i).isChecked = true;
                    mPos = i;
                    break;
                }
            }
        }
        classifyBeans.addAll(categoryBean);
        classifyAdapter.notifyDataSetChanged();
        // There is no paging, so load-more is closed, and onListFailed then just stops the refresh
        // indicators.
        refreshLayout.finishLoadMoreWithNoMoreData();
        onListFailed();
    }

    /**
     * Back finishes without setting a result here. Search returns the same extras as the keyboard
     * search action.
     */
    @OnClick({R.id.iv_back, R.id.tvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvSearch:
                keyword = etSearch.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("categoryId",categoryId);
                intent.putExtra("keyWord",keyword);
                setResult(1002,intent);
                finish();
                break;
        }
    }
}
