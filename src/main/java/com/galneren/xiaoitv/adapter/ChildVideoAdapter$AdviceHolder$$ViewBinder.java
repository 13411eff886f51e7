/*
 * Looks up the number, title and writer text views of a child record row, stores them on the
 * holder, and returns an unbinder that nulls all three exactly once. bind finds each required view
 * by id, casts it and assigns it to the matching field.
 */
package com.galneren.xiaoitv.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class ChildVideoAdapter$AdviceHolder$$ViewBinder<T extends com.galneren.xiaoitv.adapter.ChildVideoAdapter.AdviceHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names the field in the error raised when no view with this id exists.
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.item_title, "field 'item_title'");
    target.item_title = finder.castView(view, R.id.item_title, "field 'item_title'");
    view = finder.findRequiredView(source, R.id.item_writer, "field 'item_writer'");
    target.item_writer = finder.castView(view, R.id.item_writer, "field 'item_writer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.galneren.xiaoitv.adapter.ChildVideoAdapter.AdviceHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Once target is nulled by the first unbind, a second call throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.num = null;
      target.item_title = null;
      target.item_writer = null;
    }
  }
}
