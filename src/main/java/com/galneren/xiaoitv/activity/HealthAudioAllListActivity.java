/*
 * Shows the full vertical list of health audio records from one API, with a header of title,
 * expert and thumbnail preset from the first record. onCreate binds the views, registers a status
 * bar receiver, attaches a highlight border to the list, then initRecyclerView configures the list
 * and starts loadAudioData. The response callback fills the header and builds the adapter only
 * while recyclerView is still non-null and records are non-empty. onDestroy nulls recyclerView,
 * which turns a response arriving after destruction into a no-op.
 */
package com.galneren.xiaoitv.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.adapter.HealthAudioAllListAdapter;
import com.galneren.xiaoitv.bean.HealthAudioBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.Utils;
import com.galneren.xiaoitv.receiver.StateBarReceiver;
import com.zhy.http.okhttp.OkHttpUtils;

import org.evilbinary.tv.widget.BorderView;

public class HealthAudioAllListActivity extends XiaoiTVSwitchActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    StateBarReceiver barReceiver;
    BorderView border;
    HealthAudioAllListAdapter adapter;

    @BindView(R.id.advice_title)
    TextView advice_title;
    @BindView(R.id.advice_writer)
    TextView advice_writer;
    @BindView(R.id.img)
    ImageView img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_more_list);
        ButterKnife.bind(this);
        setTitle("养生音频列表");
        // The receiver is bound to the statebar view, and onDestroy unregisters it.
        barReceiver = StateBarReceiver.registerReceiver(this, findViewById(R.id.statebar));
        border = new BorderView(this);
        border.setBackgroundResource(R.drawable.border_highlight);
        // The border uses the border_highlight drawable and is attached to the list only.
        border.attachTo(recyclerView);

        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (barReceiver != null) {
            barReceiver.unregisterReceiver();
        }

        // The success callback checks this field first, so clearing it stops a late response from
        // touching views of a destroyed screen.
        recyclerView = null;
        adapter = null;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The list container is not focusable itself; delayRequestFocus in the callback moves
        // focus into it once the adapter is set.
        recyclerView.setFocusable(false);
        // Declares that adapter changes do not alter the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);

        loadAudioData();
    }

    public void loadAudioData() {
        OkHttpUtils
                .get()
                .tag(this)
                .url(Apis.HEALTH_AUDIO_THREE)
                .build()
                .execute(
                        new AbstractCallBack<HealthAudioBean>(GetProgress.obtain(this)) {
                            @Override
                            public void success(HealthAudioBean response, int id) {
                                if (recyclerView != null) {
                                    // A null or empty record list leaves the header unfilled and
                                    // sets no adapter, so the list stays empty.
                                    if (response.getRecords() != null && response.getRecords().size() > 0) {
                                        // The header starts on record 0, and an empty string is
                                        // the fallback text for the title and expert.
                                        Utils.injectTextDefalut(advice_title, response.getRecords().get(0).getTitle(), "");
                                        Utils.injectTextDefalut(advice_writer, response.getRecords().get(0).getExpert(), "");
                                        GlideLoader.displayTmb(HealthAudioAllListActivity.this, img, response.getRecords().get(0).getImg());

                                        // The adapter gets the same three header views along with
                                        // the records.
                                        adapter = new HealthAudioAllListAdapter(HealthAudioAllListActivity.this, response.getRecords(), advice_title, advice_writer, img);
                                        recyclerView.setAdapter(adapter);

                                        Utils.delayRequestFocus(recyclerView);
                                    }
                                }
                            }
                        }
                );
    }
}
