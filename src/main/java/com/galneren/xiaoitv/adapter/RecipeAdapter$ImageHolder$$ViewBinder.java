/*
 * Binds the title and count views of a RecipeAdapter.ImageHolder from its item view, and returns
 * an unbinder that later clears both fields once.
 */
package com.galneren.xiaoitv.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

@SuppressWarnings("ALL")
public class RecipeAdapter$ImageHolder$$ViewBinder<T extends RecipeAdapter.ImageHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the row layout has no view with this
    // id, so the layout must contain both title and count.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = finder.castView(view, R.id.count, "field 'count'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RecipeAdapter.ImageHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once; a second call throws because the target was already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the holder be released after its views are cleared.
      target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      target.count = null;
    }
  }
}
