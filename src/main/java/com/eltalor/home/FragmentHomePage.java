/*
 * Builds the home screen: a scrollable tab strip over a ViewPager holding four user-list pages,
 * plus a city label that a location flow fills in. initView reads the saved city and may start a
 * chain of permission request, GPS setting check, last-known-location read, coordinate conversion
 * and reverse geocoding. It then calls setData to build the tabs and pages. A city found this way
 * is saved to UserPreferences, shown in the label and sent to the server through upLocation.
 * Tapping the label routes by login state, cached user info and VIP level to login, a user-info
 * fetch, the city chooser launched through mapLauncher, or a membership prompt.
 */
package com.eltalor.home;

import android.app.Activity;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.eltalor.ali.ActivityAliLogin;
import com.eltalor.base.App;
import com.eltalor.base.BaseFragment;
import com.eltalor.bean.KeyValue;
import com.eltalor.db.UserPreferences;
import com.eltalor.dialog.FragmentDialogAffPrompt;
import com.eltalor.dialog.FragmentDialogPermissionInstructions;
import com.eltalor.dialog.util.DialogFragmentCallReq;
import com.eltalor.evenbus.KeyEventPageHot;
import com.eltalor.home.page.FragmentHotUser;
import com.eltalor.home.page.FragmentUserActive;
import com.eltalor.home.page.FragmentUserNear;
import com.eltalor.home.page.FragmentUserNew;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.UserDetailRes;
import com.eltalor.http.module.bean.UserDetailBean;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.map.ActivityMapChoiceCity;
import com.eltalor.permision.PermissionCan;
import com.eltalor.permision.ReqPermissionInterFace;
import com.eltalor.system.InitSystemService;
import com.eltalor.system.PermissionSettings;
import com.eltalor.system.ReqSettingInterFace;
import com.eltalor.tools.LoggerEx;
import com.eltalor.tools.ViewTool;
import com.eltalor.vip.ActivityBoyVipMain;
import com.eltalor.vip.ActivityVipGirlMain;
import com.google.android.material.tabs.TabLayout;
import com.elridex.mm.R;
import com.elridex.mm.databinding.FragmentTabItemTabLayoutBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Overrides the BaseFragment hooks initBinding, initView, initLaunch and setOnClickView; binding
 * and mActivity come from the base class.
 */
public class FragmentHomePage extends BaseFragment<FragmentTabItemTabLayoutBinding> {

    /**
     * Assigned from binding in initView; setData and selectTabIndex read it, so they only work
     * after initView has run that assignment.
     */
    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Created in setData; its count and titles come from list, its pages from fragments.
     */
    TabFragmentAdapter adapter;

    /**
     * Pages by position, filled by initFragment; nothing here clears it, so each setData call
     * appends four more while list is reset to four entries.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Tab entries as title and type value; this same instance is handed to the adapter, so
     * clearing and refilling it in setData changes what the adapter reads.
     */
    public List<KeyValue> list = new ArrayList<>();

    /**
     * Passed to the city chooser; it starts at the fixed value shown and changes only in
     * getCityUsingGeocoder, which can leave it null.
     */
    String cityCur = "成都";

    /**
     * Registered in initLaunch; the label click launches the city chooser through it so the
     * chooser's result reaches the callback there.
     */
    public ActivityResultLauncher mapLauncher;

    /**
     * Cached fix; initLocation reads the last known location only while this is null, so once set
     * the same fix is reused on later calls.
     */
    private Location location;

    /**
     * Created lazily and reused by showPermissionDialog and hidePermissionDialog.
     */
    FragmentDialogPermissionInstructions dialogPermissionInstructions;

    /**
     * Plain factory with no arguments, so the fragment carries no argument bundle.
     */
    public static FragmentHomePage newFragment(){
        return new FragmentHomePage();
    }

    /**
     * Inflates the layout into the inherited binding field that every other method reads.
     */
    @Override
    public View initBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentTabItemTabLayoutBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void finishCreateView() {
        super.finishCreateView();

    }

    @Override
    public void setOnClickView() {
        // This listener only calls super, so a tap on that layout does nothing beyond what
        // NoFastClickListener itself does.
        binding.layout_2.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
            }
        });

        binding.addressNameLayout.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // Routing order: not logged in opens the login screen; logged in without cached
                // user info only starts getUserInfo, so the user must tap again once it is saved;
                // otherwise a VIP level above zero opens the city chooser with cityCur, and zero
                // or below shows the membership prompt.
                if (App.getInstance().isNotLogin()){
                    ActivityAliLogin.startToActivity(mActivity);
                }else{
                    if (UserPreferences.getInstance().getUserInfo() == null){
                        getUserInfo();
                    }else{
                        if (UserPreferences.getInstance().getUserInfo().getVip_level() > 0){
                            ActivityMapChoiceCity.startToActivity(mapLauncher,cityCur);
                        }else{
                            FragmentDialogAffPrompt prompt = new FragmentDialogAffPrompt(getActivity());
                            prompt.setValue_ok("去开通");
                            prompt.setValue_content("暂未开通会员，无法切换地址！");
                            // On confirm, a gender above zero opens ActivityBoyVipMain and any
                            // other value ActivityVipGirlMain; the cached user info is read again
                            // at this point.
                            prompt.setCallCurValue(new DialogFragmentCallReq(){
                                @Override
                                public void curSValue(String value) {
                                    super.curSValue(value);
                                    if (UserPreferences.getInstance().getUserInfo().getGender() > 0){
                                        //男生
                                        ActivityBoyVipMain.startToActivity(mActivity);
                                    }else{
                                        ActivityVipGirlMain.startToActivity(mActivity);
                                    }
                                }
                            });
                            // Shown under the tag "comment", the same tag the permission
                            // instructions dialog uses.
                            prompt.show(getChildFragmentManager(),"comment");
                        }
                    }
                }

            }
        });

    }

    /**
     * Builds one page per entry by index: 0 becomes FragmentHotUser, also kept in fragmentHotUser,
     * 1 FragmentUserNear, 2 FragmentUserActive, 3 FragmentUserNew, each given the entry's value as
     * its type; any index past 3 adds a FragmentUserNear with type "1". With setData's list, index
     * 1 holds value "2", giving FragmentUserNear.newFragment("2").
     */
    public void initFragment(List<KeyValue> list){
        for (int i = 0 ; i < list.size() ; i++){
            KeyValue value = list.get(i);
            String type = value.getValue();
            switch (i){
                case 0:
                    fragmentHotUser = FragmentHotUser.newFragment(type);
                    fragments.add(fragmentHotUser);
                    break;
                case 1:
                    fragments.add(FragmentUserNear.newFragment(type));
                    break;
                case 2:
                    fragments.add(FragmentUserActive.newFragment(type));
                    break;
                case 3:
                    fragments.add(FragmentUserNew.newFragment(type));
                    break;
                default:
                    fragments.add(FragmentUserNear.newFragment("1"));
                    break;
            }
        }
    }

    /**
     * An empty saved city means no city has been chosen yet, so the location flow always starts;
     * otherwise the label shows the saved city first. setData runs either way, and the location
     * callbacks can overwrite the label later.
     */
    @Override
    public void initView() {

        tabLayout = binding.tabLayout;
        viewPager = binding.pagerView;

        LoggerEx.eLogText("=========:"+ UserPreferences.getInstance().getSelCity());
        if (UserPreferences.getInstance().getSelCity().equals("")){
            getLocation();
        }else{
            binding.addressName.setText(UserPreferences.getInstance().getSelCity());
            // With a saved city the label shows it at once, and the location is refreshed only
            // when canPermissionPassNotRequest returns true for REQUEST_CODE_LOCATION.
            if (PermissionCan.getInstance().canPermissionPassNotRequest(mActivity,PermissionCan.REQUEST_CODE_LOCATION)){
                getLocation();
            }

        }
        setData();
    }

    /**
     * Registration happens here because the activity result API needs it before the fragment is
     * started; the label click would find mapLauncher null if this had not run.
     */
    @Override
    public void initLaunch() {
        super.initLaunch();
        mapLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // The city is read back from UserPreferences rather than from the result data; the
                // label updates and a KeyEventPageHot with an empty string is posted only when the
                // result is OK and that saved city is non-empty.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (!UserPreferences.getInstance().getSelCity().equals("")) {
                        binding.addressName.setText(UserPreferences.getInstance().getSelCity());
                        EventBus.getDefault().post(new KeyEventPageHot(""));
                    }
                }
            }
        });
    }

    /**
     * Order matters: the adapter is attached with the still-empty list and tied to the tab strip,
     * then list is filled, initFragment creates the matching pages, and adapter.setData notifies
     * the change so getCount and getItem agree. Because setupWithViewPager links the tabs to the
     * adapter, tab titles follow getPageTitle once that change is notified.
     */
    public void setData(){
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Wrap-content width together with scrollable mode lets the strip size itself to its tabs
        // instead of filling the row.
        tabLayout.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;

        //设置指示器高度
        tabLayout.setSelectedTabIndicatorHeight(0);

        tabLayout.addTab(tabLayout.newTab().setText("推荐"));
        tabLayout.addTab(tabLayout.newTab().setText("附近"));
        tabLayout.addTab(tabLayout.newTab().setText("活跃"));
        tabLayout.addTab(tabLayout.newTab().setText("新认证"));

        // Receives this.list itself, which is empty at this point on the first run.
        adapter = new TabFragmentAdapter(list,getChildFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);


        // Clearing keeps list at exactly four entries even if setData runs again.
        list.clear();
        list.add(new KeyValue("推荐","1"));
        list.add(new KeyValue("附近","2"));
        list.add(new KeyValue("活跃","3"));
        list.add(new KeyValue("新认证","4"));
        // Must run before adapter.setData, because the notified pager asks getItem for positions 0
        // to 3, which read fragments.
        initFragment(list);
        adapter.setData(list);

        //设置预加载
        viewPager.setOffscreenPageLimit(list.size());

        //默认设置第一项为选中
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // Every tab gets the custom layout; the first is styled as selected with the
                // selected background, gray3, bold and 20sp, the rest keep 16sp and the layout's
                // defaults, matching what the listener below applies on select and unselect.
                tab.setCustomView(R.layout.tab_item_layout);
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView textView = customView.findViewById(R.id.tab_text);
                    ImageView imageView = customView.findViewById(R.id.tab_background);
                    textView.setText(tab.getText());
                    textView.setTextSize(16);
                    if (i == 0){
                        imageView.setImageResource(R.mipmap.tab_bg_sel);
                        textView.setTextColor(ContextCompat.getColor(mActivity,R.color.gray3));
                        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                        textView.setTextSize(20);
                    }
                }
            }
        }

        // Selecting and unselecting swap background, color, weight and text size between the two
        // styles; reselecting a tab changes nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    ImageView imageView = customView.findViewById(R.id.tab_background);
                    TextView textView = customView.findViewById(R.id.tab_text);
                    imageView.setImageResource(R.mipmap.tab_bg_sel);
                    LoggerEx.eLogText("onTabSelected:"+tab.getPosition());
                    textView.setTextColor(ContextCompat.getColor(mActivity,R.color.gray3));
                    textView.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                    textView.setTextSize(20);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    ImageView imageView = customView.findViewById(R.id.tab_background);
                    TextView textView = customView.findViewById(R.id.tab_text);
                    imageView.setImageResource(R.drawable.tab_unselected_bg);
                    textView.setTextColor(ContextCompat.getColor(mActivity,R.color.gray9));
                    textView.setTypeface(Typeface.DEFAULT,Typeface.NORMAL);
                    LoggerEx.eLogText("onTabUnselected:"+tab.getPosition());
                    textView.setTextSize(16);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Called after the listener is attached so a selection change is styled by it; the loop
        // above has already styled tab 0 in case it is selected at this point.
        selectTabIndex(0);

    }

    /**
     * getTabAt returns null for an index outside 0 to tabCount-1, so such an index throws
     * NullPointerException here.
     */
    public void selectTabIndex(int index){
        tabLayout.getTabAt(index).select();
    }

    /**
     * Count and titles come from data_list but pages from the outer fragments list, so both must
     * hold matching entries at the same positions.
     */
    private class TabFragmentAdapter extends FragmentStatePagerAdapter {

        private List<KeyValue> data_list = new ArrayList<KeyValue>();
        /**
         * Kept so instantiateItem and destroyItem can commit their own show and hide transactions.
         */
        FragmentManager fm;

        public TabFragmentAdapter(List<KeyValue> msg_list , FragmentManager fm) {
            super(fm);
            this.data_list = msg_list;
            this.fm = fm;
        }

        /**
         * Swaps the list reference and notifies the pager, which also refreshes the linked tab
         * strip.
         */
        public void setData(List<KeyValue> list){
            data_list = list;
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return data_list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return data_list.get(position).getTitle();
        }

        @Override
        public Fragment instantiateItem(@NonNull ViewGroup container, int position) {
            // super returns the fragment the state adapter already holds for this position or
            // obtains it from getItem; it is then shown in its own committed transaction so a page
            // hidden in destroyItem becomes visible again.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fm.beginTransaction().show(fragment).commit();
            return fragment;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Hides the page at this position in fragments in a committed transaction; the
            // fragment stays attached to fm, so instantiateItem can show it again.
            Fragment fragment = fragments.get(position);
            fm.beginTransaction().hide(fragment).commit();
        }
    }

    /**
     *
     * 进行获取位置的逻辑，如果权限没有授予重新申请权限
     *
     */
    public void getLocation(){
        // REQUEST_CODE_LOCATION is the request code shared by this request, the instructions dialog,
        // onRequestPermissionsResult and the check in initView; all must use the same value.
        PermissionCan.getInstance()
                .setmContext(mActivity)
                .setReqParam(new ReqPermissionInterFace() {
                    @Override
                    public void requestPermissions(@NonNull String[] permissions, int requestCode) {
                        // Reached when PermissionCan needs the system request: the instructions
                        // dialog opens first, then the fragment's own requestPermissions is used
                        // so the answer arrives in onRequestPermissionsResult, where the dialog is
                        // closed.
                        showPermissionDialog(PermissionCan.REQUEST_CODE_LOCATION);
                        FragmentHomePage.this.requestPermissions(permissions,PermissionCan.REQUEST_CODE_LOCATION);
                    }
                    @Override
                    public void isPermissionsAble() {
                        // Reached when the permission already passes: the GPS setting check runs
                        // and, once it reports success, initLocation reads the position.
                        PermissionSettings.getInstance()
                                .setReqSetting(new ReqSettingInterFace() {
                                    @Override
                                    public void isReqSettingAble() {
                                        initLocation();
                                    }
                                })
                                .reqSetGPS(mActivity);
                    }
                })
                .requestPermissionPass(PermissionCan.REQUEST_CODE_LOCATION);
    }

    /**
     *
     * 授权之后的回调方法
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dialog is closed for every request code, before the code is checked.
        hidePermissionDialog();
        if (requestCode == PermissionCan.REQUEST_CODE_LOCATION) {
            // On a pass the same GPS check and initLocation path as in getLocation runs; otherwise
            // the fixed city string is saved, but the label is not updated here.
            if (PermissionCan.getInstance().savePermissionPass(PermissionCan.REQUEST_CODE_LOCATION)){
                //判断地理位置服务是否开启
                PermissionSettings.getInstance().setReqSetting(new ReqSettingInterFace() {
                    @Override
                    public void isReqSettingAble() {
                        initLocation();
                    }
                }).reqSetGPS(mActivity);
            }else{
                UserPreferences.getInstance().saveSelCity("全国");
            }
        }
    }

    /**
     *
     * 打开弹窗
     *
     * @param type
     */
    public void showPermissionDialog(int type){
        // Built once and reused; its value is set on each call so the same dialog can describe
        // another request type.
        if (dialogPermissionInstructions == null){
            dialogPermissionInstructions = new FragmentDialogPermissionInstructions(mActivity);
        }
        dialogPermissionInstructions.setValue(type);
        dialogPermissionInstructions.show(getChildFragmentManager(),"comment");
    }

    /**
     *
     * 关闭弹窗
     *
     */
    public void hidePermissionDialog(){
        // Does nothing if the dialog was never created.
        if (dialogPermissionInstructions != null){
            dialogPermissionInstructions.dismiss();
        }
    }

    public LocationManager locationManager;

    /**
     * Gets the manager lazily, reads the network provider's last known fix once, and stops
     * silently if there is none. It converts the fix from GPS coordinates to the map SDK's system
     * and stores the converted pair in App and, as strings, in UserPreferences.
     * getCityFromLocation then receives the latitude and longitude read from location, not the
     * converted pair.
     */
    public void initLocation(){
        if (locationManager == null){
            locationManager = InitSystemService.initLocationManager();
        }
        if (location == null){
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location == null){
            return;
        }
        double longitude = location.getLongitude();
        double latitude = location.getLatitude();
        LoggerEx.eLogText(longitude+"==========latitude："+latitude);
        com.baidu.mapapi.model.LatLng sourceLatLng = new com.baidu.mapapi.model.LatLng(latitude,longitude);
        CoordinateConverter converter = new CoordinateConverter()
                .from(CoordinateConverter.CoordType.GPS)
                .coord(sourceLatLng);
        // convert returns a LatLng in the SDK's coordinate system; only these values reach
        // App.baiduLongitude, App.baiduLatitude and the saved lat and lng.
        sourceLatLng = converter.convert();
        App.baiduLongitude = sourceLatLng.longitude;
        App.baiduLatitude = sourceLatLng.latitude;
        UserPreferences.getInstance().saveSelCityLat(String.valueOf(sourceLatLng.latitude));
        UserPreferences.getInstance().saveSelCityLng(String.valueOf(sourceLatLng.longitude));
        getCityFromLocation(latitude,longitude);
    }

    /**
     *
     * 需要进行网络请求，
     *
     * @param latitude
     * @param longitude
     */
    public void getCityFromLocation(double latitude, double longitude){
        // A new GeoCoder for each call; every branch of the reverse-geocode callback destroys it,
        // so it is not used after the result arrives.
        GeoCoder geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // A null result or any error code ends the lookup with only a log line; the saved
                // city and label stay as they were.
                if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    LoggerEx.eLogText("getCityFromLocation获取城市信息失败");
                    geoCoder.destroy();
                    return;
                }
                String city = reverseGeoCodeResult.getAddressDetail().city;
                LoggerEx.eLogText("getCityFromLocation所在城市: " + city);
                UserPreferences.getInstance().saveSelCity(city);
                // The result arrives asynchronously, so binding can be null once the view is gone;
                // then the city is still saved but neither shown nor uploaded.
                if (binding != null) {
                    binding.addressName.setText(city);
                    // upLocation and destroy run 100 ms later, posted through the label's handler.
                    binding.addressName.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            upLocation(city);
                            geoCoder.destroy();
                        }
                    },100);
                } else {
                    geoCoder.destroy();
                }
            }
        });
        LatLng location = new LatLng(latitude, longitude);
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(location));
    }

    /**
     * Blocking lookup through the platform Geocoder for at most one address; it takes the
     * locality, falls back to the sub-admin area when that is null, and stores the result in
     * cityCur. No match only logs and leaves cityCur unchanged; an IOException from the service is
     * logged and swallowed.
     */
    public void getCityUsingGeocoder(double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(mActivity, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                cityCur = address.getLocality(); // 获取城市名称
                if (cityCur == null) {
                    cityCur = address.getSubAdminArea();
                }
                LoggerEx.eLogText("getCityUsingGeocoder所在城市: " + cityCur);
            } else {
                LoggerEx.eLogText("未找到地址信息");
            }
        } catch (IOException e) {
            LoggerEx.eLogText("Geocoder服务错误: " + e.getMessage());
        }
    }


    /**
     *
     * 需要进行网络请求
     *
     * 提交最新地址
     *
     * @param address
     */
    public void upLocation(String address){
        // Sends the city name to the server through HttpManagerFun, with this fragment set as the
        // lifecycle owner.
        HttpManagerFun.getInstance().setLifecycleOwner(this).getUserLocation(address);
    }

    /**
     *
     * 获取用户个人信息
     *
     */
    public void getUserInfo(){
        // On success a code of 1 saves the user data and any other code shows the server message
        // as a toast; failure only dismisses the progress dialog.
        HttpManagerFun.getInstance()
                .setLifecycleOwner(this)
                .getUserInfo(new HttpManagerFun.DataBackCall() {
                    @Override
                    public void fail() {
                        ViewTool.dismissProgressDialog();
                    }
                    @Override
                    public void success(Object object) {
                        // The cast requires getUserInfo to deliver a UserDetailRes.
                        UserDetailRes res = (UserDetailRes)object;
                        if (res.getCode() == 1){
                            saveUserData(res);
                        }else{
                            ViewTool.showToastShort(mActivity,res.getMsg());
                        }
                    }
                });
    }
     //首页信息，当前用户信息

    public void saveUserData(UserDetailRes userDetailRes){
        // Missing data leaves the cached user info as it was, so the label click keeps calling
        // getUserInfo.
        if (userDetailRes.getData() == null){
            return;
        }
        String[] userInfo = new String[5];
        UserDetailBean userInfoBean = userDetailRes.getData();
        // The string array holds id as text, nickname, mobile, avatar_cdn and token_im in that
        // order, passed after the five single fields.
        UserPreferences.getInstance().saveUserInfo(
                userInfoBean.getAlbum(),
                userInfoBean.getAlbum_vip_open(),
                userInfoBean.getVip_level(),
                userInfoBean.getGender(),
                userInfoBean.getReal_person_auth(),
                userInfo = new String[]{
                        userInfoBean.getId()+"",
                        userInfoBean.getNickname(),
                        userInfoBean.getMobile(),
                        userInfoBean.getAvatar_cdn(),
                        userInfoBean.getToken_im()});
    }

    /**
     * Holds the first page created by initFragment and is replaced each time initFragment runs.
     */
    FragmentHotUser fragmentHotUser;

}
