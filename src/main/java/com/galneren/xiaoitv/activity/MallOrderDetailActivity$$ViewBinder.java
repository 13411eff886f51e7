/*
 * Binds the eleven view fields of MallOrderDetailActivity through ButterKnife's Finder. bind looks
 * up each required id in the source, casts the view to the field's type and stores it on the
 * target, in the order the fields are declared. No click handlers are attached, so the returned
 * InnerUnbinder needs only the target reference. A first unbind nulls every field; a second call
 * throws.
 */
package com.galneren.xiaoitv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class MallOrderDetailActivity$$ViewBinder<T extends MallOrderDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails on a missing id and reports the description string naming the field,
    // so every id here must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.order_status, "field 'order_status'");
    // castView checks the view against the field's declared type and reports a mismatch with the
    // same description; for example, order_status must be a TextView.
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

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MallOrderDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the already-cleared check and the nulling of target always run; a subclass can
     * change only the per-field step below.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls all eleven bound fields so the activity stops referencing its views; there are no
     * listeners to remove because bind installed none.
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
