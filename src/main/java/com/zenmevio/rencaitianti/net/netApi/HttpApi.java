/*
 * Declares every HTTP call the app makes to its backend as a Retrofit interface, covering
 * accounts, resumes, forum posts, Q&A, sharing, help activities, mentor and apprentice relations,
 * rankings, videos, messages, points and gold coins, and submitted works. Each method's annotation
 * fixes the HTTP verb and a path under /App/, and its parameters become query-string entries. Some
 * methods also send a RequestBody. Every response is decoded into BaseResponse wrapping the bean,
 * list, String or Integer the method declares. Nothing is shared or ordered between calls here:
 * callers build the parameters, subscribe to the returned Observable and read the wrapped result.
 */
package com.zenmevio.rencaitianti.net.netApi;

import com.zenmevio.rencaitianti.adapter.teacher.WorkListByOtherUserIdBean;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.AllTech;
import com.zenmevio.rencaitianti.bean.AppVersionBean;
import com.zenmevio.rencaitianti.bean.ContactUsBean;
import com.zenmevio.rencaitianti.bean.GuideAdvBean;
import com.zenmevio.rencaitianti.bean.StartPageBean;
import com.zenmevio.rencaitianti.bean.UserPromotionBean;
import com.zenmevio.rencaitianti.bean.YunOssTokenBean;
import com.zenmevio.rencaitianti.bean.help.HelpDetailsBean;
import com.zenmevio.rencaitianti.bean.help.HelpListBean;
import com.zenmevio.rencaitianti.bean.help.MyJoinHelpListBean;
import com.zenmevio.rencaitianti.bean.help.MyPostHelpListBean;
import com.zenmevio.rencaitianti.bean.help.MySignUpHelpListBean;
import com.zenmevio.rencaitianti.bean.home.ApprenticeshipListBean;
import com.zenmevio.rencaitianti.bean.home.ArticleCategoryListBean;
import com.zenmevio.rencaitianti.bean.home.CheckInIndexBean;
import com.zenmevio.rencaitianti.bean.home.CommentDetail;
import com.zenmevio.rencaitianti.bean.home.CommentPageListBean;
import com.zenmevio.rencaitianti.bean.home.CommitJobCommentPageListBean;
import com.zenmevio.rencaitianti.bean.home.CommitJobCommentReplayListBean;
import com.zenmevio.rencaitianti.bean.home.CommitJobDetailInfoBean;
import com.zenmevio.rencaitianti.bean.home.CommitJobPageListBean;
import com.zenmevio.rencaitianti.bean.home.HomePageBean;
import com.zenmevio.rencaitianti.bean.home.HonorApplyInfoBean;
import com.zenmevio.rencaitianti.bean.home.LikeUserPageListBean;
import com.zenmevio.rencaitianti.bean.home.MyHonorApplyBean;
import com.zenmevio.rencaitianti.bean.home.PointBillListBean;
import com.zenmevio.rencaitianti.bean.home.QAListBean;
import com.zenmevio.rencaitianti.bean.home.TeacherStudentListBean;
import com.zenmevio.rencaitianti.bean.me.AllIndustryBean;
import com.zenmevio.rencaitianti.bean.me.ArticleDetailBean;
import com.zenmevio.rencaitianti.bean.me.ArticleListBean;
import com.zenmevio.rencaitianti.bean.me.GoldCoinInfoBean;
import com.zenmevio.rencaitianti.bean.me.GoldCoinRecordListBean;
import com.zenmevio.rencaitianti.bean.me.GoldExchangeBean;
import com.zenmevio.rencaitianti.bean.me.GoldExchangeInfoBean;
import com.zenmevio.rencaitianti.bean.me.GoldPageListBean;
import com.zenmevio.rencaitianti.bean.me.MyFocusListBean;
import com.zenmevio.rencaitianti.bean.me.MyShoucangListBean;
import com.zenmevio.rencaitianti.bean.me.MyTeacherApplyList;
import com.zenmevio.rencaitianti.bean.me.MyTieziListBean;
import com.zenmevio.rencaitianti.bean.me.MyVideoListBean;
import com.zenmevio.rencaitianti.bean.me.ReportEnumListBean;
import com.zenmevio.rencaitianti.bean.me.ReportListBean;
import com.zenmevio.rencaitianti.bean.me.ResumeInformationBean;
import com.zenmevio.rencaitianti.bean.me.StudentApplyListBean;
import com.zenmevio.rencaitianti.bean.me.StudentPageListBean;
import com.zenmevio.rencaitianti.bean.me.TeacherPageList;
import com.zenmevio.rencaitianti.bean.me.User;
import com.zenmevio.rencaitianti.bean.me.UserInfoBean;
import com.zenmevio.rencaitianti.bean.me.ViewOtherInfoBean;
import com.zenmevio.rencaitianti.bean.message.DynamicMsgListBean;
import com.zenmevio.rencaitianti.bean.message.MessageCommentListBean;
import com.zenmevio.rencaitianti.bean.message.MessageLikeListBean;
import com.zenmevio.rencaitianti.bean.message.MessageUnreadBean;
import com.zenmevio.rencaitianti.bean.message.RelationApplyBean;
import com.zenmevio.rencaitianti.bean.message.SystemMsgListBean;
import com.zenmevio.rencaitianti.bean.paihangbang.ClassByParentBean;
import com.zenmevio.rencaitianti.bean.paihangbang.ClassListBean;
import com.zenmevio.rencaitianti.bean.paihangbang.NewRankingPageListBean;
import com.zenmevio.rencaitianti.bean.paihangbang.OptionByClassIdBean;
import com.zenmevio.rencaitianti.bean.paihangbang.ProgressRankingPageListBean;
import com.zenmevio.rencaitianti.bean.paihangbang.SingleRankingPageListBean;
import com.zenmevio.rencaitianti.bean.paihangbang.TotalRankingPageListBean;
import com.zenmevio.rencaitianti.bean.post.AnswerLikeUserPageListBean;
import com.zenmevio.rencaitianti.bean.post.GrooveCommentListBean;
import com.zenmevio.rencaitianti.bean.post.GrooveDetailsBean;
import com.zenmevio.rencaitianti.bean.post.PostGrooveListBean;
import com.zenmevio.rencaitianti.bean.post.PostShareListBean;
import com.zenmevio.rencaitianti.bean.post.ShareCommentListBean;
import com.zenmevio.rencaitianti.bean.post.ShareDetailsBean;
import com.zenmevio.rencaitianti.bean.post.TechAnswerCommentListBean;
import com.zenmevio.rencaitianti.bean.post.TechCommentPageListBean;
import com.zenmevio.rencaitianti.bean.post.TechQuizAnswerDetailsBean;
import com.zenmevio.rencaitianti.bean.post.TechnologyAnswerBean;
import com.zenmevio.rencaitianti.bean.skill.SkillPageListBean;
import com.zenmevio.rencaitianti.bean.skill.StudyTeacherListBean;
import com.zenmevio.rencaitianti.bean.skill.VirtuosoDetailBean;
import com.zenmevio.rencaitianti.bean.student.GraduatePicPageBean;
import com.zenmevio.rencaitianti.bean.student.MyWorkListBean;
import com.zenmevio.rencaitianti.bean.student.TeacherArrangeJobBean;
import com.zenmevio.rencaitianti.bean.student.TeacherSelectCommitJobPageListBean;
import com.zenmevio.rencaitianti.bean.student.TeachersHomeWork;
import com.zenmevio.rencaitianti.bean.teacher_student.MonthRankBean;
import com.zenmevio.rencaitianti.bean.teacher_student.MonthRankPageBean;
import com.zenmevio.rencaitianti.bean.teacher_student.RankMsgPageListBean;
import com.zenmevio.rencaitianti.bean.teacher_student.RelationRankTermBean;
import com.zenmevio.rencaitianti.bean.teacher_student.TeacherStudentDetailBean;
import com.zenmevio.rencaitianti.bean.teacher_student.TotalRankingBean;
import com.zenmevio.rencaitianti.bean.video.VideoClassifyBean;
import com.zenmevio.rencaitianti.bean.video.VideoDetailsBean;
import com.zenmevio.rencaitianti.bean.video.VideoDetailsChildCommentListBean;
import com.zenmevio.rencaitianti.bean.video.VideoDetailsCommentListBean;
import com.zenmevio.rencaitianti.bean.video.VideoInfoListBean;
import com.zenmevio.rencaitianti.bean.work.UserworkexperienceListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface HttpApi {
    /**
     * 手机号注册
     */
    @POST("/App/User/PhoneRegister")
    Observable<BaseResponse<String>> phoneRegister(@QueryMap Map<String, String> params);

    /**
     * 忘记密码-手机号重置密码
     */
    @POST("/App/User/PhoneForgetPassword")
    Observable<BaseResponse<String>> phoneForgetPassword(@QueryMap Map<String, String> params);

    /**
     * 忘记密码-发送验证码
     */
    @POST("/App/User/ForgetPasswordSendCode")
    Observable<BaseResponse<String>> forgetPasswordSendCode(@QueryMap Map<String, String> params);

    /**
     * 校验用户是否存在
     */
    @POST("/App/User/IsExistUser")
    Observable<BaseResponse<String>> isExistUser(@QueryMap Map<String, String> params);

    /**
     * 校验旧手机验证码是否正确
     */
    @POST("/App/User/OldPhoneVerificationCode")
    Observable<BaseResponse<String>> OldPhoneVerificationCode(@QueryMap Map<String, String> params);

    /**
     * 修改手机号
     */
    @POST("/App/User/UpdatePhone")
    Observable<BaseResponse<String>> updatePhone(@QueryMap Map<String, String> params);

    /**
     * 修改密码
     */
    @POST("/App/User/UpdatePassWord")
    Observable<BaseResponse<String>> updatePassWord(@QueryMap Map<String, String> params);

    /**
     * 注册时发送验证码
     */
    @POST("/App/User/RegisterSendCode")
    Observable<BaseResponse<String>> registerSendCode(@QueryMap Map<String, String> params);

    /**
     * 登录验证码
     */
    @POST("/App/User/VerificationCode")
    Observable<BaseResponse<String>> verificationCode(@QueryMap Map<String, String> params);

    /**
     * 登录
     */
    @POST("/App/User/Login")
    Observable<BaseResponse<User>> login(@Query("phone") String phone,
                                         @Query("pwd") String pwd,
                                         @Query("isApp") boolean isApp);

    /**
     * 意见反馈
     */
    @POST("/App/User/UserFeedback")
    Observable<BaseResponse<String>> userFeedback(@QueryMap Map<String, String> params);

    /**
     * 获取云OSS上传Token
     */
    @GET("/App/AppConfigure/YunOssToken")
    Observable<BaseResponse<YunOssTokenBean>> YunOssToken(@QueryMap Map<String, Integer> params);

    /**
     * 获取联系我们
     */
    @GET("/App/AppConfigure/GetContactUs")
    Observable<BaseResponse<ContactUsBean>> contactUs(@QueryMap Map<String, Integer> params);

    /**
     * 获取全部技术分类
     */
    @GET("/App/AppConfigure/GetAll")
    Observable<BaseResponse<List<AllTech>>> getAllTech();

    /**
     * 举报
     */
    @POST("/App/User/AddReport")
    Observable<BaseResponse<String>> addReport(@QueryMap Map<String, String> params);

    /**
     * 获取举报信息
     */
    @GET("/App/User/Get")
    Observable<BaseResponse<List<ReportListBean>>> getReport(@QueryMap Map<String, String> params);

    /**
     * 举报类型列表
     */
    @GET("/App/User/ReportEnumList")
    Observable<BaseResponse<List<ReportEnumListBean>>> getReportEnumList();

    /**
     * App获取启动页广告
     */
    @GET("/App/Index/GetStartImg")
    Observable<BaseResponse<StartPageBean>> getStartImg(@QueryMap Map<String, String> params);

    /**
     * 首页
     */
    @GET("/App/Index/GetIndex")
    Observable<BaseResponse<HomePageBean>> getHomePage(@QueryMap Map<String, String> params);

    /**
     * 添加访问数据
     */
    @POST("/App/Index/AddVisitData")
    Observable<BaseResponse<String>> addVisitData(@QueryMap Map<String, String> params);

    /**
     * 升级版本
     *
     * @param Terrace 平台
     * @param AppType App类型
     */
    @GET("/App/AppConfigure/UpdateVersions")
    Observable<BaseResponse<AppVersionBean>> updateAppVersion(@Query("Terrace") int Terrace, @Query("AppType") int AppType);

    /**
     * 加入工作经验
     */
    @POST("/App/Resume/AddWork")
    Observable<BaseResponse<String>> addWork(@QueryMap Map<String, String> params);

    /**
     * 删除工作经验
     */
    @POST("/App/Resume/DeleteWork")
    Observable<BaseResponse<String>> deleteWork(@Query("Id") String workID);

    /**
     * 修改工作经验
     */
    @POST("/App/Resume/UpdateWork")
    Observable<BaseResponse<String>> updateWork(@QueryMap Map<String, String> params);

    /**
     * 添加简历
     */
    @POST("/App/Resume/Add")
    Observable<BaseResponse<String>> addResume(@QueryMap Map<String, String> params);

    /**
     * 修改简历
     */
    @POST("/App/Resume/Update")
    Observable<BaseResponse<String>> updateResume(@QueryMap Map<String, String> params);

    /**
     * 删除简历
     */
    @POST("/App/Resume/Delete")
    Observable<BaseResponse<String>> deleteResume(@QueryMap Map<String, String> params);

    /**
     * 获取简历信息
     */
    @GET("/App/Resume/GetInfo")
    Observable<BaseResponse<ResumeInformationBean>> getResumeInformation(@QueryMap Map<String, String> params);

    /**
     * 获取我的简历（自己）
     */
    @GET("/App/Resume/GetListByUserId")
    Observable<BaseResponse<List<ResumeInformationBean>>> getListByUserId();


    /**
     * 获取行业列表（热门行业、全部行业）
     */
    @GET("/App/Resume/GeAll")
    Observable<BaseResponse<List<AllIndustryBean>>> getIndustry(@QueryMap Map<String, String> params);

    /**
     * 简历列表
     */
    @GET("/App/Resume/GetPageList")
    Observable<BaseResponse<List<ResumeInformationBean>>> getResumePageList(@QueryMap Map<String, String> params);

    /**
     * 获取工作经验信息修改使用
     *
     * @param Id 工作经验主键ID
     */
    @GET("/App/Resume/GetWorkInfo")
    Observable<BaseResponse<UserworkexperienceListBean>> getWorkInfo(@Query("Id") String Id);

    /**
     * 团队管理师傅申请列表
     */
    @GET("/App/Mentor/MyTeacherApplyList")
    Observable<BaseResponse<List<MyTeacherApplyList>>> myTeacherApplyList(@Query("statusId") int statusId, @Query("page") int page, @Query("pagesize") int pagesize);

    /**
     * 工作经验分页列表
     */
    @GET("/App/Resume/GetWorkPageList")
    Observable<BaseResponse<List<UserworkexperienceListBean>>> GetWorkPageList(@QueryMap Map<String, String> params);


    /**
     * 升级推广信息
     */
    @GET("/App/User/GetUserPromotion")
    Observable<BaseResponse<UserPromotionBean>> getUserPromotion(@QueryMap Map<String, String> params);

    /**
     * 每日签到首页
     */
    @GET("/App/UserCheckIn/Index")
    Observable<BaseResponse<CheckInIndexBean>> checkInIndex(@QueryMap Map<String, String> params);

    /**
     * 用户签到
     */
    @POST("/App/UserCheckIn/CheckIn")
    Observable<BaseResponse<String>> checkIn();


    /**
     * 师傅签约 - 列表
     */
    @GET("/App/Mentor/MayTeacherApplys")
    Observable<BaseResponse<List<ApprenticeshipListBean>>> getMentorMayTeacherApplys(@QueryMap Map<String, String> params);

    /**
     * 获取徒弟列表
     */
    @GET("/App/Mentor/GetStudentPageList")
    Observable<BaseResponse<List<StudentPageListBean>>> getStudentPageList(@QueryMap Map<String, Integer> params);

    /**
     * 获取师傅列表
     */
    @GET("/App/Mentor/GetTeacherPageList")
    Observable<BaseResponse<List<TeacherPageList>>> getTeacherPageList(@QueryMap Map<String, Integer> params);

    /**
     * 师傅申请添加
     *
     * @param teacherUserId 师傅主键
     * @param applyMsg 申请消息
     */
    @POST("/App/Mentor/TeacherApplyAdd")
    Observable<BaseResponse<String>> teacherApplyAdd(@Query("teacherUserId") String teacherUserId, @Query("applyMsg") String applyMsg);

    /**
     * 师傅申请回复
     *
     * @param statusId 状态
     */
    @POST("/App/Mentor/TeacherApplyReply")
    Observable<BaseResponse<String>> teacherApplyReply(@Query("Id") String Id, @Query("statusId") int statusId);

    /**
     * 徒弟申请列表
     */
    @GET("/App/Mentor/MyStudentApplyList")
    Observable<BaseResponse<List<StudentApplyListBean>>> getStudentApplyList(@Query("statusId") int statusId, @Query("page") int page, @Query("pagesize") int pagesize);


    /**
     * 师徒排行榜-列表
     */
    @GET("/App/Ranking/GetTotalRankingPageList")
    Observable<BaseResponse<List<TotalRankingPageListBean>>> getTotalRankingPageList(@QueryMap Map<String, String> params);


    /**
     * 师徒排行榜-列表
     */
    @GET("/App/Ranking/GetProgressRankingPageList")
    Observable<BaseResponse<List<ProgressRankingPageListBean>>> getProgressRankingPageList(@QueryMap Map<String, String> params);

    /**
     * 师徒排行榜-列表
     */
    @GET("/App/Ranking/GetSingleRankingPageList")
    Observable<BaseResponse<List<SingleRankingPageListBean>>> getSingleRankingPageList(@QueryMap Map<String, String> params);

    /**
     * 师徒排行榜-列表
     */
    @GET("/App/Ranking/GetNewRankingPageList")
    Observable<BaseResponse<List<NewRankingPageListBean>>> getNewRankingPageList(@QueryMap Map<String, String> params);

    /**
     * 获取用户进步排名
     */
    @GET("/App/Ranking/GetUserProgressRanking")
    Observable<BaseResponse<Integer>> getUserProgressRanking(@Query("Majob") int Majob);

    /**
     * 获取用户单次排名
     */
    @GET("/App/Ranking/GetUserSingleRanking")
    Observable<BaseResponse<Integer>> getUserSingleRanking(@QueryMap Map<String, String> params);

    /**
     * 获取用户新人排名
     */
    @GET("/App/Ranking/GetUserNewRankingRanking")
    Observable<BaseResponse<Integer>> getUserNewRankingRanking(@QueryMap Map<String, String> params);

    /**
     * 获取论坛文章分页列表
     */
    @GET("/App/PostGroove/GetPageList")
    Observable<BaseResponse<List<PostGrooveListBean>>> getPostGroovePageList(@Query("page") int page,
                                                                             @Query("pageSize") int pageSize);

    /**
     * 发帖
     */
    @POST("/App/PostGroove/Add")
    Observable<BaseResponse<String>> addGroove(@QueryMap Map<String, String> params);

    /**
     * 论坛文章详情
     */
    @GET("/App/PostGroove/Get")
    Observable<BaseResponse<GrooveDetailsBean>> getGrooveDetails(@Query("grooveId") String grooveId);

    /**
     * 点赞
     */
    @POST("/App/PostGroove/AddLike")
    Observable<BaseResponse<String>> addGrooveLike(@Query("grooveId") String grooveId);

    /**
     * 论坛文章点赞取消
     */
    @POST("/App/PostGroove/UnLike")
    Observable<BaseResponse<String>> cancelGrooveLike(@Query("grooveId") String grooveId);

    /**
     * 评论或者回复
     */
    @POST("/App/PostGroove/AddComment")
    Observable<BaseResponse<String>> addGrooveComment(@QueryMap Map<String, String> params);

    /**
     * 评论/回复列表
     */
    @GET("/App/PostGroove/GetCommentPageList")
    Observable<BaseResponse<List<GrooveCommentListBean>>> getGrooveCommentList(@QueryMap Map<String, String> params);

    /**
     * 添加收藏
     */
    @POST("/App/PostGroove/AddCollection")
    Observable<BaseResponse<String>> addCollection(@QueryMap Map<String, String> params);

    /**
     * 取消收藏
     */
    @POST("/App/PostGroove/UnCollection")
    Observable<BaseResponse<String>> removeCollection(@QueryMap Map<String, String> params);

    /**
     * 删除评论
     */
    @POST("/App/PostGroove/DeleteComment")
    Observable<BaseResponse<String>> deleteGrooveComment(@QueryMap Map<String, String> params);

    /**
     * 删除帖子
     */
    @POST("/App/PostGroove/Delete")
    Observable<BaseResponse<String>> deleteGroove(@Query("grooveId") String grooveId);

    /**
     * 引导页广告
     */
    @GET("/App/Index/GetGuideAdv")
    Observable<BaseResponse<GuideAdvBean>> getGuideAdv(@QueryMap Map<String, String> params);

    /**
     * 获取点赞列表
     */
    @GET("/App/PostTechnology/GetLikeUserPageList")
    Observable<BaseResponse<List<LikeUserPageListBean>>> getLikeUserPageList(@QueryMap Map<String, String> params);

    /**
     * 文章详情
     */
    @GET("/App/AppConfigure/GetArticleDetailed")
    Observable<BaseResponse<ArticleDetailBean>> getArticleDetail(@Query("ArticleId") String ArticleId);


    /**
     * 添加Technology（问答）
     */
    @POST("/App/PostTechnology/Add")
    Observable<BaseResponse<String>> addTechnology(@QueryMap Map<String, String> params);

    /**
     * 添加问答
     */
    @POST("/App/PostTechnology/Add")
    Observable<BaseResponse<String>> addQA(@QueryMap Map<String, String> params);

    /**
     * 问答列表
     */
    @GET("/App/PostTechnology/GetPageList")
    Observable<BaseResponse<List<QAListBean>>> getPageList(@QueryMap Map<String, String> params);

    /**
     * 技能科技评论列表`
     */
    @GET("/App/PostTechnology/GetCommentPageList")
    Observable<BaseResponse<List<CommentPageListBean>>> getCommentPageList(@QueryMap Map<String, String> params);

    /**
     * 获取信息内容
     */
    @GET("/App/PostTechnology/Get")
    Observable<BaseResponse<CommentDetail>> getCommentDetail(@QueryMap Map<String, String> params);

    /**
     * 获取问答详情
     */
    @GET("/App/PostTechnology/Get")
    Observable<BaseResponse<TechCommentPageListBean>> getAnswerDetails(@QueryMap Map<String, String> params);

    /**
     * 删除评论
     */
    @POST("/App/PostTechnology/DeleteComment")
    Observable<BaseResponse<String>> deleteComment(@QueryMap Map<String, String> params);

    /**
     * 添加答案
     */
    @POST("/App/PostTechnology/AddAnswer")
    Observable<BaseResponse<String>> addTechnologyAnswer(@QueryMap Map<String, String> params);

    /**
     * 答案列表
     */
    @GET("/App/PostTechnology/GetPageList")
    Observable<BaseResponse<List<TechnologyAnswerBean>>> getTechAnswerPageList(@QueryMap Map<String, String> params);

    /**
     * 获取答案内容
     */
    @GET("/App/PostTechnology/GetAnswer")
    Observable<BaseResponse<TechQuizAnswerDetailsBean>> getAnswer(@Query("answerId") String answerId);

    /**
     * 删除答案
     */
    @POST("/App/PostTechnology/DeleteAnswer")
    Observable<BaseResponse<String>> deleteAnswer(@Query("AnswerId") String AnswerId);

    /**
     * 技能科技答案评论列表`
     */
    @GET("/App/PostTechnology/GetAnswerCommentPageList")
    Observable<BaseResponse<List<TechAnswerCommentListBean>>> getAnswerCommentPageList(@QueryMap Map<String, String> params);

    /**
     * 添加答案评论
     */
    @POST("/App/PostTechnology/AddAnswerComment")
    Observable<BaseResponse<String>> addAnswerComment(@QueryMap Map<String, String> params);

    /**
     * 删除答案评论
     */
    @POST("/App/PostTechnology/DeleteAnswerComment")
    Observable<BaseResponse<String>> deleteAnswerComment(@QueryMap Map<String, String> params);

    /**
     * 答案点赞
     */
    @POST("/App/PostTechnology/AddAnswerLike")
    Observable<BaseResponse<String>> addAnswerLike(@Query("answerId") String answerId);

    /**
     * 答案取消点赞
     */
    @POST("/App/PostTechnology/UnAnswerLike")
    Observable<BaseResponse<String>> cancelAnswerLike(@Query("answerId") String answerId);

    /**
     * 添加收藏
     */
    @POST("/App/PostTechnology/AddCollection")
    Observable<BaseResponse<String>> addAnswerCollection(@Query("technologyId") String technologyId);


    /**
     * 取消收藏
     */
    @POST("/App/PostTechnology/UnCollection")
    Observable<BaseResponse<String>> cancelAnswerCollection(@Query("technologyId") String technologyId);


    /**
     * 获取评论点赞列表
     */
    @GET("/App/PostTechnology/GetAnswerLikeUserPageList")
    Observable<BaseResponse<List<AnswerLikeUserPageListBean>>> getAnswerLikeUserPageList(@QueryMap Map<String, String> params);

    /**
     * 添加评论
     */
    @POST("/App/PostTechnology/AddComment")
    Observable<BaseResponse<String>> addComment(@QueryMap Map<String, String> params);

    /**
     * 删除问答
     */
    @POST("/App/PostTechnology/Delete")
    Observable<BaseResponse<String>> deleteQA(@QueryMap Map<String, String> params);

    /**
     * 删除提问
     */
    @POST("/App/PostTechnology/Delete")
    Observable<BaseResponse<String>> deleteQuiz(@Query("technologyId") String technologyId);

    /**
     * QA 点赞
     */
    @POST("/App/PostTechnology/AddLike")
    Observable<BaseResponse<String>> addLike(@QueryMap Map<String, String> params);

    /**
     * 取消 点赞
     */
    @POST("/App/PostTechnology/UnLike")
    Observable<BaseResponse<String>> unLike(@QueryMap Map<String, String> params);

    /**
     * 采纳答案
     */
    @POST("/App/PostTechnology/AdoptAnswer")
    Observable<BaseResponse<String>> adoptAnswer(@QueryMap Map<String, String> params);


    /**
     * 添加分享
     */
    @POST("/App/PostShare/Add")
    Observable<BaseResponse<String>> addShare(@QueryMap Map<String, String> params);

    /**
     * 分享List
     */
    @GET("/App/PostShare/GetPageList")
    Observable<BaseResponse<List<PostShareListBean>>> getPostSharePageList(@QueryMap Map<String, String> params);

    /**
     * 分享详情
     */
    @GET("/App/PostShare/Get")
    Observable<BaseResponse<ShareDetailsBean>> getShareDetails(@Query("shareId") String shareId);

    /**
     * 删除分享
     */
    @POST("/App/PostShare/Delete")
    Observable<BaseResponse<String>> deleteShare(@Query("shareId") String shareId);

    /**
     * 点赞
     */
    @POST("/App/PostShare/AddLike")
    Observable<BaseResponse<String>> addShareLike(@Query("shareId") String shareId);

    /**
     * 取消点赞
     */
    @POST("/App/PostShare/UnLike")
    Observable<BaseResponse<String>> cancelShareLike(@Query("shareId") String shareId);

    /**
     * 获取分享评论/回复列表
     */
    @GET("/App/PostShare/GetCommentPageList")
    Observable<BaseResponse<List<ShareCommentListBean>>> getShareCommentList(@QueryMap Map<String, String> params);

    /**
     * 添加评论/回复
     */
    @POST("/App/PostShare/AddComment")
    Observable<BaseResponse<String>> addShareComment(@QueryMap Map<String, String> params);

    /**
     * 删除评论
     */
    @POST("/App/PostShare/DeleteComment")
    Observable<BaseResponse<String>> deleteShareComment(@QueryMap Map<String, String> params);

    /**
     * 添加收藏
     */
    @POST("/App/PostShare/AddCollection")
    Observable<BaseResponse<String>> addShareCollection(@Query("shareId") String shareId);

    /**
     * 取消收藏
     */
    @POST("/App/PostShare/UnCollection")
    Observable<BaseResponse<String>> cancelShareCollection(@Query("shareId") String shareId);

    /**
     * 获取活动列表
     */
    @GET("/App/HelpingPlan/GetPageList")
    Observable<BaseResponse<List<HelpListBean>>> getHelpList(@QueryMap Map<String, String> params);

    /**
     *添加互助信息
     */
    @POST("/App/HelpingPlan/Add")
    Observable<BaseResponse<String>> addHelp(@QueryMap Map<String, String> params,
                                             @Body RequestBody body);

    /**
     * 我发布的
     */
    @GET("/App/HelpingPlan/GetMyPageList")
    Observable<BaseResponse<List<MyPostHelpListBean>>> getMyPostHelpList(@QueryMap Map<String, String> params);

    /**
     * 根据互助主键ID查询活动详情
     */
    @POST("/App/HelpingPlan/Get")
    Observable<BaseResponse<HelpDetailsBean>> getHelpDetails(@QueryMap Map<String, String> params);

    /**
     * 提交报名
     */
    @POST("/App/HelpingPlan/SubSignUp")
    Observable<BaseResponse<String>> repostHelp(@QueryMap Map<String, String> params);
    /**
     * 删除互助活动
     */
    @POST("/App/HelpingPlan/UpodateIsDel")
    Observable<BaseResponse<String>> deleteHelp(@Query("HelpingId") String HelpingId, @Query("IsStauts") boolean IsStauts);

    /**
     *修改互助信息
     */
    @POST("/App/HelpingPlan/Update")
    Observable<BaseResponse<String>> updateHelp(@QueryMap Map<String, String> params,
                                                @Body RequestBody body);
    /**
     *分配互助信息
     */
    @POST("/App/HelpingPlan/SubAppointPlan")
    Observable<BaseResponse<String>> distributeHelp(@QueryMap Map<String, String> params,
                                                @Body RequestBody body);
    /**
     * 我报名的
     */
    @GET("/App/HelpingPlan/GetMySignUpPageList")
    Observable<BaseResponse<List<MySignUpHelpListBean>>> getMySignUpHelpList(@QueryMap Map<String, String> params);

    /**
     * 我加入的
     */
    @GET("/App/HelpingPlan/GetMyAllotTasksPageList")
    Observable<BaseResponse<List<MyJoinHelpListBean>>> getMyJoinHelpList(@QueryMap Map<String, String> params);

    /**
     *积分转现金申请
     */
    @POST("/App/HelpingPlan/ApplyPoints")
    Observable<BaseResponse<String>> applyPoints(@Query("HelpingId") String HelpingId);

    /**
     * 用户信息
     */
    @GET("/App/User/GetUserInfo")
    Observable<BaseResponse<UserInfoBean>> getUserInfo();

    /**
     * 更新用户个人信息（头像，签名）
     */
    @POST("/App/User/UpdateUserInfo")
    Observable<BaseResponse<String>> updateUserInfo(@QueryMap Map<String, String> params);


    /**
     * 查看他人用户信息
     */
    @GET("/App/User/GetVisitUserInfo")
    Observable<BaseResponse<ViewOtherInfoBean>> getVisitUserInfo(@Query("VisitUserId") String VisitUserId);

    /**
     * 我的关注 -列表
     */
    @GET("/App/MyPostControlle/GetPageList")
    Observable<BaseResponse<List<MyFocusListBean>>> getMyFocusList(@QueryMap Map<String, String> params);

    /**
     * 我的粉丝 -列表
     */
    @GET("/App/MyPostControlle/GetPageFromList")
    Observable<BaseResponse<List<MyFocusListBean>>> getMyFansList(@QueryMap Map<String, String> params);

    /**
     * 添加关注
     */
    @POST("/App/UserAttention/AddFollow")
    Observable<BaseResponse<String>> addAttention(@QueryMap Map<String, String> params);

    /**
     * 取消关注
     */
    @POST("/App/UserAttention/CancelFollow")
    Observable<BaseResponse<String>> cancelAttention(@QueryMap Map<String, String> params);

    /**
     * 关注
     */
    @POST("/App/UserAttention/AddFollow")
    Observable<BaseResponse<String>> addFollow(@QueryMap Map<String, String> params);

    /**
     * 取消关注
     */
    @POST("/App/UserAttention/CancelFollow")
    Observable<BaseResponse<String>> cancelFollow(@QueryMap Map<String, String> params);

    /**
     * 点赞关注
     */
    @POST("/App/UserLike/AddFollow")
    Observable<BaseResponse<String>> addDianZan(@QueryMap Map<String, String> params);
    /**
     * 取消点赞关注
     */
    @POST("/App/UserLike/CancelFollow")
    Observable<BaseResponse<String>> cancelDianZan(@QueryMap Map<String, String> params);



    /**
     * 我的收藏 -列表
     */
    @GET("/App/MyPostControlle/GetCollectionPageList")
    Observable<BaseResponse<List<MyShoucangListBean>>> getMyShoucangList(@QueryMap Map<String, String> params);


    /**
     * 我的发帖  -列表
     */
    @GET("/App/MyPostControlle/GetCommentPageList")
    Observable<BaseResponse<List<MyTieziListBean>>> getMyTieziList(@QueryMap Map<String, String> params);

    /**
     * 我的视频  -列表
     */
    @GET("/App/MyPostControlle/GetvideoPageList")
    Observable<BaseResponse<List<MyVideoListBean>>> getMyVideoInfoList(@QueryMap Map<String, String> params);


    /**
     * 入驻荣誉申请-保存
     */
    @POST("/App/Trade/AddHonorApply")
    Observable<BaseResponse<String>> addHonorApply(@QueryMap Map<String, String> params,
                                                   @Body RequestBody body);

    /**
     * 入驻荣誉申请-查询列表
     */
    @GET("/App/Trade/GetMyHonorApply")
    Observable<BaseResponse<List<MyHonorApplyBean>>> getMyHonorApply(@QueryMap Map<String, String> params);

    /**
     * 根据申请流程号获取入驻荣誉审核信息
     */
    @GET("/App/Trade/GetMyHonorApplyInfo")
    Observable<BaseResponse<HonorApplyInfoBean>> getMyHonorApplyInfo(@Query("applySn") String applySn);

    /**
     * 审核或修改时删除
     */
    @POST("/App/Trade/Delete")
    Observable<BaseResponse<String>> deleteTrade(@Query("ApplySn") String ApplySn);


    /**
     * 积分账单列表
     */
    @GET("/App/Trade/GetIntegralDetailList")
    Observable<BaseResponse<List<PointBillListBean>>> GetIntegralDetailList(@QueryMap Map<String, String> params);

    /**
     * 根据流水号获取积分流水详情
     */
    @GET("/App/Trade/GetIntegralDetaiInfo")
    Observable<BaseResponse<PointBillListBean>> getIntegralDetaiInfo(@Query("integralSn") String integralSn);


    /**
     *视频归属一级分类列表
     */
    @GET("/App/VideoInfo/GetStarVideoClass")
    Observable<BaseResponse<List<VideoClassifyBean>>> getVideoClassify(@QueryMap Map<String, String> params);

    /**
     * 视频归属子类分类列表
     */
    @GET("/App/VideoInfo/GetVideoInfoList")
    Observable<BaseResponse<List<VideoInfoListBean>>> getVideoInfoList(@QueryMap Map<String, String> params);

      /**
       * 技能科技分页列表
       */
    @GET("/App/MentorVirtuoso/GetPageList")
    Observable<BaseResponse<List<SkillPageListBean>>> getVirtuosoPageList(@QueryMap Map<String, String> params);

    /**
     * 点赞
     */
    @POST("/App/VideoInfo/AddLike")
    Observable<BaseResponse<String>> addVideoLike(@QueryMap Map<String, String> params);

   /**
    * 评论
    */
   @POST("/App/VideoInfo/AddComment")
   Observable<BaseResponse<String>> addVideoComment(@QueryMap Map<String, String> params);



   /**
    * 视频---获取评论
    */
   @GET("/App/VideoInfo/GetCommentPageList")
   Observable<BaseResponse<List<VideoDetailsCommentListBean>>> getVideoCommentList(@QueryMap Map<String, String> params);

    /**
     * 视频---获取回复
     */
    @GET("/App/VideoInfo/GetCommentDetailPageList")
    Observable<BaseResponse<List<VideoDetailsChildCommentListBean>>> getVideoChildCommentList(@QueryMap Map<String, String> params);
   /**
    * 视频---添加收藏
    */
   @POST("/App/VideoInfo/AddCollection")
   Observable<BaseResponse<String>> addVideoCollection(@QueryMap Map<String, String> params);

   /**
    * 视频---取消收藏
    */
   @POST("/App/VideoInfo/UnCollection")
   Observable<BaseResponse<String>> cancelVideoCollection(@QueryMap Map<String, String> params);

   /**
    * 视频--获取详情
    */
   @GET("/App/VideoInfo/GetVideoInfo")
   Observable<BaseResponse<VideoDetailsBean>> getVideoDetails(@QueryMap Map<String, String> params);

    /**
     * 师徒关系排行榜--获取徒弟在自己师傅关系下的排行榜上的当月总排名，当月进步排名，当月单次排名
     */
    @GET("/App/Mentor/GetMonthRanking")
    Observable<BaseResponse<MonthRankBean>> getMonthRanking(@Query("dateStr") String dateStr);

    /**
     * 师徒关系排行榜--获取师徒排名分页列表
     */
    @GET("/App/Mentor/GetMonthRankPageList")
    Observable<BaseResponse<List<MonthRankPageBean>>> getMonthRankPageList(@Query("dateStr") String dateStr, @Query("page") int page, @Query("pagesize") int pagesize);

    /**
     * 师徒关系排行榜--获取师徒关系当月寄语列表
     */
    @GET("/App/Mentor/GetRankMsgPageList")
    Observable<BaseResponse<List<RankMsgPageListBean>>> getRankMsgPageList(@Query("relationId") String relationId, @Query("page") int page, @Query("pagesize") int pagesize);


    /**
     * 总排行榜(选择排行类型)
     */
    @GET("/App/Mentor/GetTotalRanking")
    Observable<BaseResponse<TotalRankingBean>> getTotalRanking(@Query("state") int state);

    /**
     * 总排行榜
     */
    @GET("/App/Mentor/GetTotalRanking")
    Observable<BaseResponse<TotalRankingBean>> getTotalRanking();

    /**
     * 总排行榜(列表)
     */
    @GET("/App/Mentor/GetTotalRankPageList")
    Observable<BaseResponse<List<MonthRankPageBean>>> getTotalRankPageList(@Query("state") int state, @Query("page") int page, @Query("pagesize") int pagesize);

    /**
     * 总排行榜(列表)
     */
    @GET("/App/Mentor/GetTotalRankPageList")
    Observable<BaseResponse<List<MonthRankPageBean>>> getTotalRankPageList(@QueryMap Map<String,String> map);



    /**
     * 添加师徒关系寄语
     */
    @POST("/App/Mentor/AddRankMsg")
    Observable<BaseResponse<String>> addRankMsg(@Query("relationId") String relationId,@Query("msgTxt") String msgTxt);

    /**
     * 获取师徒关系下排名周期
     */
    @GET("/App/Mentor/RelationRankTermList")
    Observable<BaseResponse<List<RelationRankTermBean>>> getRelationRankTermList();

    /**
     * 走马灯
     */
    @GET("/App/Message/DynamicMsg")
    Observable<BaseResponse<List<DynamicMsgListBean>>> getDynamicMsgList(@QueryMap Map<String, String> params);

    /**
     * 师徒关系申请列表中申请进来的
     */
    @GET("/App/Mentor/GetRelationApply")
    Observable<BaseResponse<RelationApplyBean>> getRelationApply(@Query("applyId") String applyId);

    /**
     * 师傅消息
     */
    @POST("/App/Mentor/TeacherMsg")
    Observable<BaseResponse<String>> addTeacherMsg(@QueryMap Map<String, String> params,
                                                @Body RequestBody body);


    /**
     * 师徒详情
     */
    @GET("/App/Mentor/TeacherStudentDetail")
    Observable<BaseResponse<TeacherStudentDetailBean>> getTeacherStudentDetail(@Query("id") String id);


    /**
     * 师徒计划
     */
    @POST("/App/Mentor/StudentPlan")
    Observable<BaseResponse<String>> saveStudentPlan(@QueryMap Map<String, String> params,@Body RequestBody body);

    /**
     * 师徒关系_列表
     */
    @GET("/App/Mentor/TeacherStudentList")
    Observable<BaseResponse<List<TeacherStudentListBean>>> teacherStudentList(@QueryMap Map<String, String> params);

    /**
     * 点赞
     */
    @POST("/App/MentorVirtuoso/AddLike")
    Observable<BaseResponse<String>> addVirtuosoLike(@Query("virtuosoId") String virtuosoId);

    /**
     *技能科技 根据主键获取技能科技详情信息
     */
    @GET("/App/MentorVirtuoso/GetDetailInfo")
    Observable<BaseResponse<VirtuosoDetailBean>> getVirtuosoDetail(@Query("virtuosoId") String virtuosoId);

    /**
     *技能科技 评论
     */
    @POST("/App/MentorVirtuoso/AddComment")
    Observable<BaseResponse<String>> addVirtuosoComment(@QueryMap Map<String, String> params, @Body RequestBody body);
    /**
     *技能科技 删除评论
     */
    @POST("/App/MentorVirtuoso/DelteComment")
    Observable<BaseResponse<String>> deleteVirtuosoComment(@Query("virtuosoId") String virtuosoId);

    /**
     *技能科技 评论回复列表
     */
    @GET("/App/MentorVirtuoso/GetCommentReplyPageList")
    Observable<BaseResponse<List<CommitJobCommentReplayListBean>>> getSkillCommentReplyPageList(@QueryMap Map<String, String> params);

    /**
     *技能科技 取消点赞
     */
    @POST("/App/MentorVirtuoso/UnLike")
    Observable<BaseResponse<String>> deleteVirtuosoLike(@Query("virtuosoId") String virtuosoId);
    /**
     *技能科技 删除
     */
    @POST("/App/MentorVirtuoso/Delete")
    Observable<BaseResponse<String>> deleteVirtuoso(@Query("virtuosoId") String virtuosoId);

    /**
     * 技能科技 评论列表
     */
    @GET("/App/MentorVirtuoso/GetCommentPageList")
    Observable<BaseResponse<List<CommitJobCommentPageListBean>>> getVirtuosoCommentPageList(@QueryMap Map<String, String> params);
    /**
     * 技能科技--添加
     */
    @POST("/App/MentorVirtuoso/Add")
    Observable<BaseResponse<String>> addVirtuoso(@QueryMap Map<String, String> params,@Body RequestBody body);

    /**
     * 获取学习的师傅列表
     */
    @GET("/App/MentorVirtuoso/GetStudyTeacherList")
    Observable<BaseResponse<List<StudyTeacherListBean>>> getStudyTeacherList();

    /**
     * 获取系统消息
     */
    @GET("/App/Message/SystemMsg")
    Observable<BaseResponse<List<SystemMsgListBean>>> getSystemMsgList(@Query("page") int page, @Query("pagesize") int pagesize);

    /**
     * 我的消息 --获取点赞消息
     */
    @GET("/App/Message/LikeMsg")
    Observable<BaseResponse<List<MessageLikeListBean>>> getMessageLikeList(@Query("page") int page, @Query("pagesize") int pagesize);

    /**
     * 获取评论以及回复消息
     */
    @GET("/App/Message/CommentMsg")
    Observable<BaseResponse<List<MessageCommentListBean>>> getMessageCommentList(@Query("page") int page, @Query("pagesize") int pagesize);

    /**
     * 查看更新消息数量
     */
    @GET("/App/Message/UnreadCount")
    Observable<BaseResponse<MessageUnreadBean>> getUnreadMessage();

    /**
     * 师徒签约，资质认定，用户协议实体获取
     */
    @GET("/App/AppConfigure/GetUserAgreement")
    Observable<BaseResponse<String>> getUserAgreement(@QueryMap Map<String, Integer> params);

    /**
     * 文章分类列表
     */
    @GET("/App/AppConfigure/GetPmArticleClassList")
    Observable<BaseResponse<List<ArticleCategoryListBean>>> getPmArticleClassList();

    /**
     * 文章列表
     */
    @GET("/App/AppConfigure/GetArticlePageList")
    Observable<BaseResponse<List<ArticleListBean>>> getArticleList(@QueryMap Map<String, String> params);

    /**
     *师傅出师证书分页列表
     */
    @GET("/App/Mentor/GetGraduatePicPageList")
    Observable<BaseResponse<List<GraduatePicPageBean>>> getGraduatePicPageList(@Query("relationId") String relationId, @Query("page") int page, @Query("pagesize") int pagesize);

    /**
     *师傅出师证书上传
     */
    @POST("/App/Mentor/UpLoadGraduatePic")
    Observable<BaseResponse<String>> upLoadGraduatePic(@QueryMap Map<String, String> params,
                                                       @Body RequestBody body);

    /**
     * 获取所有问题
     */
    @GET("/App/Trade/GetClassList")
    Observable<BaseResponse<List<ClassListBean>>> getClassList();

    /**
     *根据大问题获取小问题及选项
     */
    @GET("/App/Trade/GetOptionByClassId")
    Observable<BaseResponse<List<OptionByClassIdBean>>> getOptionByClassId(@Query("ClassId") String ClassId);

    /**
     *根据父节点获取下一节点数据
     */
    @GET("/App/Trade/GetClassByParentId")
    Observable<BaseResponse<List<ClassByParentBean>>> getClassByParentId(@QueryMap Map<String, String> params);

    /**
     * 获取用户总排名
     */
    @GET("/App/Ranking/GetUserTotalRanking")
    Observable<BaseResponse<Integer>> getUserTotalRanking(@Query("Majob") int Majob);

    /**
     * 绑定专业和名称
     */
    @POST("/App/User/BindingMajorAndName")
    Observable<BaseResponse<String>> bindingMajorAndName(@Query("TrueName") String trueName,@Query("MajorId") Integer MajorId);


    /**
     * 获取金币详情
     */
    @GET("/App/Trade/GetGoldInfo")
    Observable<BaseResponse<GoldCoinInfoBean>> getGoldInfo(@QueryMap Map<String, String> params);

    /**
     * 获取金币流水分页列表
     */
    @GET("/App/Trade/GetGoldPageListGetPageList")
    Observable<BaseResponse<List<GoldPageListBean>>> getGoldPageListGetPageList(@QueryMap Map<String, String> params);

    /**
     * 获取金币流水
     */
    @GET("/App/Trade/GetGoldList")
    Observable<BaseResponse<List<GoldCoinRecordListBean>>> getGoldList(@QueryMap Map<String, String> params);

    /**
     *根据主键ID获取黄金兑银币申请表实体及相关信息
     */
    @GET("/App/Trade/GoldExchangeInfo")
    Observable<BaseResponse<GoldExchangeInfoBean>> getGoldExchangeInfo(@QueryMap Map<String, String> params);

    /**
     *获取金币兑换设置信息
     */
    @GET("/App/Trade/GoldExchange")
    Observable<BaseResponse<GoldExchangeBean>> getGoldExchangeCondition();


    /**
     *金币兑换银币
     */
    @POST("/App/Trade/GoldExchange")
    Observable<BaseResponse<String>> goldExchange(@QueryMap Map<String, String> params);

    /**
     * 作品上传功能
     */
    @POST("/App/MentorJob/AddStudentCommitJob")
    Observable<BaseResponse<String>> addStudentCommitJob(@QueryMap Map<String, String> params,
                                                         @Body RequestBody body);



    /**
     * 作品上传功能 --修改计划
     */
    @POST("/App/MentorJob/UpdateStudentCommitJob")
    Observable<BaseResponse<String>> updateStudentCommitJob(@QueryMap Map<String, String> params,
                                                            @Body RequestBody body);


    /**
     *删除我的作品
     */
    @POST("/App/MentorJob/DeleteStudentCommitJob")
    Observable<BaseResponse<String>> deleteStudentCommitJob(@Query("commitJobId") String commitJobId);


    /**
     *我的作品列表
     */
    @GET("/App/MentorJob/GetStudentCommitJobPageList")
    Observable<BaseResponse<List<MyWorkListBean>>> getStudentCommitJobPageList(@Query("commitStatusId") int commitStatusId, @Query("page") int page, @Query("pagesize") int pagesize);

    /**
     * 作品分页列表
     */
    @GET("/App/MentorJob/GetCommitJobPageList")
    Observable<BaseResponse<List<CommitJobPageListBean>>> getCommitJobPageList(@QueryMap Map<String, String> params);

    /**
     *获取我的作品详情
     */
    @GET("/App/MentorJob/GetCommitJobDetailInfo")
    Observable<BaseResponse<CommitJobDetailInfoBean>> getCommitJobDetailInfo(@Query("commitJobId") String commitJobId);

    /**
     *  学生作品评论点赞
     */
    @POST("/App/MentorJob/AddCommitJobLike")
    Observable<BaseResponse<String>> addCommitJobLike(@Query("commitJobId") String commitJobId);

    /**
     *  学生作品评论取消点赞
     */
    @POST("/App/MentorJob/UnCommitJobLike")
    Observable<BaseResponse<String>> calcelCommitJobLike(@Query("commitJobId") String commitJobId);

    /**
     *  学生作品评论
     */
    @POST("/App/MentorJob/AddCommitJobComment")
    Observable<BaseResponse<String>> addCommitJobComment(@QueryMap Map<String, String> params,
                                                         @Body RequestBody body);


    /**
     * 删除学生作品评论
     */
    @POST("/App/MentorJob/DelteCommitJobComment")
    Observable<BaseResponse<String>> deleteCommitJobComment(@Query("commentId") String commentId);

    /**
     * 获取作品评论
     */
    @GET("/App/MentorJob/GetCommitJobCommentPageList")
    Observable<BaseResponse<List<CommitJobCommentPageListBean>>> getCommitJobCommentPageList(@QueryMap Map<String, String> params);

    /**
     * 获取 作品评论回复
     */
    @GET("/App/MentorJob/GetCommitJobCommentReplyPageList")
    Observable<BaseResponse<List<CommitJobCommentReplayListBean>>> getCommitJobCommentReplyPageList(@QueryMap Map<String, String> params);
    /**
     *老师点击批阅
     */
    @GET("/App/MentorJob/TeacherMarkingSetting")
    Observable<BaseResponse<Integer>> teacherMarkingSetting();


    /**
     *  学生作品点评，计算成绩，老师点批阅调用
     */
    @POST("/App/MentorJob/TeacherMarkingCommitJob")
    Observable<BaseResponse<String>> teacherMarkingCommitJob(@QueryMap Map<String, String> params,
                                                             @Body RequestBody body);



    /**
     *  徒弟作品列表
     */
    @GET("/App/MentorJob/GetTeacherSelectCommitJobPageList")
    Observable<BaseResponse<List<TeacherSelectCommitJobPageListBean>>> getTeacherSelectCommitJobPageList(@Query("statusId") int statusId,@Query("page") int page, @Query("pagesize") int pagesize);
    /**
     *  师傅点评作品列表
     */
    @GET("/App/MentorJob/GetTeacherSelectCommitJobPageList")
    Observable<BaseResponse<List<TeacherSelectCommitJobPageListBean>>> getTeacherSelectCommitJobPageList(@Query("teacherJobId") String teacherJobId, @Query("page") int page, @Query("pagesize") int pagesize);


    /**
     *  师傅作品列表
     */
    @GET("/App/MentorJob/GetTeacherArrangeJobPageList")
    Observable<BaseResponse<List<TeachersHomeWork>>> getTeacherArrangeJobPageList(@Query("page") int page, @Query("pagesize") int pagesize);

    /**
     *  根据条件获取作品列表（IsReadOver是否批阅完毕）
     */
    @GET("/App/MentorJob/GetTeacherArrangeJobPageList")
    Observable<BaseResponse<List<TeachersHomeWork>>> getTeacherArrangeJobPageList(@Query("IsReadOver") boolean IsReadOver,@Query("page") int page, @Query("pagesize") int pagesize);


    /**
     *  老师作品列表
     */
    @GET("/App/MentorJob/GetStudentCommitJobPageList")
    Observable<BaseResponse<List<MyWorkListBean>>> getStudentCommitJobPageList(@Query("teacherUserId") String teacherUserId, @Query("statusId") int statusId,@Query("commitStatusId") int commitStatusId,@Query("page") int page, @Query("pagesize") int pagesize);

    /**
     * 添加师傅作品
     */
    @POST("/App/MentorJob/AddTeacherArrangeJob")
    Observable<BaseResponse<String>> addTeacherArrangeJob(@QueryMap Map<String, String> params,
                                                          @Body RequestBody body);

    /**
     * 修改师傅作品
     */
    @POST("/App/MentorJob/UpdateTeacherArrangeJob")
    Observable<BaseResponse<String>> updateTeacherArrangeJob(@QueryMap Map<String, String> params,
                                                             @Body RequestBody body);

    /**
     * 根据作品主键获取师傅作品详情
     */
    @GET("/App/MentorJob/GetTeacherArrangeJob")
    Observable<BaseResponse<TeacherArrangeJobBean>> getTeacherArrangeJob(@Query("jobId") String jobId);

    /**
     * 师傅作品删除
     */
    @POST("/App/MentorJob/DeleteTeacherArrangeJob")
    Observable<BaseResponse<String>> addTeacherArrangeJob(@Query("jobId") String jobId);


    /**
     * 解绑-发送验证码
     */
    @POST("/App/User/UntyingSendCode")
    Observable<BaseResponse<String>> untyingSendCode(@QueryMap Map<String, String> params);

    /**
     * 绑定-发送验证码
     */
    @POST("/App/User/BingSendCode")
    Observable<BaseResponse<String>> bingSendCode(@QueryMap Map<String, String> params);

    /**
     * 获取我的工作经验列表
     */
    @GET("/App/Resume/GetWorkListByUserId")
    Observable<BaseResponse<List<UserworkexperienceListBean>>> getWorkListByUserId();

    /**
     * 获取他人的工作经验列表
     */
    @GET("/App/Resume/GetWorkListByOtherUserId")
    Observable<BaseResponse<List<WorkListByOtherUserIdBean>>> getWorkListByOtherUserId(@Query("OtherUserId") String OtherUserId);
}
