/*
 * Binds a HealthAdviceAllListActivity's recyclerView, advice_title, advice_writer and img fields
 * to views in the source and returns an unbinder. bind looks up each id as required, casts it to
 * the field's type and assigns it. InnerUnbinder holds the target until unbind nulls all four
 * fields and its own reference.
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

public class HealthAdviceAllListActivity$$ViewBinder<T extends HealthAdviceAllListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The ids and field names match here; the description names the field in the error raised when
    // the id is missing.
    view = finder.findRequiredView(source, R.id.advice_title, "field 'advice_title'");
    target.advice_title = finder.castView(view, R.id.advice_title, "field 'advice_title'");
    view = finder.findRequiredView(source, R.id.advice_writer, "field 'advice_writer'");
    target.advice_writer = finder.castView(view, R.id.advice_writer, "field 'advice_writer'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HealthAdviceAllListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is nulled after clearing, so calling unbind a second time throws rather than
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears each bound field so the activity no longer references its views.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
      target.advice_title = null;
      target.advice_writer = null;
      target.img = null;
    }
  }
}
