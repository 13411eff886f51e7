/*
 * Shows family members as round avatars, leaving out the logged-in user. The constructor removes
 * the first entry whose uid equals LoginBiz.getUid(). Clicking an avatar starts a RongCallKit
 * video call to that member, and focusing one passes their nickname to the hosting
 * ConversationMainActivity.
 */
package com.galneren.xiaoitv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.activity.ConversationMainActivity;
import com.galneren.xiaoitv.bean.HomeFamilyBean;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.LoginBiz;

import io.rong.callkit.RongCallKit;

import java.util.ArrayList;
import java.util.List;

public class ConversationMainAdapter extends RecyclerView.Adapter<ConversationMainAdapter.DoctorHolder> {
    private Context context;
    private List<HomeFamilyBean.UserSummaryEntiry> list = new ArrayList<>();

    public ConversationMainAdapter(Context context, List<HomeFamilyBean.UserSummaryEntiry> list) {
        this.context = context;
        // The list is kept by reference, so the removal below also shrinks the caller's list.
        this.list = list;

        // Drop the logged-in user from the list
        HomeFamilyBean.UserSummaryEntiry remove = null;
        // The match is only recorded here and removed after the loop. Removing inside the for-each
        // would throw ConcurrentModificationException. Only the first matching entry is removed.
        for(HomeFamilyBean.UserSummaryEntiry entity:list){
            if(entity.getUid().equals(LoginBiz.getUid())){
                remove = entity;
                break;
            }
        }
        if(remove!=null){
            this.list.remove(remove);
        }

        this.notifyDataSetChanged();
    }

    @Override
    public DoctorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_friend, parent, false);
        final DoctorHolder holder = new DoctorHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                // The call target is the uid with a "u_" prefix. For example, uid 42 is called as
                // "u_42".
                RongCallKit.startSingleCall(context, "u_" + list.get(position).getUid(), RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO);
            }
        });
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                int position = holder.getAdapterPosition();
                // The context must be a ConversationMainActivity, or the cast below throws
                // ClassCastException. Losing focus leaves the shown nickname as it was.
                if (hasFocus && position != RecyclerView.NO_POSITION) {
                    ((ConversationMainActivity) context).initTextview(list.get(position).getNick());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(DoctorHolder holder, int position) {
        GlideLoader.displayCirclePhoto(context, holder.friend_img, list.get(position).getAvatar(), R.drawable.avatar_default_circle);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports the same id, 0.
        return 0L;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here, though the constructor's loop already requires a
        // non-null list.
        return list == null ? 0 : list.size();
    }

    class DoctorHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.friend_img)
        ImageView friend_img;

        public DoctorHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
