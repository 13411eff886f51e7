/*
 * Shows one row per forecast day, with a weekday label, weather text, low and high temperatures
 * and an icon. The icon URL is built from the current-weather picture URL held in nowBean, so both
 * the list and nowBean must be given at construction.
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

public class WeatherAdapter extends RecyclerView.Adapter<WeatherAdapter.ViewHolder> {

    private List<WeatherInfoBean.WeathersBean> mDataset;
    /**
     * Only its weather picture URL is read, as the folder that day icons are loaded from.
     */
    private WeatherInfoBean.NowBean nowBean;
    private Context mContext;


    public WeatherAdapter(Context mContext, List<WeatherInfoBean.WeathersBean> list, WeatherInfoBean.NowBean weatherInfoBean) {
        this.mContext = mContext;
        this.mDataset = list;
        this.nowBean = weatherInfoBean;
    }

    @Override
    public WeatherAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.weather_recycleview_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WeatherAdapter.ViewHolder viewHolder, int position) {
        String date = mDataset.get(position).getDay();
        // The raw day string goes through Utils.getDateToWeek before display.
        Utils.injectTextDefalut(viewHolder.dateTextView, Utils.getDateToWeek(date), "");
        String nowUrl = nowBean.getWeather_pic();
        // Keeps everything up to and including the last "/": "a/b/00.png" gives "a/b/", and a day
        // code of 07 then makes "a/b/07.png". With no "/" lastIndexOf gives -1, so the base is ""
        // and only "07.png" is used.
        String baseUrl = nowUrl.substring(0, nowUrl.lastIndexOf("/") + 1);
        String resultUrl = baseUrl + mDataset.get(position).getDay_weather_code() + ".png";
        GlideLoader.displayTmb(mContext, viewHolder.icon, resultUrl);
        Utils.injectTextDefalut(viewHolder.info, mDataset.get(position).getDay_weather(), "");
        // The night temperature fills the lowest field and the day temperature the maximum field.
        Utils.injectTextDefalut(viewHolder.lowest_temperature, mDataset.get(position).getNight_air_temperature(), "");
        Utils.injectTextDefalut(viewHolder.maximum_temperature, mDataset.get(position).getDay_air_temperature(), "");
        // The tag stores the position from this bind; it goes stale if rows move without a rebind.
        viewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Counts the list given at construction; no method here replaces it.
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
