/*
 * Lays out up to nine images in a grid of square cells. setImagesData picks the column count,
 * creates one child per item through the optional adapter, and requests layout. onMeasure derives
 * one cell size from the width and sizes every child to it. onLayout then places the children row
 * by row. mColumnCount, mRowCount and mGridSize carry state between these steps, so measuring has
 * to follow setImagesData and layout has to follow measuring.
 */
package com.galneren.xiaoitv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galneren.xiaoitv.adapter.NineGridImageViewAdapter;

import java.util.List;

/**
 * 九宫格图片：最多显示 9 张，1 张一列，2~4 张两列，5~9 张三列
 */
public class NineGridImageView<T> extends ViewGroup {

    /**
     * Items past the ninth are dropped, not shown.
     */
    private static final int MAX_SIZE = 9;

    private NineGridImageViewAdapter<T> mAdapter;
    private int mGap;
    private int mColumnCount = 1;
    private int mRowCount = 0;
    private int mGridSize = 0;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The gap between cells is 8 dp in pixels, for example 16 px at density 2.
        mGap = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        mAdapter = adapter;
    }

    public void setImagesData(List<T> lists) {
        // Old children are removed first, so each call rebuilds the grid from scratch; a null list
        // gives an empty grid.
        removeAllViews();
        int count = lists == null ? 0 : Math.min(lists.size(), MAX_SIZE);
        // Columns as coded: 0 or 1 item gives one, 2 or 4 items give two, and 3 or 5 to 9 items
        // give three.
        if (count == 4) {
            mColumnCount = 2;
        } else if (count <= 1) {
            mColumnCount = 1;
        } else if (count == 2) {
            mColumnCount = 2;
        } else {
            mColumnCount = 3;
        }
        // Ceiling division: 5 items over 3 columns gives (5 + 2) / 3 = 2 rows.
        mRowCount = count == 0 ? 0 : (count + mColumnCount - 1) / mColumnCount;
        for (int i = 0; i < count; i++) {
            // Without an adapter each child is a bare ImageView and nothing is displayed in it.
            ImageView imageView = mAdapter != null ? mAdapter.generateImageView(getContext()) : new ImageView(getContext());
            addView(imageView, generateDefaultLayoutParams());
            if (mAdapter != null) {
                mAdapter.onDisplayImage(getContext(), imageView, lists.get(i));
            }
        }
        requestLayout();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        int count = getChildCount();
        if (count > 0) {
            int content = width - getPaddingLeft() - getPaddingRight();
            // 一列时也按三列的格子大小，避免单张图片过大
            int columns = Math.max(mColumnCount, 3);
            // Cells stay square and the same size whatever the item count. With 720 px of content,
            // a 16 px gap and three columns: (720 - 32) / 3 = 229 px.
            mGridSize = (content - mGap * (columns - 1)) / columns;
            // Clamped so that padding wider than the view cannot give a negative cell size.
            if (mGridSize < 0) {
                mGridSize = 0;
            }
            int spec = MeasureSpec.makeMeasureSpec(mGridSize, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(spec, spec);
            }
            // Height covers only the rows in use: two rows of 229 px with a 16 px gap give 474 px,
            // plus padding.
            height = mGridSize * mRowCount + mGap * (mRowCount - 1) + getPaddingTop() + getPaddingBottom();
        }
        // resolveSize lets the parent's height spec cap or replace the computed height.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Uses the real column count, so a single item sits in one cell at the top left.
            int row = i / mColumnCount;
            int column = i % mColumnCount;
            int left = getPaddingLeft() + (mGridSize + mGap) * column;
            int top = getPaddingTop() + (mGridSize + mGap) * row;
            child.layout(left, top, left + mGridSize, top + mGridSize);
        }
    }
}
