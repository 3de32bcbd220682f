/*
 * Lets the user write an answer with text and up to three images, then submit it for the item
 * whose id arrives in the technologyId intent extra. Tapping the picture button closes the
 * keyboard, asks for storage permissions and opens the Matisse picker. onActivityResult passes the
 * chosen images to insertImagesSync, which shrinks and saves them on an io thread and inserts the
 * saved files into the rich editor on the main thread. Tapping commit starts a worker thread that
 * turns the editor content into HTML with getEditData, uploading each image as it goes, and sends
 * it with TechAnswerSubscribe.addAnswer. initView must run before any image is inserted, because
 * it creates the progress dialog and records the screen size used to shrink images.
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
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
 * 回答问答
 */
public class AnswerQuizActivity extends BaseActivity<BasePresenter> implements BaseView {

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
     * Shown while picked images are processed; it is created in initView, cannot be closed by an
     * outside touch, and is dismissed on both completion and error of insertImagesSync.
     */
    private ProgressDialog insertDialog;
    /**
     * Holds the subscription of the latest image insertion, assigned in onSubscribe.
     */
    private Disposable subsInsert;
    /**
     * Id sent with the answer; it is null when the starting intent has no technologyId extra, and
     * it is passed on unchanged.
     */
    private String technologyId;


    /**
     * Requested together before the gallery opens; the picker starts from onGranted, and a denial
     * does nothing.
     */
    String[] permissions2 = {
            Manifest.permission.READ_EXTERNAL_STORAGE,//读写文件
            Manifest.permission.READ_PHONE_STATE,//读取手机信息
            Manifest.permission.WRITE_EXTERNAL_STORAGE//存储文件
    };

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        technologyId = getIntent().getStringExtra("technologyId");
        insertDialog = new ProgressDialog(this);
        insertDialog.setMessage("正在插入图片...");
        insertDialog.setCanceledOnTouchOutside(false);
        // The screen size is the bound for shrinking picked images in insertImagesSync, so these
        // must be set before any picker result arrives.
        screenWidth = ScreenUtils.getScreenWidth(this);
        screenHeight = ScreenUtils.getScreenHeight(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up the bound views and wires the three click handlers to onViewClicked; every
        // required view must exist in the layout from getContentViewLayoutID.
        ButterKnife.bind(this);


    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_answer_quiz;
    }


    @OnClick({R.id.iv_back, R.id.tv_pic,R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_commit:
                // 5 = 进度样式
                final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mContext, 5);
                sweetAlertDialog.setTitleText("上传中...");
                sweetAlertDialog.setCancelable(true);
                sweetAlertDialog.show();
                // The content is built and submitted off the main thread because getEditData
                // uploads every image before it returns.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Pauses 500 ms before reading the editor; an interrupt during the
                            // pause skips the submission entirely.
                            Thread.sleep(500);
                            String content = getEditData();
                            // Null comes only from an exception inside getEditData, so the answer
                            // is not sent and the dialog is closed.
                            if (content == null) {
                                sweetAlertDialog.dismiss();
                                ToastUtils.showShort("图片上传失败");
                                return;
                            }
                            TechAnswerSubscribe.addAnswer(technologyId,content,
                                    new OnSuccessAndFaultSub<String>(new OnSuccessAndFaultListener<String>() {
                                        @Override
                                        public void onSuccess(String response, BaseResponse baseResponse) {
                                            // Tells anything subscribed to RefreshGrooveEvent to
                                            // reload before this screen closes.
                                            EventBus.getDefault().post(new RefreshGrooveEvent());
                                            sweetAlertDialog.setTitleText("上传成功");
                                            // After success the dialog can no longer be cancelled
                                            // with back, so the only way out is the confirm
                                            // button, which finishes the activity.
                                            sweetAlertDialog.setCancelable(false);
                                            // 2 = 成功样式
                                            sweetAlertDialog.changeAlertType(2);
                                            sweetAlertDialog.setConfirmText("确定");
                                            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    finish();
                                                }
                                            });
                                        }

                                        @Override
                                        public void onFault(String errorMsg) {
                                            // On failure the progress dialog closes and the
                                            // request's error text is shown; the screen stays open
                                            // with the editor content intact, so the user can
                                            // submit again.
                                            sweetAlertDialog.dismiss();
                                            ToastUtils.showShort(errorMsg);
                                        }
                                    }));

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

                break;
            case R.id.tv_pic: {
                // Hides the keyboard before the permission prompt and the picker appear.
                closeSoftKeyInput();
                requestPermissions(permissions2, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        callGallery();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {

                    }
                });
            }
            break;
        }

    }

    /**
     * Matches the picker result in onActivityResult and routes it to insertImagesSync.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;

    /**
     * 开启相册
     */
    private void callGallery() {
        // Allows JPEG, PNG and GIF, at most three picks with numbered selection, and a camera
        // button. Captured photos are shared through the FileProvider authority given here, which
        // has to match a provider declared for the app.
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

    private int screenWidth;
    private int screenHeight;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored, so insertImagesSync always gets a
        // non-null intent.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:
                    break;
                case REQUEST_CODE_CHOOSE:
                    insertImagesSync(data);
                    break;
            }
        }
    }

    /**
     * 异步方式插入图片
     */
    private void insertImagesSync(final Intent data) {
        // Each picked image goes through a path lookup, is downscaled to the screen size and saved
        // as a copy, and the copy's path is then inserted. For example, with three picks where the
        // second cannot be read, the first is inserted, the exception goes to onError, the third
        // is never processed, and the dialog closes with a failure toast.
        insertDialog.show();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                try {
                    // Measuring with an unspecified size gives the editor a measured width, which
                    // onNext reads when it sizes each inserted image.
                    etNewContent.measure(0, 0);
                    List<Uri> mSelected = Matisse.obtainResult(data);
                    for (Uri uri : mSelected) {
                        String imagePath = SDCardUtil.getFilePathFromUri(AnswerQuizActivity.this, uri);
                        // Scales the image down against the screen width and height before saving,
                        // so the editor holds the smaller saved copy rather than the original
                        // file.
                        Bitmap bitmap = ImageUtils.getSmallBitmap(imagePath, screenWidth, screenHeight);//压缩图片
                        imagePath = SDCardUtil.saveToSdCard(bitmap);
                        emitter.onNext(imagePath);
                    }
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subsInsert = d;
                    }

                    @Override
                    public void onNext(String imagePath) {
                        // Called on the main thread once per saved image, in pick order, and
                        // inserts each image at the editor's measured width.
                        etNewContent.insertImage(imagePath, etNewContent.getMeasuredWidth());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Closes the dialog and reports the exception message; images inserted
                        // before the failure stay in the editor.
                        if (insertDialog != null && insertDialog.isShowing()) {
                            insertDialog.dismiss();
                        }
                        ToastUtils.showShort("图片插入失败:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (insertDialog != null && insertDialog.isShowing()) {
                            insertDialog.dismiss();
                        }
                        ToastUtils.showShort("图片插入成功");
                    }
                });
    }

    /**
     * 关闭软键盘
     */
    private void closeSoftKeyInput() {
        // Hides the keyboard only when the input method is active and some view has focus;
        // otherwise it does nothing.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive() && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    private void openSoftKeyInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && !imm.isActive()) {
            if (null != etNewContent) {
                etNewContent.requestFocus();
                imm.showSoftInputFromInputMethod(etNewContent.getWindowToken(), InputMethodManager.SHOW_FORCED);
            }
        }
    }


    /**
     * Builds the HTML body. Non-empty text becomes <p>text</p>, empty text adds nothing, and each
     * image is uploaded and written as <img src="..."/>. For example, "hi" followed by one image
     * gives <p>hi</p><img src="URL"/>. An exception, such as a failed upload, gives null, so
     * nothing is submitted.
     */
    private String getEditData() {
        // Items are visited in editor order, so text and images keep their on-screen sequence in
        // the HTML.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            List<RichTextEditor.EditData> editList = etNewContent.buildEditData();
            for (RichTextEditor.EditData itemData : editList) {
                if (itemData.inputStr != null) {
                    if (itemData.inputStr.length() > 0) {
                        stringBuilder.append("<p>");
                        // htmlEncode escapes markup characters, so typed text such as a<b is sent
                        // as a&lt;b rather than being read as a tag.
                        stringBuilder.append(TextUtils.htmlEncode(itemData.inputStr));
                        stringBuilder.append("</p>");
                    } else
                        stringBuilder.append(itemData.inputStr);
                } else if (itemData.imagePath != null) {
                    // Each image is uploaded on its own as a one-element list, so a body with
                    // three images makes three upload calls in turn.
                    List<String> list = new ArrayList<>();
                    list.add(itemData.imagePath);
                    String oss = CommonUtils.UploadoicToAliyun(AnswerQuizActivity.this, list).toString();
                    // The upload result's text may end with a comma, which is dropped so the src
                    // holds only the value before it; for example X, becomes X.
                    if (oss.endsWith(",")) {
                        oss = oss.substring(0, oss.length() - 1);
                    }
                    Log.e("zsfzsfzsf", "imgUrl:" + oss);
                    stringBuilder.append("<img src=\"");
                    stringBuilder.append(oss);
                    stringBuilder.append("\"/>");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, whether from the editor or from an upload, discards everything built
            // so far.
            return null;
        }
        return stringBuilder.toString();
    }
}
