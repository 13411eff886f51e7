/*
 * Binds the introduction screen's four views onto the activity's fields and sends the unbind
 * button's clicks to its onClick. bind finds each view by id, casts it into the field, and returns
 * an InnerUnbinder. That unbinder keeps the button so unbind can later detach its listener and
 * null every field.
 */
package com.galneren.xiaoitv.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class SettingEquIntroductActivity$$ViewBinder<T extends SettingEquIntroductActivity>
        implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails the bind when the id is absent from the layout; the description
    // string names the field in that error.
    view = finder.findRequiredView(source, R.id.equ_name, "field 'equ_name'");
    target.equ_name = finder.castView(view, R.id.equ_name, "field 'equ_name'");
    view = finder.findRequiredView(source, R.id.equ_introduct, "field 'equ_introduct'");
    target.equ_introduct = finder.castView(view, R.id.equ_introduct, "field 'equ_introduct'");
    view = finder.findRequiredView(source, R.id.equ_img, "field 'equ_img'");
    target.equ_img = finder.castView(view, R.id.equ_img, "field 'equ_img'");
    view = finder.findRequiredView(source, R.id.unbind_equ, "field 'unbind_equ' and method 'onClick'");
    target.unbind_equ = finder.castView(view, R.id.unbind_equ, "field 'unbind_equ'");
    // Kept on the unbinder so unbind can remove the click listener from this exact view.
    unbinder.unbindEquView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // one has been dispatched, so rapid presses reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SettingEquIntroductActivity> implements Unbinder {
    private T target;

    View unbindEquView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws instead of running again, because target is nulled after the first
      // one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.equ_name = null;
      target.equ_introduct = null;
      target.equ_img = null;
      unbindEquView.setOnClickListener(null);
      target.unbind_equ = null;
    }
  }
}
