/*
 * Fills a RecipeHolder's img and title fields from an item view and returns an Unbinder that
 * clears them. Each id is a required view, cast to the field's type. unbind may run once; after
 * that the holder is released.
 */
package com.galneren.xiaoitv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

/**
 * Binds img and title of a recipe item (item_recipe_list).
 */
public class HealthRecipeListAdapter$RecipeHolder$$ViewBinder<T extends HealthRecipeListAdapter.RecipeHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If item_recipe_list has no R.id.img, findRequiredView throws, with "field 'img'" in the
    // message.
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HealthRecipeListAdapter.RecipeHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws instead of clearing the holder twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind; add a line here for every field added there.
     */
    protected void unbind(T target) {
      target.img = null;
      target.title = null;
    }
  }
}
