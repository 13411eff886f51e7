/*
 * Fills the five view fields of FriendMineActivity and wires the add_friend, manage_friend and
 * icon_name entries. A click calls onViewClicked and a focus change calls onFocusChange, each with
 * the view passed through. bindEntry wires one id and returns the view, and bind keeps the three
 * views in the InnerUnbinder. unbind clears the fields, removes both listeners from the kept
 * views, and throws if it runs twice.
 */
package com.galneren.xiaoitv.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

/**
 * Binder for FriendMineActivity: the card views, the hint, the border container, and click plus
 * focus handlers on the three entries.
 */
public class FriendMineActivity$$ViewBinder<T extends com.galneren.xiaoitv.activity.FriendMineActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mine_avatar, "field 'mineAvatar'");
    target.mineAvatar = finder.castView(view, R.id.mine_avatar, "field 'mineAvatar'");
    view = finder.findRequiredView(source, R.id.mine_nick, "field 'mineNick'");
    target.mineNick = finder.castView(view, R.id.mine_nick, "field 'mineNick'");
    view = finder.findRequiredView(source, R.id.mine_num, "field 'mineNum'");
    target.mineNum = finder.castView(view, R.id.mine_num, "field 'mineNum'");
    view = finder.findRequiredView(source, R.id.txt_bottom, "field 'txtBottom'");
    target.txtBottom = finder.castView(view, R.id.txt_bottom, "field 'txtBottom'");
    view = finder.findRequiredView(source, R.id.rel, "field 'rel'");
    target.rel = finder.castView(view, R.id.rel, "field 'rel'");
    // The entries are not fields of the activity, so the unbinder is the only holder of these
    // views.
    unbinder.addFriend = bindEntry(finder, target, source, R.id.add_friend);
    unbinder.manageFriend = bindEntry(finder, target, source, R.id.manage_friend);
    unbinder.iconName = bindEntry(finder, target, source, R.id.icon_name);
    return unbinder;
  }

  private View bindEntry(Finder finder, final T target, Object source, int id) {
    View view = finder.findRequiredView(source, id, "method 'onViewClicked' and method 'onFocusChange'");
    // The debouncing listener drops clicks that follow each other too closely, so a double press
    // on an entry starts its screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Focus changes are not debounced; onFocusChange only rewrites the hint text.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    return view;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.galneren.xiaoitv.activity.FriendMineActivity> implements Unbinder {
    private T target;

    View addFriend;
    View manageFriend;
    View iconName;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mineAvatar = null;
      target.mineNick = null;
      target.mineNum = null;
      target.txtBottom = null;
      target.rel = null;
      // The array order does not matter. None of the three can be null, because findRequiredView
      // throws rather than returning null.
      for (View v : new View[]{addFriend, manageFriend, iconName}) {
        v.setOnClickListener(null);
        v.setOnFocusChangeListener(null);
      }
    }
  }
}
