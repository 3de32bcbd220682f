package com.zenmevio.rencaitianti.ui.main;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.YunOssTokenBean;
import com.zenmevio.rencaitianti.bean.message.MessageUnreadBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.HashMap;

public class MainPresenter extends BasePresenter<MainView> {

    public MainPresenter(MainView baseView) {
        super(baseView);
    }

    /**
     * 获取阿里云OSS临时凭证
     */
    public void getOssToken() {
        addDisposable(apiServer.YunOssToken(new HashMap<>()), new BaseObserver<YunOssTokenBean>() {
            @Override
            protected void onSuccess(YunOssTokenBean data, BaseResponse<YunOssTokenBean> baseResponse) {
                baseView.onOssTokenSuccess(data);
            }

            @Override
            protected void onFailure(APIException e) {
            }
        });
    }

    /**
     * 查看未读消息数量
     */
    public void getUnreadMessage() {
        addDisposable(apiServer.getUnreadMessage(), new BaseObserver<MessageUnreadBean>() {
            @Override
            protected void onSuccess(MessageUnreadBean data, BaseResponse<MessageUnreadBean> baseResponse) {
                baseView.onUnreadSuccess(data);
            }

            @Override
            protected void onFailure(APIException e) {
                baseView.processError(e, 1);
            }
        });
    }
}
