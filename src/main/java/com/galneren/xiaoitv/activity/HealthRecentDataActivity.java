/*
 * Holds seven lists of chart data and builds one chart fragment per tab from them. The lists come
 * from the HEALTH_REPORT3 reply when rid is set, or from Gson-parsed intent extras otherwise. Both
 * paths end in showFirstTab, which checks the blood pressure tab, shows its chart and gives it
 * focus. showTab turns the tab's lists back into JSON arguments and replaces chart_content.
 * shownTab stops the same tab from being rebuilt. bloodPressRadio is nulled in onDestroy as the
 * sign that a late reply must be dropped.
 */
package com.galneren.xiaoitv.activity;

import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.bean.HealthChartBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.fragment.BloodO2Fragment;
import com.galneren.xiaoitv.fragment.BloodPressFragment;
import com.galneren.xiaoitv.fragment.BloodSugarFragment;
import com.galneren.xiaoitv.fragment.HeartRateFragment;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

/**
 * Recent readings of one health record as charts: blood pressure, heart rate, blood sugar and
 * blood oxygen, one tab each. Focusing or clicking a tab shows its chart fragment.
 * <p>
 * Two ways in: with the "rid" extra (HealthMainActivity) the report is fetched here; without it
 * the seven lists arrive as JSON-string extras (OldHealthDataActivity).
 */
public class HealthRecentDataActivity extends XiaoiTVSwitchActivity {
    @BindView(R.id.blood_press_radio)
    RadioButton bloodPressRadio;
    @BindView(R.id.heart_rate_radio)
    RadioButton heartRateRadio;
    @BindView(R.id.blood_sugar_radio)
    RadioButton bloodSugarRadio;
    @BindView(R.id.spo2_radio)
    RadioButton spo2Radio;

    /**
     * An empty or missing rid means the lists come from the extras instead of a request.
     */
    private String rid;
    /**
     * Null until the lists are known; tabs show nothing before that.
     */
    private List<String> timeList;
    /**
     * Every fragment gets dateList, and showTab checks only this list to decide that data is
     * present.
     */
    private List<String> dateList;
    private List<HealthChartBean.ReportBean.BloodStatusDataFormatVBean.HpBean> hpList;
    private List<HealthChartBean.ReportBean.BloodStatusDataFormatVBean.LpBean> lpList;
    private List<HealthChartBean.ReportBean.HeartStatusDataFormatVBean.HrBean> hrList;
    private List<HealthChartBean.ReportBean.GlucoseStatusDataFormatVBean> bgList;
    private List<HealthChartBean.ReportBean.OxygenDataFormatVBean.BoBean> boList;
    /**
     * Id of the tab whose fragment is showing, so focus coming back to it does not rebuild it.
     */
    private int shownTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_recent_data);
        ButterKnife.bind(this);
        setTitle("健康数据");
        // Listeners are set before any data exists; showTab ignores them until dateList is filled.
        initTabs();

        rid = getIntent().getStringExtra("rid");
        if (!TextUtils.isEmpty(rid)) {
            // The request is asynchronous, so the tabs show nothing until success runs.
            loadData();
        } else {
            readExtras();
            // readExtras fills the lists at once, so the first tab can be shown right away.
            showFirstTab();
        }
    }

    private void initTabs() {
        RadioButton[] tabs = {bloodPressRadio, heartRateRadio, bloodSugarRadio, spo2Radio};
        for (final RadioButton tab : tabs) {
            // On a TV the D-pad moves focus between tabs, so focus alone checks a tab and switches
            // the chart. A later click on the same tab meets the shownTab check and does nothing.
            tab.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        // Keeps the checked mark on whichever tab holds focus.
                        tab.setChecked(true);
                        showTab(v.getId());
                    }
                }
            });
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(v.getId());
                }
            });
        }
    }

    /**
     * The lists as OldHealthDataActivity sends them: each one a JSON string of its bean list.
     */
    private void readExtras() {
        Gson gson = new Gson();
        // Gson returns null for a null string, so a missing extra leaves that list null. Without
        // dateList, no tab shows anything.
        timeList = gson.fromJson(getIntent().getStringExtra("timeList"), new TypeToken<List<String>>() {}.getType());
        dateList = gson.fromJson(getIntent().getStringExtra("dateList"), new TypeToken<List<String>>() {}.getType());
        hpList = gson.fromJson(getIntent().getStringExtra("hpList"), new TypeToken<List<HealthChartBean.ReportBean.BloodStatusDataFormatVBean.HpBean>>() {}.getType());
        lpList = gson.fromJson(getIntent().getStringExtra("lpList"), new TypeToken<List<HealthChartBean.ReportBean.BloodStatusDataFormatVBean.LpBean>>() {}.getType());
        hrList = gson.fromJson(getIntent().getStringExtra("hrList"), new TypeToken<List<HealthChartBean.ReportBean.HeartStatusDataFormatVBean.HrBean>>() {}.getType());
        boList = gson.fromJson(getIntent().getStringExtra("boList"), new TypeToken<List<HealthChartBean.ReportBean.OxygenDataFormatVBean.BoBean>>() {}.getType());
        bgList = gson.fromJson(getIntent().getStringExtra("bgList"), new TypeToken<List<HealthChartBean.ReportBean.GlucoseStatusDataFormatVBean>>() {}.getType());
    }

    /**
     * Fetches the recent report for rid, the same request OldHealthDataActivity makes.
     */
    public void loadData() {
        // Tagged with this activity so onDestroy's cancelTag stops it. offset is always sent as
        // "1".
        OkHttpUtils.get().tag(this)
                .url(Apis.HEALTH_REPORT3)
                .addParams("rid", rid)
                .addParams("offset", "1")
                .build()
                .execute(new AbstractCallBack<HealthChartBean>(GetProgress.obtain(this)) {
                    @Override
                    public void success(HealthChartBean response, int id) {
                        // bloodPressRadio is null after onDestroy, so a late reply is dropped.
                        if (bloodPressRadio == null) {
                            return;
                        }
                        HealthChartBean.ReportBean report = response.getReport();
                        // timeList holds the categories of the first glucose series, and dateList
                        // the blood pressure categories.
                        timeList = report.getGlucoseStatusDataFormatV().get(0).getCat();
                        dateList = report.getBloodStatusDataFormatV().getCat();
                        hpList = report.getBloodStatusDataFormatV().getHp();
                        lpList = report.getBloodStatusDataFormatV().getLp();
                        hrList = report.getHeartStatusDataFormatV().getHr();
                        boList = report.getOxygenDataFormatV().getBo();
                        bgList = report.getGlucoseStatusDataFormatV();
                        // Runs only after all seven lists are assigned, so the chart is built from
                        // a complete set.
                        showFirstTab();
                    }
                });
    }

    private void showFirstTab() {
        // The tab is checked and its chart shown before requestFocus. The focus listener then
        // calls showTab again, which returns at once because shownTab already holds this id.
        bloodPressRadio.setChecked(true);
        showTab(R.id.blood_press_radio);
        bloodPressRadio.requestFocus();
    }

    /**
     * Replaces the chart area with the tab's fragment. Each fragment gets its lists as JSON
     * strings under the keys it reads.
     */
    private void showTab(int tabId) {
        // Both early returns leave shownTab alone. For example, if the heart rate tab is focused
        // before the reply, nothing is shown; when the reply comes, showFirstTab still builds the
        // blood pressure chart.
        if (dateList == null || tabId == shownTab) {
            return;
        }
        // Each list travels as a JSON string under the key the fragment reads, named after the
        // field.
        Gson gson = new Gson();
        Bundle args = new Bundle();
        Fragment fragment;
        switch (tabId) {
            case R.id.blood_press_radio:
                fragment = new BloodPressFragment();
                args.putString("hpList", gson.toJson(hpList));
                args.putString("lpList", gson.toJson(lpList));
                args.putString("dateList", gson.toJson(dateList));
                break;
            case R.id.heart_rate_radio:
                fragment = new HeartRateFragment();
                args.putString("hrList", gson.toJson(hrList));
                args.putString("dateList", gson.toJson(dateList));
                break;
            // Blood sugar is the only chart that also receives timeList.
            case R.id.blood_sugar_radio:
                fragment = new BloodSugarFragment();
                args.putString("bgList", gson.toJson(bgList));
                args.putString("timeList", gson.toJson(timeList));
                args.putString("dateList", gson.toJson(dateList));
                break;
            case R.id.spo2_radio:
                fragment = new BloodO2Fragment();
                args.putString("boList", gson.toJson(boList));
                args.putString("dateList", gson.toJson(dateList));
                break;
            // An unknown id returns before shownTab changes, so it never blocks a real tab.
            default:
                return;
        }
        fragment.setArguments(args);
        // Recorded before the transaction, so focus or click events for the same tab are skipped
        // from now on.
        shownTab = tabId;
        getFragmentManager().beginTransaction()
                .replace(R.id.chart_content, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkHttpUtils.getInstance().cancelTag(this);
        // success checks this field to drop a reply that arrives after destroy.
        bloodPressRadio = null;
    }
}
