/*
 * Shows local weather: on creation it binds the layout's views, sets up a vertical list and
 * requests the weather for the logged-in user's city. A successful response fills the list with
 * forecast entries. It also fills the left panel with current conditions, a lunar date line, a
 * clothing animation and advice text that is read aloud. An empty or null forecast hides both and
 * shows the no-weather view instead. onDestroy nulls recyclerView, so a response that arrives late
 * changes nothing.
 */
package com.galneren.xiaoitv.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.adapter.WeatherAdapter;
import com.galneren.xiaoitv.bean.WeatherInfoBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.LoginBiz;
import com.galneren.xiaoitv.common.Utils;
import com.galneren.xiaoitv.common.XfSpeechUtil;
import com.galneren.xiaoitv.util.Lunar;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WeatherActivity extends XiaoiTVSwitchActivity {

    /**
     * Forecast entries; replaced wholesale by the response list, which may be null.
     */
    private List<WeatherInfoBean.WeathersBean> mList = new ArrayList<>();
    WeatherAdapter adapter;
    /**
     * Current conditions from the last response, also handed to the adapter.
     */
    private WeatherInfoBean.NowBean nowBean;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.rel_left)
    RelativeLayout rel_left;
    @BindView(R.id.no_weather)
    LinearLayout no_weather;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.temperature)
    TextView temperature;
    @BindView(R.id.weather_info)
    TextView weather_info;
    @BindView(R.id.air_index)
    TextView air_index;
    @BindView(R.id.wind_txt)
    TextView wind_txt;
    @BindView(R.id.humidity_txt)
    TextView humidity_txt;
    @BindView(R.id.child_gif)
    ImageView childGif;
    @BindView(R.id.weather_detail)
    TextView weatherDetail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_activity);
        // Binding must come before initRecyclerView, which uses recyclerView straight away.
        ButterKnife.bind(this);
        setTitle("本地天气");
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The list itself cannot take focus.
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        // The request starts once the list is configured, so the adapter is set only when data
        // arrives.
        loadData();
    }

    public void loadData() {
        // The request is tagged with this activity, and its area parameter is the city name from
        // LoginBiz.
        OkHttpUtils.get().tag(this).url(Apis.WEATHER_LIST)
                .addParams("area", LoginBiz.getCityName())
                .build().execute(new AbstractCallBack<WeatherInfoBean>(GetProgress.obtain(this)) {
            @Override
            public void success(WeatherInfoBean response, int id) {
                // views are released in onDestroy
                if (recyclerView != null) {
                    // The panel is shown before the list check and hidden again below when no
                    // forecast came back.
                    rel_left.setVisibility(View.VISIBLE);
                    mList = response.getWeathers();
                    // A null or empty forecast list takes the no-weather branch.
                    if (null != mList && mList.size() > 0) {
                        nowBean = response.getNow();
                        adapter = new WeatherAdapter(WeatherActivity.this, mList, nowBean);
                        recyclerView.setAdapter(adapter);
                        // Each field gets its own fallback text, such as 未知城市 for the city.
                        Utils.injectTextDefalut(city, nowBean.getAqiDetail().getArea(), "未知城市");
                        StringBuffer dateStr = new StringBuffer();
                        Lunar lunar = new Lunar(System.currentTimeMillis());
                        // The pattern gives a two-digit month and day with Chinese unit
                        // characters. The finished line reads that date, then in parentheses 农历,
                        // the lunar date, two spaces and the solar term.
                        SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
                        dateStr.append(format.format(new Date()));
                        dateStr.append("(农历" + lunar.getLunarDateString() + "  ");
                        dateStr.append(lunar.getTermString() + ")");
                        Utils.injectTextDefalut(date, dateStr.toString(), "日期获取失败");
                        Utils.injectTextDefalut(temperature, nowBean.getTemperature() + "℃", "0℃");
                        Utils.injectTextDefalut(weather_info, nowBean.getWeather(), "");
                        Utils.injectTextDefalut(air_index, nowBean.getAqiDetail().getAqi() + " " + nowBean.getAqiDetail().getQuality(), "");
                        Utils.injectTextDefalut(wind_txt, nowBean.getWind_direction() + ":" + nowBean.getWind_power(), "");
                        Utils.injectTextDefalut(humidity_txt, "湿度：" + nowBean.getSd(), "");
                        // Cold, clothing and sport advice, one per line; the same text goes to the
                        // detail view and to speech.
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(nowBean.getCold().getDesc()).append("\n");
                        stringBuilder.append(nowBean.getClothes().getDesc()).append("\n");
                        stringBuilder.append(nowBean.getSport().getDesc());
                        weatherDetail.setText(stringBuilder);
                        // The title of the clothing index picks the animation.
                        initChildGif(nowBean.getClothes().getTitle());
                        // Speech uses the helper that onDestroy releases.
                        XfSpeechUtil.tts(stringBuilder.toString(), null);
                    } else {
                        // List and panel are hidden together, so only no_weather remains visible.
                        recyclerView.setVisibility(View.GONE);
                        rel_left.setVisibility(View.GONE);
                        no_weather.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Maps a clothing-comfort title to one of seven GIF resources. For any other title drawable
     * stays 0, and that 0 is what GlideLoader receives.
     */
    private void initChildGif(String title) {
        int drawable = 0;
        switch (title) {
            case "寒冷":
                drawable = R.drawable.gif_hanleng;
                break;
            case "较冷":
                drawable = R.drawable.gif_jiaoleng;
                break;
            case "较舒适":
                drawable = R.drawable.gif_jiaoshushi;
                break;
            case "冷":
                drawable = R.drawable.gif_leng;
                break;
            case "热":
                drawable = R.drawable.gif_re;
                break;
            case "舒适":
                drawable = R.drawable.gif_shushi;
                break;
            case "炎热":
                drawable = R.drawable.gif_yanre;
                break;
        }
        GlideLoader.displayGifImg(this, drawable, childGif);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The success callback checks this field, so a response after destruction touches no
        // views.
        recyclerView = null;
        adapter = null;
        // Releases the speech engine that a successful load may have started.
        XfSpeechUtil.releaseTts();
    }
}
