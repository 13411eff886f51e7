/*
 * Shows a fixed-width notice with no title bar and a close button that has focus. The notice's two
 * texts come from the subclass constructor. onCreateView builds the window each time the fragment
 * is shown, so an instance the host keeps shows the same texts again. The close button only
 * dismisses the dialog, which leaves the instance ready for the next show.
 */
package com.galneren.xiaoitv.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.common.Utils;

/**
 * A notice with a close button, for the shop's failures; the host keeps one instance and shows it
 * again on each failure.
 */
public class DialogTipMessage extends DialogFragment {

    private final String message;
    private final String hint;

    TextView tip_message;
    TextView tip_hint;
    Button tip_close;

    protected DialogTipMessage(String message, String hint) {
        this.message = message;
        this.hint = hint;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // The title feature has to be requested before the dialog's content is set, and that
        // happens after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_tip_message, (ViewGroup) window.findViewById(android.R.id.content), false);
        // Width is 640 dp converted to pixels for this screen; the height follows the layout.
        window.setLayout(Utils.dip2px(getActivity(), 640), ViewGroup.LayoutParams.WRAP_CONTENT);
        tip_message = (TextView) view.findViewById(R.id.tip_message);
        tip_hint = (TextView) view.findViewById(R.id.tip_hint);
        tip_close = (Button) view.findViewById(R.id.tip_close);

        Utils.injectTextDefalut(tip_message, message, "");
        Utils.injectTextDefalut(tip_hint, hint, "");
        tip_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
        // Focus starts on the close button, so the remote's OK key closes the notice at once.
        tip_close.requestFocus();
        return view;
    }
}
