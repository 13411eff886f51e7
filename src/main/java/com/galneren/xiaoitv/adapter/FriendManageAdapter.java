/*
 * Shows a friend management list in which each entry is either an existing friend with a delete
 * button or a pending request with agree and ignore buttons. getItemViewType picks the kind from
 * the entry's type. onCreateViewHolder inflates the matching layout and wires button listeners
 * that read the row's uid at click time, and onBindViewHolder fills the avatar, the name and, for
 * friends, a detail line. Delete opens a DialogDeleteConfig, while agree and ignore call back into
 * the hosting FriendManageActivity, so the context must be that activity.
 */
package com.galneren.xiaoitv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.activity.FriendManageActivity;
import com.galneren.xiaoitv.bean.FriendManageBean;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.Utils;
import com.galneren.xiaoitv.view.DialogDeleteConfig;

import java.util.ArrayList;
import java.util.List;

public class FriendManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FriendManageBean.FriendsBean> list = new ArrayList<>();
    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder and
     * onBindViewHolder; they only need to differ from each other.
     */
    private int MANAGE_DELETE = 1;
    private int MANAGE_ADD = 2;

    public FriendManageAdapter(Context context, List<FriendManageBean.FriendsBean> list) {
        this.context = context;
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        RecyclerView.ViewHolder holder;
        // Any view type other than MANAGE_DELETE builds an AddHolder.
        if (viewType == MANAGE_DELETE) {
            View deleteView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_manage_delete, parent, false);
            final DeleteHolder deleteHolder = new DeleteHolder(deleteView);
            holder = deleteHolder;
            deleteHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row is looked up at click time so a recycled holder acts on its current
                    // entry; NO_POSITION means no current row, and the click is dropped.
                    int position = deleteHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    // The dialog gets the uid of the clicked row and is shown through the
                    // activity's support FragmentManager with an empty tag.
                    DialogDeleteConfig dialog = new DialogDeleteConfig(context, list.get(position)
                            .getUid());
                    dialog.show(((FriendManageActivity) context).getSupportFragmentManager(), "");
                }
            });
        } else {
            View addView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_manage_add, parent, false);
            final AddHolder addHolder = new AddHolder(addView);
            addHolder.agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same click-time lookup as the delete button, so agree and ignore act on the
                    // uid of the row now shown.
                    int position = addHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    ((FriendManageActivity) context).loadAgreeDatas(list.get(position).getUid());
                }
            });
            addHolder.ignore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = addHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    ((FriendManageActivity) context).loadIgnoreDatas(list.get(position).getUid());
                }
            });
            holder = addHolder;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Asks getItemViewType again instead of testing the holder class; both use the same rule,
        // so the cast matches the layout built for that type.
        if (getItemViewType(position) == MANAGE_DELETE) {
            GlideLoader.displayCirclePhoto(context, ((DeleteHolder) holder).img, list.get(position)
                    .getAvatar(), R.drawable.avatar_default_circle);
            Utils.injectTextDefalut(((DeleteHolder) holder).name, list.get(position).getNick(), "");

            // A ct value such as "abc" gives the text "abc添加"; a null or empty ct falls back to
            // the fixed text below.
            if (!TextUtils.isEmpty(list.get(position).getCt())) {
                Utils.injectTextDefalut(((DeleteHolder) holder).detail,
                        list.get(position).getCt() + "添加", "");
            } else {
                Utils.injectTextDefalut(((DeleteHolder) holder).detail, "已添加为好友", "");
            }
        } else {
            // Request rows set only the avatar and the name, and the detail view keeps whatever
            // the item_manage_add layout gives it.
            GlideLoader.displayCirclePhoto(context, ((AddHolder) holder).img, list.get(position)
                    .getAvatar(), R.drawable.avatar_default_circle);
            Utils.injectTextDefalut(((AddHolder) holder).name, list.get(position).getNick(), "");
        }

    }

    /**
     * Removes position i from the list the adapter shares with the caller and notifies the
     * removal, then marks rows from i onward as changed so they bind again. i must be a valid
     * index, or List.remove throws.
     */
    public void deleteItem(int i) {
        list.remove(i);
        notifyItemRemoved(i);
        notifyItemRangeChanged(i, list.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Only a type equal to "0" makes a friend row; any other value, null included, makes a
        // request row, e.g. type "1" gives MANAGE_ADD.
        return "0".equals(list.get(position).getType()) ? MANAGE_DELETE : MANAGE_ADD;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    class DeleteHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.detail)
        TextView detail;
        @BindView(R.id.delete)
        Button delete;

        public DeleteHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class AddHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.detail)
        TextView detail;
        @BindView(R.id.agree)
        Button agree;
        @BindView(R.id.ignore)
        Button ignore;

        public AddHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
