/*
 * Callback contract for reporting a task's start, end, messages, failures and errors.
 */
package com.galneren.xiaoitv.common;

public interface ProgressAble {
    void tip(String msg);

    void tipFail(String failTask, String error);

    void tipError(String error, Throwable e);

    void onStart();

    void onEnd();
}
