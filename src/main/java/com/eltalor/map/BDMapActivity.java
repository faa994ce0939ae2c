/*
 * Lets the user pick a place on a map and returns its city name and coordinates to the caller. The
 * map first centres on coordinates from the launching intent, then a one-shot device location fix
 * moves it to the device position and reverse geocodes that point. Each time the camera stops
 * moving, the new centre is reverse geocoded, and a successful result updates the shared result
 * intent, the address field and a titled marker with an info window. Pressing the submit view
 * returns that intent as RESULT_OK, but only after at least one address has been resolved.
 */
package com.eltalor.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.system.WindowSystem;
import com.eltalor.tools.$;
import com.eltalor.tools.ViewTool;
import com.elridex.mm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own location, marker, camera-change and geocode listener, so every callback shares
 * the fields below.
 */
public class BDMapActivity extends AppCompatActivity implements BDLocationListener, BaiduMap.OnMapLoadedCallback, BaiduMap.OnMarkerClickListener, BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener {

    public BDMapActivity mActivity = this;
    private LocationClient mLocationClient;
    MapView mMapView ;
    private BaiduMap mBaiduMap;
    public TextView ok;
    List<MarkerOptions> options = new ArrayList<MarkerOptions>();
    /**
     * Markers added by reverse geocode results; they are all removed whenever the camera starts
     * moving.
     */
    private List<Marker> ReporterMarkers = new ArrayList<Marker>();
    /**
     * Marker whose info window is open, or null when no window is shown.
     */
    private Marker curShowMessageMarker;
    private BitmapDescriptor BD_locat;
    private GeoCoder mSearch = null;
    ImageView map_mark;
    /**
     * Stays empty until a reverse geocode succeeds; the submit click is ignored while it is empty.
     */
    private String address = "";
    /**
     * Set from the intent extras, then overwritten by the location fix and by every camera stop.
     */
    private double latitude, longitude;
    /**
     * Result intent returned by setValueResult; each successful geocode overwrites its extras.
     */
    Intent intent = new Intent();
    LinearLayout back;

    /**
     * Plain start, so no result comes back; the coordinates travel under the keys "lat" and "lan"
     * that onCreate reads.
     */
    public static void startToActivity(Context context, double latitude, double longitude) {
        Intent it = new Intent();
        it.setClass(context, BDMapActivity.class);
        it.putExtra("lat", latitude);
        it.putExtra("lan", longitude);
        context.startActivity(it);
    }
    /**
     * The caller gets the picked place through the launcher's result callback; the intent is built
     * on $.sAppContext instead of a caller context.
     */
    public static void startToActivity(ActivityResultLauncher launcher, double latitude, double longitude) {
        Intent it = new Intent();
        it.setClass($.sAppContext, BDMapActivity.class);
        it.putExtra("lat", latitude);
        it.putExtra("lan", longitude);
        launcher.launch(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowSystem.setWindow(mActivity, "status_show_normal");
        WindowSystem.setDarkStatusIcon(mActivity, true);
        setContentView(R.layout.activity_bdmap);
        ViewTool.showProgressDialog(mActivity, "");
        // Both view setups must run before mMapView is used to get the map a few lines below.
        initSubView();
        // Missing extras default to 0, so the map then opens centred on latitude 0, longitude 0.
        latitude = getIntent().getDoubleExtra("lat", 0);
        longitude = getIntent().getDoubleExtra("lan", 0);
        initView();
        mBaiduMap = mMapView.getMap();
        LatLng center = new LatLng(latitude, longitude);
        // Zoom 12 for the starting view; the location fix later zooms in to 15.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(center).zoom(12).build());
        mBaiduMap.setMapStatus(mapStatusUpdate);
        mBaiduMap.setOnMarkerClickListener(this);
        mMapView.showZoomControls(false);
        // The same image resource serves as the marker icon and as the fixed centre pin shown
        // while dragging.
        BD_locat = BitmapDescriptorFactory.fromResource(com.eltalor.sdk.R.mipmap.self);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), com.eltalor.sdk.R.mipmap.self);
        map_mark.setImageBitmap(bitmap);
        mBaiduMap.setOnMapStatusChangeListener(this);
        locationMyAddress();
        //创建GeoCoder实例
        mSearch = GeoCoder.newInstance();
        //初始化反地理编码监听
        mSearch.setOnGetGeoCodeResultListener(this);
        // The progress dialog closes after a fixed 1500 ms, whether or not the map or location has
        // finished loading.
        map_mark.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewTool.dismissProgressDialog();
            }
        },1500);
    }

    public void initView() {
        ok = findViewById(R.id.sub);
        mMapView = findViewById(R.id.bmapView);
        map_mark = findViewById(R.id.map_mark);
        ok.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                if (address.equals("")) {
                    return;
                }
                setValueResult();
            }
        });
    }

    private void locationMyAddress() {
        try {
            // If the client cannot be created, no fix ever arrives and the map stays at the intent
            // coordinates.
            mLocationClient = new LocationClient(mActivity);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        mLocationClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        // Requests address data, map-SDK bd09ll coordinates, no cached fix and GPS use, then
        // starts listening.
        option.setAddrType("all");// 返回的定位结果包含地址信息
        option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度
        option.disableCache(true);// 禁止启用缓存定位
        option.setIsNeedAddress(true);
        option.setOpenGps(true);// 设置是否使用gps
        option.setIsNeedAltitude(false);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    @Override
    protected void onDestroy() {
        // The listener is unregistered before the client stops so no late fix reaches this
        // destroyed activity.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(this);
            mLocationClient.stop();
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view needs the activity's lifecycle calls forwarded to it.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Stopping on the first callback makes the device location a single fix, not continuous
        // tracking.
        mLocationClient.stop();
        if (null != location && mBaiduMap != null) {
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(location.getLatitude(), location.getLongitude())).zoom(15).build());
            if (null != mapStatusUpdate) {
                mBaiduMap.animateMapStatus(mapStatusUpdate);
            }
            mBaiduMap.setOnMapLoadedCallback(this);
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            LatLng ptCenter = new LatLng(location.getLatitude(), location.getLongitude());
            // Looks up the address within a 500 m radius of the fix; the answer arrives in
            // onGetReverseGeoCodeResult.
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter).newVersion(0).radius(500));
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true consumes the click, so tapping the marker whose window is already open
        // does nothing.
        if (curShowMessageMarker == marker) {
            return true;
        }

        showInfoWindow(marker);
        return true;
    }

    private void showInfoWindow(Marker marker) {
        hideInfoWindow();
        String name = marker.getTitle();
        View busLayout = LayoutInflater.from(this).inflate(R.layout.map_info_layout, null);
        TextView txb = busLayout.findViewById(R.id.info_bus_stop_name);
        txb.setText(name);
        // The y offset of -100 lifts the window above the marker's position.
        InfoWindow nearInfoWindow = new InfoWindow(busLayout, marker.getPosition(), -100);
        mBaiduMap.showInfoWindow(nearInfoWindow);
        curShowMessageMarker = marker;
    }

    private void hideInfoWindow() {
        mBaiduMap.hideInfoWindow();
        if (curShowMessageMarker != null) {
            // Makes sure the previously selected marker stays visible before the selection is
            // cleared.
            curShowMessageMarker.setVisible(true);
            curShowMessageMarker = null;
        }
    }

    private void clearOverlay() {
        if (ReporterMarkers != null) {
            for (int i = 0; i < ReporterMarkers.size(); i++) {
                ReporterMarkers.get(i).remove();
            }
            ReporterMarkers.clear();
        }
    }


    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
        // While dragging, the centre pin is shown and the old marker and window are removed, since
        // they describe the old centre.
        map_mark.setVisibility(View.VISIBLE);
        hideInfoWindow();
        clearOverlay();
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Once movement ends, the pin is hidden and the resting centre is geocoded, and its result
        // brings a new marker.
        map_mark.setVisibility(View.GONE);
        updateMapState(mapStatus);
    }

    private void updateMapState(MapStatus status) {
        LatLng target = status.target;
        latitude = target.latitude;
        longitude = target.longitude;
        LatLng ptCenter = new LatLng(target.latitude, target.longitude);
        //反Geo搜索
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter).newVersion(0).radius(500));
    }


    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Only a successful lookup changes the address; for example "北京市" is trimmed by one
        // character to "北京".
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            String city = result.getAddressDetail().city;
            if (city.endsWith("市")) {
                city = city.substring(0, city.length() - 1);
            }
            // The stored coordinates are the ones the geocoder returned, which may differ from the
            // requested centre.
            intent.putExtra("latitude", result.getLocation().latitude);
            intent.putExtra("longitude", result.getLocation().longitude);
            address = city;
            intent.putExtra("address", address);
            MarkerOptions mOverlayOptions = new MarkerOptions().position(result.getLocation()).icon(BD_locat).title(city);
            options.add(mOverlayOptions);
            ReporterMarkers.add((Marker) (mBaiduMap.addOverlay(mOverlayOptions)));
            // Opens the info window on the first marker in the list, which shows the city as its
            // title.
            showInfoWindow(ReporterMarkers.get(0));
        } else {
            // On failure a toast appears and the address and result intent keep their earlier
            // values.
            ViewTool.showToastShort(mActivity, "抱歉，未能找到结果");
        }
    }

    public void initSubView() {
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing here sets no result, so the caller gets the default cancelled result.
                finish();
            }
        });
    }

    public void setValueResult() {
        // Returns the extras from the latest successful geocode: latitude, longitude and address.
        setResult(RESULT_OK, intent);
        finish();
    }
}
