/*
 * Finds the product image and product name views of a row by id and stores them in the holder's
 * product_img and product_name fields. bind returns an unbinder that clears both fields.
 * findRequiredView fails if either id is missing from the source view. A second unbind call throws
 * IllegalStateException because the target has already been cleared.
 */
package com.galneren.xiaoitv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class PointsProductAdapter$OrderHolder$$ViewBinder<T extends PointsProductAdapter.OrderHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder wraps the same target whose fields are assigned below; createUnbinder can be
    // overridden to supply another unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.product_img, "field 'product_img'");
    target.product_img = finder.castView(view, R.id.product_img, "field 'product_img'");
    view = finder.findRequiredView(source, R.id.product_name, "field 'product_name'");
    target.product_name = finder.castView(view, R.id.product_name, "field 'product_name'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PointsProductAdapter.OrderHolder> implements Unbinder {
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
     * Nulls both fields set in bind, so the holder no longer references the row's views.
     */
    protected void unbind(T target) {
      target.product_img = null;
      target.product_name = null;
    }
  }
}
