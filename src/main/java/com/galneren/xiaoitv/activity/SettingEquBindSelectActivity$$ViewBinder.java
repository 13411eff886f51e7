/*
 * Binds the activity's views and listeners for ButterKnife. bind looks up each required view in
 * source by resource id and casts it into the matching field of target. For the three device rows
 * it also installs click and focus listeners that forward to the target's onClick and
 * onFocusChange. Those row views are kept in the returned InnerUnbinder, whose unbind later
 * removes the listeners and nulls every bound field; it can run once per bind.
 */
package com.galneren.xiaoitv.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

/**
 * 绑定视图及点击、焦点监听
 */
public class SettingEquBindSelectActivity$$ViewBinder<T extends SettingEquBindSelectActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that each row view can be stored in it as
        // soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // One local view variable is reused for every lookup; the description string only labels
        // the field in ButterKnife's failure message if the id is absent from the layout.
        view = finder.findRequiredView(source, R.id.equs, "field 'equs'");
        target.equs = finder.castView(view, R.id.equs, "field 'equs'");
        view = finder.findRequiredView(source, R.id.choose_info, "field 'choose_info'");
        target.choose_info = finder.castView(view, R.id.choose_info, "field 'choose_info'");
        view = finder.findRequiredView(source, R.id.blood_press_rel, "field 'blood_press_rel', method 'onClick', and method 'onFocusChange'");
        target.blood_press_rel = finder.castView(view, R.id.blood_press_rel, "field 'blood_press_rel'");
        // The raw view is kept apart from the target field so unbind can still reach it to clear
        // listeners.
        unbinder.bloodPressRelView = view;
        // The debouncing listener drops a repeated click that arrives before ButterKnife
        // re-enables clicks, so a quick double press does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Focus changes are forwarded unfiltered; the activity decides which ids and which focus
        // state matter.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        // The added labels get no listeners, so the unbinder needs no view reference for them.
        view = finder.findRequiredView(source, R.id.xyy_added, "field 'xyy_added'");
        target.xyy_added = finder.castView(view, R.id.xyy_added, "field 'xyy_added'");
        view = finder.findRequiredView(source, R.id.blood_sugar_rel, "field 'blood_sugar_rel', method 'onClick', and method 'onFocusChange'");
        target.blood_sugar_rel = finder.castView(view, R.id.blood_sugar_rel, "field 'blood_sugar_rel'");
        unbinder.bloodSugarRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        view = finder.findRequiredView(source, R.id.xty_added, "field 'xty_added'");
        target.xty_added = finder.castView(view, R.id.xty_added, "field 'xty_added'");
        view = finder.findRequiredView(source, R.id.blood_oxygen_rel, "field 'blood_oxygen_rel', method 'onClick', and method 'onFocusChange'");
        target.blood_oxygen_rel = finder.castView(view, R.id.blood_oxygen_rel, "field 'blood_oxygen_rel'");
        unbinder.bloodOxygenRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        view = finder.findRequiredView(source, R.id.xoy_added, "field 'xoy_added'");
        target.xoy_added = finder.castView(view, R.id.xoy_added, "field 'xoy_added'");
        return unbinder;
    }

    /**
     * 创建自定义绑定释放类
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        // Each call returns a new unbinder tied to this target, so every bind has its own
        // single-use release.
        return new InnerUnbinder<T>(target);
    }

    /**
     * 自定义绑定释放类
     */
    protected static class InnerUnbinder<T extends SettingEquBindSelectActivity> implements Unbinder {
        /**
         * Set to null once unbind has run, which is how a repeated unbind is detected.
         */
        private T target;
        /**
         * Filled in directly by the outer bind method; unbind reads them to detach the listeners
         * it installed.
         */
        View bloodPressRelView;
        View bloodSugarRelView;
        View bloodOxygenRelView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws instead of touching the already cleared fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            {
                unbind(target);
            }
            // Cleared only after the fields are reset, so the guard above trips on any later call.
            target = null;
        }

        /**
         * Listeners are removed before each row field is nulled, so the row views stop holding the
         * anonymous listeners that capture target.
         */
        protected void unbind(T target) {
            target.equs = null;
            target.choose_info = null;
            bloodPressRelView.setOnClickListener(null);
            bloodPressRelView.setOnFocusChangeListener(null);
            target.blood_press_rel = null;
            target.xyy_added = null;
            bloodSugarRelView.setOnClickListener(null);
            bloodSugarRelView.setOnFocusChangeListener(null);
            target.blood_sugar_rel = null;
            target.xty_added = null;
            bloodOxygenRelView.setOnClickListener(null);
            bloodOxygenRelView.setOnFocusChangeListener(null);
            target.blood_oxygen_rel = null;
            target.xoy_added = null;
        }
    }
}
