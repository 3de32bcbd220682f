/*
 * Builds and shows the app's modal prompts through static helpers. Most of them chain
 * CommonDialog.Builder in the same order: pick a layout, set the cancel flags and texts on the
 * builder, call build(), then attach click handlers by child view id to the built dialog and show
 * it. The caller's listener receives the clicked view and the dialog for the confirm action, while
 * cancel and close buttons are wired here to dismiss. Several layouts serve more than one prompt
 * with only their text changed. showPermissionDeny instead uses a plain AlertDialog that can open
 * the system settings page for this app.
 */
package com.zenmevio.rencaitianti.views.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import com.zenmevio.rencaitianti.KeyConstant;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.home.ApprenticeshipListBean;
import com.zenmevio.rencaitianti.utils.SPUtils;

import java.lang.ref.WeakReference;

public class DialogsUtil {

    /**
     * Shows a prompt with cancelling turned off both by outside touch and in general, so
     * btnReLogin is its only way out; nothing here dismisses it, so the caller's listener decides
     * what happens to the dialog.
     */
    public static void showReLoginDialog(Context context, CommonDialog.OnClickListener clickListener){
        // The weak reference is read on the very next line while the context parameter still holds
        // the object, so get() returns the passed context and the builder receives it directly.
        final WeakReference<Context> weakReference = new WeakReference<>(context);
        new CommonDialog.Builder(weakReference.get())
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .view(R.layout.dialog_re_login)
                .build()
                .addChildViewOnClick(R.id.btnReLogin,clickListener)
                .show();
    }

    /**
     * Reuses the re-login layout but replaces the tvMessage text with the caller-supplied message,
     * giving the same single-button, non-cancelable screen with a different reason; the button
     * still calls the caller's listener.
     */
    public static void showForbidDialog(Context context,String message,CommonDialog.OnClickListener clickListener){
        final WeakReference<Context> weakReference = new WeakReference<>(context);
        new CommonDialog.Builder(weakReference.get())
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .view(R.layout.dialog_re_login)
                .setText(R.id.tvMessage,message)
                .build()
                .addChildViewOnClick(R.id.btnReLogin,clickListener)
                .show();
    }

    /**
     * Asks whether to accept or reject a named applicant: a state of 2 selects "同意" and any other
     * value selects "拒绝". For example, state 2 with name "A" gives "是否同意 A 的申请？", and state 3
     * gives "是否拒绝 A 的申请？". tvYes runs the caller's listener, and cancel flags are left at the
     * builder's defaults.
     */
    public static void showAgreenRefuseDialog(Context context, String name,int state, CommonDialog.OnClickListener clickListener){
        final WeakReference<Context> weakReference = new WeakReference<>(context);
        new CommonDialog.Builder(weakReference.get())
                .view(R.layout.dialog_agreen_refuse_apply)
                .setText(R.id.tvTip,String.format("是否%s %s 的申请？",state == 2 ? "同意" : "拒绝" ,name))
                .build()
                .addChildViewOnClick(R.id.tvYes, clickListener)
                .addChildViewOnClick(R.id.tvNo, new CommonDialog.OnClickListener() {
                    @Override
                    public void onClick(View view, CommonDialog dialog) {
                        // Dismissing is the whole effect of the negative choice, so the caller's
                        // listener is never told about a decline.
                        dialog.dismiss();
                    }
                })
                .show();
    }


    /**
     * Non-cancelable notice whose only button, btnIKnow, hands control to the caller's listener,
     * which therefore owns dismissing the dialog.
     */
    public static void showRegisterTipDialog(Activity activity, CommonDialog.OnClickListener listener){
        WeakReference<Activity> reference = new WeakReference<>(activity);
        new CommonDialog.Builder(reference.get())
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .view(R.layout.dialog_register_tip)
                .build()
                .addChildViewOnClick(R.id.btnIKnow,listener)
                .show();
    }

    /**
     * Same one-button, non-cancelable shape as the registration tip, but the button is wired here
     * to simply dismiss, so callers pass no listener.
     */
    public static void showLoginAudit(Activity activity){
        WeakReference<Activity> reference = new WeakReference<>(activity);
        new CommonDialog.Builder(reference.get())
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .view(R.layout.dialog_login_audit)
                .build()
                .addChildViewOnClick(R.id.btnIKnow, new CommonDialog.OnClickListener() {
                    @Override
                    public void onClick(View view, CommonDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Confirms sending an apprenticeship request to bean.RealName, so bean must be non-null
     * because the field is read while the text is built. The height is set to 170 through
     * heightdp, ibClose only dismisses, and btnComfirm runs the caller's listener.
     */
    public static void showApprenticeship(Activity activity, ApprenticeshipListBean bean, CommonDialog.OnClickListener listener){
        WeakReference<Activity> reference = new WeakReference<>(activity);
        new CommonDialog.Builder(reference.get())
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .view(R.layout.dialog_apprenticeship)
                .heightdp(170)
                .setText(R.id.tvName,String.format("您确定要向%s发送拜师请求",bean.RealName))
                .build()
                .addChildViewOnClick(R.id.ibClose, new CommonDialog.OnClickListener() {
                    @Override
                    public void onClick(View view, CommonDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .addChildViewOnClick(R.id.btnComfirm,listener)
                .show();
    }

    /**
     * Builds tv_content by string concatenation, so a null name is shown as "null". bt confirms
     * through the listener and iv_close only dismisses.
     */
    public static void showRePostDialog(Context context, String name, CommonDialog.OnClickListener listener){
        WeakReference<Context> reference = new WeakReference<>(context);
        new CommonDialog.Builder(reference.get())
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .view(R.layout.dialog_repost)
                .setText(R.id.tv_content,"您正在报名" + name + "的帮扶任务")
                .build()
                .addChildViewOnClick(R.id.bt, listener)
                .addChildViewOnClick(R.id.iv_close, new CommonDialog.OnClickListener() {
                    @Override
                    public void onClick(View view, CommonDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Reuses the accept/reject layout for a fixed deletion question; as in that dialog, only tvYes
     * reaches the listener and cancel flags stay at the builder's defaults.
     */
    public static void showDeleteSkillDialog(Context context, CommonDialog.OnClickListener listener){
        WeakReference<Context> weakReference = new WeakReference<>(context);
        new CommonDialog.Builder(weakReference.get())
                .view(R.layout.dialog_agreen_refuse_apply)
                .setText(R.id.tvTip, "是否删除该条炫技?")
                .build()
                .addChildViewOnClick(R.id.tvYes, listener)
                .addChildViewOnClick(R.id.tvNo, new CommonDialog.OnClickListener() {
                    @Override
                    public void onClick(View view, CommonDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * One-button notice whose title depends on isWithdraw: true gives "提交成功" and false gives
     * "更新成功". bt calls the listener, which has to dismiss the dialog because cancelling is turned
     * off.
     */
    public static void showAddHelpSuccessDialog(Context context, boolean isWithdraw, CommonDialog.OnClickListener listener){
        WeakReference<Context> reference = new WeakReference<>(context);
        new CommonDialog.Builder(reference.get())
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .view(R.layout.dialog_add_help_success)
                .setText(R.id.tv_title,isWithdraw ? "提交成功" : "更新成功")
                .build()
                .addChildViewOnClick(R.id.bt,listener)
                .show();
    }

    /**
     * Uses the shared two-button confirm layout; isWithdraw true shows the withdraw wording and
     * false asks whether to enable the entry. btn_cancel only dismisses and btn_confirm runs the
     * listener.
     */
    public static void backHelpApplyDialog(Context context, boolean isWithdraw,CommonDialog.OnClickListener listener){
        WeakReference<Context> reference = new WeakReference<>(context);
        new CommonDialog.Builder(reference.get())
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .view(R.layout.dialog_back_help_apply)
                .setText(R.id.tv_content,isWithdraw ? "您将撤回帮扶申请，撤回后可重新提交帮扶申请" : "是否启用该条帮扶？")
                .build()
                .addChildViewOnClick(R.id.btn_cancel, new CommonDialog.OnClickListener() {
                    @Override
                    public void onClick(View view, CommonDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .addChildViewOnClick(R.id.btn_confirm,listener)
                .show();
    }

    /**
     * Leave-page guard for an unsubmitted plan: only btn_confirm reaches the caller, so the caller
     * performs the actual leaving.
     */
    public static void growTipDialog(Context context,CommonDialog.OnClickListener listener){
        WeakReference<Context> reference = new WeakReference<>(context);
        new CommonDialog.Builder(reference.get())
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .view(R.layout.dialog_back_help_apply)
                .setText(R.id.tv_content,"您还未提交规划，确定离开当前页面")
                .build()
                .addChildViewOnClick(R.id.btn_cancel, new CommonDialog.OnClickListener() {
                    @Override
                    public void onClick(View view, CommonDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .addChildViewOnClick(R.id.btn_confirm,listener)
                .show();
    }

    /**
     * Same guard as growTipDialog; only the tv_content text differs.
     */
    public static void teacherMsgTipDialog(Context context, CommonDialog.OnClickListener listener){
        WeakReference<Context> reference = new WeakReference<>(context);
        new CommonDialog.Builder(reference.get())
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .view(R.layout.dialog_back_help_apply)
                .setText(R.id.tv_content,"您还未提交寄语，确定离开当前页面")
                .build()
                .addChildViewOnClick(R.id.btn_cancel, new CommonDialog.OnClickListener() {
                    @Override
                    public void onClick(View view, CommonDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .addChildViewOnClick(R.id.btn_confirm,listener)
                .show();
    }

    /**
     * Confirms withdrawing homework that awaits review, again on the shared confirm layout with
     * btn_confirm calling the listener.
     */
    public static void deleteWorkDialog(Context context, CommonDialog.OnClickListener listener){
        WeakReference<Context> reference = new WeakReference<>(context);
        new CommonDialog.Builder(reference.get())
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .view(R.layout.dialog_back_help_apply)
                .setText(R.id.tv_content,"作业目前等待师父批阅，确定要撤回吗？")
                .build()
                .addChildViewOnClick(R.id.btn_cancel, new CommonDialog.OnClickListener() {
                    @Override
                    public void onClick(View view, CommonDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .addChildViewOnClick(R.id.btn_confirm,listener)
                .show();
    }

    /**
     * Serves two deletions. isGrow true asks about a growth plan and false about a message. The
     * same listener handles either case, so the caller has to track which question it asked.
     */
    public static void deleteGrowOrMessage(Context context,boolean isGrow, CommonDialog.OnClickListener listener){
        WeakReference<Context> reference = new WeakReference<>(context);
        new CommonDialog.Builder(reference.get())
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .view(R.layout.dialog_back_help_apply)
                .setText(R.id.tv_content,isGrow ? "您确定要删除该条成长规划吗？" : "您确定要删除该条寄语吗？")
                .build()
                .addChildViewOnClick(R.id.btn_cancel, new CommonDialog.OnClickListener() {
                    @Override
                    public void onClick(View view, CommonDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .addChildViewOnClick(R.id.btn_confirm,listener)
                .show();
    }

    /**
     * Besides the body text, this replaces the btn_confirm label with "去拜师" so the shared layout
     * reads as a redirect. Unlike the other confirm dialogs, it leaves cancel flags at the
     * builder's defaults.
     */
    public static void showTeacherDialog(Context context,CommonDialog.OnClickListener listener){
        WeakReference<Context> reference = new WeakReference<>(context);
        new CommonDialog.Builder(reference.get())
                .view(R.layout.dialog_back_help_apply)
                .setText(R.id.tv_content,"拜师后才能发布炫技～\n是否去拜师？")
                .setText(R.id.btn_confirm,"去拜师")
                .build()
                .addChildViewOnClick(R.id.btn_cancel, new CommonDialog.OnClickListener() {
                    @Override
                    public void onClick(View view, CommonDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .addChildViewOnClick(R.id.btn_confirm,listener)
                .show();
    }

    /**
     * Notification-permission prompt: tvYes hands off to the listener, tvNo dismisses, and the
     * radioButton checkbox records a preference through addChildCheckedChangedListener.
     */
    public static void showNotificationDialog(Context context, CommonDialog.OnClickListener listener){
        WeakReference<Context> reference = new WeakReference<>(context);
        new CommonDialog.Builder(reference.get())
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .view(R.layout.dialog_authority_request)
                .setText(R.id.tvContent,"\"人才天梯\"请求通知权限，是否去开启？")
                .setText(R.id.tvTip,"您也可以在\"设置\">\"更多设置\">\"权限管理\"中更改权限配置")
                .build()
                .addChildViewOnClick(R.id.tvYes,listener)
                .addChildViewOnClick(R.id.tvNo, new CommonDialog.OnClickListener() {
                    @Override
                    public void onClick(View view, CommonDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .addChildCheckedChangedListener(R.id.radioButton, new CommonDialog.OnChangeListener() {
                    @Override
                    public void onChange(View view, CommonDialog dialog, boolean changed) {
                        Log.e("TAG", "onChange: " + changed);
                        // Stores the inverse of the checked state under SHOW_NOTIFICATION; for
                        // example, ticking the box (changed true) saves false. context is the
                        // method parameter captured by the anonymous class.
                        SPUtils.putUserBooble(context,KeyConstant.SHOW_NOTIFICATION,!changed);
                        // The checkbox is looked up from the dialog's view and set to the reported
                        // state, so its display matches the value just stored.
                        CheckBox cb = dialog.getView().findViewById(R.id.radioButton);
                        cb.setChecked(changed);
                    }
                })
                .show();
    }



    /**
     * Plain AlertDialog saying storage permission is off. It keeps a direct reference to the
     * activity because both buttons use it after the dialog is shown.
     */
    public static void showPermissionDeny(Activity activity){
        new AlertDialog.Builder(activity)
                .setTitle("权限设置")
                .setMessage("权限已关闭，请在设置中开启存储权限")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The hard-coded package URI selects this app's page in the system
                        // app-details settings screen.
                        Uri uri = Uri.parse("package:com.zenmevio.rencaitianti");
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Declining also finishes the calling activity, so cancel leaves that
                        // screen rather than only closing the prompt.
                        activity.finish();
                    }
                })
                .show();
    }

}
