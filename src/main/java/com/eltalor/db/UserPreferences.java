/*
 * Keeps per-user data and app settings in a private SharedPreferences file named by
 * PREFERENCE_NAME, using the typed save and get helpers inherited from Preferences. Most settings
 * have a save method and a get method over the same key, and the getter returns a fixed default
 * when the key has never been written. saveUserInfo and getUserInfo mirror each other over the
 * same ten keys. clearUserAll wipes the whole file except the first-open flag. Callers reach the
 * class through getInstance, and each access resolves the file from $.sAppContext, so that context
 * must be set before any read or write.
 */
package com.eltalor.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.eltalor.bean.AccountBean;
import com.eltalor.bean.UserBean;
import com.eltalor.tools.$;

/**
 * 用户信息等其他配置
 */
public class UserPreferences extends Preferences {
    private static final String PREFERENCE_NAME = "USER_INFO_BASE";
    private static final String API_TOKEN_FLAG = "api_token_flag";
    private static final String SET_FONT_SIZE = "set_font_size";
    public static final String SET_RESET_ICON = "set_reset_icon";
    private static final String FIRST_TIME_OPEN = "first_tag";//第一次进入
    public static final String TIME_INTERNAL_CALLBACK = "time_internal_callback";//新闻2次刷新时间间隔
    private static final String URL_CURRENT = "uri_current";//当前访问站点
    private static final String URL_HOST_CMS_H = "url_host_cms_h";//站点id
    private static final String URL_HOST_CMS_P = "url_host_cms_p";//站点id
    private static final String URL_HOST_CMS_N = "url_host_cms_n";//站点id
    private static final String URL_HOST_CMS_C = "url_host_cms_c";//站点id

    /**
     * 用户个人信息
     */
    public void saveUserInfo(int album, int album_vip_open, int vip_level, int gender, int real_person_auth, String... args) {
        // args must hold at least five strings, in the order id, name, phone, avatar, IM token.
        // Fewer throws ArrayIndexOutOfBoundsException, and any extra strings are ignored. These
        // key names must stay identical to the ones getUserInfo reads.
        saveString("user_id", args[0]);
        saveString("user_name", args[1]);
        saveString("user_phone", args[2]);
        saveString("user_head", args[3]);
        saveString("user_token_im", args[4]);
        saveInt("user_album", album);
        saveInt("user_album_vip_open", album_vip_open);
        saveInt("user_vip_level", vip_level);
        saveInt("user_gender", gender);
        saveInt("user_real_person_auth", real_person_auth);
    }

    private static UserPreferences userPreferences;

    private UserPreferences() {
    }

    /**
     * The constructor is private, so this is the only way to get an instance. The object is
     * created on the first call and then reused.
     */
    public static UserPreferences getInstance() {
        if (userPreferences == null) {
            synchronized (UserPreferences.class) {
                userPreferences = new UserPreferences();
            }
        }
        return userPreferences;
    }

    @Override
    public SharedPreferences getPreference() {
        // The file is looked up from the application context on every call rather than cached.
        // Every inherited save and get goes through here.
        return $.sAppContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    //清除用户数据，保留是否第一次进入状态
    public void clearUserAll() {
        // The flag is read before clearAll because clearAll erases it. Writing it back keeps the
        // first-open state, while account, token, city and agreement keys are all removed.
        boolean tag = getBoolean(FIRST_TIME_OPEN, false);
        clearAll();
        saveBooolean(FIRST_TIME_OPEN, tag);
    }

    /**
     * 是否第一次进入
     */
    public void saveFirstTimeOpen(boolean tag) {
        saveBooolean(FIRST_TIME_OPEN, tag);
    }

    public boolean getIsFirstTimeOpen() {
        return getBoolean(FIRST_TIME_OPEN, false);
    }

    /**
     * 屏蔽反馈
     */
    public void saveOffAff(boolean tag) {
        saveBooolean("offAff", tag);
    }

    public boolean getOffAff() {
        return getBoolean("offAff", false);
    }

    /**
     * 热点设置
     */
    public void saveOffHot(boolean tag) {
        saveBooolean("offHot", tag);
    }

    public boolean getOffHot() {
        return getBoolean("offHot", false);
    }

    //uri
    public void saveUriCurrent(String h) {
        saveString(URL_CURRENT, h);
    }

    public String getUriCurrent() {
        // Used whenever no site has been saved yet, including after clearUserAll.
        return getString(URL_CURRENT, "http://192.168.2.144:8899");
    }

    //设置请求服务器
    public void saveUriHostH(String h) {
        saveString(URL_HOST_CMS_H, h);
    }

    public String getUriHostH() {
        // Each of the four host ids falls back to its own fixed string when unset. They are stored
        // as strings, not numbers.
        return getString(URL_HOST_CMS_H, "10");
    }

    public void saveUriHostP(String p) {
        saveString(URL_HOST_CMS_P, p);
    }

    public String getUriHostP() {
        return getString(URL_HOST_CMS_P, "1");
    }

    public void saveUriHostN(String n) {
        saveString(URL_HOST_CMS_N, n);
    }

    public String getUriHostN() {
        return getString(URL_HOST_CMS_N, "74");
    }

    public void saveUriHostC(String c) {
        saveString(URL_HOST_CMS_C, c);
    }

    public String getUriHostC() {
        return getString(URL_HOST_CMS_C, "6");
    }

    //设置新闻字体大小
    public void saveNewsSize(int size) {
        saveInt(SET_FONT_SIZE, size);
    }

    public int getNewsSize() {
        // Returns 1 until saveNewsSize has stored another value.
        return getInt(SET_FONT_SIZE, 1);
    }

    //设置换肤
    public void setThemeIcon(String url) {
        saveString(SET_RESET_ICON, url);
    }

    public String getThemeIcon() {
        return getString(SET_RESET_ICON, "");
    }

    /**
     * 用户偏好栏目ids
     */
    public void saveClassIds(String val) {
        saveString("app_class_id", val);
    }

    public String getClassIds() {
        return getString("app_class_id", "");
    }

    /**
     * 权限请求
     */
    public void savePermissionFirstRequest(String permission) {
        // The permission name itself is the key, so it shares the key space with every other entry
        // in this file. After this call, getPermissionFirstRequest returns false for that
        // permission. Before it, the getter returns true.
        saveBooolean(permission, false);
    }

    public boolean getPermissionFirstRequest(String permission) {
        return getBoolean(permission, true);
    }

    /**
     * 新闻刷新定时
     */
    public void saveTimeCallBack(long back) {
        saveLong(TIME_INTERNAL_CALLBACK, back);
    }

    public long getTimeCallBack() {
        // Returns 0 when no interval has been stored.
        return getLong(TIME_INTERNAL_CALLBACK, 0l);
    }

    /**
     * 存储最新的api_token
     */
    public void saveApiToken(String token) {
        saveString(API_TOKEN_FLAG, token);
    }

    public String getApitoken() {
        return getString(API_TOKEN_FLAG, "");
    }

    /**
     * 获取用户信息
     */
    public UserBean getUserInfo() {
        // Missing keys give empty strings and zeros, so with no saved user the bean has an empty
        // id rather than being null.
        String id = getString("user_id", "");
        String name = getString("user_name", "");
        String phone = getString("user_phone", "");
        String avatar = getString("user_head", "");
        String token_im = getString("user_token_im", "");
        int album = getInt("user_album", 0);
        int album_vip_open = getInt("user_album_vip_open", 0);
        int vip_level = getInt("user_vip_level", 0);
        int gender = getInt("user_gender", 0);
        int real_person_auth = getInt("user_real_person_auth", 0);
        UserBean userBean = new UserBean();
        userBean.setId(id);
        userBean.setUsername(name);
        userBean.setAvatar(avatar);
        userBean.setMobile(phone);
        userBean.setToken_im(token_im);
        userBean.setAlbum(album);
        userBean.setAlbum_vip_open(album_vip_open);
        userBean.setVip_level(vip_level);
        userBean.setGender(gender);
        userBean.setReal_person_auth(real_person_auth);
        return userBean;
    }

    /**
     * 获取账号信息
     * 返回保存的账号信息
     */
    public AccountBean getAccountBeanInfo() {
        String phone = getString("account_name", "");
        String pass = getString("account_pass", "");
        AccountBean accountBean = new AccountBean();
        accountBean.setAccount_name(phone);

        accountBean.setAccount_pass(pass);

        return accountBean;
    }

    /**
     * 保存账号密码
     */
    public void saveAccountBeanInfo(AccountBean accountBean) {
        // accountBean must not be null. Both values are written as given under the two keys that
        // getAccountBeanInfo reads back.
        saveString("account_pass", accountBean.getAccount_pass());
        saveString("account_name", accountBean.getAccount_name());
    }

    //判断是否同意协议
    public boolean readAgreeCheckGet(String str) {
        // The caller picks the key, and the result is false until readAgreeCheckSet writes true
        // under the same key.
        return getBoolean(str, false);
    }

    public void readAgreeCheckSet(String str, boolean check) {
        saveBooolean(str, check);
    }

    //用户协议和隐私政策同意
    public String agreeUserGet(String key) {
        // Returns an empty string until agreeUser stores a value under the same key.
        return getString(key, "");
    }

    public void agreeUser(String key, String value) {
        saveString(key, value);
    }

    //保存当前选择的城市
    public void saveSelCity(String s) {
        saveString("location_city_sel", s);
    }

    //获取当前选择的城市
    public String getSelCity() {
        return getString("location_city_sel", "");
    }

    //保存当前选择的城市位置纬度
    public void saveSelCityLat(String s) {
        saveString("location_city_sel_lat", s);
    }

    //保存当前选择的城市位置经度
    public void saveSelCityLng(String s) {
        saveString("location_city_sel_lng", s);
    }

    //获取当前选择的城市位置纬度
    public String getSelCityLat() {
        // Latitude and longitude are stored separately as strings. Each has its own default, so a
        // value saved for only one of them is paired with the other's default.
        return getString("location_city_sel_lat", "30.574073");
    }

    //获取当前选择的城市位置经度
    public String getSelCityLng() {
        return getString("location_city_sel_lng", "104.056151");
    }

    //保存普通头条热点城市列表
    public void saveNormalCityList(String s) {
        saveString("location_city_norma_list", s);
    }

    //获取普通头条热点城市列表
    public String getNormalCityList() {
        // The list is kept as one string, and the default holds three city names separated by
        // commas.
        return getString("location_city_norma_list", "成都市,北京,上海");
    }
}
