/*
 * Holds three device ids as mutable statics, empty until assigned.
 */
package com.commonlib.config;

public class CommonConstants {

    /**
     * 设备编号，由应用在启动时设置
     */
    public static String primaryDeviceId = "";

    public static String secondaryDeviceId = "";

    public static String tertiaryDeviceId = "";
}
