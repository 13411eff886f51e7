/*
 * Binds ChildAudioPlayerActivity's ten view fields to views in its layout and returns an unbinder
 * that sets them all back to null. The fields are the cover image, loading indicator, text labels,
 * countdown view, play icon, seek bar and GSY player, and most share their name with their id.
 * Every lookup is required, so a missing id or a view of the wrong type stops binding with an
 * error naming the field.
 */
package com.galneren.xiaoitv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.view.TextViewCountDown;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.wang.avi.AVLoadingIndicatorView;

public class ChildAudioPlayerActivity$$ViewBinder<T extends ChildAudioPlayerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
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
    view = finder.findRequiredView(source, R.id.player_info, "field 'player_info'");
    target.player_info = finder.castView(view, R.id.player_info, "field 'player_info'");
    view = finder.findRequiredView(source, R.id.play_icon, "field 'play_icon'");
    target.play_icon = finder.castView(view, R.id.play_icon, "field 'play_icon'");
    view = finder.findRequiredView(source, R.id.seek_bar, "field 'seek_bar'");
    target.seek_bar = finder.castView(view, R.id.seek_bar, "field 'seek_bar'");
    // The player field is named mPlayer while its id is gsyPlayer, and the description string
    // quotes the field name, not the id.
    view = finder.findRequiredView(source, R.id.gsyPlayer, "field 'mPlayer'");
    target.mPlayer = finder.castView(view, R.id.gsyPlayer, "field 'mPlayer'");
    return unbinder;
  }

  /**
   * Protected hook, so a subclass of this binder can return its own InnerUnbinder, for example one
   * that overrides unbind(T) to clear extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChildAudioPlayerActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind assigns, so a field added to bind needs a matching line here.
     */
    protected void unbind(T target) {
      target.audio_img = null;
      target.indicator = null;
      target.audio_title = null;
      target.audio_expert = null;
      target.audio_time = null;
      target.audio_txt = null;
      target.player_info = null;
      target.play_icon = null;
      target.seek_bar = null;
      target.mPlayer = null;
    }
  }
}
