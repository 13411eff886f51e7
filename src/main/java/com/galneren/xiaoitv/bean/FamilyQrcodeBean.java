/*
 * Family group reply used by the QR code screen: the group name and the avatar of each member.
 */
package com.galneren.xiaoitv.bean;

import java.util.List;

/**
 * 家庭组二维码信息
 */
public class FamilyQrcodeBean extends BaseBean {

    private FamilyBean family;

    public FamilyBean getFamily() {
        return family;
    }

    public static class FamilyBean {
        private String fname;
        /**
         * Each member carries only an avatar here.
         */
        private List<UsersBean> users;

        public String getFname() {
            return fname;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public static class UsersBean {
            private String avatar;

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
