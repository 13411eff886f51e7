/*
 * Shows one person's current blood pressure, heart rate and eight glucose readings on a key-driven
 * screen, and opens a history screen on confirm. onCreate reads rid and name from the launching
 * intent and starts two independent GET requests. loadData fills the text views through initView,
 * while loadDataRecent only caches chart lists in fields. onKeyUp serializes those cached lists to
 * JSON for HealthRecentDataActivity, so pressing confirm before the second reply arrives sends the
 * initial empty lists. heart_rate_value doubles as a liveness flag: onDestroy nulls it, and both
 * callbacks skip their work when it is null.
 */
package com.galneren.xiaoitv.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.bean.HealthChartBean;
import com.galneren.xiaoitv.bean.HealthDataBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.common.LoginBiz;
import com.galneren.xiaoitv.common.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class OldHealthDataActivity extends XiaoiTVSwitchActivity {
    @BindView(R.id.hp)
    TextView hp;
    @BindView(R.id.lp)
    TextView lp;
    @BindView(R.id.heart_rate_value)
    TextView heart_rate_value;
    @BindView(R.id.bg_1)
    TextView bg_1;
    @BindView(R.id.bg_2)
    TextView bg_2;
    @BindView(R.id.bg_3)
    TextView bg_3;
    @BindView(R.id.bg_4)
    TextView bg_4;
    @BindView(R.id.bg_5)
    TextView bg_5;
    @BindView(R.id.bg_6)
    TextView bg_6;
    @BindView(R.id.bg_7)
    TextView bg_7;
    @BindView(R.id.bg_8)
    TextView bg_8;
    @BindView(R.id.slash)
    TextView slash;
    /**
     * Identifier from the launching intent, sent as the rid parameter by both requests.
     */
    private String rid;
    /**
     * Today's glucose entries. initView maps indexes 0 to 7 onto bg_1 to bg_8, so the list must
     * hold at least eight entries.
     */
    private List<HealthDataBean.HealthVoBean.BloodGlucoseBean.BgBean> todayBgList = new ArrayList<>();
    /**
     * This and the following lists are replaced by loadDataRecent's reply and read only by
     * onKeyUp. They start empty so that serializing them before the reply still yields valid JSON
     * arrays.
     */
    private List<String> timeList = new ArrayList<>();
    private List<String> dateList = new ArrayList<>();
    private List<HealthChartBean.ReportBean.BloodStatusDataFormatVBean.HpBean> hpList = new ArrayList<>();
    private List<HealthChartBean.ReportBean.BloodStatusDataFormatVBean.LpBean> lpList = new ArrayList<>();
    private List<HealthChartBean.ReportBean.HeartStatusDataFormatVBean.HrBean> hrList = new ArrayList<>();
    private List<HealthChartBean.ReportBean.GlucoseStatusDataFormatVBean> bgList = new ArrayList<>();
    private List<HealthChartBean.ReportBean.OxygenDataFormatVBean.BoBean> boList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_record);
        // Binding has to follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        // rid is read before either request is built, since both add it as a parameter at build
        // time.
        rid = getIntent().getStringExtra("rid");
        String name = getIntent().getStringExtra("name");
        setTitle(name);

        // The two requests run concurrently and may complete in either order. This is harmless
        // because each callback writes different fields.
        loadData();
        loadDataRecent();
    }

    public void loadDataRecent() {
        // The request is tagged with this activity. The offset parameter is sent as the fixed
        // string "1".
        OkHttpUtils.get().tag(this)
                .url(Apis.HEALTH_REPORT3)
                .addParams("rid", rid)
                .addParams("offset", "1")
                .build()
                .execute(new AbstractCallBack<HealthChartBean>(GetProgress.obtain(this)) {
                    @Override
                    public void success(HealthChartBean response, int id) {
                        // Skips the update when the activity has already been destroyed.
                        if (heart_rate_value != null) {
                            // timeList comes from the first glucose series' cat values and
                            // dateList from the blood-pressure cat values. An empty glucose series
                            // list therefore fails at get(0).
                            timeList = response.getReport().getGlucoseStatusDataFormatV().get(0).getCat();
                            dateList = response.getReport().getBloodStatusDataFormatV().getCat();
                            hpList = response.getReport().getBloodStatusDataFormatV().getHp();
                            lpList = response.getReport().getBloodStatusDataFormatV().getLp();
                            hrList = response.getReport().getHeartStatusDataFormatV().getHr();
                            boList = response.getReport().getOxygenDataFormatV().getBo();
                            bgList = response.getReport().getGlucoseStatusDataFormatV();
                        }
                    }
                });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only the centre and enter keys open the history screen. Every key, including these two,
        // still reaches super.onKeyUp.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                Intent intent = new Intent(this, HealthRecentDataActivity.class);
                // Each list travels as a JSON string extra keyed by its field name. The receiving
                // screen must parse each one back into the matching bean type.
                Gson gson = new Gson();
                intent.putExtra("timeList", gson.toJson(timeList));
                intent.putExtra("dateList", gson.toJson(dateList));
                intent.putExtra("hpList", gson.toJson(hpList));
                intent.putExtra("lpList", gson.toJson(lpList));
                intent.putExtra("hrList", gson.toJson(hrList));
                intent.putExtra("boList", gson.toJson(boList));
                intent.putExtra("bgList", gson.toJson(bgList));
                startActivity(intent);
                break;
            default:
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Requests today's readings for the logged-in account (fid from LoginBiz) and the person
     * identified by rid.
     */
    public void loadData() {
        OkHttpUtils.get().tag(this)
                .url(Apis.HEALTH_TODAY)
                .addParams("fid", LoginBiz.getFid())
                .addParams("rid", rid)
                .build()
                .execute(new AbstractCallBack<HealthDataBean>(GetProgress.obtain(this)) {

                    @Override
                    public void success(HealthDataBean response, int id) {
                        if (heart_rate_value != null) {
                            // todayBgList is assigned before initView runs, because initView reads
                            // the field rather than the response.
                            todayBgList = response.getHealthVo().getBloodGlucose().getBg();

                            initView(response);
                        }
                    }
                });
    }

    /**
     * Writes value and colour for each reading. A reading of 0 gets placeholder or blank text, and
     * a positive reading is shown with its status colour.
     */
    private void initView(HealthDataBean response) {
        HealthDataBean.HealthVoBean healthVo = response.getHealthVo();
        // A high-pressure value of 0 puts placeholder text in hp and hides lp and the slash, so
        // only one placeholder shows. Nothing later in this method makes them visible again.
        if (healthVo.getBloodPressure().getHp().getData() == 0) {
            Utils.injectTextDefalut(hp, "\u65e0\u6570\u636e", "\u65e0\u6570\u636e");
            lp.setVisibility(View.INVISIBLE);
            slash.setVisibility(View.INVISIBLE);
        }
        // A heart-rate value of 0 shows the same placeholder in heart_rate_value.
        if (healthVo.getHr().getData() == 0) {
            Utils.injectTextDefalut(heart_rate_value, "\u65e0\u6570\u636e", "\u65e0\u6570\u636e");
        }
        // 高压
        if (healthVo.getBloodPressure().getHp().getData() > 0) {
            // Only positive values are printed; a negative value matches neither branch and leaves
            // the view's existing text. Status 0 selects #88c343 and any other status #ff0101. For
            // example, data 135 with status 1 shows "135" in #ff0101.
            Utils.injectTextDefalut(hp, String.valueOf(healthVo.getBloodPressure().getHp().getData()), "");
            if (healthVo.getBloodPressure().getHp().getStatus() == 0) {
                hp.setTextColor(Color.parseColor("#88c343"));
            } else {
                hp.setTextColor(Color.parseColor("#ff0101"));
            }
            // The low value is written whenever the high value is positive, and it takes its
            // colour from its own status.
            Utils.injectTextDefalut(lp, String.valueOf(healthVo.getBloodPressure().getLp().getData()), "");
            if (healthVo.getBloodPressure().getLp().getStatus() == 0) {
                lp.setTextColor(Color.parseColor("#88c343"));
            } else {
                lp.setTextColor(Color.parseColor("#ff0101"));
            }
        }
        // 心率
        if (healthVo.getHr().getData() > 0) {
            // Same rule for heart rate: for example, data 72 with status 0 shows "72" in #88c343.
            Utils.injectTextDefalut(heart_rate_value, String.valueOf(healthVo.getHr().getData()), "");
            if (healthVo.getHr().getStatus() == 0) {
                heart_rate_value.setTextColor(Color.parseColor("#88c343"));
            } else {
                heart_rate_value.setTextColor(Color.parseColor("#ff0101"));
            }
        }
        // 血糖第一个
        if (todayBgList.get(0).getData() == 0) {
            // Glucose slot rule, repeated for each of the eight slots. Data 0 blanks the text,
            // status 0 shows the value in #88c343 and status 1 in #ff0101. Any other status leaves
            // the view untouched. For example, an entry with data 6 and status 1 shows "6" in
            // #ff0101.
            Utils.injectTextDefalut(bg_1, "", "");
        } else {
            if (todayBgList.get(0).getStatus() == 0) {
                Utils.injectTextDefalut(bg_1, String.valueOf(todayBgList.get(0).getData()), "");
                bg_1.setTextColor(Color.parseColor("#88c343"));
            } else if (todayBgList.get(0).getStatus() == 1) {
                Utils.injectTextDefalut(bg_1, String.valueOf(todayBgList.get(0).getData()), "");
                bg_1.setTextColor(Color.parseColor("#ff0101"));
            }
        }
        // 血糖第二个
        if (todayBgList.get(1).getData() == 0) {
            // Index 1 drives bg_2 under the same rule.
            Utils.injectTextDefalut(bg_2, "", "");
        } else {
            if (todayBgList.get(1).getStatus() == 0) {
                Utils.injectTextDefalut(bg_2, String.valueOf(todayBgList.get(1).getData()), "");
                bg_2.setTextColor(Color.parseColor("#88c343"));
            } else if (todayBgList.get(1).getStatus() == 1) {
                Utils.injectTextDefalut(bg_2, String.valueOf(todayBgList.get(1).getData()), "");
                bg_2.setTextColor(Color.parseColor("#ff0101"));
            }
        }
        // 血糖第三个
        if (todayBgList.get(2).getData() == 0) {
            // Index 2 drives bg_3.
            Utils.injectTextDefalut(bg_3, "", "");
        } else {
            if (todayBgList.get(2).getStatus() == 0) {
                Utils.injectTextDefalut(bg_3, String.valueOf(todayBgList.get(2).getData()), "");
                bg_3.setTextColor(Color.parseColor("#88c343"));
            } else if (todayBgList.get(2).getStatus() == 1) {
                Utils.injectTextDefalut(bg_3, String.valueOf(todayBgList.get(2).getData()), "");
                bg_3.setTextColor(Color.parseColor("#ff0101"));
            }
        }
        // 血糖第四个
        if (todayBgList.get(3).getData() == 0) {
            // Index 3 drives bg_4.
            Utils.injectTextDefalut(bg_4, "", "");
        } else {
            if (todayBgList.get(3).getStatus() == 0) {
                Utils.injectTextDefalut(bg_4, String.valueOf(todayBgList.get(3).getData()), "");
                bg_4.setTextColor(Color.parseColor("#88c343"));
            } else if (todayBgList.get(3).getStatus() == 1) {
                Utils.injectTextDefalut(bg_4, String.valueOf(todayBgList.get(3).getData()), "");
                bg_4.setTextColor(Color.parseColor("#ff0101"));
            }
        }

        // 血糖第五个
        if (todayBgList.get(4).getData() == 0) {
            // Index 4 drives bg_5.
            Utils.injectTextDefalut(bg_5, "", "");
        } else {
            if (todayBgList.get(4).getStatus() == 0) {
                Utils.injectTextDefalut(bg_5, String.valueOf(todayBgList.get(4).getData()), "");
                bg_5.setTextColor(Color.parseColor("#88c343"));
            } else if (todayBgList.get(4).getStatus() == 1) {
                Utils.injectTextDefalut(bg_5, String.valueOf(todayBgList.get(4).getData()), "");
                bg_5.setTextColor(Color.parseColor("#ff0101"));
            }
        }

        // 血糖第六个
        if (todayBgList.get(5).getData() == 0) {
            // Index 5 drives bg_6.
            Utils.injectTextDefalut(bg_6, "", "");
        } else {
            if (todayBgList.get(5).getStatus() == 0) {
                Utils.injectTextDefalut(bg_6, String.valueOf(todayBgList.get(5).getData()), "");
                bg_6.setTextColor(Color.parseColor("#88c343"));
            } else if (todayBgList.get(5).getStatus() == 1) {
                Utils.injectTextDefalut(bg_6, String.valueOf(todayBgList.get(5).getData()), "");
                bg_6.setTextColor(Color.parseColor("#ff0101"));
            }
        }
        // 血糖第七个
        if (todayBgList.get(6).getData() == 0) {
            // Index 6 drives bg_7.
            Utils.injectTextDefalut(bg_7, "", "");
        } else {
            if (todayBgList.get(6).getStatus() == 0) {
                Utils.injectTextDefalut(bg_7, String.valueOf(todayBgList.get(6).getData()), "");
                bg_7.setTextColor(Color.parseColor("#88c343"));
            } else if (todayBgList.get(6).getStatus() == 1) {
                Utils.injectTextDefalut(bg_7, String.valueOf(todayBgList.get(6).getData()), "");
                bg_7.setTextColor(Color.parseColor("#ff0101"));
            }
        }
        // 血糖第八个
        if (todayBgList.get(7).getData() == 0) {
            // Index 7 drives bg_8. A list shorter than eight entries throws at the first missing
            // index, after the earlier slots have already been written.
            Utils.injectTextDefalut(bg_8, "", "");
        } else {
            if (todayBgList.get(7).getStatus() == 0) {
                Utils.injectTextDefalut(bg_8, String.valueOf(todayBgList.get(7).getData()), "");
                bg_8.setTextColor(Color.parseColor("#88c343"));
            } else if (todayBgList.get(7).getStatus() == 1) {
                Utils.injectTextDefalut(bg_8, String.valueOf(todayBgList.get(7).getData()), "");
                bg_8.setTextColor(Color.parseColor("#ff0101"));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling this view is what makes any still-pending callback skip its work. The other
        // views keep their references.
        heart_rate_value = null;
    }
}
