/*
 * Binds a photo cell's single image view into an ImageHolder by resource id, and returns an
 * Unbinder that clears it.
 */
package com.galneren.xiaoitv.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class OldImageAdapter$ImageHolder$$ViewBinder<T extends OldImageAdapter.ImageHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first around the same target the lookup fills.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The lookup is required, so if item_picture lacks this id, binding fails here, and the
        // quoted text names the field.
        view = finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = finder.castView(view, R.id.img, "field 'img'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends OldImageAdapter.ImageHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so any later call throws.
            if (target == null) throw new java.lang.IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clearing the field drops the holder's reference to the cell's view.
         */
        protected void unbind(T target) {
            target.img = null;
        }
    }
}
