/*
 * Checks and requests Android runtime permissions that are grouped under integer request codes,
 * and also detects and asks for root. getPerMore turns a code into a permission array, picking
 * READ_MEDIA_* sets on API 33 and above. canPermissionPass checks that array and then takes one of
 * three paths: it reports success through reqParam, asks reqParam to request the permissions, or
 * shows a dialog of missing features. The path depends on a per-permission flag in
 * UserPreferences, which savePermissionPass writes for each permission still not granted. One
 * shared instance holds mContext, reqParam and is_request, so setmContext and setReqParam must run
 * before the methods that use them.
 */
package com.eltalor.permision;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.eltalor.db.UserPreferences;
import com.eltalor.lib.R;
import com.eltalor.tools.$;
import com.eltalor.tools.LoggerEx;
import com.eltalor.tools.ViewTool;

import java.io.File;
import java.util.ArrayList;

/**
 * APP的权限处理
 */
public class PermissionCan {
    /**
     * Created lazily by getInstance; the setters return this shared field so calls can chain after
     * getInstance().
     */
    public static PermissionCan permissionCan = null;
    /**
     * Null until setmContext; showDialogContent builds its AlertDialog on it and
     * savePermissionPass checks permissions and shows its toast with it.
     */
    public Context mContext = null;
    /**
     * Request codes are the keys getPerMore switches on and are handed back to
     * reqParam.requestPermissions.
     */
    public static final int REQUEST_CODE_W = 10000;
    public static final int REQUEST_CODE_ROOT = 11000;
    public static final int REQUEST_CODE_ALL = 12000;
    public static final int REQUEST_CODE_CW = 13003;//相机++存储
    public static final int REQUEST_CODE_WR = 10002;
    public static final int REQUEST_CODE_C = 10003;//相机
    public static final int REQUEST_CODE_VOD = 10004;
    public static final int REQUEST_CODE_LOCATION = 10005;//定位
    public static final int REQUEST_CODE_AW = 10006;//录音权限
    public static final int REQUEST_CODE_CALL = 10007;//拨打电话
    public static final int REQUEST_READ_NUMBERS = 10008;//获取本机号码

    /**
     * True means missing permissions may be requested through reqParam; false sends
     * canPermissionPass to the dialog instead. Both canPermissionPass and savePermissionPass reset
     * it to true first.
     */
    public boolean is_request = true;

    /**
     * canPermissionPass reads this after its loop to choose between requesting and showing the
     * dialog.
     */
    public boolean isRequest() {
        return is_request;
    }

    public PermissionCan setmContext(Context mContext) {
        this.mContext = mContext;
        return permissionCan;
    }

    public static PermissionCan getInstance() {
        if (permissionCan == null) {
            synchronized (PermissionCan.class) {
                permissionCan = new PermissionCan();
            }
        }
        return permissionCan;
    }

    /**
     * Storage sets for below API 33; the _13 arrays are chosen by getPerMore from API 33 on.
     */
    public String [] permissions_storage_w = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    //image video audio
    public String [] permissions_storage_w_13 = new String[]{
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO};
    public String [] permissions_storage = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public String [] permissions_camera = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    //image video audio
    public String [] permissions_camera_13 = new String[]{
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO};
    public String [] permissions_location_ht = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };
    public String [] permissions_audio_camera = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO};
    public String [] permissions_audio_camera_13 = new String[]{
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO};
    public String [] permissions_audio = new String[]{
            Manifest.permission.RECORD_AUDIO};
    public String [] permissions_audio_13 = new String[]{
            Manifest.permission.RECORD_AUDIO};
    public String [] permissions_call = new String[]{
            Manifest.permission.CALL_PHONE};

    public String [] permissions_read_numbers = new String[]{
            Manifest.permission.READ_SMS,
            Manifest.permission.READ_PHONE_NUMBERS,
            Manifest.permission.READ_PHONE_STATE};

    public String [] permissions_reboot = new String[]{
            Manifest.permission.REBOOT};

    public String [] permissions_all = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    //判断是否拥有请求码对应的权限，没有则申请
    public boolean requestPermissionPass(int permission_request_code) {
        // Returns true only when every permission for the code is already granted; false means a
        // request or the dialog was started instead.
        return canPermissionPass(getPerMore(permission_request_code), permission_request_code);
    }

    //判断是否有存储读写权限，无申请权限。
    public boolean requestWPermissionNotRequest(Activity activity) {
        // Only checks the REQUEST_CODE_W set against the given activity; it never requests and
        // never shows a dialog.
        return canPermissionPassNotRequest(activity,REQUEST_CODE_W);
    }

    /**
     * Maps a request code to the permissions it needs. From API 33 the storage codes ask for
     * READ_MEDIA_* instead of external storage read/write. Below API 33, unknown codes, including
     * REQUEST_CODE_WR, fall back to permissions_storage.
     */
    private String[] getPerMore(int permission_request_code) {
        switch (permission_request_code) {
            case REQUEST_CODE_W:
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU? permissions_storage_w_13:permissions_storage_w;
            case REQUEST_CODE_C:
                return new String[]{
                        Manifest.permission.CAMERA};
            case REQUEST_CODE_CW:
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU? permissions_camera_13:permissions_camera;
            case REQUEST_CODE_VOD:
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU? permissions_audio_camera_13:permissions_audio_camera;
            case REQUEST_CODE_LOCATION:
                return new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION};
            case REQUEST_CODE_AW:
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU? permissions_audio_13:permissions_audio;
            case REQUEST_CODE_CALL:
                return permissions_call;
            case REQUEST_CODE_ROOT:
                return permissions_reboot;
            case REQUEST_READ_NUMBERS:
                return permissions_read_numbers;
            case REQUEST_CODE_ALL:
                // From API 33 this code shares the media set with REQUEST_CODE_W.
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU? permissions_storage_w_13:permissions_all;
            default:
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU? permissions_storage_w_13:permissions_storage;
        }
    }

    //判断是否拥有给定权限，没有则申请或提示
    public boolean canPermissionPass(String[] permissions, int permission_request_code) {
        // Reset so a false left by an earlier call or by savePermissionPass does not carry over.
        is_request = true;
        ArrayList<String> needPermissions = new ArrayList<>();
        for (String permission : permissions) {
            // Checks against the application context in $.sAppContext, not mContext.
            if (ContextCompat.checkSelfPermission($.sAppContext, permission) != PackageManager.PERMISSION_GRANTED) {
                LoggerEx.eLogText("权限没有："+permission);
                LoggerEx.eLogText("权限没有没请求过："+ UserPreferences.getInstance().getPermissionFirstRequest(permission));
                //取消拦截后或第一次
                needPermissions.add(permission);
                // Once any missing permission has a false stored flag, is_request becomes false
                // and stays false, because a later true flag never sets it back. For example, with
                // two missing permissions whose flags are true and then false, the dialog is
                // shown.
                if(!UserPreferences.getInstance().getPermissionFirstRequest(permission)){
                    is_request = UserPreferences.getInstance().getPermissionFirstRequest(permission);
                }
            }
        }
        // An empty permissions array also lands here and counts as granted.
        if (needPermissions.size() == 0) {
            if (reqParam != null) {
                reqParam.isPermissionsAble();
            }
            return true;
        }
        // The whole array is requested, not just needPermissions. If reqParam is null, nothing is
        // requested, but the method still returns false.
        if (isRequest()) {
            if (reqParam != null)
                reqParam.requestPermissions(permissions, permission_request_code);
        } else {
            showDialogContent(needPermissions);
        }
        return false;
    }

    /**
     * Returns false at the first permission that is not granted; an empty set returns true.
     */
    public boolean canPermissionPassNotRequest(Activity activity,int permission_request_code) {
        for(String permisson:getPerMore(permission_request_code)){
            int result = ContextCompat.checkSelfPermission(activity, permisson);
            if (result != PackageManager.PERMISSION_GRANTED) {//如果任意集合中有权限没有允许
                return false;
            }
        }
        return true;
    }

    public void showDialogContent(ArrayList<String> needPermissions) {
        StringBuilder message = new StringBuilder();
        StringBuilder toast_content = new StringBuilder();
        StringBuilder title = new StringBuilder();
        title.append("");
        message.append("您当前无法使用以下功能：");
        toast_content.append("\n请在权限设置中打开：");

        for (String needPermission : needPermissions) {
            // The two builders are passed in the opposite order to getDialogDes's parameter names.
            // The net effect is that feature descriptions follow "您当前无法使用以下功能：" and permission
            // names follow "请在权限设置中打开：". Permissions without a case in getDialogDes, such as
            // READ_MEDIA_* or READ_SMS, add no line.
            getDialogDes(needPermission, toast_content,message);
        }
        toast_content.append("\n否则无法使用此功能。");

        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(mContext, R.style.DialogStylePer);
        // The final text is the feature list followed by the settings section and its closing
        // sentence.
        message.append(toast_content.toString());
        normalDialog.setMessage(message.toString());
        normalDialog.setTitle(title.toString());
        // The only button dismisses the dialog.
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // canPermissionPass only calls this method when is_request is false, so this guard matters
        // only for direct calls.
        if(!is_request){
            normalDialog.create().show();
        }
    }

    public void getDialogDes(String needPermission,StringBuilder message,StringBuilder toast_content){
        switch (needPermission) {
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                toast_content.append("\n\t照片、媒体内容和文件");
                message.append("\n\t储存");
                break;
            case Manifest.permission.CAMERA:
                toast_content.append("\n\t拍摄照片和录制视频");
                message.append("\n\t相机");
                break;
            case Manifest.permission.RECORD_AUDIO:
                toast_content.append("\n\t录制音频");
                message.append("\n\t麦克风");
                break;
            case Manifest.permission.ACCESS_COARSE_LOCATION:
            // Both location permissions share one text, so two lines with the same text appear
            // when both are missing.
            case Manifest.permission.ACCESS_FINE_LOCATION:
                toast_content.append("\n\t获取位置信息");
                message.append("\n\t位置信息");
                break;
        }
    }

    /**
     * 保存永久拒绝权限请求，可以在此做其它业务。
     */
    public boolean savePermissionPass(int permission_request_code){
        // Every permission in the code's set that is still not granted gets its flag saved and
        // makes the method return false. The flag is what canPermissionPass later reads to choose
        // the dialog over a new request.
        is_request = true;
        for(String permission:getPerMore(permission_request_code))
            if ((ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED)) {
                //第一次不想拦截
                UserPreferences.getInstance().savePermissionFirstRequest(permission);
                is_request = false;
            }
        // Shows one toast, however many permissions were denied.
        if(!is_request){
            ViewTool.showToastShort(mContext,"您拒绝了权限请求此功能将无法使用");
        }
        return is_request;
    }

    /**
     * Reports root when an su binary exists at either path; an exception while checking is logged
     * and treated as no root.
     */
    public boolean is_root() {
        try {
            if ((!new File("/system/bin/su").exists())
                    && (!new File("/system/xbin/su").exists())) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            LoggerEx.eLogText(e.getMessage());
        }
        return false;
    }

    public ProgressDialog progress_dialog;
    /**
     * If su is absent, it shows a progress dialog, starts su, and dismisses the dialog as soon as
     * exec returns without waiting for the process. A failure to start su is reported with a
     * toast.
     */
    public void get_root(Context context) {
        if (is_root()) {
            Toast.makeText(context, "已经具有ROOT权限!", Toast.LENGTH_LONG).show();
        } else {
            try {
                progress_dialog = ProgressDialog.show(context, "", "正在获取ROOT权限...", true, true);
                Runtime.getRuntime().exec("su");
                progress_dialog.dismiss();
            } catch (Exception e) {
                progress_dialog.dismiss();
                Toast.makeText(context, "获取ROOT权限时出错!", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Callback that canPermissionPass uses to report that all permissions are granted or to start
     * a request. When it is null, neither happens.
     */
    public ReqPermissionInterFace reqParam = null;
    public PermissionCan setReqParam(ReqPermissionInterFace reqParam) {
        this.reqParam = reqParam;
        return permissionCan;
    }


}
