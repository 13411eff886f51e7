/*
 * Binds a mall category row's icon image and caption text into a TypeHolder's fields by resource
 * id, and returns an Unbinder that clears them again. The binding fills the fields before the
 * holder reads them, and the returned unbinder may be used only once.
 */
package com.galneren.xiaoitv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class MallMainAdapter$TypeHolder$$ViewBinder<T extends MallMainAdapter.TypeHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup and holds the same target whose fields are
        // filled below.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each view is fetched as required, so a layout without this id fails here instead of
        // leaving the field null; the quoted text names the field in that failure.
        view = finder.findRequiredView(source, R.id.type_icon, "field 'type_icon'");
        target.type_icon = finder.castView(view, R.id.type_icon, "field 'type_icon'");
        view = finder.findRequiredView(source, R.id.type_txt, "field 'type_txt'");
        target.type_txt = finder.castView(view, R.id.type_txt, "field 'type_txt'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends MallMainAdapter.TypeHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after clearing, so a second unbind finds null and throws
            // instead of doing nothing.
            if (target == null) throw new java.lang.IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.type_icon = null;
            target.type_txt = null;
        }
    }
}
