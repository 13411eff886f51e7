/*
 * Binds the recycler view, the hint text and the rel layout of ConversationMainActivity by id. It
 * also connects the home_chat view's clicks to onViewClicked and its focus changes to
 * onFocusChange. home_chat is kept only on the unbinder, not on the activity, so that unbind can
 * remove both of its listeners. unbind then nulls the three fields and refuses a second call.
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

public class ConversationMainActivity$$ViewBinder<T extends ConversationMainActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.txt_bottom, "field 'txtBottom'");
    target.txtBottom = finder.castView(view, R.id.txt_bottom, "field 'txtBottom'");
    view = finder.findRequiredView(source, R.id.rel, "field 'rel'");
    target.rel = finder.castView(view, R.id.rel, "field 'rel'");
    // home_chat is looked up only to attach listeners, and the description names both methods for
    // the error raised when it is missing.
    view = finder.findRequiredView(source, R.id.home_chat, "method 'onViewClicked' and method 'onFocusChange'");
    unbinder.homeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Focus changes are not debounced; each one is forwarded with its hasFocus flag.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.galneren.xiaoitv.activity.ConversationMainActivity> implements Unbinder {
    View homeChatView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is cleared after the first unbind, so calling it again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
      target.txtBottom = null;
      target.rel = null;
      homeChatView.setOnClickListener(null);
      homeChatView.setOnFocusChangeListener(null);
    }
  }
}
