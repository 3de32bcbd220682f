/*
 * Fetches pages of help posts and sends the withdraw-or-enable change for one post, reporting the
 * results to MyPostHelpListView. getMyPostHelpList asks for 20 rows per page and marks the screen
 * empty only when page 1 comes back empty. deleteHelp wraps its request in showLoading and
 * hideLoading. showDialog puts the DialogsUtil confirmation dialog in front of deleteHelp.
 */
package com.zenmevio.rencaitianti.ui.help;

import android.app.Activity;
import android.view.View;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.help.MyPostHelpListBean;
import com.zenmevio.rencaitianti.net.APIException;
import com.zenmevio.rencaitianti.views.dialog.CommonDialog;
import com.zenmevio.rencaitianti.views.dialog.DialogsUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPostHelpListPresenter extends BasePresenter<MyPostHelpListView>
{

    private MyPostHelpListView mView;

    public MyPostHelpListPresenter(MyPostHelpListView view)
    {
        super(view);
        mView = view;
    }

    /*
     * 我的帮扶列表
     * */
    public void getMyPostHelpList(int page, boolean isRefreshing)
    {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(20));
        addDisposable(apiServer.getMyPostHelpList(map), new BaseObserver<List<MyPostHelpListBean>>() {
            @Override
            protected void onSuccess(List<MyPostHelpListBean> bean, BaseResponse<List<MyPostHelpListBean>> response)
            {
                mView.showContent();
                // An empty later page does not switch to the empty state. onListSuccess runs
                // either way, after showEmpty when that was called.
                if (page == 1)
                {
                    if (bean == null || bean.isEmpty())
                    {
                        mView.showEmpty();
                    }
                }
                mView.onListSuccess(bean, response);
            }

            @Override
            protected void onFailure(APIException e)
            {
                mView.onListFailed();
                // A failed refresh reports code 2 and a failed load-more reports 1, the code the
                // details presenter uses when isToast is true.
                mView.processError(e, isRefreshing ? 2 : 1);
            }
        });
    }

    /*
     * 删除求助||禁用启用求助
     * */
    public void deleteHelp(String helpingId, boolean IsStauts)
    {
        // Both callbacks call hideLoading, so the indicator clears whether the request succeeds or
        // fails.
        mView.showLoading();
        addDisposable(apiServer.deleteHelp(helpingId, IsStauts), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String bean, BaseResponse<String> response)
            {
                mView.hideLoading();
                // IsStauts is passed back so the activity can choose its toast text.
                mView.onDeleteSuccess(IsStauts, bean, response);
            }

            @Override
            protected void onFailure(APIException e)
            {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    public void showDialog(Activity activity, String helpingId, boolean IsStauts)
    {
        DialogsUtil.backHelpApplyDialog(activity, IsStauts, new CommonDialog.OnClickListener()
        {
            @Override
            public void onClick(View view, CommonDialog dialog)
            {
                // An enabled item (IsStauts true) is withdrawn by sending true, as the details
                // screen does; a withdrawn one is enabled again by sending false.
                deleteHelp(helpingId, IsStauts);
                dialog.dismiss();
            }
        });
    }
}
