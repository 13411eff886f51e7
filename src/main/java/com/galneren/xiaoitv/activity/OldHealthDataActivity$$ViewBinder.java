/*
 * Looks up each required TextView of an OldHealthDataActivity by resource id through the given
 * Finder, casts it to the field's type and stores it in the field of the same name. It then
 * returns an unbinder that nulls those same fields. bind needs the views to already be findable
 * from source, and each returned unbinder can be unbound once only.
 */
package com.galneren.xiaoitv.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class OldHealthDataActivity$$ViewBinder<T extends OldHealthDataActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built before any lookup, and subclasses can supply their own through
    // createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted field
    // name goes into that error; castView then converts to the declared field type.
    view = finder.findRequiredView(source, R.id.hp, "field 'hp'");
    target.hp = finder.castView(view, R.id.hp, "field 'hp'");
    view = finder.findRequiredView(source, R.id.lp, "field 'lp'");
    target.lp = finder.castView(view, R.id.lp, "field 'lp'");
    view = finder.findRequiredView(source, R.id.heart_rate_value, "field 'heart_rate_value'");
    target.heart_rate_value = finder.castView(view, R.id.heart_rate_value, "field 'heart_rate_value'");
    view = finder.findRequiredView(source, R.id.bg_1, "field 'bg_1'");
    target.bg_1 = finder.castView(view, R.id.bg_1, "field 'bg_1'");
    view = finder.findRequiredView(source, R.id.bg_2, "field 'bg_2'");
    target.bg_2 = finder.castView(view, R.id.bg_2, "field 'bg_2'");
    view = finder.findRequiredView(source, R.id.bg_3, "field 'bg_3'");
    target.bg_3 = finder.castView(view, R.id.bg_3, "field 'bg_3'");
    view = finder.findRequiredView(source, R.id.bg_4, "field 'bg_4'");
    target.bg_4 = finder.castView(view, R.id.bg_4, "field 'bg_4'");
    view = finder.findRequiredView(source, R.id.bg_5, "field 'bg_5'");
    target.bg_5 = finder.castView(view, R.id.bg_5, "field 'bg_5'");
    view = finder.findRequiredView(source, R.id.bg_6, "field 'bg_6'");
    target.bg_6 = finder.castView(view, R.id.bg_6, "field 'bg_6'");
    view = finder.findRequiredView(source, R.id.bg_7, "field 'bg_7'");
    target.bg_7 = finder.castView(view, R.id.bg_7, "field 'bg_7'");
    view = finder.findRequiredView(source, R.id.bg_8, "field 'bg_8'");
    target.bg_8 = finder.castView(view, R.id.bg_8, "field 'bg_8'");
    view = finder.findRequiredView(source, R.id.slash, "field 'slash'");
    target.slash = finder.castView(view, R.id.slash, "field 'slash'");
    return unbinder;
  }

  /**
   * Hook that lets a subclass return a different InnerUnbinder for the same target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OldHealthDataActivity> implements Unbinder {
    /**
     * Set to null by the first unbind; that null is how a repeated call is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same unbinder throws here rather than touching a target that was
      // already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind assigned, so the activity stops referencing its views;
     * subclasses may override it to clear more.
     */
    protected void unbind(T target) {
      target.hp = null;
      target.lp = null;
      target.heart_rate_value = null;
      target.bg_1 = null;
      target.bg_2 = null;
      target.bg_3 = null;
      target.bg_4 = null;
      target.bg_5 = null;
      target.bg_6 = null;
      target.bg_7 = null;
      target.bg_8 = null;
      target.slash = null;
    }
  }
}
