/*
 * Holds app-wide settings as mutable public static fields, grouped into nested holders for Tencent
 * ad slots and the user's location, plus two static helpers. Every field is shared global state
 * that any caller can read or overwrite, and the defaults shown apply until something assigns
 * them. buildAppInfo assembles a newline-separated diagnostic report from these fields and from
 * device queries, and isNonZeroPrice tells whether a price string holds a real amount.
 */
package com;

import android.content.Context;
import android.text.TextUtils;

import com.commonlib.config.CommonConstants;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.StringUtils;

public class AppConstants extends CommonConstants {

    public static boolean enabled = true;

    /**
     * 应用名称
     */
    public static String appName = "";

    public static boolean debugMode;

    public static String channelCode = "";

    public static boolean logEnabled;

    public static boolean testMode =false;

    public static boolean crashReportEnabled;

    public static boolean forceUpdate =false;

    public static boolean showAds = true;

    public static boolean statisticsEnabled = true;

    /**
     * Name/value pair whose fields are set only by the constructor and have no setters, so an
     * instance does not change after creation.
     */
    public static class ColorInfo{
        private String name;
        private String value;

        public ColorInfo(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 腾讯广告配置
     */
    public static class TencentAd {
        /**
         * Every slot id starts empty and every switch starts false, so no ad type is on until
         * these are assigned.
         */
        public static boolean adEnabled = false;

        public static boolean adTestMode = false;

        public static String appId = "";

        /**
         * banner广告位id
         */
        public static String bannerPosId = "";

        /**
         * 开屏广告位ID
         */
        public static String splashPosId = "";

        /**
         * 插屏广告位id
         */
        public static String interstitialPosId = "";

        /**
         * 激励视频广告位id
         */
        public static String rewardPosId = "";

        public static String nativePosId = "";

        /**
         * 是否开启banner广告
         */
        public static boolean bannerEnabled = false;

        /**
         * 是否开启开屏广告
         */
        public static boolean splashEnabled = false;

        /**
         * 是否开启插屏广告
         */
        public static boolean interstitialEnabled = false;

        /**
         * 是否开启激励视频广告
         */
        public static boolean rewardEnabled = false;

        public static boolean nativeEnabled = false;

        /**
         * 是否开启信息流
         */
        public static boolean feedEnabled = false;

        /**
         * 是否开启视频植入
         */
        public static boolean videoEnabled = false;
    }

    /**
     * 用户定位信息
     */
    public static class UserLocation{
        /**
         * 城市
         */
        public static String city = "";

        public static String address = "";

        /**
         * Coordinates default to 0 until set, and 0 is also a valid coordinate, so a zero here
         * does not by itself show whether a location was stored.
         */
        public static double latitude = 0;
        public static double longitude = 0;
    }


    /**
     * 直播相关类型
     */
    public static class LiveType {


    }

    /**
     * Returns one label-and-value line per item, each ending in a newline except the last (WeChat)
     * line. isFullVersion only decides whether the online domain line is included, and every other
     * line always appears. App name, package name and network state are read through the given
     * context.
     */
    public static String buildAppInfo(Context context,boolean isFullVersion){

        StringBuilder stringBuilder = new StringBuilder();

        String appName = "应用名称："+CommonUtils.getAppName(context);
        stringBuilder.append(appName).append("\n");

        String backendVersion = "后台版本：v2.3.7.20200905";
        stringBuilder.append(backendVersion).append("\n");

        String versionInfo = "版本名称：2.0.8";
        stringBuilder.append(versionInfo).append("\n");

        String phoneBrand = "手机品牌："+ CommonUtils.getPhoneBrand();
        stringBuilder.append(phoneBrand).append("\n");

        String phoneModel = "手机型号："+ CommonUtils.getPhoneModel();
        stringBuilder.append(phoneModel).append("\n");

        // The three device ids are joined with commas in a fixed order, so empty ids still leave
        // their separators in place.
        String deviceIds = "设备编号："+CommonConstants.primaryDeviceId + "," + CommonConstants.secondaryDeviceId + "," + CommonConstants.tertiaryDeviceId;
        stringBuilder.append(deviceIds).append("\n");

        String systemVersion = "系统版本："+ CommonUtils.getSystemVersion();
        stringBuilder.append(systemVersion).append("\n");

        String domain = "线上域名：https://api.example";
        if (isFullVersion) {
            stringBuilder.append(domain).append("\n");
        }

        String packageName = "包名："+ CommonUtils.getPackageName(context);
        stringBuilder.append(packageName).append("\n");

        String networkState = "网络状态："+CommonUtils.getNetworkState(context);
        stringBuilder.append(networkState).append("\n");

        /*-----以下为第三方普通配置--------*/


        String qqKeyStatus;

        // A platform counts as configured only when its id and its key are both non-empty and
        // neither equals Unconfigured; failing any one of the four checks gives the not-configured
        // label.
        if (!TextUtils.isEmpty("YOUR_QQ_APP_ID") && !TextUtils.equals("YOUR_QQ_APP_ID","Unconfigured") &&
                !TextUtils.isEmpty("YOUR_QQ_APP_KEY") && !TextUtils.equals("YOUR_QQ_APP_KEY","Unconfigured")) {
            qqKeyStatus = "已配置";
        } else {
            qqKeyStatus = "未配置";
        }

        String wxKeyStatus;

        if (!TextUtils.isEmpty("YOUR_WX_APP_ID") && !TextUtils.equals("YOUR_WX_APP_ID","Unconfigured") &&
                !TextUtils.isEmpty("YOUR_WX_APP_SECRET") && !TextUtils.equals("YOUR_WX_APP_SECRET","Unconfigured")) {
            wxKeyStatus = "已配置";
        } else {
            wxKeyStatus = "未配置";
        }

        String qqKeyInfo = "QQ分享Key："+qqKeyStatus;
        stringBuilder.append(qqKeyInfo).append("\n");

        String wxKeyInfo = "微信Key："+wxKeyStatus;
        // No newline is appended here, so the report does not end with an empty line.
        stringBuilder.append(wxKeyInfo);



        return stringBuilder.toString();
    }

    /**
     * After StringUtils.nonNull and trim, only the exact texts empty, 0 and 0.00 count as zero: "
     * 0.00 " trims to 0.00 and returns false, while 0.0, 00 or 0.000 fall through and return true.
     */
    public static boolean isNonZeroPrice(String price) {
        price = StringUtils.nonNull(price).trim();
        if (price.equals("") || price.equals("0") || price.equals("0.00")) {
            return false;
        }

        return true;
    }
}
