/*
 * Wires the views of a HealthMainActivity layout into its fields and sends clicks on six of them
 * to the activity's single onClick method. bind looks up each id in the source through the Finder,
 * casts it into the matching field, and attaches a debouncing click listener where a click handler
 * is declared. It returns an InnerUnbinder that holds the six clickable views, because three of
 * them have no field on the activity to reach them by. Calling unbind on that object reverses the
 * work: it removes the listeners, nulls the fields, and can be called only once.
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

/**
 * Generic over the activity type, so a subclass of HealthMainActivity can be bound with the same
 * code.
 */
public class HealthMainActivity$$ViewBinder<T extends com.galneren.xiaoitv.activity.HealthMainActivity> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout without one of these ids makes binding fail;
   * the text argument names the field or method in that failure message.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored in it as
    // soon as it is wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.viewList, "field 'viewList'");
    target.viewList = finder.castView(view, R.id.viewList, "field 'viewList'");
    view = finder.findRequiredView(source, R.id.file_rel, "field 'file_rel'");
    target.file_rel = finder.castView(view, R.id.file_rel, "field 'file_rel'");
    view = finder.findRequiredView(source, R.id.father_data, "field 'father_data' and method 'onClick'");
    target.father_data = finder.castView(view, R.id.father_data, "field 'father_data'");
    // The view is kept here because the listener added below stays on the view after the field is
    // cleared, and only this reference lets unbind remove it.
    unbinder.fatherDataView = view;
    // The listener debounces rapid repeated clicks and then forwards the view to onClick, which
    // switches on the view id; every click listener in this method follows the same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.mother_data, "field 'mother_data' and method 'onClick'");
    target.mother_data = finder.castView(view, R.id.mother_data, "field 'mother_data'");
    unbinder.motherDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.one_data, "field 'one_data' and method 'onClick'");
    target.one_data = finder.castView(view, R.id.one_data, "field 'one_data'");
    unbinder.oneDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.no_data, "field 'no_data'");
    target.no_data = finder.castView(view, R.id.no_data, "field 'no_data'");
    view = finder.findRequiredView(source, R.id.father_img, "field 'father_img'");
    target.father_img = finder.castView(view, R.id.father_img, "field 'father_img'");
    view = finder.findRequiredView(source, R.id.mother_img, "field 'mother_img'");
    target.mother_img = finder.castView(view, R.id.mother_img, "field 'mother_img'");
    view = finder.findRequiredView(source, R.id.one_img, "field 'one_img'");
    target.one_img = finder.castView(view, R.id.one_img, "field 'one_img'");
    view = finder.findRequiredView(source, R.id.one_file, "field 'one_file'");
    target.one_file = finder.castView(view, R.id.one_file, "field 'one_file'");
    view = finder.findRequiredView(source, R.id.first_file_name, "field 'first_file_name'");
    target.first_file_name = finder.castView(view, R.id.first_file_name, "field 'first_file_name'");
    view = finder.findRequiredView(source, R.id.second_file_name, "field 'second_file_name'");
    target.second_file_name = finder.castView(view, R.id.second_file_name, "field 'second_file_name'");
    view = finder.findRequiredView(source, R.id.father_xy, "field 'fatherXy'");
    target.fatherXy = finder.castView(view, R.id.father_xy, "field 'fatherXy'");
    view = finder.findRequiredView(source, R.id.father_xt, "field 'fatherXt'");
    target.fatherXt = finder.castView(view, R.id.father_xt, "field 'fatherXt'");
    view = finder.findRequiredView(source, R.id.father_xo, "field 'fatherXo'");
    target.fatherXo = finder.castView(view, R.id.father_xo, "field 'fatherXo'");
    view = finder.findRequiredView(source, R.id.mother_xy, "field 'motherXy'");
    target.motherXy = finder.castView(view, R.id.mother_xy, "field 'motherXy'");
    view = finder.findRequiredView(source, R.id.mother_xt, "field 'motherXt'");
    target.motherXt = finder.castView(view, R.id.mother_xt, "field 'motherXt'");
    view = finder.findRequiredView(source, R.id.mother_xo, "field 'motherXo'");
    target.motherXo = finder.castView(view, R.id.mother_xo, "field 'motherXo'");
    view = finder.findRequiredView(source, R.id.one_xy, "field 'oneXy'");
    target.oneXy = finder.castView(view, R.id.one_xy, "field 'oneXy'");
    view = finder.findRequiredView(source, R.id.one_xt, "field 'oneXt'");
    target.oneXt = finder.castView(view, R.id.one_xt, "field 'oneXt'");
    view = finder.findRequiredView(source, R.id.one_xo, "field 'oneXo'");
    target.oneXo = finder.castView(view, R.id.one_xo, "field 'oneXo'");
    view = finder.findRequiredView(source, R.id.father_hr, "field 'fatherHr'");
    target.fatherHr = finder.castView(view, R.id.father_hr, "field 'fatherHr'");
    view = finder.findRequiredView(source, R.id.mother_hr, "field 'motherHr'");
    target.motherHr = finder.castView(view, R.id.mother_hr, "field 'motherHr'");
    view = finder.findRequiredView(source, R.id.one_hr, "field 'oneHr'");
    target.oneHr = finder.castView(view, R.id.one_hr, "field 'oneHr'");
    // These last three views are bound only for clicks and have no activity field, so the unbinder
    // is the only place that holds them.
    view = finder.findRequiredView(source, R.id.expert_advice, "method 'onClick'");
    unbinder.expertAdviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.today_recipes, "method 'onClick'");
    unbinder.todayRecipesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.healthy_audio, "method 'onClick'");
    unbinder.healthyAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The caller keeps this object and must call unbind on it to clear the fields and listeners
    // set above.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the clickable views so the bindings can be undone later.
   */
  protected static class InnerUnbinder<T extends com.galneren.xiaoitv.activity.HealthMainActivity> implements Unbinder {

    /**
     * Set during bind in the same order the views are wired; unbind uses every one of them without
     * a null check.
     */
    View fatherDataView;
    View motherDataView;
    View oneDataView;
    View expertAdviceView;
    View todayRecipesView;
    View healthyAudioView;

    /**
     * A null target marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only check cannot be overridden; subclasses extend the protected unbind(T)
     * instead.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target after the work makes a second call fail the check above instead of
      // unbinding twice.
      target = null;
    }

    /**
     * Each anonymous listener captures the target, so removing the listeners as well as nulling
     * the fields stops the views from keeping the activity reachable.
     */
    protected void unbind(final T target) {
      target.viewList = null;
      target.file_rel = null;

      fatherDataView.setOnClickListener(null);
      target.father_data = null;

      motherDataView.setOnClickListener(null);
      target.mother_data = null;

      oneDataView.setOnClickListener(null);
      target.one_data = null;
      target.no_data = null;
      target.father_img = null;
      target.mother_img = null;
      target.one_img = null;
      target.one_file = null;
      target.first_file_name = null;
      target.second_file_name = null;
      target.fatherXy = null;
      target.fatherXt = null;
      target.fatherXo = null;
      target.motherXy = null;
      target.motherXt = null;
      target.motherXo = null;
      target.oneXy = null;
      target.oneXt = null;
      target.oneXo = null;
      target.fatherHr = null;
      target.motherHr = null;
      target.oneHr = null;
      // These three views have no fields to null, so only their listeners are removed.
      expertAdviceView.setOnClickListener(null);
      todayRecipesView.setOnClickListener(null);
      healthyAudioView.setOnClickListener(null);
    }
  }
}
