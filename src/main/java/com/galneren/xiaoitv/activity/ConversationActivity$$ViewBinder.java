/*
 * Binds six views of ConversationActivity by id into its fields for ButterKnife, and sends clicks
 * on the voice, phone and video icons to onViewClicked. bind finds each required view on the
 * source, casts it to the field's type, and returns an InnerUnbinder. That unbinder keeps the
 * three clickable views so that unbind can detach their listeners and then null every field. An
 * unbinder works once; a second unbind throws.
 */
package com.galneren.xiaoitv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class ConversationActivity$$ViewBinder<T extends ConversationActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when the id is not in the layout.
    view = finder.findRequiredView(source, R.id.relativelayout, "field 'relativelayout'");
    target.relativelayout = finder.castView(view, R.id.relativelayout, "field 'relativelayout'");
    view = finder.findRequiredView(source, R.id.f_img, "field 'f_img'");
    target.f_img = finder.castView(view, R.id.f_img, "field 'f_img'");
    view = finder.findRequiredView(source, R.id.txt_bottom, "field 'txtBottom'");
    target.txtBottom = finder.castView(view, R.id.txt_bottom, "field 'txtBottom'");
    view = finder.findRequiredView(source, R.id.voice, "field 'voice' and method 'onViewClicked'");
    target.voice = finder.castView(view, R.id.voice, "field 'voice'");
    // The view is kept on the unbinder because unbind must clear its click listener after
    // target.voice has been nulled.
    unbinder.voiceView = view;
    // The debouncing listener suppresses rapid repeated clicks before it forwards the clicked view
    // to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.phone, "field 'phone' and method 'onViewClicked'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    unbinder.phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.video, "field 'video' and method 'onViewClicked'");
    target.video = finder.castView(view, R.id.video, "field 'video'");
    unbinder.videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * This is protected so that a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.galneren.xiaoitv.activity.ConversationActivity> implements Unbinder {
    View voiceView;

    View phoneView;

    View videoView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so this check turns a second call into an error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.relativelayout = null;
      target.f_img = null;
      target.txtBottom = null;
      // Each listener's closure holds the activity, so it is removed as well as the field being
      // cleared.
      voiceView.setOnClickListener(null);
      target.voice = null;
      phoneView.setOnClickListener(null);
      target.phone = null;
      videoView.setOnClickListener(null);
      target.video = null;
    }
  }
}
