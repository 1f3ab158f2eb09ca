/*
 * Robolectric tests for the WeChat payment callback activity. The test instance subscribes itself
 * to the default EventBus and collects every posted PayResultMsg, so assertions read what the
 * activity posted during launch. Payment codes 0, -1 and -2 must post one mapped result and finish
 * the activity; other codes and non-payment responses must post nothing and leave it open.
 */
package com.cymelin.app.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.waquan.entity.eventbusBean.PayResultMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the activity with the intent that WeChat sends, built by the SDK's own sender.
 */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /**
     * Filled synchronously while an activity is being set up or receives a new intent.
     */
    private final List<PayResultMsg> results = new ArrayList<>();

    /**
     * With no thread mode given, EventBus delivers on the posting thread, so results are already
     * filled when start returns.
     */
    @Subscribe
    public void onPayResult(PayResultMsg msg) {
        results.add(msg);
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    /**
     * JUnit makes a new instance per test; without unregistering, earlier instances would stay on
     * the shared default bus.
     */
    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Serializes the response with its own toBundle, so the activity reads the same keys WeChat's
     * message carries.
     */
    private static Intent fromWeChat(BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.cymelin.app";
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        // Wraps the application so that the SDK sender reports WeChat's package name rather than
        // the app's own.
        Context weChat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        // Robolectric records the launch instead of running it, and getNextStartedActivity pops
        // that recorded intent, which would be null if send started nothing.
        assertTrue(MMessageActV2.send(weChat, args));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent payResult(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // The same error text goes with every code; only the -1 case expects it back as the
        // message.
        resp.errStr = "签名错误";
        return fromWeChat(resp);
    }

    private static WXPayEntryActivity start(Intent intent) {
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }

    @Test
    public void payResultsArePostedAndFinishTheActivity() {
        // Each row pairs a WeChat errCode with the expected result, e.g. -1 gives 0 (failure) with
        // message 签名错误 taken from errStr.
        int[][] expected = {{0, 1}, {-1, 0}, {-2, -1}};
        String[] messages = {"支付成功", "签名错误", "支付取消"};
        for (int i = 0; i < expected.length; i++) {
            // Registration lasts the whole test, so each iteration clears events left by the
            // previous one.
            results.clear();
            WXPayEntryActivity activity = start(payResult(expected[i][0]));
            assertEquals(1, results.size());
            assertEquals(expected[i][1], results.get(0).getPayResult());
            assertEquals(messages[i], results.get(0).getMsg());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void otherCodesAndOtherResponsesPostNothingAndStayOpen() {
        assertFalse(start(payResult(-3)).isFinishing());
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.errCode = 0;
        // An auth response with a success code is not a payment response, so it must also be
        // ignored.
        assertFalse(start(fromWeChat(auth)).isFinishing());
        assertTrue(results.isEmpty());
    }

    @Test
    public void secondResultReachesTheRunningActivity() {
        // Code -3 posts nothing and keeps the activity open, so the later intent reaches the same
        // running instance.
        ActivityController<WXPayEntryActivity> controller =
                Robolectric.buildActivity(WXPayEntryActivity.class, payResult(-3)).setup();
        // Delivers a success result through onNewIntent; one event with code 1 and a finish are
        // expected.
        controller.newIntent(payResult(0));
        assertEquals(1, results.size());
        assertEquals(1, results.get(0).getPayResult());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void resumeAndPauseLogThePageWithItsTime() {
        // setup runs create, start and resume, and pause ends the page, producing the timing log
        // line.
        Robolectric.buildActivity(WXPayEntryActivity.class, payResult(-3)).setup().pause();
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LogUtils")) {
            // Any matching entry counts; \d+ allows any elapsed time, including zero.
            logged |= item.msg.matches("page WXPayEntryActivity shown \\d+ ms");
        }
        assertTrue(logged);
    }
}
