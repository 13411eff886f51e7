/*
 * Lists order records as focusable rows. Each row shows a thumbnail, the creation time, a status
 * label, the goods title and the total price. The click and focus listeners are attached once per
 * holder when it is created, and the click listener reads the holder's current position at click
 * time because holders are reused for other rows. A click opens the order detail screen with that
 * record's order id. Focus switches the row frame between a white border and no border.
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
import com.galneren.xiaoitv.activity.MallOrderDetailActivity;
import com.galneren.xiaoitv.bean.OrderListBean;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.Utils;

import java.util.ArrayList;
import java.util.List;

public class OrderManageAdapter extends RecyclerView.Adapter<OrderManageAdapter.OrderHolder> {

    /**
     * Starts as an empty list, so an adapter built with the no-argument constructor shows no rows.
     */
    private List<OrderListBean.RecordsBean> list =new ArrayList<>();
    private Context context;

    public OrderManageAdapter() {
    }

    public OrderManageAdapter(Context context, List<OrderListBean.RecordsBean> list) {
        this.context = context;
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
        final OrderHolder holder = new OrderHolder(view);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the row's current place in the list. It returns
                // NO_POSITION when the row is being removed or the data changed before layout, and
                // the click is ignored then.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                Intent intent = new Intent(context, MallOrderDetailActivity.class);
                // The detail screen receives only the order id, under the key "order_id".
                intent.putExtra("order_id", list.get(position).getOrder_id());
                context.startActivity(intent);

            }
        });

        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The same drawable pair is set on every focus change, so the frame shows a white
                // border only while the row has focus.
                if (hasFocus) {
                    holder.rel.setBackground(ContextCompat.getDrawable(context, R.drawable.border_white_focus));
                } else {
                    holder.rel.setBackground(ContextCompat.getDrawable(context, R.drawable.border_noborder_focus));
                }
            }
        });


        return holder;
    }

    @Override
    public void onBindViewHolder(OrderHolder holder, int position) {
        GlideLoader.displayTmb(context, holder.product_img, list.get(position).getGoods_thumb());
        Utils.injectTextDefalut(holder.order_date, list.get(position).getCreate_time(), "");
        // The numeric status goes through getOrderStatus, so an unknown code shows as empty text.
        Utils.injectTextDefalut(holder.order_status, getOrderStatus(list.get(position).getOrder_status()), "");
        Utils.injectTextDefalut(holder.product_name, list.get(position).getGoods_title(), "");
        // The total price goes through Utils.changeF2Y and is shown after the fixed "实付款：￥"
        // prefix.
        Utils.injectTextDefalut(holder.price, "实付款：￥" + Utils.changeF2Y(list.get(position).getTotal_price()), "");

    }

    /**
     * Maps status codes 0 to 7 to their Chinese labels, for example 2 gives "已发货". Any other value
     * falls to default and returns "".
     */
    public String getOrderStatus(int status) {
        String orderStatus = "";
        switch (status) {
            case 0:
                orderStatus = "待付款";
                break;
            case 1:
                orderStatus = "待发货";
                break;
            case 2:
                orderStatus = "已发货";
                break;
            case 3:
                orderStatus = "商家确认送达";
                break;
            case 4:
                orderStatus = "已完成";
                break;
            case 5:
                orderStatus = "申请退款";
                break;
            case 6:
                orderStatus = "已退款";
                break;
            case 7:
                orderStatus = "已取消";
                break;
            default:
                break;
        }
        return orderStatus;
    }

    @Override
    public long getItemId(int position) {
        // Returns 0 for every position, so item ids do not tell rows apart.
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so binding is never asked for.
        return list != null ? list.size() : 0;
    }


    class OrderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_date)
        TextView order_date;
        @BindView(R.id.order_status)
        TextView order_status;
        @BindView(R.id.product_img)
        ImageView product_img;
        @BindView(R.id.product_name)
        TextView product_name;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.rel)
        RelativeLayout rel;

        public OrderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
