/*
 * Binds the slideshow screen's banner view by id into the activity's recyclerBanner field. It
 * returns an unbinder that holds the activity; unbind nulls that field and releases the activity.
 */
package com.galneren.xiaoitv.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class OldAlbumSlideshowActivity$$ViewBinder<T extends OldAlbumSlideshowActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is protected and overridable, so a subclass binder can return an unbinder
    // that clears more fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerBanner, "field 'recyclerBanner'");
    target.recyclerBanner = finder.castView(view, R.id.recyclerBanner, "field 'recyclerBanner'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OldAlbumSlideshowActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind clears target, so a second unbind finds it null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerBanner = null;
    }
  }
}
