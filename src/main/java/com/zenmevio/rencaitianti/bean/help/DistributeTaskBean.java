/*
 * Groups one HelpingId with a list of per-user entries, each naming a CoverUserId and the TaskId
 * values listed for that user; accessors store and return the passed references without copying or
 * null checks.
 */
package com.zenmevio.rencaitianti.bean.help;

import java.util.List;

public class DistributeTaskBean {

    private String HelpingId;
    private List<UserListBean> UserList;

    public String getHelpingId() {
        return HelpingId;
    }

    public void setHelpingId(String HelpingId) {
        this.HelpingId = HelpingId;
    }

    public List<UserListBean> getUserList() {
        return UserList;
    }

    public void setUserList(List<UserListBean> UserList) {
        this.UserList = UserList;
    }

    public static class UserListBean {

        private String CoverUserId;
        /**
         * Several task ids can sit under one user; the list stays null until set.
         */
        private List<String> TaskId;

        public String getCoverUserId() {
            return CoverUserId;
        }

        public void setCoverUserId(String CoverUserId) {
            this.CoverUserId = CoverUserId;
        }

        public List<String> getTaskId() {
            return TaskId;
        }

        public void setTaskId(List<String> TaskId) {
            this.TaskId = TaskId;
        }
    }
}
