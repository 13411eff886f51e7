/*
 * Confirmation dialog for removing one friend. The uid travels both in a field and in the
 * arguments Bundle, so a dialog re-created by the framework through the empty constructor still
 * knows which friend. OK hands uid to the host activity's loadDeleteDatas and closes; Cancel only
 * closes.
 */
package com.galneren.xiaoitv.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.activity.FriendManageActivity;

/**
 * Asks before a friend is removed. Its host must be FriendManageActivity, because OK casts the
 * context to it and lets it send the remove request for uid.
 */
public class DialogDeleteConfig extends DialogFragment {

    Button okBtn;
    Button cancelBtn;

    private Context context;
    private String uid;

    /**
     * Used by the framework when it re-creates the dialog; uid then comes back from the arguments.
     */
    public DialogDeleteConfig() {
    }

    /**
     * Writing uid into the arguments is what lets it survive re-creation. The context field itself
     * does not survive and is restored in onCreateView.
     */
    public DialogDeleteConfig(Context context, String uid) {
        this.context = context;
        this.uid = uid;
        Bundle args = new Bundle();
        args.putString("uid", uid);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title bar is removed before the view is inflated, so only the layout's own content
        // shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // After re-creation both fields are empty: context falls back to the hosting activity and
        // uid to the saved argument.
        if (context == null) {
            context = getActivity();
        }
        if (uid == null && getArguments() != null) {
            uid = getArguments().getString("uid");
        }
        View view = inflater.inflate(R.layout.dialog_delete_config, container);
        okBtn = (Button) view.findViewById(R.id.ok_btn);
        cancelBtn = (Button) view.findViewById(R.id.cancel_btn);

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FriendManageActivity) context).loadDeleteDatas(uid);
                // The request is started before the dialog closes, so the activity receives it
                // even if the user leaves at once.
                getDialog().dismiss();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
        return view;
    }
}
