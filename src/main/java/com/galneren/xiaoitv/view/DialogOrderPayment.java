/*
 * Shows an order confirmation with the recipient, balance and amount due for a ProductBuyBean
 * passed as JSON in the arguments. onCreateView decodes it, binds the views with ButterKnife and
 * fills them; Pay asks the host, which must be a MallProductDetailActivity, to load payment
 * details, and the host later calls payCallBack with the order id to open the success screen and
 * close the dialog.
 */
package com.galneren.xiaoitv.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.activity.MallPaySuccessActivity;
import com.galneren.xiaoitv.activity.MallProductDetailActivity;
import com.galneren.xiaoitv.bean.ProductBuyBean;
import com.galneren.xiaoitv.common.Utils;
import com.google.gson.Gson;

public class DialogOrderPayment extends DialogFragment {


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window's content view is the parent only so layout params resolve; false keeps the
        // view unattached, since the dialog attaches the returned view itself.
        View view = inflater.inflate(R.layout.dialog_order_payment, (ViewGroup) window.findViewById(android.R.id.content), false);
        // Width is 964 dp converted to pixels for this device; height follows the content.
        window.setLayout(Utils.dip2px(getActivity(), 964), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Must come before the fields are read below, since they stay null until bound.
        ButterKnife.bind(this, view);
        // Needs the arguments from the one-argument constructor; the no-argument one sets none.
        response = new Gson().fromJson(getArguments().getString("response"), ProductBuyBean.class);

        Utils.injectTextDefalut(user_name, response.getAddress().getName(), "");
        Utils.injectTextDefalut(user_tel, response.getAddress().getPhone(), "");
        Utils.injectTextDefalut(address, response.getAddress().getAddr(), "");
        // Balance and total pass through Utils.changeF2Y before the currency sign is prefixed.
        Utils.injectTextDefalut(overage, "余额：￥" + Utils.changeF2Y(response.getBalance()), "");
        Utils.injectTextDefalut(actual_pay, "支付金额：￥" + Utils.changeF2Y(response.getTotalPrice()), "");

        pay_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MallProductDetailActivity) getActivity()).loadPayDetailDatas();
            }
        });

        pay_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
        return view;
    }

    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.user_tel)
    TextView user_tel;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.overage)
    TextView overage;
    @BindView(R.id.actual_pay)
    TextView actual_pay;
    @BindView(R.id.pay_now)
    Button pay_now;
    @BindView(R.id.pay_cancel)
    Button pay_cancel;

    private ProductBuyBean response;

    /**
     * Kept public and empty because the framework recreates fragments through it, relying on the
     * arguments for the bean.
     */
    public DialogOrderPayment() {
    }

    /**
     * response and its address must be non-null, because onCreateView reads them directly. The
     * bean is kept in the arguments, so a dialog the framework restores shows it too.
     */
    public DialogOrderPayment(ProductBuyBean response) {
        Bundle args = new Bundle();
        args.putString("response", new Gson().toJson(response));
        setArguments(args);
    }

    /**
     * Needs the fragment attached, since both the activity and the dialog are read here.
     */
    public void payCallBack(String orderId) {
        Intent intent = new Intent(getActivity(), MallPaySuccessActivity.class);
        intent.putExtra("orderId", orderId);
        getActivity().startActivity(intent);
        getDialog().dismiss();
    }
}
