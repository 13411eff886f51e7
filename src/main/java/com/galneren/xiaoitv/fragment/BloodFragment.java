/*
 * Builds a two-line chart in the custom LineChart view from generated values rather than arguments
 * or network data. The chart has seven x labels "1" to "7", y levels 0, 25, 50, 75 and 100, and
 * two series of seven random integers labelled 高压 and 低压.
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

public class BloodFragment extends Fragment {
    private View mView = null;
    LineChart lc;
    ArrayList<String> horizonList;
    ArrayList<Integer> verticalList;
    ArrayList<Line> lineList;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.layout_content_tab4_b, null);
        lc =(LineChart) mView.findViewById(R.id.line_chat);

        horizonList = new ArrayList<>();
        for(int i=0;i<7;i++){
            horizonList.add((i+1)+"");
        }

        verticalList = new ArrayList<>();
        for(int i=0;i<5;i++){
            verticalList.add(i*25);
        }

        ArrayList<Integer> lineA=new ArrayList<>();
        ArrayList<Integer> lineB=new ArrayList<>();
        for(int i=0;i<7;i++){
            // nextInt(100) yields 0 to 99, which stays inside the 0 to 100 vertical scale built
            // above; a new Random is created for every value.
            lineA.add(new Random().nextInt(100));
            lineB.add(new Random().nextInt(100));
        }

        lineList = new ArrayList<>();

        Line lineY0 = new Line(getResources().getColor(R.color.red),1,"高压",lineA);
        Line lineY1 = new Line(getResources().getColor(R.color.black),2,"低压",lineB);

        lineList.add(lineY0);
        lineList.add(lineY1);

        lc.setInfo(horizonList,verticalList,lineList,"");

        return mView;
    }
}
