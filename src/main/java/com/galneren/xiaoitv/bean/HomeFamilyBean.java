/*
 * Holds one family summary and the list of its member summaries as plain getter and setter pairs.
 * The member type is shared with UserProfileBean, which wraps a single member the same way.
 */
package com.galneren.xiaoitv.bean;

import java.util.List;

/**
 * 首页请求家庭详情
 */
public class HomeFamilyBean extends BaseBean {

    private FamilySummaryEntiry family;
    private List<UserSummaryEntiry> users;

    public FamilySummaryEntiry getFamily() {
        return family;
    }

    public void setFamily(FamilySummaryEntiry family) {
        this.family = family;
    }

    public List<UserSummaryEntiry> getUsers() {
        return users;
    }

    public void setUsers(List<UserSummaryEntiry> users) {
        this.users = users;
    }

    public static class UserSummaryEntiry {
        private String    uid;
        private String    fnick;
        private String    avatar;
        /**
         * Defaults to false, and only setGroup changes it, so a member counts as a group entry
         * only when a caller marks it.
         */
        private boolean isGroup = false;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * Falls back to the fixed label "家人" when fnick is null, so callers never get a null
         * nickname. An empty string is passed through unchanged.
         */
        public String getNick() {
            return fnick == null ? "家人" : fnick;
        }

        public void setFnick(String fnick) {
            this.fnick = fnick;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public boolean isGroup() {
            return isGroup;
        }

        public void setGroup(boolean group) {
            isGroup = group;
        }
    }

    /**
     * family_id is held as a string here, unlike the int family ids in the other beans.
     */
    public static class FamilySummaryEntiry {
        private String family_id;
        private String f_name;

        public String getFamily_id() {
            return family_id;
        }

        public void setFamily_id(String family_id) {
            this.family_id = family_id;
        }

        public String getF_name() {
            return f_name;
        }

        public void setF_name(String f_name) {
            this.f_name = f_name;
        }
    }
}
