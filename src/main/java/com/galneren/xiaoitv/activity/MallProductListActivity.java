/*
 * Lists the products of one category, given as type_id in the intent, in a three-column grid for
 * remote-control use. onCreate binds the views, attaches a BorderView focus highlight to the list
 * and calls initRecyclerView. That method sets the layout manager before loadDatas fetches the
 * goods. A non-empty reply fills the grid and requests focus for it. A null or empty list hides
 * the grid and shows no_data instead.
 */
package com.galneren.xiaoitv.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.adapter.ProductListAdapter;
import com.galneren.xiaoitv.bean.ProductListBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.common.LoginBiz;
import com.galneren.xiaoitv.common.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.evilbinary.tv.widget.BorderView;
import org.evilbinary.tv.widget.TvGridLayoutManagerScrolling;

public class MallProductListActivity extends XiaoiTVSwitchActivity{
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.no_data) LinearLayout no_data;
    BorderView border;
    ProductListAdapter productAdapter;

    private String title, type_id;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_product_list);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        type_id = getIntent().getStringExtra("type_id");
        setTitle(title);
        // This must come after ButterKnife.bind, because recyclerView is null until then.
        border = new BorderView(this);
        border.setBackgroundResource(R.drawable.border_noborder_focus);
        border.attachTo(recyclerView);

        initRecyclerView();
    }

    private void initRecyclerView(){
        // Three items per row with vertical scrolling; for example, 7 goods fill rows of 3, 3 and
        // 1.
        GridLayoutManager layoutManager = new TvGridLayoutManagerScrolling(this, 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setFocusable(false);
        // Loading starts only after the layout manager is set, so the adapter set from the reply
        // always has one.
        loadDatas();
    }
    @Override
    public void onDestroy(){
        super.onDestroy();
        // Cancels pending requests tagged with this activity. Nulling recyclerView makes any
        // callback that still arrives skip its view updates.
        OkHttpUtils.getInstance().cancelTag(this);
        recyclerView = null;
        productAdapter = null;
    }
    public void loadDatas(){
        // GET using the family id from LoginBiz as family_id and the category id as cat_id.
        OkHttpUtils.get().tag(this).url(Apis.PRODUCT_LIST)
        .addParams("family_id", LoginBiz.getFid()).addParams("cat_id", type_id)
        .build()
        .execute(new AbstractCallBack<ProductListBean>(GetProgress.obtain(this)){
            @Override
            public void success(ProductListBean response, int id){
                if(recyclerView != null){
                    if(response.getGoods() != null && response.getGoods().size() != 0){
                        productAdapter = new ProductListAdapter(MallProductListActivity.this, response.getGoods());
                        recyclerView.setAdapter(productAdapter);
                        // Focus is requested for the list through Utils.delayRequestFocus only
                        // after the adapter is set.
                        Utils.delayRequestFocus(recyclerView);
                    }
                    else{
                        // A null list and an empty list both take this branch.
                        recyclerView.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
}
