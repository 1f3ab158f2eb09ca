/*
 * Holds the WeChat payment app id as a mutable static string.
 */
package com.waquan.manager;

public class PayManager {

    /**
     * 微信支付AppId
     */
    public static String wxAppId = "YOUR_WX_APP_ID";
}
