/*
 * The activity holds the form state, and the presenter runs the dialogs. The avatar picker, the
 * sex sheet and the date picker report back through onSelectPicture, setSex (with getTextSelectGen
 * giving the label to update) and selectedDate. Saving takes one of two paths. With no new avatar
 * it calls update(null) directly. With a new avatar it first uploads the local file through
 * CommonUtils.postLocalFile under a loading indicator, and calls update with the returned URL only
 * if the upload succeeds. update always sends the nickname, location, sex, birthday and both
 * notification flags to the presenter's updateHeadUrl.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.bean.me.UserInfoBean;
import com.zenmevio.rencaitianti.listener.OnPutFileToOSSListener;
import com.zenmevio.rencaitianti.utils.CommonUtils;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.utils.ToastUtils;

import java.util.List;

/**
 * Edits avatar, nickname, sex, birthday and location. Started for result (request 101) with the
 * profile under "data". A newly picked avatar is uploaded to OSS first; the presenter then sends
 * the changed fields and closes the screen.
 */
public class EditPersonalInfoActivity extends BaseActivity<EditPersonalInfoPresenter> implements EditPersonalInfoView, View.OnClickListener {

    private ImageView ivHead;
    private EditText etNickName;
    private TextView tvSex;
    private TextView tvBirthday;
    private EditText etLocation;
    /**
     * The update always resends both notification switches, so their current values are kept.
     */
    private boolean isSystemPush = true;
    private boolean isVoice = true;
    /**
     * -1 leaves the sex unchanged; the sex sheet sets 1 (男) or 0 (女).
     */
    private int sex = -1;
    /**
     * Null until the date picker returns. If the user never picks a date, the birthday is sent as
     * null, not as the value shown in tvBirthday.
     */
    private String birthday;
    /**
     * Local path of a newly picked avatar, or null while the old one is kept.
     */
    private String localHeadPath;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_edit_personal_info;
    }

    @Override
    protected EditPersonalInfoPresenter createPresenter() {
        return new EditPersonalInfoPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("编辑资料");
        ivHead = findViewById(R.id.ivHead);
        etNickName = findViewById(R.id.etNickName);
        tvSex = findViewById(R.id.tvSex);
        tvBirthday = findViewById(R.id.tvBirthday);
        etLocation = findViewById(R.id.etLocation);
        // All five views share this activity as their click listener, and onClick switches on the
        // view id.
        for (View v : new View[]{findViewById(R.id.iv_back), ivHead, tvSex, tvBirthday, findViewById(R.id.btnSave)}) {
            v.setOnClickListener(this);
        }
        UserInfoBean bean = getIntent().getParcelableExtra("data");
        if (bean != null) {
            GlideUtil.displayEspImage(bean.HeadUrl, ivHead, R.mipmap.icon_head);
            etNickName.setText(bean.NickName);
            // Any Sex other than 0 is shown as 男. The sex field stays -1, so displaying the old
            // value here does not resend it.
            tvSex.setText(bean.Sex == 0 ? "女" : "男");
            tvBirthday.setText(bean.Birthday);
            etLocation.setText(bean.Location);
            // Copied here so update() can resend the current switches unchanged.
            isSystemPush = bean.IsSystemPush;
            isVoice = bean.ISVoice;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ivHead:
                mPresenter.showChangAvatarDialog(this);
                break;
            case R.id.tvSex:
                mPresenter.showSelectSexDialog(this);
                break;
            case R.id.tvBirthday:
                // The picker opens on the date currently shown. For 1985-07-20 it opens at 1985,
                // 7, 20.
                int[] date = parseDate(tvBirthday.getText().toString());
                mPresenter.showDateDialog(this, date[0], date[1], date[2]);
                break;
            case R.id.btnSave:
                save();
                break;
            default:
                break;
        }
    }

    /**
     * Reads "yyyy-M-d" (optionally followed by a time); 1990-1-1 when there is no usable date.
     */
    private int[] parseDate(String text) {
        int[] date = {1990, 1, 1};
        if (!TextUtils.isEmpty(text)) {
            // Splits on -, /, space or T, so both 1985/7/20 and 1985-07-20T00:00:00 give 1985, 7,
            // 20, because only the first three parts are read.
            String[] parts = text.trim().split("[-/ T]");
            try {
                // A text with fewer than three parts keeps the defaults for the missing ones. For
                // example, 2001 gives 2001, 1, 1.
                for (int i = 0; i < 3 && i < parts.length; i++) {
                    date[i] = Integer.parseInt(parts[i]);
                }
            } catch (NumberFormatException e) {
                // A part that is not a number throws away the whole date, including parts already
                // parsed. For example, 1985-July-20 gives 1990, 1, 1.
                return new int[]{1990, 1, 1};
            }
        }
        return date;
    }

    private void save() {
        // Without a newly picked avatar nothing is uploaded, and update receives a null URL.
        if (TextUtils.isEmpty(localHeadPath)) {
            update(null);
            return;
        }
        // Both upload callbacks hide the indicator. onPutProgress leaves it showing.
        showLoading();
        CommonUtils.postLocalFile(this, localHeadPath, new OnPutFileToOSSListener() {
            @Override
            public void onPutFileSuccess(final String url) {
                // OSS answers on its own thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // The profile update starts only after the upload has finished, so it
                        // sends the uploaded file's URL and never the local path.
                        update(url);
                    }
                });
            }

            @Override
            public void onPutFileFailure(String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // After a failed upload the profile is not saved at all. localHeadPath
                        // stays set, so the next save tries the upload again.
                        hideLoading();
                        ToastUtils.showShort("头像上传失败");
                    }
                });
            }

            @Override
            public void onPutProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });
    }

    private void update(String headUrl) {
        // The two booleans are sent as the strings true and false. The three empty strings fill
        // parameters that this screen has no input for.
        mPresenter.updateHeadUrl(this, etNickName.getText().toString().trim(), headUrl, sex, birthday,
                etLocation.getText().toString().trim(), "", "", "",
                isSystemPush ? "true" : "false", isVoice ? "true" : "false");
    }

    @Override
    public void setSex(int sex) {
        this.sex = sex;
    }

    @Override
    public TextView getTextSelectGen() {
        return tvSex;
    }

    @Override
    public void selectedDate(String year, String month, String day) {
        // The parts are joined exactly as received, so any zero padding comes from the picker. For
        // example, 1990, 7, 5 gives 1990-7-5.
        birthday = year + "-" + month + "-" + day;
        tvBirthday.setText(birthday);
    }

    @Override
    public void onSelectPicture(List<LocalMedia> result) {
        // A cancelled or empty pick keeps the previous choice.
        if (result == null || result.isEmpty()) {
            return;
        }
        // Only the first item is used, even if several come back.
        LocalMedia media = result.get(0);
        // The picker crops the avatar to a circle; the original path is kept only if no crop was made.
        localHeadPath = TextUtils.isEmpty(media.getCutPath()) ? media.getPath() : media.getCutPath();
        // Shows the local file at once as a preview. The file is uploaded only when the user
        // saves.
        GlideUtil.displayEspImage(localHeadPath, ivHead, R.mipmap.icon_head);
    }
}
