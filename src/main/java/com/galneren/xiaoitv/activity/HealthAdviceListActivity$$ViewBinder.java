/*
 * Binds a HealthAdviceListActivity's recyclerView, rel and more fields and wires clicks on more to
 * the activity's onClick through a debouncing listener. The unbinder keeps the more view in
 * moreView so unbind can detach that listener even after the field is nulled. unbind runs once; a
 * second call throws.
 */
package com.galneren.xiaoitv.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class HealthAdviceListActivity$$ViewBinder<T extends HealthAdviceListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rel, "field 'rel'");
    target.rel = finder.castView(view, R.id.rel, "field 'rel'");
    // The description mentions both the field and the method because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    // Stored so unbind can reach the view after target.more is set to null.
    unbinder.moreView = view;
    // The debouncing listener ignores repeated taps that arrive before the first one has been
    // handled, so more cannot open several screens from one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HealthAdviceListActivity> implements Unbinder {
    private T target;

    View moreView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target becomes null after the first unbind, so repeating it throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
      target.rel = null;
      // The listener is removed before the fields are cleared, so no click can reach a target
      // whose views are gone.
      moreView.setOnClickListener(null);
      target.more = null;
    }
  }
}
