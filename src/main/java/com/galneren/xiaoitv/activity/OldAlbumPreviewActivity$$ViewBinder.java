/*
 * Binds the preview screen. bind resolves four views by id into the activity's fields, then routes
 * the play button's clicks and focus changes to the activity's onClick and onFocusChange. The
 * returned unbinder keeps the button so that unbind can null the fields and detach both listeners;
 * unbinding twice throws.
 */
package com.galneren.xiaoitv.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class OldAlbumPreviewActivity$$ViewBinder<T extends OldAlbumPreviewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rel, "field 'rel'");
    target.rel = finder.castView(view, R.id.rel, "field 'rel'");
    view = finder.findRequiredView(source, R.id.player_notice, "field 'player_notice'");
    target.player_notice = finder.castView(view, R.id.player_notice, "field 'player_notice'");
    view = finder.findRequiredView(source, R.id.imageSwitcher, "field 'imageSwitcher'");
    target.imageSwitcher = finder.castView(view, R.id.imageSwitcher, "field 'imageSwitcher'");
    // The play button is stored only in the unbinder, not on the activity, because unbind must
    // reach it to remove the listeners.
    view = finder.findRequiredView(source, R.id.play_btn, "method 'onClick' and method 'onFocusChange'");
    unbinder.playBtnView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding one to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both arguments are passed through unchanged, so the activity sees the button and whether it
    // gained or lost focus.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OldAlbumPreviewActivity> implements Unbinder {
    private T target;

    /**
     * Set during bind and read in unbind, so bind must run before unbind.
     */
    View playBtnView;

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
      target.player_notice = null;
      target.imageSwitcher = null;

      // Both listeners capture target, so clearing them stops the button from holding on to the
      // activity.
      playBtnView.setOnClickListener(null);
      playBtnView.setOnFocusChangeListener(null);
    }
  }
}
