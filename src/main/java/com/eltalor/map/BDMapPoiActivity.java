/*
 * Lets the user pick a place on a map and returns it to the caller as an activity result. The map
 * opens on the coordinates from the intent, then a single location fix recentres it. Each time the
 * map stops moving, its centre is reverse-geocoded within 500 m, a marker with the address is
 * dropped there and the nearby places fill the list. Typing in the search box runs a keyword place
 * search, and the map is animated to the first hit. Tapping a list row copies that place's
 * coordinates, name and address into the result intent and closes the screen.
 */
package com.eltalor.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.eltalor.base.App;
import com.eltalor.base.BaseActivity;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.recyc.adapter.BaseRecyclerAdapter;
import com.eltalor.recyc.adapter.ReViewHolder;
import com.eltalor.recyc.divider.DividerGridItemDecoration;
import com.eltalor.sdk.R;
import com.eltalor.system.WindowSystem;
import com.eltalor.tools.$;
import com.eltalor.tools.LoggerEx;
import com.eltalor.tools.ViewTool;
import com.eltalor.view.ClearEditText;
import com.eltalor.view.textWatcher.EmptyTextWatcher;
import com.elridex.mm.databinding.ActivityBdmapPoiBinding;

import java.util.ArrayList;
import java.util.List;

public class BDMapPoiActivity extends BaseActivity<ActivityBdmapPoiBinding> implements BDLocationListener, BaiduMap.OnMapLoadedCallback, BaiduMap.OnMarkerClickListener, BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener {

    public BDMapPoiActivity mActivity = this;
    /**
     * These are the result values that setResultBack sends. The reverse-geocode callback fills
     * up_address and up_detail, and setValueResult completes them when a row is tapped. All four
     * are strings, coordinates included, so they travel as string extras.
     */
    public String up_address = "", up_detail = "", up_lat = "", up_lng = "";
    public RecyclerView recycler;
    MapView mMapView;
    /**
     * This is the latest known centre: first the intent extras, then the location fix, then each
     * new map centre.
     */
    private double latitude, longitude;
    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    /**
     * Holds the marker whose info window is open, or null. onMarkerClick uses it to ignore a
     * second tap on the same marker.
     */
    private Marker curShowMessageMarker;
    /**
     * One icon is shared by the reverse-geocode markers and the search marker. It is built once in
     * finishCreateView, before either path can run.
     */
    private BitmapDescriptor BD_locat;
    ImageView map_mark;
    /**
     * Holds the markers added by the reverse-geocode callback. They are removed and the list is
     * emptied whenever a map move starts.
     */
    private List<Marker> ReporterMarkers = new ArrayList<Marker>();
    private GeoCoder mSearch = null;
    List<MarkerOptions> options = new ArrayList<>();
    public RecyclerView mRecyclerView;
    public AdapterItem adapter;
    /**
     * Packs the four up_* strings into an intent under fixed keys and sets RESULT_OK. It does not
     * close the screen; setValueResult calls finish afterwards.
     */
    public void setResultBack() {
        Intent intent = new Intent();
        intent.putExtra("address", up_address);
        intent.putExtra("address_detail", up_detail);
        intent.putExtra("latitude", up_lat);
        intent.putExtra("longitude", up_lng);
        setResult(RESULT_OK, intent);
    }

    /**
     * Takes the coordinates and address from the tapped place. The place name is appended to
     * up_detail, which still holds the town and street from the last reverse-geocode, so town T,
     * street S and name N give TSN.
     */
    public void setValueResult(PoiInfo info) {
        up_lat = String.valueOf(info.getLocation().latitude);
        up_lng = String.valueOf(info.getLocation().longitude);
        up_detail += String.format("%1$s", info.getName());
        up_address = info.getAddress();
        LoggerEx.eLogText("up_address:" + up_address);
        LoggerEx.eLogText("up_lat:" + up_lat);
        LoggerEx.eLogText("up_lng:" + up_lng);
        setResultBack();
        finish();
    }


    @Override
    protected void onDestroy() {
        // Releases the map view, stops and detaches the location client, and destroys both search
        // objects. The null checks cover a failed LocationClient constructor and searches that
        // were never created.
        super.onDestroy();
        mMapView.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(this);
            mLocationClient.stop();
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
    }

    @Override
    protected void onResume() {
        // The map view has to follow the activity lifecycle, so resume and pause are forwarded to
        // it.
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();

    }

    /**
     * Starts the picker without a result channel. The coordinates go as double extras under lat
     * and lan, which finishCreateView reads back with a default of 0.
     */
    public static void startToActivity(Context mContext, double latitude, double longitude) {
        Intent mIntent = new Intent();
        mIntent.setClass(mContext, BDMapPoiActivity.class);
        mIntent.putExtra("lat", latitude);
        mIntent.putExtra("lan", longitude);
        mContext.startActivity(mIntent);
    }

    /**
     * Sends the same extras, but launches through an ActivityResultLauncher so the caller receives
     * the intent built by setResultBack. The intent is built from the application context.
     */
    public static void startToActivity(ActivityResultLauncher launcher, double latitude, double longitude) {
        Intent mIntent = new Intent();
        mIntent.setClass($.sAppContext, BDMapPoiActivity.class);
        mIntent.putExtra("lat", latitude);
        mIntent.putExtra("lan", longitude);
        launcher.launch(mIntent);
    }

    @Override
    public void initWindow() {
        WindowSystem.setWindow(mActivity, "status_show_normal");
        WindowSystem.setDarkStatusIcon(mActivity, true);
    }

    @Override
    public View initBinding(LayoutInflater inflater) {
        binding = ActivityBdmapPoiBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void setOnClickView() {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button leaves through the app's activity registry without calling
                // setResultBack.
                App.getInstance().removeActivity(BDMapPoiActivity.this);
            }
        });
    }

    @Override
    public void initView() {
        mMapView = binding.bmapView;
        map_mark = binding.mapMark;
    }

    @Override
    public void finishCreateView() {
        // The recycler and its adapter are set up first because the reverse-geocode callback
        // writes into the adapter.
        super.finishCreateView();
        ViewTool.showProgressDialog(mActivity, "");
        initRecyclerView();

        // Missing extras default to 0, so the map starts at latitude 0, longitude 0 until the
        // location fix arrives.
        latitude = getIntent().getDoubleExtra("lat", 0);
        longitude = getIntent().getDoubleExtra("lan", 0);
        mBaiduMap = mMapView.getMap();
        LatLng ll = new LatLng(latitude, longitude);
        // Center the map on the passed-in position
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(ll).zoom(12.0f).build());
        mBaiduMap.setMapStatus(u);

        mBaiduMap.setOnMarkerClickListener(this);
        mMapView.showZoomControls(false);
        // One mipmap serves twice: as the marker descriptor and as the fixed centre pin shown
        // while the map moves.
        BD_locat = BitmapDescriptorFactory.fromResource(R.mipmap.self);

        Bitmap self = BitmapFactory.decodeResource(getResources(), R.mipmap.self);
        map_mark.setImageBitmap(self);

        // From here on, every finished move triggers a reverse-geocode through mSearch, which is
        // created a few lines below.
        mBaiduMap.setOnMapStatusChangeListener(this);

        locationMyAddress();

        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);

        // The progress dialog closes after a fixed 1.5 s, whatever the state of the location fix.
        map_mark.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewTool.dismissProgressDialog();
            }
        }, 1500);

        setEditReMove();
        initPoi();
    }

    /**
     * Requests one fix in bd09ll coordinates, with address, GPS and no cache. If the client cannot
     * be constructed, the method returns and no fix arrives, so the map stays on the intent
     * position.
     */
    private void locationMyAddress() {
        try {
            mLocationClient = new LocationClient(mActivity);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        mLocationClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setAddrType("all");
        option.setCoorType("bd09ll");
        option.disableCache(true);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setIsNeedAltitude(false);
        mLocationClient.setLocOption(option);
        mLocationClient.start();

    }

    @Override
    public void onReceiveLocation(BDLocation bdlocation) {
        // The client is stopped on the first callback, so each start yields a single fix.
        mLocationClient.stop();
        if (bdlocation == null || mBaiduMap == null) {
            return;
        }
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(bdlocation.getLatitude(), bdlocation.getLongitude())).zoom(15.0f).build());
        if (null != mapStatusUpdate) {
            mBaiduMap.animateMapStatus(mapStatusUpdate);
        }
        mBaiduMap.setOnMapLoadedCallback(this);
        latitude = bdlocation.getLatitude();
        longitude = bdlocation.getLongitude();
        LatLng currlocation = new LatLng(bdlocation.getLatitude(), bdlocation.getLongitude());
        // Reverse-geocodes the fix within 500 m. The answer arrives in onGetReverseGeoCodeResult.
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(currlocation).newVersion(0).radius(500));
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        // A second tap on the marker whose window is already open does nothing. Returning true in
        // both cases marks the click as handled.
        if (curShowMessageMarker == marker) {
            return true;
        }
        showInfoWindow(marker);

        return true;
    }

    // Shows the marker's title in an info window above it
    private void showInfoWindow(Marker marker) {
        // The previous window is closed first, so at most one window is open at a time.
        hideInfoWindow();

        String name = marker.getTitle();
        LayoutInflater inflater = LayoutInflater.from(this);
        View rootView = inflater.inflate(com.elridex.mm.R.layout.map_info_layout, null);

        TextView busNameTV = rootView.findViewById(com.elridex.mm.R.id.info_bus_stop_name);
        busNameTV.setText(name);

        LatLng latlng = marker.getPosition();

        // The third argument is the window's vertical offset from the marker position.
        InfoWindow infoWindow = new InfoWindow(rootView, latlng, -100);

        mBaiduMap.showInfoWindow(infoWindow);

        curShowMessageMarker = marker;
    }

    /**
     * Closes any open info window, makes the remembered marker visible again and forgets it.
     */
    private void hideInfoWindow() {
        mBaiduMap.hideInfoWindow();

        if (curShowMessageMarker != null) {
            curShowMessageMarker.setVisible(true);
            curShowMessageMarker = null;
        }
    }

    /**
     * Removes every tracked marker from the map, then empties the list so the next result starts
     * fresh.
     */
    private void clearOverlay() {
        if (ReporterMarkers != null) {
            for (int i = 0; i < ReporterMarkers.size(); i++) {
                Marker marker = ReporterMarkers.get(i);
                marker.remove();
            }
            ReporterMarkers.clear();
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
        map_mark.setVisibility(View.VISIBLE);
        hideInfoWindow();
        clearOverlay();
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        map_mark.setVisibility(View.GONE);
        updateMapState(mapStatus);

    }

    // Reverse-geocodes the new map center
    private void updateMapState(MapStatus mapStatus) {

        // mapStatus.target is the map centre, the point the pin marks.
        LatLng mCenterLatLng = mapStatus.target;

        latitude = mCenterLatLng.latitude;
        longitude = mCenterLatLng.longitude;

        // Uses the same 500 m lookup as the location fix.
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(mCenterLatLng).newVersion(0).radius(500));

    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // A null result or any error code shows a short toast and leaves the list and the up_*
        // fields unchanged.
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            ViewTool.showToastShort("抱歉，未能找到结果");
            return;
        }
        String country = reverseGeoCodeResult.getAddressDetail().countryName;
        String province = reverseGeoCodeResult.getAddressDetail().province;
        String city = reverseGeoCodeResult.getAddressDetail().city;
        String district = reverseGeoCodeResult.getAddressDetail().district;
        String street = reverseGeoCodeResult.getAddressDetail().street;
        String town = reverseGeoCodeResult.getAddressDetail().town;
        LoggerEx.eLogText("province" + province);
        LoggerEx.eLogText("city:" + city);
        LoggerEx.eLogText("district:" + district);

        LoggerEx.eLogText("up_address:" + up_address);

        // up_address gets the full formatted address and up_detail gets town followed by street.
        // setValueResult later appends the tapped place name to up_detail.
        up_address = reverseGeoCodeResult.getAddress();
        up_detail = String.format("%1$s%2$s", town, street);

        MarkerOptions ooA = new MarkerOptions()
                .position(reverseGeoCodeResult.getLocation())
                .icon(BD_locat)
                .title(reverseGeoCodeResult.getAddress());
        options.add(ooA);

        // addOverlay returns a general Overlay. The cast holds because MarkerOptions produce a
        // Marker.
        Marker marker = (Marker) mBaiduMap.addOverlay(ooA);
        ReporterMarkers.add(marker);

        // The list is emptied at the start of every move, so after a move it holds only the marker
        // just added.
        showInfoWindow(ReporterMarkers.get(0));

        // The nearby places from the same lookup become the rows of the list.
        List<PoiInfo> markers = reverseGeoCodeResult.getPoiList();

        // A null or empty POI list empties the list.
        if (markers == null || markers.isEmpty()) {
            List<PoiInfo> poiInfoList = new ArrayList<>();
            adapter.setDataList(poiInfoList);
            return;
        }
        if (markers.size() > 0) {
            adapter.setDataList(markers);
        }
    }

    /**
     * Adapter over the nearby places. setDataList swaps in the new list reference and redraws all
     * rows.
     */
    public class AdapterItem extends BaseRecyclerAdapter {
        public List<PoiInfo> dataList = new ArrayList<>();

        public AdapterItem(Context context) {
            super(context);
        }

        public void setDataList(List<PoiInfo> dataList) {
            this.dataList = dataList;
            this.notifyDataSetChanged();
        }


        @Override
        public ReViewHolder initViewHolder(ViewGroup parent, int viewType) {
            // getItemType always returns 1, so this case builds every row.
            switch (viewType) {
                case 1:
                    return new SelectUserTypeH(holderView(com.elridex.mm.R.layout.item_map_adress, parent));
            }


            return null;
        }

        @Override
        public void bindHolder(ReViewHolder viewHolder, int position) {
            if (viewHolder instanceof SelectUserTypeH) {
                SelectUserTypeH holder = (SelectUserTypeH) viewHolder;
                // The holder keeps the bound place so that its click listener, attached once in
                // the constructor, uses whichever place is currently shown.
                holder.bean = dataList.get(position);
                holder.index = position;
                holder.setView();
            }
        }


        @Override
        public int getItemCount() {
            return dataList.size();
        }

        @Override
        public int getItemType(int position) {
            return 1;
        }


        class SelectUserTypeH extends ReViewHolder {

            PoiInfo bean;
            int index;
            TextView title, adress;
            ConstraintLayout layout;

            SelectUserTypeH(View itemView) {
                super(itemView);
                title = itemView.findViewById(com.elridex.mm.R.id.map_title);
                adress = itemView.findViewById(com.elridex.mm.R.id.map_adress);

                layout = itemView.findViewById(com.elridex.mm.R.id.layout);
                // Taps arrive through fastClick. A tap ends the screen through setValueResult.
                layout.setOnClickListener(new NoFastClickListener() {
                    @Override
                    public void fastClick(View v) {
                        super.fastClick(v);
                        setValueResult(bean);
                    }
                });
            }

            public void setView() {
                adress.setText(bean.getAddress());
                title.setText(bean.getName());
            }
        }
    }

    @Override
    public void initRecyclerView() {
        mRecyclerView = binding.recycler;
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The divider uses a transparent colour, so rows get spacing of 5 without a visible line.
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(5, Color.parseColor("#00000000")));
        adapter = new AdapterItem(mActivity);
        mRecyclerView.setAdapter(adapter);

    }

    ClearEditText clear_et;
    private PoiSearch mPoiSearch;

    /**
     * Each text change with non-blank trimmed text fires a new place search; blank input sends
     * nothing. mPoiSearch is assigned in initPoi, which finishCreateView calls right after this
     * method.
     */
    public void setEditReMove() {
        clear_et = findViewById(com.elridex.mm.R.id.clearEt);
        ViewTool.editControlInputType(clear_et, "text");
        clear_et.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String query = s.toString().trim();
                if (!query.isEmpty()) {
                    // Nationwide POI search for the typed keyword
                    mPoiSearch.searchInCity(new PoiCitySearchOption()
                            .city("全国")
                            .keyword(query)
                            .pageNum(0));
                }
            }
        });


    }

    public void initPoi() {
        // Only the list result is handled; the detail and indoor callbacks are left empty.
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {

                // A null result or an error code shows a short toast, and the map stays where it
                // is.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    ViewTool.showToastShort("未找到结果");
                    return;
                }
                if (result.getAllPoi() != null && !result.getAllPoi().isEmpty()) {
                    // Only the first hit is used. The list under the map is not filled from search
                    // results.
                    PoiInfo firstPoi = result.getAllPoi().get(0);
                    moveToLocation(firstPoi.getLocation());
                }

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });

    }

    /**
     * Animates to zoom 15 on the location, clears every overlay from the map, then adds one marker
     * there with the shared icon.
     */
    private void moveToLocation(LatLng location) {
        MapStatus mapStatus = new MapStatus.Builder()
                .target(location)
                .zoom(15)
                .build();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        mBaiduMap.clear();
        mBaiduMap.addOverlay(new MarkerOptions().position(location).icon(BD_locat));
    }

}
