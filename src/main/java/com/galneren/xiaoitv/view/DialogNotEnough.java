/*
 * Fixes the notice's message and hint; display and closing are inherited.
 */
package com.galneren.xiaoitv.view;

/**
 * Shown by MallProductDetailActivity when paying fails with "敬老卡余额不足".
 */
public class DialogNotEnough extends DialogTipMessage {

    public DialogNotEnough() {
        super("敬老卡余额不足", "请充值后再支付。");
    }
}
