package com.zenmevio.rencaitianti.ui.message;

import com.zenmevio.rencaitianti.KeyConstant;
import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.message.DynamicMsgListBean;
import com.zenmevio.rencaitianti.bean.teacher_student.TeacherStudentDetailBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 消息
 */

public class MessagePresenter extends BasePresenter<MessageView> {

    private MessageView mView;

    public MessagePresenter(MessageView view) {
        super(view);
        mView = view;
    }

    //动态消息
    public void getDynamicMsg(int page, boolean isRefreshing) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(KeyConstant.PAGE_SIZE));
        addDisposable(apiServer.getDynamicMsgList(map), new BaseObserver<List<DynamicMsgListBean>>() {
            @Override
            protected void onSuccess(List<DynamicMsgListBean> data, BaseResponse<List<DynamicMsgListBean>> response) {
                mView.onGetDataSuccess(data, response);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.processError(e, isRefreshing ? 2 : 1);
            }
        });
    }

    //师徒消息：按自己是师傅还是徒弟打开
    public void getTeacherStudentDetail(String id) {
        addDisposable(apiServer.getTeacherStudentDetail(id), new BaseObserver<TeacherStudentDetailBean>() {
            @Override
            protected void onSuccess(TeacherStudentDetailBean data, BaseResponse<TeacherStudentDetailBean> response) {
                mView.onTeacherStudentDetailData(data);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.processError(e, 1);
            }
        });
    }
}
