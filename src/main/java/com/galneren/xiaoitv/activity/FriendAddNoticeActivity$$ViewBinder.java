/*
 * Connects FriendAddNoticeActivity to its layout: bind looks up the icon and info views by id,
 * casts them into the activity's fields, and sends clicks on back_btn to onViewClicked through a
 * debouncing listener. The returned InnerUnbinder keeps the back button so that unbind can null
 * the two fields and detach that listener, and it allows only one unbind per bind.
 */
package com.galneren.xiaoitv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class FriendAddNoticeActivity$$ViewBinder<T extends com.galneren.xiaoitv.activity.FriendAddNoticeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that the back button can be stored on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.info, "field 'info'");
    target.info = finder.castView(view, R.id.info, "field 'info'");
    // This lookup is required, so a layout without back_btn stops binding here instead of leaving
    // the button with no listener.
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    unbinder.backBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.galneren.xiaoitv.activity.FriendAddNoticeActivity> implements Unbinder {
    private T target;

    View backBtn;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is cleared after the first unbind, so a second call throws instead of touching
      // views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.icon = null;
      target.info = null;
      backBtn.setOnClickListener(null);
    }
  }
}
