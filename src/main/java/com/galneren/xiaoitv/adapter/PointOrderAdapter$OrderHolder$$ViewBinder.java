/*
 * Finds the six views of an order row by resource id and stores each one in the matching field of
 * a PointOrderAdapter.OrderHolder, then returns an unbinder that can later clear those same
 * fields. bind has to run before any of the holder's fields are read. findRequiredView fails when
 * the source has no view with a listed id, and castView converts each found view to the field's
 * declared type. The returned unbinder keeps the target until its single unbind call.
 */
package com.galneren.xiaoitv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class PointOrderAdapter$OrderHolder$$ViewBinder<T extends PointOrderAdapter.OrderHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, so it wraps the same target whose fields are filled
    // below. createUnbinder is the hook a subclass can override to supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.order_date, "field 'order_date'");
    target.order_date = finder.castView(view, R.id.order_date, "field 'order_date'");
    view = finder.findRequiredView(source, R.id.order_status, "field 'order_status'");
    target.order_status = finder.castView(view, R.id.order_status, "field 'order_status'");
    view = finder.findRequiredView(source, R.id.product_img, "field 'product_img'");
    target.product_img = finder.castView(view, R.id.product_img, "field 'product_img'");
    view = finder.findRequiredView(source, R.id.product_name, "field 'product_name'");
    target.product_name = finder.castView(view, R.id.product_name, "field 'product_name'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.rel, "field 'rel'");
    target.rel = finder.castView(view, R.id.rel, "field 'rel'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PointOrderAdapter.OrderHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so an unbinder clears its holder at
      // most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each field that bind assigned, which drops the holder's references to the row's views.
     */
    protected void unbind(T target) {
      target.order_date = null;
      target.order_status = null;
      target.product_img = null;
      target.product_name = null;
      target.price = null;
      target.rel = null;
    }
  }
}
