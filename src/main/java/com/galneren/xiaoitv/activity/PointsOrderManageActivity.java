/*
 * Lists the user's points orders in a two-column grid for remote-control navigation. onCreate
 * binds the views, wraps the list in a BorderView focus highlight, sets the grid layout manager
 * and then fetches the list. On success, an empty or missing list hides the grid and shows
 * no_data; otherwise it installs a PointOrderAdapter and asks for focus after a delay. onDestroy
 * cancels requests tagged with this activity and nulls recyclerView, which the callback checks
 * before touching views.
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
import com.galneren.xiaoitv.adapter.PointOrderAdapter;
import com.galneren.xiaoitv.bean.OrderListBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.common.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.evilbinary.tv.widget.BorderView;
import org.evilbinary.tv.widget.TvGridLayoutManagerScrolling;

public class PointsOrderManageActivity extends XiaoiTVSwitchActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    PointOrderAdapter orderAdapter;
    BorderView border;
    @BindView(R.id.no_data)
    LinearLayout no_data;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_order_manage);
        ButterKnife.bind(this);
        setTitle("订单管理");
        // Must follow ButterKnife.bind, since recyclerView is null until it has been bound.
        border = new BorderView(this);
        border.setBackgroundResource(R.drawable.border_noborder_focus);
        border.attachTo(recyclerView);
        initRecyclerView();
    }

    private void initRecyclerView() {

        // Two spans make two columns; the orientation below makes rows grow downward.
        GridLayoutManager layoutManager = new TvGridLayoutManagerScrolling(this, 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Keeps the container itself from taking focus, so the focus goes to its items.
        recyclerView.setFocusable(false);
        loadDatas();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the .tag(this) in loadDatas, so a pending list request for this screen is
        // cancelled.
        OkHttpUtils.getInstance().cancelTag(this);
        // A reply that still arrives sees a null recyclerView and skips all view work.
        this.recyclerView = null;
        this.orderAdapter = null;
    }


    public void loadDatas() {
        OkHttpUtils.get()
                .tag(this)
                .url(Apis.POINTS_ORDER_L)
                .build()
                .execute(new AbstractCallBack<OrderListBean>(GetProgress.obtain(this)) {
                    @Override
                    public void success(OrderListBean response, int id) {

                        if (recyclerView != null) {
                            // Null and empty lists are handled alike by switching to the no_data
                            // panel.
                            if (response.getRecords() == null || response.getRecords().size() == 0) {
                                recyclerView.setVisibility(View.GONE);
                                no_data.setVisibility(View.VISIBLE);
                            } else {
                                orderAdapter = new PointOrderAdapter(PointsOrderManageActivity.this, response.getRecords());
                                recyclerView.setAdapter(orderAdapter);
                                // Focus is requested only after the adapter has been set, so there
                                // are items to receive it.
                                Utils.delayRequestFocus(recyclerView);
                            }
                        }

                    }

                });
    }
}
