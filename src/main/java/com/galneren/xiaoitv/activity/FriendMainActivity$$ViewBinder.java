/*
 * Connects FriendMainActivity to its layout: bind looks up the recycler view, the bottom text and
 * the rel layout by id and casts them into the activity's fields. It then puts two listeners on
 * the friend_mine view. Clicks are debounced and call the no-argument onViewClicked, and focus
 * changes are passed straight to onFocusChange with the view and its new state. InnerUnbinder
 * keeps friend_mine so that unbind can null the three fields and remove both listeners, and it
 * allows only one unbind.
 */
package com.galneren.xiaoitv.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class FriendMainActivity$$ViewBinder<T extends com.galneren.xiaoitv.activity.FriendMainActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.txt_bottom, "field 'txtBottom'");
    target.txtBottom = finder.castView(view, R.id.txt_bottom, "field 'txtBottom'");
    view = finder.findRequiredView(source, R.id.rel, "field 'rel'");
    target.rel = finder.castView(view, R.id.rel, "field 'rel'");
    view = finder.findRequiredView(source, R.id.friend_mine, "method 'onViewClicked' and method 'onFocusChange'");
    unbinder.friendMine = view;
    // Debounced so that a quick repeated press does not run the click handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Focus changes are not debounced, so each gain and each loss of focus reaches onFocusChange.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.galneren.xiaoitv.activity.FriendMainActivity> implements Unbinder {
    private T target;

    View friendMine;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
      target.txtBottom = null;
      target.rel = null;
      // Both listeners are removed because each anonymous listener holds the target. Leaving them
      // in place would keep the activity reachable from the view.
      friendMine.setOnClickListener(null);
      friendMine.setOnFocusChangeListener(null);
    }
  }
}
