/*
 * Draws a line chart from data handed in through setInfo: category labels along the bottom, value
 * labels up the left, one marker series per Line joined by segments, a legend row and a centred
 * title. onLayout records the view's size, and onDraw places everything as fractions of it, so the
 * chart scales to the space it gets. setInfo must be called before the first draw, because onDraw
 * reads all four fields directly; setInfo itself does not trigger a redraw.
 */
package com.galneren.xiaoitv.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.galneren.xiaoitv.R;

import java.util.ArrayList;

public class LineChart extends View {
    private int mWidth, mHeight;
    Paint mPaint;
    ArrayList<String> horizonList;
    ArrayList<Integer> verticalList;
    ArrayList<Line> lineList;
    String tableName;
    /**
     * These are the shape codes a Line reports from getShape. Any other value draws no marker, but
     * its segments still appear.
     */
    public final static int CIRCLE = 1;
    public final static int RECT = 2;

    public void setInfo(ArrayList<String> horizonList, ArrayList<Integer> verticalList,
                        ArrayList<Line> lineList, String tableName) {
        this.horizonList = horizonList;
        this.verticalList = verticalList;
        this.lineList = lineList;
        this.tableName = tableName;
    }

    public LineChart(Context context) {
        super(context);
    }


    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs,
                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint = new Paint();
        mPaint.setStrokeWidth(1);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.GRAY);
        // The x axis runs at 70% of the height, from 10% to 90% of the width. The y axis rises
        // from the same corner to 6% of the height.
        canvas.drawLine((float) (mWidth * 0.1), (float) (mHeight * 0.7),
                (float) (mWidth * 0.9), (float) (mHeight * 0.7), mPaint);
        canvas.drawLine((float) (mWidth * 0.1), (float) (mHeight * 0.7),
                (float) (mWidth * 0.1), (float) (mHeight * 0.06), mPaint);

        int hNum = horizonList.size();
        // Each category gets an equal slot of the 80% plot width. With a width of 1000 and four
        // labels, a slot is 200 px and points sit at the slot centres 200, 400, 600 and 800.
        float splitWidth = (float) (mWidth * 0.8 / hNum);
        int vNum = verticalList.size();
        // Labels, data, legend and title are drawn only when there are at least two value labels;
        // otherwise just the two axes appear.
        if (vNum > 1) {
            mPaint.setColor(getResources().getColor(R.color.gray_cd));
            // Value labels spread over half the height above the axis. With a height of 1000 and
            // labels 0, 50 and 100, the gap is 250 px, placing them at y 700, 450 and 200.
            float splitHeight = (float) (mHeight * 0.5 / (vNum - 1));
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setStyle(Paint.Style.FILL);
            float textSize = getResources().getDimension(R.dimen.vertical_text_size);
            mPaint.setTextSize(textSize);
            mPaint.setColor(getResources().getColor(R.color.gray_59));
            for (int i = 0; i < hNum; i++) {
                canvas.drawText(horizonList.get(i),(float) (mWidth * 0.1) + i * splitWidth + splitWidth / 2,
                        (float) (mHeight * 0.7) + textSize*2, mPaint);
            }
            for (int i = 0; i < vNum; i++) {
                canvas.drawText(String.valueOf(verticalList.get(i)), (float) (mWidth * 0.1 - textSize),
                        (float) (mHeight * 0.7 - i * splitHeight), mPaint);
            }
            mPaint.setStrokeWidth(1);
            // Pixels per unit, scaled so the last label's value reaches the top label's height. In
            // the example above, 500 / 100 gives 5, so a value of 40 plots at y 500. Points match
            // the labels only when the labels start at 0 and are evenly spaced.
            double inch = mHeight * 0.5 / verticalList.get(verticalList.size() - 1);
            for (int i = 0; i < lineList.size(); i++) {
                mPaint.setColor(lineList.get(i).getColor());
                // The j-th value of a series goes in the j-th category slot, so each series is
                // matched to horizonList by position.
                for (int j = 0; j < lineList.get(i).getList().size(); j++) {
                    switch (lineList.get(i).getShape()) {
                        case CIRCLE:
                            canvas.drawCircle((float) (mWidth * 0.1 + j * splitWidth + splitWidth / 2),
                                    (float) (mHeight * 0.7 - lineList.get(i).getList().get(j) * inch),
                                    6, mPaint);
                            break;
                        case RECT:
                            canvas.drawRect((float) (mWidth * 0.1 + j * splitWidth + splitWidth / 2 - 6),
                                    (float) (mHeight * 0.7 - lineList.get(i).getList().get(j) * inch - 6),
                                    (float) (mWidth * 0.1 + j * splitWidth + splitWidth / 2 + 6),
                                    (float) (mHeight * 0.7 - lineList.get(i).getList().get(j) * inch + 6),
                                    mPaint);
                            break;
                    }

                }
            }
            // A second pass draws segments over the markers, joining each value to the next. A
            // series with one value gets a marker but no segment.
            for (int i = 0; i < lineList.size(); i++) {
                mPaint.setColor(lineList.get(i).getColor());
                for (int j = 0; j < lineList.get(i).getList().size() - 1; j++) {
                    canvas.drawLine((float) (mWidth * 0.1 + j * splitWidth + splitWidth / 2),
                            (float) (mHeight * 0.7 - lineList.get(i).getList().get(j) * inch),
                            (float) (mWidth * 0.1 + (j + 1) * splitWidth + splitWidth / 2),
                            (float) (mHeight * 0.7 - lineList.get(i).getList().get(j + 1) * inch),
                            mPaint);
                }
            }
            mPaint.setStrokeWidth(1);
            // Legend entries sit in a row at 85% of the height, 120 px apart. Each is a 60 px line
            // with the series marker at its middle, followed by the name starting where the line
            // ends.
            for (int i = 0; i < lineList.size(); i++) {
                mPaint.setColor(lineList.get(i).getColor());
                canvas.drawLine((float) (mWidth * 0.1 + i * 120), (float) (mHeight * 0.85), (float) (mWidth * 0.1 + i * 120 + 60),
                        (float) (mHeight * 0.85), mPaint);
                switch (lineList.get(i).getShape()) {
                    case CIRCLE:
                        canvas.drawCircle((float) (mWidth * 0.1 + i * 120 + 30), (float) (mHeight * 0.85),
                                6, mPaint);
                        break;
                    case RECT:
                        canvas.drawRect((float) (mWidth * 0.1 + i * 120 + 30 - 6),
                                (float) (mHeight * 0.85 - 6),
                                (float) (mWidth * 0.1 + i * 120 + 30 + 6),
                                (float) (mHeight * 0.85 + 6),
                                mPaint);
                        break;
                }
                mPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(lineList.get(i).getName(), (float) (mWidth * 0.1 + 60 + i * 120),
                        (float) (mHeight * 0.85), mPaint);
            }
            mPaint.setTextAlign(Paint.Align.CENTER);
            // The title uses its own text size and is centred at 10% of the height. Its colour is
            // whatever the legend loop left, which is the last series' colour when there is one.
            float titleSize = getResources().getDimension(R.dimen.title_text_size);
            mPaint.setTextSize(titleSize);
            canvas.drawText(tableName, (float) (0.5 * mWidth),
                    (float) (0.1 * mHeight), mPaint);
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The size comes from the layout bounds so onDraw can place everything in proportion.
        mWidth = right - left;
        mHeight = bottom - top;

    }
}
