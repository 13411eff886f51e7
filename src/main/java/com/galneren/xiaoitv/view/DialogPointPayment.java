/*
 * Shows a points purchase for confirmation: recipient name, phone and address, the points balance
 * and the points to pay, all read from a ProductBuyBean. The bean travels as JSON in the fragment
 * arguments and is parsed back in onCreateView once the views are bound. The pay button hands
 * control to the host activity, and payCallBack then opens PointsPaySuccessActivity with the order
 * id and closes the dialog.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.activity.PointsPaySuccessActivity;
import com.galneren.xiaoitv.activity.PointsProductDetailActivity;
import com.galneren.xiaoitv.bean.ProductBuyBean;
import com.galneren.xiaoitv.common.Utils;
import com.google.gson.Gson;

public class DialogPointPayment extends DialogFragment {

	private ProductBuyBean response;
	
	/**
	 * The framework calls this no-argument form when it recreates the fragment, then restores the
	 * saved arguments onto it.
	 */
	public DialogPointPayment(){
	}

	/**
	 * The bean passed here is the only source of the values shown. It is kept in the arguments,
	 * so a dialog the framework restores shows it too.
	 */
	public DialogPointPayment(ProductBuyBean response){
		Bundle args = new Bundle();
		args.putString("response", new Gson().toJson(response));
		setArguments(args);
	}

	 @Nullable
	    @Override
	    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
	        Window window = getDialog().getWindow();
	        // The title must be removed before the dialog's content is installed, which happens
	        // after onCreateView returns.
	        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
	        View view = inflater.inflate(R.layout.dialog_points_payment, (ViewGroup) window.findViewById(android.R.id.content), false);
	        // The width is 964 dp converted to pixels for this screen, and the height follows the
	        // content.
	        window.setLayout(Utils.dip2px(getActivity(), 964), WindowManager.LayoutParams.WRAP_CONTENT);
	        // The fields are null until this bind, so every text and listener step below must come
	        // after it.
	        ButterKnife.bind(this,view);
	        response = new Gson().fromJson(getArguments().getString("response"), ProductBuyBean.class);

	        Utils.injectTextDefalut(user_name,response.getAddress().getName(),"");
	        Utils.injectTextDefalut(user_tel,response.getAddress().getPhone(),"");
	        Utils.injectTextDefalut(address,response.getAddress().getAddr(),"");
	        // With a balance of 500 this reads 剩余积分：500积分. The pay line below is built the same
	        // way from the total price.
	        Utils.injectTextDefalut(overage,"剩余积分："+response.getBalance()+"积分","");
	        Utils.injectTextDefalut(actual_pay,"支付积分："+response.getTotalPrice()+"积分","");

	        // The cast requires the host to be PointsProductDetailActivity; any other host throws
	        // ClassCastException on click.
	        pay_now.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((PointsProductDetailActivity)getActivity()).loadPayDetailDatas();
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
	
	/**
	 * Starts the success screen with the order id under the key orderId, then closes this dialog.
	 * The fragment must still be attached, since getActivity() supplies both the context and the
	 * starter.
	 */
	public void payCallBack(String orderId){
        Intent intent = new Intent(getActivity(),PointsPaySuccessActivity.class);
        intent.putExtra("orderId",orderId);
        getActivity().startActivity(intent);
		this.getDialog().dismiss();
	}
}
