/*
 * Lists the recipes of one type, whose id and title come from the "type_id" and "title" intent
 * extras. onCreate binds the views, registers the state-bar receiver, attaches a focus border to
 * the list, and calls initRecyclerView, which configures a vertical list and starts
 * loadRecipeData. On success the first record fills a header (title, tag and thumbnail), and every
 * record goes to a HealthRecipeAllListAdapter. The adapter also receives the header views.
 */
package com.galneren.xiaoitv.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.adapter.HealthRecipeAllListAdapter;
import com.galneren.xiaoitv.bean.HealthAdviceRecipeBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.Utils;
import com.galneren.xiaoitv.receiver.StateBarReceiver;
import com.zhy.http.okhttp.OkHttpUtils;

import org.evilbinary.tv.widget.BorderView;

public class HealthRecipeAllListActivity extends XiaoiTVSwitchActivity {
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.advice_title) TextView advice_title;
    @BindView(R.id.advice_writer) TextView advice_writer;
    @BindView(R.id.img) ImageView img;
    HealthRecipeAllListAdapter adapter;
    BorderView border;
    /**
     * Registered in onCreate against the statebar view and unregistered in onDestroy.
     */
    StateBarReceiver barReceiver;
    /**
     * Sent as the "type" query parameter; it is null when the extra is missing.
     */
    private String type_id;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_more_list);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        type_id = getIntent().getStringExtra("type_id");
        setTitle(title);

        // The receiver is given the statebar view from the layout.
        barReceiver = StateBarReceiver.registerReceiver(this, findViewById(R.id.statebar));
        border = new BorderView(this);
        border.setBackgroundResource(R.drawable.border_highlight);
        border.attachTo(recyclerView);
        // Runs after the border is attached, so the list is configured before any data request
        // starts.
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (barReceiver != null) {
            barReceiver.unregisterReceiver();
        }
        // Clearing recyclerView makes a late response skip its update, because the callback checks
        // it for null.
        recyclerView = null;
        adapter = null;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The list itself does not take focus; after loading, focus is requested on it through
        // Utils.delayRequestFocus.
        recyclerView.setFocusable(false);
        // Declares that the list's size does not change with adapter content, so content updates
        // do not resize it.
        recyclerView.setHasFixedSize(true);
        loadRecipeData();
    }

    /**
     * Requests the recipes of type_id and, on success, fills the header and the list.
     */
    public void loadRecipeData() {
        OkHttpUtils.get().url(Apis.HEALTH_RECIPES).tag(this)
                .addParams("type", type_id).build()
                .execute(new AbstractCallBack<HealthAdviceRecipeBean>(GetProgress.obtain(this)) {
                    @Override
                    public void success(HealthAdviceRecipeBean response, int id) {
                        // A null or empty record list, or a cleared recyclerView, leaves the
                        // header and the list untouched and creates no adapter.
                        if (recyclerView != null && response.getRecords() != null && response.getRecords().size() > 0) {
                            // The header always shows record 0: its title, its tag as the writer
                            // line, and its image as a thumbnail.
                            Utils.injectTextDefalut(advice_title, response.getRecords().get(0).getTitle(), "");
                            Utils.injectTextDefalut(advice_writer, response.getRecords().get(0).getTag(), "");
                            GlideLoader.displayTmb(HealthRecipeAllListActivity.this,
                                    img, response.getRecords().get(0).getImg());
                            // The adapter gets the full list, including record 0, together with
                            // the three header views.
                            adapter = new HealthRecipeAllListAdapter(HealthRecipeAllListActivity.this,
                                    response.getRecords(), advice_title, advice_writer, img);
                            recyclerView.setAdapter(adapter);
                            Utils.delayRequestFocus(recyclerView);
                        }
                    }
                });
    }
}
