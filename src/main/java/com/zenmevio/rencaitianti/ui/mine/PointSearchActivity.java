/*
 * Collects a search keyword and returns it to the screen that launched this one, using result code
 * 101 and a "keyWord" extra, then closes. The keyboard's search action and taps on the search text
 * or icon all do the same thing. Back closes without setting a result. No data is fetched, so only
 * a plain BasePresenter is created.
 */
package com.zenmevio.rencaitianti.ui.mine;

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

public class PointSearchActivity extends BaseActivity<BasePresenter> implements BaseView {

    @BindView(R.id.ibSearch)
    ImageButton ibSearch;
    @BindView(R.id.etSearch)
    EditText etSearch;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_point_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                //键盘搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Intent intent = new Intent();
                    intent.putExtra("keyWord", etSearch.getText().toString());
                    // The text is sent as typed, so an empty box returns an empty string rather
                    // than no result.
                    setResult(101, intent);
                    finish();
                    // Returning true consumes the search action; any other action returns false
                    // and is left to the editor.
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    /**
     * The three ids bound here are the ones this handler receives; the two search ids return the
     * keyword the same way the keyboard action does.
     */
    @OnClick({R.id.iv_back, R.id.tvSearch, R.id.ibSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ibSearch:
            case R.id.etSearch:
            case R.id.tvSearch:
                Intent intent = new Intent();
                intent.putExtra("keyWord", etSearch.getText().toString());
                setResult(101, intent);
                finish();
                break;
        }
    }
}
