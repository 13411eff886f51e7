/*
 * Wires the seven views of a DialogPointPayment to its fields and clears them again. bind looks up
 * each view by id under source, casts it to the field's type and stores it on the target. The
 * Unbinder it returns sets every one of those fields back to null on its first call and throws on
 * any later call.
 */
package com.galneren.xiaoitv.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class DialogPointPayment$$ViewBinder<T extends DialogPointPayment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent under source, and the quoted description names
    // the field in that error. castView uses the same description if the view is not of the
    // field's type.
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
   * Subclasses can override this to return an InnerUnbinder subclass whose unbind(T) also clears
   * their own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DialogPointPayment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second unbind fails instead of
      // passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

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
