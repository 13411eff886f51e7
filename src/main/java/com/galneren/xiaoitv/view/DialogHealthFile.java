/*
 * Builds a titleless dialog holding a horizontal RecyclerView of health files. Builder.create
 * inflates the layout, configures the list, optionally swaps in a caller's view, and keeps the
 * dialog; show, dismiss, isShow and loadData all act on that dialog and list, so create must run
 * first. loadData fetches records for the logged-in fid and installs a HealthFileAdapter given the
 * dialog and the listener, whose callBack takes a file name and id.
 */
package com.galneren.xiaoitv.view;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.adapter.HealthFileAdapter;
import com.galneren.xiaoitv.bean.HealthFileBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.common.LoginBiz;
import com.zhy.http.okhttp.OkHttpUtils;

public class DialogHealthFile extends Dialog {

    private Context context;

    public DialogHealthFile(Context context) {
        super(context);
        this.context = context;
    }

    public interface DialogCallBackListener {
        void callBack(String fileName, String fileId);
    }

    public static class Builder {

        private Context context;
        /**
         * Read only when loadData's response arrives, so setting it after create still reaches the
         * adapter, as long as it is set before that response.
         */
        private DialogCallBackListener mDialogCallBackListener;
        private View contentView;
        private DialogHealthFile dialog;
        HealthFileAdapter adapter;
        RecyclerView recyclerView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setCallBackListener(DialogCallBackListener mDialogCallBackListener) {
            this.mDialogCallBackListener = mDialogCallBackListener;
            return this;
        }

        public DialogHealthFile create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new DialogHealthFile(context);
            View layout = inflater.inflate(R.layout.dialog_health_file_select, null);
            recyclerView = (RecyclerView) layout.findViewById(R.id.recyclerView);
            initRecyclerView();
            // Requested before any content is added, as Android requires window features to be set
            // first.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The caller's view replaces every child of the content container and fills it.
            if (contentView != null) {
                ((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.content)).addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            dialog.setContentView(layout);
            return dialog;
        }

        private void initRecyclerView() {
            LinearLayoutManager manager = new LinearLayoutManager(context);
            // Horizontal so the files scroll side by side; the list itself takes no focus.
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(manager);
            recyclerView.setFocusable(false);
            recyclerView.setHasFixedSize(true);
        }

        public void show() {
            dialog.show();
        }

        public void dismiss() {
            dialog.dismiss();
        }

        public boolean isShow() {
            return dialog.isShowing();
        }

        public void loadData() {
            // The request is tagged with this builder, and each successful response builds a new
            // adapter that replaces any earlier one.
            OkHttpUtils.get()
                    .tag(this)
                    .url(Apis.RSSELECT)
                    .addParams("fid", LoginBiz.getFid())
                    .build()
                    .execute(new AbstractCallBack<HealthFileBean>(GetProgress.obtain(context)) {
                        @Override
                        public void success(HealthFileBean response, int id) {
                            adapter = new HealthFileAdapter(response.getRecords(), context, dialog, mDialogCallBackListener);
                            recyclerView.setAdapter(adapter);
                        }
                    });
        }
    }
}
