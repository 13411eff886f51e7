/*
 * Connects an AdviceHolder of HealthAudioAllListAdapter to its row views and later detaches them.
 * bind looks up the num, item_title and item_writer views in the source by id, casts each to its
 * field's type and stores it in the holder. It then returns an InnerUnbinder that keeps the
 * holder, and its unbind clears those three fields.
 */
package com.galneren.xiaoitv.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class HealthAudioAllListAdapter$AdviceHolder$$ViewBinder<T extends HealthAudioAllListAdapter.AdviceHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, and the quoted field text is the label the finder uses in its error
    // when the id is missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.item_title, "field 'item_title'");
    target.item_title = finder.castView(view, R.id.item_title, "field 'item_title'");
    view = finder.findRequiredView(source, R.id.item_writer, "field 'item_writer'");
    target.item_writer = finder.castView(view, R.id.item_writer, "field 'item_writer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HealthAudioAllListAdapter.AdviceHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind, target is null, so a second call throws instead of clearing the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.num = null;
      target.item_title = null;
      target.item_writer = null;
    }
  }
}
