/*
 * Receives WeChat SDK callbacks. The intent is handed to IWXAPI both on creation and on relaunch,
 * and the SDK calls back into onReq or onResp. onResp turns a pay result into a PayResultMsg
 * posted on the event bus (1 success, 0 error, -1 cancel) and then closes the activity, while page
 * timing is reported on resume and pause.
 */
package com.cymelin.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.commonlib.util.LogUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.waquan.entity.eventbusBean.PayResultMsg;
import com.waquan.manager.EventBusManager;
import com.waquan.manager.PayManager;
import com.waquan.manager.StatisticsManager;

/**
 * 微信支付结果回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {



    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The api must be created here because onNewIntent reuses it.
        api = WXAPIFactory.createWXAPI(this, PayManager.wxAppId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it rather than the launching one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // ret starts as the SDK's error text; only the error case forwards it unchanged, and the
        // other cases replace it with fixed text.
        String ret = baseResp.errStr;
        LogUtils.d("jjjjjjjjjonResp=="+ret+",,"+baseResp.transaction+",,"+baseResp.errCode);
        // Responses of other types are ignored and leave the activity open.
        if(baseResp.getType()== ConstantsAPI.COMMAND_PAY_BY_WX){
            switch(baseResp.errCode){
                case BaseResp.ErrCode.ERR_OK:
                    ret = "支付成功";
                    EventBusManager.getInstance().post(new PayResultMsg(1,ret));
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    EventBusManager.getInstance().post(new PayResultMsg(0,ret));
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ret = "支付取消";
                    EventBusManager.getInstance().post(new PayResultMsg(-1,ret));
                    finish();
                    break;
                // Any other code posts nothing and does not finish the activity.
                default:
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Uses the same page name as onPageEnd so the start and end are paired.
        StatisticsManager.onPageStart(this, "WXPayEntryActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsManager.onPageEnd(this, "WXPayEntryActivity");
    }
}
