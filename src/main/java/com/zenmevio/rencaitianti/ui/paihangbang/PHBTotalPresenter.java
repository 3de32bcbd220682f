/*
 * Drives the overall ranking screen. It loads majors into the shared allTeches cache, fetches the
 * user's total rank and then a page of the ranking list, and lets the user follow, unfollow, like
 * or unlike a listed user. Each of those four actions sends the row's user id under FromUserId and
 * shows loading while it runs. On success it hands back the same position and row object, so the
 * view can update that row. getRankingData calls getData from both its success and failure
 * callbacks.
 */
package com.zenmevio.rencaitianti.ui.paihangbang;

import android.text.TextUtils;

import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.AllTech;
import com.zenmevio.rencaitianti.bean.paihangbang.TotalRankingPageListBean;
import com.zenmevio.rencaitianti.net.APIException;
import com.zenmevio.rencaitianti.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PHBTotalPresenter extends BasePresenter<PHBTotalView> {
    /**
     * Typed view reference that every request callback reports to.
     */
    private PHBTotalView mView;

    public PHBTotalPresenter(PHBTotalView mView) {
        super(mView);
        this.mView = mView;
    }

    /**
     * Marks each cached major whose MajorId equals the user's stored major id and returns those
     * same objects in a fresh list. The flags are written onto the shared cached objects, not onto
     * copies made here.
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
     * Walks every cached entry and keeps the last matching name. The fixed default label is
     * returned when no entry matches or the matched name is empty.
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
     * Fetches the user's total rank for the given major, then loads the ranking page in either
     * outcome. A rank of 0 is shown as a fixed label; a failed lookup leaves the rank text as it
     * was.
     */
    public void getRankingData(final int page, final int Majob) {
        addDisposable(apiServer.getUserTotalRanking(Majob), new BaseObserver<Integer>() {
            @Override
            protected void onSuccess(Integer integer, BaseResponse<Integer> response) {
                getData(page,Majob);
                mView.getRankText().setText(integer == 0 ? "未上榜" : integer + "");
            }

            @Override
            protected void onFailure(APIException e) {
                getData(page,Majob);
            }
        });
    }

    /**
     * First cached major, or null for a null or empty cache.
     */
    public AllTech getTechNameFirst() {
        ArrayList<AllTech> allTeches = App.getApplication().allTeches;
        return  allTeches!= null && !allTeches.isEmpty()?allTeches.get(0):null;
    }

    /**
     * Page size is fixed at 20; only an empty, non-null page 1 triggers the empty view. Errors use
     * code 2 here, while the majors request and the four row actions use code 1.
     */
    private void getData(final int page,int Majob) {
        Map<String, String> maps = new HashMap<>();
        maps.put("page", page + "");
        maps.put("pagesize", String.valueOf(20));
        maps.put("Majob", Majob + "");
        addDisposable(apiServer.getTotalRankingPageList(maps),new BaseObserver<List<TotalRankingPageListBean>>() {
            @Override
            protected void onSuccess(List<TotalRankingPageListBean> response , BaseResponse<List<TotalRankingPageListBean>> bean) {
                mView.showContent();
                // Only a non-null empty list on page 1 triggers the empty view. A null list is still passed
                // on to getListDataSuccess.
                if(page == 1 && response != null && response.isEmpty()){
                    mView.showViewEmpty();
                }
                mView.getListDataSuccess(response, bean);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.processError(e, 2);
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

    //关注
    public void addAttention(final int position, final TotalRankingPageListBean data) {
        mView.showLoading();
        Map<String, String> maps = new HashMap<>();
        maps.put("FromUserId", data.getUserId());
        addDisposable(apiServer.addFollow(maps), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String s , BaseResponse<String> bean) {
                mView.onAddAttentionSuccess(position, data);
                mView.hideLoading();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e,1);
            }
        });
    }

    //取消关注
    public void cancelAttention( final int position, final TotalRankingPageListBean data) {
        mView.showLoading();
        Map<String, String> maps = new HashMap<>();
        maps.put("FromUserId", data.getUserId());
        addDisposable(apiServer.cancelFollow(maps), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String s, BaseResponse<String> stringBaseResponse) {
                mView.onCancelFollowSuccess(position, data);
                mView.hideLoading();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e,1);
            }
        });
    }

    //点赞
    public void addDianZan(final int position, final TotalRankingPageListBean data) {
        mView.showLoading();
        Map<String, String> maps = new HashMap<>();
        maps.put("FromUserId", data.getUserId());
        addDisposable(apiServer.addDianZan(maps), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String s, BaseResponse<String> stringBaseResponse) {
                mView.onAddPraiseSuccess(position, data);
                mView.hideLoading();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e,1);
            }
        });
    }
    //取消点赞
    public void cancelDianZan(final int position, final TotalRankingPageListBean data) {
        mView.showLoading();
        Map<String, String> maps = new HashMap<>();
        maps.put("FromUserId", data.getUserId());
        addDisposable(apiServer.cancelDianZan(maps), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String s, BaseResponse<String> stringBaseResponse) {
                mView.onCancelPraiseSuccess(position, data);
                mView.hideLoading();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e,1);
            }
        });
    }

}
