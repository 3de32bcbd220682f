/*
 * Collects a question's title, body and reward, uploads the body's pictures, then posts the
 * question. To add pictures, tv_pic hides the keyboard, asks for storage permission and opens
 * Matisse for up to three images. The result goes through onActivityResult to insertImagesSync,
 * which shrinks and saves each picture off the main thread and inserts the saved copy into the
 * editor. On commit, the fields are read and a progress dialog is shown. A plain thread then turns
 * the editor into HTML while uploading its pictures, and the request is sent from the UI thread.
 * On success, RefreshGrooveEvent is posted and the dialog offers to close the screen.
 */
package com.zenmevio.rencaitianti.ui.FaBu;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.base.PermissionListener;
import com.zenmevio.rencaitianti.event.RefreshGrooveEvent;
import com.zenmevio.rencaitianti.net.netSubscribe.TechAnswerSubscribe;
import com.zenmevio.rencaitianti.net.netUtil.OnSuccessAndFaultListener;
import com.zenmevio.rencaitianti.net.netUtil.OnSuccessAndFaultSub;
import com.zenmevio.rencaitianti.utils.CommonUtils;
import com.zenmevio.rencaitianti.utils.ImageUtils;
import com.zenmevio.rencaitianti.utils.MyGlideEngine;
import com.zenmevio.rencaitianti.utils.SDCardUtil;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.zenmevio.rencaitianti.utils.circle_utils.ScreenUtils;
import com.zenmevio.sweetdialog.SweetAlertDialog;
import com.sendtion.xrichtext.RichTextEditor;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 提问: a new 技术问答 question with a title, a rich-text body (text and pictures) and the gold
 * offered as reward. The screen and the editor work as in AnswerQuizActivity; the question goes to
 * TechAnswerSubscribe.add.
 */
public class QuizActivity extends BaseActivity<BasePresenter> implements BaseView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pic)
    TextView tvPic;
    @BindView(R.id.et_new_content)
    RichTextEditor etNewContent;
    @BindView(R.id.et_xuanshang)
    EditText etXuanshang;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.et_title)
    EditText etTitle;

    /**
     * Request code that onActivityResult matches against the Matisse result.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;

    /**
     * Shown while picked pictures are prepared, and dismissed when preparation completes or fails.
     */
    private ProgressDialog insertDialog;
    /**
     * Screen size is the limit each picked picture is decoded to, so large photos are scaled down
     * before they are saved.
     */
    private int screenWidth;
    private int screenHeight;

    /**
     * Both permissions are requested before the gallery opens: reading gives access to picked
     * files, and writing lets shrunk copies be saved.
     */
    String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_quiz;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("提问");
        insertDialog = new ProgressDialog(this);
        insertDialog.setMessage("正在插入图片...");
        insertDialog.setCanceledOnTouchOutside(false);
        // Measured once here; insertImagesSync uses these values as the target size for every
        // picked picture.
        screenWidth = ScreenUtils.getScreenWidth(this);
        screenHeight = ScreenUtils.getScreenHeight(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_pic, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_commit:
                commit();
                break;
            case R.id.tv_pic:
                closeSoftKeyInput();
                // The gallery opens only after the permissions are granted. On denial nothing
                // happens and no message is shown.
                requestPermissions(permissions, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        callGallery();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {

                    }
                });
                break;
        }
    }

    /**
     * Title and reward are read here; the body is built on a worker thread because every picture
     * in it is uploaded first.
     */
    private void commit() {
        String title = etTitle.getText().toString().trim();
        String gold = etXuanshang.getText().toString().trim();
        // Only the title is required; an empty reward is sent as "0".
        if (title.isEmpty()) {
            ToastUtils.showShort("请输入标题");
            return;
        }
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setTitleText("上传中...");
        // The dialog can be dismissed during the upload, but the thread keeps running and can
        // still send the question.
        sweetAlertDialog.setCancelable(true);
        sweetAlertDialog.show();
        // getEditData waits for each picture's upload, so it runs on its own thread instead of the
        // main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String content;
                try {
                    content = getEditData();
                } catch (ClientException | ServiceException e) {
                    sweetAlertDialog.dismiss();
                    ToastUtils.showShort("图片上传失败");
                    return;
                }
                // The request starts from the UI thread, and its callbacks change the dialog from
                // there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // title and gold hold the values read before the thread started, so edits
                        // made during the upload do not change what is sent.
                        TechAnswerSubscribe.add(title, content, gold.isEmpty() ? "0" : gold,
                                new OnSuccessAndFaultSub<String>(new OnSuccessAndFaultListener<String>() {
                                    @Override
                                    public void onSuccess(String response, BaseResponse baseResponse) {
                                        // Tells other screens to reload. The dialog then switches
                                        // to a success state that can be closed only through its
                                        // button, which also finishes the activity.
                                        EventBus.getDefault().post(new RefreshGrooveEvent());
                                        sweetAlertDialog.setTitleText("发布成功");
                                        sweetAlertDialog.setCancelable(false);
                                        sweetAlertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                                        sweetAlertDialog.setConfirmText("确定");
                                        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog dialog) {
                                                dialog.dismiss();
                                                finish();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFault(String errorMsg) {
                                        // On failure the screen stays open with its content
                                        // intact, so the user can try again.
                                        sweetAlertDialog.dismiss();
                                        ToastUtils.showShort(errorMsg);
                                    }
                                }, mContext, false));
                    }
                });
            }
        }).start();
    }

    private void callGallery() {
        // Allows up to three JPEG, PNG or GIF pictures, numbered in the order picked. A camera
        // option is included, and its photos are shared through the app's FileProvider authority.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                .countable(true)
                .maxSelectable(3)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyGlideEngine())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.zenmevio.rencaitianti.FileProvider"))
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes are ignored.
        if (resultCode == RESULT_OK && data != null && requestCode == REQUEST_CODE_CHOOSE) {
            insertImagesSync(data);
        }
    }

    /**
     * Shrinks each picked picture to the screen size off the main thread and inserts it into the
     * editor in the order picked.
     */
    private void insertImagesSync(final Intent data) {
        insertDialog.show();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                try {
                    // Measures the editor so that getMeasuredWidth has a value when each picture
                    // is inserted.
                    etNewContent.measure(0, 0);
                    List<Uri> mSelected = Matisse.obtainResult(data);
                    for (Uri uri : mSelected) {
                        // Each URI is resolved to a file path, decoded no larger than the screen
                        // and saved again; the editor receives the path of the saved copy.
                        String imagePath = SDCardUtil.getFilePathFromUri(QuizActivity.this, uri);
                        Bitmap bitmap = ImageUtils.getSmallBitmap(imagePath, screenWidth, screenHeight);
                        imagePath = SDCardUtil.saveToSdCard(bitmap);
                        emitter.onNext(imagePath);
                    }
                    emitter.onComplete();
                } catch (Exception e) {
                    // One failing picture stops the rest, while pictures already emitted stay in
                    // the editor.
                    emitter.onError(e);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String imagePath) {
                        // Each picture is inserted at the editor's measured width, in the order
                        // emitted, which matches the order picked.
                        etNewContent.insertImage(imagePath, etNewContent.getMeasuredWidth());
                    }

                    @Override
                    public void onError(Throwable e) {
                        insertDialog.dismiss();
                        ToastUtils.showShort("图片插入失败:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        insertDialog.dismiss();
                        ToastUtils.showShort("图片插入成功");
                    }
                });
    }

    private void closeSoftKeyInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when it is active and some view has focus, because the window
        // token comes from the focused view.
        if (imm != null && imm.isActive() && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The body as HTML, as AnswerQuizActivity builds it: text as <p>text</p>, each picture uploaded
     * and written as <img src="URL"/>.
     */
    private String getEditData() throws ClientException, ServiceException {
        StringBuilder stringBuilder = new StringBuilder();
        for (RichTextEditor.EditData itemData : etNewContent.buildEditData()) {
            // A block with text is never treated as a picture, and an empty text block produces no
            // output.
            if (itemData.inputStr != null) {
                if (itemData.inputStr.length() > 0) {
                    // htmlEncode escapes markup characters so typed text cannot break the HTML;
                    // for example, a<b becomes <p>a&lt;b</p>.
                    stringBuilder.append("<p>").append(TextUtils.htmlEncode(itemData.inputStr)).append("</p>");
                }
            } else if (itemData.imagePath != null) {
                // Each picture is uploaded on its own, so every <img> gets exactly one address.
                List<String> list = new ArrayList<>();
                list.add(itemData.imagePath);
                // The string form of the upload result may end with a comma; that comma is cut so
                // src holds a single address.
                String oss = CommonUtils.UploadoicToAliyun(QuizActivity.this, list).toString();
                if (oss.endsWith(",")) {
                    oss = oss.substring(0, oss.length() - 1);
                }
                stringBuilder.append("<img src=\"").append(oss).append("\"/>");
            }
        }
        return stringBuilder.toString();
    }
}
