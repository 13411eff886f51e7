/*
 * Shows the product-category screen. onCreate inflates the layout, binds the views, attaches a
 * highlight border to the recycler view and the linear layout, and then sets up a horizontal list
 * and starts loading. loadDatas fetches categories from Apis.PRODUCT_TYPE with a request tagged by
 * this activity. On success it reveals the order-manage button and fills the list through
 * MallMainAdapter. onDestroy nulls recyclerView, and the success callback checks that field so a
 * late reply leaves the views alone. The order-manage button opens MallOrderManageActivity.
 */
package com.galneren.xiaoitv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.adapter.MallMainAdapter;
import com.galneren.xiaoitv.bean.ProductTypeBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.common.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.evilbinary.tv.widget.BorderView;

public class MallMainActivity extends XiaoiTVSwitchActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.order_manage_btn)
    Button orderManageBtn;
    MallMainAdapter adapter;
    BorderView border;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_main);
        // Binding must follow setContentView because the fields are looked up in the inflated
        // layout, and border.attachTo below needs them to be non-null.
        ButterKnife.bind(this);
        setTitle("生活服务");
        border = new BorderView<>(this);
        border.setBackgroundResource(R.drawable.border_highlight);
        border.attachTo(recyclerView);
        border.attachTo(linearLayout);
        initRecyclerView();
    }

    /**
     * 初始化recycleList
     */
    private void initRecyclerView() {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        // Loading starts only after the layout manager is set, so the adapter created in the
        // callback goes into a list that is already configured.
        loadDatas();

    }


    public void loadDatas() {
        OkHttpUtils.get().tag(this).url(Apis.PRODUCT_TYPE).build().execute(new AbstractCallBack<ProductTypeBean>(GetProgress.obtain(this)) {
            @Override
            public void success( ProductTypeBean response, int id) {
                // Returns early on a reply that arrives after onDestroy cleared recyclerView, or
                // on one with no category list; in both cases the order button keeps its
                // visibility from the layout.
                if (recyclerView == null || response.getSCategory() == null)
                    return;

                orderManageBtn.setVisibility(View.VISIBLE);
                adapter = new MallMainAdapter(MallMainActivity.this, response.getSCategory());
                recyclerView.setAdapter(adapter);
                Utils.delayRequestFocus(recyclerView);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        recyclerView = null;
        adapter = null;
    }

    @OnClick({ R.id.order_manage_btn})
    public void onViewClicked(View view) {
        // Only the order-manage id is handled; a click from any other view does nothing.
        switch (view.getId()) {
            case R.id.order_manage_btn:
                Intent intent = new Intent(this, MallOrderManageActivity.class);
                startActivity(intent);
                break;
        }
    }
}
