/*
 * Fixes the notice's message and hint for too few points; display and closing are inherited.
 */
package com.galneren.xiaoitv.view;

/**
 * Shown by PointsProductDetailActivity when an order fails with "积分余额不足".
 */
public class DialogPointsNotEnough extends DialogTipMessage {

    public DialogPointsNotEnough() {
        super("积分余额不足", "剩余积分不足以兑换该商品。");
    }
}
