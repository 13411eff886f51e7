/*
 * Shows points-order records as RecyclerView rows, each with a thumbnail, an order date, a status
 * label, a goods title and a total price. onCreateViewHolder inflates a row, binds its views
 * through the holder and attaches a click listener and a focus listener once per holder.
 * onBindViewHolder then fills those views from the record at the given position, whenever that
 * holder is reused. A click reads the holder's current position and opens the order detail screen
 * with that record's order id. The context and list given to the constructor are shared by all of
 * these callbacks, and a null list counts as empty.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.activity.PointsOrderDetailActivity;
import com.galneren.xiaoitv.bean.OrderListBean;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.Utils;

import java.util.ArrayList;
import java.util.List;

public class PointOrderAdapter extends RecyclerView.Adapter<PointOrderAdapter.OrderHolder> {

    private Context context;
    /**
     * The constructor replaces this list with its argument, which may be null; getItemCount then
     * reports zero rows.
     */
    private List<OrderListBean.RecordsBean> list= new ArrayList<>();

    public PointOrderAdapter() {}

    public PointOrderAdapter(Context context, List<OrderListBean.RecordsBean> list) {
        this.context = context;
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public OrderHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point, parent, false);

        final OrderHolder holder = new OrderHolder(view);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured when the holder is
                // created, because the holder is reused for other rows. NO_POSITION means the row
                // has no current adapter position, so the click is ignored.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                Intent intent = new Intent(context, PointsOrderDetailActivity.class);
                intent.putExtra("orderId",list.get(position).getOrder_id());
                context.startActivity(intent);
            }
        });
        // On focus changes the row's rel layout switches frames: the focused row gets the
        // white-border drawable and the row losing focus gets the no-border drawable.
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    holder.rel.setBackground(ContextCompat.getDrawable(context,R.drawable.border_white_focus));
                }else{
                    holder.rel.setBackground(ContextCompat.getDrawable(context,R.drawable.border_noborder_focus));
                }
            }
        });
        return holder;

    }


    @Override
    public void onBindViewHolder(OrderHolder holder, int position) {

        GlideLoader.displayTmb(context,holder.product_img,list.get(position).getGoods_thumb());
        // Each text view is set through Utils.injectTextDefalut with an empty string passed as the
        // default.
        Utils.injectTextDefalut(holder.order_date, list.get(position).getCreate_time(), "");
        Utils.injectTextDefalut(holder.order_status, getOrderStatus(list.get(position).getOrder_status()), "");
        Utils.injectTextDefalut(holder.product_name, list.get(position).getGoods_title(), "");
        // The price is wrapped in a fixed prefix and suffix, so a total price of 120 becomes
        // "实付款：120积分".
        Utils.injectTextDefalut(holder.price, "实付款："+list.get(position).getTotal_price()+"积分", "");

    }

//    0待付款，1待发货，2已发货，3商家确认送达,4已完成,5申请退款,6已退款,7已取消
    public String getOrderStatus(int order_status){
        String status="";
        switch (order_status){
            case 0:status="待付款";break;
            case 1:status="待发货";break;
            case 2:status="已发货";break;
            case 3:status="商家确认送达";break;
            case 4:status="已完成";break;
            case 5:status="申请退款";break;
            case 6:status="已退款";break;
            case 7:status="已取消";break;
        }
        return status;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rather than throwing, so the RecyclerView shows no rows.
        return list==null ? 0 :list.size();
    }


    class OrderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_date)
        TextView order_date;
        @BindView(R.id.order_status)
        TextView order_status;
        @BindView(R.id.product_img)
        ImageView product_img;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.product_name)
        TextView product_name;
        @BindView(R.id.rel)
        RelativeLayout rel;

        /**
         * ButterKnife.bind fills the annotated fields from itemView, so rel is already set when
         * onCreateViewHolder attaches the focus listener that uses it.
         */
        public OrderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
