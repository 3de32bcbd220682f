/*
 * Loads the category lists for the search screen and hands them to VideoSearchView. Article
 * categories are turned into VideoClassifyBean by copying their type id and name, so the screen
 * handles both kinds with one bean type. Video categories are passed through unchanged. An empty
 * or null list shows the empty state without calling onClassifySuccess. A failure reports the
 * error and then calls onListFailed to stop the refresh indicators.
 */
package com.zenmevio.rencaitianti.ui.video;

import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.home.ArticleCategoryListBean;
import com.zenmevio.rencaitianti.bean.video.VideoClassifyBean;
import com.zenmevio.rencaitianti.net.APIException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoSearchPresenter extends BasePresenter<VideoSearchView> {
    /**
     * A separate reference to the same view given to super, used by the callbacks below.
     */
    private VideoSearchView mView;

    public VideoSearchPresenter(VideoSearchView mView) {
        super(mView);
        this.mView = mView;
    }

    public void getArticleClassify(){
        addDisposable(apiServer.getPmArticleClassList(),
                new BaseObserver<List<ArticleCategoryListBean>>(){

                    @Override
                    protected void onSuccess(List<ArticleCategoryListBean> data, BaseResponse<List<ArticleCategoryListBean>> response) {
                        // On an empty list onClassifySuccess is skipped, so the grid keeps
                        // whatever items it already showed.
                        if (null == data || data.isEmpty()) mView.showEmpty();
                        else { mView.showContent();
                            List<VideoClassifyBean> list = new ArrayList<>();
                            for (ArticleCategoryListBean e : data) {
                                VideoClassifyBean bean = new VideoClassifyBean();
                                // isChecked is left unset here; the activity marks the matching
                                // item against its own categoryId.
                                bean.CategoryId = e.ArticleTypeId;
                                bean.CategoryName = e.ArticleTypeName;
                                list.add(bean);
                            }
                            mView.onClassifySuccess(list); }
                    }
                    @Override
                    protected void onFailure(APIException e) {
                        // Error code 2 is passed to the base view's handler, and onListFailed then
                        // ends any running refresh.
                        mView.processError(e,2);
                        mView.onListFailed();
                    }
                });
    }

    /**
     * 获取分类
     */
    public void getVideoClassify() {

        // An empty parameter map, so the video request carries no filter.
        HashMap<String, String > params = new HashMap<>();
        addDisposable(apiServer.getVideoClassify(params),
                new BaseObserver<List<VideoClassifyBean>>(){

                    @Override
                    protected void onSuccess(List<VideoClassifyBean> data, BaseResponse<List<VideoClassifyBean>> response) {
                        if (null == data || data.isEmpty()) mView.showEmpty();
                        else {
                            mView.showContent();
                            mView.onClassifySuccess(data);
                        }
                    }
                    @Override
                    protected void onFailure(APIException e) {
                        mView.processError(e,2);
                        mView.onListFailed();
                    }
                });

    }
}
