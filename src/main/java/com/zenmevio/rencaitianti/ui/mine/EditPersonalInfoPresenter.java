/*
 * Drives the edit-profile screen: it opens pickers for birth date, sex and avatar, and sends the
 * edited fields to the server. Each picker reports its choice back through EditPersonalInfoView
 * callbacks (selectedDate, setSex, onSelectPicture). updateHeadUrl then takes the collected
 * values, shows a progress dialog and posts only the filled-in fields through apiServer. On
 * success it caches a new avatar URL, shows a success state and closes the activity; on failure it
 * hands the error to the view. The date list is built from a Calendar captured when the presenter
 * is created.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import cn.valvalio.picker.bean.date.Day;
import cn.valvalio.picker.bean.date.Month;
import cn.valvalio.picker.bean.date.Year;
import cn.valvalio.picker.widget.DatePicker;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.net.APIException;
import com.zenmevio.rencaitianti.net.GlideEngine;
import com.zenmevio.rencaitianti.utils.CommonUtils;
import com.zenmevio.rencaitianti.views.WLDialogSheet;
import com.zenmevio.sweetdialog.SweetAlertDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class EditPersonalInfoPresenter extends BasePresenter<EditPersonalInfoView> {
    private EditPersonalInfoView mView;
    /**
     * Captured once when the presenter is created and never refreshed, so getYears caps the list
     * at that moment rather than at the time of each call.
     */
    private Calendar calendar = Calendar.getInstance();

    public EditPersonalInfoPresenter(EditPersonalInfoView view) {
        super(view);
        this.mView = view;
    }

    /**
     * Opens the birth-date wheel with the given year, month and day requested as the default. The
     * ints become labels with the 年, 月 and 日 suffixes (for example 5 becomes "5月"). The choice
     * goes back to the view as the string ids built in getYears, such as "5" with no zero padding.
     */
    public void showDateDialog(Activity activity,int bisY,int bisM,int bisD)
    {
        DatePicker picker = new DatePicker(activity);
        picker.init(getYears());
        picker.setDefaultRegion(bisY+"年",bisM+"月",bisD+"日");
        picker.setActionListener(new DatePicker.ActionListener() {
            @Override
            public void onSelected(Year year, Month month, Day day) {
                mView.selectedDate(year.getId(),month.getId(),day.getId());
            }
        });
        picker.show();
        picker.setTipName("出生年月");
    }
    /**
     * Builds the year, month and day tree the picker needs, with ids as plain decimal strings.
     * Years run from 1960 to the calendar's year inclusive, and only that last year is cut short,
     * to months 1 through the current month. Days of the current month are not cut at today: every
     * month lists 1 up to the value from CommonUtils.getLastDayOfMonth.
     */
    public List<Year> getYears(){
        List<Year> years = new ArrayList<>();

        int currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so +1 gives the 1 to 12 numbering used for the Month ids
        // and for getLastDayOfMonth; a raw index of 4 becomes month 5.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);


        for (int year = 1960; year <= currentYear; year++){
            Year y = new Year();
            y.setId(String.valueOf(year));


            int maxMonth = 12;

            if (year == currentYear){
                maxMonth = currentMonth;
            }

            List<Month> months = new ArrayList<>();



            for (int month = 1; month <= maxMonth; month++){
                Month m = new Month();
                m.setId(String.valueOf(month));

                List<Day> days = new ArrayList<>();
                // The day count per month comes entirely from CommonUtils.getLastDayOfMonth,
                // called with the 1-based month; if it returns 0 or less, the month gets an empty
                // day list.
                int maxDay = CommonUtils.getLastDayOfMonth(year,month);

                for (int day = 1; day <= maxDay; day++){
                    Day d = new Day();
                    d.setId(String.valueOf(day));

                    days.add(d);
                }
                m.setDays(days);
                months.add(m);
            }
            y.setMonths(months);
            years.add(y);
        }
        return years;
    }

    /**
     * 弹出 性别 选择Dialog
     */
    public void showSelectSexDialog(Activity activity){
        // Sex is coded 1 for 男 and 0 for 女, while updateHeadUrl treats -1 as not chosen and leaves
        // the field out. Each item both stores the code in the view and writes the label into the
        // view's text field, so the two stay in step.
        WLDialogSheet sheet = new WLDialogSheet(activity);
        sheet.Builder().addSheetItem("男", WLDialogSheet.SheetItemColor.Blue,
                new WLDialogSheet.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        mView.setSex(1);
                        mView.getTextSelectGen().setText("男");
                    }
                }).addSheetItem("女", WLDialogSheet.SheetItemColor.Blue, new WLDialogSheet.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                mView.setSex(0);
                mView.getTextSelectGen().setText("女");
            }
        }).show();
    }
    /**
     * Offers 相册 (album) and 相机 (camera). On API 23 and up, each branch checks runtime permissions
     * first; if any is missing it only requests them and returns without opening the picker. The
     * grant result is reported to the activity under request code 0x65 for the album and 0x64 for
     * the camera, and nothing in this class handles it. Below 23 the picker opens straight away.
     */
    public void showChangAvatarDialog(Activity activity){
        WLDialogSheet sheet = new WLDialogSheet(activity);
        sheet.Builder().addSheetItem("相册", WLDialogSheet.SheetItemColor.Blue,
                new WLDialogSheet.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        if (Build.VERSION.SDK_INT >= 23) {
                            //检查权限
                            int check = ContextCompat.checkSelfPermission(Objects.requireNonNull(activity),
                                    Manifest.permission.READ_EXTERNAL_STORAGE);
                            // The album path needs only read access to storage.
                            if (check != PackageManager.PERMISSION_GRANTED) {
                                //请求权限
                                ActivityCompat.requestPermissions(activity, new String[]{
                                        Manifest.permission.READ_EXTERNAL_STORAGE}, 0x65);
                            } else {
                                //打开相册选择
                                openPhoto(activity);
                            }
                        } else {
                            //打开相册选择
                            openPhoto(activity);
                        }
                    }
                }).addSheetItem("相机", WLDialogSheet.SheetItemColor.Blue, new WLDialogSheet.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // The camera opens only when all four permissions are already granted; otherwise
                // all four are requested together, including ones already held.
                if (Build.VERSION.SDK_INT >= 23) {
                    //检查权限
                    if (ContextCompat.checkSelfPermission(Objects.requireNonNull(activity),
                            Manifest.permission.READ_PHONE_STATE) == PermissionChecker.PERMISSION_GRANTED
                            &&ContextCompat.checkSelfPermission(activity,
                            Manifest.permission.CAMERA) == PermissionChecker.PERMISSION_GRANTED
                            &&ContextCompat.checkSelfPermission(activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)== PermissionChecker.PERMISSION_GRANTED
                            &&ContextCompat.checkSelfPermission(activity,
                            Manifest.permission.READ_EXTERNAL_STORAGE)== PermissionChecker.PERMISSION_GRANTED) {
                        //打开相机
                        openCamera(activity);
                    } else {
                        //请求权限
                        ActivityCompat.requestPermissions(activity, new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0x64);
                    }
                } else {
                    //打开相机
                    openCamera(activity);
                }
            }
        }).show();
    }
    /**
     * Opens the gallery for one image, then the cropper with a free aspect ratio and a circular
     * dimmed overlay, with frame and grid hidden; images load through GlideEngine. The picked
     * media list goes to the view unchanged, and cancelling reports nothing.
     */
    private void openPhoto(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .isWeChatStyle(true)
                .enableCrop(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        mView.onSelectPicture(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }
    /**
     * Same crop and display settings as openPhoto, but it shoots a new photo instead of browsing;
     * no selection mode is set here.
     */
    private void openCamera(Activity activity) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .isWeChatStyle(true)
                .enableCrop(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        mView.onSelectPicture(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * @param NickName        昵称
     * @param HeadUrl         头像
     * @param Sex             int 性别
     * @param Birthday        格式化后日期
     * @param Location        居住地
     * @param CompanyName     公司名称
     * @param DepartmentName  部门名称
     * @param PositionName    职位名称
     * @param IsSystemPush    是否需要系统提醒
     * @param IsVoice         是否声音提醒
     */
    public void updateHeadUrl(Activity activity, String NickName, String HeadUrl, int Sex, String Birthday, String Location,
                                String CompanyName, String DepartmentName,String PositionName,String IsSystemPush,String IsVoice) {
        // 5: 加载中样式
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(activity,
                5)
                .setTitleText("修改中...");
        sweetAlertDialog.show();

        // Only fields with content are added, so an empty or null argument omits that key from the
        // request, and Sex is omitted when it is -1.
        Map<String, String> parameters = new HashMap<>();
        if (!TextUtils.isEmpty(NickName)) {
            parameters.put("NickName", NickName);
        }
        if (!TextUtils.isEmpty(HeadUrl)) {
            parameters.put("HeadUrl", HeadUrl);
        }
        if (Sex != -1) {
            parameters.put("Sex", "" + Sex);
        }
        if (!TextUtils.isEmpty(Birthday)) {
            parameters.put("Birthday", Birthday);
        }
        if (!TextUtils.isEmpty(CompanyName)) {
            parameters.put("CompanyName", CompanyName);
        }
        if (!TextUtils.isEmpty(DepartmentName)) {
            parameters.put("DepartmentName", DepartmentName);
        }
        if (!TextUtils.isEmpty(PositionName)) {
            parameters.put("PositionName", PositionName);
        }
        if (!TextUtils.isEmpty(Location)) {
            parameters.put("Location", Location);
        }
        // The two notification flags are always put, even when null or empty; the voice flag goes
        // under the key "ISVoice".
        parameters.put("IsSystemPush", IsSystemPush);
        parameters.put("ISVoice", IsVoice);
        // The request runs through apiServer.updateUserInfo, and its subscription is handed to
        // addDisposable together with the observer. The dialog shown above stays up until one of
        // the callbacks below closes it.
        addDisposable(apiServer.updateUserInfo(parameters), new BaseObserver<String>(){
            @Override
            protected void onSuccess(String t, BaseResponse<String> response) {
                // Only a new avatar is written to UserManager; the other edited fields are not
                // cached here.
                if (!TextUtils.isEmpty(HeadUrl)) {
                    UserManager.setHeadUrl(HeadUrl);
                }
                // 2: 成功样式
                sweetAlertDialog.changeAlertType(2);
                sweetAlertDialog.setTitleText("修改成功");
                // Cancel and confirm are turned off so the success state cannot be dismissed by
                // the user before the timers fire.
                sweetAlertDialog.setCancelable(false);
                sweetAlertDialog.setShowConfirm(false);
                // Two independent delays run on the looper of the thread that calls onSuccess. The
                // dialog closes at 800 ms and the activity finishes at 1000 ms, so the dialog is
                // gone 200 ms before the screen closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sweetAlertDialog.dismiss();
                    }
                }, 800);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.finish();
                    }
                }, 1000);
            }

            @Override
            protected void onFailure(APIException e) {
                // On failure the error goes to the view with code 1, the dialog is closed, and the
                // activity is left open.
                mView.processError(e, 1);
                sweetAlertDialog.dismiss();
            }
        });
    }
}
