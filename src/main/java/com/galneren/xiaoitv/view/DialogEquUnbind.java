/*
 * Shows a confirm-unbind dialog that back press and outside touch cannot cancel. OK swaps the
 * prompt and buttons for the progress section and asks the host activity, which must be a
 * SettingEquIntroductActivity, to load data; the host then calls unbindSuccess, which shows the
 * success text and face and, 2000 ms later, dismisses the dialog and finishes the activity.
 */
package com.galneren.xiaoitv.view;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.activity.SettingEquIntroductActivity;
import com.galneren.xiaoitv.common.Utils;
import com.wang.avi.AVLoadingIndicatorView;

public class DialogEquUnbind extends DialogFragment {

    TextView info;
    TextView txt;
    ImageView img;
    Button okBtn;
    Button cancelBtn;
    LinearLayout setting_unbind;
    AVLoadingIndicatorView indicator;

    /**
     * Bound to the looper of the thread that constructs the fragment; finishTask runs there.
     */
    Handler handler = new Handler();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        View view = inflater.inflate(R.layout.dialog_equ_unbind, container);
        info = (TextView) view.findViewById(R.id.info);
        txt = (TextView) view.findViewById(R.id.txt);
        img = (ImageView) view.findViewById(R.id.img);
        okBtn = (Button) view.findViewById(R.id.ok_btn);
        cancelBtn = (Button) view.findViewById(R.id.cancel_btn);
        setting_unbind = (LinearLayout) view.findViewById(R.id.setting_unbind);
        indicator = (AVLoadingIndicatorView) view.findViewById(R.id.indicator);

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // INVISIBLE keeps the prompt's space so the layout does not shift, while the
                // buttons are removed with GONE.
                info.setVisibility(View.INVISIBLE);
                okBtn.setVisibility(View.GONE);
                cancelBtn.setVisibility(View.GONE);
                setting_unbind.setVisibility(View.VISIBLE);
                ((SettingEquIntroductActivity) getActivity()).loadDatas();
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

    /**
     * Dismisses before finishing the activity; both calls need the fragment still attached, since
     * getDialog and getActivity are read only when the delay ends.
     */
    private Runnable finishTask = new Runnable() {
        @Override
        public void run() {
            getDialog().dismiss();
            getActivity().finish();
        }
    };

    /**
     * Must run after onCreateView, since indicator, txt and img are assigned only there.
     */
    public void unbindSuccess() {
        indicator.setVisibility(View.GONE);
        Utils.injectTextDefalut(txt, "设备解绑成功", "设备解绑成功");
        img.setImageResource(R.drawable.smile_face);
        handler.postDelayed(finishTask, 2000);
    }
}
