/*
 * Binds the device-management screen's recyclerView field and sends clicks on bind_equ through a
 * debounced listener to the activity's onClick. The returned unbinder holds the target until its
 * first unbind, which nulls the field and removes the listener. A second call to unbind throws.
 */
package com.galneren.xiaoitv.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class OldSettingEquManageActivity$$ViewBinder<T extends OldSettingEquManageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // bind_equ has no field in the activity. The view is kept in the unbinder only so unbind can
    // remove its listener.
    view = finder.findRequiredView(source, R.id.bind_equ, "method 'onClick'");
    unbinder.bind_equ_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OldSettingEquManageActivity> implements Unbinder {
    private T target;

    View bind_equ_view;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-unbound flag, so a repeated unbind fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
      bind_equ_view.setOnClickListener(null);
    }
  }
}
