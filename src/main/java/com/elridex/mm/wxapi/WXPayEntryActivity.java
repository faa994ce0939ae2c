/*
 * Shows the outcome of a WeChat payment that the SDK delivers through the launching intent. It
 * posts an EventBus KeyWordEvent for success or cancellation and always closes itself after
 * handling one response.
 */
package com.elridex.mm.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.eltalor.evenbus.KeyWordEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp resp) {
        String errStr = resp.errStr;

        // Only ERR_OK and ERR_USER_CANCEL post an event. Subscribers get nothing for ERR_COMM or
        // any other code, which only show a toast.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                // The success event carries the key "pay_success", while the cancel event carries
                // the same text as its toast. Listeners must match both strings exactly.
                EventBus.getDefault().post(new KeyWordEvent("pay_success"));
                break;

            case BaseResp.ErrCode.ERR_USER_CANCEL:
                EventBus.getDefault().post(new KeyWordEvent("支付已取消"));
                Toast.makeText(this, "支付已取消", Toast.LENGTH_SHORT).show();
                break;

            case BaseResp.ErrCode.ERR_COMM:
                Toast.makeText(this, "支付发生错误：" + errStr, Toast.LENGTH_SHORT).show();
                break;

            default:
                Toast.makeText(this, "支付结果未知", Toast.LENGTH_SHORT).show();
                break;
        }
        // Runs after every branch, so the activity never stays open once a result is handled.
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }
}
