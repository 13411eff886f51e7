/*
 * Looks up a contact row's friend_img image view, stores it on the holder, and returns an unbinder
 * that nulls it exactly once.
 */
package com.galneren.xiaoitv.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class ConversationMainAdapter$DoctorHolder$$ViewBinder<T extends com.galneren.xiaoitv.adapter.ConversationMainAdapter.DoctorHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names the field in the error raised when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.friend_img, "field 'friend_img'");
    target.friend_img = finder.castView(view, R.id.friend_img, "field 'friend_img'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.galneren.xiaoitv.adapter.ConversationMainAdapter.DoctorHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The first unbind nulls target, so calling it again throws instead of silently passing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable step run by unbind; it drops the holder's only view reference.
     */
    protected void unbind(T target) {
      target.friend_img = null;
    }
  }
}
