/*
 * Drives a per-class ranking screen. It fetches the list of classes and the list of majors, then
 * for a chosen class and major asks for the user's rank and a page of the ranking list. Majors are
 * kept in the application-wide allTeches cache that the helper methods read. getUserSingleRanking
 * chains into getSingleRankingPageList from both of its callbacks, while getSingleRankingPageList
 * is public and can also fetch further pages on its own.
 */
package com.zenmevio.rencaitianti.ui.paihangbang;

import android.text.TextUtils;

import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.AllTech;
import com.zenmevio.rencaitianti.bean.paihangbang.ClassListBean;
import com.zenmevio.rencaitianti.bean.paihangbang.SingleRankingPageListBean;
import com.zenmevio.rencaitianti.net.APIException;
import com.zenmevio.rencaitianti.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PHBSignalPresenter extends BasePresenter<PHBSignalView> {
    /**
     * Typed view reference that every request callback reports to.
     */
    private PHBSignalView mView;

    public PHBSignalPresenter(PHBSignalView mView) {
        super(mView);
        this.mView = mView;
    }

    /**
     * Returns a new list of the same cached AllTech objects, flipping isSelected on each so only
     * entries matching the user's major id are marked. The shared objects are modified in place,
     * so other screens holding them see the same flags.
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
     * The last matching entry wins. If nothing matches or the name is empty, the fixed default
     * label is returned.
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
     * Null when the cache is null or empty, otherwise the first major in cache order.
     */
    public AllTech getTechNameFirst() {
        ArrayList<AllTech> allTeches = App.getApplication().allTeches;
        return  allTeches!= null && !allTeches.isEmpty()?allTeches.get(0):null;
    }

    /**
     * Passes the server's class list to the view exactly as received, even when null or empty, and
     * only afterwards hides the loading indicator.
     */
    public void getClassList(){
        mView.showLoading();
        addDisposable(apiServer.getClassList(), new BaseObserver<List<ClassListBean>>() {
            @Override
            protected void onSuccess(List<ClassListBean> response, BaseResponse<List<ClassListBean>> baseResponse) {
                mView.onClassListSuccess(response);
                mView.hideLoading();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e,1);
            }
        });
    }

    //获取我的排名
    public void getUserSingleRanking(final int classId, final int Majob, final int page) {
        Map<String, String> maps = new HashMap<>();
        maps.put("classId", String.valueOf(classId));
        maps.put("Majob", String.valueOf(Majob));
        addDisposable(apiServer.getUserSingleRanking(maps), new BaseObserver<Integer>() {
            @Override
            protected void onSuccess(Integer integer, BaseResponse<Integer> response) {
                getSingleRankingPageList(classId,Majob,page);
                mView.getRankText().setText(integer == 0 ? "未上榜" : integer + "");
            }

            @Override
            protected void onFailure(APIException e) {
                getSingleRankingPageList(classId,Majob,page);
            }
        });
    }

    /**
     * Public so later pages can be loaded without asking for the rank again. The page size is
     * fixed at 20, and only page 1 can trigger the empty view. Failures are reported with code 2,
     * unlike the code 1 used for the class and major requests.
     */
    public void getSingleRankingPageList(final int classId, int Majob, final int page) {
        Map<String, String> maps = new HashMap<>();
        maps.put("classId", classId + "");
        maps.put("page", page + "");
        maps.put("Majob", Majob + "");
        maps.put("pagesize", String.valueOf(20));
        addDisposable(apiServer.getSingleRankingPageList(maps), new BaseObserver<List<SingleRankingPageListBean>>() {
            @Override
            protected void onSuccess(List<SingleRankingPageListBean> list , BaseResponse<List<SingleRankingPageListBean>> bean) {
                mView.showContent();
                // Only a non-null empty list on page 1 shows the empty view. A null list still
                // reaches getListDataSuccess.
                if(page == 1 && list != null && list.isEmpty()){
                    mView.showViewEmpty();
                }
                mView.getListDataSuccess(list, bean);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.processError(e,2);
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
