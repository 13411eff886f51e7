/*
 * Shows mall goods as rows with a thumbnail and a title, inflated from item_product.
 * onCreateViewHolder binds each holder's views and attaches a click listener and a focus listener
 * once per holder. onBindViewHolder fills the views from the goods entry at the given position. A
 * click opens the mall product detail screen with that entry's title and gs id. The constructor's
 * context and list are shared by all callbacks, and a null list counts as empty.
 */
package com.galneren.xiaoitv.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.activity.MallProductDetailActivity;
import com.galneren.xiaoitv.bean.ProductListBean;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.Utils;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.OrderHolder> {

    private Context context;
    /**
     * Replaced by the constructor argument, which may be null; getItemCount turns that into zero
     * rows.
     */
    private List<ProductListBean.GoodsBean> list= new ArrayList<>();

    public ProductListAdapter(Context context, List<ProductListBean.GoodsBean> list) {
        this.context = context;
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public OrderHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false);

        final OrderHolder holder = new OrderHolder(view);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because holders are reused; NO_POSITION means
                // the row has no current position, so the click does nothing.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                Intent intent = new Intent(context, MallProductDetailActivity.class);
                intent.putExtra("title",list.get(position).getGoods_title());
                // The gs id, not the goods id, is sent under the spec_id key, and the title is
                // sent under title.
                intent.putExtra("spec_id",list.get(position).getGs_id());
                context.startActivity(intent);
            }
        });
        // Focus changes swap the product image's background: the white-border drawable when the
        // row gains focus, the no-border drawable when it loses focus.
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    holder.product_img.setBackground(ContextCompat.getDrawable(context,R.drawable.border_white_focus));
                }else{
                    holder.product_img.setBackground(ContextCompat.getDrawable(context,R.drawable.border_noborder_focus));
                }
            }
        });
        return holder;

    }


    @Override
    public void onBindViewHolder(OrderHolder holder, int position) {

        GlideLoader.displayTmb(context,holder.product_img,list.get(position).getGoods_thumb());
        // The title text goes through Utils.injectTextDefalut with an empty string passed as the
        // default.
        Utils.injectTextDefalut(holder.product_name, list.get(position).getGoods_title(), "");

    }


    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list returns 0, so no rows are shown.
        return list==null ? 0 :list.size();
    }


    class OrderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_img)
        ImageView product_img;
        @BindView(R.id.product_name)
        TextView product_name;

        public OrderHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills both fields here, so product_img is set before the focus
            // listener in onCreateViewHolder can use it.
            ButterKnife.bind(this, itemView);

        }
    }


    


}
