/*
 * Tree of public fields for one response: an error number, a status flag, a message and a
 * DataBean, which holds five lists of nested record types. There are no accessors or constructors,
 * so callers read and write fields directly and any unset list or object stays null. GrooveBean
 * further nests a UserInfoBean that carries its user fields.
 */
package com.zenmevio.rencaitianti.bean;

import java.util.List;

public class Test {

    public int ErrNum;
    public boolean Status;
    public String Msg;
    public DataBean Data;

    public static class DataBean {
        public List<TechnologysBean> Technologys;
        /**
         * Declared as List<?>, so elements carry no static type and must be cast by whoever reads
         * them; the same holds for Files in TechnologysBean.
         */
        public List<?> UserInfos;
        public List<GrooveBean> Groove;
        public List<AdvInfosBean> AdvInfos;
        public List<ArticleBean> Article;

        public static class TechnologysBean {

            public int CollectionNum;
            public String TechnologyId;
            public String UserId;
            public int PutTypeId;
            public String MainPicUrl;
            public String TxtBody;
            public String TxtContent;
            public String Title;
            public int AnswerNum;
            public boolean IsLike;
            public boolean IsAttention;
            public List<?> Files;
        }

        public static class GrooveBean {

            public String GrooveId;
            public String UserId;
            public int PutTypeId;
            public String PutTypeName;
            public int StatusId;
            public String StatusName;
            public String MainPicUrl;
            public String TxtContent;
            public String Addtime;
            public UserInfoBean UserInfo;
            public boolean IsLike;
            public boolean IsAttention;
            public boolean IsCollection;
            public int LikeNum;
            public int CommentNum;
            public int CollectionNum;
            public List<String> filelist;

            public static class UserInfoBean {

                public String NickName;
                public String RealName;
                public String UserName;
                public String HeadUrl;
                public String TagNameImg;
                public int AttentionNum;
                public String UserId;
            }
        }

        public static class AdvInfosBean {

            /**
             * An int here, while GuideAdvBean keeps its Id as a String.
             */
            public int Id;
            public String Name;
            public String IconURL;
            public String AdvUrl;
        }

        public static class ArticleBean {

            public String ArticleId;
            public String ArticleTitle;
            public String Image;
            public String AddTime;
            public String UpdateTime;
            public boolean IsStauts;
            public boolean IsRecommend;
            /**
             * Sort is a String, so ordering by it compares text, where "10" sorts before "9".
             */
            public String Sort;
            public int ArticleType;
        }
    }
}
