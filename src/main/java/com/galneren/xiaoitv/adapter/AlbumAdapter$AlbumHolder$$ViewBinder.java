/*
 * Fills an album grid holder's img and type_icon fields from its item view and returns an unbinder
 * that clears them again. bind looks each required view up by id, casts it to the field's type and
 * stores it on the target.
 */
package com.galneren.xiaoitv.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class AlbumAdapter$AlbumHolder$$ViewBinder<T extends com.galneren.xiaoitv.adapter.AlbumAdapter.AlbumHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when no view with this id exists
    // in the layout.
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.type_icon, "field 'type_icon'");
    target.type_icon = finder.castView(view, R.id.type_icon, "field 'type_icon'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.galneren.xiaoitv.adapter.AlbumAdapter.AlbumHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a second call throws here instead of clearing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.img = null;
      target.type_icon = null;
    }
  }
}
