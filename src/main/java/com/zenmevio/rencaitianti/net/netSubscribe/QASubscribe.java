/*
 * Wraps the question and answer endpoints: listing questions, posting and deleting them,
 * commenting, adopting an answer, liking, and listing the users who liked. Each method copies its
 * arguments into a new string map, fetches the Observable from
 * HttpMethods.getInstance().getHttpApi(), and passes it with the caller's observer to toSubscribe,
 * so results arrive only through the observer's callbacks. Most per-item calls identify the
 * question under the key technologyId, whatever the Java parameter is called. Nothing is cached,
 * so paging state such as the current page lives with the caller.
 */
package com.zenmevio.rencaitianti.net.netSubscribe;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.home.CommentDetail;
import com.zenmevio.rencaitianti.bean.home.CommentPageListBean;
import com.zenmevio.rencaitianti.bean.home.LikeUserPageListBean;
import com.zenmevio.rencaitianti.bean.home.QAListBean;
import com.zenmevio.rencaitianti.net.netUtil.HttpMethods;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QASubscribe {

    /**
     * 获取技术问答列表
     *
     * @param page       the page
     * @param pageSize   the page size
     * @param subscriber the subscriber
     */
    public static void getPageList(int page, int pageSize,DisposableObserver<BaseResponse<List<QAListBean>>> subscriber){
        Map<String, String> map = new HashMap<>();
        // Page values are sent as given, with no range check, e.g. page 2 with pageSize 20 sends
        // "2" and "20".
        map.put("page",page+"");
        map.put("pageSize",pageSize+"");
        Observable<BaseResponse<List<QAListBean>>> observable = HttpMethods.getInstance().getHttpApi().getPageList(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }


    public static void addQA(int putTypeId, String mainPicUrl, String txtContent, String files, DisposableObserver<BaseResponse<String>> subscriber){
        Map<String, String> map = new HashMap<>();
        map.put("PutTypeId",putTypeId+"");
        // Every value has an empty string appended, so a null mainPicUrl, txtContent or files
        // arrives as the text "null" instead of being left out.
        map.put("mainPicUrl",mainPicUrl+"");
        map.put("txtContent",txtContent+"");
        map.put("files",files+"");
        Observable<BaseResponse<String>> observable = HttpMethods.getInstance().getHttpApi().addQA(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    public static void deleteQA(String way, DisposableObserver<BaseResponse<String>> subscriber){
        Map<String, String> map = new HashMap<>();
        // The parameter way holds the question id and is sent under technologyId.
        map.put("technologyId",way+"");
        Observable<BaseResponse<String>> observable = HttpMethods.getInstance().getHttpApi().deleteQA(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }



    /**
     * Adopt answer.
     *
     * @param technologyId   the technology id
     * @param commentId  the comment id
     * @param subscriber the subscriber
     */
    public static void adoptAnswer(String technologyId, String commentId, int goldValue, DisposableObserver<BaseResponse<String>> subscriber){
        Map<String, String> map = new HashMap<>();
        map.put("technologyId",technologyId+"");
        // commentId is sent under answerId, and goldValue travels in the same request as text,
        // e.g. 50 becomes "50".
        map.put("answerId",commentId+"");
        map.put("goldValue",goldValue+"");
        Observable<BaseResponse<String>> observable = HttpMethods.getInstance().getHttpApi().adoptAnswer(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }


    public static void addComment(String technologyId, String coverUserId, String msgContent, String files, DisposableObserver<BaseResponse<String>> subscriber){
        Map<String , String> map = new HashMap<>();
        map.put("technologyId",technologyId+"");
        // coverUserId is not checked here, so an empty value is sent as empty and a null one as
        // "null".
        map.put("coverUserId",coverUserId+"");
        map.put("msgContent",msgContent+"");
        map.put("files",files+"");
        Observable<BaseResponse<String>> observable = HttpMethods.getInstance().getHttpApi().addComment(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
    /** 删除评论
     * @param commentId   the comment id
     * @param subscriber the subscriber
     */
    public static void deleteComment(String commentId, DisposableObserver<BaseResponse<String>> subscriber){
        Map<String, String> map = new HashMap<>();
        // Deletion targets one comment by its id; no question id is sent.
        map.put("commentId", commentId+"");
        Observable<BaseResponse<String>> observable = HttpMethods.getInstance().getHttpApi().deleteComment(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }


    /**
     * Gets comment pageList.
     *
     * @param technologyId   the technology id
     * @param page       the page
     * @param pageSize   the page size
     * @param subscriber the subscriber
     */
    public static void getCommentPageList(String technologyId, int page, int pageSize,DisposableObserver<BaseResponse<List<CommentPageListBean>>> subscriber){
        Map<String, String> map = new HashMap<>();
        // Comments are paged per question: the id, page and pageSize together select one slice, so
        // the caller reaches the next slice by calling again with the next page.
        map.put("technologyId", technologyId+"");
        map.put("page",page+"");
        map.put("pageSize",pageSize+"");
        Observable<BaseResponse<List<CommentPageListBean>>> observable = HttpMethods.getInstance().getHttpApi().getCommentPageList(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Get comment detail
     *
     * @param technologyId   the technology id
     * @param subscriber the subscriber
     */
    public static void getCommentDetail(String technologyId, DisposableObserver<BaseResponse<CommentDetail>> subscriber){
        Map<String, String> map = new HashMap<>();
        // Only the question id is sent; CommentDetail is the response type expected back.
        map.put("technologyId", technologyId+"");
        Observable<BaseResponse<CommentDetail>> observable = HttpMethods.getInstance().getHttpApi().getCommentDetail(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 点赞
     *
     * @param spaceId    the space id
     * @param subscriber the subscriber
     */
    public static void addLike(String spaceId,DisposableObserver<BaseResponse<String>> subscriber){
        Map<String, String> map = new HashMap<>();
        // spaceId carries the question id and is sent under technologyId, the same key unLike
        // uses, so a like and its removal name the same item.
        map.put("technologyId", spaceId+"");
        Observable<BaseResponse<String>> observable = HttpMethods.getInstance().getHttpApi().addLike(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 取消点赞
     *
     * @param technologyId   the technology id
     * @param subscriber the subscriber
     */
    public static void unLike(String technologyId, DisposableObserver<BaseResponse<String>> subscriber){
        Map<String, String> map = new HashMap<>();
        map.put("technologyId", technologyId+"");
        Observable<BaseResponse<String>> observable = HttpMethods.getInstance().getHttpApi().unLike(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 获取点赞用户列表
     *
     * @param spaceId    the space id
     * @param page       the page
     * @param pageSize   the page size
     * @param subscriber the subscriber
     */
    public static void getLikeUserPageList(String spaceId, int page, int pageSize , DisposableObserver<BaseResponse<List<LikeUserPageListBean>>> subscriber){
        Map<String, String> map = new HashMap<>();
        // The liking users are paged with the same page and pageSize keys as getPageList, under
        // the question id key technologyId.
        map.put("technologyId", spaceId+"");
        map.put("page", page+"");
        map.put("pageSize", pageSize+"");
        Observable<BaseResponse<List<LikeUserPageListBean>>> observable = HttpMethods.getInstance().getHttpApi().getLikeUserPageList(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
}
