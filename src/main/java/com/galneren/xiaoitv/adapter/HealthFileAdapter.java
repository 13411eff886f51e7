/*
 * Lists health-file records as rows inside a DialogHealthFile and reports the chosen record back
 * to the caller. The adapter keeps the caller's record list, the dialog and an optional callback.
 * onCreateViewHolder inflates a row and attaches one click listener per holder, while
 * onBindViewHolder only fills in the name text. A click resolves the holder's current adapter
 * position, passes that record's id and name to the callback if one is set, and then dismisses the
 * dialog.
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
import com.galneren.xiaoitv.bean.HealthFileBean;
import com.galneren.xiaoitv.common.Utils;
import com.galneren.xiaoitv.view.DialogHealthFile;

import java.util.List;

public class HealthFileAdapter extends RecyclerView.Adapter<HealthFileAdapter.RecipeHolder> {

    private List<HealthFileBean.RecordsBean> data;
    private Context context;
    private DialogHealthFile dialog;
    /**
     * Optional; a null listener only skips the report, and the dialog still closes.
     */
    private DialogHealthFile.DialogCallBackListener mDialogCallBackListener;

    public HealthFileAdapter(List<HealthFileBean.RecordsBean> data, Context context, DialogHealthFile dialog, DialogHealthFile.DialogCallBackListener mDialogCallBackListener) {
        this.data = data;
        this.context = context;
        this.dialog = dialog;
        this.mDialogCallBackListener = mDialogCallBackListener;
        this.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return Utils.size(data);
    }

    @Override
    public RecipeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_health_file, parent, false);
        final RecipeHolder holder = new RecipeHolder(view);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, so a row
                // that moved after binding still maps to its current record. NO_POSITION (-1)
                // occurs while the holder is being removed or its data change is still pending,
                // and the click is then ignored.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                if (mDialogCallBackListener != null) {
                    mDialogCallBackListener.callBack(data.get(position).getRecord_id(), data.get(position).getR_name());
                }
                // Any click with a valid position closes the dialog, whether or not a callback was
                // supplied.
                dialog.dismiss();
            }
        });

        return holder;
    }


    @Override
    public void onBindViewHolder(RecipeHolder holder, int position) {
        // Only the name is bound here, with a fixed fallback label passed along, and the icon view
        // is left untouched.
        Utils.injectTextDefalut(holder.health_file_name, data.get(position).getR_name(), "未命名档案");
    }

    class RecipeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.health_file_icon)
        ImageView health_file_icon;
        @BindView(R.id.health_file_name)
        TextView health_file_name;

        public RecipeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
