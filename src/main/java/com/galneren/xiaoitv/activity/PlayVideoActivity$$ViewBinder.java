package com.galneren.xiaoitv.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

/**
 * Assigns each bound field by view id. A missing id or a wrong view type makes the bind fail.
 */
public class PlayVideoActivity$$ViewBinder<T extends PlayVideoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.advice_title, "field 'advice_title'");
    target.advice_title = finder.castView(view, R.id.advice_title, "field 'advice_title'");
    view = finder.findRequiredView(source, R.id.advice_writer, "field 'advice_writer'");
    target.advice_writer = finder.castView(view, R.id.advice_writer, "field 'advice_writer'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only until unbind, which clears every bound field.
   */
  protected static class InnerUnbinder<T extends PlayVideoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the target has already been dropped.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * After this runs, the views must not be used from the activity.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
      target.advice_title = null;
      target.advice_writer = null;
      target.img = null;
      target.noData = null;
    }
  }
}
