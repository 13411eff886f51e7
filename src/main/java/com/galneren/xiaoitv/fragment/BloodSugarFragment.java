/*
 * Shows one week of blood-sugar readings as a scatter chart, one day at a time, with seven date
 * buttons that switch which day is plotted. onCreateView decodes three JSON lists from the
 * fragment arguments, labels the buttons from dateList and sets up the chart axes once. It then
 * draws day 0 through refreshDate. Each button's focus listener redraws the chart for its own day
 * index. refreshDate splits that day's readings into two colored series by their status flag and
 * rebuilds the chart data.
 */
package com.galneren.xiaoitv.fragment;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.bean.HealthChartBean;
import com.galneren.xiaoitv.util.XAxisFormatter;

import java.util.ArrayList;
import java.util.List;

public class BloodSugarFragment extends Fragment {
    private View mView = null;
    RadioButton date1;
    RadioButton date2;
    RadioButton date3;
    RadioButton date4;
    RadioButton date5;
    RadioButton date6;
    RadioButton date7;
    ScatterChart scatterChart;
    /**
     * One entry per day, indexed like dateList and the date buttons; refreshDate reads entry num,
     * so it needs at least seven entries.
     */
    private List<HealthChartBean.ReportBean.GlucoseStatusDataFormatVBean> bgList = new ArrayList<>();
    /**
     * Handed to the x-axis formatter, which gets each reading's position within its day as the x
     * value.
     */
    private List<String> timeList = new ArrayList<>();
    private List<String> dateList = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Gson gson = new Gson();
        // getArguments must hold the keys bgList, timeList and dateList as JSON strings, because
        // all three are read here without a check.
        bgList = gson.fromJson(getArguments().getString("bgList"), new TypeToken<List<HealthChartBean.ReportBean.GlucoseStatusDataFormatVBean>>() {}.getType());
        timeList = gson.fromJson(getArguments().getString("timeList"), new TypeToken<List<String>>() {}.getType());
        dateList = gson.fromJson(getArguments().getString("dateList"), new TypeToken<List<String>>() {}.getType());

        mView = inflater.inflate(R.layout.fragment_blood_sugar, null);
        date1= (RadioButton) mView.findViewById(R.id.date1);
        date2= (RadioButton) mView.findViewById(R.id.date2);
        date3= (RadioButton) mView.findViewById(R.id.date3);
        date4= (RadioButton) mView.findViewById(R.id.date4);
        date5= (RadioButton) mView.findViewById(R.id.date5);
        date6= (RadioButton) mView.findViewById(R.id.date6);
        date7= (RadioButton) mView.findViewById(R.id.date7);
        // dateList must have at least seven items, or get(0) through get(6) throws
        // IndexOutOfBoundsException.
        date1.setText(dateList.get(0));
        date2.setText(dateList.get(1));
        date3.setText(dateList.get(2));
        date4.setText(dateList.get(3));
        date5.setText(dateList.get(4));
        date6.setText(dateList.get(5));
        date7.setText(dateList.get(6));
        // Up from the first date button points back to itself, so focus stays put instead of
        // leaving the column upward.
        date1.setNextFocusUpId(R.id.date1);
        // From every date button, left focus goes to heart_rate_radio and right focus goes to
        // spo2_radio, wherever these views are found at run time.
        date1.setNextFocusLeftId(R.id.heart_rate_radio);
        date1.setNextFocusRightId(R.id.spo2_radio);
        date2.setNextFocusLeftId(R.id.heart_rate_radio);
        date2.setNextFocusRightId(R.id.spo2_radio);
        date3.setNextFocusLeftId(R.id.heart_rate_radio);
        date3.setNextFocusRightId(R.id.spo2_radio);
        date4.setNextFocusLeftId(R.id.heart_rate_radio);
        date4.setNextFocusRightId(R.id.spo2_radio);
        date5.setNextFocusLeftId(R.id.heart_rate_radio);
        date5.setNextFocusRightId(R.id.spo2_radio);
        date6.setNextFocusLeftId(R.id.heart_rate_radio);
        date6.setNextFocusRightId(R.id.spo2_radio);
        date7.setNextFocusLeftId(R.id.heart_rate_radio);
        date7.setNextFocusRightId(R.id.spo2_radio);
        scatterChart= (ScatterChart) mView.findViewById(R.id.scatterChart);
        scatterChart.setNoDataText("没有血糖数据");
        scatterChart.setNoDataTextColor(Color.BLACK);
        scatterChart.setExtraBottomOffset(20);
        // Declared final so the focus listeners below can pass the same axis to refreshDate when
        // they reset its range.
        final XAxis xAxis=scatterChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setValueFormatter(new XAxisFormatter(timeList));
        xAxis.setTextSize(20);
        YAxis yAxis=scatterChart.getAxisLeft();
        yAxis.setDrawGridLines(false);
        // The y axis starts at zero, so the readings are drawn against a zero base instead of an
        // auto-fitted minimum.
        yAxis.setAxisMinimum(0);
        yAxis.setTextSize(20);
        YAxis rightAxis=scatterChart.getAxisRight();
        rightAxis.setEnabled(false);
        scatterChart.animateXY(1000,1000);
        Legend legend = scatterChart.getLegend();
        legend.setEnabled(false);//不显示图例
        scatterChart.getDescription().setEnabled(false);//设置是否显示描述
        // Draws the first day straight away, so the chart has data before any button takes focus.
        refreshDate(xAxis,0);
        // Redraws only when focus is gained (b is true); losing focus leaves the chart as it is.
        // Buttons date1 to date7 map to day indexes 0 to 6.
        date1.setOnFocusChangeListener(new RadioButton.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    refreshDate(xAxis,0);
                }
            }
        });
        date2.setOnFocusChangeListener(new RadioButton.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    refreshDate(xAxis,1);
                }
            }
        });
        date3.setOnFocusChangeListener(new RadioButton.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    refreshDate(xAxis,2);
                }
            }
        });
        date4.setOnFocusChangeListener(new RadioButton.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    refreshDate(xAxis,3);
                }
            }
        });
        date5.setOnFocusChangeListener(new RadioButton.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    refreshDate(xAxis,4);
                }
            }
        });
        date6.setOnFocusChangeListener(new RadioButton.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    refreshDate(xAxis,5);
                }
            }
        });
        date7.setOnFocusChangeListener(new RadioButton.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    refreshDate(xAxis,6);
                }
            }
        });

        return mView;
    }

    /**
     * Rebuilds the chart for day num. Readings with status 1 go into the second series and every
     * other status into the first. Each Entry keeps its original index i as x, so both series
     * share one x scale. For example, statuses 0,1,0 give the first series x=0 and x=2, and the
     * second series x=1.
     */
    private void refreshDate(XAxis xAxis,int num) {
        //创建数据集的数据
        ArrayList<Entry> yVals1 = new ArrayList<>();
        ArrayList<Entry> yVals2 = new ArrayList<>();
        for (int i = 0; i < bgList.get(num).getBg().size(); i++) {
            if (bgList.get(num).getBg().get(i).getStatus()==1) {
                yVals2.add(new Entry(i,(float)(bgList.get(num).getBg().get(i).getData())));
            } else {
                yVals1.add(new Entry(i,(float)(bgList.get(num).getBg().get(i).getData())));
            }
        }
        ArrayList<IScatterDataSet> dataSets = new ArrayList<>() ;
        // An empty list is skipped, so a day with no normal or no abnormal readings plots only one
        // series.
        if (yVals1!=null&&yVals1.size()>0) {
            //创建数据集set
            ScatterDataSet set1 = new ScatterDataSet(yVals1, "血糖正常");
            set1.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
            // Marker, hole and value text all use the same color, so each point is drawn as a
            // solid dot.
            set1.setColor(Color.parseColor("#21b1f4"));
            set1.setScatterShapeHoleRadius(5f);
            set1.setValueTextSize(10f);//设置数据文本大小
            set1.setValueTextColor(Color.parseColor("#21b1f4"));
            set1.setScatterShapeHoleColor(Color.parseColor("#21b1f4"));
            dataSets.add(set1);
        }
        if (yVals2!=null&&yVals2.size()>0) {
            ScatterDataSet set2 = new ScatterDataSet(yVals2, "血糖不正常");
            set2.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
            set2.setColor(Color.parseColor("#FF0000"));
            set2.setScatterShapeHoleRadius(5f);
            set2.setValueTextSize(10f);//设置数据文本大小
            set2.setValueTextColor(Color.parseColor("#FF0000"));
            set2.setScatterShapeHoleColor(Color.parseColor("#FF0000"));
            dataSets.add(set2);
        }
        ScatterData data=new ScatterData(dataSets);
        // Set after the per-set sizes, this data-wide call changes the value text size of every
        // set to 20.
        data.setValueTextSize(20f);
        // Pads the x range by half a unit on each side so the edge points are not clipped.
        // Readings at x=0..3 give an axis from -0.5 to 3.5. The range is reset on every redraw
        // because days can differ in length.
        xAxis.setAxisMinimum(data.getXMin() - 0.5f);
        xAxis.setAxisMaximum(data.getXMax() + 0.5f);
        // setData replaces the previous day's data, and invalidate forces the chart to redraw with
        // it.
        scatterChart.setData(data);
        scatterChart.invalidate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
