/*
 * Runs the network calls for the details screen of one help post and reports each outcome to
 * MyPostHelpDetailsView. Each request goes through addDisposable with a BaseObserver, whose
 * onSuccess or onFailure calls back into the view. The second argument to processError is 1 where
 * isToast is true and 2 otherwise. deleteOrRestart puts a confirmation dialog in front of
 * deleteHelp. applyPoint wraps its request in showLoading and hideLoading.
 */
package com.zenmevio.rencaitianti.ui.help;

import android.content.Context;
import android.view.View;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.help.HelpDetailsBean;
import com.zenmevio.rencaitianti.net.APIException;
import com.zenmevio.rencaitianti.views.dialog.CommonDialog;
import com.zenmevio.rencaitianti.views.dialog.DialogsUtil;

import java.util.HashMap;
import java.util.Map;

public class MyPostHelpDetailsPresenter extends BasePresenter<MyPostHelpDetailsView>
{

    /**
     * The same object that is given to super, kept here with the MyPostHelpDetailsView type for
     * the callbacks.
     */
    private MyPostHelpDetailsView mView;

    public MyPostHelpDetailsPresenter(MyPostHelpDetailsView view)
    {
        super(view);
        mView = view;
    }

    // 删除或重启弹窗
    public void deleteOrRestart(Context activity, String helpingId, boolean isStauts)
    {
        DialogsUtil.backHelpApplyDialog(activity, isStauts, new CommonDialog.OnClickListener()
        {
            @Override
            public void onClick(View view, CommonDialog dialog)
            {
                // Only the confirm button sends the request. Cancel closes the dialog, and any
                // other id leaves it open.
                switch (view.getId())
                {
                    case R.id.btn_cancel:
                        dialog.dismiss();
                        break;
                    case R.id.btn_confirm:
                        // isToast is true here, so a failure is reported with code 1. The dialog
                        // closes as soon as the request starts, without waiting for its reply.
                        deleteHelp(true, helpingId, isStauts);
                        dialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    // 获取详情
    public void getHelpDetails(String helpingId)
    {
        Map<String, String> map = new HashMap<>();
        // Appending an empty string turns a null id into the text "null" instead of a missing
        // value.
        map.put("HelpingId", helpingId + "");
        addDisposable(apiServer.getHelpDetails(map), new BaseObserver<HelpDetailsBean>() {
            @Override
            protected void onSuccess(HelpDetailsBean bean, BaseResponse<HelpDetailsBean> response)
            {
                mView.showContent();
                mView.onDetailsSuccess(bean, response);
            }

            @Override
            protected void onFailure(APIException e)
            {
                // A failure here always uses code 2, the value used when no toast is wanted.
                mView.onDetailsFailed();
                mView.processError(e, 2);
            }
        });
    }

    /*
     * 再次发布
     * */
    public void repostHelp(boolean isToast, String helpingId)
    {
        Map<String, String> map = new HashMap<>();
        map.put("HelpingId", helpingId);
        addDisposable(apiServer.repostHelp(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String bean, BaseResponse<String> response)
            {
                mView.onRepostSuccess(bean, response);
            }

            @Override
            protected void onFailure(APIException e)
            {
                mView.onRepostFailed();
                mView.processError(e, isToast ? 1 : 2);
            }
        });
    }

    /*
     * 删除求助||禁用启用求助
     * */
    public void deleteHelp(boolean isToast, String helpingId, boolean isStauts)
    {
        addDisposable(apiServer.deleteHelp(helpingId, isStauts), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String bean, BaseResponse<String> response)
            {
                // An empty reply body shows the empty state and skips onDeleteSuccess. A null body
                // goes on to showContent and onDeleteSuccess.
                if (bean != null && bean.isEmpty())
                {
                    mView.showEmpty();
                    return;
                }

                mView.showContent();
                mView.onDeleteSuccess(bean, response);
            }

            @Override
            protected void onFailure(APIException e)
            {
                mView.processError(e, isToast ? 1 : 2);
            }
        });
    }

    /*
     * 申请积分
     * */
    public void applyPoint(String helpingId)
    {
        // Both callbacks below call hideLoading, so the indicator shown here clears on success and
        // on failure alike.
        mView.showLoading();
        addDisposable(apiServer.applyPoints(helpingId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String bean, BaseResponse<String> response)
            {
                mView.hideLoading();
                // The id passed in is handed back instead of the reply body, which is ignored.
                mView.applyPointSuccess(helpingId);
            }

            @Override
            protected void onFailure(APIException e)
            {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }
}
