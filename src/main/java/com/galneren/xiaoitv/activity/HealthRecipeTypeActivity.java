/*
 * Shows all health recipe types in a three-column vertical grid. onCreate binds the list,
 * registers a status bar receiver, attaches a highlight border and calls initRecyclerView. That
 * method sets the grid layout and sends a GET request tagged with the activity. The success
 * callback builds a RecipeAdapter from the response records and requests focus after a delay.
 * onDestroy cancels the tagged request and nulls the list, so a late reply is ignored.
 */
package com.galneren.xiaoitv.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.adapter.RecipeAdapter;
import com.galneren.xiaoitv.bean.RecipeTypeBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.common.Utils;
import com.galneren.xiaoitv.receiver.StateBarReceiver;
import com.zhy.http.okhttp.OkHttpUtils;

import org.evilbinary.tv.widget.BorderView;
import org.evilbinary.tv.widget.TvGridLayoutManagerScrolling;

/**
 * 健康食谱所有类型
 * */
public class HealthRecipeTypeActivity extends XiaoiTVSwitchActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    RecipeAdapter recipeAdapter;
    BorderView border;
    StateBarReceiver barReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_recipe_list_activity);
        ButterKnife.bind(this);
        barReceiver = StateBarReceiver.registerReceiver(this, findViewById(R.id.statebar));
        setTitle("健康食谱");
        border = new BorderView(this);
        border.setBackgroundResource(R.drawable.border_highlight);
        border.attachTo(recyclerView);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // With vertical orientation the span count of 3 means three columns per row.
        GridLayoutManager layoutManager = new TvGridLayoutManagerScrolling(this, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The grid container itself is made unfocusable; only the call on the RecyclerView is made
        // here.
        recyclerView.setFocusable(false);
        loadDatas();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This cancels the pending types request, which was built with tag(this).
        OkHttpUtils.getInstance().cancelTag(this);
        recyclerView = null;
        recipeAdapter = null;
        if (barReceiver != null)
            barReceiver.unregisterReceiver();
    }

    /**
     * 健康食谱列表
     */
    public void loadDatas() {
        OkHttpUtils.get().tag(this).url(Apis.HEALTH_RECIPE_TYPES)
                .build()
                .execute(new AbstractCallBack<RecipeTypeBean>(GetProgress.obtain(this)) {
                    @Override
                    public void success(RecipeTypeBean response, int id) {
                        // This skips the reply once onDestroy has nulled the list.
                        if (recyclerView == null)
                            return;
                        // Unlike the recipe list screen, the records are passed to the adapter as
                        // received, with no null or emptiness check here.
                        recipeAdapter = new RecipeAdapter(HealthRecipeTypeActivity.this,
                                response.getRecords());
                        recyclerView.setAdapter(recipeAdapter);

                        /**
                         * 延迟获取焦点
                         * */
                        Utils.delayRequestFocus(recyclerView);
                    }
                });
    }
}
