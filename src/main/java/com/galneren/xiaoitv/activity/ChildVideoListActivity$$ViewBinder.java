/*
 * Binds ChildVideoListActivity's list, title text, author text, empty-state layout and preview
 * image to their layout views, and returns an unbinder that nulls all five fields. Every lookup is
 * required, so a missing id or a view of the wrong type stops binding with an error naming the
 * field. The empty-state field noVideo is bound from the no_video id.
 */
package com.galneren.xiaoitv.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class ChildVideoListActivity$$ViewBinder<T extends ChildVideoListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.advice_title, "field 'advice_title'");
    target.advice_title = finder.castView(view, R.id.advice_title, "field 'advice_title'");
    view = finder.findRequiredView(source, R.id.advice_writer, "field 'advice_writer'");
    target.advice_writer = finder.castView(view, R.id.advice_writer, "field 'advice_writer'");
    view = finder.findRequiredView(source, R.id.no_video, "field 'noVideo'");
    target.noVideo = finder.castView(view, R.id.no_video, "field 'noVideo'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    return unbinder;
  }

  /**
   * Protected hook, so a subclass of this binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChildVideoListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, because the first call clears target and any later call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear the same fields that bind assigns and stay in step with it.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
      target.advice_title = null;
      target.advice_writer = null;
      target.noVideo = null;
      target.img = null;
    }
  }
}
