/*
 * Wires a WeatherActivity's view fields to the views in its layout and later clears them again.
 * bind looks up twelve views by resource id, casts each to its field's type and stores it on the
 * target. It then returns an unbinder holding that target, and calling unbind on it nulls the same
 * twelve fields, once only.
 */
package com.galneren.xiaoitv.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class WeatherActivity$$ViewBinder<T extends WeatherActivity> implements ViewBinder<T> {
  /**
   * Each lookup is required, and the string names the field for the error a missing view produces,
   * so a layout lacking any of these ids fails here.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder only keeps the target reference, so it can be made before any view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rel_left, "field 'rel_left'");
    target.rel_left = finder.castView(view, R.id.rel_left, "field 'rel_left'");
    view = finder.findRequiredView(source, R.id.no_weather, "field 'no_weather'");
    target.no_weather = finder.castView(view, R.id.no_weather, "field 'no_weather'");
    view = finder.findRequiredView(source, R.id.city, "field 'city'");
    target.city = finder.castView(view, R.id.city, "field 'city'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.temperature, "field 'temperature'");
    target.temperature = finder.castView(view, R.id.temperature, "field 'temperature'");
    view = finder.findRequiredView(source, R.id.weather_info, "field 'weather_info'");
    target.weather_info = finder.castView(view, R.id.weather_info, "field 'weather_info'");
    view = finder.findRequiredView(source, R.id.air_index, "field 'air_index'");
    target.air_index = finder.castView(view, R.id.air_index, "field 'air_index'");
    view = finder.findRequiredView(source, R.id.wind_txt, "field 'wind_txt'");
    target.wind_txt = finder.castView(view, R.id.wind_txt, "field 'wind_txt'");
    view = finder.findRequiredView(source, R.id.humidity_txt, "field 'humidity_txt'");
    target.humidity_txt = finder.castView(view, R.id.humidity_txt, "field 'humidity_txt'");
    // The id child_gif goes to the camel-case field childGif, and that field name is what the
    // error text shows.
    view = finder.findRequiredView(source, R.id.child_gif, "field 'childGif'");
    target.childGif = finder.castView(view, R.id.child_gif, "field 'childGif'");
    view = finder.findRequiredView(source, R.id.weather_detail, "field 'weatherDetail'");
    target.weatherDetail = finder.castView(view, R.id.weather_detail, "field 'weatherDetail'");
    return unbinder;
  }

  /**
   * A subclass can return its own InnerUnbinder subtype here to clear more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WeatherActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks an unbinder that has already been used, so a second call throws
      // instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be collected even if the unbinder is still held
      // somewhere.
      target = null;
    }

    /**
     * Nulls exactly the fields bind set, so the views are no longer reachable through the activity
     * afterwards.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
      target.rel_left = null;
      target.no_weather = null;
      target.city = null;
      target.date = null;
      target.temperature = null;
      target.weather_info = null;
      target.air_index = null;
      target.wind_txt = null;
      target.humidity_txt = null;
      target.childGif = null;
      target.weatherDetail = null;
    }
  }
}
