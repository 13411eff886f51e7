/*
 * Wires BlebinActivity's two text views and its image view to the layout views with ids
 * remote_one, remote_two and image, and returns an unbinder that clears them again. Each lookup is
 * required, so a missing id or a view of another type stops binding with an error that quotes the
 * field description. The unbinder holds the target only until its first unbind call.
 */
package com.galneren.xiaoitv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class BlebinActivity$$ViewBinder<T extends BlebinActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.remote_one, "field 'textView1'");
    target.textView1 = finder.castView(view, R.id.remote_one, "field 'textView1'");
    view = finder.findRequiredView(source, R.id.remote_two, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.remote_two, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image, "field 'imageView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BlebinActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.textView1 = null;
      target.textView2 = null;
      target.imageView = null;
    }
  }
}
