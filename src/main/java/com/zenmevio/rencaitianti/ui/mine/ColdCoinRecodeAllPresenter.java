package com.zenmevio.rencaitianti.ui.mine;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.me.GoldCoinRecordListBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads one page of gold coin records for the all (-1), in (1) and out (0) lists.
 */
public class ColdCoinRecodeAllPresenter extends BasePresenter<ColdCoinRecodeAllView> {

    private ColdCoinRecodeAllView mView;

    public ColdCoinRecodeAllPresenter(ColdCoinRecodeAllView view) {
        super(view);
        mView = view;
    }

    public void getData(int isIncome, final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("IsIncome", isIncome + "");
        map.put("Page", page + "");
        // Page size 20 is also the divisor the fragments use for totalPage.
        map.put("PageSize", "20");

        addDisposable(apiServer.getGoldList(map), new BaseObserver<List<GoldCoinRecordListBean>>() {
            @Override
            protected void onSuccess(List<GoldCoinRecordListBean> data, BaseResponse<List<GoldCoinRecordListBean>> resp) {
                mView.showContent();
                if (page == 1 && (data == null || data.isEmpty())) {
                    mView.showEmpty();
                }
                mView.onDataSuccess(data, resp);
            }

            @Override
            protected void onFailure(APIException e) {
                // A failed first page shows the error page, a failed later page only a message.
                mView.processError(e, page == 1 ? 2 : 1);
                mView.onFailure();
            }
        });
    }
}
