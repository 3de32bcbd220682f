/*
 * A public-field holder with the same eleven fields as ArticleDetailBean but without its two
 * nested references, and no methods.
 */
package com.zenmevio.rencaitianti.bean.me;

public class ArticleListBean {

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

}
