package com.galneren.xiaoitv.bean;

/**
 * Reply of user/tvlogin: the session values LoginBiz keeps.
 */
public class LoginBean extends BaseBean {

    private String imtoken;
    private int uid;
    private int fid;
    private String city;
    private String guest;

    public String getImtoken() {
        return imtoken;
    }

    public int getUid() {
        return uid;
    }

    public int getFid() {
        return fid;
    }

    public String getCity() {
        return city;
    }

    public String getGuest() {
        return guest;
    }
}
