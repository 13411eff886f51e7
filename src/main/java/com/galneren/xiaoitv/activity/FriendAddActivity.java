/*
 * Lets a TV user type a friend's numeric id on an on-screen keypad and look that user up.
 * initRecyclerView fills a three-column grid with twelve key labels and hands them, with the
 * inputNum field, to FriendAddNumAdapter. loadDatas sends the current inputNum text as uid to
 * Apis.API_USER_PROFILE. It opens FriendAddConfirmActivity when a profile comes back, and
 * otherwise FriendAddNoticeActivity with an error message. onDestroy cancels the tagged request
 * and nulls the grid and the adapter.
 */
package com.galneren.xiaoitv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.adapter.FriendAddNumAdapter;
import com.galneren.xiaoitv.bean.LoginUserBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.common.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.evilbinary.tv.widget.BorderView;
import org.evilbinary.tv.widget.TvGridLayoutManagerScrolling;

public class FriendAddActivity extends XiaoiTVSwitchActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.input_num)
    EditText inputNum;
    BorderView border;
    FriendAddNumAdapter friendAddNumAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_add);
        ButterKnife.bind(this);
        setTitle("添加好友");
        border = new BorderView(this);
        border.setBackgroundResource(R.drawable.border_highlight);
        border.attachTo(recyclerView);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // With three columns, the twelve labels below fall into four rows: 1 2 3, 4 5 6, 7 8 9,
        // then the delete label, 0 and the confirm label.
        GridLayoutManager layoutManager = new TvGridLayoutManagerScrolling(this, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setFocusable(false);
        // List order is the keypad order, so inserting a label shifts every key after it into the
        // next grid cell.
        List<String> numList = new ArrayList<>();
        numList.add("1");
        numList.add("2");
        numList.add("3");
        numList.add("4");
        numList.add("5");
        numList.add("6");
        numList.add("7");
        numList.add("8");
        numList.add("9");
        numList.add("删除");
        numList.add("0");
        numList.add("确认");
        // The adapter receives inputNum, the same EditText whose text loadDatas sends as uid.
        friendAddNumAdapter = new FriendAddNumAdapter(this, numList, inputNum);
        recyclerView.setAdapter(friendAddNumAdapter);
        Utils.delayRequestFocus(recyclerView);
    }

    /**
     * The uid is whatever text inputNum holds when this runs, which may be empty.
     */
    public void loadDatas() {
        OkHttpUtils.get()
                .tag(this)
                .url(Apis.API_USER_PROFILE)
                .addParams("uid", inputNum.getText().toString())
                .build()
                .execute(new AbstractCallBack<LoginUserBean>(GetProgress.obtain(this)) {
                    @Override
                    public void success(LoginUserBean response, int id) {
                        // The confirm screen opens only when friendAddNumAdapter is still set
                        // (onDestroy clears it) and the response carries a profile. Any other case
                        // shows the notice screen with the check-number message.
                        if (friendAddNumAdapter != null && response.getProfile() != null) {
                            Intent intent = new Intent(FriendAddActivity.this, FriendAddConfirmActivity.class);
                            intent.putExtra("nick", response.getProfile().getNick());
                            intent.putExtra("avatar", response.getProfile().getAvatar());
                            // fuid is read from inputNum again, so it is the field's text when the
                            // response arrives; it equals the queried uid unless the text changed
                            // in the meantime.
                            intent.putExtra("fuid", inputNum.getText().toString());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(FriendAddActivity.this, FriendAddNoticeActivity.class);
                            intent.putExtra("title", "添加好友");
                            intent.putExtra("info", "请检查号码");
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void fail(LoginUserBean response, int id) {
                        // The base class's fail handling runs first, then the notice screen opens
                        // with the network-error message instead of the check-number one.
                        super.fail(response, id);
                        Intent intent = new Intent(FriendAddActivity.this, FriendAddNoticeActivity.class);
                        intent.putExtra("title", "添加好友");
                        intent.putExtra("info", "网络错误");
                        startActivity(intent);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the tagged profile request. Nulling the adapter afterwards also keeps a late
        // success away from the confirm screen.
        OkHttpUtils.getInstance().cancelTag(this);
        recyclerView = null;
        friendAddNumAdapter = null;
    }
}
