/*
 * Reads the reported item from the intent, fills a two-column grid with report reasons from the
 * presenter, and on submit sends the chosen reason together with the typed text. mData is handed
 * to ReportAdapter, and onReportEnumListSuccess refills that same list and then notifies the
 * adapter. The chosen reason is read from each bean's selected flag. A successful report closes
 * the screen.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.ReportAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.bean.me.ReportEnumListBean;
import com.zenmevio.rencaitianti.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * "举报": reports a post, answer or showcase. Callers pass the item as "otherId" and its kind as
 * "otherType"; the user picks one reason and may add a description.
 */
public class UserFeedbackActivity extends BaseActivity<UserFeedbackPresenter> implements UserFeedbackView, View.OnClickListener {

    private EditText etContent;
    private ReportAdapter adapter;
    private final List<ReportEnumListBean> mData = new ArrayList<>();
    private String otherId;
    private int otherType;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_user_feedback;
    }

    @Override
    protected UserFeedbackPresenter createPresenter() {
        return new UserFeedbackPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        otherId = getIntent().getStringExtra("otherId");
        // Without an otherType extra the type defaults to 0. A missing otherId stays null and is
        // sent as null.
        otherType = getIntent().getIntExtra("otherType", 0);
        ((TextView) findViewById(R.id.tv_title)).setText("举报");
        etContent = findViewById(R.id.etContent);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Two columns, so the reasons fill the grid row by row, two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new ReportAdapter(mData);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btnSubmit).setOnClickListener(this);
    }

    @Override
    protected void request() {
        mPresenter.getReportEnumList();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btnSubmit:
                ReportEnumListBean selected = null;
                // The loop does not stop at the first match, so if several beans are selected, the
                // last one in the list is sent.
                for (ReportEnumListBean bean : mData) {
                    if (bean.isSelected()) {
                        selected = bean;
                    }
                }
                if (selected == null) {
                    ToastUtils.showShort("请选择举报类型");
                    return;
                }
                // The description is sent untrimmed and may be empty; only a reason is required.
                mPresenter.addReport(otherId, otherType, selected.getReportEnum(), etContent.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void onReportEnumListSuccess(List<ReportEnumListBean> list) {
        // The final list is cleared and refilled in place rather than replaced, so the adapter
        // built on it sees the new items.
        mData.clear();
        // A null list leaves the grid empty instead of throwing.
        if (list != null) {
            mData.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReportSuccess() {
        ToastUtils.showShort("举报成功");
        finish();
    }
}
