/*
 * Runs the home screen: a grid of ten tiles that open feature screens, plus a status bar, a
 * weather panel and a notice bar. onCreate binds the views, connects to RongIM, starts BLE device
 * handling when the hardware has it, registers for minute time ticks, and loads weather, drug
 * reminders and family members over HTTP; onDestroy undoes the registrations. Each minute tick
 * checks for a due reminder, which remind turns into a voice or video playback screen, and then
 * retries the throttled weather load. A tile can also be opened by name, from the intent's XY_OPEN
 * extra or from a String posted on EventBus, through openTile and the parallel args and btns
 * arrays.
 */
package com.galneren.xiaoitv.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.iflytek.cloud.SpeechUtility;
import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.bean.DrugListBean;
import com.galneren.xiaoitv.bean.HomeFamilyBean;
import com.galneren.xiaoitv.bean.VideoDetailBean;
import com.galneren.xiaoitv.bean.VoiceDetailBean;
import com.galneren.xiaoitv.bean.WeatherBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.CompactUtils;
import com.galneren.xiaoitv.common.LoginBiz;
import com.galneren.xiaoitv.common.RongIms;
import com.galneren.xiaoitv.common.Utils;
import com.galneren.xiaoitv.common.XfSpeechUtil;
import com.galneren.xiaoitv.device.DeviceManager;
import com.galneren.xiaoitv.device.DeviceStore;
import com.galneren.xiaoitv.device.QuartzRemind;
import com.galneren.xiaoitv.device.RemoteDevice;
import com.galneren.xiaoitv.receiver.StateBarReceiver;
import com.galneren.xiaoitv.rong.CustomizeMPMessage;
import com.galneren.xiaoitv.rong.CustomizeTipMessage;
import com.galneren.xiaoitv.rong.CustomizeVPMessage;
import com.zhy.http.okhttp.OkHttpUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import org.evilbinary.tv.widget.BorderView;
import org.evilbinary.tv.widget.RoundedFrameLayout;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * NoticeActivity reports the number of notices still unread through the Watcher interface; the
 * RongIM connection callback is implemented but left empty.
 */
public class HomeActivity extends XiaoiTVSwitchActivity implements RongIMClient.ConnectionStatusListener, NoticeActivity.Watcher {

    /**
     * Public and static, so it is shared across instances; it stays null until loadData's request
     * succeeds and is replaced on each later success.
     */
    public static HomeFamilyBean homeFamilyBean = null;

    @BindView(R.id.btn_album)
    RoundedFrameLayout btn_main;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.tv_temper)
    TextView tvTemper;
    @BindView(R.id.txt_album)
    TextView txtAlbum;
    @BindView(R.id.txt_chat)
    TextView txtChat;
    @BindView(R.id.txt_friend)
    TextView txtFriend;
    @BindView(R.id.txt_doctor)
    TextView txtDoctor;
    @BindView(R.id.txt_health)
    TextView txtHealth;
    @BindView(R.id.txt_play)
    TextView txtPlay;
    @BindView(R.id.txt_child)
    TextView txtChild;
    @BindView(R.id.txt_weather)
    TextView txtWeather;
    @BindView(R.id.txt_settings)
    TextView txtSettings;
    @BindView(R.id.notice_rel)
    LinearLayout noticeRel;
    @BindView(R.id.txt_notice)
    TextView txt_notice;
    @BindView(R.id.tv_temper_h)
    TextView tv_temper_h;
    @BindView(R.id.tv_temper_l)
    TextView tv_temper_l;
    @BindView(R.id.txt_mall)
    TextView txtMall;
    @BindView(R.id.temp_center)
    TextView temp_center;

    /**
     * Static flag: true at the end of onCreate and false again in onDestroy.
     */
    public static boolean hasLoaded = false;

    /**
     * Time of the first F2 key-down in the current hold, or -1 when no hold is being timed.
     */
    private long keyDownTime = -1;

    /**
     * Stays null until onCreate registers the status bar, so every use checks it first.
     */
    StateBarReceiver barReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers both @Subscribe methods below; onDestroy unregisters them.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_home);
        // Must follow setContentView, because binding looks the tile ids up in the inflated layout
        // and fails on any id that is missing.
        ButterKnife.bind(this);

        // Focus border for the tile list: the focused tile is scaled to 1.5 times its width and
        // height and drawn with the given background.
        BorderView border = new BorderView<>(this);
        border.getEffect().setHeightScale(1.5f);
        border.getEffect().setWidthScale(1.5f);
        border.setBackgroundResource(R.drawable.border_noborder_focus);

        ViewGroup list = (ViewGroup) findViewById(R.id.list);
        border.attachTo(list);

        RongIM.setConnectionStatusListener(this);
        // Connects with the stored IM token; status changes go to onChanged, which was registered
        // on the line above.
        RongIms.getInstance(this).connect(LoginBiz.getImtoken());

        // The watcher is set first so that whatever performWatch reports can reach onMessageReaded
        // on this activity.
        NoticeActivity.watcher = this;
        NoticeActivity.performWatch();

        if (CompactUtils.hasBLE(this)) {
            // Obtains the device manager early on BLE hardware; it is started further down, after
            // the status bar has been registered.
            DeviceManager.the(this);
        }

        // On this device type, a guest login shows the notice bar with a fixed prompt, whatever
        // the unread count.
        if (CompactUtils.isDongo(this) && LoginBiz.isGuest()) {
            noticeRel.setVisibility(View.VISIBLE);
            Utils.injectTextDefalut(txt_notice, "按下“所依”功能键，创建家庭组", "");
        }

        // 初始化状态栏
        barReceiver = StateBarReceiver.registerReceiver(this, findViewById(R.id.statebar));

        // onDestroy checks the same hasBLE condition before it stops the device manager.
        if (CompactUtils.hasBLE(this)) {
            DeviceManager.the(this).start();
            DeviceStore.the(this).primose2Binded();
        }

        // 注册时间监听
        IntentFilter filter = new IntentFilter();
        // The system sends ACTION_TIME_TICK once a minute; timeReceiver is unregistered in
        // onDestroy.
        filter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(timeReceiver, filter);

        // 加载天气
        loadWeather();
        // 加载吃药提醒
        QuartzRemind.the().loadData();
        // 加载家庭成员
        loadData();

        // On this device type, a stored _is_tv flag in the _tv_init preferences sends the user
        // straight on to TvActivity; the flag defaults to false, so nothing opens when it was
        // never written.
        if (CompactUtils.isLST(this)) {
            SharedPreferences prefs = getSharedPreferences("_tv_init", Context.MODE_PRIVATE);
            boolean isTv = prefs.getBoolean("_is_tv", false);
            if (isTv) {
                Intent intent = new Intent();
                intent.setClass(this, TvActivity.class);
                startActivity(intent);
            }
        }
        // The speech SDK is set up before XfSpeechUtil.init; onDestroy tears it down with
        // destroyAll.
        SpeechUtility.createUtility(this, "appid=YOUR_APP_ID");
        XfSpeechUtil.init(this);

        // Set only after all of the setup above has run.
        hasLoaded = true;

        // An "XY_OPEN" extra names a tile to open at launch. openTile handles the lookup.
        String tile = getIntent().getStringExtra("XY_OPEN");
        // A launch intent without the extra yields null, which openTile ignores.
        openTile(tile);
    }

    /**
     * Widens the focused tile's label to 4 ems and shrinks it back to 1 em when focus leaves. An
     * id that is not one of the ten cases falls through the switch and does nothing.
     */
    @OnFocusChange({R.id.btn_album, R.id.btn_chat, R.id.btn_friend,
            R.id.btn_doctor, R.id.btn_health, R.id.btn_mall, R.id.btn_play,
            R.id.btn_childhood, R.id.btn_weather, R.id.btn_settings})
    public void OnFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.btn_album:
                if (hasFocus) {
                    txtAlbum.setEms(4);
                } else {
                    txtAlbum.setEms(1);
                }
                break;
            case R.id.btn_chat:
                if (hasFocus) {
                    txtChat.setEms(4);
                } else {
                    txtChat.setEms(1);
                }
                break;
            case R.id.btn_friend:
                if (hasFocus) {
                    txtFriend.setEms(4);
                } else {
                    txtFriend.setEms(1);
                }
                break;
            case R.id.btn_doctor:
                if (hasFocus) {
                    txtDoctor.setEms(4);
                } else {
                    txtDoctor.setEms(1);
                }
                break;
            case R.id.btn_health:
                if (hasFocus) {
                    txtHealth.setEms(4);
                } else {
                    txtHealth.setEms(1);
                }
                break;
            case R.id.btn_mall:
                if (hasFocus) {
                    txtMall.setEms(4);
                } else {
                    txtMall.setEms(1);
                }
                break;
            case R.id.btn_play:
                if (hasFocus) {
                    txtPlay.setEms(4);
                } else {
                    txtPlay.setEms(1);
                }
                break;
            case R.id.btn_childhood:
                if (hasFocus) {
                    txtChild.setEms(4);
                } else {
                    txtChild.setEms(1);
                }
                break;
            case R.id.btn_weather:
                if (hasFocus) {
                    txtWeather.setEms(4);
                } else {
                    txtWeather.setEms(1);
                }
                break;
            case R.id.btn_settings:
                if (hasFocus) {
                    txtSettings.setEms(4);
                } else {
                    txtSettings.setEms(1);
                }
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent, so getIntent below reads the new XY_OPEN extra and
        // not the one the activity was launched with.
        setIntent(intent);
        // Focus returns to the album tile first, so a tile named in the new intent is clicked from
        // a known starting point.
        btn_main.requestFocus();
        String tile = getIntent().getStringExtra("XY_OPEN");
        openTile(tile);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in onCreate; hasLoaded is cleared last.
        EventBus.getDefault().unregister(this);
        if (barReceiver != null) {
            barReceiver.unregisterReceiver();
        }
        unregisterReceiver(timeReceiver);
        // Guarded by the same hasBLE check that was used when the device manager was started.
        if (CompactUtils.hasBLE(this)) {
            RemoteDevice.the(this).onDestory();
            DeviceManager.the(this).stop();
        }
        XfSpeechUtil.destroyAll();
        hasLoaded = false;

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key event, whether pressed or released, first tells the status bar that the remote
        // is in use, and then goes through normal dispatch.
        if (barReceiver != null) {
            barReceiver.promiseRemoteConnected();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 长按超过 5 秒退出应用
        if (keyCode == KeyEvent.KEYCODE_F2) {
            // Key repeat delivers more key-downs while F2 is held, but only the first one stamps
            // the time. Example: first down at 1000 ms, a repeat at 6000 ms gives 5000, which is
            // not over the limit; a repeat at 6001 ms finishes the activity and exits the process.
            // F2 is consumed either way.
            if (keyDownTime == -1) {
                keyDownTime = System.currentTimeMillis();
            }
            long now = System.currentTimeMillis();
            if (now - keyDownTime > 5000) {
                keyDownTime = -1;
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The F2 hold ends with its key-up, so the next F2 press is timed afresh.
        if (keyCode == KeyEvent.KEYCODE_F2) {
            keyDownTime = -1;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // When the app counts as the launcher, Back is swallowed; otherwise the default handling
        // finishes the activity.
        if (CompactUtils.isLancherApp(this)) {
            // do nothing
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onChanged(ConnectionStatus connectionStatus) {

    }

    /**
     * EventBus delivers posted messages on the main thread. A tip of type "drug" reloads the
     * reminder schedule; other tips go to NoticeActivity as tips, the two custom media types go to
     * it as videos, and anything else goes to it as a new message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(io.rong.imlib.model.Message message) {
        if (message.getContent() instanceof CustomizeTipMessage) {
            CustomizeTipMessage content = (CustomizeTipMessage) message.getContent();
            String type = content.type;
            if ("drug".equals(type)) {
                QuartzRemind.the().loadData();
            } else {
                NoticeActivity.newTips(message);
            }
        } else if (message.getContent() instanceof CustomizeMPMessage ||
                message.getContent() instanceof CustomizeVPMessage) {
            NoticeActivity.newVideo(message);
        } else {
            // A message whose target id equals ConversationActivity.tagertId adds no notice.
            if (!message.getTargetId().equals(ConversationActivity.tagertId)) {
                NoticeActivity.newMessage(message);
            }
        }
    }

    /**
     * Any String posted on EventBus is treated as a tile name and handled the same way as the
     * XY_OPEN extra.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String tile) {
        openTile(tile);
    }

    /**
     * Clicks the tile whose name in args matches the given one, ignoring case. Null, empty, "app"
     * and unknown names do nothing. Example: "Story" matches args[7], so btns[7], the childhood
     * tile, is clicked.
     */
    public void openTile(String tile) {
        if (tile == null || tile.isEmpty()) {
            return;
        }
        Log.d("XY_OPEN", tile);
        if (tile == null || tile.isEmpty() || tile.equalsIgnoreCase("app")) {
            return;
        }

        // index stays -1 when no name matches, and the first match wins.
        int index = -1;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equalsIgnoreCase(tile)) {
                index = i;
                break;
            }
        }
        if (index > -1) {
            findViewById(btns[index]).performClick();
        }
    }

    /**
     * args and btns are parallel: args[i] names the tile whose id is btns[i], so both arrays must
     * keep the same length and order. Two names differ from their ids: "ent" opens btn_play and
     * "setting" opens btn_settings.
     */
    private String[] args = {"album", "chat", "friend", "doctor", "health", "mall", "ent", "story", "weather", "setting"};

    private int[] btns = {R.id.btn_album, R.id.btn_chat, R.id.btn_friend, R.id.btn_doctor, R.id.btn_health, R.id.btn_mall, R.id.btn_play, R.id.btn_childhood, R.id.btn_weather, R.id.btn_settings};

    @OnClick({R.id.btn_chat, R.id.btn_album, R.id.btn_settings, R.id.btn_doctor,
            R.id.btn_play, R.id.btn_childhood, R.id.btn_friend, R.id.btn_health,
            R.id.btn_mall, R.id.btn_weather})
    public void onBtnClick(View view) {
        // Only the chat and friend tiles turn guest logins away with a toast; every other tile
        // opens its screen for any user.
        if (R.id.btn_chat == view.getId()) {//消息
            if (LoginBiz.isGuest()) {
                Toast.makeText(this, "不支持游客用户使用，如果想完整体验，请使用所依盒子等支持的硬件", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent();
                intent.setClass(this, ConversationMainActivity.class);
                startActivity(intent);
            }

        } else if (R.id.btn_play == view.getId()) {//娱乐
            Intent intent = new Intent();
            intent.setClass(this, PlayVideoActivity.class);
            startActivity(intent);
        } else if (R.id.btn_settings == view.getId()) {//设置
            Intent intent = new Intent();
            intent.setClass(this, SettingMainActivity.class);
            startActivity(intent);
        } else if (R.id.btn_doctor == view.getId()) {//医生
            Intent intent = new Intent();
            intent.setClass(this, DoctorListActivity.class);
            startActivity(intent);
        } else if (R.id.btn_childhood == view.getId()) {//儿时
            Intent intent = new Intent();
            intent.setClass(this, ChildVideoListActivity.class); // 儿时视频点播
            startActivity(intent);
        } else if (R.id.btn_friend == view.getId()) {//亲友
            if (LoginBiz.isGuest()) {
                Toast.makeText(this, "不支持游客用户使用，如果想完整体验，请使用所依盒子等支持的硬件", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent();
                intent.setClass(this, FriendMainActivity.class);
                startActivity(intent);
            }
        } else if (R.id.btn_album == view.getId()) {//相册
            Intent intent = new Intent();
            intent.setClass(this, AlbumActivity.class);
            startActivity(intent);
        } else if (R.id.btn_health == view.getId()) {//健康主页
            Intent intent = new Intent(this, HealthMainActivity.class);
            startActivity(intent);
        } else if (R.id.btn_mall == view.getId()) {//商城
            Intent intent = new Intent(this, MallMainActivity.class);
            startActivity(intent);
        } else if (R.id.btn_weather == view.getId()) {//天气
            Intent intent = new Intent();
            intent.setClass(this, WeatherActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Fetches the family and its members. On success, the response is stored in homeFamilyBean and
     * each member's name and avatar is put into RongIM's user cache, with the member id prefixed
     * "u_" or, for the member whose nick is "家", prefixed "d_".
     */
    public void loadData() {
        OkHttpUtils.get().url(Apis.HOME_FAMILY_URL)
                .tag(this).build()
                .execute(new AbstractCallBack<HomeFamilyBean>(null) {
                    @Override
                    public void success(HomeFamilyBean response, int id) {
                        homeFamilyBean = response;
                        // 刷新成员信息
                        HomeFamilyBean.UserSummaryEntiry home = null;
                        List<HomeFamilyBean.UserSummaryEntiry> list = response.getUsers();
                        for (HomeFamilyBean.UserSummaryEntiry member : list) {
                            // The "家" member gets a fixed asset portrait instead of its own
                            // avatar; if several members share that nick, home ends up holding the
                            // last one.
                            if (("家").equals(member.getNick())) {
                                home = member;
                                UserInfo userInfo = new UserInfo("d_" + member.getUid(), "家", null);
                                userInfo.setPortraitUri(Uri.parse("file:///android_asset/xy_family_avatar.png"));
                                RongIM.getInstance().refreshUserInfoCache(userInfo);
                            } else {
                                refreshUserInfo(member);
                            }
                        }
                        // 初始化 "家"
                        list.remove(home);
                        // Once the "家" member is taken out of the users list, this group entry,
                        // built from the family id and name, is placed at index 0 so the list
                        // starts with the family.
                        HomeFamilyBean.UserSummaryEntiry entiry = new HomeFamilyBean.UserSummaryEntiry();
                        entiry.setUid(response.getFamily().getFamily_id());
                        entiry.setFnick(response.getFamily().getF_name());
                        entiry.setGroup(true);
                        list.add(0, entiry);
                    }
                });
    }

    /**
     * A missing avatar gives a null portrait Uri instead of parsing null.
     */
    private void refreshUserInfo(HomeFamilyBean.UserSummaryEntiry entiry) {
        Uri avatar = null;
        if (entiry.getAvatar() != null) {
            avatar = Uri.parse(entiry.getAvatar());
        }
        UserInfo userInfo = new UserInfo("u_" + entiry.getUid(), entiry.getNick(), avatar);
        RongIM.getInstance().refreshUserInfoCache(userInfo);
    }

    /**
     * Time of the last weather request, or -1 before the first; loadWeather compares against it.
     */
    long startTime = -1;

    public void loadWeather() {
        // Sends on the first call and then at most once every 7,200,000 ms. Example: timeReceiver
        // calls this each minute; after a request at 0 ms, the calls from 60,000 ms through
        // 7,140,000 ms do nothing, and the call at 7,200,000 ms sends again.
        if (startTime == -1 || System.currentTimeMillis() - startTime >= 2 * 60 * 60 * 1000) {// 2小时间隔
            // The time is stamped before the request goes out, so a failed request also waits the
            // full interval before the next try.
            startTime = System.currentTimeMillis();
            OkHttpUtils.get().url(Apis.WEATHER_NOW_LIST)
                    .tag(this)
                    .addParams("area", LoginBiz.getCityName())
                    .build()
                    .execute(new AbstractCallBack<WeatherBean>(null) {
                        @Override
                        public void success(WeatherBean response, int id) {
                            WeatherBean.NowBean nowBean = response.getWeather();
                            // A response without current weather leaves the panel's earlier text
                            // in place; otherwise temperature, description and the low~high range
                            // are filled in, each number with a degree sign.
                            if (nowBean != null) {
                                tvTemper.setText(nowBean.getTemperature() + "°");
                                tvWeather.setText(nowBean.getWeather());
                                tv_temper_l.setText(nowBean.getLow() + "°");
                                temp_center.setText("~");
                                tv_temper_h.setText(nowBean.getHigh() + "°");
                            }
                        }
                    });
        }
    }


    /**
     * Turns a due reminder into playback. media_type 1 fetches voice details by pvid and
     * media_type 2 fetches video details by vid; on success, either one opens VideoPlayerActivity
     * with type, url and coverUrl extras. Any other media_type, a null reminder or a null media_id
     * does nothing.
     */
    public void remind(DrugListBean.RemindsBean remindsBean) {
        if (remindsBean == null || remindsBean.media_id == null) {
            return;
        }
        Log.d("QuartzRemind", remindsBean.media_id);
        if (remindsBean.media_type == 1) {
            OkHttpUtils.get().url(Apis.VOICE_DETAIL)
                    .tag(this)
                    .addParams("pvid", remindsBean.media_id)
                    .build()
                    .execute(new AbstractCallBack<VoiceDetailBean>(null) {
                        @Override
                        public void success(VoiceDetailBean response, int id) {
                            VoiceDetailBean.VoiceBean voice = response.voice;
                            // No screen opens when the response lacks the voice entry.
                            if (voice != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "voice");
                                bundle.putString("url", voice.url);
                                bundle.putString("coverUrl", voice.voiceUrl);
                                Intent intent = new Intent();
                                intent.setClass(HomeActivity.this, VideoPlayerActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    });
        } else if (remindsBean.media_type == 2) {
            OkHttpUtils.get().url(Apis.VIDEO_DETAIL).tag(this)
                    .addParams("vid", remindsBean.media_id)
                    .build()
                    .execute(new AbstractCallBack<VideoDetailBean>(null) {
                        @Override
                        public void success(VideoDetailBean response, int id) {
                            VideoDetailBean.VideoBean video = response.video;
                            // No screen opens when the response lacks the video entry.
                            if (video != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "video");
                                bundle.putString("url", video.coverUrl);
                                bundle.putString("coverUrl", video.url);
                                Intent intent = new Intent();
                                intent.setClass(HomeActivity.this, VideoPlayerActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    });
        }
    }

    /**
     * Registered in onCreate for ACTION_TIME_TICK only. Each tick plays at most one due reminder,
     * as returned by check, and then retries the throttled weather load.
     */
    private BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                DrugListBean.RemindsBean remindsBean = QuartzRemind.the().check();
                if (remindsBean != null) {
                    remind(remindsBean);
                }
                // 加载天气
                loadWeather();

            }
        }
    };

    @Override
    public void onMessageReaded(int left) {
        // Called through NoticeActivity.Watcher with the count still unread: the notice bar shows
        // while the count is above zero and is removed from the layout at zero.
        noticeRel.setVisibility(left > 0 ? View.VISIBLE : View.GONE);
    }
}
