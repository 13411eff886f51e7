/*
 * Shows health recipe entries in a horizontal list on a TV screen, with a "more" button that opens
 * the recipe types screen. onCreate binds the views, registers a status bar receiver and attaches
 * a highlight border to the list and to the rel container. It then sets up the list, which sends a
 * GET request tagged with the activity. A reply with records builds the adapter and makes the
 * button visible. onDestroy cancels tagged requests, unregisters the receiver and nulls the list,
 * and the callback checks that field so a late reply does nothing.
 */
package com.galneren.xiaoitv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.adapter.HealthRecipeListAdapter;
import com.galneren.xiaoitv.bean.HealthAdviceRecipeBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.common.LoginBiz;
import com.galneren.xiaoitv.common.Utils;
import com.galneren.xiaoitv.receiver.StateBarReceiver;
import com.zhy.http.okhttp.OkHttpUtils;

import org.evilbinary.tv.widget.BorderView;

/**
 * 健康食谱首页
 * */
public class HealthRecipeListActivity extends XiaoiTVSwitchActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(R.id.more)
    Button more;
    HealthRecipeListAdapter adapter;
    BorderView border;
    StateBarReceiver barReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_advice_list_activity);
        // This must run after setContentView, because the binder looks up recyclerView, rel and
        // more in the inflated layout. The border below needs those views non-null.
        ButterKnife.bind(this);
        setTitle("健康食谱");
        // The receiver is kept so that onDestroy can unregister it. The null check there covers
        // the case where registerReceiver returns null.
        barReceiver = StateBarReceiver.registerReceiver(this, findViewById(R.id.statebar));

        border = new BorderView(this);
        border.setBackgroundResource(R.drawable.border_highlight);
        // Both the list and the rel container get the same highlight border, so focus moving
        // between them keeps one highlight.
        border.attachTo(recyclerView);
        border.attachTo(rel);
        initRecyclerView();
    }

    @OnClick(R.id.more)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more:
                //具体健康食谱类型列表
                Intent intent = new Intent(this, HealthRecipeTypeActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (barReceiver != null)
            barReceiver.unregisterReceiver();
        // The recipe request was built with tag(this), so this call cancels it if it is still
        // pending.
        OkHttpUtils.getInstance().cancelTag(this);
        adapter = null;
        // A null recyclerView is the signal the success callback checks, so a reply that arrives
        // after destruction touches no views.
        recyclerView = null;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // Only the RecyclerView container is made unfocusable here; its item views are not
        // affected by this call.
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        loadRecipeData();
    }


    /**
     * 健康食谱首页
     */
    public void loadRecipeData() {
        // The tag lets onDestroy cancel this request. The fid parameter comes from LoginBiz, and
        // GetProgress.obtain(this) is handed to the callback.
        OkHttpUtils.get().tag(this).url(Apis.HEALTH_RECIPE_TWO)
                .addParams("fid", LoginBiz.getFid())
                .build()
                .execute(new AbstractCallBack<HealthAdviceRecipeBean>(GetProgress.obtain(this)) {

                    @Override
                    public void success(HealthAdviceRecipeBean response, int id) {
                        // This guards against a reply arriving after onDestroy has nulled the
                        // list.
                        if (recyclerView == null)
                            return;
                        // A null or empty record list sets no adapter and leaves the button's
                        // visibility unchanged.
                        if (response.getRecords() != null &&
                                response.getRecords().size() > 0) {
                            more.setVisibility(View.VISIBLE);
                            adapter = new HealthRecipeListAdapter(HealthRecipeListActivity.this,
                                    response.getRecords());
                            recyclerView.setAdapter(adapter);
                            // Focus is requested after a delay, so the list can take it once the
                            // new adapter is in place.
                            Utils.delayRequestFocus(recyclerView);
                        }
                    }
                });
    }
}
