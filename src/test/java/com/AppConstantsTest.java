/*
 * Robolectric tests that pin the text report from AppConstants.buildAppInfo and the price check
 * isNonZeroPrice against the real application context. The report is checked line by line, with
 * the domain line present only when the flag is true. Its network line is driven through a
 * shadowed ConnectivityManager.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.commonlib.config.CommonConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AppConstantsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void buildAppInfoReportsAppAndDeviceWithDomainOnlyInFullVersion() {
        // Set before building so that the device line can be expected as a1,b2,c3.
        CommonConstants.primaryDeviceId = "a1";
        CommonConstants.secondaryDeviceId = "b2";
        CommonConstants.tertiaryDeviceId = "c3";

        String full = AppConstants.buildAppInfo(context, true);
        String[] lines = full.split("\n");
        // Twelve newline-separated lines; indexes 0 to 11 fix each field's position, so reordering
        // the report fails here.
        assertEquals(12, lines.length);
        assertEquals("应用名称：Cymelin", lines[0]);
        assertEquals("设备编号：a1,b2,c3", lines[5]);
        assertEquals("线上域名：https://api.example", lines[7]);
        assertEquals("包名：com.cymelin.app", lines[8]);
        assertTrue(lines[9].startsWith("网络状态："));
        assertEquals("QQ分享Key：已配置", lines[10]);
        assertEquals("微信Key：已配置", lines[11]);

        String brief = AppConstants.buildAppInfo(context, false);
        assertFalse(brief.contains("线上域名"));
        // Deleting the domain line with its newline from the full text must give exactly the brief
        // text, so no other line may differ between the two modes.
        assertEquals(full.replace("线上域名：https://api.example\n", ""), brief);
    }

    @Test
    public void buildAppInfoNamesTheActiveNetworkKind() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each shadowed active network is read by the next build: WIFI, mobile and null give the
        // three labels, and the expected trailing newline means the network line is not the last
        // one.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(AppConstants.buildAppInfo(context, false).contains("网络状态：WIFI\n"));

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(AppConstants.buildAppInfo(context, false).contains("网络状态：移动网络\n"));

        shadowOf(manager).setActiveNetworkInfo(null);
        assertTrue(AppConstants.buildAppInfo(context, false).contains("网络状态：无网络\n"));
    }

    @Test
    public void isNonZeroPriceIsFalseOnlyForEmptyAndZero() {
        assertFalse(AppConstants.isNonZeroPrice(null));
        assertFalse(AppConstants.isNonZeroPrice(""));
        // A padded zero is expected to be false, and 0.0 true while 0.00 is false, so these cases
        // fix a textual rather than a numeric comparison.
        assertFalse(AppConstants.isNonZeroPrice(" 0 "));
        assertFalse(AppConstants.isNonZeroPrice("0.00"));
        assertTrue(AppConstants.isNonZeroPrice("0.0"));
        assertTrue(AppConstants.isNonZeroPrice("9.90"));
    }
}
