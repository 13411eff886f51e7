/*
 * Looks up the date text view in an album header row, stores it on the holder, and returns an
 * unbinder that clears it exactly once.
 */
package com.galneren.xiaoitv.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class AlbumAdapter$TextHolder$$ViewBinder<T extends com.galneren.xiaoitv.adapter.AlbumAdapter.TextHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names the field in the error raised when the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.galneren.xiaoitv.adapter.AlbumAdapter.TextHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The first unbind nulls target, so any later call throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable step that unbind runs before dropping its target; it releases the single date
     * reference.
     */
    protected void unbind(T target) {
      target.date = null;
    }
  }
}
