/*
 * Binds the size screen's seek bar and its value label onto the activity's fields; bind fails if
 * either id is missing from the layout. The returned InnerUnbinder nulls both fields on its first
 * unbind and throws if unbind is called again.
 */
package com.galneren.xiaoitv.activity;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class SettingSizeAdjustActivity$$ViewBinder<T extends SettingSizeAdjustActivity>
        implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // No listener is wired here; the activity attaches its own seek-bar listener after binding.
    view = finder.findRequiredView(source, R.id.seek_bar, "field 'seek_bar'");
    target.seek_bar = finder.castView(view, R.id.seek_bar, "field 'seek_bar'");
    view = finder.findRequiredView(source, R.id.seekbar_txt, "field 'seekbar_txt'");
    target.seekbar_txt = finder.castView(view, R.id.seekbar_txt, "field 'seekbar_txt'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SettingSizeAdjustActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.seek_bar = null;
      target.seekbar_txt = null;
    }
  }
}
