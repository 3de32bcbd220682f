/*
 * Drives a term-based ranking screen. The page-based getRelationRankTermList fetches the terms,
 * caches them in mData, shows the first term's name on the given button and records it as
 * selectName, then calls getRank with that term's bounds, which fetches the summary and, on
 * success, the paged list. showDialog lists the cached terms, or fetches them when the cache is
 * empty, and reports a pick to the view; QuarterRankFragment answers by calling getRank again.
 * getTotalRanking and getTotalRankList form a separate summary-then-list chain that sends a fixed
 * 0 and no term bounds. Term and summary failures reach processError with 2, list and dialog-fetch
 * failures with 1.
 */
package com.zenmevio.rencaitianti.ui.rank;

import android.content.Context;
import android.text.TextUtils;

import cn.valvalio.picker.widget.SinglePicker;

import com.google.android.material.button.MaterialButton;
import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.teacher_student.MonthRankPageBean;
import com.zenmevio.rencaitianti.bean.teacher_student.RelationRankTermBean;
import com.zenmevio.rencaitianti.bean.teacher_student.TotalRankingBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuarterPresenter extends BasePresenter<QuarterRankView> {

    private QuarterRankView mView;
    /**
     * Terms from the last page-based load; only that path fills it, so a dialog-only fetch leaves
     * it empty and the next showDialog fetches again.
     */
    private List<RelationRankTermBean> mData;
    /**
     * Name of the chosen term, used as the picker's default; set from the first term on load and
     * from each pick.
     */
    private String selectName;

    public QuarterPresenter(QuarterRankView mView) {
        super(mView);
        this.mView = mView;
        mData = new ArrayList<>();
    }


    public void getRelationRankTermList(final int page, final MaterialButton btnMonth) {
        addDisposable(apiServer.getRelationRankTermList(), new BaseObserver<List<RelationRankTermBean>>() {
            @Override
            protected void onSuccess(List<RelationRankTermBean> list, BaseResponse<List<RelationRankTermBean>> response) {
                // A null reply is treated as an empty list, so the isEmpty and addAll calls below
                // do not fail on it.
                if (list == null) {
                    list = new ArrayList<>();
                }
                if (page == 1) {

                    if (list == null || list.isEmpty()) {
                        mView.showNotTerm();
                    }
                }
                mView.showSelectTerm(list, response);
                // Replaces the cache instead of appending, so repeated refreshes do not duplicate
                // terms.
                mData.clear();
                mData.addAll(list);

                // The first term is the default: with terms A and B, the button shows A and the
                // ranking covers A's BeginTime to EndTime. With no terms, empty bounds are sent,
                // which getMonthRankList leaves out of the query.
                if (!list.isEmpty()) {
                    btnMonth.setText(list.get(0).Name);
                    selectName = list.get(0).Name;
                    getRank(list.get(0).BeginTime, list.get(0).EndTime, page);
                } else {
                    getRank("", "", page);
                }

            }

            @Override
            protected void onFailure(APIException e) {
                mView.processError(e, 2);
            }
        });
    }


    public void showDialog(Context context) {

        if (mData.isEmpty()) {
            getRelationRankTermList(context);
        } else {
            showTermDialog(context, mData);
        }
    }

    /**
     * Fetches the terms only to show the picker; the reply goes straight to the dialog and is not
     * stored in mData.
     */
    public void getRelationRankTermList(final Context context) {
        addDisposable(apiServer.getRelationRankTermList(), new BaseObserver<List<RelationRankTermBean>>() {
            @Override
            protected void onSuccess(List<RelationRankTermBean> list, BaseResponse<List<RelationRankTermBean>> response) {
                showTermDialog(context, list);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.processError(e, 1);
            }
        });
    }

    private void showTermDialog(Context context, List<RelationRankTermBean> list) {
        SinglePicker picker = new SinglePicker<>(context, list);
        // Preselects the term last loaded or picked, so reopening the dialog starts on the current
        // choice.
        picker.setDefault(selectName);
        picker.setActionListener(new SinglePicker.ActionListener<RelationRankTermBean>() {
            @Override
            public void onSelected(RelationRankTermBean item, int position) {
                selectName = item.Name;
                mView.OnTermSelect(item, position);


            }
        });
        picker.show();
        picker.setTip("学期选择");
    }


    /**
     * begin and end are not part of the summary request; they only reach the list request chained
     * after the summary succeeds.
     */
    public void getRank(final String begin, final String end, final int page) {
        addDisposable(apiServer.getTotalRanking(), new BaseObserver<TotalRankingBean>() {
            @Override
            protected void onSuccess(TotalRankingBean bean, BaseResponse<TotalRankingBean> response) {
                mView.showContent();
                mView.getRankSuccess(bean);
                getMonthRankList(begin, end, page);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.processError(e, 2);
            }
        });
    }


    /**
     * Builds the list query, leaving out begin and end when TextUtils.isEmpty is true for them,
     * which covers null as well as "". For begin "", end "" and page 2 the query holds only page=2
     * and pagesize=20.
     */
    public void getMonthRankList(String begin, String end, final int page) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(begin)) {
            map.put("begin", begin);
        }
        if (!TextUtils.isEmpty(end)) {
            map.put("end", end);
        }
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(20));

        addDisposable(apiServer.getTotalRankPageList(map), new BaseObserver<List<MonthRankPageBean>>() {
            @Override
            protected void onSuccess(List<MonthRankPageBean> list, BaseResponse<List<MonthRankPageBean>> response) {
                mView.showContent();
                // An empty page shows the empty state, and the list is still passed on so the view
                // can end its refresh or load-more state.
                if (list == null || list.isEmpty()) {
                    mView.showEmpty();
                }
                mView.onGetDataSuccess(list, response);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.processError(e, 1);
            }
        });

    }


    public void getTotalRanking(final int page) {
        // Same summary-then-list order as getRank, but the summary call sends 0 and the list that
        // follows uses getTotalRankList with the same page.
        addDisposable(apiServer.getTotalRanking(0), new BaseObserver<TotalRankingBean>() {
            @Override
            protected void onSuccess(TotalRankingBean bean, BaseResponse<TotalRankingBean> response) {
                mView.showContent();
                mView.getRankSuccess(bean);
                getTotalRankList(page);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.processError(e, 2);
            }
        });
    }


    public void getTotalRankList(final int page) {
        // Page size 20, matching the term path and the page count the fragment computes.
        addDisposable(apiServer.getTotalRankPageList(0,page, 20), new BaseObserver<List<MonthRankPageBean>>() {
            @Override
            protected void onSuccess(List<MonthRankPageBean> list, BaseResponse<List<MonthRankPageBean>> response) {
                mView.showContent();
                if (list == null || list.isEmpty()) {
                    mView.showEmpty();
                }
                mView.onGetDataSuccess(list, response);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.processError(e, 1);
            }
        });

    }
}
