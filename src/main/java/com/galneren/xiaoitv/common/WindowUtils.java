/*
 * Manages one side-bar overlay window holding a vertical list of chat messages, attached through
 * WindowManager. All state is static and shared. init builds the view for the application context,
 * showPopupWindow adds it as a right-aligned system-alert window, and hidePopupWindow removes it,
 * with isShown tracking whether it is attached. onNewMessage feeds an incoming message into the
 * list adapter and then shows the window.
 */
package com.galneren.xiaoitv.common;

import android.content.Context;
import android.graphics.PixelFormat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.adapter.SideBarRecyclerViewAdapter;

import io.rong.imlib.model.Message;

public class WindowUtils {
    private static final String LOG_TAG = "WindowUtils";
    private static View mView = null;
    private static WindowManager mWindowManager = null;
    private static Context mContext = null;
    private static boolean isShown = false;
    private static RecyclerView mRecyclerView;
    private static SideBarRecyclerViewAdapter mSideBarRecyclerViewAdapter;

    public static boolean isInChat = false;
    public static String targetId = null;

    /**
     * The view is rebuilt only when the application context differs from the cached one. For the
     * same application, repeated calls keep the existing view and its messages. A null context
     * returns without touching any state.
     */
    private static void init(Context context) {
        if (context == null) {
            return;
        }
        if (mContext == context.getApplicationContext()) {
        } else {
            mContext = context.getApplicationContext();
            createView();
            // A freshly inflated view is not yet in any window, so isShown must be false for the
            // next show to add it.
            isShown = false;
        }
    }

    public static void showPopupWindow(Context context) {
        // Skipping when already shown keeps addView from being called twice on the same view.
        if (!isShown) {
            init(context);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            // A system-alert window draws above other apps and needs the system-alert-window
            // permission.
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            // FLAG_NOT_FOCUSABLE is not set, so the window can take key focus and remote
            // navigation can reach the list.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
            layoutParams.format = PixelFormat.TRANSLUCENT;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.RIGHT;
            layoutParams.windowAnimations = R.style.bottom_menu_animation;
            // This overrides the MATCH_PARENT width set above. The panel becomes a 237dp column,
            // converted to pixels by Utils.dip2px, at the right edge and full height.
            layoutParams.width = Utils.dip2px(context, 237.0f);
            mWindowManager.addView(mView, layoutParams);
        }
        isShown = true;
    }

    public static void hidePopupWindow() {
        // Removal needs both an attached state and an inflated view; otherwise this does nothing.
        if (isShown && null != mView) {
            mWindowManager.removeView(mView);
            isShown = false;
        }
    }
    public static void togglePopupWindow(Context context) {
        if (isShown) {
             hidePopupWindow();
        } else {
            showPopupWindow(context);
            }
        }

    private static void createView() {
        // Inflating with a null parent means the root's layout attributes are not applied; the
        // window's LayoutParams set the size instead.
        mView = LayoutInflater.from(mContext).inflate(R.layout.sidebar_info_layout, null);
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.sidebar_info_layout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mSideBarRecyclerViewAdapter = new SideBarRecyclerViewAdapter(mContext);
        mRecyclerView.setAdapter(mSideBarRecyclerViewAdapter);
        mSideBarRecyclerViewAdapter.setOnItemClickListener(new SideBarRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                Toast.makeText(mContext, "当前"+position, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void OnItemLongClick(View view, int position) {

            }
        });

        // hand focus on to the first item when the list itself gets focus
        mRecyclerView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // When the list gains focus but has no children yet, focus stays on the
                // RecyclerView itself.
                if(hasFocus ){
                    if(mRecyclerView.getChildCount()>0){
                        mRecyclerView.getChildAt(0).requestFocus();
                    }
                }
            }
        });
    }

    public static void onNewMessage(Context context,Message message){
        // init must run first so the adapter exists. The message goes into the adapter's inner
        // item adapter, and notifyDataSetChanged on the outer adapter rebinds the list before the
        // window is shown.
        init(context);
        mSideBarRecyclerViewAdapter.itemViewAdapter().addMessage(message);
        mSideBarRecyclerViewAdapter.notifyDataSetChanged();
        showPopupWindow(context);
    }
}
