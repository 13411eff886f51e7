/*
 * Binds a weather row's five views by id into WeatherAdapter.ViewHolder fields, and returns an
 * unbinder that nulls them again. The Unbinder's unbind may run only once; a second call throws.
 */
package com.galneren.xiaoitv.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class WeatherAdapter$ViewHolder$$ViewBinder<T extends com.galneren.xiaoitv.adapter.WeatherAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so it holds the same target whose fields are assigned
    // below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView fails when the id is absent, so weather_recycleview_item must contain
    // all five ids.
    view = finder.findRequiredView(source, R.id.date_textview, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, R.id.date_textview, "field 'dateTextView'");
    view = finder.findRequiredView(source, R.id.info, "field 'info'");
    target.info = finder.castView(view, R.id.info, "field 'info'");
    view = finder.findRequiredView(source, R.id.lowest_temperature, "field 'lowest_temperature'");
    target.lowest_temperature = finder.castView(view, R.id.lowest_temperature, "field 'lowest_temperature'");
    view = finder.findRequiredView(source, R.id.maximum_temperature, "field 'maximum_temperature'");
    target.maximum_temperature = finder.castView(view, R.id.maximum_temperature, "field 'maximum_temperature'");
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.galneren.xiaoitv.adapter.WeatherAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null target marks bindings already cleared, so calling unbind twice raises
      // IllegalStateException instead of silently passing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the five fields that bind assigned, so the holder keeps no view references
     * after unbinding.
     */
    protected void unbind(T target) {
      target.dateTextView = null;
      target.info = null;
      target.lowest_temperature = null;
      target.maximum_temperature = null;
      target.icon = null;
    }
  }
}
