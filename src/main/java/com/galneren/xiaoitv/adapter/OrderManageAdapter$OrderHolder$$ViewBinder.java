/*
 * Connects the six views of an order row holder to their layout ids and returns an unbinder that
 * later clears them. bind looks up each view in the source and casts it into the matching holder
 * field. The unbinder nulls those same six fields so the holder stops referencing its views.
 * Calling unbind twice throws.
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

public class OrderManageAdapter$OrderHolder$$ViewBinder<T extends OrderManageAdapter.OrderHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder keeps the same target, so a later unbind clears exactly the fields assigned
    // below.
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
    // rel is the layout whose background the adapter swaps when the row gains or loses focus.
    view = finder.findRequiredView(source, R.id.rel, "field 'rel'");
    target.rel = finder.castView(view, R.id.rel, "field 'rel'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderManageAdapter.OrderHolder> implements Unbinder {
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
     * Clears the same six fields that bind assigns, so the two lists must stay in step.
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
