/*
 * Lists mall orders in a vertical grid with a focus border. onCreate binds the views, attaches the
 * border and sets up the grid, and then loadDatas requests Apis.ORDER_LIST with a request tagged
 * by this activity. When there are no records, the success callback hides the list and shows the
 * no_data panel; otherwise it fills the grid through OrderManageAdapter. onDestroy cancels the
 * tagged request and nulls recyclerView, which the callback checks first.
 */
package com.galneren.xiaoitv.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.adapter.OrderManageAdapter;
import com.galneren.xiaoitv.bean.OrderListBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.common.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.evilbinary.tv.widget.BorderView;
import org.evilbinary.tv.widget.TvGridLayoutManagerScrolling;

public class MallOrderManageActivity extends XiaoiTVSwitchActivity{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    OrderManageAdapter orderAdapter;
    BorderView border;
    @BindView(R.id.no_data)
    LinearLayout no_data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_order_manage);
        ButterKnife.bind(this);
        setTitle("订单管理");
        border = new BorderView<>(this);
        border.setBackgroundResource(R.drawable.border_noborder_focus);
        border.attachTo(recyclerView);

        initRecyclerView();
    }
    private void initRecyclerView() {
        TvGridLayoutManagerScrolling manager = new TvGridLayoutManagerScrolling(this, 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The grid itself does not take focus; focus is requested later from the callback, once
        // there are items to land on.
        recyclerView.setFocusable(false);
        loadDatas();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OkHttpUtils.getInstance().cancelTag(this);
        recyclerView = null;
        orderAdapter = null;
    }

    public void loadDatas() {
        OkHttpUtils.get().tag(this).url(Apis.ORDER_LIST).build().execute(new AbstractCallBack<OrderListBean>(GetProgress.obtain(this)) {

            @Override
            public void success( OrderListBean response, int id) {
                // Stops a reply that lands after onDestroy cleared recyclerView from touching the
                // views.
                if (recyclerView == null)
                    return;

                // A null record list and an empty one take the same path: the grid is set to GONE,
                // which also frees its space, and the no_data layout is shown in its place.
                if(response.getRecords()==null||response.getRecords().size()<=0){
                    recyclerView.setVisibility(View.GONE);
                    no_data.setVisibility(View.VISIBLE);
                }else{
                    // The adapter is built from the record list, and the grid keeps the visibility
                    // it has in the layout.
                    orderAdapter = new OrderManageAdapter(MallOrderManageActivity.this, response.getRecords());
                    recyclerView.setAdapter(orderAdapter);
                    Utils.delayRequestFocus(recyclerView);
                }
            }
        });
    }




}
