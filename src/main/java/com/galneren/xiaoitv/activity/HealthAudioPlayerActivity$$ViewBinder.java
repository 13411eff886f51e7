/*
 * Binds the player screen's views to fields of HealthAudioPlayerActivity, including the GSY player
 * widget, the seek bar, the countdown label and the text and image views. bind fails on the first
 * layout id it cannot find, and every view is cast to its field's declared type. The returned
 * unbinder nulls the same fields once; a repeated unbind throws. Releasing the player itself is
 * left to the activity's onDestroy.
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

public class HealthAudioPlayerActivity$$ViewBinder<T extends com.galneren.xiaoitv.activity.HealthAudioPlayerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.audio_img, "field 'audio_img'");
    target.audio_img = finder.castView(view, R.id.audio_img, "field 'audio_img'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    // Cast to AVLoadingIndicatorView, which the activity shows and hides as play state changes.
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.audio_title, "field 'audio_title'");
    target.audio_title = finder.castView(view, R.id.audio_title, "field 'audio_title'");
    view = finder.findRequiredView(source, R.id.audio_expert, "field 'audio_expert'");
    target.audio_expert = finder.castView(view, R.id.audio_expert, "field 'audio_expert'");
    view = finder.findRequiredView(source, R.id.audio_time, "field 'audio_time'");
    // Cast to the custom TextViewCountDown type, since the activity calls its setTime, beginRun
    // and stopRun methods.
    target.audio_time = finder.castView(view, R.id.audio_time, "field 'audio_time'");
    view = finder.findRequiredView(source, R.id.audio_txt, "field 'audio_txt'");
    target.audio_txt = finder.castView(view, R.id.audio_txt, "field 'audio_txt'");
    view = finder.findRequiredView(source, R.id.play_icon, "field 'play_icon'");
    target.play_icon = finder.castView(view, R.id.play_icon, "field 'play_icon'");
    view = finder.findRequiredView(source, R.id.seek_bar, "field 'seek_bar'");
    target.seek_bar = finder.castView(view, R.id.seek_bar, "field 'seek_bar'");
    // The layout id is gsyPlayer but the field is mPlayer, and the error description names the
    // field.
    view = finder.findRequiredView(source, R.id.gsyPlayer, "field 'mPlayer'");
    target.mPlayer = finder.castView(view, R.id.gsyPlayer, "field 'mPlayer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.galneren.xiaoitv.activity.HealthAudioPlayerActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so the repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only fields are cleared here; the player is not stopped, and GSYVideoPlayer.releaseAllVideos
     * in the activity handles that.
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
