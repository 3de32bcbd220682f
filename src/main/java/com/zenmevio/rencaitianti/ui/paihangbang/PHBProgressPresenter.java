/*
 * Drives a progress-ranking screen. It loads the list of majors into the application-wide
 * allTeches cache, asks the server for the current user's rank, and then requests a page of the
 * ranking list whether or not the rank call succeeded. Every result goes back through
 * PHBProgressView. The helper methods read the same shared cache, so getAllTech must have filled
 * it before initAttechList or getMyMajorName can return anything useful.
 */
package com.zenmevio.rencaitianti.ui.paihangbang;

import android.text.TextUtils;

import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.AllTech;
import com.zenmevio.rencaitianti.bean.paihangbang.ProgressRankingPageListBean;
import com.zenmevio.rencaitianti.net.APIException;
import com.zenmevio.rencaitianti.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PHBProgressPresenter extends BasePresenter<PHBProgressView> {
    /**
     * Typed view reference that every request callback reports to.
     */
    private PHBProgressView mView;

    public PHBProgressPresenter(PHBProgressView mView) {
        super(mView);
        this.mView = mView;
    }

    /**
     * Builds a new list holding the same AllTech objects as the shared cache. It sets isSelected
     * on each one, so only entries whose MajorId equals the user's stored major id are marked, and
     * this changes the cached objects themselves. If several entries share that id, all of them
     * are marked.
     */
    public ArrayList<AllTech> initAttechList(){
        ArrayList<AllTech> arrayList = new ArrayList<>();
        int majorId = UserManager.getMajorId();
        List<AllTech> allTeches = App.getApplication().allTeches;
        for (int i = 0; i < allTeches.size(); i++) {
            AllTech allTech = allTeches.get(i);
            allTech.isSelected = majorId == allTech.MajorId ? true : false;
            arrayList.add(allTech);
        }
        return arrayList;
    }

    /**
     * Scans the whole cache and keeps the name of the last entry that matches the user's major id.
     * With no match, or a match whose name is empty, it returns the fixed default label.
     */
    public String getMyMajorName(){
        int majorId = UserManager.getMajorId();
        String str = "";
        List<AllTech> allTeches = App.getApplication().allTeches;
        for (int i = 0; i < allTeches.size(); i++) {
            AllTech allTech = allTeches.get(i);
            if(majorId == allTech.MajorId){
                str = allTech.MajorName;
            }
        }
        return TextUtils.isEmpty(str) ? "专业类别" : str;
    }

    /**
     * Returns the first cached major, or null when the cache is null or empty, so callers must
     * handle null.
     */
    public AllTech getTechNameFirst() {
        ArrayList<AllTech> allTeches = App.getApplication().allTeches;
        return  allTeches!= null && !allTeches.isEmpty()?allTeches.get(0):null;
    }

    //获取我的排名
    public void getUserProgressRanking(final int page, int Majob) {
        addDisposable(apiServer.getUserProgressRanking(Majob), new BaseObserver<Integer>() {
            @Override
            protected void onSuccess(Integer integer, BaseResponse<Integer> response) {
                getProgressRankingPageList(page,Majob);
                mView.getRankText().setText(integer == 0 ? "未上榜" : integer + "");
            }

            @Override
            protected void onFailure(APIException e) {
                getProgressRankingPageList(page,Majob);
            }
        });
    }

    //获取排名列表
    private void getProgressRankingPageList(final int page,int Majob) {
        Map<String, String> map = new HashMap<>();
        map.put("Majob", String.valueOf(Majob));
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(20));
        addDisposable(apiServer.getProgressRankingPageList(map), new BaseObserver<List<ProgressRankingPageListBean>>() {
            @Override
            protected void onSuccess(List<ProgressRankingPageListBean> response,BaseResponse<List<ProgressRankingPageListBean>> baseResponse) {
                mView.showContent();
                // Only a non-null empty list on page 1 shows the empty view. A null list is still
                // handed on to getListDataSuccess.
                if(page == 1 && response != null && response.isEmpty()){
                    mView.showViewEmpty();
                }
                mView.getListDataSuccess(response,baseResponse);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.processError(e,1);
                mView.getListDataFailure();
            }
        });
    }
    //获取全部专业数据
    public void getAllTech() {
        mView.showLoading();
        addDisposable(apiServer.getAllTech(), new BaseObserver<List<AllTech>>() {
            @Override
            protected void onSuccess(List<AllTech> response, BaseResponse<List<AllTech>> baseResponse) {
                if(response != null && !response.isEmpty()){
                    mView.hideLoading();
                    App.getApplication().allTeches.clear();
                    App.getApplication().allTeches.addAll(response);
                    ArrayList<AllTech> arrayList = initAttechList();
                    mView.getAllTechSuccess(arrayList);
                }else{
                    mView.hideLoading();
                    ToastUtils.showShort("暂无技术类别数据");
                }

            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e,1);

            }
        });
    }

}
