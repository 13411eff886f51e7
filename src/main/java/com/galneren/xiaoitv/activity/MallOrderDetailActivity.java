/*
 * Shows one mall order. onCreate binds the detail views, reads the order id from the launching
 * Intent's order_id extra, and requests Apis.ORDER_INFO with that id as the orderId parameter. The
 * success callback reads the response record and writes the status, image, title, price, shop,
 * order number, shop phone, and recipient name, phone and address into the bound views. onDestroy
 * cancels requests tagged with this activity and nulls order_status, which the callback checks
 * before touching any view.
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

public class MallOrderDetailActivity extends XiaoiTVSwitchActivity{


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
    private String order_id;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_order_detail);
        ButterKnife.bind(this);
        setTitle("订单详情");
        // Read before loadDatas, which sends it as orderId; a missing extra leaves it null.
        order_id = getIntent().getStringExtra("order_id");
        loadDatas();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending order request; nulling order_status makes a reply already on its way
        // skip the views.
        OkHttpUtils.getInstance().cancelTag(this);
        order_status = null;
    }

    public void loadDatas() {
        // Tagging the request with this activity is what lets cancelTag in onDestroy find and drop
        // it.
        OkHttpUtils.get().tag(this).url(Apis.ORDER_INFO).addParams("orderId", order_id).build().execute(new AbstractCallBack<OrderDetailBean>(GetProgress.obtain(this)) {
            @Override
            public void success( OrderDetailBean response, int id) {
                // order_status serves as the marker that onDestroy has run; a reply without a
                // record also leaves every view untouched.
                if (order_status == null || response.getRecord() == null)
                    return;

                // A bare OrderManageAdapter is created only to call getOrderStatus, which turns
                // the record's status into display text.
                OrderManageAdapter oma = new OrderManageAdapter();
                Utils.injectTextDefalut(order_status, oma.getOrderStatus(response.getRecord().getStatus()), "");
                GlideLoader.displayTmb(MallOrderDetailActivity.this, product_img, response.getRecord().getImg());
                Utils.injectTextDefalut(product_name, response.getRecord().getTitle(), "");
                // Each label is joined before injectTextDefalut sees the value, so these strings
                // are never null, and a null record field prints as its label followed by null.
                Utils.injectTextDefalut(price, "实付款：￥" + Utils.changeF2Y(response.getRecord().getPrice()), "");
                Utils.injectTextDefalut(service_business, "服务商家："+response.getRecord().getShopname(), "");
                Utils.injectTextDefalut(order_num, "订单编号："+response.getRecord().getOrderid(), "");
                Utils.injectTextDefalut(office_tel, "官方电话："+response.getRecord().getShopphone(), "");
                // The recipient fields are passed without a label, so any handling of null or
                // empty values is left to injectTextDefalut with an empty default.
                Utils.injectTextDefalut(user_name, response.getRecord().getRpname(), "");
                Utils.injectTextDefalut(user_tel, response.getRecord().getRpphone(), "");
                Utils.injectTextDefalut(address, response.getRecord().getRpaddr(), "");
            }
        });
    }
}
