/*
 * Finds the four tab RadioButtons of HealthRecentDataActivity and casts them into its fields. No
 * listeners are set here, because the activity wires focus and click itself in initTabs. The
 * InnerUnbinder only nulls those four fields and refuses a second unbind.
 */
package com.galneren.xiaoitv.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

/**
 * Binds the four chart tabs of HealthRecentDataActivity. Every id is required in
 * activity_health_recent_data.
 */
public class HealthRecentDataActivity$$ViewBinder<T extends HealthRecentDataActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id, or a view that is not a RadioButton, fails here with the field named in the
    // message, before onCreate reaches initTabs.
    view = finder.findRequiredView(source, R.id.blood_press_radio, "field 'bloodPressRadio'");
    target.bloodPressRadio = finder.castView(view, R.id.blood_press_radio, "field 'bloodPressRadio'");
    view = finder.findRequiredView(source, R.id.heart_rate_radio, "field 'heartRateRadio'");
    target.heartRateRadio = finder.castView(view, R.id.heart_rate_radio, "field 'heartRateRadio'");
    view = finder.findRequiredView(source, R.id.blood_sugar_radio, "field 'bloodSugarRadio'");
    target.bloodSugarRadio = finder.castView(view, R.id.blood_sugar_radio, "field 'bloodSugarRadio'");
    view = finder.findRequiredView(source, R.id.spo2_radio, "field 'spo2Radio'");
    target.spo2Radio = finder.castView(view, R.id.spo2_radio, "field 'spo2Radio'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * The unbinder keeps no views, because it has no listeners to remove.
   */
  protected static class InnerUnbinder<T extends HealthRecentDataActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // target is nulled after clearing, so a repeat call is caught by the check above.
      target = null;
    }

    protected void unbind(T target) {
      target.bloodPressRadio = null;
      target.heartRateRadio = null;
      target.bloodSugarRadio = null;
      target.spo2Radio = null;
    }
  }
}
