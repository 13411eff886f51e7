package com.galneren.xiaoitv.activity;

import android.support.v4.app.FragmentActivity;

/**
 * Base of every screen: a support FragmentActivity, so screens can show support DialogFragments.
 * The platform action bar shows each screen's setTitle text.
 */
public class XiaoiTVBaseActivity extends FragmentActivity {
}
