/*
 * Fills the five view fields of a SettingEquBindActivity, namely the device image, the loading
 * indicator and three text views, from the source by id. It hands back an unbinder that nulls
 * those fields again. Each field goes through findRequiredView and then castView, and the
 * description string names the field in any error. No click listeners are wired here, so the
 * unbinder holds only the target.
 */
package com.galneren.xiaoitv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;
import com.wang.avi.AVLoadingIndicatorView;

public class SettingEquBindActivity$$ViewBinder<T extends SettingEquBindActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass binder can override it to supply its own
    // InnerUnbinder subtype.
    SettingEquBindActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.equ_bind_img, "field 'equ_bind_img'");
    target.equ_bind_img = finder.castView(view, R.id.equ_bind_img, "field 'equ_bind_img'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.txt_info, "field 'txt_info'");
    target.txt_info = finder.castView(view, R.id.txt_info, "field 'txt_info'");
    view = finder.findRequiredView(source, R.id.txt_info_2, "field 'txt_info_2'");
    target.txt_info_2 = finder.castView(view, R.id.txt_info_2, "field 'txt_info_2'");
    view = finder.findRequiredView(source, R.id.txt_info_3, "field 'txt_info_3'");
    target.txt_info_3 = finder.castView(view, R.id.txt_info_3, "field 'txt_info_3'");
    return unbinder;
  }

  protected SettingEquBindActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new SettingEquBindActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SettingEquBindActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already cleared; calling unbind twice throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The reference is dropped only after the fields are cleared, and from then on it serves as
      // the already-unbound flag.
      target = null;
    }

    /**
     * After this the activity's view fields are null; code that still runs later, such as the null
     * check on txt_info_3 in the Bluetooth receiver, must allow for that.
     */
    protected void unbind(T target) {
      target.equ_bind_img = null;
      target.indicator = null;
      target.txt_info = null;
      target.txt_info_2 = null;
      target.txt_info_3 = null;
    }
  }
}
