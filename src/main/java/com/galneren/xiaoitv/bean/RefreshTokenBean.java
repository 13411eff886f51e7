/*
 * Holds a code and an imtoken string. It does not extend BaseBean, so AbstractCallBack, which
 * needs a BaseBean subtype, cannot parse into it.
 */
package com.galneren.xiaoitv.bean;

public class RefreshTokenBean {

    private String code;
    private String imtoken;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getImtoken() {
        return imtoken;
    }

    public void setImtoken(String imtoken) {
        this.imtoken = imtoken;
    }
}
