/*
 * Shows a points product and runs the redeem flow. onCreate reads goods_title and goods_id from
 * the intent, creates the address and not-enough dialogs, and fetches the product, which fills the
 * image, name, price and a vertical list of description images. Releasing the DPAD center or Enter
 * key posts an order-create request. On success it stores orderId and shows a payment dialog built
 * from the reply; on failure it picks a dialog by the message text. loadPayDetailDatas posts
 * payment for the stored orderId and then calls payDialog.payCallBack, so it depends on an earlier
 * successful create.
 */
package com.galneren.xiaoitv.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.adapter.PointsImageAdapter;
import com.galneren.xiaoitv.bean.BaseBean;
import com.galneren.xiaoitv.bean.PointsProductBean;
import com.galneren.xiaoitv.bean.ProductBuyBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.LoginBiz;
import com.galneren.xiaoitv.common.Utils;
import com.galneren.xiaoitv.view.DialogAdressPerfect;
import com.galneren.xiaoitv.view.DialogPointPayment;
import com.galneren.xiaoitv.view.DialogPointsNotEnough;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

/**
 * 产品详情
 */
public class PointsProductDetailActivity extends XiaoiTVSwitchActivity {


    @BindView(R.id.relativelayout)
    RelativeLayout relativelayout;
    @BindView(R.id.product_img)
    ImageView product_img;
    @BindView(R.id.product_name)
    TextView product_name;
    @BindView(R.id.product_price)
    TextView product_price;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    private String goods_title;
    /**
     * Sent both by the detail GET and by the order-create POST.
     */
    private String goods_id;

    /**
     * Stays null until the first successful order create, and is replaced with a new dialog on
     * each later success.
     */
    private DialogPointPayment payDialog;
    private DialogPointsNotEnough notEnoughDialog;
    private DialogAdressPerfect addressDialog;
    /**
     * Set only in the order-create success callback and read by loadPayDetailDatas.
     */
    private String orderId;
    private PointsImageAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_product_detail);
        ButterKnife.bind(this);
        goods_title = getIntent().getStringExtra("goods_title");
        goods_id = getIntent().getStringExtra("goods_id");
        setTitle(goods_title);
        // Both failure dialogs are created once here and reused on every matching failure.
        notEnoughDialog=new DialogPointsNotEnough();
        addressDialog=new DialogAdressPerfect();
        loadDatas();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling relativelayout makes any late reply skip its UI work, because every callback
        // checks it first.
        this.relativelayout = null;
        this.payDialog = null;
        this.notEnoughDialog = null;
        this.addressDialog = null;
    }


    /**
     * 加载数据
     */
    public void loadDatas() {
        OkHttpUtils.get()
                .tag(this)
                .url(Apis.POINTS_GOODS_D)
                .addParams("goods_id", goods_id)
                .build()
                .execute(new AbstractCallBack<PointsProductBean>(GetProgress.obtain(this)) {
                    @Override
                    public void success(PointsProductBean response, int id) {
                        // Updates the views only while the screen is alive and the reply carries a
                        // record.
                        if (relativelayout != null&&response.getRecord()!=null) {
                            GlideLoader.displayTmb(PointsProductDetailActivity.this, product_img, response.getRecord().getGoods_img());
                            Utils.injectTextDefalut(product_name, response.getRecord().getGoods_title(), "");
                            // The price is followed by a points suffix, so a price of 500 is shown
                            // as 500 with that suffix appended.
                            Utils.injectTextDefalut(product_price, response.getRecord().getGoods_price()+"积分", "");
                            initRecyclerView(response.getRecord().getGoods_desc());
                        }
                    }

                });
    }

    /**
     * 加载详情
     */
    private void initRecyclerView(List<String> goods_desc) {

        // Runs on each successful detail load and replaces the layout manager and the adapter
        // every time.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // The list does not take focus itself, which leaves the key handling in onKeyUp with this
        // activity.
        recyclerView.setFocusable(false);
        adapter=new PointsImageAdapter(this,goods_desc);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 请求下单
     */
    public void loadPayDatas() {
        // Posts the user's fid from LoginBiz, the goods_id and a fixed source value to create an
        // order.
        OkHttpUtils.post()
                .tag(this)
                .url(Apis.POINTS_ORDER_C)
                .addParams("fid", LoginBiz.getFid())
                .addParams("goods_id", goods_id)
                .addParams("source", "app_tv")
                .build()
                .execute(new AbstractCallBack<ProductBuyBean>(GetProgress.obtain(this)) {
                    @Override
                    public void success(ProductBuyBean response, int id) {
                        if (relativelayout != null) {
                            orderId = response.getOrderId();
                            // The payment dialog is built from the reply; loadPayDetailDatas later
                            // reaches this instance through payDialog.
                            payDialog = new DialogPointPayment(response);
                            // Allowing state loss: a reply that comes while the app is in the
                            // background adds the dialog for the user's return instead of throwing.
                            getSupportFragmentManager().beginTransaction().add(payDialog, "").commitAllowingStateLoss();
                        }
                    }

                    @Override
                    public void fail(ProductBuyBean response, int id) {
                        if (relativelayout != null) {
                            // The message is matched by substring. A message that matches neither
                            // phrase shows no dialog.
                            if (response.getMsg().contains("请完善您的收货地址！")) {
                                getSupportFragmentManager().beginTransaction().add(addressDialog, "").commitAllowingStateLoss();

                            } else if (response.getMsg().contains("积分余额不足")) {
                                getSupportFragmentManager().beginTransaction().add(notEnoughDialog, "").commitAllowingStateLoss();
                            }
                        }


                    }
                });

    }

    /**
     * 请求付款
     */
    public void loadPayDetailDatas() {
        OkHttpUtils.post()
                .tag(this)
                .url(Apis.POINTS_ORDER_PAY)
                .addParams("fid", LoginBiz.getFid())
                .addParams("orderId", orderId)
                .build()
                .execute(new AbstractCallBack<BaseBean>(GetProgress.obtain(this)) {
                    @Override
                    public void success(BaseBean response, int id) {
                        // The success is passed on only if a payment dialog exists, and it carries
                        // the same orderId that was sent.
                        if (payDialog != null) {
                            payDialog.payCallBack(orderId);
                        }
                    }
                });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only DPAD center and Enter start an order. Each release of either key sends a new create
        // request.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                loadPayDatas();
                break;

        }

        // Every key-up, including the two handled above, is still passed to the superclass.
        return super.onKeyUp(keyCode, event);
    }
}
