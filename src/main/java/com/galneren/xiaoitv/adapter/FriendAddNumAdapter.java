/*
 * Shows a list of key labels and turns a tap on one into an edit of an EditText that the caller
 * supplies. onCreateViewHolder inflates item_num and gives each holder one click listener, which
 * reads the label at the holder's current position. The "删除" label removes the last character,
 * "确认" calls loadDatas on the hosting FriendAddActivity, and any other label is appended to the
 * input. onBindViewHolder only writes the label text, so the context must be a FriendAddActivity
 * for the confirm key to work.
 */
package com.galneren.xiaoitv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.activity.FriendAddActivity;
import com.galneren.xiaoitv.common.Utils;

import java.util.ArrayList;
import java.util.List;

public class FriendAddNumAdapter extends RecyclerView.Adapter<FriendAddNumAdapter.IconNameHolder> {

    private Context context;

    private List<String> list = new ArrayList<>();

    private EditText inputNum;

    public FriendAddNumAdapter(Context context, List<String> list, EditText inputNum) {
        this.context = context;
        this.list = list;
        this.inputNum = inputNum;
        notifyDataSetChanged();
    }

    @Override
    public FriendAddNumAdapter.IconNameHolder onCreateViewHolder(ViewGroup parent,
                                                                 int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_num, parent, false);
        final IconNameHolder holder = new IconNameHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, not when the row is bound, so a
                // recycled holder acts on the row it shows now; NO_POSITION means the row has no
                // current adapter position, and the tap is dropped.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                if ("删除".equals(list.get(position))) {
                    // nothing to remove from an empty input
                    if (inputNum.getText().length() > 0) {
                        // Deletes the range from length-1 to length, so "123" becomes "12"; the
                        // length check above keeps an empty input from reaching this.
                        inputNum.getText()
                                .delete(inputNum.getText().length() - 1, inputNum.getText().length());
                    }
                } else if ("确认".equals(list.get(position))) {
                    ((FriendAddActivity) context).loadDatas();
                } else {
                    // Appends the tapped label to the current text, e.g. "12" plus "3" gives
                    // "123".
                    inputNum.setText(inputNum.getText() + list.get(position));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(IconNameHolder holder, final int position) {
        Utils.injectTextDefalut(holder.num, list.get(position), "");
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    class IconNameHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.num)
        TextView num;

        public IconNameHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
