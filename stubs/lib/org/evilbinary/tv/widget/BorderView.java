/*
 * Stand-in for the TV focus-border widget of org.evilbinary.tv (not available here). Attached to
 * one or more containers, it follows the focus inside each of them: the focused child is drawn
 * with the border drawable over it, scaled by the effect's scales and raised above its
 * neighbours; the child losing focus is restored.
 */
package org.evilbinary.tv.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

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
    private final List<ViewGroup> groups = new ArrayList<>();
    private View focused;
    private Drawable focusedForeground;
    private float focusedZ;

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
        groups.add(group);
        group.getViewTreeObserver().addOnGlobalFocusChangeListener(this);
        if (effect.firstFocus && group.getChildCount() > 0 && group.findFocus() == null) {
            group.getChildAt(0).requestFocus();
        }
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // Each container's tree observer may hand the same change on once more.
        if (newFocus == focused) {
            return;
        }
        if (focused != null) {
            focused.setForeground(focusedForeground);
            focused.setScaleX(1.0f);
            focused.setScaleY(1.0f);
            focused.setTranslationZ(focusedZ);
            focused = null;
        }
        if (newFocus != null && !groups.contains(newFocus) && isInside(newFocus)) {
            focused = newFocus;
            focusedForeground = newFocus.getForeground();
            focusedZ = newFocus.getTranslationZ();
            if (borderRes != 0) {
                newFocus.setForeground(getContext().getDrawable(borderRes));
            }
            newFocus.setScaleX(effect.widthScale);
            newFocus.setScaleY(effect.heightScale);
            newFocus.setTranslationZ(focusedZ + 1);
        }
    }

    private boolean isInside(View v) {
        for (ViewParent p = v.getParent(); p != null; p = p.getParent()) {
            if (groups.contains(p)) {
                return true;
            }
        }
        return false;
    }
}
