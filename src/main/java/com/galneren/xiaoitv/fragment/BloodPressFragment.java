/*
 * Draws a blood-pressure bar chart from three JSON argument strings, hpList, lpList and dateList,
 * which are decoded with Gson. Each date index becomes one stacked bar: the lower segment is the
 * lp value and the upper segment is hp minus lp, so the top of the stack equals hp. Bars are split
 * into four data sets by their pair of statuses, and each set gets its own two colors from
 * getColors. The lp and hp values are also gathered as strings into dataList for
 * BloodPressFormatter, which formats the value labels.
 */
package com.galneren.xiaoitv.fragment;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.bean.HealthChartBean;
import com.galneren.xiaoitv.util.BloodPressFormatter;
import com.galneren.xiaoitv.util.XAxisFormatter;

import java.util.ArrayList;
import java.util.List;

public class BloodPressFragment extends Fragment {
    BarChart barChart;
    private View mView = null;
    private List<HealthChartBean.ReportBean.BloodStatusDataFormatVBean.HpBean> hpList=new ArrayList<>();
    private List<HealthChartBean.ReportBean.BloodStatusDataFormatVBean.LpBean> lpList=new ArrayList<>();
    private List<String> dateList=new ArrayList<>();
    /**
     * Filled in onCreateView with two strings per date, lp first and then hp.
     */
    private List<String> dataList=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Gson gson=new Gson();
        // hpList and lpList must each hold at least dateList.size() items, since the loop indexes
        // all three lists with the same i.
        hpList=gson.fromJson(getArguments().getString("hpList"), new TypeToken<List<HealthChartBean.ReportBean.BloodStatusDataFormatVBean.HpBean>>() {}.getType());
        lpList=gson.fromJson(getArguments().getString("lpList"), new TypeToken<List<HealthChartBean.ReportBean.BloodStatusDataFormatVBean.LpBean>>() {}.getType());
        dateList=gson.fromJson(getArguments().getString("dateList"), new TypeToken<List<String>>() {}.getType());

        mView = inflater.inflate(R.layout.fragment_blood_press, null);
        barChart =(BarChart) mView.findViewById(R.id.barChart);
        barChart.setNoDataText("没有血压数据");
        barChart.setNoDataTextColor(Color.BLACK);
        barChart.setExtraBottomOffset(20f);
        //x轴
        XAxis x=barChart.getXAxis();
        x.setDrawGridLines(false);                          //不绘制网格线
        x.setPosition(XAxis.XAxisPosition.BOTTOM);      //设置x轴显示在底部
        x.setTextColor(Color.BLACK);
        x.setTextSize(20f);
        x.setValueFormatter(new XAxisFormatter(dateList));
        //y轴
        YAxis y=barChart.getAxisLeft();
        y.setDrawGridLines(false);                          //不绘制网格线
        y.setAxisMinimum(0f);                                 //设置y轴最小值
        y.setTextSize(20f);
        //隐藏右侧y轴
        barChart.getAxisRight().setEnabled(false);          //隐藏右侧y轴

        //动画
        barChart.animateY(1000);
        //图例
        Legend legend=barChart.getLegend();
        legend.setEnabled(false);
        //图表描述信息
        barChart.getDescription().setEnabled(false);
        //设置数据
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        ArrayList<BarEntry> yVals2 = new ArrayList<>();
        ArrayList<BarEntry> yVals3 = new ArrayList<>();
        ArrayList<BarEntry> yVals4 = new ArrayList<>();

        float lpf;float hpf;
        // Stacking lp with hp minus lp makes each bar reach hp: lp 80 and hp 120 give segments of
        // 80 and 40, topping out at 120.
        for (int i = 0; i < dateList.size(); i++) {
            lpf=lpList.get(i).getData();
            hpf=hpList.get(i).getData();
            // The order is lp then hp for every date; for example lp 80 and hp 120 add "80.0" and
            // then "120.0", and BloodPressFormatter receives the list in that order.
            dataList.add(String.valueOf(lpf));
            dataList.add(String.valueOf(hpf));

            // Only statuses 0 and 1 are tested, so a date with any other status on either side
            // gets no bar at all.
            if(lpList.get(i).getStatus()==0&&hpList.get(i).getStatus()==0){
                //血压正常
                yVals1.add(new BarEntry(
                        i,
                        new float[]{lpf,hpf-lpf}));
            }else if(lpList.get(i).getStatus()==0&&hpList.get(i).getStatus()==1){
                //低压正常，高压异常
                yVals2.add(new BarEntry(
                        i,
                        new float[]{lpf,hpf-lpf}));
            }else if(lpList.get(i).getStatus()==1&&hpList.get(i).getStatus()==0){
                //低压异常，高压正常
                yVals3.add(new BarEntry(
                        i,
                        new float[]{lpf,hpf-lpf}));
            }else if(lpList.get(i).getStatus()==1&&hpList.get(i).getStatus()==1){
                //异常
                yVals4.add(new BarEntry(
                        i,
                        new float[]{lpf,hpf-lpf}));
            }
        }

        BarDataSet set1=new BarDataSet(yVals1,"");
        // getColors returns two colors that match the two stack segments, lp below and hp above.
        set1.setColors(getColors(1));
        set1.setStackLabels(new String[]{"低血压","高血压"});

        BarDataSet set2=new BarDataSet(yVals2,"");
        set2.setColors(getColors(2));

        BarDataSet set3=new BarDataSet(yVals3,"");
        set3.setColors(getColors(3));

        BarDataSet set4=new BarDataSet(yVals4,"");
        set4.setColors(getColors(4));
        set4.setStackLabels(new String[]{"血压过低","血压过高"});



        // All four sets are added even when empty, so every status combination shares one BarData.
        List<IBarDataSet> dataSets=new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(set2);
        dataSets.add(set3);
        dataSets.add(set4);

        BarData data=new BarData(dataSets);
        data.setValueTextSize(20f);
        data.setValueTextColor(Color.BLACK);
        // Each bar fills half of the one-unit spacing between dates.
        data.setBarWidth(0.5f);
        data.setValueFormatter(new BloodPressFormatter(dataList));

        barChart.setData(data);
        // setFitBars pads the x range so the first and last bars are drawn whole.
        barChart.setFitBars(true);
        barChart.invalidate();
        return mView;
    }

    /**
     * 柱状图绘制颜色
     * 返回颜色数组
     */
    private int[] getColors(int flg) {
        //颜色
        int[] colors =new int[2];
        // 蓝色，黄色
        if(flg==1){
            colors[0] = ColorTemplate.rgb("#21B1F4");
            colors[1] = ColorTemplate.rgb("#F0C66B");
        }else if(flg==2){ //蓝色，红色
            colors[0] = ColorTemplate.rgb("#21B1F4");
            colors[1] = ColorTemplate.rgb("#FF0000");
        }else if(flg==3){ //红色,黄色
            colors[0] = ColorTemplate.rgb("#FF0000");
            colors[1] = ColorTemplate.rgb("#F0C66B");
        }else if(flg==4){   //红色，红色
            colors[0] = ColorTemplate.rgb("#FF0000");
            colors[1] = ColorTemplate.rgb("#FF0000");
        }

        // A flg outside 1 to 4 leaves both entries at 0, which as an ARGB color is fully
        // transparent.
        return colors;
    }
}
