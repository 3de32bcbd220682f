/*
 * Screen where a user enters a real name and picks a major, then saves both. The select link asks
 * InfoBindPresenter for the majors, which come back through initPopupwindow as a bottom popup
 * whose choice is kept in majorId. Save sends the trimmed name and majorId to the presenter. On
 * success, bindSuccess stores the user with the new major and opens the guide or main screen.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.bean.AllTech;
import com.zenmevio.rencaitianti.bean.me.User;
import com.zenmevio.rencaitianti.ui.guide.GuideActivity;
import com.zenmevio.rencaitianti.ui.main.MainActivity;
import com.zenmevio.rencaitianti.utils.SPUtils;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.zenmevio.rencaitianti.views.popupwindows.TechPopupWindow;

import java.util.List;

public class InfoBindActivity extends BaseActivity<InfoBindPresenter> implements InfoBindView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvSelect)
    TextView tvSelect;
    @BindView(R.id.rootView)
    LinearLayout rootView;

    /**
     * Read from the launching intent in initView, and bindSuccess writes the chosen major into it,
     * so the activity must be started with a "user" extra.
     */
    private User mUser;
    /**
     * Zero until a major is picked, and zero again after the popup reports no selection; the
     * presenter refuses to save while it is zero.
     */
    private int majorId;

    private TechPopupWindow techPopupWindow;

    /**
     * Starts this screen for a result with request code 1001, so the caller's onActivityResult
     * sees how it ended.
     */
    public static void startActivityForResult(Activity context, User user) {
        Intent starter = new Intent(context, InfoBindActivity.class);
        starter.putExtra("user", user);
        context.startActivityForResult(starter, 1001);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_info_bind;
    }

    @Override
    protected InfoBindPresenter createPresenter() {
        return new InfoBindPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvRight.setText("保存");
        tvTitle.setText("信息绑定");
        mUser = getIntent().getParcelableExtra("user");
    }

    @OnClick({R.id.iv_back, R.id.tvRight, R.id.tvSelect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The login screen only closes on RESULT_OK, so this cancelled result leaves it
                // open.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.tvRight:
                mPresenter.bindInfo(etName.getText().toString().trim(), majorId);
                break;
            case R.id.tvSelect:
                mPresenter.showSelectDialog(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void initPopupwindow(List<AllTech> allTechList) {
        // Dims the window while the popup is shown; the dismiss listener below restores full
        // opacity.
        backgroundAlpha(0.7f);

        techPopupWindow = new TechPopupWindow(this, allTechList, new TechPopupWindow.OnTechConfirmListener() {
            @Override
            public void onTechMajor(AllTech tech) {
                // A deselected or missing choice clears both the id and the label, so a later save
                // is rejected instead of sending a stale major.
                if (tech != null && tech.isSelected) {
                    majorId = tech.MajorId;
                    tvSelect.setText(tech.MajorName);
                } else {
                    majorId = 0;
                    tvSelect.setText("");
                }
            }
        });

        techPopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        techPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    @Override
    public void bindSuccess() {
        Intent intent;
        // The first-run flag defaults to true, so a device with no stored value is sent to the
        // guide first.
        if (SPUtils.fetchBooble(App.getApplication(), "is_first_in", true)) {
            intent = new Intent(this, GuideActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
        }

        mUser.MajorId = majorId;
        App.getApplication().user = mUser;
        UserManager.setUser(mUser);
        ToastUtils.showShort("信息绑定成功");
        startActivity(intent);
        finish();
    }
}
