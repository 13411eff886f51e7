/*
 * Binds the five @BindView fields of MallProductDetailActivity to views looked up by id through
 * the ButterKnife Finder. It returns an Unbinder that later clears those same fields.
 * findRequiredView fails when an id is absent, and castView fits each view to its field's type.
 */
package com.galneren.xiaoitv.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class MallProductDetailActivity$$ViewBinder<T extends MallProductDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first, so a subclass that overrides createUnbinder can supply its own
    // InnerUnbinder. The text passed with each id names the field in any error.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.relativelayout, "field 'relativelayout'");
    target.relativelayout = finder.castView(view, R.id.relativelayout, "field 'relativelayout'");
    view = finder.findRequiredView(source, R.id.product_img, "field 'product_img'");
    target.product_img = finder.castView(view, R.id.product_img, "field 'product_img'");
    view = finder.findRequiredView(source, R.id.product_name, "field 'product_name'");
    target.product_name = finder.castView(view, R.id.product_name, "field 'product_name'");
    view = finder.findRequiredView(source, R.id.product_price, "field 'product_price'");
    target.product_price = finder.castView(view, R.id.product_price, "field 'product_price'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    return unbinder;
  }

  /**
   * Hook for subclasses; the default wraps the target in a plain InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MallProductDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works once: it nulls the fields and then drops the target, so a second call throws
     * IllegalStateException and leaves the activity alone.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same five fields that bind assigned, so the activity no longer holds its views.
     */
    protected void unbind(T target) {
      target.relativelayout = null;
      target.product_img = null;
      target.product_name = null;
      target.product_price = null;
      target.recyclerView = null;
    }
  }
}
