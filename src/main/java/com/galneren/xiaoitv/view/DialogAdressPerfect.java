/*
 * A DialogTipMessage preset with two fixed strings; it adds no behaviour of its own.
 */
package com.galneren.xiaoitv.view;

/**
 * Shown by the mall and points detail screens when an order fails with "请完善您的收货地址！".
 */
public class DialogAdressPerfect extends DialogTipMessage {

    public DialogAdressPerfect() {
        super("请完善您的收货地址", "完善收货地址后才能下单。");
    }
}
