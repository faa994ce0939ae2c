/*
 * Builds the main settings list: agreement dialogs, the switch page, account closing, logout,
 * version check and update, a crash trigger and a log viewer. finishCreateView requests the latest
 * version record. When its numeric version is greater than the installed version code, the version
 * label turns red, and UpFile and up_msg keep the download URL and remark. The version row depends
 * on those fields: an empty UpFile makes a tap do nothing, otherwise startInstallApp asks
 * PermissionSettings for install permission and passes the URL and remark on to UpdateHelper.
 */
package com.eltalor.osset;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltalor.SkipToPager;
import com.eltalor.ali.ActivityAliLogin;
import com.eltalor.base.BaseFragment;
import com.eltalor.convert.ConvertToNum;
import com.eltalor.db.UserPreferences;
import com.eltalor.dialog.FragmentDialogLog;
import com.eltalor.dialog.FragmentDialogMatchAgree;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.UpAPKRes;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.log.TXTManager;
import com.eltalor.os.AppLess;
import com.eltalor.system.PermissionSettings;
import com.eltalor.system.ReqSettingInterFace;
import com.eltalor.tools.ViewTool;
import com.eltalor.upapk.UpdateHelper;
import com.elridex.mm.databinding.FragmentAppSetBinding;

/**
 * 系统设置
 **/

public class FragmentAppSet extends BaseFragment<FragmentAppSetBinding> {
    public static FragmentAppSet newFragment() {
        return new FragmentAppSet();
    }

    @Override
    public View initBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentAppSetBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void setOnClickView() {
        binding.appSetAgree.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // The policy text is read from UserPreferences under "agree_policy". The user
                // agreement below uses "agree_user" in the same dialog class.
                FragmentDialogMatchAgree fragmentDialogMatchAgree = new FragmentDialogMatchAgree(mActivity, "隐私政策",UserPreferences.getInstance().agreeUserGet("agree_policy"));
                fragmentDialogMatchAgree.show(getChildFragmentManager(), "comment");
            }
        });

        binding.agreeUser.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                FragmentDialogMatchAgree fragmentDialogMatchAgree = new FragmentDialogMatchAgree(mActivity, "用户协议",UserPreferences.getInstance().agreeUserGet("agree_user"));
                fragmentDialogMatchAgree.show(getChildFragmentManager(), "comment");
            }
        });

        binding.offSet.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                ActivityOffSet.startToActivity(mActivity);
            }
        });

        binding.appSetAccountDis.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // The second argument must equal a case label in ActivitySetInfo.initFl for the
                // account-closing fragment to load.
                SkipToPager.toActivitySetInfo("注销账号","FragmentAccountDis");
            }
        });

        binding.appSetAccountOut.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // Stored user data is cleared before the login screen starts, and this activity is
                // then finished, so the login screen starts without the stored user data.
                UserPreferences.getInstance().clearUserAll();
                ActivityAliLogin.startToActivity(mActivity);
                mActivity.finish();
            }
        });

        binding.appSetVer.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // UpFile is empty before the version response arrives, when no newer version
                // exists, or after a failed request. In all those cases a tap does nothing.
                if(UpFile.isEmpty()){
                    return;
                }
                startInstallApp();
            }
        });

        binding.bug.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // deliberate crash for testing the crash log
                int result = 100/0;
            }
        });

        binding.bugShow.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // The text returned by readFromXML is shown unchanged in a log dialog.
                String eLogShow = TXTManager.readFromXML();
                FragmentDialogLog fragmentDialogLog = new FragmentDialogLog(mActivity, "日志", eLogShow);
                fragmentDialogLog.show(getChildFragmentManager(), "comment");
            }
        });
    }

    @Override
    public void initView() {
        binding.appSetVer.setText(String.format("%1$s", AppLess.$vername()));
        binding.appSetPhone.setText(String.format("%1$s", UserPreferences.getInstance().getUserInfo().getMobile()));
    }

    @Override
    public void finishCreateView() {
        super.finishCreateView();
        // The version request is made here, after the view exists, because its success handler
        // writes to binding.appSetVer.
        apiGetApkVersionDetail();
    }

    public void apiGetApkVersionDetail() {
        HttpManagerFun.getInstance().setLifecycleOwner(this).apiGetApkVersionDetail(new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
                // Resetting to "" turns later taps on the version row into no-ops.
                UpFile = "";
            }

            @Override
            public void success(Object obj) {
                UpAPKRes uaa = (UpAPKRes) obj;
                if (uaa.getCode() == 1) {
                    UpAPKRes.UpApkBean bean = uaa.getData().getAndroid();
                    // Example: a remote version "12" parses to 12. Against installed code 11, the
                    // label turns red and the URL is stored. Against 12 or more, the label keeps
                    // the version name from initView and UpFile is left unchanged.
                    if (ConvertToNum.stringToInt(bean.getVersion()) > AppLess.$vercode()) {
                        binding.appSetVer.setText(String.format("最新版本 v%1$s", bean.getVersionName()));
                        binding.appSetVer.setTextColor(Color.parseColor("#ff0000"));
                        UpFile = bean.getUrl();
                        up_msg = bean.getRemark();
                    }
                } else {
                    ViewTool.showToastShort(mActivity, uaa.getMsg());
                    UpFile = "";
                }
            }
        });
    }

    /**
     * Written by apiGetApkVersionDetail and read by the version click handler and startInstallApp.
     */
    public String UpFile ="";
    public String up_msg ="";
    public void startInstallApp(){
        PermissionSettings.getInstance().
                setReqSetting(new ReqSettingInterFace() {
                    @Override
                    public void isReqSettingAble() {
                        new UpdateHelper(getActivity(), new UpdateHelper.ChooseListener() {
                            @Override
                            public void ChooseCallBack(int pos) {
                                // Only pos 0 triggers the up-to-date toast. Any other value does
                                // nothing here.
                                if(pos ==0){
                                    ViewTool.showToastShort("当前是最新版本");
                                }
                            }
                        }).checkUpdateInfo(UpFile, up_msg);
                    }
                })
                .reqApkInstall();
    }
}
