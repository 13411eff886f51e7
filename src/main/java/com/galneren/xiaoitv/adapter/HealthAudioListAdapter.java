/*
 * Fills a list of audio records, where each row shows its title and a thumbnail loaded through
 * GlideLoader. Click and focus listeners are attached once per holder in onCreateViewHolder, and
 * the click listener reads the holder's adapter position at click time. A row whose record has a
 * non-empty audio_id opens HealthAudioPlayerActivity with audio_id, title, expert, img and url as
 * extras, while focus only toggles the row's selected state.
 */
package com.galneren.xiaoitv.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.galneren.xiaoitv.activity.HealthAudioPlayerActivity;
import com.galneren.xiaoitv.bean.HealthAudioBean;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.Utils;

import java.util.List;

public class HealthAudioListAdapter extends RecyclerView.Adapter<HealthAudioListAdapter.AdviceHolder> {

    private Context mContext;
    private List<HealthAudioBean.RecordsBean> mList = null;

    public HealthAudioListAdapter(Context context, List<HealthAudioBean.RecordsBean> datas) {
        this.mContext = context;
        this.mList = datas;
        notifyDataSetChanged();
    }

    @Override
    public AdviceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_audio_list, parent, false);
        final AdviceHolder holder = new AdviceHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION (-1) shows up while the data is changing, and mList.get(-1) would
                // throw, so the click is ignored.
                if (position == RecyclerView.NO_POSITION) return;
                // TextUtils.isEmpty covers both null and "", so a record without an audio_id does
                // nothing. The other extras are sent without any check.
                if (!TextUtils.isEmpty(mList.get(position).getAudio_id())) {
                    Intent intent = new Intent(mContext, HealthAudioPlayerActivity.class);
                    intent.putExtra("audio_id", mList.get(position).getAudio_id());
                    intent.putExtra("title", mList.get(position).getTitle());
                    intent.putExtra("expert", mList.get(position).getExpert());
                    intent.putExtra("img", mList.get(position).getImg());
                    intent.putExtra("url", mList.get(position).getUrl());
                    mContext.startActivity(intent);
                }
            }
        });
        // Unlike the click, focus handling needs no position, because it only changes the row
        // view's own state.
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The row looks selected only while it has focus.
                v.setSelected(hasFocus);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(AdviceHolder holder, int position) {
        // The title goes to setText directly with no default, so a null title leaves the row text
        // empty.
        holder.title.setText(mList.get(position).getTitle());
        // When img is empty, "" is loaded, so the ImageView shows the error image.
        if (!TextUtils.isEmpty(mList.get(position).getImg()))
            GlideLoader.displayTmb(mContext, holder.img, mList.get(position).getImg());
        else
            GlideLoader.displayTmb(mContext, holder.img, "");
    }

    @Override
    public int getItemCount() {
        // The row count is Utils.size of mList, which is the constructor's list held by reference,
        // so later changes need the caller to notify the adapter.
        return Utils.size(mList);
    }

    class AdviceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.title)
        TextView title;

        public AdviceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
