/*
 * Wires the views of OldHealthMainActivity. bind looks up each required view by id in source,
 * casts it and stores it on the matching target field. Five panels (father_data, mother_data,
 * one_data, expert_advice and today_recipes) also get a debouncing click listener that forwards to
 * target.onClick. The returned InnerUnbinder keeps those five clickable views so it can later
 * remove their listeners and null every bound field. It works once per bind: a second unbind
 * throws.
 */
package com.galneren.xiaoitv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

/**
 * Binder for OldHealthMainActivity or any subclass of it, since T is bounded by that activity
 * type.
 */
public class OldHealthMainActivity$$ViewBinder<T extends OldHealthMainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an IllegalStateException when the id is not in source; the
    // quoted description names the field, and the listener method if there is one, in that error.
    view = finder.findRequiredView(source, R.id.viewList, "field 'viewList'");
    target.viewList = finder.castView(view, R.id.viewList, "field 'viewList'");
    view = finder.findRequiredView(source, R.id.father_data, "field 'father_data' and method 'onClick'");
    target.father_data = finder.castView(view, R.id.father_data, "field 'father_data'");
    // The view is kept on the unbinder, not read back from the target field, so unbind can still
    // reach it to clear the listener.
    unbinder.fatherDataView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // main thread, so a quick double press reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same target.onClick, which decides what to do from the
        // clicked view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mother_data, "field 'mother_data' and method 'onClick'");
    target.mother_data = finder.castView(view, R.id.mother_data, "field 'mother_data'");
    unbinder.motherDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.one_data, "field 'one_data' and method 'onClick'");
    target.one_data = finder.castView(view, R.id.one_data, "field 'one_data'");
    unbinder.oneDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are display-only and need no listener, so none of them is stored on
    // the unbinder.
    view = finder.findRequiredView(source, R.id.no_data, "field 'no_data'");
    target.no_data = finder.castView(view, R.id.no_data, "field 'no_data'");
    view = finder.findRequiredView(source, R.id.father_img, "field 'father_img'");
    target.father_img = finder.castView(view, R.id.father_img, "field 'father_img'");
    view = finder.findRequiredView(source, R.id.one_status, "field 'one_status'");
    target.one_status = finder.castView(view, R.id.one_status, "field 'one_status'");
    view = finder.findRequiredView(source, R.id.mother_img, "field 'mother_img'");
    target.mother_img = finder.castView(view, R.id.mother_img, "field 'mother_img'");
    view = finder.findRequiredView(source, R.id.one_img, "field 'one_img'");
    target.one_img = finder.castView(view, R.id.one_img, "field 'one_img'");
    view = finder.findRequiredView(source, R.id.one_file, "field 'one_file'");
    target.one_file = finder.castView(view, R.id.one_file, "field 'one_file'");
    view = finder.findRequiredView(source, R.id.one_info, "field 'one_info'");
    target.one_info = finder.castView(view, R.id.one_info, "field 'one_info'");
    view = finder.findRequiredView(source, R.id.father_data_mind, "field 'father_data_mind'");
    target.father_data_mind = finder.castView(view, R.id.father_data_mind, "field 'father_data_mind'");
    view = finder.findRequiredView(source, R.id.mother_data_mind, "field 'mother_data_mind'");
    target.mother_data_mind = finder.castView(view, R.id.mother_data_mind, "field 'mother_data_mind'");
    view = finder.findRequiredView(source, R.id.first_file_name, "field 'first_file_name'");
    target.first_file_name = finder.castView(view, R.id.first_file_name, "field 'first_file_name'");
    view = finder.findRequiredView(source, R.id.father_data_txt, "field 'father_data_txt'");
    target.father_data_txt = finder.castView(view, R.id.father_data_txt, "field 'father_data_txt'");
    view = finder.findRequiredView(source, R.id.second_file_name, "field 'second_file_name'");
    target.second_file_name = finder.castView(view, R.id.second_file_name, "field 'second_file_name'");
    view = finder.findRequiredView(source, R.id.mother_data_txt, "field 'mother_data_txt'");
    target.mother_data_txt = finder.castView(view, R.id.mother_data_txt, "field 'mother_data_txt'");
    view = finder.findRequiredView(source, R.id.expert_advice, "field 'expert_advice' and method 'onClick'");
    target.expert_advice = finder.castView(view, R.id.expert_advice, "field 'expert_advice'");
    unbinder.expertAdviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.today_recipes, "field 'today_recipes' and method 'onClick'");
    target.today_recipes = finder.castView(view, R.id.today_recipes, "field 'today_recipes'");
    unbinder.todayRecipesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own InnerUnbinder subclass carrying
   * extra views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Undoes one bind call: removes the five click listeners and nulls all the activity's bound
   * fields.
   */
  protected static class InnerUnbinder<T extends OldHealthMainActivity> implements Unbinder {
    /**
     * Set to null after the first unbind; that null is how a repeated call is detected.
     */
    private T target;

    View fatherDataView;

    View motherDataView;

    View oneDataView;

    View expertAdviceView;

    View todayRecipesView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Rejects a second unbind, because the fields and listeners were already cleared by the
      // first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed through the stored view before the matching target field is nulled,
     * so clearing the field does not leave a listener behind.
     */
    protected void unbind(T target) {
      target.viewList = null;
      fatherDataView.setOnClickListener(null);
      target.father_data = null;
      motherDataView.setOnClickListener(null);
      target.mother_data = null;
      oneDataView.setOnClickListener(null);
      target.one_data = null;
      target.no_data = null;
      target.father_img = null;
      target.one_status = null;
      target.mother_img = null;
      target.one_img = null;
      target.one_file = null;
      target.one_info = null;
      target.father_data_mind = null;
      target.mother_data_mind = null;
      target.first_file_name = null;
      target.father_data_txt = null;
      target.second_file_name = null;
      target.mother_data_txt = null;
      expertAdviceView.setOnClickListener(null);
      target.expert_advice = null;
      todayRecipesView.setOnClickListener(null);
      target.today_recipes = null;
    }
  }
}
