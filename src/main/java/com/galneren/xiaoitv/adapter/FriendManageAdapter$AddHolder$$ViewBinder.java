/*
 * Connects the five views of a FriendManageAdapter.AddHolder to their layout ids: the avatar img,
 * the name and detail texts, and the agree and ignore buttons. bind looks up each id in the
 * source, casts the view into the matching field and returns an InnerUnbinder that holds the
 * target. Calling unbind on that object nulls all five fields.
 */
package com.galneren.xiaoitv.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class FriendManageAdapter$AddHolder$$ViewBinder<T extends FriendManageAdapter.AddHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a layout that lacks any one of these ids fails during bind
    // instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.detail, "field 'detail'");
    target.detail = finder.castView(view, R.id.detail, "field 'detail'");
    view = finder.findRequiredView(source, R.id.agree, "field 'agree'");
    target.agree = finder.castView(view, R.id.agree, "field 'agree'");
    view = finder.findRequiredView(source, R.id.ignore, "field 'ignore'");
    target.ignore = finder.castView(view, R.id.ignore, "field 'ignore'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FriendManageAdapter.AddHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws instead of clearing
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same five fields that bind set, so the holder no longer keeps its views.
     */
    protected void unbind(T target) {
      target.img = null;
      target.name = null;
      target.detail = null;
      target.agree = null;
      target.ignore = null;
    }
  }
}
