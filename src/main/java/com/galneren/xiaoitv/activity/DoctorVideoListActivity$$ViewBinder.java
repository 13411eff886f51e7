/*
 * Looks up DoctorVideoListActivity's recyclerView, video_title, img and noVideo views in the
 * source layout by id, casts each to its field type and assigns it. All four must exist in the
 * layout, or bind fails with the quoted field description. The InnerUnbinder it returns keeps the
 * activity until unbind() nulls the four fields; only one unbind is allowed, and a repeat throws
 * IllegalStateException.
 */
package com.galneren.xiaoitv.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class DoctorVideoListActivity$$ViewBinder<T extends DoctorVideoListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.video_title, "field 'video_title'");
    target.video_title = finder.castView(view, R.id.video_title, "field 'video_title'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.no_video, "field 'noVideo'");
    target.noVideo = finder.castView(view, R.id.no_video, "field 'noVideo'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DoctorVideoListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is non-null only between construction and the first unbind, so it also marks
      // whether the bindings were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
      target.video_title = null;
      target.img = null;
      target.noVideo = null;
    }
  }
}
