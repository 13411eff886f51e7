/*
 * Binds DialogOrderPayment's seven view fields: bind finds each required view by id in source,
 * casts it to the field's type and returns an unbinder that later clears all seven.
 */
package com.galneren.xiaoitv.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class DialogOrderPayment$$ViewBinder<T extends com.galneren.xiaoitv.view.DialogOrderPayment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, using the description string in its error, so
    // a layout missing any of these views stops binding at that field.
    view = finder.findRequiredView(source, R.id.user_name, "field 'user_name'");
    target.user_name = finder.castView(view, R.id.user_name, "field 'user_name'");
    view = finder.findRequiredView(source, R.id.user_tel, "field 'user_tel'");
    target.user_tel = finder.castView(view, R.id.user_tel, "field 'user_tel'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.overage, "field 'overage'");
    target.overage = finder.castView(view, R.id.overage, "field 'overage'");
    view = finder.findRequiredView(source, R.id.actual_pay, "field 'actual_pay'");
    target.actual_pay = finder.castView(view, R.id.actual_pay, "field 'actual_pay'");
    view = finder.findRequiredView(source, R.id.pay_now, "field 'pay_now'");
    target.pay_now = finder.castView(view, R.id.pay_now, "field 'pay_now'");
    view = finder.findRequiredView(source, R.id.pay_cancel, "field 'pay_cancel'");
    target.pay_cancel = finder.castView(view, R.id.pay_cancel, "field 'pay_cancel'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.galneren.xiaoitv.view.DialogOrderPayment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws instead of clearing
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the views so the dialog no longer holds them after unbinding.
     */
    protected void unbind(T target) {
      target.user_name = null;
      target.user_tel = null;
      target.address = null;
      target.overage = null;
      target.actual_pay = null;
      target.pay_now = null;
      target.pay_cancel = null;
    }
  }
}
