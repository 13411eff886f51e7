/*
 * Fills a RecyclerView with daily forecast rows, one per entry of the dataset. Each row shows the
 * day of month and its weekday, the day's weather text, and a low and high temperature. The row
 * icon is a PNG whose folder comes from the current-weather picture URL and whose name is the
 * day's weather code. The adapter uses the list it is given as is.
 */
package com.galneren.xiaoitv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.bean.WeatherInfoBean;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.Utils;

import java.util.List;

public class OldWeatherAdapter extends RecyclerView.Adapter<OldWeatherAdapter.ViewHolder> {
    private Context mContext;
    private List<WeatherInfoBean.WeathersBean> mDataset;
    /**
     * Only its picture URL is read, and only for its folder part, so it must be non-null whenever
     * a row is bound.
     */
    private WeatherInfoBean.NowBean nowBean;

    public OldWeatherAdapter(Context context, List<WeatherInfoBean.WeathersBean> myDataset, WeatherInfoBean.NowBean nowBean) {
        mContext=context;
        mDataset = myDataset;
        this.nowBean=nowBean;
    }

    @Override
    public OldWeatherAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.weather_recycleview_item, viewGroup, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(OldWeatherAdapter.ViewHolder viewHolder, final int position) {

        String date = mDataset.get(position).getDay();
        // Keeps the last two characters of the day string as the day of month, so a day ending in
        // "15" shows "15日 (" plus the weekday from Utils.getDateToWeek, then ") ". A day string
        // shorter than two characters makes substring throw.
        String dateStr = date.substring(date.length() - 2) + "日 (" + Utils.getDateToWeek(date)+") ";
        Utils.injectTextDefalut(viewHolder.dateTextView, dateStr, "");

        String nowUrl=nowBean.getWeather_pic();
        // Cuts the URL after its last slash: "icons/day/01.png" gives "icons/day/". With no slash,
        // lastIndexOf gives -1, so the base is empty.
        String baseUrl=nowUrl.substring(0,nowUrl.lastIndexOf("/")+1);
        // With base "icons/day/" and weather code "07", the icon path becomes "icons/day/07.png".
        String resultUrl=baseUrl+mDataset.get(position).getDay_weather_code()+".png";
        GlideLoader.displayTmb(mContext,viewHolder.icon,resultUrl);

        Utils.injectTextDefalut(viewHolder.info, mDataset.get(position).getDay_weather(), "");
        // The low column shows the night temperature and the high column shows the day
        // temperature.
        Utils.injectTextDefalut(viewHolder.lowest_temperature, mDataset.get(position).getNight_air_temperature(), "");
        Utils.injectTextDefalut(viewHolder.maximum_temperature, mDataset.get(position).getDay_air_temperature(), "");


        viewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // There is no null check, so the dataset must be non-null.
        return mDataset.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date_textview)
        TextView dateTextView;
        @BindView(R.id.info)
                TextView info;
        @BindView(R.id.lowest_temperature)
            TextView lowest_temperature;
        @BindView(R.id.maximum_temperature)
                TextView maximum_temperature;
        @BindView(R.id.icon)
        ImageView icon;
        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from this row view through the matching binder.
            ButterKnife.bind(this,view);
        }

    }
}
