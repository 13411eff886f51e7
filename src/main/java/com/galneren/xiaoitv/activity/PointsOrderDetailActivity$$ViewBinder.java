/*
 * Looks up eleven required views in the source and assigns each to the matching field of a
 * PointsOrderDetailActivity. The lookup is done by id and the result is cast to the field's type.
 * It returns an unbinder that later sets the same eleven fields back to null. The unbinder keeps a
 * reference to the activity until its first unbind, and any later unbind call throws.
 */
package com.galneren.xiaoitv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class PointsOrderDetailActivity$$ViewBinder<T extends PointsOrderDetailActivity> implements ViewBinder<T> {
  /**
   * Fields are filled in order. Butter Knife's findRequiredView throws when an id is absent from
   * the source, so the fields listed after a missing view stay unset. The quoted field name is
   * only used as the description in that error.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.order_status, "field 'order_status'");
    target.order_status = finder.castView(view, R.id.order_status, "field 'order_status'");
    view = finder.findRequiredView(source, R.id.order_status_img, "field 'order_status_img'");
    target.order_status_img = finder.castView(view, R.id.order_status_img, "field 'order_status_img'");
    view = finder.findRequiredView(source, R.id.product_img, "field 'product_img'");
    target.product_img = finder.castView(view, R.id.product_img, "field 'product_img'");
    view = finder.findRequiredView(source, R.id.product_name, "field 'product_name'");
    target.product_name = finder.castView(view, R.id.product_name, "field 'product_name'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.service_business, "field 'service_business'");
    target.service_business = finder.castView(view, R.id.service_business, "field 'service_business'");
    view = finder.findRequiredView(source, R.id.order_num, "field 'order_num'");
    target.order_num = finder.castView(view, R.id.order_num, "field 'order_num'");
    view = finder.findRequiredView(source, R.id.office_tel, "field 'office_tel'");
    target.office_tel = finder.castView(view, R.id.office_tel, "field 'office_tel'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'user_name'");
    target.user_name = finder.castView(view, R.id.user_name, "field 'user_name'");
    view = finder.findRequiredView(source, R.id.user_tel, "field 'user_tel'");
    target.user_tel = finder.castView(view, R.id.user_tel, "field 'user_tel'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can return its own unbinder, for example one that also clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Owns the only reference to the bound activity, and that reference is dropped once unbind has
   * run.
   */
  protected static class InnerUnbinder<T extends PointsOrderDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is set to null after the first unbind, so a second call fails here instead of
      // clearing fields on a stale reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the fields that bind assigns; a field added to bind but not here would
     * keep its view after unbind.
     */
    protected void unbind(T target) {
      target.order_status = null;
      target.order_status_img = null;
      target.product_img = null;
      target.product_name = null;
      target.price = null;
      target.service_business = null;
      target.order_num = null;
      target.office_tel = null;
      target.user_name = null;
      target.user_tel = null;
      target.address = null;
    }
  }
}
