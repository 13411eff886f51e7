/*
 * Binds DoctorListActivity's recyclerView and no_data fields to views in the source layout,
 * failing with the quoted field description if an id is absent or the view has the wrong type. The
 * returned InnerUnbinder holds the activity until its single permitted unbind() call, which nulls
 * both fields; a second call throws IllegalStateException.
 */
package com.galneren.xiaoitv.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class DoctorListActivity$$ViewBinder<T extends DoctorListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'no_data'");
    target.no_data = finder.castView(view, R.id.no_data, "field 'no_data'");
    return unbinder;
  }

  /**
   * Hook for subclasses that need an InnerUnbinder subtype which clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DoctorListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the two fields set in bind.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
      target.no_data = null;
    }
  }
}
