/*
 * Binds the weather screen's recyclerView and no_weather fields without any click listeners. The
 * returned unbinder only nulls those two fields, keeps the target until its first unbind, and
 * throws if unbind is called again.
 */
package com.galneren.xiaoitv.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class OldWeatherActivity$$ViewBinder<T extends OldWeatherActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.no_weather, "field 'no_weather'");
    target.no_weather = finder.castView(view, R.id.no_weather, "field 'no_weather'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OldWeatherActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of touching a
      // released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
      target.no_weather = null;
    }
  }
}
