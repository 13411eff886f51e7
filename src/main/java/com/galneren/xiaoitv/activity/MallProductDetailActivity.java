/*
 * Shows one mall product, chosen by the spec_id passed in the launching intent, and lets the user
 * buy it with the remote. onCreate binds the views, creates the two notice dialogs and calls
 * loadDatas, which fills in the image, name, price and description list. Pressing center or enter
 * calls loadPayDatas, which stores orderId and adds a DialogOrderPayment. loadPayDetailDatas pays
 * that stored order and reports back to the dialog. Callbacks check relativelayout or payDialog
 * for null, because onDestroy clears them and a reply may arrive after the screen is gone.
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
import com.galneren.xiaoitv.adapter.ProductImageAdapter;
import com.galneren.xiaoitv.bean.BaseBean;
import com.galneren.xiaoitv.bean.ProductBuyBean;
import com.galneren.xiaoitv.bean.ProductDetailBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.LoginBiz;
import com.galneren.xiaoitv.common.Utils;
import com.galneren.xiaoitv.view.DialogAdressPerfect;
import com.galneren.xiaoitv.view.DialogNotEnough;
import com.galneren.xiaoitv.view.DialogOrderPayment;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class MallProductDetailActivity extends XiaoiTVSwitchActivity{
    @BindView(R.id.relativelayout) RelativeLayout relativelayout;
    @BindView(R.id.product_img) ImageView product_img;
    @BindView(R.id.product_name) TextView product_name;
    @BindView(R.id.product_price) TextView product_price;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    /**
     * Null until a buy request succeeds and again after onDestroy. While it is null, both
     * loadPayDetailDatas callbacks do nothing.
     */
    private DialogOrderPayment payDialog;
    private DialogNotEnough notEnoughDialog;
    private DialogAdressPerfect addressDialog;
    private ProductImageAdapter adapter;
    private String title;
    private String spec_id;
    /**
     * Set by a successful buy reply and sent by loadPayDetailDatas. It stays null before that.
     */
    private String orderId;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_product_detail);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        spec_id = getIntent().getStringExtra("spec_id");
        setTitle(title);
        // These two dialogs are created once and reused each time a failure reply adds one.
        notEnoughDialog = new DialogNotEnough();
        addressDialog = new DialogAdressPerfect();
        loadDatas();
    }
    @Override
    public void onDestroy(){
        super.onDestroy();
        // Nulling relativelayout marks the screen as gone for the network callbacks, which check
        // it before touching any view.
        relativelayout = null;
        payDialog = null;
        notEnoughDialog = null;
        addressDialog = null;
    }
    public void loadDatas(){
        // GET of the product details for spec_id. The reply is applied only while relativelayout
        // is non-null and the response carries goods.
        OkHttpUtils.get().tag(this).url(Apis.GOODS_DETAIL).addParams("spec_id", spec_id)
        .build().execute(new AbstractCallBack<ProductDetailBean>(GetProgress.obtain(this)){
            @Override
            public void success(ProductDetailBean response, int id){
                if(relativelayout != null){
                    if(response.getGoods() != null){
                        // Only the first goods_img entry is shown, so the list must hold at least
                        // one image; get(0) on an empty list throws.
                        GlideLoader.displayTmb(MallProductDetailActivity.this, product_img, response.getGoods().getGoods_img().get(0));
                        Utils.injectTextDefalut(product_name, response.getGoods().getGoods_title(), "");
                        // The price goes through Utils.changeF2Y and gets a ￥ prefix. The empty
                        // string is the fallback given to injectTextDefalut.
                        Utils.injectTextDefalut(product_price, "￥" + Utils.changeF2Y(response.getGoods().getGoods_price()), "");
                        initRecyclerView(response.getGoods().getGoods_desc());
                    }
                }
            }
        });
    }
    /**
     * Each call installs a new vertical layout manager and a new ProductImageAdapter, so a
     * repeated load replaces the earlier list. The RecyclerView itself is kept out of focus.
     */
    private void initRecyclerView(List<String> goods_desc){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        adapter = new ProductImageAdapter(this, goods_desc);
        recyclerView.setAdapter(adapter);
    }
    /**
     * POST that creates an order for spec_id under the family id from LoginBiz, with source
     * app_tv. Each key press sends a new request.
     */
    public void loadPayDatas(){
        OkHttpUtils.post().tag(this).url(Apis.GOODS_BUY)
        .addParams("fid", LoginBiz.getFid()).addParams("spec_id", spec_id).addParams("source", "app_tv")
        .build()
        .execute(new AbstractCallBack<ProductBuyBean>(GetProgress.obtain(this)){
            @Override
            public void success(ProductBuyBean response, int id){
                if(relativelayout != null){
                    // Stores orderId for loadPayDetailDatas and builds the payment dialog from the
                    // whole reply. Every successful press adds another dialog.
                    orderId = response.getOrderId();
                    payDialog = new DialogOrderPayment(response);
                    // Allowing state loss: a reply that comes while the app is in the background
                    // adds the dialog for the user's return instead of throwing.
                    getSupportFragmentManager().beginTransaction().add(payDialog, "").commitAllowingStateLoss();
                }
            }
            @Override
            public void fail(ProductBuyBean response, int id){
                if(relativelayout != null){
                    // Only a failure whose message contains this phrase gets a response here,
                    // which is addressDialog. Any other failure shows nothing from this method.
                    if(response.getMsg().contains("请完善您的收货地址！")){
                        getSupportFragmentManager().beginTransaction().add(addressDialog, "").commitAllowingStateLoss();
                    }
                }
            }
        });
    }
    public void loadPayDetailDatas(){
        // POST that pays the stored orderId, so it needs a prior successful buy to have a non-null
        // id.
        OkHttpUtils.post().tag(this).url(Apis.GOODS_PAY)
        .addParams("fid", LoginBiz.getFid()).addParams("orderId", orderId)
        .build()
        .execute(new AbstractCallBack<BaseBean>(GetProgress.obtain(this)){
            @Override
            public void success(BaseBean response, int id){
                if(payDialog != null){
                    // Hands the paid orderId back to the payment dialog that started this step.
                    payDialog.payCallBack(orderId);
                }
            }
            @Override
            public void fail(BaseBean response, int id){
                if(payDialog != null){
                    // Only a message that contains this phrase opens notEnoughDialog.
                    if(response.getMsg().contains("敬老卡余额不足")){
                        getSupportFragmentManager().beginTransaction().add(notEnoughDialog, "").commitAllowingStateLoss();
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event){
        // Center and enter both start a buy when the key is released. The event still goes to the
        // superclass afterward, so its handling runs as well.
        switch(keyCode){
            default:
            break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                loadPayDatas();
            break;
        }
        return super.onKeyUp(keyCode, event);
    }
}
