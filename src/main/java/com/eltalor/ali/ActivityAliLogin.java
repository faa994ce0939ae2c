/*
 * Runs a one-tap phone-number login through the gateway auth SDK, with SMS login as the fallback
 * and every path gated by an agreement checkbox. finishCreateView sets up the SDK, and sdkInit
 * creates the shared PhoneNumberAuthHelper that every later step uses. Tapping the login button
 * prefetches and requests a token. A successful token goes to postAliToken, which fills up_phone
 * from the server reply, and getLoginCheckPhoneAcc then routes the user to profile completion or
 * to home. Agreement texts are stored in UserPreferences under fixed keys, and showAgree displays
 * them.
 */
package com.eltalor.ali;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.eltalor.add.ActivityPerfectUserInfo;
import com.eltalor.agree.ActivityLoginPhoneInfo;
import com.eltalor.base.App;
import com.eltalor.base.BaseActivity;
import com.eltalor.bean.UserBean;
import com.eltalor.db.UserPreferences;
import com.eltalor.dialog.FragmentDialogMatchAgree;
import com.eltalor.dialog.FragmentDialogSplash;
import com.eltalor.dialog.util.DialogFragmentCallReq;
import com.eltalor.home.ActivityHomeMain;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.AgreeRes;
import com.eltalor.http.module.app.UserDetailRes;
import com.eltalor.http.module.app.UserRes;
import com.eltalor.http.module.bean.AgreeBean;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.system.WindowSystem;
import com.eltalor.tools.LoggerEx;
import com.eltalor.tools.ViewTool;
import com.eltalor.view.text.TextSpan;
import com.elridex.mm.R;
import com.elridex.mm.databinding.ActivityAliLoginBinding;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.Timer;
import java.util.TimerTask;

public class ActivityAliLogin extends BaseActivity<ActivityAliLoginBinding> {
    /**
     * Created in sdkInit and used by every later SDK call, so sdkInit must have run before the
     * login button is used; finishCreateView does this.
     */
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    /**
     * mCheckListener receives the environment-check results given to getInstance. mVerifyListener
     * is rebuilt on each getLoginToken call, and setAuthListener(null) detaches it once a result
     * is handled.
     */
    private TokenResultListener   mCheckListener, mVerifyListener;
    private String                token;
    /**
     * Mobile number the server returned for the token. It starts empty so getLoginCheckPhoneAcc
     * can tell that no number arrived.
     */
    public String                 up_phone = "";

    public static void startToActivity(Context ctx) {
        Intent intent = new Intent();
        intent.setClass(ctx, ActivityAliLogin.class);
        ctx.startActivity(intent);
    }

    @Override
    public void initWindow() {
        WindowSystem.setWindow(mActivity, "status_show_normal");
        WindowSystem.setDarkStatusIcon(mActivity, true);
    }

    @Override
    public View initBinding(LayoutInflater inflater) {
        binding = ActivityAliLoginBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void setOnClickView() {
        // One-tap login proceeds only while the agreement checkbox is ticked; otherwise a toast
        // asks the user to accept first.
        binding.sub.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);

                if (binding.radioBtProtocolLoginMain.isChecked()) {
                    LoggerEx.eLogText("getLoginToken");
                    // Prefetch and token request share the 5000 ms timeout. The prefetch callbacks
                    // only log and dismiss the progress dialog, and the token result arrives
                    // through mVerifyListener.
                    accelerateLoginPage(5000);
                    getLoginToken(5000);
                    mPhoneNumberAuthHelper.quitLoginPage();
                } else {
                    ViewTool.showToastShort("请阅读并同意用户协议！");
                }

            }
        });

        // The SMS path uses the same consent check and opens ActivityLoginPhoneInfo with the
        // "FragmentLoginPhoneOther" tag, the same screen a failed one-tap token leads to.
        binding.smsLogin.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                if (binding.radioBtProtocolLoginMain.isChecked())
                    ActivityLoginPhoneInfo.startToActivity(mActivity, "FragmentLoginPhoneOther");
                else
                    ViewTool.showToastShort("请阅读并同意用户协议！");

            }
        });
    }

    @Override
    public void initView() {
        // Builds the agreement line: gray lead-in text, then three clickable titles drawn in this
        // blue. Each click opens showAgree with the preference key under which that title's text
        // is stored.
        String normalColor = "#5A93FF";
        TextSpan.getInstance().with(binding.versionAgreement)
                .addString("阅读并同意", R.color.gray3)
                .addClick("《用户协议》", new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        showAgree("用户协议", "agree_user");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(Color.parseColor(normalColor));
                        // Sets a zero background colour on the paint, so the span is drawn without
                        // the highlight that would otherwise sit behind a pressed link.
                        ds.bgColor = 0;
                    }
                })
                .addString("及", R.color.gray3)
                .addClick("《隐私政策》", new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        showAgree("隐私政策", "agree_policy");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(Color.parseColor(normalColor));
                        ds.bgColor = 0;
                    }
                })
                .addString("、", R.color.gender_boy)
                .addClick("《统一认证服务条款》", new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        showAgree("统一认证服务条款", "read_agree_check_phone");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(Color.parseColor(normalColor));
                        ds.bgColor = 0;
                    }
                })
                .endSpan();
    }

    @Override
    public void finishCreateView() {
        super.finishCreateView();

        // The App-level SDK setup runs before sdkInit creates the helper that depends on it.
        App.getInstance().initSDK();
        //注意这里是sdk密钥，不是appkey
        String sdkAppId = App.ALIYUN_SECRET;
        sdkInit(sdkAppId);
    }

    /**
     * Can run more than once (from finishCreateView and from the splash flow). Each call replaces
     * mCheckListener, rebinds the helper to it, sets the key, starts the login environment check
     * and applies a UI config with a transparent nav bar and an empty background path.
     */
    public void sdkInit(String sdkAppId) {
        mCheckListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                try {
                    TokenRet ret = TokenRet.fromJson(s);
                    // Only this result code is logged; other success codes are parsed and ignored.
                    // Parse errors are caught and printed, so a malformed result cannot crash the
                    // callback.
                    if ("600024".equals(ret.getCode())) {
                        LoggerEx.eLogText("mCheckListener-token received");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTokenFailed(String s) {
                LoggerEx.eLogText("mCheckListener终端环境检查失败之后 跳转到其他号码校验方式");
                // A failed environment check only closes any progress dialog; it does not switch
                // the user to another login path.
                ViewTool.dismissProgressDialog();
            }
        };

        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mCheckListener);

        // 设置 SDK AppID
        mPhoneNumberAuthHelper.setAuthSDKInfo(sdkAppId);

        // step1 检查终端环境是否支持
        mPhoneNumberAuthHelper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN);

        // step2 设置 UI
        mPhoneNumberAuthHelper.setAuthUIConfig(
                new AuthUIConfig.Builder()
                        .setNavColor(Color.TRANSPARENT)
                        .setPageBackgroundPath("")
                        .create());
    }

    /**
     * 加速拉起授权页面
     *
     * @param timeout 超时时间，单位ms
     */
    public void accelerateLoginPage(int timeout) {
        // Both outcomes dismiss the progress dialog, so a prefetch result never leaves a spinner
        // open.
        mPhoneNumberAuthHelper.accelerateLoginPage(timeout, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(final String vendor) {
                LoggerEx.eLogText("预取号成功：" + vendor);
                ViewTool.dismissProgressDialog();
            }

            @Override
            public void onTokenFailed(final String vendor, final String ret) {
                ViewTool.dismissProgressDialog();
                LoggerEx.eLogText("预取号失败");
            }
        });
    }

    /**
     * 获取登录token
     *
     * @param timeout Token结果回调的超时返回时间
     */
    public void getLoginToken(final int timeout) {
        // A new listener is created on every call and replaces the one installed by the previous
        // call.
        mVerifyListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(final String vendor) {
                // The SDK loading indicator is hidden first, whatever code the result carries.
                mPhoneNumberAuthHelper.hideLoginLoading();
                try {
                    TokenRet ret = TokenRet.fromJson(vendor);
                    if ("600001".equals(ret.getCode())) {
                        LoggerEx.eLogText("唤起授权页成功");
                    }
                    if ("600000".equals(ret.getCode())) {
                        LoggerEx.eLogText("获取token成功");
                        // Only code "600000" supplies the token. It is stored and sent to the
                        // server, and then the listener is detached and the page closed, so later
                        // SDK callbacks cannot re-enter this flow.
                        token = ret.getToken();
                        postAliToken(token);
                        LoggerEx.eLogText("mVerifyListener-token received");
                        mPhoneNumberAuthHelper.setAuthListener(null);
                        mPhoneNumberAuthHelper.quitLoginPage();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(final String vendor) {
                LoggerEx.eLogText("mVerifyListener 获取token失败");
                try {
                    TokenRet ret = TokenRet.fromJson(vendor);
                    // Code "700000" skips only this log line. Every failure, including a result
                    // that cannot be parsed, still falls through to the SMS login screen below.
                    if (!"700000".equals(ret.getCode())) {
                        LoggerEx.eLogText("一键登录失败切换到其他登录方式");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                ActivityLoginPhoneInfo.startToActivity(mActivity, "FragmentLoginPhoneOther");
                mPhoneNumberAuthHelper.setAuthListener(null);
                mPhoneNumberAuthHelper.quitLoginPage();
            }
        };
        // 设置授权结果回调监听器
        mPhoneNumberAuthHelper.setAuthListener(mVerifyListener);
        // The listener must be installed before this request, because the token result is
        // delivered only through it.
        mPhoneNumberAuthHelper.getLoginToken(this, timeout);

    }

    public void getLoginCheckPhoneAcc() {
        // An empty number means postAliToken did not set one or the server sent an empty mobile.
        // The method then stops, closes the dialog postAliToken opened and points the user to code
        // login.
        if (up_phone.isEmpty()) {
            ViewTool.dismissProgressDialog();
            ViewTool.showToastShort("未获取到手机号！请点击验证码登录");
            return;
        }
        HttpManagerFun.getInstance().setLifecycleOwner(this)
                .getLoginCheckPhoneAcc(up_phone, "", new HttpManagerFun.DataBackCall() {
                    @Override
                    public void fail() {
                        ViewTool.dismissProgressDialog();
                    }

                    @Override
                    public void success(Object dataBack) {
                        UserRes res = (UserRes) dataBack;
                        // Code 1 is success. is_register 0 sends the phone to profile completion;
                        // any other value saves the API token and opens home. Both branches remove
                        // this activity, and any other code shows the server's message.
                        if (res.getCode() == 1) {
                            if (res.getData().getIs_register() == 0) {//未注册
                                ActivityPerfectUserInfo.startToActivity(mActivity, up_phone);
                                App.getInstance().removeActivity(ActivityAliLogin.this);
                            } else {
                                saveUser(res.getData().getUserinfo());
                                ActivityHomeMain.startToActivity(mActivity);
                                App.getInstance().removeActivity(ActivityAliLogin.this);
                            }
                            return;
                        }
                        ViewTool.showToastShort(mActivity, res.getMsg());

                    }
                });
    }

    /**
     * Only the API token from the user record is persisted.
     */
    public void saveUser(UserBean u) {
        UserPreferences.getInstance().saveApiToken(u.getToken());
    }

    public void postAliToken(String token) {
        // The dialog opened here is closed in fail(), on a refused token, or later in the
        // getLoginCheckPhoneAcc chain.
        ViewTool.showProgressDialog(mActivity, "");
        HttpManagerFun.getInstance().setLifecycleOwner(this)
                .postAliToken(token, new HttpManagerFun.DataBackCall() {
                    @Override
                    public void fail() {
                        ViewTool.dismissProgressDialog();
                    }

                    @Override
                    public void success(Object dataBack) {
                        UserDetailRes res = (UserDetailRes) dataBack;
                        // On code 1 the mobile is stored and the account check is chained. The
                        // return skips the dismiss below, so the dialog stays open for the next
                        // request.
                        if (res.getCode() == 1) {
                            up_phone = res.getData().getMobile();
                            getLoginCheckPhoneAcc();
                            return;
                        }
                        ViewTool.dismissProgressDialog();
                        ViewTool.showToastShort(mActivity, res.getMsg());
                    }
                });
    }

    /**
     * Fetches all agreement texts. On code 1 they are saved, which also continues into the splash
     * consent step; any other code only shows the server message.
     */
    public void getAgree() {
        HttpManagerFun.getInstance().setLifecycleOwner(this)
                .getIndexAgree(new HttpManagerFun.DataBackCall() {
                    @Override
                    public void fail() {
                        ViewTool.dismissProgressDialog();
                    }

                    @Override
                    public void success(Object dataBack) {
                        AgreeRes res = (AgreeRes) dataBack;
                        if (res.getCode() == 1) {
                            saveAgree(res.getData().getList());
                            return;
                        }
                        ViewTool.showToastShort(mActivity, res.getMsg());
                    }
                });
    }

    /**
     * Each text is saved under the key that showAgree later reads. For example, initView's 《用户协议》
     * reads "agree_user", and 《统一认证服务条款》 reads "read_agree_check_phone", which holds auth_rule.
     */
    public void saveAgree(AgreeBean vo) {
        UserPreferences.getInstance().agreeUser("agree_user", vo.getUser_rule());
        UserPreferences.getInstance().agreeUser("agree_policy", vo.getPrivacy_rule());
        UserPreferences.getInstance().agreeUser("agree_vip_rule", vo.getVip_rule());
        UserPreferences.getInstance().agreeUser("agree_user_conduct_rule", vo.getUser_conduct_rule());
        UserPreferences.getInstance().agreeUser("agree_fraud_prevention_rule", vo.getFraud_prevention_rule());
        UserPreferences.getInstance().agreeUser("agree_punish_rule", vo.getPunish_rule());
        UserPreferences.getInstance().agreeUser("agree_active_rule", vo.getActive_rule());
        UserPreferences.getInstance().agreeUser("agree_article_rule", vo.getArticle_rule());
        UserPreferences.getInstance().agreeUser("read_agree_check_phone", vo.getAuth_rule());

        // With the texts stored, the splash dialog can show them when its links are tapped.
        showSplashDialog();
    }

    /**
     * Static, so it is shared by every instance of this screen. It is true only during the 2000 ms
     * after a first back press.
     */
    private static Boolean isExit = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key starts the exit check.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;
    }

    /**
     * Trace: a first press sets isExit and shows a toast. A second press within 2000 ms calls
     * onTerminate. Otherwise the timer thread resets isExit to false, and the next press starts
     * the sequence again.
     */
    private void exitBy2Click() {
        if (isExit) {
            App.getInstance().onTerminate();
        } else {
            isExit = true;
            ViewTool.showToastShort("再按一次退出程序");
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        }
    }

    public void showSplashDialog() {
        // A false flag means consent has not been recorded yet, so the splash dialog is shown; its
        // two titles open the agreements, "ok" confirms and "cancel" removes this activity. Once
        // consent is recorded, the method goes straight to sdkInit.
        if (!UserPreferences.getInstance().getIsFirstTimeOpen()) {
            FragmentDialogSplash dialog = new FragmentDialogSplash(mActivity);
            dialog.setCallCurValue(new DialogFragmentCallReq() {
                @Override
                public void curSValue(String value) {
                    super.curSValue(value);
                    switch (value) {
                        case "用户协议":
                            showAgree("用户协议", "agree_user");
                            break;
                        case "隐私政策":
                            showAgree("隐私政策", "agree_policy");
                            break;
                        case "ok":
                            confirmSplash();
                            break;
                        case "cancel":
                            App.getInstance().removeActivity(ActivityAliLogin.this);
                            break;
                    }

                }
            });
            // Uses the same "comment" tag as the dialogs opened by showAgree.
            dialog.show(getSupportFragmentManager(), "comment");
        } else {
            sdkInit(App.ALIYUN_SECRET);
        }
    }

    /**
     * The flag is saved first, so any later showSplashDialog call skips the dialog and initializes
     * the SDK directly.
     */
    public void confirmSplash() {
        UserPreferences.getInstance().saveFirstTimeOpen(true);
        sdkInit(App.ALIYUN_SECRET);
    }

    /**
     * content is a preference key, not the text itself; the dialog shows whatever text saveAgree
     * stored under that key.
     */
    public void showAgree(String title, String content) {
        FragmentDialogMatchAgree dialog = new FragmentDialogMatchAgree(mActivity, title, UserPreferences.getInstance().agreeUserGet(content));
        dialog.show(getSupportFragmentManager(), "comment");
    }
}
