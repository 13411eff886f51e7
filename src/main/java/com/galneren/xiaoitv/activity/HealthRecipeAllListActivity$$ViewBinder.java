/*
 * Binds the recycler view, the title and writer text views, and the image of
 * HealthRecipeAllListActivity to their fields, failing if any id is missing. It sets no click
 * listeners. The returned unbinder only nulls those four fields and can be used once.
 */
package com.galneren.xiaoitv.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class HealthRecipeAllListActivity$$ViewBinder<T extends com.galneren.xiaoitv.activity.HealthRecipeAllListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder keeps only the target, because no listeners need removing later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.advice_title, "field 'advice_title'");
    target.advice_title = finder.castView(view, R.id.advice_title, "field 'advice_title'");
    view = finder.findRequiredView(source, R.id.advice_writer, "field 'advice_writer'");
    target.advice_writer = finder.castView(view, R.id.advice_writer, "field 'advice_writer'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.galneren.xiaoitv.activity.HealthRecipeAllListActivity> implements Unbinder {

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same four fields that bind set.
     */
    protected void unbind(final T target) {
      target.recyclerView = null;
      target.advice_title = null;
      target.advice_writer = null;
      target.img = null;
    }
  }
}
