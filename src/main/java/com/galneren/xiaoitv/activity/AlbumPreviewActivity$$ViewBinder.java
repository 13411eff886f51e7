/*
 * Finds the preview screen's thumbnail strip, focus area, hint text and large image in the given
 * source, and stores them on the activity. It wires the play button to the activity's onClick and
 * onFocusChange. The returned unbinder nulls the four fields and removes both listeners, and it
 * can run only once.
 */
package com.galneren.xiaoitv.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class AlbumPreviewActivity$$ViewBinder<T extends AlbumPreviewActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.rel, "field 'rel'");
        target.rel = finder.castView(view, R.id.rel, "field 'rel'");
        view = finder.findRequiredView(source, R.id.player_notice, "field 'player_notice'");
        target.player_notice = finder.castView(view, R.id.player_notice, "field 'player_notice'");
        view = finder.findRequiredView(source, R.id.imageSwitcher, "field 'imageSwitcher'");
        target.imageSwitcher = finder.castView(view, R.id.imageSwitcher, "field 'imageSwitcher'");
        // The play button is not stored on the activity; the unbinder keeps it so its listeners
        // can be removed later.
        view = finder.findRequiredView(source, R.id.play_btn, "method 'onClick' and method 'onFocusChange'");
        unbinder.playBtnView = view;

        // Butter Knife's debouncing listener drops rapid repeat clicks before calling
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Passes each focus gain or loss straight through, with no debouncing.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onFocusChange(p0, p1);
            }
        });

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AlbumPreviewActivity> implements Unbinder {
        /**
         * Set during bind; unbind reads it, so unbind assumes bind already ran.
         */
        View playBtnView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.recyclerView = null;
            target.rel = null;
            target.player_notice = null;
            target.imageSwitcher = null;

            // The listeners are removed so the button no longer calls back into the activity.
            playBtnView.setOnClickListener(null);
            playBtnView.setOnFocusChangeListener(null);
        }
    }
}
