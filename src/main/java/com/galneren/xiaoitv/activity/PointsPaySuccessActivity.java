/*
 * Supplies the points-mall answers to the hooks of MallPaySuccessActivity, which builds the
 * success screen and its buttons from them: the order screen to open, the extra name that carries
 * the order id, the shop screen to return to and the back button's label.
 */
package com.galneren.xiaoitv.activity;

/**
 * Shown by DialogPointPayment once the points order is paid; gets the order id as the "orderId" extra.
 * One button opens the order in PointsOrderDetailActivity (which reads "orderId"), the other returns to
 * PointsMainActivity, closing the screens opened on the way.
 */
public class PointsPaySuccessActivity extends MallPaySuccessActivity {

    @Override
    protected Class<?> detailScreen() {
        return PointsOrderDetailActivity.class;
    }

    @Override
    protected String detailKey() {
        return "orderId";
    }

    @Override
    protected Class<?> shopScreen() {
        return PointsMainActivity.class;
    }

    @Override
    protected String backText() {
        // Label of the back button; the text reads "return to the points mall".
        return "返回积分商城";
    }
}
