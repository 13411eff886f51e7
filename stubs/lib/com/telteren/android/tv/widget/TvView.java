/* Stand-in for the TV platform SDK's TvView (not available here): where the real one shows the
 * live picture of the current input, this one has no video path and shows the input's name
 * (HDMI, CVBS, STORAGE...) in large text, following every input switch while attached. */
package com.telteren.android.tv.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.telteren.android.tv.TvCommonManager;
import com.telteren.android.tv.TvDevice;
import com.telteren.android.tv.TvManager;
import com.telteren.android.tvapi.common.vo.TvOsType;

public class TvView extends TextView {

    private static final String PREFIX = "E_INPUT_SOURCE_";

    private final TvDevice.InputSourceListener listener = new TvDevice.InputSourceListener() {
        @Override
        public void onInputSourceChanged(final TvOsType.EnumInputSource source) {
            post(new Runnable() {
                @Override
                public void run() {
                    show(source);
                }
            });
        }
    };

    public TvView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.BLACK);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
        show(TvCommonManager.getInstance().getCurrentInputSource());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TvManager.getInstance().getTvDevice().addInputSourceListener(listener);
        show(TvCommonManager.getInstance().getCurrentInputSource());
    }

    @Override
    protected void onDetachedFromWindow() {
        TvManager.getInstance().getTvDevice().removeInputSourceListener(listener);
        super.onDetachedFromWindow();
    }

    private void show(TvOsType.EnumInputSource source) {
        String name = source.name();
        setText(name.startsWith(PREFIX) ? name.substring(PREFIX.length()) : name);
    }
}
