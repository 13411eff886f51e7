package com.galneren.xiaoitv.view;

/**
 * The wheel picker that the OnWheelChanged/Clicked/ScrollListener interfaces name. Nothing in the
 * app shows one, so only the type is here.
 */
public class WheelView {
}
