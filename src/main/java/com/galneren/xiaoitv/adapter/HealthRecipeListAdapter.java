/*
 * Adapter over the caller's recipe records: onCreateViewHolder inflates an item, binds img and
 * title and attaches one click listener per holder. onBindViewHolder sets the title and hands the
 * image url to GlideLoader. On click, the recipe id is read from the same list at that moment.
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
import com.galneren.xiaoitv.activity.HealthRecipeActivity;
import com.galneren.xiaoitv.bean.HealthAdviceRecipeBean;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.Utils;

import java.util.List;

/**
 * Shows recipes as an image with a title. Clicking a recipe that has an id opens it in
 * HealthRecipeActivity with the "_id" extra.
 */
public class HealthRecipeListAdapter extends RecyclerView.Adapter<HealthRecipeListAdapter.RecipeHolder> {

    private Context mContext;
    /**
     * Not copied; changes to it need a notify call, or clicks may read the wrong record.
     */
    private List<HealthAdviceRecipeBean.RecordsBean> mList = null;

    public HealthRecipeListAdapter(Context context, List<HealthAdviceRecipeBean.RecordsBean> datas) {
        this.mContext = context;
        this.mList = datas;
    }

    @Override
    public RecipeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recipe_list, parent, false);
        final RecipeHolder holder = new RecipeHolder(view);
        // Added once per holder here, not on each bind, so a reused holder keeps a single
        // listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // Returns for a row with no adapter position, which would otherwise make mList.get
                // fail.
                if (position == RecyclerView.NO_POSITION) return;
                // Recipes without an id ignore clicks.
                if (!TextUtils.isEmpty(mList.get(position).getRecipe_id())) {
                    Intent intent = new Intent(mContext, HealthRecipeActivity.class);
                    // HealthRecipeActivity reads the id under the "_id" extra.
                    intent.putExtra("_id", mList.get(position).getRecipe_id());
                    mContext.startActivity(intent);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecipeHolder holder, int position) {
        // The title goes straight to setText, without the fallback helper the other adapters use.
        holder.title.setText(mList.get(position).getTitle());
        // A null or empty image url is sent to the loader as an empty string, so a reused item
        // always gets a new load rather than keeping the old picture.
        if (!TextUtils.isEmpty(mList.get(position).getImg()))
            GlideLoader.displayTmb(mContext, holder.img, mList.get(position).getImg());
        else
            GlideLoader.displayTmb(mContext, holder.img, "");
    }

    @Override
    public int getItemCount() {
        return Utils.size(mList);
    }

    class RecipeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.title)
        TextView title;

        public RecipeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
