/*
 * Binds the QR-code screen's two image views and its re-login button to a QrcodeBindActivity, and
 * returns an unbinder that undoes this. bind looks up each view by id through the Finder, casts it
 * into the target's field, and routes clicks on c_login to the target's onClick through a
 * debouncing listener. The unbinder keeps that button view so unbind can detach the listener
 * later. Unbinding works once; a second call throws.
 */
package com.galneren.xiaoitv.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class QrcodeBindActivity$$ViewBinder<T extends QrcodeBindActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    QrcodeBindActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_two_code, "field 'ivTwoCode'");
    target.ivTwoCode = finder.castView(view, R.id.iv_two_code, "field 'ivTwoCode'");
    view = finder.findRequiredView(source, R.id.app_two_code, "field 'appTwoCode'");
    target.appTwoCode = finder.castView(view, R.id.app_two_code, "field 'appTwoCode'");
    view = finder.findRequiredView(source, R.id.c_login, "method 'onClick'");
    // The target has no field for this button, so the unbinder keeps it; without it unbind could
    // not clear the click listener.
    unbinder.cLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected QrcodeBindActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new QrcodeBindActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends QrcodeBindActivity> implements Unbinder {
    private T target;

    View cLoginView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call fails with
      // IllegalStateException instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivTwoCode = null;
      target.appTwoCode = null;

      cLoginView.setOnClickListener(null);
    }
  }
}
