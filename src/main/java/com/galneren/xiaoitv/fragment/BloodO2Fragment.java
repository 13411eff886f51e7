/*
 * Draws one blood-oxygen line chart from two JSON strings passed in the fragment arguments, boList
 * and dateList, which are decoded with Gson. Point i sits at x = i with boList[i].getData() as its
 * height, and its circle color shows status: #4FCFCD for 0, #ff8a5f for anything else. dateList
 * sets the number of points and is handed to XAxisFormatter for the x labels, while
 * HeartRateFormatter formats the value labels.
 */
package com.galneren.xiaoitv.fragment;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.bean.HealthChartBean;
import com.galneren.xiaoitv.util.HeartRateFormatter;
import com.galneren.xiaoitv.util.XAxisFormatter;

import java.util.ArrayList;
import java.util.List;

public class BloodO2Fragment extends Fragment {
    LineChart lineChart;
    private View mView = null;
    private List<HealthChartBean.ReportBean.OxygenDataFormatVBean.BoBean> boList=new ArrayList<>();
    private List<String> dateList=new ArrayList<>();
    private int[] colors;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Gson gson=new Gson();
        // Both argument strings must be present, and boList must have at least as many items as
        // dateList, because the loop below indexes boList by date position.
        boList=gson.fromJson(getArguments().getString("boList"), new TypeToken<List<HealthChartBean.ReportBean.OxygenDataFormatVBean.BoBean>>() {}.getType());
        dateList=gson.fromJson(getArguments().getString("dateList"), new TypeToken<List<String>>() {}.getType());

        // Reuses the fragment_heart_rate layout and looks up the chart there by R.id.lineChart.
        mView = inflater.inflate(R.layout.fragment_heart_rate, null);
        lineChart =(LineChart) mView.findViewById(R.id.lineChart);
        lineChart.setNoDataText("没有血氧数据");
        lineChart.setNoDataTextColor(Color.BLACK);
        //设置与底部的间距
        lineChart.setExtraBottomOffset(20f);
        //x轴
        XAxis x=lineChart.getXAxis();
        x.setDrawGridLines(false);                                                     //不绘制网格线
        x.setPosition(XAxis.XAxisPosition.BOTTOM);                 //设置x轴显示在底部
        x.setTextColor(Color.BLACK);
        x.setValueFormatter(new XAxisFormatter(dateList));
        x.setTextSize(20f);
        //y轴
        YAxis y=lineChart.getAxisLeft();
        y.setDrawGridLines(false);                                                     //不绘制网格线
        y.setAxisMinimum(0f);                                                            //设置y轴最小值
        y.setTextSize(20f);

        //隐藏右侧y轴
        YAxis yRight=lineChart.getAxisRight();
        yRight.setEnabled(false);

        //动画
        lineChart.animateX(1000);

        //图例
        Legend legend=lineChart.getLegend();
        legend.setEnabled(false);
        //图表描述信息
        Description description=lineChart.getDescription();
        description.setEnabled(false);

        //设置数据
        ArrayList<Entry> boEntries=new ArrayList<>();
        // One circle color per point, in the same index order as the entries.
        colors=new int[dateList.size()];
        for(int i=0;i< dateList.size();i++){
            boEntries.add(i,new Entry(i,boList.get(i).getData()));
            // Only status 0 counts as normal here; for example statuses [0, 2] give #4FCFCD and
            // then #ff8a5f.
            if(boList.get(i).getStatus()==0){
                colors[i]=Color.parseColor("#4FCFCD");
            }else{
                colors[i]=Color.parseColor("#ff8a5f");
            }
        }

        LineDataSet boLineDataSet=new LineDataSet(boEntries, "");
        // The line itself keeps one color; only the circles follow status.
        boLineDataSet.setColor(Color.parseColor("#4FCFCD"));
        boLineDataSet.setCircleColors(colors);
        boLineDataSet.setLineWidth(3f);         //设置折线宽度

        ArrayList<ILineDataSet> lineDataSets=new ArrayList<>();
        lineDataSets.add(boLineDataSet);

        LineData lineData=new LineData(lineDataSets);
        lineData.setValueTextSize(20f);
        lineData.setValueFormatter(new HeartRateFormatter());

        // Pads half a unit on each side so the end points are not drawn on the chart edges; with
        // seven dates, x runs from -0.5 to 6.5.
        x.setAxisMinimum(lineData.getXMin() - 0.5f);
        x.setAxisMaximum(lineData.getXMax() + 0.5f);
        //给图表加载数据
        lineChart.setData(lineData);
        lineChart.invalidate();

        return mView;
    }
}
