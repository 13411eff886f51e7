/*
 * Fills a custom line chart view with seven x labels, eight y ticks and one line of seven random
 * values, and builds all of it locally in onCreateView.
 */
package com.galneren.xiaoitv.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.view.Line;
import com.galneren.xiaoitv.view.LineChart;

import java.util.ArrayList;
import java.util.Random;

public class HeartFragment extends Fragment {

    private View mView = null;
    LineChart lc;
    ArrayList<String> horizonList;
    ArrayList<Integer> verticalList;
    ArrayList<Line> lineList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.layout_content_tab4_h, null);
        lc = (LineChart) mView.findViewById(R.id.line_chat);

        horizonList = new ArrayList<String>();
        // The horizontal labels are the strings "1" through "7".
        for (int i = 0; i < 7; i++) {
            horizonList.add(i + 1 + "");
        }
        verticalList = new ArrayList<>();
        // 纵轴刻度：从 50 开始，步进 20
        for (int i = 0; i < 8; i++) {
            // Ticks run 50, 70, …, 190, which is eight values from i=0 to i=7.
            verticalList.add(i * 20 + 50);
        }

        ArrayList<Integer> line1 = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // Each point is a random integer from 0 to 99, so the line differs on every view
            // creation.
            line1.add(new Random().nextInt(100));
        }

        lineList = new ArrayList<>();
        Line l1 = new Line(getResources().getColor(R.color.red), 1, "心率", line1);
        lineList.add(l1);
        lc.setInfo(horizonList, verticalList, lineList,"");
        return mView;
    }
}
