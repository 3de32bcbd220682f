/*
 * Holds a user's profile fields together with two nested lists: resume entries of the nested
 * UserResumeListBean type and work-experience entries of UserworkexperienceListBean. Values go in
 * through setters or direct field writes and come out through getters; nothing here computes or
 * validates anything. Unlike UserInfoBean this class is not Parcelable. Some values also have
 * different types from their counterparts there, for example GoldTotalScore and MajorId are
 * Strings here.
 */
package com.zenmevio.rencaitianti.bean.me;

import com.zenmevio.rencaitianti.bean.work.UserworkexperienceListBean;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so every String and List starts as null, every
 * int as 0 and every boolean as false until set. Callers reading the lists should therefore expect
 * null rather than an empty list.
 */
public class ViewOtherInfoBean {

    private boolean IsRealName;
    private String RealName;
    private String HeadUrl;
    private int Sex;
    private String Birthday;
    private String Constellation;
    private String IntegralTotalScore;
    /**
     * This is a String here but a Double in UserInfoBean. Moving the value between the two needs
     * parsing, and the caller must handle a null or non-numeric string.
     */
    private String GoldTotalScore;
    private String Location;
    private int LevelId;
    private String LevelName;
    private String MajorName;
    /**
     * This is kept as a String, while UserInfoBean stores MajorId as an int. Like MajorName, it
     * has a getter but no setter.
     */
    private String MajorId;
    private int AttentionNum;
    private int FollowedNum;
    /**
     * These counters are primitive ints, so an absent value reads as 0 and cannot be told apart
     * from a real count of zero.
     */
    private int PostNum;
    private int CollectionNum;
    private int LikeNum;
    /**
     * Resume entries. The getter hands back this same list object rather than a copy, so changes
     * made through it show up here.
     */
    private List<UserResumeListBean> UserResumeList;
    /**
     * Has a getter but no setter, so it can only be filled by code that writes the private field
     * directly, such as reflection-based deserialization.
     */
    private List<UserworkexperienceListBean> UserworkexperienceList;
    private String UserId;
    private String UserName;
    private String MobilePhone;
    private String NickName;
    /**
     * Primitive booleans such as this one read as false when never set.
     */
    private boolean Status;
    private String Telephone;
    private String Email;
    private int CheckInDay;
    private boolean IsSystemPush;
    private boolean ISVoice;
    private String AddTime;
    private String CompanyName;
    private String DepartmentName;
    private String PositionName;

    /**
     * Returns the stored list itself, or null if the field was never filled.
     */
    public List<UserworkexperienceListBean> getUserworkexperienceList() {
        return UserworkexperienceList;
    }

    public String getMajorId() {
        return MajorId;
    }

    public String getMajorName() {
        return MajorName;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getGoldTotalScore() {
        return GoldTotalScore;
    }

    public void setGoldTotalScore(String goldTotalScore) {
        GoldTotalScore = goldTotalScore;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    /**
     * The accessor is spelled isIsRealName because the field name already begins with Is. Code
     * that looks up accessors by name has to use this exact spelling.
     */
    public boolean isIsRealName() {
        return IsRealName;
    }

    public void setIsRealName(boolean isRealName) {
        IsRealName = isRealName;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getHeadUrl() {
        return HeadUrl;
    }

    public void setHeadUrl(String headUrl) {
        HeadUrl = headUrl;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public String getConstellation() {
        return Constellation;
    }

    public void setConstellation(String constellation) {
        Constellation = constellation;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getPositionName() {
        return PositionName;
    }

    public void setPositionName(String positionName) {
        PositionName = positionName;
    }

    public String getLevelName() {
        return LevelName;
    }

    public void setLevelName(String levelName) {
        LevelName = levelName;
    }

    public int getLevelId() {
        return LevelId;
    }

    public void setLevelId(int levelId) {
        LevelId = levelId;
    }

    public int getAttentionNum() {
        return AttentionNum;
    }

    public void setAttentionNum(int attentionNum) {
        AttentionNum = attentionNum;
    }

    public int getFollowedNum() {
        return FollowedNum;
    }

    public void setFollowedNum(int followedNum) {
        FollowedNum = followedNum;
    }

    public int getCheckInDay() {
        return CheckInDay;
    }

    public void setCheckInDay(int checkInDay) {
        CheckInDay = checkInDay;
    }

    public boolean isStatus() {
        return Status;
    }

    public void setStatus(boolean status) {
        Status = status;
    }

    public boolean isIsSystemPush() {
        return IsSystemPush;
    }

    public void setIsSystemPush(boolean isSystemPush) {
        IsSystemPush = isSystemPush;
    }

    /**
     * The getter follows the field's ISVoice capitalisation, so the accessor names are isISVoice
     * and setISVoice.
     */
    public boolean isISVoice() {
        return ISVoice;
    }

    /**
     * The parameter has the same name as the field, so the this prefix is required; without it the
     * assignment would only change the parameter. The other setters avoid this because their
     * parameters are lowerCamel.
     */
    public void setISVoice(boolean ISVoice) {
        this.ISVoice = ISVoice;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public int getPostNum() {
        return PostNum;
    }

    public void setPostNum(int postNum) {
        PostNum = postNum;
    }

    public int getCollectionNum() {
        return CollectionNum;
    }

    public void setCollectionNum(int collectionNum) {
        CollectionNum = collectionNum;
    }

    public int getLikeNum() {
        return LikeNum;
    }

    public void setLikeNum(int likeNum) {
        LikeNum = likeNum;
    }

    public List<UserResumeListBean> getUserResumeList() {
        return UserResumeList;
    }

    public void setUserResumeList(List<UserResumeListBean> userResumeList) {
        UserResumeList = userResumeList;
    }

    /**
     * One resume entry: identifiers, industry, position, company, department, hire date, summary
     * and timestamps, all plain values with getter and setter pairs. The class is static, so
     * instances hold no reference to an outer ViewOtherInfoBean and can be created on their own.
     */
    public static class UserResumeListBean {

        private String ResumeId;
        private String UserId;
        private String UserName;
        /**
         * An int, so a missing industry reads as 0 rather than null.
         */
        private int IndustryId;
        private String IndustryName;
        private String PositionName;
        private String CompanyName;
        private String DepartmentName;
        /**
         * Kept as the raw String; no date parsing or format check happens here, so callers must
         * interpret the text themselves.
         */
        private String Hiredate;
        private String PositionSummary;
        /**
         * Both timestamps are plain Strings as well, with no ordering between AddTime and
         * UpdateTime checked here.
         */
        private String AddTime;
        private String UpdateTime;

        public String getResumeId() {
            return ResumeId;
        }

        public void setResumeId(String resumeId) {
            ResumeId = resumeId;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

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

        public String getPositionName() {
            return PositionName;
        }

        public void setPositionName(String positionName) {
            PositionName = positionName;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String companyName) {
            CompanyName = companyName;
        }

        public String getDepartmentName() {
            return DepartmentName;
        }

        public void setDepartmentName(String departmentName) {
            DepartmentName = departmentName;
        }

        public String getHiredate() {
            return Hiredate;
        }

        public void setHiredate(String hiredate) {
            Hiredate = hiredate;
        }

        public String getPositionSummary() {
            return PositionSummary;
        }

        public void setPositionSummary(String positionSummary) {
            PositionSummary = positionSummary;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String addTime) {
            AddTime = addTime;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String updateTime) {
            UpdateTime = updateTime;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }
    }
}
