/*
 * Wires HomeActivity's annotated fields and its tile handlers to views found by id in a source,
 * and returns an object that undoes that wiring. bind looks up each required id once, casts it
 * into the matching target field, and gives the ten tile buttons a debounced click listener and a
 * focus listener that forward to onBtnClick and OnFocusChange on the target. Each tile view that
 * gets listeners is also stored in an InnerUnbinder, because nine of them have no field on the
 * activity through which they could be reached later. Calling unbind on that object detaches every
 * listener and nulls every field, and it may be called only once.
 */
package com.galneren.xiaoitv.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

/**
 * The type bound lets the same binder accept HomeActivity or any subclass of it as the target.
 */
public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ViewBinder<T> {
  /**
   * Every lookup here is required, so a layout that lacks any of these ids makes the whole call
   * fail with the given description instead of leaving a field null.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created through the overridable factory before any lookup, so each tile view can be recorded
    // in it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // One lookup of btn_album serves three bindings at once (the btn_main field, the click handler
    // and the focus handler), which is why the description names all three.
    view = finder.findRequiredView(source, R.id.btn_album, "field 'btn_main', method 'onBtnClick', and method 'OnFocusChange'");
    target.btn_main = finder.castView(view, R.id.btn_album, "field 'btn_main'");
    // Kept in the unbinder as well as in btn_main, so removing its listeners later does not depend
    // on that field.
    unbinder.albumView = view;
    // The debounced listener drops further clicks on any debounced view until the main thread has
    // run again after this one, so a quick double press on a tile opens its screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // Focus changes pass straight through with the focus flag, which OnFocusChange uses to widen
    // or narrow the tile's label.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.OnFocusChange(p0, p1);
      }
    });
    // From here on, each view gets only a field assignment; castView casts to the declared field
    // type, so an id whose view has another type fails here with the field name in the message.
    view = finder.findRequiredView(source, R.id.tv_weather, "field 'tvWeather'");
    target.tvWeather = finder.castView(view, R.id.tv_weather, "field 'tvWeather'");
    view = finder.findRequiredView(source, R.id.tv_temper, "field 'tvTemper'");
    target.tvTemper = finder.castView(view, R.id.tv_temper, "field 'tvTemper'");
    view = finder.findRequiredView(source, R.id.txt_album, "field 'txtAlbum'");
    target.txtAlbum = finder.castView(view, R.id.txt_album, "field 'txtAlbum'");
    view = finder.findRequiredView(source, R.id.txt_chat, "field 'txtChat'");
    target.txtChat = finder.castView(view, R.id.txt_chat, "field 'txtChat'");
    view = finder.findRequiredView(source, R.id.txt_friend, "field 'txtFriend'");
    target.txtFriend = finder.castView(view, R.id.txt_friend, "field 'txtFriend'");
    view = finder.findRequiredView(source, R.id.txt_doctor, "field 'txtDoctor'");
    target.txtDoctor = finder.castView(view, R.id.txt_doctor, "field 'txtDoctor'");
    view = finder.findRequiredView(source, R.id.txt_health, "field 'txtHealth'");
    target.txtHealth = finder.castView(view, R.id.txt_health, "field 'txtHealth'");
    view = finder.findRequiredView(source, R.id.txt_play, "field 'txtPlay'");
    target.txtPlay = finder.castView(view, R.id.txt_play, "field 'txtPlay'");
    view = finder.findRequiredView(source, R.id.txt_child, "field 'txtChild'");
    target.txtChild = finder.castView(view, R.id.txt_child, "field 'txtChild'");
    view = finder.findRequiredView(source, R.id.txt_weather, "field 'txtWeather'");
    target.txtWeather = finder.castView(view, R.id.txt_weather, "field 'txtWeather'");
    view = finder.findRequiredView(source, R.id.txt_settings, "field 'txtSettings'");
    target.txtSettings = finder.castView(view, R.id.txt_settings, "field 'txtSettings'");
    view = finder.findRequiredView(source, R.id.notice_rel, "field 'noticeRel'");
    target.noticeRel = finder.castView(view, R.id.notice_rel, "field 'noticeRel'");
    view = finder.findRequiredView(source, R.id.txt_notice, "field 'txt_notice'");
    target.txt_notice = finder.castView(view, R.id.txt_notice, "field 'txt_notice'");
    view = finder.findRequiredView(source, R.id.tv_temper_h, "field 'tv_temper_h'");
    target.tv_temper_h = finder.castView(view, R.id.tv_temper_h, "field 'tv_temper_h'");
    view = finder.findRequiredView(source, R.id.tv_temper_l, "field 'tv_temper_l'");
    target.tv_temper_l = finder.castView(view, R.id.tv_temper_l, "field 'tv_temper_l'");
    view = finder.findRequiredView(source, R.id.txt_mall, "field 'txtMall'");
    target.txtMall = finder.castView(view, R.id.txt_mall, "field 'txtMall'");
    view = finder.findRequiredView(source, R.id.temp_center, "field 'temp_center'");
    target.temp_center = finder.castView(view, R.id.temp_center, "field 'temp_center'");
    // The remaining nine tiles bind handlers only and have no field on the target, so the
    // unbinder's reference is the only handle unbind has on them.
    view = finder.findRequiredView(source, R.id.btn_chat, "method 'onBtnClick' and method 'OnFocusChange'");
    unbinder.chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.OnFocusChange(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_weather, "method 'onBtnClick' and method 'OnFocusChange'");
    unbinder.weatherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.OnFocusChange(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_doctor, "method 'onBtnClick' and method 'OnFocusChange'");
    unbinder.doctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.OnFocusChange(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_settings, "method 'onBtnClick' and method 'OnFocusChange'");
    unbinder.settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.OnFocusChange(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_play, "method 'onBtnClick' and method 'OnFocusChange'");
    unbinder.playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.OnFocusChange(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_health, "method 'onBtnClick' and method 'OnFocusChange'");
    unbinder.healthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.OnFocusChange(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_mall, "method 'onBtnClick' and method 'OnFocusChange'");
    unbinder.mallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.OnFocusChange(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_childhood, "method 'onBtnClick' and method 'OnFocusChange'");
    unbinder.childhoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.OnFocusChange(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_friend, "method 'onBtnClick' and method 'OnFocusChange'");
    unbinder.friendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.OnFocusChange(p0, p1);
      }
    });
    // The caller keeps this object to undo every binding made above.
    return unbinder;
  }

  /**
   * A separate factory method, so a subclass binder can supply an unbinder that also clears its
   * own extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and every tile view that received listeners; target becomes null after the
   * first unbind, which marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends HomeActivity> implements Unbinder {
    private T target;

    /**
     * The same view as target.btn_main, held here so its listeners can still be detached when the
     * field is nulled in the same pass.
     */
    View albumView;

    /**
     * These nine views are reachable only through these fields, since the activity keeps no field
     * for them.
     */
    View chatView;

    View friendView;

    View doctorView;

    View healthView;

    View mallView;

    View playView;

    View childhoodView;

    View weatherView;

    View settingsView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so the single-use check and the clearing of target always wrap the
     * overridable hook below.
     */
    @Override
    public final void unbind() {
      // A second call throws here instead of running the hook against a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the hook has finished, so the hook always receives the live target.
      this.target = null;
    }

    /**
     * Detaches the album tile's listeners, nulls every view field on the target, then detaches the
     * other nine tiles' listeners. The anonymous listeners capture the target, so removing them
     * stops those views from holding on to the activity.
     */
    protected void unbind(T target) {
      albumView.setOnClickListener(null);
      albumView.setOnFocusChangeListener(null);
      target.btn_main = null;
      target.tvWeather = null;
      target.tvTemper = null;
      target.txtAlbum = null;
      target.txtChat = null;
      target.txtFriend = null;
      target.txtDoctor = null;
      target.txtHealth = null;
      target.txtPlay = null;
      target.txtChild = null;
      target.txtWeather = null;
      target.txtSettings = null;
      target.noticeRel = null;
      target.txt_notice = null;
      target.tv_temper_h = null;
      target.tv_temper_l = null;
      target.txtMall = null;
      target.temp_center = null;
      chatView.setOnClickListener(null);
      chatView.setOnFocusChangeListener(null);
      weatherView.setOnClickListener(null);
      weatherView.setOnFocusChangeListener(null);
      doctorView.setOnClickListener(null);
      doctorView.setOnFocusChangeListener(null);
      settingsView.setOnClickListener(null);
      settingsView.setOnFocusChangeListener(null);
      playView.setOnClickListener(null);
      playView.setOnFocusChangeListener(null);
      healthView.setOnClickListener(null);
      healthView.setOnFocusChangeListener(null);
      mallView.setOnClickListener(null);
      mallView.setOnFocusChangeListener(null);
      childhoodView.setOnClickListener(null);
      childhoodView.setOnFocusChangeListener(null);
      friendView.setOnClickListener(null);
      friendView.setOnFocusChangeListener(null);
    }
  }
}
