/*
 * Handles WeChat SDK callbacks for the app. The SDK parses the launching intent in onCreate, or a
 * later intent in onNewIntent, and calls onResp with results or onReq with requests from WeChat. A
 * successful login response carries a code that getToken exchanges for a token over Retrofit, and
 * the activity finishes once that call settles. Other responses finish the activity at once,
 * except a mini-program launch result, which is only logged. The api field is created in onCreate
 * and reused by onNewIntent.
 */
package com.elridex.mm.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltalor.http.RetrofitHelper;
import com.eltalor.http.module.wx.WeiXinToken;
import com.eltalor.tools.LoggerEx;
import com.eltalor.tools.ViewTool;
import com.elridex.mm.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    public IWXAPI api;
    public Activity mActivity = this;
    ConstraintLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this runs ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wx_activity_entry);
        layout = findViewById(R.id.layout);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // Passing this as the handler routes the parsed intent to onResp or onReq below.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity instance is reused, the next WeChat result arrives here instead of in
        // onCreate, and the api built there is reused.
        api.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        LoggerEx.eLogText("登录回调:" + resp.errCode);
        // Only an ERR_OK login keeps the activity open, and getToken later finishes it. Cancel,
        // denial and every other code close it directly.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {//登录回调
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    String code = ((SendAuth.Resp) resp).code;
                    LoggerEx.eLogText("登录回调code:" + code);
                    getToken(code);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    mActivity.finish();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    mActivity.finish();
                    break;
                default:
                    mActivity.finish();
                    break;
            }
        }
        // A mini-program result is only logged and does not finish the activity. Every other
        // non-login response type finishes it, whatever its errCode.
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {//小程序跳转
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
            String extraData = launchMiniProResp.extMsg;
            Log.e("WXLaunchMiniProgram", extraData + "");
        } else if (resp.getType() != ConstantsAPI.COMMAND_SENDAUTH) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    mActivity.finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    mActivity.finish();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    mActivity.finish();
                    break;
                default:
                    mActivity.finish();
                    break;
            }
        }
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int errCode = resp.errCode;
        }
    }

    public void getToken(String code) {
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the toast and finish can touch the UI. AutoDispose ties the subscription to this
        // activity's lifecycle, so a late reply does not act after the matching end event.
        RetrofitHelper.WxAPIService().wxGetToken("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", code, "authorization_code")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Consumer<WeiXinToken>() {
                    // A non-null errcode marks a failed exchange, and its errmsg is shown. Either
                    // way the activity finishes, and the received token is not kept here.
                    @Override
                    public void accept(WeiXinToken userWxBaseInfo) throws Exception {
                        //如果errcode有值是返回错误
                        if (userWxBaseInfo.getErrcode() != null) {
                            ViewTool.showToastShort(userWxBaseInfo.getErrmsg());
                        }
                        mActivity.finish();
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network or parsing failure is only logged before finishing, so the
                        // user sees no message.
                        LoggerEx.eLogText("获取token失败:" + throwable.getMessage());
                        mActivity.finish();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LoggerEx.eLogText("获取开放标签传递的 extinfo 数据逻辑");
        // Both the type and the instanceof test are checked before the cast, so a request of
        // another kind is ignored instead of causing a ClassCastException.
        if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && baseReq instanceof ShowMessageFromWX.Req) {
            ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) baseReq;
            // messageExt carries the extinfo attached to the message that opened the app, and it
            // is passed on unchanged.
            String extInfo = showReq.message.messageExt;
            skipActivity(extInfo);
        }
    }

    public void skipActivity(String extInfo) {

    }
}
