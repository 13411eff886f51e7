/*
 * Binds a notice row's five views into a NoticeHolder by resource id: avatar, sender name, message
 * summary, delete button and the clickable row container. The returned Unbinder clears the same
 * five fields and may be used only once. The adapter uses the delete and rel fields to attach its
 * click listeners, so they must be bound before those listeners are set.
 */
package com.galneren.xiaoitv.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class NoticeAdapter$NoticeHolder$$ViewBinder<T extends NoticeAdapter.NoticeHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is built first around the same target whose fields the lookups below fill.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Every lookup is required, so if item_notice lacks any of these ids, binding fails at
        // that field, and the quoted text names it.
        view = finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = finder.castView(view, R.id.img, "field 'img'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.detail, "field 'detail'");
        target.detail = finder.castView(view, R.id.detail, "field 'detail'");
        view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
        target.delete = finder.castView(view, R.id.delete, "field 'delete'");
        view = finder.findRequiredView(source, R.id.rel, "field 'rel'");
        target.rel = finder.castView(view, R.id.rel, "field 'rel'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends NoticeAdapter.NoticeHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Nulling the target after the first unbind makes any repeated call throw.
            if (target == null) throw new java.lang.IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * All five fields are cleared so the holder stops referring to the row's views once
         * unbound.
         */
        protected void unbind(T target) {
            target.img = null;
            target.name = null;
            target.detail = null;
            target.delete = null;
            target.rel = null;
        }
    }
}
