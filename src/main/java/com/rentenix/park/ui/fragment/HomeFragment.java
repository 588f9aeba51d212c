/*
 * Runs the home screen: a two-tab pager (pay cost and my car), two banners, a small map and a list
 * of nearby parks. initData sets things up in order: it sizes banner2, builds the pages and tab
 * state, may show the agreement dialog, wires the search box and starts location. Location only
 * runs once the agreement is accepted and location permission is held. The first good fix is
 * stored in currentLatitude/currentLongitude, moves the camera and fetches nearby parks, which
 * fill the count text, map markers and parkListView. onResume and showing the fragment again both
 * re-send the user activity report; onResume also rebuilds the banners.
 */
package com.rentenix.park.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.rentenix.park.R;
import com.rentenix.park.event.action.LocationAction;
import com.rentenix.park.event.action.ParkAction;
import com.rentenix.park.event.action.PayAction;
import com.rentenix.park.event.action.VehicleAction;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.AfterwardNotify;
import com.rentenix.park.http.entity.HomeFragmentEvent;
import com.rentenix.park.http.entity.ParkEntity;
import com.rentenix.park.http.entity.UserInfoEntity;
import com.rentenix.park.ui.activity.CCBPayActivity;
import com.rentenix.park.ui.activity.MainActivity;
import com.rentenix.park.ui.adapter.ViewPagerAdapter;
import com.rentenix.park.ui.controller.AppController;
import com.rentenix.park.ui.controller.MapController;
import com.rentenix.park.ui.controller.UserController;
import com.rentenix.park.ui.dialog.ArgeementDialog;
import com.rentenix.park.ui.dialog.ArrearageReminderDialog;
import com.rentenix.park.ui.view.ParkListView;
import com.rentenix.park.update.UpdateManager;
import com.rentenix.park.util.KeyboardUtil;
import com.rentenix.park.util.ToastUtil;
import com.ixrazo.core.event.action.REventAction;
import com.ixrazo.core.event.annotation.RBindEventBus;
import com.ixrazo.core.event.manager.REventBusManager;
import com.ixrazo.core.permission.impl.RealPersmissionHandler;
import com.ixrazo.core.util.RKeyBoardUtil;
import com.ixrazo.core.util.RLogUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * onMessageEvent is a sticky main-thread EventBus subscriber, so the latest sticky event of a
 * matching type is delivered when this object registers.
 */
@RBindEventBus
public class HomeFragment extends BaseFragment {
    /**
     * Static, so it is shared across all instances. initData takes a new instance's own state (a
     * new home starts shown); onHiddenChanged sets it to true when the fragment is hidden and
     * false when it is shown.
     */
    public static boolean homeIsHidden = false;

    @BindView(R.id.tv_appName)
    TextView tvAppName;
    @BindView(R.id.et_inputSelect)
    TextView et_inputSelect;
    @BindView(R.id.lyTab)
    LinearLayout lyTab;
    @BindView(R.id.ivTabPayCost)
    ImageView ivTabPayCost;
    @BindView(R.id.tvTabPayCost)
    TextView tvTabPayCost;
    @BindView(R.id.ivTabMyCar)
    ImageView ivTabMyCar;
    @BindView(R.id.tvTabMyCar)
    TextView tvTabMyCar;
    @BindView(R.id.banner1)
    Banner banner1;
    @BindView(R.id.banner2)
    Banner banner2;
    @BindView(R.id.tv_parkCount)
    TextView tv_parkCount;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.mapTouchView)
    View mapTouchView;
    @BindView(R.id.parkListView)
    ParkListView parkListView;

    /**
     * Created only by showArgeementDialog, so it stays null for logged-out users and for users who
     * already accepted; onPause and showArrearageReminderDialog check for null first.
     */
    ArgeementDialog argeementDialog;
    /**
     * Set when onPause dismisses a showing agreement dialog, so onResume shows it again.
     */
    private boolean argeementDialogPaused;
    /**
     * Built on the first reminder and reused afterwards; onPause dismisses it.
     */
    ArrearageReminderDialog arrearageReminderDialog;

    /**
     * Created in initWidget, so the scroll listener and onHiddenChanged(true) depend on initData
     * having run first.
     */
    private KeyboardUtil keyboardUtil;
    private KeyboardView keyboardView;
    private ViewPager2 vpContent;
    private ViewPagerAdapter mViewPagerAdapter;
    private NestedScrollView lyScroll;
    /**
     * Page list for vpContent: index 0 is PayCostFragment and index 1 is MyCarFragment, matching
     * the positions used by setTab.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // MapView needs its lifecycle passed on by hand: onCreate here, onResume/onPause in the
        // fragment's matching callbacks and onDestroy in onDestroyView. getMap is called only
        // after onCreate.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        MapController.showLocationIcon(mActivity, aMap);
    }


    @Override
    public int initLayout() {
        return R.layout.fragment_home;
    }

    /**
     * Set in onViewCreated; moveMap and marker drawing use it, so they must run after the view
     * exists.
     */
    private AMap aMap;

    /**
     * Replaced on every initLocation; MapLocationListener stops it after the first successful fix.
     */
    private AMapLocationClient mLocationClient = null;

    /**
     * Last successful fix, 0 until one arrives; read when drawing markers and building test parks.
     */
    private double currentLatitude;

    private double currentLongitude;

    /**
     * Called from initFragments after the page list is filled, because the adapter receives that
     * list here.
     */
    private void initWidget(){
        vpContent = getView().findViewById(R.id.vpContent);
        // With only two pages, a limit of 1 keeps both page fragments alive while the other tab is
        // shown.
        vpContent.setOffscreenPageLimit(1);
        //禁止左右滑动切换
        vpContent.setUserInputEnabled(false);
        mViewPagerAdapter = new ViewPagerAdapter(getActivity());
        vpContent.setAdapter(mViewPagerAdapter);
        mViewPagerAdapter.setFragments(fragments);
        lyScroll = getView().findViewById(R.id.lyScroll);
        lyScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Any scroll of the home content closes the custom plate keyboard.
                keyboardUtil.hideKeyboard();
            }
        });
        // The keyboard view belongs to the host activity, so this cast requires HomeFragment to be
        // hosted by MainActivity.
        keyboardView = ((MainActivity)getActivity()).keyboardView;
        keyboardUtil = new KeyboardUtil(getActivity(), keyboardView);
    }
    /**
     * -1 means no tab is selected yet, so the first setTab(0) gets past the same-position check.
     */
    private int fragmentPosition = -1;
    private void initFragments(){
        fragments.add(new PayCostFragment());
        fragments.add(new MyCarFragment());
        initWidget();
        setTab(0);
    }

    @OnClick(R.id.lyTabPayCost)
    public void clickTabPayCost(){
        setTab(0);
    }

    @OnClick(R.id.lyTabMyCar)
    public void clickTabMyCar(){
        setTab(1);
    }

    /**
     * Resets both tabs to the grey normal style, then highlights the chosen one. A position other
     * than 0 or 1 leaves both tabs grey.
     */
    private void setTab(int position){
        // Re-tapping the current tab does nothing, so layout and paging are not redone.
        if(fragmentPosition == position){
            return;
        }
        ivTabPayCost.setImageResource(R.drawable.ic_home_tab_pay_cost_normal);
        tvTabPayCost.setTextColor(Color.parseColor("#8F8F8F"));
        ivTabMyCar.setImageResource(R.drawable.ic_home_tab_my_car_normal);
        tvTabMyCar.setTextColor(Color.parseColor("#8F8F8F"));
        if(position == 0){
            lyTab.setBackgroundResource(R.drawable.bg_tab_pay_cost);
            ivTabPayCost.setImageResource(R.drawable.ic_home_tab_pay_cost_select);
            tvTabPayCost.setTextColor(Color.parseColor("#4480EA"));
        }else if(position == 1) {
            lyTab.setBackgroundResource(R.drawable.bg_tab_my_car);
            ivTabMyCar.setImageResource(R.drawable.ic_home_tab_my_car_select);
            tvTabMyCar.setTextColor(Color.parseColor("#4480EA"));
        }
        ViewGroup.LayoutParams params = vpContent.getLayoutParams();
        // Tab 0 wraps its content; tab 1 gets a fixed height of 810 pixels, since LayoutParams
        // heights are in pixels.
        params.height = position == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 810;
        vpContent.setLayoutParams(params);
        vpContent.setCurrentItem(position);
        fragmentPosition = position;
    }

    @Override
    public void initData() {
        homeIsHidden = isHidden();
        setBanner2Size();
        initFragments();
        initAgreementDialog();
        addInputListener();
        initLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the activity report is sent each time the screen comes back.
        requestActive();
        RLogUtil.i("---onResume---");
        setBanner();
        mapView.onResume();
        // Shows the agreement dialog again if onPause dismissed it while it was up.
        if(argeementDialogPaused){
            argeementDialogPaused = false;
            argeementDialog.show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dialogs are dismissed on pause so they are not left attached to a paused window; a
        // showing agreement dialog comes back on resume.
        if(argeementDialog != null){
            argeementDialogPaused = argeementDialog.isShowing();
            argeementDialog.dismiss();
        }
        hideArrearageReminderDialog();
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed before super tears down the view hierarchy that holds it.
        mapView.onDestroy();
        super.onDestroyView();
    }

    /**
     * Only for logged-in users. It fetches user info and saves it, then sends an active report
     * with the mobile number, user id, sys value 2, the Android release string and the current
     * time in milliseconds. The report's result is ignored, and errors from the first call are
     * left to CommonCallback.
     */
    private void requestActive(){
        if(!UserController.isLogin()){
            return;
        }
        HttpManager.getInstance().getUserApiService().getUsreInfo().enqueue(new CommonCallback<CommonResponse<UserInfoEntity>>() {
            @Override
            public void onSuccess(Call<CommonResponse<UserInfoEntity>> call, CommonResponse<UserInfoEntity> commonResponse) {
                UserInfoEntity entity = commonResponse.value;
                UserController.saveUserInfo(entity);
                int sys = 2;
                String sysVer = Build.VERSION.RELEASE;
                long mllis = new Date().getTime();
                HttpManager.getInstance().getUserApiService().setActive(entity.mobile, entity.userId, sys, sysVer, mllis).enqueue(new CommonCallback<CommonResponse<String>>() {
                    @Override
                    public void onSuccess(Call<CommonResponse<String>> call, CommonResponse<String> response) {

                    }

                    @Override
                    public void onFailure(Call<CommonResponse<String>> call, Throwable t) {

                    }

                    @Override
                    public void onFail(Call<CommonResponse<String>> call, int state, String desc) {

                    }
                });
            }
        });
    }

    /**
     * Keeps banner2 at a 343:75 ratio to the screen width using integer division. For example, a
     * width of 1080 gives 1080*75/343 = 81000/343 = 236 pixels high.
     */
    private void setBanner2Size(){
        DisplayMetrics outMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int widthPixels = outMetrics.widthPixels;
        ViewGroup.LayoutParams params = banner2.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = (widthPixels * 75) / 343;
        banner2.setLayoutParams(params);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        RLogUtil.i("onHiddenChanged=" + hidden);
        // Posts a HomeFragmentEvent with the new hidden flag to the default EventBus on every
        // change, whether shown or hidden.
        EventBus.getDefault().post(new HomeFragmentEvent(hidden));
        if(!hidden){
            homeIsHidden = false;
            // When shown again, it restarts location and re-sends the activity report.
            initLocation();
            requestActive();
        }else{
            homeIsHidden = true;
            // When hidden, it closes the custom keyboard so it is not left over the next screen.
            keyboardUtil.hideKeyboard();
        }
    }

    /**
     * The dialog is shown only to a logged-in user who has not yet accepted.
     */
    private void initAgreementDialog(){
        if(!UserController.isLogin()){
            return;
        }
        if(AppController.isAcceptAgreement()){
            return;
        }
        showArgeementDialog();
    }

    private void showArgeementDialog(){
        // Each call builds a new dialog and replaces the field.
        argeementDialog = new ArgeementDialog(mActivity);
        argeementDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                argeementDialog.dismiss();
                AppController.acceptAgreement();
                initLocation();
                checkVersion();
            }
        });
        argeementDialog.show();
    }

    /**
     * Empty text keeps whatever content the dialog had before. The confirm listener is replaced on
     * each call so it uses the latest plate and plate colour. While the agreement dialog is
     * showing, the reminder is not shown, and nothing queues it for later.
     */
    private void showArrearageReminderDialog(String text, String plate, String plateColor){
        if (arrearageReminderDialog == null) {
            arrearageReminderDialog = new ArrearageReminderDialog(requireActivity());
        }
        if (!TextUtils.isEmpty(text)) {
            arrearageReminderDialog.setContent(text);
        }
        arrearageReminderDialog.setOnConfirmListener(v -> MessageFragment.findOrdersByPlate(plate, plateColor));
        if(argeementDialog == null || !argeementDialog.isShowing()){
            arrearageReminderDialog.show();
        }
    }

    private void hideArrearageReminderDialog(){
        if (arrearageReminderDialog != null) {
            arrearageReminderDialog.dismiss();
        }
    }

    /**
     * Both the agreement flag and checkLocationPermission() must pass; otherwise no client is
     * created and no fix arrives.
     */
    private void initLocation() {
        if(!AppController.isAcceptAgreement()){
            return;
        }
        if(checkLocationPermission()){
            // Each call builds a new client and replaces the field. The previous client is
            // stopped and released first.
            if(mLocationClient != null){
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
            }
            mLocationClient = MapController.initLocation(mActivity, new MapLocationListener());
        }
    }

    /**
     * The update check runs only for a logged-in user whose activity is not finishing and who has
     * storage permission; otherwise it is skipped without a message.
     */
    private void checkVersion(){
        FragmentActivity parentActivity = requireActivity();
        if(UserController.isLogin() && !parentActivity.isFinishing() && XXPermissions.isGranted(parentActivity, Permission.Group.STORAGE)){
            UpdateManager.checkVersion(mActivity);
        }
    }

    @OnClick(R.id.mapTouchView)
    public void clickMap(){
        ((MainActivity)getActivity()).showMapFragment();
    }

    @OnClick(R.id.tvWGZF)
    public void clickWGZF(){
        startActivity(new Intent(getContext(), CCBPayActivity.class));
    }

    /**
     * Only the IME search action is handled. Returning false leaves the event unconsumed for any
     * other handling.
     */
    private void addInputListener(){
        et_inputSelect.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    RKeyBoardUtil.hideIME(mActivity);
                    String findName = et_inputSelect.getText().toString();
                    // Sends the typed text (possibly empty) as a PARK_FIND ParkAction, then
                    // switches to the map fragment.
                    REventBusManager.getInstance().sendMessage(new ParkAction("PARK_FIND", findName));
                    ((MainActivity) getActivity()).showMapFragment();
                }
                return false;
            }
        });
    }

    /**
     * Arguments go longitude first, then latitude, with 2000 passed as the third argument. Only
     * success is handled here.
     */
    private void requestNearParks(double longitude, double latitude) {
        Call<CommonResponse<List<ParkEntity>>> call = HttpManager.getInstance().getParkApiService().getNearParks(longitude, latitude, 2000);
        call.enqueue(new CommonCallback<CommonResponse<List<ParkEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<ParkEntity>>> call, CommonResponse<List<ParkEntity>> listCommonResponse) {
                List<ParkEntity> list = listCommonResponse.value;
                tv_parkCount.setText("附近有" + list.size() + "个停车场");
                // Markers use the stored current position rather than the parameters; the listener
                // passes the same values, so they agree.
                MapController.createParkIcon_new(mActivity,true,aMap, list,new LatLng(currentLatitude,currentLongitude));
                parkListView.setData(list);
            }
        });
    }

    /**
     * Skipped for logged-out users or when the reminder is already flagged as shown. The dialog
     * appears only when noticeStatus is "01" and msg is non-empty.
     */
    private void requestArrearageReminderInfo(){
        if(!UserController.isLogin()){
            return;
        }
        if(UserController.getReminderDialogIsShow()){
            return;
        }
        Call<CommonResponse<AfterwardNotify>> call = HttpManager.getInstance().getParkApiService().getArrearageReminder();
        call.enqueue(new CommonCallback<CommonResponse<AfterwardNotify>>() {
            @Override
            public void onSuccess(Call<CommonResponse<AfterwardNotify>> call, CommonResponse<AfterwardNotify> commonResponse) {
                AfterwardNotify entity = commonResponse.value;
                if(entity != null && "01".equals(entity.noticeStatus) && !TextUtils.isEmpty(entity.msg)){
                    showArrearageReminderDialog(entity.msg, entity.plate, String.valueOf(entity.plateColor));
                }
            }
        });
    }

    /**
     * banner1 uses banner type 0 and banner2 uses type 1; both are rebuilt on every resume.
     */
    private void setBanner(){
        AppController.initBanner(mActivity, banner1, 0);
        AppController.initBanner(mActivity, banner2, 1);
    }

    /**
     * Builds four sample parks offset 0.001 to 0.005 degrees from the last fix, with remain values
     * 0, 9, 27 and 117.
     */
    private List<ParkEntity> getTestDatas(){
        List<ParkEntity> list = new ArrayList<>();
        ParkEntity park0 = new ParkEntity();
        park0.parkName = "车场1";
        park0.remain = 0;
        park0.latitude = currentLatitude + .001;
        park0.longitude = currentLongitude + .001;
        list.add(park0);
        ParkEntity park1 = new ParkEntity();
        park1.parkName = "车场2";
        park1.remain = 9;
        park1.latitude = currentLatitude + .002;
        park1.longitude = currentLongitude + .002;
        list.add(park1);
        ParkEntity park2 = new ParkEntity();
        park2.parkName = "车场3";
        park2.remain = 27;
        park2.latitude = currentLatitude + .003;
        park2.longitude = currentLongitude + .003;
        list.add(park2);
        ParkEntity park3 = new ParkEntity();
        park3.parkName = "车场4";
        park3.remain = 117;
        park3.latitude = currentLatitude + .001;
        park3.longitude = currentLongitude + .005;
        list.add(park3);
        return list;
    }

    /**
     * Animates the camera to the given point at zoom 16; finish and cancel need no follow-up.
     */
    private void moveMap(double latitude, double lontitude) {
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, lontitude), 16f);
        aMap.animateCamera(mCameraUpdate, new AMap.CancelableCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Only PayAction gives any output here: its type is logged, and ACTION_PAY_PARK_SUCCESS logs
     * one more line.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(REventAction action) {
        if (action instanceof VehicleAction) {
            if(action.getType().equals("ACTION_VEHICLE_UPDATE")){
            }
        } else if(action instanceof PayAction) {
            RLogUtil.i("PayAction==" + action.getType());
            if(action.getType().equals("ACTION_PAY_PARK_SUCCESS")){
                RLogUtil.i("PayAction 开始requestCars");
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        RLogUtil.i("HomeFragment onPermissionsGranted=" + requestCode);
        // A location grant restarts location here and announces it with a LocationAction naming
        // this class.
        if(requestCode == RealPersmissionHandler.REQUEST_CODE_LOCATION){
            initLocation();
            REventBusManager.getInstance().sendMessage(new LocationAction("LOCATION_PERMISSION_GRADNED_SUCCESS", HomeFragment.class));
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode,perms);
        RLogUtil.i("HomeFragment onPermissionsDenied=" + requestCode);
    }

    /**
     * Handles one fix per client. A null location is ignored, a non-zero error code shows a
     * failure toast, and success drives the map and the park list.
     */
    class MapLocationListener implements AMapLocationListener{
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if(aMapLocation != null){
                if(aMapLocation.getErrorCode() == 0){
                    // Stopping first makes each initLocation produce a single map move and a
                    // single park request.
                    mLocationClient.stopLocation();
                    currentLatitude = aMapLocation.getLatitude();
                    currentLongitude = aMapLocation.getLongitude();
                    parkListView.setLatlon(currentLatitude,currentLongitude);
                    moveMap(currentLatitude, currentLongitude);
                    requestNearParks(currentLongitude, currentLatitude);
                }else{
                    ToastUtil.showToastShort("获取定位失败");
                }
            }
        }
    }

}
