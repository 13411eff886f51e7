/*
 * Callbacks for when the network link comes up or goes down.
 */
package com.galneren.xiaoitv.listener;

public interface OnNetworkChangeListener {
	void onNetWorkConnect();
	void onNetWorkDisConnect();
}
