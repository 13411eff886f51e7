/*
 * Fills a DoctorHolder's four view fields from an item view, and returns an Unbinder that later
 * clears them. bind looks up each id as a required view, casts it to the field's type and stores
 * it. The unbinder keeps the holder until unbind runs once and then drops it.
 */
package com.galneren.xiaoitv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

/**
 * Binds the avatar and the three texts of a doctor grid cell (item_doctor_list).
 */
public class DoctorListAdapter$DoctorHolder$$ViewBinder<T extends DoctorListAdapter.DoctorHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first so it holds the same target whose fields are filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not in the layout; the quoted field name goes into that
    // error message.
    view = finder.findRequiredView(source, R.id.doctor_avatar, "field 'doctor_avatar'");
    target.doctor_avatar = finder.castView(view, R.id.doctor_avatar, "field 'doctor_avatar'");
    view = finder.findRequiredView(source, R.id.doctor_nick, "field 'doctor_nick'");
    target.doctor_nick = finder.castView(view, R.id.doctor_nick, "field 'doctor_nick'");
    view = finder.findRequiredView(source, R.id.doctor_job, "field 'doctor_job'");
    target.doctor_job = finder.castView(view, R.id.doctor_job, "field 'doctor_job'");
    view = finder.findRequiredView(source, R.id.doctor_hospital, "field 'doctor_hospital'");
    target.doctor_hospital = finder.castView(view, R.id.doctor_hospital, "field 'doctor_hospital'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DoctorListAdapter.DoctorHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails loudly rather than clearing a holder twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the holder be collected even if this unbinder is kept.
      target = null;
    }

    /**
     * Sets every field filled by bind back to null; a new bound field needs a matching line here.
     */
    protected void unbind(T target) {
      target.doctor_avatar = null;
      target.doctor_nick = null;
      target.doctor_job = null;
      target.doctor_hospital = null;
    }
  }
}
