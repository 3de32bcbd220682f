/*
 * A public-field holder for one article, with no methods, so callers read and write the fields
 * directly. Two small nested objects each carry only an id and a title.
 */
package com.zenmevio.rencaitianti.bean.me;

public class ArticleDetailBean {

    public String ArticleId;
    public String ArticleTitle;
    public String ArticleContent;
    public String Image;
    public String Source;
    public int ArticleType;
    public boolean IsStauts;
    public int Sort;
    public String AddTime;
    public String UpdateTime;
    public boolean IsRecommend;
    /**
     * Null unless assigned, as is lastPage, so callers must check before reading ArticleId or
     * ArticleTitle through them.
     */
    public NextPageBean nextPage;
    public LastPageBean lastPage;

    public static class NextPageBean {

        public String ArticleId;
        public String ArticleTitle;
    }

    public static class LastPageBean {

        public String ArticleId;
        public String ArticleTitle;
    }
}
