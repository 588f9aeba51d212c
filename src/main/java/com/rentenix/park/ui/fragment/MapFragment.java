/*
 * Shows a map of parking lots. It gets one location fix the first time the fragment is shown, then
 * asks for parks near that fix or for parks found by name. Results are drawn as markers and listed
 * in parkListView, and choosing one fetches its detail into a popup that offers navigation and
 * merchant coupons. The coordinates (0,0 until located), findName and selectPark are shared by the
 * request, callback and navigation methods. Searches also come from the home page as a sticky
 * PARK_FIND event.
 */
package com.rentenix.park.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.rentenix.park.R;
import com.rentenix.park.event.action.LocationAction;
import com.rentenix.park.event.action.ParkAction;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.MonthCardParkEntity;
import com.rentenix.park.http.entity.ParkDetailEntity;
import com.rentenix.park.http.entity.ParkEntity;
import com.rentenix.park.ui.activity.MerchantCouponListActivity;
import com.rentenix.park.ui.controller.AppController;
import com.rentenix.park.ui.controller.MapController;
import com.rentenix.park.ui.manager.IntentManager;
import com.rentenix.park.ui.vo.NaviVo;
import com.rentenix.park.ui.view.ParkListView;
import com.rentenix.park.ui.widget.MapParkDetailPopWin;
import com.rentenix.park.util.ToastUtil;
import com.ixrazo.core.event.action.REventAction;
import com.ixrazo.core.event.annotation.RBindEventBus;
import com.ixrazo.core.event.manager.REventBusManager;
import com.ixrazo.core.permission.impl.RealPersmissionHandler;
import com.ixrazo.core.util.RKeyBoardUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 地图：附近车场（标记和列表）、按名称搜索车场、车场详情弹窗、导航、商户优惠
 */
@RBindEventBus
public class MapFragment extends BaseFragment {

    private MapView mapView;
    private AMap aMap;
    private EditText etSearch;
    private ParkListView parkListView;
    private MapParkDetailPopWin parkDetailPopWin;

    /**
     * This stays null until initLocation creates a client, so every time the fragment becomes
     * visible it tries to start location again until it succeeds.
     */
    private AMapLocationClient mLocationClient = null;
    /**
     * Both coordinates stay 0 until the first good fix, and isLocated reads 0,0 as "not located".
     */
    private double currentLatitude;
    private double currentLongitude;

    /**
     * 搜索的车场名，为空时显示附近车场
     */
    private String findName;
    /**
     * 详情弹窗里的车场；按名称搜索又没有定位时为空（没有坐标，不能导航）
     */
    private ParkEntity selectPark;
    private ParkDetailEntity parkDetail;

    @Override
    public int initLayout() {
        return R.layout.fragment_map;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super.onViewCreated runs initData, which looks up mapView, so it must come before
        // mapView.onCreate or mapView would still be null.
        super.onViewCreated(view, savedInstanceState);
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        MapController.showLocationIcon(mActivity, aMap);
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // createParkIcon_new 把车场放在标记上
                showPark((ParkEntity) marker.getObject());
                // Returning true tells the map that this listener handled the marker click.
                return true;
            }
        });
    }

    @Override
    public void initData() {
        mapView = getView().findViewById(R.id.mapView);
        parkListView = getView().findViewById(R.id.parkListView);
        parkListView.setOnParkClickListener(new ParkListView.OnParkClickListener() {
            @Override
            public void onParkClick(ParkEntity park) {
                showPark(park);
            }
        });
        etSearch = getView().findViewById(R.id.et_search);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; any other editor action is
                // ignored here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    RKeyBoardUtil.hideIME(mActivity);
                    // The text is trimmed, so a blank entry becomes empty and requestParks falls
                    // back to listing nearby parks.
                    findName = etSearch.getText().toString().trim();
                    requestParks();
                }
                // Returning false leaves the editor action to its default handling as well.
                return false;
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Hiding the fragment dismisses the detail popup so it does not stay over another tab.
            if (parkDetailPopWin != null) {
                parkDetailPopWin.dismiss();
            }
        } else if (mLocationClient == null) {
            // 第一次显示时定位；之后靠 LocationAction 或搜索刷新
            initLocation();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        mapView.onDestroy();
        super.onDestroyView();
    }

    private void initLocation() {
        // 与首页一样，同意协议前不定位
        if (!AppController.isAcceptAgreement()) {
            return;
        }
        if (checkLocationPermission()) {
            // When checkLocationPermission returns false, mLocationClient stays null, so a later
            // show or a permission grant calls initLocation again.
            mLocationClient = MapController.initLocation(mActivity, new MapLocationListener());
        }
    }

    private boolean isLocated() {
        // True once either coordinate is non-zero. A fix at exactly 0,0 therefore counts as not
        // located.
        return currentLatitude != 0 || currentLongitude != 0;
    }

    /**
     * 没有搜索名时查附近2000米的车场；有搜索名时按名称查，已定位则带上位置
     */
    private void requestParks() {
        if (TextUtils.isEmpty(findName)) {
            // With no name and no fix, nothing is sent; the first good fix calls requestParks
            // again.
            if (isLocated()) {
                // Longitude is passed before latitude, and 2000 is the search radius in metres.
                HttpManager.getInstance().getParkApiService().getNearParks(currentLongitude, currentLatitude, 2000).enqueue(new ParksCallback(false));
            }
        } else if (isLocated()) {
            // ParksCallback(true) also opens the first result's detail, not only the markers and
            // list.
            HttpManager.getInstance().getParkApiService().searchParks(findName, currentLongitude, currentLatitude).enqueue(new ParksCallback(true));
        } else {
            // 没有定位：搜到的车场没有坐标，不上地图，直接显示第一个的详情
            HttpManager.getInstance().getParkApiService().searchParks(findName).enqueue(new CommonCallback<CommonResponse<List<MonthCardParkEntity>>>() {
                @Override
                public void onSuccess(Call<CommonResponse<List<MonthCardParkEntity>>> call, CommonResponse<List<MonthCardParkEntity>> response) {
                    if (response.value == null || response.value.isEmpty()) {
                        ToastUtil.showToastShort("未找到相关车场");
                        return;
                    }
                    // Cleared because these results have no coordinates, which makes navigation
                    // refuse to run for this park.
                    selectPark = null;
                    requestParkDetail(response.value.get(0).parkId);
                }
            });
        }
    }

    /**
     * With find false the callback only redraws markers and the list for nearby parks. With find
     * true (a name search) it also reports an empty result or shows the first park.
     */
    private class ParksCallback extends CommonCallback<CommonResponse<List<ParkEntity>>> {
        private final boolean find;

        ParksCallback(boolean find) {
            this.find = find;
        }

        @Override
        public void onSuccess(Call<CommonResponse<List<ParkEntity>>> call, CommonResponse<List<ParkEntity>> response) {
            List<ParkEntity> list = response.value;
            // Removes the previous markers, so each response replaces the set on the map instead
            // of adding to it.
            aMap.clear();
            MapController.createParkIcon_new(mActivity, false, aMap, list, new LatLng(currentLatitude, currentLongitude));
            parkListView.setData(list);
            if (!find) {
                return;
            }
            if (list == null || list.isEmpty()) {
                ToastUtil.showToastShort("未找到相关车场");
            } else {
                showPark(list.get(0));
            }
        }
    }

    private void showPark(ParkEntity park) {
        // Recorded before the request so navigation uses this park's coordinates; the popup only
        // appears when the detail response arrives.
        selectPark = park;
        moveMap(park.latitude, park.longitude);
        requestParkDetail(park.parkId);
    }

    private void requestParkDetail(String parkId) {
        // Sends the current coordinates, which are still 0,0 when the fragment has no fix yet.
        HttpManager.getInstance().getParkApiService().getParkDetail(parkId, currentLongitude, currentLatitude).enqueue(new CommonCallback<CommonResponse<ParkDetailEntity>>() {
            @Override
            public void onSuccess(Call<CommonResponse<ParkDetailEntity>> call, CommonResponse<ParkDetailEntity> response) {
                parkDetail = response.value;
                // The popup is built on the first detail and reused after that; setData swaps in
                // the new park.
                if (parkDetailPopWin == null) {
                    parkDetailPopWin = new MapParkDetailPopWin(mActivity, mapView, detailClickListener);
                }
                parkDetailPopWin.setData(parkDetail);
                // 切到别的页签后才返回时不弹出
                if (!isHidden()) {
                    parkDetailPopWin.show();
                }
            }
        });
    }

    /**
     * 详情弹窗里的导航和商户优惠
     */
    private final View.OnClickListener detailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tvNavigation) {
                navigation();
            } else if (v.getId() == R.id.ivCoupon) {
                Intent intent = new Intent(mActivity, MerchantCouponListActivity.class);
                // ParkDetailEntity goes in as an intent extra, so it must be a Serializable or
                // Parcelable type for this putExtra call to compile.
                intent.putExtra("parkDetail", parkDetail);
                startActivity(intent);
            }
        }
    };

    /**
     * 装了高德地图用高德，其次百度，都没有时用应用内的导航页
     */
    private void navigation() {
        // selectPark is null after a name search made without a fix, and isLocated is false before
        // the first fix; either one stops navigation.
        if (selectPark == null || !isLocated()) {
            ToastUtil.showToastShort("未获取到定位，无法导航");
            return;
        }
        NaviVo vo = new NaviVo();
        vo.startLatitude = currentLatitude;
        vo.startLongitude = currentLongitude;
        vo.endLatitude = selectPark.latitude;
        vo.endLongitude = selectPark.longitude;
        if (MapController.isInstallMap(mActivity, 1)) {
            IntentManager.intentToGaodeMap(vo);
        } else if (MapController.isInstallMap(mActivity, 2)) {
            IntentManager.intentToBaiduMap(vo);
        } else {
            IntentManager.intentToNaviActivity(vo);
        }
    }

    private void moveMap(double latitude, double longitude) {
        // Zoom level 16 is used both for a selected park and for the user's own position.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 16f));
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(REventAction action) {
        if (action instanceof ParkAction && "PARK_FIND".equals(action.getType())) {
            // 首页搜索：发出后切到地图页
            findName = ((String) action.getData()).trim();
            etSearch.setText(findName);
            requestParks();
        } else if (action instanceof LocationAction && "LOCATION_PERMISSION_GRADNED_SUCCESS".equals(action.getType())
                && action.getData() != MapFragment.class) {
            initLocation();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        if (requestCode == RealPersmissionHandler.REQUEST_CODE_LOCATION) {
            initLocation();
            // Tells other subscribers that location permission was granted, with this class as the
            // data so this fragment's own handler ignores it.
            REventBusManager.getInstance().sendMessage(new LocationAction("LOCATION_PERMISSION_GRADNED_SUCCESS", MapFragment.class));
        }
    }

    class MapLocationListener implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation == null) {
                return;
            }
            if (aMapLocation.getErrorCode() == 0) {
                // Location stops after the first good fix, so the map centres once and does not
                // follow the user afterwards.
                mLocationClient.stopLocation();
                currentLatitude = aMapLocation.getLatitude();
                currentLongitude = aMapLocation.getLongitude();
                parkListView.setLatlon(currentLatitude, currentLongitude);
                moveMap(currentLatitude, currentLongitude);
                // The coordinates are set before this call because requestParks reads them; a
                // pending search name now goes out as the located search.
                requestParks();
            } else {
                ToastUtil.showToastShort("获取定位失败");
            }
        }
    }
}
