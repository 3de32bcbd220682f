/*
 * Collects a search keyword and opens one of three result screens, chosen by the page type carried
 * in the launch intent. startActivity stores the type as an extra, and initView reads it back and
 * wires the keyboard search action. Both the keyboard action and the button clicks routed through
 * onViewClicked end in startPage, which trims the text and dispatches on pageType.
 */
package com.zenmevio.rencaitianti.ui.teacher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.student.WorkListSearchBean;

public class ApprenticesSearchActivity extends BaseActivity<BasePresenter> implements BaseView {

    @BindView(R.id.ibSearch)
    ImageButton ibSearch;
    @BindView(R.id.etSearch)
    EditText etSearch;

    //老师列表
    public static final int TYPE_TEACHER_LIST = 1;
    //学生列表
    public static final int TYPE_STUDENT_LIST = 2;
    //作业列表
    public static final int TYPE_WORK_LIST = 3;
    /**
     * Holds one of the TYPE_ constants; for any other value startPage opens nothing.
     */
    private int pageType;

    /**
     * Callers pass one of the TYPE_ constants as pageType, which travels to initView through the
     * "pageType" extra.
     */
    public static void startActivity(Activity activity, int pageType) {
        Intent intent = new Intent(activity, ApprenticesSearchActivity.class);
        intent.putExtra("pageType", pageType);
        activity.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A launch without the extra falls back to TYPE_TEACHER_LIST, so the search then opens
        // ApprenticeshipListActivity.
        pageType = getIntent().getIntExtra("pageType", TYPE_TEACHER_LIST);
        etSearch.setHint("请输入关键词");
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; returning false for other actions leaves
                // them to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startPage();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ibSearch, R.id.tvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ibSearch:
            case R.id.etSearch:
            case R.id.tvSearch:
                startPage();
                break;
        }
    }


    private void startPage() {
        // The keyword is trimmed, so "  math " becomes "math". An empty box still opens the chosen
        // list, passing an empty string.
        String keyword = etSearch.getText().toString().trim();
        switch (pageType) {
            case TYPE_TEACHER_LIST:
                ApprenticeshipListActivity.startActivity(this, keyword);
                break;
            case TYPE_STUDENT_LIST:
                MentorListActivity.startActivity(this, keyword);
                break;
            case TYPE_WORK_LIST:
                // The work list takes a bean with the keyword as its first field and the other two
                // fields set to empty strings.
                WorkListActivity.startActivity(this, new WorkListSearchBean(keyword, "", ""));
                break;
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_point_search;
    }
}
