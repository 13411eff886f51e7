/*
 * Numbered rows of a doctor's videos, backed by the caller's list and two header views shared by
 * every row. Each holder gets a focus listener, which recolours the row and copies the focused
 * video's title and image into the header. It also gets a click listener, which opens the video's
 * url. onBindViewHolder only writes the number and title.
 */
package com.galneren.xiaoitv.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.activity.HealthAdviceActivity;
import com.galneren.xiaoitv.bean.DoctorListBean;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.Utils;

import java.util.List;

/**
 * Numbered list of a doctor's videos. Focusing a row shows its title and image in the header
 * views passed in; clicking it plays the video in HealthAdviceActivity.
 */
public class DoctorVideoAdapter extends RecyclerView.Adapter<DoctorVideoAdapter.VideoHolder> {

    private Context mContext;
    /**
     * Not copied; the caller must notify after changing it, since focus and click handlers index
     * into it by adapter position.
     */
    private List<DoctorListBean.VideosBean> list = null;
    private TextView name;
    private ImageView img;

    /**
     * name and img belong to the caller's header and are shared by all rows. The row that last
     * gained focus decides what they show.
     */
    public DoctorVideoAdapter(Context context, List<DoctorListBean.VideosBean> list, TextView name, ImageView img) {
        this.mContext = context;
        this.list = list;
        this.name = name;
        this.img = img;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor_video, parent, false);
        final VideoHolder holder = new VideoHolder(view);
        // Focus, not selection, drives the header, so moving through rows updates it before any
        // click.
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                int position = holder.getAdapterPosition();
                if (hasFocus) {
                    // The row is recoloured before the position check, so even a row already
                    // removed from the adapter shows the focus colours.
                    holder.num.setTextColor(Color.parseColor("#ffffff"));
                    holder.item_title.setTextColor(Color.parseColor("#ffffff"));
                    // A removed or not-yet-laid-out row has no position; returning here keeps
                    // list.get from being called with -1.
                    if (position == RecyclerView.NO_POSITION) return;
                    Utils.injectTextDefalut(name, list.get(position).getVideo_title(), "");
                    // Overwrites the shared header image; the last row to gain focus wins.
                    GlideLoader.displayTmb(mContext, img, list.get(position).getVideo_img());
                } else {
                    // Losing focus only greys the row; the header keeps showing the last focused
                    // video.
                    holder.num.setTextColor(Color.GRAY);
                    holder.item_title.setTextColor(Color.GRAY);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                // Rows without a video url ignore clicks.
                if (!TextUtils.isEmpty(list.get(position).getVideo_url())) {
                    Intent intent = new Intent(mContext, HealthAdviceActivity.class);
                    // The url travels under the "url" extra, which HealthAdviceActivity reads.
                    intent.putExtra("url", list.get(position).getVideo_url());
                    mContext.startActivity(intent);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {
        // Row numbers start at 1 and are padded to two digits: "01", ..., "09", "10".
        int num = position + 1;
        // Positions 9 and up give numbers of two or more digits, written as they are: position 9
        // shows "10", position 99 shows "100". Lower positions get a leading zero, so position 0
        // shows "01".
        if (num >= 10) {
            Utils.injectTextDefalut(holder.num, num + "", "?");
        } else {
            Utils.injectTextDefalut(holder.num, "0" + num, "?");
        }
        // A missing title shows blank, so a reused row never keeps the previous video's title.
        Utils.injectTextDefalut(holder.item_title, list.get(position).getVideo_title(), "");
    }

    @Override
    public int getItemCount() {
        return Utils.size(list);
    }

    class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.item_title)
        TextView item_title;

        public VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
