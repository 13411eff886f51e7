/*
 * Wires MallMainActivity's view fields and its click handler through ButterKnife's Finder. bind
 * looks up the recycler view, the linear layout and the order-manage button in the given source
 * and stores each one on the target. It also hooks a debounced click on the button to
 * onViewClicked. The returned InnerUnbinder keeps the target and the button, so a single later
 * unbind can remove the listener and null the fields.
 */
package com.galneren.xiaoitv.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class MallMainActivity$$ViewBinder<T extends MallMainActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
    // The description names both the field and the click method, so a missing button is reported
    // against both uses.
    view = finder.findRequiredView(source, R.id.order_manage_btn, "field 'orderManageBtn' and method 'onViewClicked'");
    target.orderManageBtn = finder.castView(view, R.id.order_manage_btn, "field 'orderManageBtn'");
    // Kept on the unbinder so unbind can reach the button to remove its listener without going
    // through the target's field.
    unbinder.view2131558724 = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops rapid repeats, and then
    // hand the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MallMainActivity> implements Unbinder {
    private T target;

    View view2131558724;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so any second call fails here instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
      target.linearLayout = null;
      view2131558724.setOnClickListener(null);
      target.orderManageBtn = null;
    }
  }
}
