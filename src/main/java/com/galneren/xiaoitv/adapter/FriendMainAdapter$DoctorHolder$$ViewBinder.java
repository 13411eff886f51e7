/*
 * Connects the friend_img ImageView of a FriendMainAdapter.DoctorHolder to its layout view, and
 * clears it again on unbind. bind looks up R.id.friend_img in the source with a required lookup,
 * casts it into the field and returns an InnerUnbinder that holds the target.
 */
package com.galneren.xiaoitv.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class FriendMainAdapter$DoctorHolder$$ViewBinder<T extends FriendMainAdapter.DoctorHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.friend_img, "field 'friend_img'");
    target.friend_img = finder.castView(view, R.id.friend_img, "field 'friend_img'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FriendMainAdapter.DoctorHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws instead of running
      // the clearing step again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.friend_img = null;
    }
  }
}
