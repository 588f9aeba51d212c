/*
 * Shows the signed-in user's vehicle as pages in a ViewPager2 with a dot indicator, and marks each
 * page with its verification state, current parking order and count of unpaid debts. requestCards
 * fetches the bound vehicles and composeCards turns them into HomeCardBean pages in mCardList.
 * requestInnerParkRecord and getArrears then walk those pages one at a time, advancing the shared
 * requestIndex from each network callback, and the adapter is refreshed when the walk ends.
 * EventBus events for a vehicle update, a paid parking order or the home screen being shown start
 * the whole fetch again from index 0. The adapter reads mCardList for page data and reads vehicles
 * by the same position for debts and billing.
 */
package com.rentenix.park.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.rentenix.park.R;
import com.rentenix.park.event.action.PayAction;
import com.rentenix.park.event.action.VehicleAction;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.ArrearOrderEntity;
import com.rentenix.park.http.entity.HomeFragmentEvent;
import com.rentenix.park.http.entity.OrderEntity;
import com.rentenix.park.http.entity.ParkRecordEntity;
import com.rentenix.park.http.entity.VehicleEntity;
import com.rentenix.park.ui.activity.BillDetailNewActivity;
import com.rentenix.park.ui.activity.vehicle.VehicleAuthActivity;
import com.rentenix.park.ui.controller.UserController;
import com.rentenix.park.ui.manager.IntentManager;
import com.rentenix.park.ui.vo.BillVo;
import com.rentenix.park.ui.vo.VehicleVO;
import com.rentenix.park.util.StringUtil;
import com.rentenix.park.util.ToastUtil;
import com.ixrazo.core.event.action.REventAction;
import com.ixrazo.core.util.RLogUtil;
import com.zhpan.indicator.IndicatorView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * A Fragment whose page data is rebuilt from network responses every time it resumes or receives
 * one of the subscribed events.
 */
public final class MyCarFragment extends Fragment {

    /**
     * These values serve both as HomeCardBean.cardType and as RecyclerView view types.
     * composeCards maps vehicle status 0 to 1, status 2 to 2 and status 1 to 3. A parking record
     * found for a type 3 card turns it into type 4.
     */
    private final static int CARD_VIEWTYPE_NO = 0;
    private final static int CARD_VIEWTYPE_CAR_VERING = 1;
    private final static int CARD_VIEWTYPE_CAR_VERI_FAIL = 2;
    private final static int CARD_VIEWTYPE_CAR_VERI_SUCCESS = 3;
    private final static int CARD_VIEWTYPE_ORDER = 4;

    private View view;

    private IndicatorView indicatorView;
    private ViewPager2 viewPager;
    private ViewPagerAdapter viewPagerAdapter;

    /**
     * Backs the adapter. composeCards and showEmptyCards replace the whole list, while the park
     * record callback changes its entries in place, so a later bind sees those changes.
     */
    private List<HomeCardBean> mCardList = new ArrayList<>();

    /**
     * Cursor of the chained record and debt requests over mCardList. requestCards resets it to 0,
     * and getArrears also uses it as an index into vehicles.
     */
    private int requestIndex;
    /**
     * vehicles holds at most the first server vehicle and is the source of the cards, so adapter
     * positions index into it. vehicles_all keeps the whole server list for the failure banner and
     * the re-authentication lookup.
     */
    private List<VehicleEntity> vehicles = new ArrayList<>();
    private List<VehicleEntity> vehicles_all = new ArrayList<>();
    /**
     * Blocks repeated launches from the failure banner and the arrears row. The first tap sets it
     * false and onResume sets it back to true.
     */
    private boolean clickable = true;

    /**
     * Set in onStop and cleared again in onResume.
     */
    private boolean isOut;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home_my_car, container, false);
        // Registered here and unregistered in onDestroy. The sticky subscription below also
        // receives the last posted REventAction as soon as registration happens. A view created
        // again keeps the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // initWidget must run first: when no user is signed in, requestCards calls showEmptyCards
        // at once, and that needs viewPagerAdapter to exist.
        initWidget();
        initData();

        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void initWidget() {
        indicatorView = view.findViewById(R.id.indicator_view);
        viewPager = view.findViewById(R.id.viewPager);
        // Passes scroll offsets and the selected page on to the indicator so its highlighted dot
        // follows the swipe.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (indicatorView != null) {
                    indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (indicatorView != null) {
                    indicatorView.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        // mCardList starts empty, so the pager shows no page until the first fetch or
        // showEmptyCards fills it.
        viewPagerAdapter = new ViewPagerAdapter();
        viewPager.setAdapter(viewPagerAdapter);
    }

    @Override
    public void onStop() {
        super.onStop();

        isOut = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Lets the banner and arrears row react again after the user comes back from a screen they
        // opened.
        clickable = true;

        if (isOut) {
            isOut = false;
        }

        // onCreateView also calls initData, so the first display issues requestCards twice, and
        // each call resets requestIndex to 0.
        initData();
    }

    private void initData() {
        requestCars();

        //启动定时器
        initTimer();
    }

    /**
     * Switched by startTimer and stopTimer in response to HomeFragmentEvent; only the timer task
     * reads it.
     */
    private boolean timerFlag = true;

    private Timer timer;

    /**
     * Schedules a repeating task whose body currently does nothing, even when timerFlag is true.
     * Each call cancels the previous Timer and creates a new one.
     */
    private void initTimer() {
        if (timer != null) {
            timer.cancel();
        }
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                if (timerFlag) {

                }
            }
        };
        timer = new Timer();
        // The first run comes 30,000 ms after scheduling, then one every 30,000 ms on the Timer's
        // own background thread.
        long delay = 1000 * 30; //Unit millisecond
        long period = 1000 * 30;//Unit millisecond
        timer.scheduleAtFixedRate(task, delay, period);
    }

    /**
     * Delivered on the main thread. A hidden event only clears timerFlag. A shown event fetches
     * vehicles again and sets the flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeFragmentEventBus(HomeFragmentEvent event) {
        if (event.isHidden()) {
            stopTimer();
        } else {
            requestCars();

            startTimer();
        }
    }

    private void startTimer() {
        timerFlag = true;
        RLogUtil.i("startTimer=" + timerFlag);
    }

    private void stopTimer() {
        timerFlag = false;
        RLogUtil.i("stopTimer=" + timerFlag);
    }


    //更新，绑定车辆，支付
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(REventAction action) {
        // Only ACTION_VEHICLE_UPDATE from a VehicleAction or ACTION_PAY_PARK_SUCCESS from a
        // PayAction starts a new fetch; any other action is ignored.
        if (action instanceof VehicleAction) {
            if (action.getType().equals("ACTION_VEHICLE_UPDATE")) {
                requestCars();
            }
        } else if (action instanceof PayAction) {
            RLogUtil.i("PayAction==" + action.getType());
            if (action.getType().equals("ACTION_PAY_PARK_SUCCESS")) {
                RLogUtil.i("PayAction 开始requestCars");
                requestCars();
            }
        }
    }

    /**
     * 请求用户绑定车辆
     */
    private void requestCars() {
        // Starts the later per-card walk at the first card, whatever state an earlier walk left
        // behind.
        requestIndex = 0;

        // Without a signed-in user, a single add-car page is shown and no request is sent.
        if (!UserController.isLogin()) {
            showEmptyCards();
            return;
        }

        Call<CommonResponse<List<VehicleEntity>>> call = HttpManager.getInstance().getUserApiService().getMyCars();
        call.enqueue(new CommonCallback<CommonResponse<List<VehicleEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<VehicleEntity>>> call, CommonResponse<List<VehicleEntity>> commonResponse) {
                // While the home screen is hidden the response is dropped, and the pages shown
                // before stay unchanged.
                if (HomeFragment.homeIsHidden) {
                    return;
                }

                // A null value is replaced by an empty list so that getAllHomeCards and the
                // re-authentication lookup can iterate it.
                vehicles_all = commonResponse.value;

                vehicles.clear();

                if (vehicles_all == null || vehicles_all.size() == 0) {
                    vehicles_all = new ArrayList<>();
                } else {
                    // Only the first vehicle is kept. If the server returns three vehicles,
                    // vehicles and mCardList each hold one entry, while the failure banner still
                    // looks at all three through vehicles_all.
                    vehicles.add(vehicles_all.get(0));
                    RLogUtil.d("我来看看=" + vehicles_all.get(0).status);
                }

                // composeCards is declared to throw Exception; a failure is printed and the pager
                // keeps its earlier content.
                try {
                    composeCards(vehicles);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    //组装卡片数据
    private synchronized void composeCards(List<VehicleEntity> vehicles) throws Exception {
        // An empty list shows the add-car page. A status other than 0, 1 or 2 adds no card. For
        // example, status 1 with plateColor 2 gives a type 3 card with that plate and color. If no
        // vehicle yields a card, the list stays empty and requestInnerParkRecord just refreshes
        // the adapter.
        if (vehicles == null || vehicles.size() == 0) {
            showEmptyCards();
            return;
        }

        List<HomeCardBean> cardList = new ArrayList<>();
        for (int i = 0; i < vehicles.size(); i++) {
            VehicleEntity vehicleEntity = vehicles.get(i);
            HomeCardBean cardBean = new HomeCardBean();
            RLogUtil.i("组装数据：" + i);
            cardBean.vehicleEntity = vehicleEntity;
            if (vehicleEntity.status == 0) {  //认证中
                cardBean.cardType = CARD_VIEWTYPE_CAR_VERING;
                cardBean.plate = vehicleEntity.plate;
                cardBean.plateColor = vehicleEntity.plateColor;
                cardList.add(cardBean);
            } else if (vehicleEntity.status == 2) { //认证失败
                cardBean.cardType = CARD_VIEWTYPE_CAR_VERI_FAIL;
                cardBean.plate = vehicleEntity.plate;
                cardBean.plateColor = vehicleEntity.plateColor;
                cardList.add(cardBean);
            } else if (vehicleEntity.status == 1) { //认证成功
                cardBean.cardType = CARD_VIEWTYPE_CAR_VERI_SUCCESS;
                cardBean.plate = vehicleEntity.plate;
                cardBean.plateColor = vehicleEntity.plateColor;
                cardList.add(cardBean);
            }
        }

        // The adapter is not notified here; the notification comes when the request chain reaches
        // its last card.
        mCardList = cardList;

        // One indicator dot per card, counted before the chain may change any card's type.
        setUpIndicator(mCardList.size());

        //逐张卡片依次请求停车记录和欠费
        requestInnerParkRecord();
    }

    /**
     * 设置指示器样式
     */
    private void setUpIndicator(int count) {
        // Sets the gray and blue slider colors from resources and 6dp slider width and height,
        // sets the page count to count, then redraws the indicator. It uses getContext(), so it
        // runs only while the fragment is attached.
        indicatorView.setSliderColor(getContext().getResources().getColor(R.color.car_indicator_gray), getContext().getResources().getColor(R.color.car_indicator_blue))
                .setSliderWidth(getContext().getResources().getDimension(R.dimen.dp_6))
                .setSliderHeight(getContext().getResources().getDimension(R.dimen.dp_6))
                .setSlideMode(3)
                .setIndicatorStyle(0)
                .setPageSize(count)
                .notifyDataChanged();
    }


    //由全部车辆生成卡片
    private List<HomeCardBean> getAllHomeCards() {
        // Builds lightweight cards that carry only the type and plate, from every vehicle in
        // vehicles_all. They are used just to find the failed verifications, so plateColor stays
        // at its default of 0.
        List<HomeCardBean> cardList = new ArrayList<>();
        for (int i = 0; i < vehicles_all.size(); i++) {
            VehicleEntity vehicleEntity = vehicles_all.get(i);
            HomeCardBean cardBean = new HomeCardBean();
            if (vehicleEntity.status == 0) {  //认证中
                cardBean.cardType = CARD_VIEWTYPE_CAR_VERING;
                cardBean.plate = vehicleEntity.plate;
                cardList.add(cardBean);
            } else if (vehicleEntity.status == 2) { //认证失败
                cardBean.cardType = CARD_VIEWTYPE_CAR_VERI_FAIL;
                cardBean.plate = vehicleEntity.plate;
                cardList.add(cardBean);
            } else if (vehicleEntity.status == 1) { //认证成功
                cardBean.cardType = CARD_VIEWTYPE_CAR_VERI_SUCCESS;
                cardBean.plate = vehicleEntity.plate;
                cardList.add(cardBean);
            }
        }
        return cardList;
    }

    /**
     * Replaces mCardList with one CARD_VIEWTYPE_NO page and refreshes the pager; the indicator
     * page count is not changed here.
     */
    private void showEmptyCards() {
        List<HomeCardBean> cardList = new ArrayList<>();
        HomeCardBean homeCard = new HomeCardBean();
        homeCard.cardType = CARD_VIEWTYPE_NO;
        cardList.add(homeCard);
        mCardList = cardList;
        viewPagerAdapter.notifyDataSetChanged();
    }

    //查询属于该车牌的停车记录（查询车辆当前停车状况）
    private void requestInnerParkRecord() {
        // The chain stops here and the adapter is refreshed when there are no cards or the index
        // has passed the last card.
        if (mCardList == null || mCardList.size() == 0 || requestIndex > (mCardList.size() - 1)) {
            viewPagerAdapter.notifyDataSetChanged();
            return;
        }

        HomeCardBean homeCard = mCardList.get(requestIndex);
        // Cards that are not verified need no record or debt request. The walk moves to the next
        // index straight away, or refreshes the adapter if this card is the last. For example,
        // with cards [verifying, verified], index 0 is skipped, index 1 requests its park record,
        // then getArrears finds it is the last card and refreshes.
        if (homeCard.cardType != CARD_VIEWTYPE_CAR_VERI_SUCCESS) { //非认证成功
            if (requestIndex == (mCardList.size() - 1)) {
                viewPagerAdapter.notifyDataSetChanged();
            } else {
                requestIndex++;
                requestInnerParkRecord();
            }
        } else {
            String plate = homeCard.plate;
            int plateColor = homeCard.plateColor;
            // The plate color code is sent as its decimal string, so 2 becomes "2".
            Call<CommonResponse<List<ParkRecordEntity>>> call = HttpManager.getInstance().getParkApiService().getInnerParkRecordList(plate, String.valueOf(plateColor));
            call.enqueue(new CommonCallback<CommonResponse<List<ParkRecordEntity>>>() {
                @Override
                public void onSuccess(Call<CommonResponse<List<ParkRecordEntity>>> call, CommonResponse<List<ParkRecordEntity>> commonResponse) {
                    // While the home screen is hidden, the chain ends here with no debt request
                    // and no adapter refresh.
                    if (HomeFragment.homeIsHidden) {
                        return;
                    }

                    List<ParkRecordEntity> records = commonResponse.value;
                    // A null list also ends the chain: no debt request or adapter refresh follows.
                    if (records == null) {
                        return;
                    }
                    // Only the first record is used. Switching cardType to CARD_VIEWTYPE_ORDER
                    // changes getItemViewType for this position, so the next refresh inflates the
                    // order layout. The card's currentTime holds the record's exitTime.
                    if (records.size() > 0) {
                        ParkRecordEntity model = records.get(0);
                        homeCard.cardType = CARD_VIEWTYPE_ORDER;
                        homeCard.entryTime = model.entryTime;
                        homeCard.currentTime = model.exitTime;
                        homeCard.parkName = model.parkName;
                        homeCard.money = model.unpaidAmount;
                        homeCard.duration = model.duration;
                        homeCard.parkRecordId = model.parkRecordId;
                        homeCard.parkType = model.parkType;
                    }

                    getArrears(homeCard.plate, homeCard.plateColor);
                }

                @Override
                public void onFail(Call<CommonResponse<List<ParkRecordEntity>>> call, int status, String msg) {
                    if (HomeFragment.homeIsHidden) {
                        return;
                    }
                    getArrears(homeCard.plate, homeCard.plateColor);
                }
            });
        }
    }


    //获取该车牌的欠费记录
    private void getArrears(String plate, int plateColor) {
        // The bound is the size of vehicles, whose entries line up with the cards built from them.
        // If the index is past that size, the chain ends with no adapter refresh.
        if (requestIndex > vehicles.size() - 1) {
            return;
        }

        Call<CommonResponse<List<ArrearOrderEntity>>> call = HttpManager.getInstance().getOrderApiService().getDebtOrderList(plate, String.valueOf(plateColor), 1, 99);
        call.enqueue(new CommonCallback<CommonResponse<List<ArrearOrderEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<ArrearOrderEntity>>> call, CommonResponse<List<ArrearOrderEntity>> listCommonResponse) {
                if (HomeFragment.homeIsHidden) {
                    return;
                }

                // Checked again because a newer requestCards response may have cleared vehicles
                // while this request was in flight.
                if (requestIndex > vehicles.size() - 1) {
                    return;
                }

                // Stored on the vehicle entity so that setArrears can read it by adapter position
                // when the page is bound.
                vehicles.get(requestIndex).setArrearOrders(listCommonResponse.value);

                // After the last card, the pager goes back to the first page and every page is
                // rebound with the collected data. Otherwise the next card's park record is
                // requested.
                if (requestIndex == (mCardList.size() - 1)) {
                    viewPager.setCurrentItem(0);
                    viewPagerAdapter.notifyDataSetChanged();
                } else {
                    requestIndex++;
                    requestInnerParkRecord();
                }
            }

            @Override
            public void onFail(Call<CommonResponse<List<ArrearOrderEntity>>> call, int status, String msg) {
                if (HomeFragment.homeIsHidden) {
                    return;
                }

                super.onFail(call, status, msg);

                // A failed debt request leaves the entity's arrear orders as they were, and the
                // chain continues just as it does on success.
                if (requestIndex == (mCardList.size() - 1)) {
                    viewPager.setCurrentItem(0);
                    viewPagerAdapter.notifyDataSetChanged();
                } else {
                    requestIndex++;
                    requestInnerParkRecord();
                }
            }
        });
    }

    /**
     * Data for one pager page. composeCards sets cardType, plate, plateColor and vehicleEntity.
     * The parking fields are filled only when a park record turns the card into
     * CARD_VIEWTYPE_ORDER, and money is formatted by StringUtil.parsrMoney when bound.
     */
    class HomeCardBean implements Serializable {
        public int cardType;

        public String plate;
        public int plateColor;
        public int parkType;
        public String currentTime;
        public String entryTime;
        public Long duration;
        public int money;
        public String parkName;
        public String parkRecordId;

        public VehicleEntity vehicleEntity;

    }

    /**
     * One instance is made per bound page so that the detail action can reach that page's
     * vehicleEntity. Clicks on views with ids not listed in the switch do nothing.
     */
    class CardListener implements View.OnClickListener {
        HomeCardBean cardBean;

        public CardListener(HomeCardBean cardBean) {
            this.cardBean = cardBean;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.lyAddCar: //添加车辆
                case R.id.lyAddCar0: //添加车辆(无车)
                    IntentManager.intentToCarManagerActivity();
                    break;
                case R.id.tv_look_detail: //查看详情
                    IntentManager.intentToCarDetailActivity(cardBean.vehicleEntity);
                    break;

                case R.id.tv_add: //添加车辆
                    IntentManager.intentToAddCarActivity(true, null, false);
                    break;
                case R.id.tv_more: //车辆管理
                    IntentManager.intentToCarManagerActivity();
                    break;

            }
        }
    }

    /**
     * An inner class, so it reads the fragment's mCardList, vehicles and clickable fields
     * directly, and those must stay consistent with each other.
     */
    class ViewPagerAdapter extends RecyclerView.Adapter<ViewPagerViewHolder> {

        @NonNull
        @Override
        public ViewPagerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            RLogUtil.i("viewType=" + viewType);

            // Every page shares the adapter_home_card frame, and the layout for its type is
            // inflated into rootView and attached to it. An unknown type falls back to the add-car
            // layout.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_card, parent, false);
            LinearLayout rootView = view.findViewById(R.id.rootView);

            int layoutId = R.layout.layout_home_addcar;

            switch (viewType) {
                case CARD_VIEWTYPE_NO:
                    layoutId = R.layout.layout_home_addcar;
                    break;
                case CARD_VIEWTYPE_CAR_VERING:
                    layoutId = R.layout.layout_home_authing;
                    break;
                case CARD_VIEWTYPE_CAR_VERI_FAIL:
                    layoutId = R.layout.layout_home_authfail;
                    break;
                case CARD_VIEWTYPE_CAR_VERI_SUCCESS:
                    layoutId = R.layout.layout_home_auth_success;
                    break;
                case CARD_VIEWTYPE_ORDER:
                    layoutId = R.layout.layout_home_order;
                    break;
            }
            LayoutInflater.from(parent.getContext()).inflate(layoutId, rootView);

            return new ViewPagerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewPagerViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // The listener is built before the null check, but it is only attached for a non-null
            // bean.
            HomeCardBean bean = mCardList.get(position);
            CardListener cardListener = new CardListener(bean);

            if (bean == null) {
                return;
            }

            //认证失败的车辆
            final List<HomeCardBean> failures = getFailures();

            if (failures.size() == 0) {
                holder.tvAuditFailure.setVisibility(View.GONE);
            } else {
                holder.tvAuditFailure.setVisibility(View.GONE);
                if (failures.size() == 1) {
                    holder.tvAuditFailure.setText("您提交的车牌号为\"" + failures.get(0).plate + "\"认证信息未通过，请查看");
                } else {
                    holder.tvAuditFailure.setText("您提交的多个车牌认证信息未通过，请查看");
                }
                holder.tvAuditFailure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // If the failed plate is not found in vehicles_all, nothing opens and
                        // clicks stay blocked until the next onResume.
                        if (!clickable) {
                            return;
                        }
                        clickable = false;

                        // With one failure, the failed vehicle's saved details are looked up by
                        // plate and passed to the add-car screen as a repeat authentication. With several
                        // failures, the car manager opens instead.
                        if (failures.size() == 1) { //跳到修改车辆页面
                            VehicleEntity vehicleEntity = null;
                            for (VehicleEntity v : vehicles_all) {
                                if (failures.get(0).plate.equals(v.plate)) {
                                    vehicleEntity = v;
                                    break;
                                }
                            }
                            if (vehicleEntity != null) {
                                VehicleVO vo = new VehicleVO();
                                vo.plate = vehicleEntity.plate;
                                vo.plateColor = vehicleEntity.plateColor;
                                // Copies the saved vehicle identification, owner and engine fields
                                // into the form so that the user can correct them rather than type
                                // them again.
                                vo.carNo = vehicleEntity.vehicleIdentifyNumber;
                                vo.ownerName = vehicleEntity.userName;
                                vo.engineNo = vehicleEntity.launchSerialNumber;
                                vo.userVehicleId = vehicleEntity.userVehicleId;
                                vo.imageUrl = vehicleEntity.imageUrl;

                                vo.pageType = VehicleAuthActivity.TYPE_REAUTH;

                                IntentManager.intentToAddCarActivity(false, vo, false);
                            }
                        } else {
                            IntentManager.intentToCarManagerActivity();
                        }
                    }
                });
            }

            RLogUtil.d("------parkType=" + bean.parkType);

            // The holder fields used by each case are those of that type's layout; fields missing
            // from the inflated layout are null.
            switch (bean.cardType) {
                case CARD_VIEWTYPE_NO:
                    holder.lyAddCar0.setOnClickListener(cardListener); //添加车
                    break;
                case CARD_VIEWTYPE_CAR_VERING: //认证中
                    holder.tvPlate0.setText(bean.plate);
                    if (holder.tv_fail_msg != null) {
                        holder.tv_fail_msg.setText("您提交的车牌号为 \n“" + bean.plate + "”正在审核中");
                    }

                    holder.tv_add.setOnClickListener(cardListener);
                    holder.tv_more.setOnClickListener(cardListener);
                    break;
                case CARD_VIEWTYPE_CAR_VERI_FAIL: //审核失败
                    holder.tvPlate0.setText(bean.plate);

                    holder.tv_add.setOnClickListener(cardListener);
                    holder.tv_more.setOnClickListener(cardListener);
                    holder.tv_look_detail.setOnClickListener(cardListener);

                    holder.tv_fail_msg.setText("您提交的车牌号为 \n“" + bean.plate + "”认证信息未通过");

                    break;
                case CARD_VIEWTYPE_CAR_VERI_SUCCESS: //认证成功
                    holder.tvPlate0.setText(bean.plate);

                    holder.tv_add.setOnClickListener(cardListener);
                    holder.tv_more.setOnClickListener(cardListener);

                    // The debt row comes from the arrear orders that getArrears stored on vehicles
                    // at this same position.
                    setArrears(holder, position);
                    break;
                case CARD_VIEWTYPE_ORDER: //带有车辆在场订单

                    holder.tvPlate0.setText(bean.plate);

                    holder.tv_add.setOnClickListener(cardListener);
                    holder.tv_more.setOnClickListener(cardListener);

                    // A parkType of 1 shows a disabled-looking button, and tapping it shows a
                    // toast instead of opening the bill. Any other parkType shows the unpaid
                    // amount, and a tap opens the bill detail with this card's plate, color and
                    // record id and with the vehicle at the same position.
                    if (bean.parkType == 1) {
                        holder.tvPay.setText("需离场,订单完结后支付");

                        holder.tvPay.setTextSize(14);
                        holder.tvPay.setBackground(getResources().getDrawable(R.drawable.common_btn_disable_circle_bg));
                    } else {
                        holder.tvPay.setText("支付" + StringUtil.parsrMoney(bean.money) + "元");
                    }

                    holder.tvPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (bean.parkType == 1) {
                                ToastUtil.showToastLong(getContext(), "需离场，订单完结后支付，如有疑问，可联系客服咨询0000-5550100");
                            } else {
                                BillVo billVo = new BillVo();
                                billVo.pageType = BillDetailNewActivity.TYPE_PAY_NO;
                                billVo.plate = bean.plate;
                                billVo.plateColor = bean.plateColor;
                                billVo.parkRecordId = bean.parkRecordId;
                                billVo.setVehicleEntity(vehicles.get(position));
                                IntentManager.intentToBillDetailNewActivity(billVo);
                            }
                        }
                    });
                    holder.tv_parkName.setText(bean.parkName);
                    // The duration field is given the entry time string, not the duration value.
                    holder.tv_parkDuration.setText(bean.entryTime);

                    setArrears(holder, position);

                    break;
            }

            // Chooses the plate text color and background image from the plate color code; for
            // example, code 2 gives white text on the blue plate image. A code that is not matched
            // leaves whatever colors the reused holder last had.
            if (holder.tvPlate0 != null) {
                if (bean.plateColor == 2) { //蓝色
                    holder.tvPlate0.setTextColor(getResources().getColor(R.color.white));
                    holder.rl_plate_bg.setBackgroundResource(R.drawable.icon_plate_blue);

                } else if (bean.plateColor == 1) { //黄色车牌
                    holder.tvPlate0.setTextColor(getResources().getColor(R.color.title_color));
                    holder.rl_plate_bg.setBackgroundResource(R.drawable.icon_plate_yellow);

                } else if (bean.plateColor == 5) { //绿色车牌
                    holder.tvPlate0.setTextColor(getResources().getColor(R.color.title_color));
                    holder.rl_plate_bg.setBackgroundResource(R.drawable.icon_plate_green);

                } else if (bean.plateColor == 0) { //白色车牌
                    holder.tvPlate0.setTextColor(getResources().getColor(R.color.title_color));
                    holder.rl_plate_bg.setBackgroundResource(R.drawable.icon_plate_white);

                } else if (bean.plateColor == 3) { //黑色车牌
                    holder.tvPlate0.setTextColor(getResources().getColor(R.color.white));
                    holder.rl_plate_bg.setBackgroundResource(R.drawable.icon_plate_black);

                } else if (bean.plateColor == 6) { //黄绿色车牌
                    holder.tvPlate0.setTextColor(getResources().getColor(R.color.title_color));
                    holder.rl_plate_bg.setBackgroundResource(R.drawable.icon_plate_yellow_green);

                } else if (bean.plateColor == 4) { //其它颜色车牌
                    holder.tvPlate0.setTextColor(getResources().getColor(R.color.title_color));
                    holder.rl_plate_bg.setBackgroundResource(R.drawable.icon_plate_other);
                }
            }
        }

        /**
         * Flattens the orders of every ArrearOrderEntity for the vehicle at this position. For
         * example, entities with 2 and 1 orders show "3" followed by the record label. With no
         * orders the row is hidden.
         */
        private void setArrears(@NonNull ViewPagerViewHolder holder, int position) {
            List<OrderEntity> orders = new ArrayList<>();
            List<ArrearOrderEntity> arrearOrders = vehicles.get(position).getArrearOrders();
            for (ArrearOrderEntity order : arrearOrders) {
                orders.addAll(order.orders);
            }
            if (orders.size() > 0) {
                holder.lyArrears.setVisibility(View.VISIBLE);
                holder.lyArrears.setBackgroundResource(R.drawable.bg_home_my_car_arrear1);
                holder.tvArrears.setTextColor(Color.parseColor("#FC7D32"));
                holder.tvArrears.setText(orders.size() + "条欠费记录");

                // Uses the same clickable guard as the failure banner, and opens the debt list for
                // the plate and its color code as a string.
                holder.lyArrears.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!clickable) {
                            return;
                        }
                        clickable = false;

                        VehicleEntity vehicleEntity = vehicles.get(position);
                        IntentManager.intentToArrearOrderListActivity(vehicleEntity.plate, String.valueOf(vehicleEntity.plateColor), false);
                    }
                });
            } else {
                holder.lyArrears.setVisibility(View.GONE);
            }
        }

        /**
         * Recomputed from vehicles_all, not mCardList, so it counts failed vehicles that have no
         * page of their own.
         */
        private List<HomeCardBean> getFailures() {
            List<HomeCardBean> failures = new ArrayList<>();
            List<HomeCardBean> allHomeCards = getAllHomeCards();
            for (HomeCardBean bean : allHomeCards) {
                if (bean.cardType == CARD_VIEWTYPE_CAR_VERI_FAIL) {
                    failures.add(bean);
                }
            }
            return failures;
        }

        @Override
        public int getItemCount() {
            // Zero until the first data arrives, and one for the add-car page.
            return mCardList.size();
        }


        @Override
        public int getItemViewType(int position) {
            // Returns the cardType constant itself, which onCreateViewHolder switches on to choose
            // the layout.
            HomeCardBean bean = mCardList.get(position);
            RLogUtil.i(position + "  getItemViewType=" + bean.cardType);

            return bean.cardType;
        }
    }

    /**
     * Looks up every id any card layout may hold; those absent from the inflated layout stay null,
     * and each bind case touches only the fields its layout provides.
     */
    class ViewPagerViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lyAddCar0;
        LinearLayout lyAddCar;
        TextView tvPlate0;
        TextView tvPlate1;
        TextView tvAuditFailure;
        Button tvPay;
        TextView tv_parkName;
        TextView tv_parkDuration;
        LinearLayout lyArrears;
        TextView tvArrears;

        TextView tv_add;
        TextView tv_more;

        RelativeLayout rl_plate_bg;
        TextView tv_look_detail;
        TextView tv_fail_msg;


        public ViewPagerViewHolder(@NonNull View itemView) {
            super(itemView);
            lyAddCar0 = itemView.findViewById(R.id.lyAddCar0);
            lyAddCar = itemView.findViewById(R.id.lyAddCar);
            tvPlate0 = itemView.findViewById(R.id.tvPlate0);
            tvPlate1 = itemView.findViewById(R.id.tvPlate1);
            tvAuditFailure = itemView.findViewById(R.id.tvAuditFailure);
            tvPay = itemView.findViewById(R.id.tvPay);
            tv_parkName = itemView.findViewById(R.id.tv_parkName);
            tv_parkDuration = itemView.findViewById(R.id.tv_parkDuration);
            lyArrears = itemView.findViewById(R.id.lyArrears);
            tvArrears = itemView.findViewById(R.id.tvArrears);

            tv_add = itemView.findViewById(R.id.tv_add); //添加
            tv_more = itemView.findViewById(R.id.tv_more); //车辆管理

            rl_plate_bg = itemView.findViewById(R.id.rl_plate_bg);
            tv_look_detail = itemView.findViewById(R.id.tv_look_detail);
            tv_fail_msg = itemView.findViewById(R.id.tv_fail_msg);
        }
    }
}
