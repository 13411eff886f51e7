/*
 * Lets the user adjust the TV picture's display area with a seek bar whose progress mirrors the
 * reproduce rate around 50. onCreate sets this activity as the bar's change listener, positions
 * the bar from TvDispAreaUtil's current rate and places the value label. Each change moves the
 * label at once but applies the new rate only after the bar rests for 500 ms.
 */
package com.galneren.xiaoitv.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.common.Utils;
import com.galneren.xiaoitv.tvdisplayarea.ReproduceRate;
import com.galneren.xiaoitv.tvdisplayarea.TvDispAreaUtil;
import com.telteren.android.tv.TvPictureManager;

public class SettingSizeAdjustActivity extends XiaoiTVSwitchActivity implements SeekBar.OnSeekBarChangeListener{
    @BindView(R.id.seek_bar)
    SeekBar seek_bar;
    @BindView(R.id.seekbar_txt)
    TextView seekbar_txt;

    private TvDispAreaUtil mTvDispAreaUtil;
    private TvPictureManager mTvPictureManager = null;
    /**
     * The latest progress; each delayed runnable compares its own value with this to tell whether
     * a newer change has replaced it.
     */
    protected int tempProgress = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_size_adjust);
        ButterKnife.bind(this);
        setTitle("尺寸调整");

        //设置监听
        seek_bar.setOnSeekBarChangeListener(this);
        mTvDispAreaUtil = new TvDispAreaUtil();
        mTvPictureManager = TvPictureManager.getInstance();
        initSeekBar();
        //seekbar文字显示
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showTextView();
            }
        },100);
    }
    //初始化SeekBar的值
    private void initSeekBar() {
        ReproduceRate reproduceRate = mTvDispAreaUtil.getReproduceRate();
        int rate = reproduceRate._reduceRate.topRate;
        // Example: a topRate of 10 gives progress 40, shown as 90. With the listener already
        // attached, this call can itself run onProgressChanged and schedule a write of the same
        // rate.
        seek_bar.setProgress(50-rate);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        //滑动跟随seekbar文字显示
        showTextView();
        tempProgress = seek_bar.getProgress();
        delaySet(tempProgress);
    }

    //延时设置SeekBar滑动
    protected void delaySet(final int temp) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: dragging through 40, 41 and 42 within 500 ms leaves tempProgress at 42.
                // Only the last runnable passes the check, and it sets a rate of 8.
                if (temp == tempProgress) {
                    mTvDispAreaUtil.setReproduceRate(50 - tempProgress);
                }
            }
        }, 500);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
    //设置SeekBar值显示所在位置及数值
    private void showTextView(){
        Utils.injectTextDefalut(seekbar_txt,(seek_bar.getProgress()+50)+"","");
        float width = seek_bar.getWidth();
        float barX =seek_bar.getX();
        // Spreads the label over the bar in steps of width/52. Example: width 520, progress 40 and
        // barX 100 give 10 × 40 + 100 + 15 = 515.
        float labelX = (width/52 * seek_bar.getProgress()) + barX + 15f;
        seekbar_txt.setX(labelX);
    }

}
