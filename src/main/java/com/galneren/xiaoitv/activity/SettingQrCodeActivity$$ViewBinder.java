/*
 * Binds the family QR screen's image, name text, avatar grid and debug text onto the activity's
 * fields, with no click handlers. bind returns an InnerUnbinder that sets all four fields back to
 * null on its one allowed unbind call.
 */
package com.galneren.xiaoitv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.view.NineGridImageView;

public class SettingQrCodeActivity$$ViewBinder<T extends SettingQrCodeActivity>
        implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws when its id is missing, stopping the bind at that field; the string names
    // the field in the error.
    view = finder.findRequiredView(source, R.id.qr_img, "field 'qr_img'");
    target.qr_img = finder.castView(view, R.id.qr_img, "field 'qr_img'");
    view = finder.findRequiredView(source, R.id.f_name, "field 'f_name'");
    target.f_name = finder.castView(view, R.id.f_name, "field 'f_name'");
    // The id nineGrid fills the field mNineGrid, so the message quotes the field name rather than
    // the id.
    view = finder.findRequiredView(source, R.id.nineGrid, "field 'mNineGrid'");
    target.mNineGrid = finder.castView(view, R.id.nineGrid, "field 'mNineGrid'");
    view = finder.findRequiredView(source, R.id.debug_did, "field 'debug_did'");
    target.debug_did = finder.castView(view, R.id.debug_did, "field 'debug_did'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SettingQrCodeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // unbind may run only once; after it, target is null and a further call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.qr_img = null;
      target.f_name = null;
      target.mNineGrid = null;
      target.debug_did = null;
    }
  }
}
