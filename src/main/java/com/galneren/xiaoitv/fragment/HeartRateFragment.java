/*
 * Draws one line chart of heart-rate values, one point per date, from two JSON lists passed in the
 * fragment arguments. The axes and styling are set first. The data points are built in the same
 * order as dateList, and each point's circle is colored by its status. The x axis is then padded
 * around the data range before the chart is drawn.
 */
package com.galneren.xiaoitv.fragment;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.LineChart;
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

public class HeartRateFragment extends Fragment {
    private View mView = null;
    LineChart lineChart;
    private int[] colors;
    /**
     * Indexed in parallel with dateList; entry i gives the value and the status for the point at
     * x=i.
     */
    private List<HealthChartBean.ReportBean.HeartStatusDataFormatVBean.HrBean> hrList = new ArrayList<>();
    private List<String> dateList = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Gson gson = new Gson();
        hrList = gson.fromJson(getArguments().getString("hrList"), new TypeToken<List<HealthChartBean.ReportBean.HeartStatusDataFormatVBean.HrBean>>() {}.getType());
        dateList = gson.fromJson(getArguments().getString("dateList"), new TypeToken<List<String>>() {}.getType());
        mView = inflater.inflate(R.layout.fragment_heart_rate, null);
        lineChart = (LineChart) mView.findViewById(R.id.lineChart);
        lineChart.setNoDataText("没有心率数据");
        lineChart.setNoDataTextColor(Color.BLACK);
        lineChart.setExtraBottomOffset(20);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setValueFormatter(new XAxisFormatter(dateList));
        xAxis.setTextSize(20);
        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setDrawGridLines(false);
        yAxis.setAxisMinimum(0);
        yAxis.setTextSize(20);
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        lineChart.animateX(1000);//数据加载的动画效果
        lineChart.getLegend().setEnabled(false);//不显示图例
        lineChart.getDescription().setEnabled(false);//设置是否显示描述
        //创建数据集的数据
        ArrayList<Entry> values = new ArrayList<>();
        // One circle color per date, filled in the loop below in the same order as the entries.
        colors = new int[dateList.size()];
        // The loop is bounded by dateList, so hrList needs at least as many items as dateList, or
        // get(i) throws.
        for (int i = 0; i < dateList.size(); i++) {
            values.add(i, new Entry(i, hrList.get(i).getData()));//设置值
            // Status 0 takes the first color and any other status takes the second.
            if (hrList.get(i).getStatus()==0) {
                colors[i]=Color.parseColor("#21b1f4");
            } else {
                colors[i]=Color.parseColor("#ff8a5f");
            }
        }
        //创建数据集set
        LineDataSet set = new LineDataSet(values, "");
        set.setColor(Color.parseColor("#fec37d"));//设置线的颜色
        // The circle colors are matched to entries by position, so colors[i] colors the circle at
        // x=i.
        set.setCircleColors(colors);//设置圆点的颜色
        set.setLineWidth(3f);//设置线的宽度

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);
        LineData data = new LineData(dataSets);
        data.setValueTextSize(20);//设置数据文本大小
        data.setValueFormatter(new HeartRateFormatter());//设置数据文本格式
        // Adds half a unit on each side so the first and last points are not drawn on the chart
        // edge. Seven dates give x from -0.5 to 6.5.
        xAxis.setAxisMinimum(data.getXMin() - 0.5f);
        xAxis.setAxisMaximum(data.getXMax() + 0.5f);
        lineChart.setData(data);
        lineChart.invalidate();
        return mView;
    }
}
