/*
 * A no-op ProgressAble whose callbacks all return at once, for callers that need a progress sink
 * but show nothing.
 */
package com.galneren.xiaoitv.common;

public class VoidProgress implements ProgressAble {
    @Override
    public void onStart(){

    }

    @Override
    public void onEnd(){

    }

    @Override
    public void tip(String msg){

    }

    @Override
    public void tipFail(String code, String msg){

    }

    @Override
    public void tipError(String msg, Throwable t){

    }
}
