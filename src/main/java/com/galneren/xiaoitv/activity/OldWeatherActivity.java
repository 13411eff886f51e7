/*
 * Shows local weather. After binding views, it sets up a horizontal RecyclerView and requests the
 * weather list for the logged-in user's city. A non-empty list becomes a WeatherAdapter built from
 * the list and the current-conditions bean. A null or empty list hides the RecyclerView and shows
 * no_weather instead. onDestroy nulls recyclerView, and the callback checks it before touching any
 * view.
 */
package com.galneren.xiaoitv.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.adapter.WeatherAdapter;
import com.galneren.xiaoitv.bean.WeatherInfoBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.common.LoginBiz;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class OldWeatherActivity extends XiaoiTVSwitchActivity {
    WeatherAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<WeatherInfoBean.WeathersBean> mList = new ArrayList<>();
    @BindView(R.id.no_weather)
    LinearLayout no_weather;
    private WeatherInfoBean.NowBean nowBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_activity);
        ButterKnife.bind(this);
        setTitle("本地天气");
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The RecyclerView itself does not take focus.
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        // The request starts only after the layout manager is set, so an adapter attached in the
        // callback has a layout manager to use.
        loadData();
    }

    public void loadData() {
        OkHttpUtils.get().tag(OldWeatherActivity.this).url(Apis.WEATHER_LIST).addParams("area", LoginBiz.getCityName()).build().execute(new AbstractCallBack<WeatherInfoBean>(GetProgress.obtain(this)) {
            @Override
            public void success(WeatherInfoBean response, int id) {
                // recyclerView is null once onDestroy has run, so a response arriving after that
                // is ignored.
                if (recyclerView != null) {
                    mList = response.getWeathers();
                    // Example: a response whose weathers list is null or has 0 entries goes to the
                    // else branch. A list with 3 entries builds the adapter together with the now
                    // bean.
                    if (mList != null && mList.size() > 0) {
                        nowBean = response.getNow();
                        adapter = new WeatherAdapter(OldWeatherActivity.this, mList, nowBean);
                        recyclerView.setAdapter(adapter);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        no_weather.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling recyclerView makes any later success callback skip its view updates. adapter is
        // dropped along with it.
        recyclerView = null;
        adapter = null;
    }
}
