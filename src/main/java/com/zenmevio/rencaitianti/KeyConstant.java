/*
 * Constants shared across the app: integer codes for post media types, message outcomes and page
 * indices; string keys under which `UserManager` saves user data through `SPUtils`; locale tags;
 * year bounds for date pickers; and the page size for paged lists. Most fields are `static final`,
 * but `INDEX`, the OSS fields, `SHOW_NOTIFICATION` and the OSS expiration field are plain `static`
 * fields, so any code can reassign them and every reader then sees the new value.
 */
package com.zenmevio.rencaitianti;

public class KeyConstant {
    /**
     * Media-type codes 1 to 3; each must stay distinct wherever posts are told apart by type.
     */
    public static final int TYPE_WORD = 1;
    public static final int TYPE_PHOTO = 2;
    public static final int TYPE_VIDEO = 3;

    /**
     * Result codes 1 to 3, kept distinct so a receiver can tell success, progress and error apart.
     */
    public static final int WHAT_SUCCESS = 1;
    public static final int WHAT_PROCESS = 2;
    public static final int WHAT_ERROR = 3;

    public static final int PAIHANGBANG_PAGE = 1;//排行榜
    public static final int CENTER_PAGE = 2;//个人中心

    //登录保存数据Key
    public static final String LANGUAGE = "LANGUAGE";
    public static final String IS_FIRST_IN = "is_first_in";//是否第一次打开app
    /**
     * `UserManager` writes and reads these user keys through `SPUtils`; changing a string orphans
     * values saved under the old key.
     */
    public static final String USER_ID = "UserId";
    public static final String TOKEN = "TOKEN";
    public static final String HEAD_URL = "headUrl";
    public static final String HEAD_URL_OTHER = "headUrlOther";
    public static final String NICK_NAME = "nickName";
    public static final String NICK_NAME_OTHER = "nickNameOther";
    public static final String USER_PHONE = "UserPhone";
    /**
     * `logout` blanks this key along with the id, token, head URL, nick name and phone.
     */
    public static final String USER_PASSWORD = "UserPassword";
    public static final String USER_SEX = "UserSex";
    public static final String USER_LEVEL_NAME = "levelNAME";
    /**
     * Stored as an int; `UserManager.setUserLevel` and `getLevelRes` draw ids 1 to 7 and fall back
     * to level 1 for anything else.
     */
    public static final String USER_LEVEL_ID = "levelId";//等級
    public static final String USER_GOLD_TOTAL_SCORE = "GoldTotalScore";//金币
    public static final String USER_INTEGRAL_TOTAL_SCORE = "IntegralTotalScore";//积分
    public static final String PAGE_CHANGE = "pageChange";//页面切换广播
    public static final String LOGGED_OUT = "LoggedOut";
    public static final String AUTHORIZATION_SUCCESS = "AuthorizationSuccess";

    public static final String CHANGE_PHONE = "chagePhone";//修改手机号发广播

    /**
     * Stored as an int; `logout` writes 0 here.
     */
    public static final String MAJOR_ID = "majorId";//从排行榜跳转过去时，需要
    public static final String IS_LOGIN = "isLogin";
    public final static String NOT_LOGGED_IN = "notLoggedIn";
    public final static String MAIN_CREATED = "mainActivityCreated";

    //阿里跳转切换页面Key
    public static int INDEX = 0;

    public static final String REAL_NAME = "realName";
    public static final String IS_REAL_NAME = "isRealName";
    /**
     * These are not final, so the value read here is whatever was last assigned at run time.
     */
    public static String ACCESS_KEY_ID = "AccessKeyId";//阿里云OSS
    public static String ACCESS_KEY_SECRET = "AccessKeySecret";
    public static String BucketName = "BucketName";
    public static String Endpoint = "Endpoint";
    public static String SECURITY_TOKEN = "SecurityToken";
    public static String Expiration = "Expiration";//过期时间
    public static final String EXAMINE_STATE = "ExamineState";//审核状态

    public static final String NEED_FINISH = "needFish";//阿里登录时用

    public static String SHOW_NOTIFICATION = "notification";//阿里离线消息

    public static final String POST_TYPE = "PostType";//首页帖子搜索关键字
    public static final String PAGE_TYPE = "PageType";//排行榜页面帖子类型

    /**
     * Lower bounds for year pickers: 1980 in general, and 1960 for birthdays.
     */
    public static final int START_YEAR = 1980;//设置起始及结束年份
    public static final int BIRTHDAY_START = 1960;    //选择生日的起始时间

    public static final String VIDEO_PATH = "videoPath";//选择视频后存错路径

    /**
     * Language tags in the "language-REGION" form, except plain `ZH`.
     */
    public static final String ZH = "zh";
    public static final String ZH_CN = "zh-CN";
    public static final String EN_US = "en-US";
    public static final String TH_TH = "th-TH";
    //分页数
    public static final int PAGE_SIZE = 20;


}
