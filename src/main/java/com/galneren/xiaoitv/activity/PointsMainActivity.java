/*
 * The points-shop main screen. It shows a horizontal product list loaded from POINTS_INDEX for the
 * current fid, and a button that opens PointsOrderManageActivity. onCreate binds the views,
 * attaches one highlight BorderView to both the list and the rel layout, and then initRecyclerView
 * configures the list and calls loadDatas. The success callback fills the list or shows the
 * no-data layout. It does nothing once onDestroy has nulled recyclerView.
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
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.adapter.PointsProductAdapter;
import com.galneren.xiaoitv.bean.ProductListBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.common.LoginBiz;
import com.galneren.xiaoitv.common.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.evilbinary.tv.widget.BorderView;

public class PointsMainActivity extends XiaoiTVSwitchActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(R.id.order_manage_btn)
    Button orderManageBtn;
    BorderView border;
    PointsProductAdapter adapter;

    @BindView(R.id.no_data)
    LinearLayout noData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.points_main_activity);
        ButterKnife.bind(this);
        setTitle("积分商城");
        border = new BorderView<>(this);
        border.setBackgroundResource(R.drawable.border_highlight);
        border.attachTo(recyclerView);
        // One border is attached to two containers, so the highlight can follow focus into either
        // the list or rel.
        border.attachTo(rel);
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // The list itself does not take focus. Focus is requested after products arrive.
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        loadDatas();
    }

    public void loadDatas() {
        OkHttpUtils.get()
                .tag(this)
                .url(Apis.POINTS_INDEX)
                .addParams("fid", LoginBiz.getFid())
                .build()
                .execute(new AbstractCallBack<ProductListBean>(GetProgress.obtain(PointsMainActivity.this)) {
                    @Override
                    public void success(ProductListBean response, int id) {
                        // A response that arrives after onDestroy finds recyclerView null and
                        // changes nothing.
                        if (recyclerView != null) {
                            // A null record list and an empty one are handled alike. The list is
                            // hidden and the no-data layout is shown.
                            if(response.getRecords() == null || response.getRecords().size() == 0){
                                noData.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                // The order button is made visible in both branches, so orders can
                                // be opened even when no products are listed.
                                orderManageBtn.setVisibility(View.VISIBLE);
                            }else{
                                orderManageBtn.setVisibility(View.VISIBLE);
                                adapter = new PointsProductAdapter(PointsMainActivity.this, response.getRecords());
                                recyclerView.setAdapter(adapter);
                                // Focus is requested only when there are products to focus on.
                                Utils.delayRequestFocus(recyclerView);
                            }
                        }
                    }
                });
    }


    @OnClick(R.id.order_manage_btn)
    public void onViewClicked(View view) {
        // Only the order button is bound to this method. Its one case opens the order-management
        // screen.
        switch (view.getId()) {
            case R.id.order_manage_btn:
                Intent intent = new Intent(this, PointsOrderManageActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling recyclerView is the flag the request callback checks. Nulling adapter drops this
        // activity's reference to it.
        recyclerView = null;
        adapter = null;
    }
}
