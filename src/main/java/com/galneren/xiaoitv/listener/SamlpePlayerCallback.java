/*
 * Gives empty bodies for the prepared, auto-complete and play-error events, so a subclass inherits
 * doing nothing for any event it leaves out.
 */
package com.galneren.xiaoitv.listener;

import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

/**
 * Player callback that ignores every event. Screens subclass it and override only the events
 * they need (usually onPrepared).
 */
public class SamlpePlayerCallback implements StandardVideoAllCallBack {

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }
}
