/*
 * Stand-in for the TV focus-border widget of org.evilbinary.tv (not available here). Attached to
 * a container, it follows the focus inside it: the focused child is drawn with the border
 * drawable over it and scaled by the effect's scales; the child losing focus is restored.
 */
package org.evilbinary.tv.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

public class BorderView<T> extends View implements ViewTreeObserver.OnGlobalFocusChangeListener {

    /** How the focused child is shown. */
    public static class Effect {
        private float widthScale = 1.0f;
        private float heightScale = 1.0f;
        private boolean firstFocus = true;

        public void setWidthScale(float scale) {
            widthScale = scale;
        }

        public void setHeightScale(float scale) {
            heightScale = scale;
        }

        /** Whether the container's first child takes the focus when attached. */
        public void setFirstFocus(boolean firstFocus) {
            this.firstFocus = firstFocus;
        }
    }

    private final Effect effect = new Effect();
    private int borderRes;
    private ViewGroup group;
    private View focused;
    private Drawable focusedForeground;

    public BorderView(Context context) {
        super(context);
    }

    public Effect getEffect() {
        return effect;
    }

    @Override
    public void setBackgroundResource(int resid) {
        borderRes = resid;
    }

    public void attachTo(ViewGroup group) {
        this.group = group;
        group.getViewTreeObserver().addOnGlobalFocusChangeListener(this);
        if (effect.firstFocus && group.getChildCount() > 0 && group.findFocus() == null) {
            group.getChildAt(0).requestFocus();
        }
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        if (focused != null) {
            focused.setForeground(focusedForeground);
            focused.setScaleX(1.0f);
            focused.setScaleY(1.0f);
            focused = null;
        }
        if (newFocus != null && newFocus != group && isInside(newFocus)) {
            focused = newFocus;
            focusedForeground = newFocus.getForeground();
            if (borderRes != 0) {
                newFocus.setForeground(getContext().getDrawable(borderRes));
            }
            newFocus.setScaleX(effect.widthScale);
            newFocus.setScaleY(effect.heightScale);
        }
    }

    private boolean isInside(View v) {
        for (ViewParent p = v.getParent(); p != null; p = p.getParent()) {
            if (p == group) {
                return true;
            }
        }
        return false;
    }
}
