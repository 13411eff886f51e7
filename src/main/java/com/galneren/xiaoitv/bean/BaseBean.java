/*
 * Status part shared by all API reply beans; subclasses add the payload, and isSuccess is the
 * single check on the code.
 */
package com.galneren.xiaoitv.bean;

/**
 * Common envelope of every API reply: code "200" means success, "400" an unbound box; msg is the
 * server's text for the user.
 */
public class BaseBean {

    private String code;
    private String msg;

    public boolean isSuccess() {
        // The constant is on the left, so a reply without a code reads as failure instead of
        // throwing.
        return "200".equals(code);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
