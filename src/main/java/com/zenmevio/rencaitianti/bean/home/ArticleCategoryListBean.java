/*
 * Holds one article type's id, name and integer sort value as public fields.
 */
package com.zenmevio.rencaitianti.bean.home;

public class ArticleCategoryListBean {
    public String ArticleTypeId;
    public String ArticleTypeName;
    public int Sort;
}
