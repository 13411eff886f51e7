/*
 * Wraps one member summary of the same type that HomeFamilyBean lists, so getNick here also falls
 * back to the default label when the nickname is null.
 */
package com.galneren.xiaoitv.bean;

public class UserProfileBean extends BaseBean {

    private HomeFamilyBean.UserSummaryEntiry profile;

    public HomeFamilyBean.UserSummaryEntiry getProfile() {
        return profile;
    }

    public void setProfile(HomeFamilyBean.UserSummaryEntiry profile) {
        this.profile = profile;
    }
}
