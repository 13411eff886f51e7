/*
 * Connects DoctorDetailActivity's eight view fields to the views in the layout passed as source,
 * and returns an Unbinder that later clears them. bind looks up each id with findRequiredView,
 * casts the view with castView to the field's declared type and stores it on the target. The
 * description string, such as field 'doctorImg', is what the lookup or cast reports when it fails.
 * The returned InnerUnbinder keeps the target until unbind() nulls all eight fields and drops its
 * reference, so it can be used only once.
 */
package com.galneren.xiaoitv.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class DoctorDetailActivity$$ViewBinder<T extends DoctorDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.doctor_img, "field 'doctorImg'");
    target.doctorImg = finder.castView(view, R.id.doctor_img, "field 'doctorImg'");
    view = finder.findRequiredView(source, R.id.doctor_name, "field 'doctorName'");
    target.doctorName = finder.castView(view, R.id.doctor_name, "field 'doctorName'");
    view = finder.findRequiredView(source, R.id.doctor_info, "field 'doctorInfo'");
    target.doctorInfo = finder.castView(view, R.id.doctor_info, "field 'doctorInfo'");
    view = finder.findRequiredView(source, R.id.doctor_hospital, "field 'doctorHospital'");
    target.doctorHospital = finder.castView(view, R.id.doctor_hospital, "field 'doctorHospital'");
    view = finder.findRequiredView(source, R.id.doctor_depart, "field 'doctorDepart'");
    target.doctorDepart = finder.castView(view, R.id.doctor_depart, "field 'doctorDepart'");
    view = finder.findRequiredView(source, R.id.doctor_title, "field 'doctorTitle'");
    target.doctorTitle = finder.castView(view, R.id.doctor_title, "field 'doctorTitle'");
    view = finder.findRequiredView(source, R.id.doctor_adept, "field 'doctorAdept'");
    target.doctorAdept = finder.castView(view, R.id.doctor_adept, "field 'doctorAdept'");
    view = finder.findRequiredView(source, R.id.doctor_practice, "field 'doctorPractice'");
    target.doctorPractice = finder.castView(view, R.id.doctor_practice, "field 'doctorPractice'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can return an InnerUnbinder subtype whose unbind(T) clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DoctorDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-unbound flag, so a second unbind() throws instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Called only from unbind(); it nulls each view field that bind assigned, in the same order.
     */
    protected void unbind(T target) {
      target.doctorImg = null;
      target.doctorName = null;
      target.doctorInfo = null;
      target.doctorHospital = null;
      target.doctorDepart = null;
      target.doctorTitle = null;
      target.doctorAdept = null;
      target.doctorPractice = null;
    }
  }
}
