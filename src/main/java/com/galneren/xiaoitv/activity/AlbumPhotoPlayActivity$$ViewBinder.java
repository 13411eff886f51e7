/*
 * Looks up the player screen's image, both arrows, the finished marker, the time label, the
 * loading indicator and the video player in the given source, and stores them on the activity. The
 * returned unbinder nulls all seven fields and can run only once.
 */
package com.galneren.xiaoitv.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class AlbumPhotoPlayActivity$$ViewBinder<T extends AlbumPhotoPlayActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup throws when its id is missing from the layout, so a layout lacking any of
        // these views fails at bind time.
        view = finder.findRequiredView(source, R.id.mainImageView, "field 'mainImageView'");
        target.mainImageView = finder.castView(view, R.id.mainImageView, "field 'mainImageView'");
        view = finder.findRequiredView(source, R.id.left_row, "field 'left_row'");
        target.left_row = finder.castView(view, R.id.left_row, "field 'left_row'");
        view = finder.findRequiredView(source, R.id.right_row, "field 'right_row'");
        target.right_row = finder.castView(view, R.id.right_row, "field 'right_row'");
        // The quoted field name differs from the id, and it is what appears in the failure
        // message.
        view = finder.findRequiredView(source, R.id.voi_finish, "field 'mVoiFinish'");
        target.mVoiFinish = finder.castView(view, R.id.voi_finish, "field 'mVoiFinish'");
        view = finder.findRequiredView(source, R.id.time, "field 'timeTxt'");
        target.timeTxt = finder.castView(view, R.id.time, "field 'timeTxt'");
        view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
        target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
        // castView converts the found view to the field's declared type, here the video player.
        view = finder.findRequiredView(source, R.id.gsyPlayer, "field 'mPlayer'");
        target.mPlayer = finder.castView(view, R.id.gsyPlayer, "field 'mPlayer'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target until unbind so the views can be cleared exactly once.
     */
    protected static class InnerUnbinder<T extends AlbumPhotoPlayActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target null and throws instead of nulling the fields again.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Runs before target is cleared in unbind above, so the fields of the bound activity are
         * the ones reset.
         */
        protected void unbind(T target) {
            target.mainImageView = null;
            target.left_row = null;
            target.right_row = null;
            target.mVoiFinish = null;
            target.timeTxt = null;
            target.indicator = null;
            target.mPlayer = null;
        }
    }
}
