/*
 * Drives the home screen by loading the home page, the first page of dynamic messages, three short
 * ranking lists and, on demand, a teacher-student detail, then passing each result to HomeView.
 * Each request is handed to addDisposable along with a BaseObserver whose onSuccess or onFailure
 * calls back into the view. The last successful home page is kept, so a later failure can report a
 * different error mode than a failure with nothing loaded. Tapped messages are routed by business
 * type, either to an activity started here or to a view navigation method. Articles are labelled
 * recommended or new by comparing their update day with the day the presenter was created.
 */
package com.zenmevio.rencaitianti.ui.home;

import android.content.Context;
import android.content.Intent;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.home.HomePageBean;
import com.zenmevio.rencaitianti.bean.message.DynamicMsgListBean;
import com.zenmevio.rencaitianti.bean.paihangbang.ProgressRankingPageListBean;
import com.zenmevio.rencaitianti.bean.paihangbang.SingleRankingPageListBean;
import com.zenmevio.rencaitianti.bean.paihangbang.TotalRankingPageListBean;
import com.zenmevio.rencaitianti.bean.student.TeachersHomeWork;
import com.zenmevio.rencaitianti.bean.teacher_student.TeacherStudentDetailBean;
import com.zenmevio.rencaitianti.net.APIException;
import com.zenmevio.rencaitianti.ui.help.HelpHomeCenterDetailsActivity;
import com.zenmevio.rencaitianti.ui.message.BaiShiMessageDetailsActivity;
import com.zenmevio.rencaitianti.ui.mine.MineApplyPageListActivity;
import com.zenmevio.rencaitianti.ui.student.MyWorkPostAndUnPostActivity;
import com.zenmevio.rencaitianti.ui.student.TeacherHomeWorkPostDetailActivity;
import com.zenmevio.rencaitianti.ui.teacher.TeacherStudentDetailActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePresenter extends BasePresenter<HomeView> {
    /**
     * Null until getHomeData first succeeds; only its null-ness is read, to choose the error mode
     * on failure.
     */
    private HomePageBean mData;
    private HomeView mView;
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Fixed at construction, so "today" in isTheSeamDay is the presenter's creation day, not the
     * current time of the check.
     */
    private Date mDate;

    public HomePresenter(HomeView context) {
        super(context);
        mView = context;
        mDate = new Date();
    }

    /**
     * On success it stores the data before notifying the view, so a later failure sees that an
     * earlier load worked.
     */
    public void getHomeData() {
        addDisposable(apiServer.getHomePage(new HashMap<>()), new BaseObserver<HomePageBean>() {
            @Override
            protected void onSuccess(HomePageBean data, BaseResponse<HomePageBean> baseResponse) {
                mData = data;
                mView.onGetHomePageDataSuccess(data);
                mView.showContent();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.onGetHomePageDataFailure();
                // Passes 2 when no home data has ever loaded and 1 when an earlier load succeeded.
                mView.processError(e, mData == null ? 2 : 1);
            }
        });
    }

    /**
     * The recommended flag takes precedence: a recommended article updated today still gets "推荐",
     * not "New". A non-recommended one gets "New" only if updated on the presenter's day, and
     * otherwise gets an empty string.
     */
    public String getTxtRecommend(HomePageBean.ArticleBean group) {
        String txt = "";
        if (group.IsRecommend) {
            txt = "推荐";
        } else {
            if (isTheSeamDay(group.UpdateTime)) {
                txt = "New";
            }
        }
        return txt;
    }

    /**
     * Parses the full "yyyy-MM-dd HH:mm:ss" timestamp, reformats it as a date alone and compares
     * the strings, so the time of day is ignored. Two times on the same date at 08:00 and 23:59
     * match. Text that fails to parse is logged and counts as not the same day.
     */
    public boolean isTheSeamDay(String time) {
        boolean isSeamDay = false;
        try {
            String upDate = sdf.format(simpleDateFormat.parse(time));
            isSeamDay = sdf.format(mDate).equals(upDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isSeamDay;
    }


    /**
     * Always asks for page 1 with 10 items; there is no paging state here.
     */
    public void getMessageData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("pageSize", "10");
        addDisposable(apiServer.getDynamicMsgList(map), new BaseObserver<List<DynamicMsgListBean>>() {
            @Override
            protected void onSuccess(List<DynamicMsgListBean> dynamicMsgListBeans, BaseResponse<List<DynamicMsgListBean>> baseResponse) {
                mView.onGetDataSuccess(dynamicMsgListBeans);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.processError(e, 1);
            }
        });
    }


    /**
     * Dispatches on the message's business type. Type 10 goes on to the finer teacherStudent
     * routing, types 11 and 7 are delegated to the view with the foreign key, and type 9 opens the
     * help detail directly. Any other type is silently ignored.
     */
    public void processMessage(Context context, DynamicMsgListBean dynamicMsgListBean) {
        int businessTypeId = dynamicMsgListBean.getBusinessTypeId();
        String ForeignKeyId = dynamicMsgListBean.getForeignKeyId();
        switch (businessTypeId) {
            case 10:
                teacherStudent(context, dynamicMsgListBean);
                break;
            case 11:
                mView.toSkill(ForeignKeyId);
                break;
            case 7:
                mView.toPointBillDetailActivity(ForeignKeyId);
                break;
            case 9:
                context.startActivity(new Intent(context, HelpHomeCenterDetailsActivity.class).putExtra("id", ForeignKeyId));
                break;
        }
    }


    /**
     * Routes on the model id, turned into a string for the switch. Ids 100, 101, 102 and 1006 all
     * open the work detail with the foreign key type id, not the foreign key id. Id 1003 makes a
     * network call whose result reaches the view through onTeacherStudentDetailData instead of
     * navigating. Unlisted ids do nothing.
     */
    private void teacherStudent(Context context, DynamicMsgListBean dynamicMsgListBean) {
        String ForeignKeyId = dynamicMsgListBean.getForeignKeyId();
        String foreignKeyTypeId = dynamicMsgListBean.getForeignKeyTypeId();
        int businessTypeModelId = dynamicMsgListBean.getBusinessTypeModelId();
        switch (String.valueOf(businessTypeModelId)) {
            case "1005":  //审核作业
                TeachersHomeWork work = new TeachersHomeWork();
                work.Id = ForeignKeyId;
                TeacherHomeWorkPostDetailActivity.startActivity(context, work);
                break;
            case "100":
                WorkDetailActivity.startActivity(context, foreignKeyTypeId, true, 0);
                break;
            case "101":
                WorkDetailActivity.startActivity(context, foreignKeyTypeId, true, 0);
                break;
            case "102":
                WorkDetailActivity.startActivity(context, foreignKeyTypeId, true, 0);
                break;
            case "1006":
                WorkDetailActivity.startActivity(context, foreignKeyTypeId, true, 0);
                break;
            case "1007": //学生管理
                TeacherStudentDetailActivity.startActivity(context, ForeignKeyId);
                break;
            case "1002": //教师申请
                MineApplyPageListActivity.startActivity(context);
                break;
            case "1003":  //教学生
                getTeacherStudentDetail(ForeignKeyId);
                break;
            case "1004": //发布作业
                MyWorkPostAndUnPostActivity.startActivity(context, 1);
                break;
            case "1001":  //拜师记录
                BaiShiMessageDetailsActivity.startActivity(context, ForeignKeyId);
                break;
        }
    }

    /**
     * The loading indicator is hidden on both the success path and the failure path, so it never
     * stays up after the call ends.
     */
    public void getTeacherStudentDetail(String id) {
        mView.showLoading();
        addDisposable(apiServer.getTeacherStudentDetail(id), new BaseObserver<TeacherStudentDetailBean>() {
            @Override
            protected void onSuccess(TeacherStudentDetailBean data, BaseResponse<TeacherStudentDetailBean> baseResponse) {
                mView.hideLoading();
                mView.onTeacherStudentDetailData(data);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    /**
     * Requests only the top 3 of page 1 with classId and Majob at 0. Failures are swallowed, so
     * the view keeps whatever single ranking it already shows.
     */
    public void getSingleRankingPageList() {
        Map<String, String> map = new HashMap<>();
        map.put("classId", "0");
        map.put("page", "1");
        map.put("Majob", "0");
        map.put("pagesize", "3");
        addDisposable(apiServer.getSingleRankingPageList(map), new BaseObserver<List<SingleRankingPageListBean>>() {
            @Override
            protected void onSuccess(List<SingleRankingPageListBean> singleRankingPageListBeans, BaseResponse<List<SingleRankingPageListBean>> baseResponse) {
                mView.onRankSingle(singleRankingPageListBeans);
            }

            @Override
            protected void onFailure(APIException e) {
            }
        });
    }

    /**
     * Same top-3 request as the single ranking but without classId; failures are also ignored.
     */
    public void getTotalListData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("pagesize", "3");
        map.put("Majob", "0");
        addDisposable(apiServer.getTotalRankingPageList(map), new BaseObserver<List<TotalRankingPageListBean>>() {
            @Override
            protected void onSuccess(List<TotalRankingPageListBean> totalRankingPageListBeans, BaseResponse<List<TotalRankingPageListBean>> baseResponse) {
                mView.onRankTotal(totalRankingPageListBeans);
            }

            @Override
            protected void onFailure(APIException e) {
            }
        });
    }

    /**
     * The parameters match getTotalListData, built with String.valueOf instead of literals.
     * Failures leave the view unchanged.
     */
    public void getProgressRankingPageList() {
        Map<String, String> map = new HashMap<>();
        map.put("Majob", String.valueOf(0));
        map.put("page", String.valueOf(1));
        map.put("pagesize", String.valueOf(3));
        addDisposable(apiServer.getProgressRankingPageList(map), new BaseObserver<List<ProgressRankingPageListBean>>() {
            @Override
            protected void onSuccess(List<ProgressRankingPageListBean> dataList, BaseResponse<List<ProgressRankingPageListBean>> baseResponse) {
                mView.onRankProgress(dataList);
            }

            @Override
            protected void onFailure(APIException e) {
            }
        });
    }
}
