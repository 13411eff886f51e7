/*
 * Connects the five views of a weather row holder to their layout ids and returns an unbinder that
 * later clears them. bind looks up each view in the source and casts it into the matching holder
 * field. The unbinder nulls those same fields so the holder stops referencing its views, and a
 * second unbind call throws.
 */
package com.galneren.xiaoitv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class OldWeatherAdapter$ViewHolder$$ViewBinder<T extends OldWeatherAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder keeps the same target, so a later unbind clears exactly the fields assigned
    // below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the holder field, so an error from the lookup or cast points at the
    // field that failed.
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
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OldWeatherAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails with this exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target after the fields are cleared is what makes any later unbind call
      // throw.
      target = null;
    }

    /**
     * Nulls the same five fields that bind assigns, so a field added to bind must also be cleared
     * here.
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
