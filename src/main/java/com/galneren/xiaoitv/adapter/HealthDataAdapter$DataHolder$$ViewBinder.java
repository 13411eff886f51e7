/*
 * Fills a DataHolder's item, value and unit fields from a card view and returns an Unbinder that
 * clears them. Each id is fetched as a required view and cast to the field's type. The unbinder
 * keeps the holder only until unbind runs, and a second call throws.
 */
package com.galneren.xiaoitv.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

/**
 * Binds the label, value and unit of a health data card (item_health_data).
 */
public class HealthDataAdapter$DataHolder$$ViewBinder<T extends HealthDataAdapter.DataHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A layout lacking R.id.item makes findRequiredView throw, naming "field 'item'" in the error.
    view = finder.findRequiredView(source, R.id.item, "field 'item'");
    target.item = finder.castView(view, R.id.item, "field 'item'");
    view = finder.findRequiredView(source, R.id.value, "field 'value'");
    target.value = finder.castView(view, R.id.value, "field 'value'");
    view = finder.findRequiredView(source, R.id.unit, "field 'unit'");
    target.unit = finder.castView(view, R.id.unit, "field 'unit'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HealthDataAdapter.DataHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the holder reference after clearing lets the holder be collected even if this
      // unbinder lives on.
      target = null;
    }

    /**
     * Clears the same three fields bind filled; a new field needs lines in both methods.
     */
    protected void unbind(T target) {
      target.item = null;
      target.value = null;
      target.unit = null;
    }
  }
}
