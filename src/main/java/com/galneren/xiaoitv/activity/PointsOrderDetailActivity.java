/*
 * Shows a single points order. It reads "orderId" from the launching intent, binds the layout's
 * views and sends a GET with that id. When the reply arrives, it fills the status text, the
 * thumbnail, the product name and the labelled price, merchant, order number and phone lines, plus
 * the recipient's name, phone and address. The callback does nothing when order_status is null or
 * when the reply carries no record.
 */
package com.galneren.xiaoitv.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.adapter.OrderManageAdapter;
import com.galneren.xiaoitv.bean.OrderDetailBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

public class PointsOrderDetailActivity extends XiaoiTVSwitchActivity {


    @BindView(R.id.order_status)
    TextView order_status;
    @BindView(R.id.order_status_img)
    ImageView order_status_img;
    @BindView(R.id.product_img)
    ImageView product_img;
    @BindView(R.id.product_name)
    TextView product_name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.service_business)
    TextView service_business;
    @BindView(R.id.order_num)
    TextView order_num;
    @BindView(R.id.office_tel)
    TextView office_tel;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.user_tel)
    TextView user_tel;
    @BindView(R.id.address)
    TextView address;


    private String orderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_order_detail);
        // Must run after setContentView, because the views are looked up in the inflated layout.
        // The returned unbinder is not kept.
        ButterKnife.bind(this);
        setTitle("订单详情");
        // loadDatas sends this field, so it has to be set before the call below.
        orderId = getIntent().getStringExtra("orderId");
        loadDatas();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * The request is tagged with this activity, so OkHttpUtils.getInstance().cancelTag(this) can
     * cancel it. GetProgress.obtain(this) hands the callback a progress object for the request.
     */
    public void loadDatas() {
        OkHttpUtils.get()
                .tag(this)
                .url(Apis.POINTS_ORDER_D)
                .addParams("orderId", orderId)
                .build()
                .execute(new AbstractCallBack<OrderDetailBean>(GetProgress.obtain(this)) {
                    @Override
                    public void success(OrderDetailBean response, int id) {
                        // Both checks guard the whole update, so a reply without a record leaves
                        // every view unchanged.
                        if (order_status != null&&response.getRecord()!=null) {
                            // A fresh adapter is built here only to turn the numeric status into
                            // display text through getOrderStatus.
                            OrderManageAdapter oma=new OrderManageAdapter();
                            Utils.injectTextDefalut(order_status,oma.getOrderStatus(response.getRecord().getStatus()), "");
                            GlideLoader.displayTmb(PointsOrderDetailActivity.this, product_img, response.getRecord().getThumb());
                            Utils.injectTextDefalut(product_name, response.getRecord().getTitle(), "");
                            // The price is concatenated between a prefix and a points suffix, so a
                            // price of 100 shows as the prefix, then 100, then the suffix. Because
                            // of Java string concatenation, a null value would show as the literal
                            // text "null".
                            Utils.injectTextDefalut(price, "实付款：" + response.getRecord().getPrice() + "积分", "");
                            // The labelled lines here and below are built by concatenation, so a
                            // null channel name or order id appears as "null" after the label. The
                            // recipient fields after them pass the raw value instead.
                            Utils.injectTextDefalut(service_business, "服务商家：" + response.getRecord().getChannelname(), "");
                            Utils.injectTextDefalut(order_num, "订单编号：" + response.getRecord().getOrderid(), "");
                            Utils.injectTextDefalut(office_tel, "官方电话：" + response.getRecord().getChannelphone(), "");
                            Utils.injectTextDefalut(user_name, response.getRecord().getRpname(), "");
                            Utils.injectTextDefalut(user_tel, response.getRecord().getRpphone(), "");
                            Utils.injectTextDefalut(address, response.getRecord().getRpaddr(), "");
                        }
                    }

                });
    }
}
