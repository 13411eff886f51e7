/*
 * Binds a HealthAdviceActivity's mPlayer field to the view with id gsyPlayer and returns an
 * unbinder. Calling unbind once clears the field, and calling it again throws.
 */
package com.galneren.xiaoitv.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class HealthAdviceActivity$$ViewBinder<T extends HealthAdviceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The field is named mPlayer while the id is gsyPlayer; the description string uses the field
    // name for error messages.
    view = finder.findRequiredView(source, R.id.gsyPlayer, "field 'mPlayer'");
    target.mPlayer = finder.castView(view, R.id.gsyPlayer, "field 'mPlayer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HealthAdviceActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so this guard makes the unbinder single-use.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mPlayer = null;
    }
  }
}
