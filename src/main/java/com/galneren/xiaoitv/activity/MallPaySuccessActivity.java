/*
 * Shows the order number and two buttons. Four protected methods name the detail screen, its extra
 * key, the shop screen and the back text. onCreate reads them when it builds the views and click
 * handlers, so a subclass changes only those four. Each button finishes this screen after starting
 * the next one.
 */
package com.galneren.xiaoitv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.common.Utils;

/**
 * Shown by DialogOrderPayment once the mall order is paid; gets the order id as the "orderId" extra.
 * One button opens the order in MallOrderDetailActivity (which reads "order_id"), the other returns to
 * MallMainActivity, closing the screens opened on the way. PointsPaySuccessActivity does the same for
 * the points shop through the four members below.
 */
public class MallPaySuccessActivity extends XiaoiTVSwitchActivity {

    protected Class<?> detailScreen() {
        return MallOrderDetailActivity.class;
    }

    protected String detailKey() {
        return "order_id";
    }

    protected Class<?> shopScreen() {
        return MallMainActivity.class;
    }

    protected String backText() {
        return "返回商城";
    }

    TextView pay_success_info;
    Button btn_order_detail;
    Button btn_back_mall;

    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        setTitle("支付成功");
        orderId = getIntent().getStringExtra("orderId");

        pay_success_info = (TextView) findViewById(R.id.pay_success_info);
        btn_order_detail = (Button) findViewById(R.id.btn_order_detail);
        btn_back_mall = (Button) findViewById(R.id.btn_back_mall);

        // With no order id the info line stays empty instead of showing a bare "订单编号：" label.
        Utils.injectTextDefalut(pay_success_info, Utils.empty(orderId) ? "" : "订单编号：" + orderId, "");
        // Set here so the text from backText replaces the layout's text.
        btn_back_mall.setText(backText());

        btn_order_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MallPaySuccessActivity.this, detailScreen());
                // The id goes on under detailKey's name, not under "orderId".
                intent.putExtra(detailKey(), orderId);
                startActivity(intent);
                finish();
            }
        });
        btn_back_mall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MallPaySuccessActivity.this, shopScreen());
                // CLEAR_TOP closes every screen above an existing shop screen in the task, and
                // SINGLE_TOP reuses that screen instead of creating another. With no shop screen
                // in the stack, a new one is started.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        });
        // Focus starts on the order-detail button.
        Utils.delayRequestFocus(btn_order_detail);
    }
}
