/*
 * Connects FriendIconNameActivity to its layout by looking up the recycler view, the bottom text
 * and the no_icon layout by id and casting each into the matching activity field. No listeners are
 * attached, so the returned InnerUnbinder only has to null those three fields, and it refuses a
 * second unbind.
 */
package com.galneren.xiaoitv.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class FriendIconNameActivity$$ViewBinder<T extends com.galneren.xiaoitv.activity.FriendIconNameActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Built before the lookups. It keeps only the target, because there is no listener to detach
    // later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.text_bottom, "field 'textBottom'");
    target.textBottom = finder.castView(view, R.id.text_bottom, "field 'textBottom'");
    view = finder.findRequiredView(source, R.id.no_icon, "field 'noIcon'");
    target.noIcon = finder.castView(view, R.id.no_icon, "field 'noIcon'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.galneren.xiaoitv.activity.FriendIconNameActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is nulled after the first pass, so calling unbind again throws instead of
      // running a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
      target.textBottom = null;
      target.noIcon = null;
    }
  }
}
