/*
 * Fills the activity's four view fields from the source and wires the confirm button's click to
 * onViewClicked. bind hands back an InnerUnbinder that keeps the button, so unbind can later null
 * the fields and remove the listener. An unbinder can be used once only.
 */
package com.galneren.xiaoitv.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

/**
 * Binder for FriendAddConfirmActivity. The confirm click is debounced, so a fast double press
 * sends the request once.
 */
public class FriendAddConfirmActivity$$ViewBinder<T extends com.galneren.xiaoitv.activity.FriendAddConfirmActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from the layout, and the message names the
    // field; castView fails the same way if the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.confirm_avatar, "field 'confirmAvatar'");
    target.confirmAvatar = finder.castView(view, R.id.confirm_avatar, "field 'confirmAvatar'");
    view = finder.findRequiredView(source, R.id.confirm_nick, "field 'confirmNick'");
    target.confirmNick = finder.castView(view, R.id.confirm_nick, "field 'confirmNick'");
    view = finder.findRequiredView(source, R.id.confirm_num, "field 'confirmNum'");
    target.confirmNum = finder.castView(view, R.id.confirm_num, "field 'confirmNum'");
    view = finder.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = finder.castView(view, R.id.confirm_btn, "field 'confirmBtn'");
    // The unbinder keeps its own reference because unbind nulls target.confirmBtn before it
    // removes the listener.
    unbinder.confirmBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears more state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.galneren.xiaoitv.activity.FriendAddConfirmActivity> implements Unbinder {
    private T target;

    View confirmBtn;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws here, because the first one left target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.confirmAvatar = null;
      target.confirmNick = null;
      target.confirmNum = null;
      target.confirmBtn = null;
      confirmBtn.setOnClickListener(null);
    }
  }
}
