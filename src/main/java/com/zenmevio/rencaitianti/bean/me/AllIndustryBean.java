/*
 * A plain mutable holder for a two-level tree: the outer object has four scalar fields plus a list
 * of nested children. Each child carries the same four scalar fields but no list of its own, so
 * the nesting stops at one level. Every getter and setter stores or returns its value unchanged,
 * with no checks. Unset int fields read as 0, and the unset name and list read as null.
 */
package com.zenmevio.rencaitianti.bean.me;

import java.util.List;

public class AllIndustryBean {

    private int IndustryId;
    private String IndustryName;
    private int ParentId;
    private int Sort;
    /**
     * The setter keeps the caller's list by reference and the getter returns that same list, so
     * changes made through either are seen by both; it stays null until set.
     */
    private List<PmIndustryClassListBean> PmIndustryClassList;

    public int getIndustryId() {
        return IndustryId;
    }

    public void setIndustryId(int industryId) {
        IndustryId = industryId;
    }

    public String getIndustryName() {
        return IndustryName;
    }

    public void setIndustryName(String industryName) {
        IndustryName = industryName;
    }

    public int getParentId() {
        return ParentId;
    }

    public void setParentId(int parentId) {
        ParentId = parentId;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public List<PmIndustryClassListBean> getPmIndustryClassList() {
        return PmIndustryClassList;
    }

    public void setPmIndustryClassList(List<PmIndustryClassListBean> pmIndustryClassList) {
        PmIndustryClassList = pmIndustryClassList;
    }

    /**
     * Static, so a child can be created without an outer AllIndustryBean, and it has no list field
     * of its own.
     */
    public static class PmIndustryClassListBean {

        private int IndustryId;
        private String IndustryName;
        private int ParentId;
        private int Sort;

        public int getIndustryId() {
            return IndustryId;
        }

        public void setIndustryId(int industryId) {
            IndustryId = industryId;
        }

        public String getIndustryName() {
            return IndustryName;
        }

        public void setIndustryName(String industryName) {
            IndustryName = industryName;
        }

        public int getParentId() {
            return ParentId;
        }

        public void setParentId(int parentId) {
            ParentId = parentId;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int sort) {
            Sort = sort;
        }
    }
}
