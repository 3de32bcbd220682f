/*
 * Everything happens in initView: it sets the title, makes the back arrow call finish(), and
 * writes the installed version name into tvVersion. Nothing is loaded from the network, so a plain
 * BasePresenter is enough.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BasePresenter;

/**
 * Shows the app's name and its installed version.
 */
public class AboutAppActivity extends BaseActivity<BasePresenter> {

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_about_app;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("关于我们");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This stays empty when the package lookup fails or versionName is null, so tvVersion then
        // shows nothing. A versionName of 1.2.0 is shown as V1.2.0.
        String version = "";
        try {
            // Flag 0 asks for no extra package details, because only versionName is read.
            String name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            if (name != null) {
                version = "V" + name;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tvVersion)).setText(version);
    }
}
