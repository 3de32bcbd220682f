/*
 * Holds one start-page advertisement: ids, a name, a link URL, an image URL, three time values and
 * a flag, each stored and returned unchanged by its getter and setter.
 */
package com.zenmevio.rencaitianti.bean;

public class StartPageBean {
    private String Id;
    private String ApId;
    private String AdvName;
    private String AdvUrl;
    private String AdvImageUrl;
    /**
     * The three time fields are plain strings that nothing here parses or compares, so any check
     * that the current time lies between BeginTime and EndTime must be done by the caller.
     */
    private String BeginTime;
    private String EndTime;
    private String Addtime;
    private boolean IsDatelimit;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getApId() {
        return ApId;
    }

    public void setApId(String apId) {
        ApId = apId;
    }

    public String getAdvName() {
        return AdvName;
    }

    public void setAdvName(String advName) {
        AdvName = advName;
    }

    public String getAdvUrl() {
        return AdvUrl;
    }

    public void setAdvUrl(String advUrl) {
        AdvUrl = advUrl;
    }

    public String getAdvImageUrl() {
        return AdvImageUrl;
    }

    public void setAdvImageUrl(String advImageUrl) {
        AdvImageUrl = advImageUrl;
    }

    /**
     * The accessor name repeats the field's own prefix, giving isIsDatelimit.
     */
    public boolean isIsDatelimit() {
        return IsDatelimit;
    }

    public void setIsDatelimit(boolean isDatelimit) {
        IsDatelimit = isDatelimit;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getAddtime() {
        return Addtime;
    }

    public void setAddtime(String addtime) {
        Addtime = addtime;
    }
}
