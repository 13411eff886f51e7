/*
 * Binds the list, a RelativeLayout and a Button of HealthAudioListActivity, and routes clicks on
 * the button to the activity's onClick. The button view is kept in the unbinder, so unbind can
 * detach its listener as well as null the fields.
 */
package com.galneren.xiaoitv.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class HealthAudioListActivity$$ViewBinder<T extends com.galneren.xiaoitv.activity.HealthAudioListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rel, "field 'rel'");
    target.rel = finder.castView(view, R.id.rel, "field 'rel'");
    // The description names both the field and the click method, so a missing view is reported
    // against both.
    view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    unbinder.moreView = view;
    // Butterknife's debouncing listener ignores further clicks until the current one has been
    // handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.galneren.xiaoitv.activity.HealthAudioListActivity> implements Unbinder {
    private T target;

    /**
     * This is the view that got the click listener; unbind needs it after the target's fields have
     * been cleared.
     */
    View moreView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
      target.rel = null;
      // Removing the listener drops the anonymous class's reference to target, which the button
      // would otherwise keep holding.
      moreView.setOnClickListener(null);
      target.more = null;
    }
  }
}
