/*
 * Binds the nine view fields of PlayAudioPlayerActivity from a layout source and hands back an
 * unbinder that later clears them. bind looks up each required view by id, casts it to the field's
 * type and stores it on the target. The returned InnerUnbinder keeps the target until unbind runs
 * once. Subclasses can override createUnbinder to supply a different unbinder.
 */
package com.galneren.xiaoitv.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;

public class PlayAudioPlayerActivity$$ViewBinder<T extends PlayAudioPlayerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted description
    // names the field in that error. No field is ever left null after a successful bind.
    view = finder.findRequiredView(source, R.id.audio_img, "field 'audio_img'");
    target.audio_img = finder.castView(view, R.id.audio_img, "field 'audio_img'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.audio_title, "field 'audio_title'");
    target.audio_title = finder.castView(view, R.id.audio_title, "field 'audio_title'");
    view = finder.findRequiredView(source, R.id.audio_expert, "field 'audio_expert'");
    target.audio_expert = finder.castView(view, R.id.audio_expert, "field 'audio_expert'");
    view = finder.findRequiredView(source, R.id.audio_time, "field 'audio_time'");
    target.audio_time = finder.castView(view, R.id.audio_time, "field 'audio_time'");
    view = finder.findRequiredView(source, R.id.audio_txt, "field 'audio_txt'");
    target.audio_txt = finder.castView(view, R.id.audio_txt, "field 'audio_txt'");
    view = finder.findRequiredView(source, R.id.play_icon, "field 'play_icon'");
    target.play_icon = finder.castView(view, R.id.play_icon, "field 'play_icon'");
    view = finder.findRequiredView(source, R.id.seek_bar, "field 'seek_bar'");
    target.seek_bar = finder.castView(view, R.id.seek_bar, "field 'seek_bar'");
    // The id and the field name differ here: the view with id gsyPlayer is stored in mPlayer.
    view = finder.findRequiredView(source, R.id.gsyPlayer, "field 'mPlayer'");
    target.mPlayer = finder.castView(view, R.id.gsyPlayer, "field 'mPlayer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PlayAudioPlayerActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The unbinder is single-use. Nulling target after the first call makes any second call
      // throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling every bound field drops the target's references to its views. Any use of these
     * fields after unbinding sees null.
     */
    protected void unbind(T target) {
      target.audio_img = null;
      target.indicator = null;
      target.audio_title = null;
      target.audio_expert = null;
      target.audio_time = null;
      target.audio_txt = null;
      target.play_icon = null;
      target.seek_bar = null;
      target.mPlayer = null;
    }
  }
}
