package com.galneren.xiaoitv.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

/**
 * Finds four required views and casts each one into its field: mainImageView, voi_finish into
 * mVoiFinish, time into timeTxt, and indicator. A missing id fails the bind. The returned unbinder
 * nulls all four fields on its first unbind. Because it then drops the activity reference, a
 * second unbind throws IllegalStateException instead of running again.
 */
public class VideoVoicePlayerActivity$$ViewBinder<T extends VideoVoicePlayerActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mainImageView, "field 'mainImageView'");
    target.mainImageView = finder.castView(view, R.id.mainImageView, "field 'mainImageView'");
    view = finder.findRequiredView(source, R.id.voi_finish, "field 'mVoiFinish'");
    target.mVoiFinish = finder.castView(view, R.id.voi_finish, "field 'mVoiFinish'");
    view = finder.findRequiredView(source, R.id.time, "field 'timeTxt'");
    target.timeTxt = finder.castView(view, R.id.time, "field 'timeTxt'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends VideoVoicePlayerActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mainImageView = null;
      target.mVoiFinish = null;
      target.timeTxt = null;
      target.indicator = null;
    }
  }
}
