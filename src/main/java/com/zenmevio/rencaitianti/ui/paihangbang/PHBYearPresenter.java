/*
 * Drives a yearly and quarterly ranking screen. It holds the quarter labels and date-range
 * patterns, builds year-and-quarter columns for a two-column picker, and loads the user's rank
 * followed by a paged ranking list. Shared state is the application-wide tech-category list:
 * getAllTech refills it, and initAttechList marks its entries against the stored major id. The
 * rank request calls the page-list request on both success and failure, so the list loads even
 * when the rank cannot. Results and errors go to the PHBYearView passed to the constructor.
 */
package com.zenmevio.rencaitianti.ui.paihangbang;

import android.app.Activity;
import android.text.TextUtils;

import cn.valvalio.picker.bean.date.SeasonLeft;
import cn.valvalio.picker.bean.date.SeasonRight;
import cn.valvalio.picker.bean.doublepick.Item;
import cn.valvalio.picker.widget.DoublePicker;

import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.AllTech;
import com.zenmevio.rencaitianti.bean.paihangbang.NewRankingPageListBean;
import com.zenmevio.rencaitianti.net.APIException;
import com.zenmevio.rencaitianti.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PHBYearPresenter extends BasePresenter<PHBYearView> {

    /**
     * Key 0 is the whole-year label and keys 1 to 4 are the quarter labels; getSeasonData looks up
     * keys 1 to 4 for the quarter names.
     */
    private Map<Integer, String> map = new HashMap<>();
    /**
     * Each label from map leads to a "begin=end" pattern with two %d year placeholders, begin
     * first. For example, "%d-04-01=%d-07-01" with the same year twice gives the second quarter.
     * The whole-year and fourth-quarter patterns end on January 1, so their end date lies after
     * the begin only when the second year is larger.
     */
    private Map<String, String> mYearMap = new HashMap<>();
    private PHBYearView mView;

    public PHBYearPresenter(PHBYearView view) {
        super(view);
        // The observer callbacks below report to the view through this field.
        this.mView = view;
        map.put(0, "全年");
        map.put(1, "第一季度");
        map.put(2, "第二季度");
        map.put(3, "第三季度");
        map.put(4, "第四季度");
        mYearMap.put("全年", "%d-01-01=%d-01-01");
        mYearMap.put("第一季度", "%d-01-01=%d-04-01");
        mYearMap.put("第二季度", "%d-04-01=%d-07-01");
        mYearMap.put("第三季度", "%d-07-01=%d-10-01");
        mYearMap.put("第四季度", "%d-10-01=%d-01-01");
    }

    //初始化ArrayList<AllTech>
    public ArrayList<AllTech> initAttechList() {
        // The returned list is new, but it holds the same AllTech objects as the global list, so
        // the isSelected flags set here also change the shared objects. Every entry whose MajorId
        // equals the stored id is marked, and none is marked when nothing matches.
        ArrayList<AllTech> techList = new ArrayList<>();
        // 获取本地默认MajorId
        int majorId = UserManager.getMajorId();
        // 遍历全局变量的技术类别列表
        for (AllTech techName : App.getApplication().allTeches) {
            // 添加至新的列表中
            techName.isSelected = majorId == techName.MajorId;
            techList.add(techName);
        }
        return techList;
    }

    //根据本地MajorId获取技术类别名称
    public String getMyMajorName() {
        String techName = "";
        // 获取本地默认MajorId
        int majorId = UserManager.getMajorId();
        // The loop does not break, so if several entries share the stored MajorId, the last one's
        // name wins.
        for (AllTech tech : App.getApplication().allTeches) {
            if (majorId == tech.MajorId) {
                techName = tech.MajorName;
            }
        }
        // The placeholder label is returned when no entry matches or the matching entry has an
        // empty name.
        return TextUtils.isEmpty(techName) ? "专业类别" : techName;
    }

    public Map<Integer, String> getMap() {
        // Returns the live field rather than a copy, so a caller's changes reach getSeasonData's
        // quarter names.
        return map;
    }


    public Map<String, String> getYearMap() {
        return mYearMap;
    }


    public AllTech getTechNameFirst() {
        ArrayList<AllTech> allTeches = App.getApplication().allTeches;
        // Returns null for a missing or empty list; the fragment uses that to hide its category
        // label.
        return (allTeches == null || allTeches.isEmpty()) ? null : allTeches.get(0);
    }


    public void showSelectDialog(Activity activity, String string, String region) {
        DoublePicker datePicker = new DoublePicker(activity);
        // The bare year gets the 年 suffix so it reads like the left-column names that
        // getSeasonData builds.
        datePicker.setDefaultRegion(string + "年", region);
        datePicker.init(getSeasonData());
        datePicker.setActionListener(new DoublePicker.ActionListener() {
            @Override
            public void onSelected(Item item1, Item item2) {
                // Both picked items are forwarded unchanged; the view decides what range they
                // mean.
                mView.onDateSelected(item1, item2);
            }
        });
        datePicker.show();
    }


    /**
     * 季度数据源
     */
    private List<SeasonLeft> getSeasonData() {
        int current = Calendar.getInstance().get(Calendar.YEAR);
        List<SeasonLeft> data = new ArrayList<>();
        // Adds one left-column entry per year, from 2016 through the current year inclusive, with
        // the bare year as its id.
        for (int i = 2016; i <= current; i++) {
            SeasonLeft left = new SeasonLeft();
            left.setId(String.valueOf(i));
            left.setName(i + "年");
            List<SeasonRight> months = new ArrayList<>();

            // The whole-year option, with id "0", always comes first, matching key 0 in map.
            SeasonRight wholeYear = new SeasonRight();
            wholeYear.setId("0");
            wholeYear.setName("全年");
            months.add(wholeYear);

            // Only the current year is cut short at the current quarter. For example, in August
            // getSeason returns 3, so the current year offers 全年 plus quarters 1 to 3, while
            // earlier years list all four.
            for (int j = 1; j <= ((i == current) ? getSeason() : 4); j++) {
                SeasonRight quarter = new SeasonRight();
                quarter.setId(String.valueOf(j));
                quarter.setName(map.get(j));
                months.add(quarter);
            }
            left.setMonths(months);
            data.add(left);
        }
        return data;
    }


    public int getSeason() {
        int season = 1;
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so values 0 to 2 are January to March and map to quarter
        // 1.
        switch (c.get(Calendar.MONTH)) {
            case 0:
            case 1:
            case 2:
                season = 1;
                break;
            case 3:
            case 4:
            case 5:
                season = 2;
                break;
            case 6:
            case 7:
            case 8:
                season = 3;
                break;
            case 9:
            case 10:
            case 11:
                season = 4;
                break;
            default:
                season = 0;
                break;
        }
        return season;
    }

    /**
     * 获取个人排名，再加载排行榜列表
     */
    public void getUserNewRankingRanking(final String begin, final String end, final int Majob, final int yearPage, final boolean showLayout) {
        Map<String, String> params = new HashMap<>();
        params.put("begin", begin);
        params.put("end", end);
        params.put("Majob", Majob + "");
        addDisposable(apiServer.getUserNewRankingRanking(params), new BaseObserver<Integer>() {
            @Override
            protected void onSuccess(Integer bean, BaseResponse<Integer> baseResponse) {
                // The list is requested before the rank text is set; the failure branch below
                // makes the same call, so the list never depends on the rank.
                getNewRankingPageList(begin, end, yearPage, Majob, showLayout);
                // A rank of 0 is shown as 未上榜, and any other value as the number itself.
                mView.getCurrentRank().setText(bean == 0 ? "未上榜" : bean + "");
            }

            @Override
            protected void onFailure(APIException e) {
                getNewRankingPageList(begin, end, yearPage, Majob, showLayout);
            }
        });
    }

    private void getNewRankingPageList(final String begin, final String end, final int page, final int Majob, final boolean showLayout) {
        Map<String, String> params = new HashMap<>();
        params.put("begin", begin + "");
        params.put("end", end + "");
        params.put("Majob", Majob + "");//专业
        params.put("page", page + "");//页码
        // The page size is fixed at 20 rows per request.
        params.put("pagesize", String.valueOf(20));//每页显示
        addDisposable(apiServer.getNewRankingPageList(params), new BaseObserver<List<NewRankingPageListBean>>() {
            @Override
            protected void onSuccess(List<NewRankingPageListBean> list, BaseResponse<List<NewRankingPageListBean>> baseResponse) {
                mView.showContent();
                // The empty view is shown only when the first page comes back empty. An empty
                // later page, or a null list, still goes to getListDataSuccess.
                if (page == 1 && list != null && list.isEmpty()) {
                    mView.showViewEmpty();
                }
                mView.getListDataSuccess(list, baseResponse);
            }

            @Override
            protected void onFailure(APIException e) {
                // showLayout picks which of two modes processError receives; the list view is then
                // told the load failed.
                mView.processError(e, showLayout ? 2 : 1);
                mView.getListDataFailure();
            }
        });
    }

    /**
     * 获取所有技术类别信息
     */
    public void getAllTech() {
        mView.showLoading();
        addDisposable(apiServer.getAllTech(), new BaseObserver<List<AllTech>>() {
            @Override
            protected void onSuccess(List<AllTech> allTechs, BaseResponse<List<AllTech>> baseResponse) {
                // Loading is hidden on both branches, including the empty-reply case.
                mView.hideLoading();
                if (allTechs != null && !allTechs.isEmpty()) {
                    // The shared list is replaced only on a non-empty reply, so an empty reply
                    // keeps the old categories. The clear before addAll keeps entries from
                    // doubling up.
                    App.getApplication().allTeches.clear();
                    App.getApplication().allTeches.addAll(allTechs);
                    // The fresh objects are marked against the stored major before they go to the
                    // view.
                    ArrayList<AllTech> allTech = initAttechList();
                    mView.getAllTechSuccess(allTech);
                } else {
                    ToastUtils.showShort("暂无技术类别数据");
                }
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }
}
