/*
 * Deprecated side-panel dialog, anchored top-right, that lists IM messages, tips, videos and call
 * state in a RecyclerView. One dialog is cached in static fields together with the Context it was
 * built for. get returns that dialog while the same Context is passed and builds a new one
 * otherwise. The static newMessage, newTips, newVideo and voipMessage methods send events to the
 * dialog for cContext. Each event changes or redraws the adapter, then shows or closes the dialog;
 * F1 also closes it.
 */
package com.galneren.xiaoitv.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.adapter.SideBarRecyclerViewAdapter;

import io.rong.imlib.model.Message;

@Deprecated
public class MessageBoxDlg extends Dialog {

    /**
     * Context the cached messageBoxDlg was built for; get compares it by identity, not equals.
     */
    private static Context mContext = null;
    /**
     * Context used by the static event methods. While it is null, those methods drop every event.
     */
    public static Context cContext = null;
    public static boolean isInChat = false;
    public static String targetId = null;
    public static MessageBoxDlg messageBoxDlg = null;

    private RecyclerView mRecyclerView;
    /**
     * Field initializers run inside the constructor, and get sets mContext before calling it, so
     * the adapter receives the new dialog's Context.
     */
    private SideBarRecyclerViewAdapter mSideBarRecyclerViewAdapter = new SideBarRecyclerViewAdapter(mContext);

    private MessageBoxDlg(Context context) {
        super(context, R.style.LoadingDialog);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sidebar_info_layout);
        // Touching outside the panel does not close it.
        setCanceledOnTouchOutside(false);

        // Must follow setContentView, because createView looks up the RecyclerView in that layout.
        createView();
        Window dialogWindow = this.getWindow();
        // Window gravity and animation are set in onCreate, which runs on the first show, not at
        // construction.
        dialogWindow.setGravity(Gravity.RIGHT | Gravity.TOP);
        dialogWindow.setWindowAnimations(R.style.bottom_menu_animation);

    }

    /**
     * A null Context gives null; the same Context returns the cached dialog. Any other Context
     * replaces the cached dialog with a new one, and this method leaves the earlier dialog as it
     * is.
     */
    public static MessageBoxDlg get(Context context) {
        if (context == null) {
            return null;
        }
        if (mContext == context) {
            return messageBoxDlg;
        }

        mContext = context;
        messageBoxDlg = new MessageBoxDlg(context);
        return messageBoxDlg;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Handled on key release and consumed, so F1 does not also reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_F1) {
            dismiss();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Flips visibility of the dialog for the given Context; this may first replace the cached
     * dialog through get.
     */
    public static void toggle(Context context) {
        MessageBoxDlg dlg = MessageBoxDlg.get(context);
        if (dlg == null) return;
        if (dlg.isShowing()) {
            dlg.dismiss();
        } else {
            dlg.show();
        }
    }

    private void createView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.sidebar_info_layout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mSideBarRecyclerViewAdapter);

        // A click shows a toast with the row position; a long click does nothing.
        mSideBarRecyclerViewAdapter.setOnItemClickListener(new SideBarRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View v, int position) {
                Toast.makeText(mContext, "当前" + position, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void OnItemLongClick(View v, int position) {

            }
        });
    }

    /**
     * cContext is non-null here, so get never returns null; if the cached dialog belongs to
     * another Context, a new dialog is built for cContext.
     */
    public static void newMessage(Message message) {
        if (MessageBoxDlg.cContext != null) {
            MessageBoxDlg messageBoxDlg = MessageBoxDlg.get(MessageBoxDlg.cContext);
            messageBoxDlg.onNewMessage(message);
        }

    }

    public static void newTips(Message message) {
        if (MessageBoxDlg.cContext != null) {
            MessageBoxDlg messageBoxDlg = MessageBoxDlg.get(MessageBoxDlg.cContext);
            messageBoxDlg.onNewTips(message);
        }

    }

    public static void newVideo(Message message) {
        if (MessageBoxDlg.cContext != null) {
            MessageBoxDlg messageBoxDlg = MessageBoxDlg.get(MessageBoxDlg.cContext);
            messageBoxDlg.onNewVideo(message);
        }

    }

    public static void voipMessage() {
        if (MessageBoxDlg.cContext != null) {
            MessageBoxDlg messageBoxDlg = MessageBoxDlg.get(MessageBoxDlg.cContext);
            messageBoxDlg.onVoipMessage();
        }
    }

    /**
     * Each on* method refreshes the whole list and shows the dialog (onVoipMessage only while it
     * has rows), even if it is already showing.
     */
    public void onNewMessage(Message message) {
        // Messages are added through the nested item adapter, while tips and videos go to the
        // outer adapter directly; the outer adapter is notified in every case.
        mSideBarRecyclerViewAdapter.itemViewAdapter().addMessage(message);
        mSideBarRecyclerViewAdapter.notifyDataSetChanged();
        show();
    }

    public void onNewTips(Message message) {
        mSideBarRecyclerViewAdapter.addTips(message);
        mSideBarRecyclerViewAdapter.notifyDataSetChanged();
        show();
    }

    public void onNewVideo(Message message) {

        mSideBarRecyclerViewAdapter.addVideo(message);
        mSideBarRecyclerViewAdapter.notifyDataSetChanged();
        show();
    }

    /**
     * The adapter is not changed here; the list is only redrawn. A bar that opens starts on its
     * first row, as it did the first time; a bar left with no rows (the call ended) closes.
     */
    public void onVoipMessage() {
        mSideBarRecyclerViewAdapter.notifyDataSetChanged();
        if (mSideBarRecyclerViewAdapter.getItemCount() > 0) {
            if (!isShowing() && getCurrentFocus() != null) {
                getCurrentFocus().clearFocus();
            }
            show();
        } else {
            dismiss();
        }
    }


}
