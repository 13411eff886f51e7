/*
 * Shows a list of strings as recipe rows, putting each string into the row's title text. The image
 * view is bound but never set here. RecipeHolder gets its views through ButterKnife, and the item
 * count comes from Utils.size applied to the list.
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
import com.galneren.xiaoitv.common.Utils;

import java.util.List;

public class TodayRecipeAdapter extends RecyclerView.Adapter<TodayRecipeAdapter.RecipeHolder> {

    private List<String> data;
    private Context context;


    /**
     * The adapter keeps a reference to the list it is given, so later changes to that list appear
     * after notifyDataSetChanged.
     */
    public TodayRecipeAdapter(List<String> data, Context context) {
        this.data = data;
        this.context = context;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return Utils.size(data);
    }

    @Override
    public RecipeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_today_recipe, parent, false);
        final RecipeHolder holder = new RecipeHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.getLayoutPosition();
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecipeHolder holder, int position) {
        // Precondition: position is below data.size(), which holds while the count still matches
        // the list.
        holder.title.setText(data.get(position));
    }

    class RecipeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.title)
        TextView title;

        public RecipeHolder(View itemView) {
            super(itemView);
            // Fills img and title from the item view through the matching ViewBinder, which fails
            // if either id is missing from the layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
