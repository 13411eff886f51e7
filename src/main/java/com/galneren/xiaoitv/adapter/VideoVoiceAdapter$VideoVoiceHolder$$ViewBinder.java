/*
 * Binds a VideoVoiceHolder by finding its three views by id and storing them in the holder's
 * fields. The returned unbinder later nulls those same fields and may be used only once.
 */
package com.galneren.xiaoitv.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class VideoVoiceAdapter$VideoVoiceHolder$$ViewBinder<T extends com.galneren.xiaoitv.adapter.VideoVoiceAdapter.VideoVoiceHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups, so it always refers to the same target the
    // fields are written into.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout, so every one of the three ids
    // must exist in item_voivic.
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.ivPhoto, "field 'mIvPhoto'");
    view = finder.findRequiredView(source, R.id.ivAutoVic, "field 'ivAutoVic'");
    target.ivAutoVic = finder.castView(view, R.id.ivAutoVic, "field 'ivAutoVic'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.galneren.xiaoitv.adapter.VideoVoiceAdapter.VideoVoiceHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target was cleared to null by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvPhoto = null;
      target.ivAutoVic = null;
      target.date = null;
    }
  }
}
