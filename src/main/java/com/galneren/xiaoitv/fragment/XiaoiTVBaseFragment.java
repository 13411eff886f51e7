/*
 * Ties EventBus registration to the view lifecycle for subclasses that opt in through eventAble.
 * Registration happens before the subclass builds its view in onCreateViewEx, and unregistration
 * happens in onDestroyView. eventAble must return the same value at both points, or the register
 * and unregister calls will not pair up.
 */
package com.galneren.xiaoitv.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;

public abstract class XiaoiTVBaseFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (eventAble()) {
            EventBus.getDefault().register(this);
        }
        return onCreateViewEx(inflater, container, savedInstanceState);
    }

    public abstract View onCreateViewEx(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Off by default, so subclasses that don't override it are never registered.
     */
    protected boolean eventAble(){
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (eventAble()) {
            EventBus.getDefault().unregister(this);
        }
    }
}
