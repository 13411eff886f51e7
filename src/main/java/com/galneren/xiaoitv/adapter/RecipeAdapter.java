/*
 * Lists recipe categories in a RecyclerView, one row per record showing the category name and its
 * total in parentheses. Each row's views are inflated from item_recipe_type_list and bound into
 * ImageHolder by ButterKnife. Tapping a row opens HealthRecipeAllListActivity, passing that
 * category's name as "title" and its id as "type_id".
 */
package com.galneren.xiaoitv.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.activity.HealthRecipeAllListActivity;
import com.galneren.xiaoitv.bean.RecipeTypeBean;
import com.galneren.xiaoitv.common.Utils;

import java.util.ArrayList;
import java.util.List;

public class RecipeAdapter extends RecyclerView.Adapter<RecipeAdapter.ImageHolder> {
    private Context context;
    private List<RecipeTypeBean.RecordsBean> list = new ArrayList<>();

    public RecipeAdapter(Context context, List<RecipeTypeBean.RecordsBean> list) {
        this.context = context;
        // Keeps the caller's list reference, so the adapter sees later changes to that list once
        // it is notified.
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recipe_type_list, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, final int pos) {
        // The two strings are fallback labels, passed with each value to Utils.injectTextDefalut.
        Utils.injectTextDefalut(holder.title, list.get(pos).getHealth_type_name(), "未知分类");
        Utils.injectTextDefalut(holder.count, "( " + list.get(pos).getTotal() + " )", "( 0 )");
        // A new listener is set on every bind, replacing the one from the row's previous position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HealthRecipeAllListActivity.class);
                // The row index is captured at bind time, and the record is read from the list
                // again only when the click happens.
                intent.putExtra("title", list.get(pos).getHealth_type_name());
                intent.putExtra("type_id", list.get(pos).getHealth_type_id());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return list == null ? 0 : list.size();
    }


    class ImageHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.count)
        TextView count;

        public ImageHolder(View itemView) {
            super(itemView);
            // Fills title and count through the matching ViewBinder, so they are set before
            // onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
