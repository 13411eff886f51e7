package com.galneren.xiaoitv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * While running, this advances the seek bar by one step each second by posting itself on this
 * view.
 */
public class TextViewCountDown extends TextView implements Runnable {
	private int time;
	private SeekBar seek_bar;
	private boolean run =false;
	
	public TextViewCountDown(Context context) {
		super(context);
	}
	public TextViewCountDown(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setTime(int time) {
		this.time = time;
	}

	
	public boolean isRun() {
		return run;
	}
	
	
	/**
	 * setSeek_bar must be called first. Each call posts its own chain, so call this only while
	 * isRun() is false (stopRun drops the pending step).
	 */
	public void beginRun() {
		this.run = true;
		run();
	}
	
	public void stopRun() {
		this.run = false;
		removeCallbacks(this);
	}
	
	
	
	/**
	 * Advances the seek bar by one step every second while running, counting the time set down
	 * and stopping when it reaches 0.
	 */
	@Override
	public void run() {
		if (run) {
			seek_bar.setProgress(seek_bar.getProgress()+1);
			postDelayed(this, 1000);
			ComputeTime();
		}else {
			removeCallbacks(this);
		}
	}
	
	private void ComputeTime(){
		time--;
		if(time==0){
			stopRun();
		}
	}
	
	public void setSeek_bar(SeekBar seek_bar) {
		this.seek_bar = seek_bar;
	}
	
	
}
