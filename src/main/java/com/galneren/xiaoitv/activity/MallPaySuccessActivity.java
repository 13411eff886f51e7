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
 * MallMainActivity, closing the screens opened on the way.
 */
public class MallPaySuccessActivity extends XiaoiTVSwitchActivity {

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

        Utils.injectTextDefalut(pay_success_info, Utils.empty(orderId) ? "" : "订单编号：" + orderId, "");
        btn_back_mall.setText("返回商城");

        btn_order_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MallPaySuccessActivity.this, MallOrderDetailActivity.class);
                intent.putExtra("order_id", orderId);
                startActivity(intent);
                finish();
            }
        });
        btn_back_mall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MallPaySuccessActivity.this, MallMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        });
        Utils.delayRequestFocus(btn_order_detail);
    }
}
