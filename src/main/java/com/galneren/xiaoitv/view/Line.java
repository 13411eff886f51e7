/*
 * Holds one chart series' style, legend name and values, all set only in the constructor; the
 * chart reads them through the getters.
 */
package com.galneren.xiaoitv.view;

import java.util.ArrayList;

/**
 * One series of the custom LineChart: its colour, marker shape (LineChart.CIRCLE or
 * LineChart.RECT), legend name and the values, one per horizontal label.
 */
public class Line {

    private int color;
    private int shape;
    private String name;
    private ArrayList<Integer> list;

    public Line(int color, int shape, String name, ArrayList<Integer> list) {
        this.color = color;
        this.shape = shape;
        this.name = name;
        this.list = list;
    }

    public int getColor() {
        return color;
    }

    public int getShape() {
        return shape;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the held list itself, so later changes to it show up in the series.
     */
    public ArrayList<Integer> getList() {
        return list;
    }
}
