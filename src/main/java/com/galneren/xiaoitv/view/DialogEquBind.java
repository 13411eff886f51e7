/*
 * Dialog that sends the user to health-device selection or simply closes. Its buttons come from
 * dialog_equ_bind.
 */
package com.galneren.xiaoitv.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.activity.SettingEquBindSelectActivity;

/**
 * 尚未绑定健康设备时的提示：确定进入设备选择，取消关闭
 */
public class DialogEquBind extends DialogFragment {

    Button okBtn;
    Button cancelBtn;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the dialog's title bar so only the layout shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_equ_bind, container);
        okBtn = (Button) view.findViewById(R.id.ok_btn);
        cancelBtn = (Button) view.findViewById(R.id.cancel_btn);

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection screen is opened from the hosting activity, and the dialog is then
                // dismissed so it is not waiting behind that screen on return.
                Intent intent = new Intent(getActivity(), SettingEquBindSelectActivity.class);
                startActivity(intent);
                dismiss();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Focus starts on OK, so the first confirm press from a keypad or remote goes to the
        // selection screen rather than to a view the layout would focus first.
        okBtn.requestFocus();
        return view;
    }
}
