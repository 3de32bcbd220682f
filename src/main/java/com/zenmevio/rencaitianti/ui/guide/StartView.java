/*
 * Callbacks that StartPresenter invokes on the startup screen: version-check failure, the
 * new-version dialog, navigation, download progress and completion, install-permission prompts and
 * the install result. StartActivity implements every one of them.
 */
package com.zenmevio.rencaitianti.ui.guide;

import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.AppVersionBean;

public interface StartView extends BaseView {

    void showVersionFailed(String message);

    void showNewVersion(AppVersionBean versionBean);

    void checkJump();

    void showUpdatingFailed(String message);

    void showDenyInstallApkPromt(AppVersionBean version);

    void onLoading(long total, long current);

    void installLastStep();

    void showInstallFail();

    void onLoadFinished();
}
