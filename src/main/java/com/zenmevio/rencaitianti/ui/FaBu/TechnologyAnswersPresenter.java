/*
 * Sends a search-and-page request for technical answers and gives the result to the view. getData
 * fills a query map with keyword, page and a fixed page size of 20. On success the content is
 * shown, an empty page 1 also shows the empty state, and the list goes to onGetDataSuccess; on
 * failure the view stops its spinners and shows the error.
 */
package com.zenmevio.rencaitianti.ui.FaBu;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.post.TechnologyAnswerBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*=====================================================
功能：技术解答列表page
======================================================*/
public class TechnologyAnswersPresenter extends BasePresenter<TechnologyAnswersView> {
    private TechnologyAnswersView mView;
    public TechnologyAnswersPresenter(TechnologyAnswersView mView) {
        super(mView);
        this.mView = mView;
    }

    public void getData(String keyWord, int page, boolean isRefresh) {

        Map<String, String> map = new HashMap<>();
        map.put("KeyWord",keyWord);
        map.put("page",String.valueOf(page));
        // The fragment divides rowCount by its own pageSize of 20, so this value must stay the
        // same.
        map.put("pageSize",String.valueOf(20));
        // The subscription is handed to addDisposable instead of being kept here.
        addDisposable(apiServer.getTechAnswerPageList(map), new BaseObserver<List<TechnologyAnswerBean>>(){

            @Override
            protected void onSuccess(List<TechnologyAnswerBean> o, BaseResponse<List<TechnologyAnswerBean>> response) {
                mView.showContent();

                // Checks page 1 only, so an empty later page keeps the rows already shown;
                // showEmpty comes after showContent so the empty state is the one left visible.
                if (page == 1 && (o == null || o.isEmpty())) {
                    mView.showEmpty();
                }
                mView.onGetDataSuccess(o, response);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.onFailure();
                // A refresh or search maps to 1 and a load-more to 2.
                mView.processError(e, isRefresh ? 1 : 2);
            }
        });
    }
}
