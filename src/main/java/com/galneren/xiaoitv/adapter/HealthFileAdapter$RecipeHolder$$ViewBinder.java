/*
 * Binds the two views of a health-file row holder through ButterKnife's Finder and returns an
 * Unbinder that can clear them again. bind looks up each required view by id, casts it to the
 * field's type and stores it on the target. The InnerUnbinder keeps a reference to that same
 * target so that unbind can later set those fields back to null.
 */
package com.galneren.xiaoitv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class HealthFileAdapter$RecipeHolder$$ViewBinder<T extends HealthFileAdapter.RecipeHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, and createUnbinder is the protected hook a
    // subclass can override to supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.health_file_icon, "field 'health_file_icon'");
    target.health_file_icon = finder.castView(view, R.id.health_file_icon, "field 'health_file_icon'");
    view = finder.findRequiredView(source, R.id.health_file_name, "field 'health_file_name'");
    target.health_file_name = finder.castView(view, R.id.health_file_name, "field 'health_file_name'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HealthFileAdapter.RecipeHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first call, unbind works only once and any repeat call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.health_file_icon = null;
      target.health_file_name = null;
    }
  }
}
