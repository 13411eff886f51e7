/*
 * Binds FriendAddActivity's recyclerView and inputNum fields by looking each id up in the source
 * layout and casting the view to the field's type; the quoted description is used in the failure
 * message. The returned InnerUnbinder keeps the activity so that one later unbind() can null both
 * fields; calling it again throws IllegalStateException.
 */
package com.galneren.xiaoitv.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class FriendAddActivity$$ViewBinder<T extends FriendAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.input_num, "field 'inputNum'");
    target.inputNum = finder.castView(view, R.id.input_num, "field 'inputNum'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FriendAddActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same two fields that bind assigned.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
      target.inputNum = null;
    }
  }
}
