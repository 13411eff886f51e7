/*
 * Shows points-mall goods as rows with a thumbnail and a title. onCreateViewHolder inflates
 * item_product, binds the holder's views and attaches click and focus listeners once per holder.
 * onBindViewHolder fills the views from the goods entry at the given position. A click opens the
 * points product detail screen with that entry's title and goods id. The constructor's context and
 * list serve every callback, and a null list means no rows.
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
import com.galneren.xiaoitv.activity.PointsProductDetailActivity;
import com.galneren.xiaoitv.bean.ProductListBean;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.Utils;

import java.util.ArrayList;
import java.util.List;

public class PointsProductAdapter extends RecyclerView.Adapter<PointsProductAdapter.OrderHolder> {

    private Context context;
    /**
     * The constructor overwrites this list with its argument; that argument may be null, which
     * getItemCount reports as zero rows.
     */
    private List<ProductListBean.GoodsBean> list= new ArrayList<>();

    public PointsProductAdapter(Context context, List<ProductListBean.GoodsBean> list) {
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
                // The position is taken at click time because the holder is reused for other rows;
                // NO_POSITION means the row has no current position, so nothing is opened.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                Intent intent = new Intent(context, PointsProductDetailActivity.class);
                // The detail screen receives two extras, goods_title and goods_id, both read from
                // the entry at the clicked position.
                intent.putExtra("goods_title",list.get(position).getGoods_title());
                intent.putExtra("goods_id",list.get(position).getGoods_id());
                context.startActivity(intent);
            }
        });
        // The frame is drawn on the product image rather than on the whole row: the white-border
        // drawable while the row has focus, the no-border drawable once focus leaves.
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
        // The title is set through Utils.injectTextDefalut with an empty string passed as the
        // default.
        Utils.injectTextDefalut(holder.product_name, list.get(position).getGoods_title(), "");

    }


    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list returns 0, so the RecyclerView shows no rows.
        return list==null ? 0 :list.size();
    }


    class OrderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_img)
        ImageView product_img;
        @BindView(R.id.product_name)
        TextView product_name;

        public OrderHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind sets product_img and product_name here, before onCreateViewHolder's
            // focus listener can use product_img.
            ButterKnife.bind(this, itemView);

        }
    }


    


}
