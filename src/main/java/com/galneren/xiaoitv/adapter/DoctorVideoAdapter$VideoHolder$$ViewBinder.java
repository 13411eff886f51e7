/*
 * Fills a VideoHolder's num and item_title fields from a row view and returns an Unbinder that
 * clears them. Each id is looked up as a required view and cast to its field type. The unbinder
 * holds the holder until its one allowed unbind call.
 */
package com.galneren.xiaoitv.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

/**
 * Binds the number and title of a doctor video row (item_doctor_video).
 */
public class DoctorVideoAdapter$VideoHolder$$ViewBinder<T extends DoctorVideoAdapter.VideoHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A layout without this id makes findRequiredView throw, with "field 'num'" in the message.
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.item_title, "field 'item_title'");
    target.item_title = finder.castView(view, R.id.item_title, "field 'item_title'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DoctorVideoAdapter.VideoHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws instead of silently clearing an already cleared holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind set; keep both methods in step when adding a field.
     */
    protected void unbind(T target) {
      target.num = null;
      target.item_title = null;
    }
  }
}
