/*
 * Declares the three Wi-Fi cipher kinds as a plain enum; nothing else.
 */
package com.galneren.xiaoitv.common;

/**
 * Wi-Fi 加密方式
 */
public class WifiConnect {

    public enum WifiCipherType {
        WIFICIPHER_WEP, WIFICIPHER_WPA, WIFICIPHER_NOPASS
    }
}
