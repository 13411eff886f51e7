/*
 * Binds four view fields of PointsMainActivity and wires the order-management button's clicks to
 * onViewClicked. The button's view is kept in the unbinder so its listener can be removed later.
 * The returned InnerUnbinder works once and clears both the fields and that listener.
 */
package com.galneren.xiaoitv.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class PointsMainActivity$$ViewBinder<T extends PointsMainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rel, "field 'rel'");
    target.rel = finder.castView(view, R.id.rel, "field 'rel'");
    // This view serves both a field and a click method, so the error description names both.
    view = finder.findRequiredView(source, R.id.order_manage_btn, "field 'orderManageBtn' and method 'onViewClicked'");
    target.orderManageBtn = finder.castView(view, R.id.order_manage_btn, "field 'orderManageBtn'");
    unbinder.orderManageBtnView = view;
    // ButterKnife's debouncing listener drops repeat clicks that land before it re-enables, then
    // forwards the click to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PointsMainActivity> implements Unbinder {
    private T target;

    /**
     * Held only so that unbind can detach the click listener. The target's own field is nulled
     * separately.
     */
    View orderManageBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
      target.rel = null;
      // Removing the listener drops the anonymous listener's reference to the target, which would
      // otherwise outlive unbinding.
      orderManageBtnView.setOnClickListener(null);
      target.orderManageBtn = null;
      target.noData = null;
    }
  }
}
