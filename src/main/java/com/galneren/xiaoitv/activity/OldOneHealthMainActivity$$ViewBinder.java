/*
 * Binds the health screen's views by id onto fields of the activity and routes clicks on six of
 * them to its single onClick method. bind looks up each required view in source, casts it into the
 * matching field, and sets a debounced listener on each click target. Each click target is also
 * stored in the returned InnerUnbinder, so unbind can remove the listener later. The unbinder
 * holds the target until its first unbind, which nulls every bound field. A second call to unbind
 * throws.
 */
package com.galneren.xiaoitv.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class OldOneHealthMainActivity$$ViewBinder<T extends OldOneHealthMainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each click target can be recorded in it as soon
    // as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The last argument names the field and method being bound, so a failed lookup or cast can
    // report which binding broke. castView gives the view the declared type of the field it is
    // stored in.
    view = finder.findRequiredView(source, R.id.viewList, "field 'viewList'");
    target.viewList = finder.castView(view, R.id.viewList, "field 'viewList'");
    // father_data is both a field and a click target, so the same view is cast into the field and
    // also kept in the unbinder for listener removal.
    view = finder.findRequiredView(source, R.id.father_data, "field 'father_data' and method 'onClick'");
    target.father_data = finder.castView(view, R.id.father_data, "field 'father_data'");
    unbinder.father_data_view = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before calling
    // doClick. All six listeners call the same target.onClick, which tells the views apart by
    // their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mother_data, "field 'mother_data' and method 'onClick'");
    target.mother_data = finder.castView(view, R.id.mother_data, "field 'mother_data'");
    unbinder.mother_data_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.one_data, "field 'one_data' and method 'onClick'");
    target.one_data = finder.castView(view, R.id.one_data, "field 'one_data'");
    unbinder.one_data_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to mother_data_txt the views are display-only: they get a field but no listener,
    // so nothing is stored in the unbinder for them.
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
    // expert_advice, today_recipes and healthy_audio have no field in the activity. The view is
    // kept only so its listener can be cleared.
    view = finder.findRequiredView(source, R.id.expert_advice, "method 'onClick'");
    unbinder.expert_advice_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.today_recipes, "method 'onClick'");
    unbinder.today_recipes_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.healthy_audio, "method 'onClick'");
    unbinder.healthy_audio_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This method is protected, so a subclass binder can return its own InnerUnbinder subclass while
   * reusing bind unchanged.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OldOneHealthMainActivity> implements Unbinder {
    /**
     * target is set to null after the first unbind, so it also serves as the already-unbound flag
     * checked in unbind().
     */
    private T target;

    /**
     * These views are held only to clear their click listeners. The activity fields that point to
     * the same views are nulled separately.
     */
    View father_data_view;

    View mother_data_view;

    View one_data_view;

    View today_recipes_view;

    View expert_advice_view;

    View healthy_audio_view;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice fails here instead of dereferencing a null target in unbind(T).
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared first and the target reference dropped afterwards, so unbind(T)
      // always receives the live activity.
      unbind(target);
      target = null;
    }

    /**
     * This reverses bind: every field that bind assigned is set to null, and the six stored views
     * lose the anonymous listeners that captured the target. It is protected, so a subclass can
     * clear extra bindings.
     */
    protected void unbind(T target) {
      target.viewList = null;
      father_data_view.setOnClickListener(null);
      target.father_data = null;
      mother_data_view.setOnClickListener(null);
      target.mother_data = null;
      one_data_view.setOnClickListener(null);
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
      expert_advice_view.setOnClickListener(null);
      today_recipes_view.setOnClickListener(null);
      healthy_audio_view.setOnClickListener(null);
    }
  }
}
