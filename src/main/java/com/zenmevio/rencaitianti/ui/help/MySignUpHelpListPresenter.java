/*
 * Fetches the user's signed-up help list page by page and sends a repost request, handing each
 * result to the view. Each call builds a map of string parameters and passes it, with the matching
 * api call, to addDisposable. An observer then routes success or failure back to
 * MySignUpHelpListView. The flag argument only picks the mode given to processError: 1 for a
 * refresh, 2 otherwise.
 */
package com.zenmevio.rencaitianti.ui.help;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.help.MySignUpHelpListBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MySignUpHelpListPresenter extends BasePresenter<MySignUpHelpListView> {
    private MySignUpHelpListView mView;

    public MySignUpHelpListPresenter(MySignUpHelpListView view) {
        super(view);
        mView = view;
    }

    public void getMySignUpHelpList(final boolean flag, int page) {
        Map<String, String> map = new HashMap<>();
        // Page numbers start at 1. The page size of 20 set here is the number the activity divides
        // by to count pages.
        map.put("page", "" + page);
        map.put("pageSize", String.valueOf(20));
        addDisposable(apiServer.getMySignUpHelpList(map),
                new BaseObserver<List<MySignUpHelpListBean>>() {
                    @Override
                    protected void onSuccess(List<MySignUpHelpListBean> bean, BaseResponse<List<MySignUpHelpListBean>> response) {
                        mView.showContent();
                        // An empty page still reaches onListSuccess after showEmpty, so the
                        // activity can finish its refresh and load-more states.
                        if (bean == null || bean.isEmpty()) {
                            mView.showEmpty();
                        }
                        mView.onListSuccess(bean, response);
                    }

                    @Override
                    protected void onFailure(APIException e) {
                        mView.onListFailed();
                        mView.processError(e, flag ? 1 : 2);
                    }
                });
    }
    public void repostHelp(final boolean flag, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("HelpingId",id);
        addDisposable(apiServer.repostHelp(map),
                new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String bean, BaseResponse<String> response) {
                        mView.onRepostSuccess(bean, response);
                    }

                    @Override
                    protected void onFailure(APIException e) {
                        mView.onRepostFailed();
                        mView.processError(e, flag ? 1 : 2);
                    }
                });
    }
}
