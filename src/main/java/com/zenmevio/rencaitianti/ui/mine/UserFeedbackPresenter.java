/*
 * Wraps two server calls for the report screen and passes each result back through
 * UserFeedbackView. getReportEnumList returns the reasons to show. addReport builds a form map,
 * shows loading, and hides it again in both callbacks before reporting back. Failures from both
 * calls go to processError with 1.
 */
package com.zenmevio.rencaitianti.ui.mine;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.me.ReportEnumListBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the report reasons and files a report against one post, answer or showcase.
 */
public class UserFeedbackPresenter extends BasePresenter<UserFeedbackView> {

    private UserFeedbackView mView;

    public UserFeedbackPresenter(UserFeedbackView view) {
        super(view);
        mView = view;
    }

    public void getReportEnumList() {
        // No loading indicator is shown for the list, so on failure only processError reacts.
        addDisposable(apiServer.getReportEnumList(), new BaseObserver<List<ReportEnumListBean>>() {
            @Override
            protected void onSuccess(List<ReportEnumListBean> data, BaseResponse<List<ReportEnumListBean>> resp) {
                mView.onReportEnumListSuccess(data);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.processError(e, 1);
            }
        });
    }

    /**
     * @param otherId   id of the reported item
     * @param otherType 1 groove, 2 share, 3 answer or skill showcase, as the callers pass it
     */
    public void addReport(String otherId, int otherType, int reportEnum, String content) {
        // Every value travels as a string, with ints turned into their decimal text: otherType 3
        // and reportEnum 2 are sent as "3" and "2".
        Map<String, String> map = new HashMap<>();
        map.put("OtherId", otherId);
        map.put("OtherType", otherType + "");
        map.put("ReportEnum", reportEnum + "");
        map.put("ReportContent", content);

        // Loading is shown before the call, and both callbacks hide it first, so the indicator
        // does not stay up once the request ends.
        mView.showLoading();
        addDisposable(apiServer.addReport(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> resp) {
                mView.hideLoading();
                mView.onReportSuccess();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }
}
