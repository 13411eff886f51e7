/*
 * Binds an album grid cell's image, title and date views into an AlbumHolder by resource id, and
 * returns an Unbinder that clears them. The title and date fields are used by the adapter's focus
 * listener, so they must be bound before it runs.
 */
package com.galneren.xiaoitv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class OldAlbumAdapter$AlbumHolder$$ViewBinder<T extends OldAlbumAdapter.AlbumHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first around the same target the lookups fill.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Required lookups make binding fail at the first id missing from item_album_grid, and the
        // quoted text names the field.
        view = finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = finder.castView(view, R.id.img, "field 'img'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.date, "field 'date'");
        target.date = finder.castView(view, R.id.date, "field 'date'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends OldAlbumAdapter.AlbumHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is set to null after clearing, which makes a second unbind throw.
            if (target == null) throw new java.lang.IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * The three fields are set back to null so the holder no longer refers to the cell's
         * views.
         */
        protected void unbind(T target) {
            target.img = null;
            target.title = null;
            target.date = null;
        }
    }
}
