/*
 * Shows a vehicle's unpaid parking orders as merchant group headers with their orders nested
 * below, and lets the user tick orders in one group and pay their total in a single request.
 * Intent extras give the plate and plate colour. An optional BillVo adds a card for the current
 * parking record, which either only shows a notice or can pay that record alone. initData sets up
 * the list, then requestArrearOrderList fills mFirstList, mSecondList and the two position maps
 * that the checkbox handler, calculateMoney and requestPay all read. A pay request returns order
 * parameters that PayController passes to the chosen channel, and payCallback then clears the
 * ticks and reloads page 1.
 */
package com.rentenix.park.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rentenix.park.R;
import com.rentenix.park.constant.PageConfig;
import com.rentenix.park.event.action.PayAction;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.ArrearOrderEntity;
import com.rentenix.park.http.entity.OrderEntity;
import com.rentenix.park.http.entity.PayEntity;
import com.rentenix.park.http.entity.VehicleEntity;
import com.rentenix.park.ui.activity.base.BaseTitleBarActivity;
import com.rentenix.park.ui.controller.ParkController;
import com.rentenix.park.ui.controller.PayController;
import com.rentenix.park.ui.manager.IntentManager;
import com.rentenix.park.ui.manager.PayDialogManager;
import com.rentenix.park.ui.manager.ProgressManager;
import com.rentenix.park.ui.vo.BillVo;
import com.rentenix.park.util.DateUtil;
import com.rentenix.park.util.StringUtil;
import com.rentenix.park.util.ToastUtil;
import com.ixrazo.core.event.action.REventAction;
import com.ixrazo.core.event.annotation.RBindEventBus;
import com.ixrazo.core.event.manager.REventBusManager;
import com.ixrazo.core.util.RLogUtil;
import com.ixrazo.core.util.RSharedPreferUtil;
import com.ixrazo.ui_core.view.RRefreshRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

@PageConfig(isLogin = true)
@RBindEventBus
public class ArrearOrderListActivity extends BaseTitleBarActivity {

    /**
     * Card for a record with parkFlag 1; its pay button only shows a toast and sends no payment.
     */
    @BindView(R.id.rl_luce)
    RelativeLayout rl_luce;
    @BindView(R.id.luce_parkNameTv)
    TextView luceParkNameTv;
    @BindView(R.id.luce_inTimeTv)
    TextView luceInTimeTv;
    @BindView(R.id.luce_zhifuTv)
    TextView luceZhifuTv;

    /**
     * Card for a record with any other parkFlag; it shows the duration and unpaid amount and can
     * pay that record through requestInnerPay.
     */
    @BindView(R.id.rl_fengbi)
    RelativeLayout rl_fengbi;
    @BindView(R.id.fengbi_parkNameTv)
    TextView fengbiParkNameTv;
    @BindView(R.id.fengbi_inTimeTv)
    TextView fengbiInTimeTv;
    @BindView(R.id.fengbi_parkDurationTv)
    TextView fengbiParkDurationTv;
    @BindView(R.id.fengbi_zhifuTv)
    TextView fengbiZhifuTv;
    /**
     * Set only when the intent carries "vo". While it is null both cards stay hidden and
     * requestInnerPay cannot be reached.
     */
    private BillVo billVo;
    /**
     * Created only together with billVo. It serves the single-record pay button and is dismissed
     * when requestInnerPay fails with state 15, while payDialogManager serves the list's pay
     * button.
     */
    private PayDialogManager dialogManager;

    @BindView(R.id.refresh_recyclerView)
    RRefreshRecyclerView refreshRecyclerView;
    @BindView(R.id.tv_totalMoney)
    TextView tv_totalMoney;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    private ArrearOrdersAdapter mAdapter;
    /**
     * Page requested next. A value of 1 makes onSuccess discard everything loaded, and
     * onLoadMoreRequest raises it before asking.
     */
    private int pageNum = 1;

    /**
     * Groups in load order; a group's index here is the value stored in mSecondFirstMap.
     */
    private List<FirstNode> mFirstList = new ArrayList<>();
    /**
     * Ticked orders, rebuilt by calculateMoney from mSecondMap; requestPay reads it, so any change
     * to the ticks must be followed by calculateMoney.
     */
    private List<BaseNode> mCheckedList = new ArrayList<>();
    /**
     * Every loaded order flattened across groups in display order; its index is the key of both
     * mSecondMap and mSecondFirstMap.
     */
    private List<BaseNode> mSecondList = new ArrayList<>();
    /**
     * Maps a position in mSecondList to whether that order is ticked. The key is a flat index
     * across all groups, not the order itself, so a refresh to page 1 clears it along with
     * mSecondList.
     */
    private Map<Integer, Boolean> mSecondMap = new HashMap<>();
    /**
     * Maps a flat order index to the index of its group in mFirstList; transfromSecondedList fills
     * it and checkFirstAll reads it.
     */
    private Map<Integer, Integer> mSecondFirstMap = new HashMap<>();
    /**
     * Sum of unpaidAmount over the ticked orders, in the integer units the server sends; it is
     * shown through StringUtil.parsrMoney and sent as the amount by requestPay.
     */
    private int totalUnpaidMoeny = 0;
    /**
     * Stays true until requestIsBelong2User answers, and turns false when that request fails or
     * returns anything but true.
     */
    private boolean isBelongToUser = true;

    @BindView(R.id.tv_payment_reminder)
    TextView tv_payment_reminder;
    @BindView(R.id.rl_payment_reminder)
    RelativeLayout rl_payment_reminder;
    private PayDialogManager payDialogManager;
    private ProgressManager progressManager;
    private String mSelectPlate;
    private String mSelectPlateColor;
    private boolean fromPayCost;
    /**
     * True when the single-record button opened the pay dialog, false once requestPay runs;
     * payCallback then disables that button only in the first case.
     */
    private boolean isPresentPay = false;
    /**
     * True after a load that found orders; requestPay sets it to whether some loaded orders were
     * left unticked.
     */
    private boolean hasUnpaidOrder = false;
    /**
     * Amount of the latest payment request, also written to shared preferences under "needPay".
     * Being static, it is shared by every instance of this activity.
     */
    private static int needPay = 0;

    /**
     * Node adapter with a full-width provider for group headers and a provider for order rows.
     */
    private class ArrearOrdersAdapter extends BaseNodeAdapter {
        public ArrearOrdersAdapter(){
            addFullSpanNodeProvider(new FirstNodeProvider());
            addNodeProvider(new SecondNodeProvider());
        }

        @Override
        protected int getItemType(@NotNull List<? extends BaseNode> list, int i) {
            // Returns 1 for a FirstNode and 2 for anything else, matching the getItemViewType of
            // the two providers so each row gets the right layout.
            BaseNode baseNode = list.get(i);
            if (baseNode instanceof FirstNode){
                return 1;
            }else {
                return 2;
            }
        }
    }

    @Override
    protected String loadTitle() {
        return "账单详情";
    }

    @Override
    protected int initLyaout() {
        // Reads the extras before returning the layout, since initData, initWidget and the
        // requests all use the fields it sets.
        getIntentData();
        return R.layout.activity_arrear_order_list_new;
    }

    /**
     * The "plate" and "plateColor" extras come first; a "vo" extra overrides both with its
     * vehicle, whose int colour is turned into a string, so a colour of 1 is sent as "1".
     */
    private void getIntentData(){
        mSelectPlate = getIntent().getStringExtra("plate");
        fromPayCost = getIntent().getBooleanExtra("fromPayCost", false);
        mSelectPlateColor = getIntent().getStringExtra("plateColor");
        if (getIntent().hasExtra("vo")){
            billVo = (BillVo) getIntent().getSerializableExtra("vo");
            mSelectPlate = billVo.getVehicleEntity().plate;
            mSelectPlateColor = String.valueOf(billVo.getVehicleEntity().plateColor);
            dialogManager = new PayDialogManager(mActivity);
        }
    }

    /**
     * Hides both record cards and the reminder first, then reveals at most one card from billVo.
     */
    private void initWidget(){
        hidePaymentReminder();
        showArrearageReminderText();
        rl_luce.setVisibility(View.GONE);
        rl_fengbi.setVisibility(View.GONE);
        if (billVo!=null){
            VehicleEntity vehicleEntity = billVo.getVehicleEntity();
            // parkFlag 1 shows only rl_luce and any other value shows only rl_fengbi, so exactly
            // one card is visible when billVo is set.
            rl_fengbi.setVisibility(vehicleEntity.parkFlag == 1 ? View.GONE : View.VISIBLE);
            rl_luce.setVisibility(vehicleEntity.parkFlag == 1 ? View.VISIBLE : View.GONE);
            if (vehicleEntity.parkFlag == 1){
                luceParkNameTv.setText(vehicleEntity.parkRecord.parkName);
                luceInTimeTv.setText(vehicleEntity.parkRecord.entryTime);
                luceZhifuTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.showToastLong(ArrearOrderListActivity.this, "需离场，订单完结后支付，如有疑问，可联系客服咨询0000-0000000");
                    }
                });
                rl_luce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到订单明细，并把 billVo 携带过去
                        IntentManager.intentToBillDetailNewActivity(billVo);
                    }
                });
            }else {
                rl_fengbi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到订单明细，并把 billVo 携带过去
                        IntentManager.intentToBillDetailNewActivity(billVo);
                    }
                });
                fengbiParkNameTv.setText(vehicleEntity.parkRecord.parkName);
                fengbiInTimeTv.setText(vehicleEntity.parkRecord.entryTime);
                fengbiParkDurationTv.setText(DateUtil.formatTime(vehicleEntity.parkRecord.duration));
                fengbiZhifuTv.setText("支付:"+ StringUtil.parsrMoney(vehicleEntity.parkRecord.unpaidAmount)+"元");
                fengbiZhifuTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isPresentPay = true;
                        // Passes true where the list's pay button passes isBelongToUser.
                        dialogManager.showPayBottomDialog(true, new PayDialogManager.OnPayListener() {
                            @Override
                            public void onPayClickListener(int payType) {
                                // TYPE_PAY_NO and TYPE_PAY_OTHER pay the record through
                                // requestInnerPay; TYPE_PAY_ARREAR and any other page type close
                                // nothing and send nothing.
                                int pageType = billVo.pageType;
                                if (pageType == BillDetailNewActivity.TYPE_PAY_NO){
                                    requestInnerPay(payType);
                                } else if (pageType == BillDetailNewActivity.TYPE_PAY_ARREAR) {
                                    // 不发起支付
                                } else if (pageType == BillDetailNewActivity.TYPE_PAY_OTHER) {
                                    requestInnerPay(payType);
                                }
                            }
                        });
                    }
                });

            }
        }
    }

    @Override
    public void initData() {
        // The request is asynchronous, so a pay tap before it answers opens the dialog with
        // isBelongToUser still true.
        requestIsBelong2User();

        initWidget();
        // Built before any click or request callback can reach them.
        payDialogManager = new PayDialogManager(mActivity);
        progressManager = new ProgressManager(mActivity);

        mAdapter = new ArrearOrdersAdapter();
        refreshRecyclerView.setAdapter(mAdapter);

        refreshRecyclerView.getRefreshLayout().setEnableLoadMore(true);

        refreshRecyclerView.setRefreshListener(new RRefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes onSuccess clear the lists and maps before adding the new
                // page.
                pageNum =1;
                requestArrearOrderList();
            }

            @Override
            public void onLoadMoreRequest() {
                pageNum++;
                requestArrearOrderList();
            }

            @Override
            public void onRetry() {
                // Retries the page that pageNum already holds.
                requestArrearOrderList();
            }
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Child clicks only show the adapter position.
                ToastUtil.showToastShort(""+position);
            }
        });

        // With nothing loaded yet this shows a total of 0.
        calculateMoney();
        requestArrearOrderList();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Shows the vehicle's afterwardNotify message only when noticeStatus is "01" and the message
     * is not empty, otherwise hides the row. A "reminder" extra is checked last and shows the row
     * with its text, even an empty one.
     */
    private void showArrearageReminderText() {
        if(billVo!=null){
            VehicleEntity vehicleEntity = billVo.getVehicleEntity();
            if(vehicleEntity!=null&&vehicleEntity.afterwardNotify != null){
                if("01".equals(vehicleEntity.afterwardNotify.noticeStatus)){
                    if(!TextUtils.isEmpty(vehicleEntity.afterwardNotify.msg)){
                        rl_payment_reminder.setVisibility(View.VISIBLE);
                        tv_payment_reminder.setText(vehicleEntity.afterwardNotify.msg);
                    }else{
                        rl_payment_reminder.setVisibility(View.GONE);
                    }
                }else{
                    rl_payment_reminder.setVisibility(View.GONE);
                }
            }
        }
        if(getIntent().hasExtra("reminder")){
            String text = getIntent().getStringExtra("reminder");
            rl_payment_reminder.setVisibility(View.VISIBLE);
            tv_payment_reminder.setText(text);
        }
    }

    /**
     * Rebuilds mCheckedList and the total from the ticks. For example, ticks at positions 0 and 2
     * on orders of 500 and 300 give a total of 800, which parsrMoney formats for the label.
     */
    private void calculateMoney(){
        mCheckedList.clear();
        totalUnpaidMoeny = 0;
        // Walks the tick map by position and picks each node from mSecondList. A null value would
        // throw when unboxed.
        for (Integer postion:mSecondMap.keySet()
             ) {
            Boolean isCheck = mSecondMap.get(postion);
            if (isCheck){
                mCheckedList.add(mSecondList.get(postion));
            }
        }
        // Every node in mCheckedList came from mSecondList, so the cast to SecondNode holds.
        for (int i = 0;i<mCheckedList.size();i++){
            SecondNode node = (SecondNode) mCheckedList.get(i);
           totalUnpaidMoeny += node.unpaidAmount;
        }
        tv_totalMoney.setText(StringUtil.parsrMoney(totalUnpaidMoeny)+"元");
    }

    /**
     * Draws group headers and expands or collapses a group when its header is tapped.
     */
    private class FirstNodeProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.layout_arrear_order_title;
        }

        @Override
        public void convert(@NotNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
            FirstNode entity = (FirstNode) baseNode;
            // FirstNode keeps the default equals, so indexOf finds this exact node; the first
            // group hides its divider line.
            int position = mFirstList.indexOf(entity);
            RLogUtil.i("firstNode  "+position);
            View view = baseViewHolder.getView(R.id.line);
            if(position == 0){
                view.setVisibility(View.GONE);
            }else{
                view.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, BaseNode baseNode, int position) {
            // Uses the adapter position, which counts headers and visible orders, not the index in
            // mFirstList.
            getAdapter().expandOrCollapse(position);
        }

        private void checkedAll(boolean checked){
            for (Integer postion: mSecondMap.keySet()
            ) {
                mSecondMap.put(postion, checked);
            }
        }
    }

    /**
     * One merchant group; getChildNode hands its orders to the node adapter as children.
     */
    private class FirstNode extends BaseNode {
        public String merchant;
        public List<BaseNode> orders;
        @Override
        public List<BaseNode> getChildNode() {
            return orders;
        }
    }


    /**
     * Draws one unpaid order row with its checkbox, and opens the order's detail page when the row
     * is tapped.
     */
    private class SecondNodeProvider extends BaseNodeProvider{
        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getLayoutId() {
            return R.layout.adapter_arrear_order_new;
        }

        @Override
        public void convert(@NotNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
            final SecondNode item = (SecondNode) baseNode;
            // indexOf goes through SecondNode.equals, so the position is the first order with the
            // same payOrderId. The click listener below captures this position.
            int position = mSecondList.indexOf(item);
            RLogUtil.i("position="+position);
            baseViewHolder.setText(R.id.tv_arrearDays, "欠费"+item.days+"天");
            baseViewHolder.setText(R.id.tv_parkName, item.parkName);
            baseViewHolder.setText(R.id.tv_money, StringUtil.parsrMoney(item.unpaidAmount));
            baseViewHolder.setText(R.id.tv_duration, getDuration(item.entryTime, item.exitTime));
            baseViewHolder.setText(R.id.tv_parkType, ParkController.transforParkType(item.parkType));
            CheckBox checkBox = baseViewHolder.getView(R.id.checkbox);

            // An order with no entry in the map is drawn unticked.
            Boolean checked = mSecondMap.get(position);
            if (checked != null){
                checkBox.setChecked(checked);
            }else {
                checkBox.setChecked(false);
            }
            // The CheckBox has already toggled when onClick runs, so isChecked is the new state
            // that gets stored.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean checked = checkBox.isChecked();
                    mSecondMap.put(position, checked);
                    RLogUtil.i("checkbox position="+position+" checked="+checked);
                    // Untick the other groups before totalling so the sum covers only the clicked
                    // group, then redraw every row.
                    checkFirstAll(position);
                    calculateMoney();
                    mAdapter.notifyDataSetChanged();
                }
            });

            View root = baseViewHolder.getView(R.id.rl_content);
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds a fresh BillVo for BillDetailActivity, not BillDetailNewActivity,
                    // with the order's payOrderId as orderId and TYPE_PAY_ARREAR as page type.
                    BillVo billVo = new BillVo();
                    billVo.orderId = item.payOrderId;
                    billVo.plate = item.plate;
                    billVo.plateColor = item.plateColor;
                    billVo.pageType = BillDetailActivity.TYPE_PAY_ARREAR;
                    billVo.parkType = item.parkType;

                    IntentManager.intentToBillDetailActivity(billVo);
                }
            });
        }

        @Override
        public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, BaseNode baseNode, int i) {

        }

        /**
         * Parses both times as "yyyy-MM-dd HH:mm:ss" and takes the difference in whole seconds;
         * times an hour and a half apart give 5400. On a ParseException the duration stays 0,
         * while a null time throws because df.parse is outside that catch.
         */
        private String getDuration(String entryTime, String exitTime){
            int duration =  0;
            try {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                //开始时间
                long entry = df.parse(entryTime).getTime()/1000;
                //结束时间
                long exit = df.parse(exitTime).getTime()/1000;

                duration = (int)(exit - entry);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return "停车时长：" + DateUtil.formatTime(duration);
        }

    }

    /**
     * One unpaid order, copied field by field from an OrderEntity.
     */
    private class SecondNode extends BaseNode{

        // 驶离时间
        public String exitTime;
        // 入场时间
        public String entryTime;

        public String parkSpaceCode;//车位号;
        public String plate;
        public int plateColor;
        public String parkId;
        public String parkName;
        // 欠费天数
        public int days;
        /** 已支付金额 */
        public int paidAmount;

        /** 待支付金额、欠费 */
        public int unpaidAmount;

        /** 待支付订单ID */
        public String payOrderId;
        public int totalAmount;
        public int parkType;


        @Override
        public boolean equals(Object o) {
            // Two nodes are equal when their payOrderId strings match, and the position lookups
            // with indexOf rely on this.
            SecondNode node = (SecondNode) o;
            return payOrderId.equals(node.payOrderId);
        }

        @Override
        public List<BaseNode> getChildNode() {
            // Orders are leaves with no children.
            return null;
        }
    }

    /**
     * Only toggles visibility: a non-empty message shows the reminder row, otherwise it is hidden,
     * and the text view is left unchanged.
     */
    private void showPaymentReminder(String message){
        if(!TextUtils.isEmpty(message)){
            rl_payment_reminder.setVisibility(View.VISIBLE);
        }else{
            hidePaymentReminder();
        }
    }

    private void hidePaymentReminder(){
        rl_payment_reminder.setVisibility(View.GONE);
    }

    private void requestArrearOrderList(){
        // Asks for page pageNum with size 99. Page 1 makes onSuccess clear the lists first, a
        // later page is appended.
        Call<CommonResponse<List<ArrearOrderEntity>>> call = HttpManager.getInstance().getOrderApiService().getDebtOrderList(mSelectPlate, mSelectPlateColor, pageNum, 99);
        call.enqueue(new CommonCallback<CommonResponse<List<ArrearOrderEntity>>>(){
            @Override
            public void onSuccess(Call<CommonResponse<List<ArrearOrderEntity>>> call, CommonResponse<List<ArrearOrderEntity>> listCommonResponse) {
                // Page 1 resets the node lists, the group map and the ticks.
                if(pageNum==1){
                    mFirstList.clear();
                    mSecondList.clear();
                    mCheckedList.clear();
                    mSecondFirstMap.clear();
                    mSecondMap.clear();
                }
                // A null response value yields no groups.
                List<FirstNode> firstNodes = transfromArrearOrder1(listCommonResponse.value);
                mFirstList.addAll(firstNodes);
                // Must run after mFirstList.addAll, since it looks up each group's index there,
                // and before mSecondList.addAll, since it offsets the new positions by the current
                // mSecondList size.
                List<BaseNode> secondedList = transfromSecondedList(firstNodes);
                mSecondList.addAll(secondedList);
                // Adds a false entry for every new flat position, and keeps the ticks of the
                // pages loaded before, whose positions a later page does not move.
                for (int i = 0;i<mSecondList.size();i++){
                    SecondNode entity = (SecondNode) mSecondList.get(i);
                    int postion = mSecondList.indexOf(entity);
                    boolean containsKey = mSecondMap.containsKey(postion);
                    if(!containsKey){
                        mSecondMap.put(postion,false);
                    }
                }
                calculateMoney();
                // The bottom pay bar is hidden while no groups are loaded.
                if(mFirstList.size()==0){
                    rlBottom.setVisibility(View.GONE);
                }else{
                    rlBottom.setVisibility(View.VISIBLE);
                }
                refreshRecyclerView.loadData(mFirstList);
                if (mSecondList.size() > 0){
                    hasUnpaidOrder = true;
                }else {
                    hasUnpaidOrder = false;
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Ends the refresh or load-more animation.
                refreshRecyclerView.refreshComplete();
            }
        });
    }

    /**
     * Flattens the groups' orders into one list and records each new position's group in
     * mSecondFirstMap. On a later page the positions go on from the loaded count, so with 5 orders
     * already loaded a new group of 2 maps 5 and 6.
     */
    private List<BaseNode> transfromSecondedList(List<FirstNode> list){
        List<BaseNode> newList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            FirstNode firstNode = list.get(i);
            // Records the flat index range that each group's orders take up, after the orders
            // and groups already loaded. For example, on page 1 groups of 2 and 3 orders map
            // positions 0 and 1 to group 0, and 2 to 4 to group 1.
            int firstSecondPostion = newList.size();
            newList.addAll(firstNode.orders);
            int lastSecondPostion = newList.size();
            for (int k = firstSecondPostion;k<lastSecondPostion;k++){
                mSecondFirstMap.put(mSecondList.size() + k, mFirstList.indexOf(firstNode));
            }

        }
        return newList;
    }



    /**
     * Turns each server entity into one group; a null list gives an empty result.
     */
    private List<FirstNode> transfromArrearOrder1(List<ArrearOrderEntity> list){
        List<FirstNode> newList = new ArrayList<>();
        if (list == null){
            return newList;
        }
        for (int i = 0; i < list.size(); i++) {
            ArrearOrderEntity entity = list.get(i);
            FirstNode firstNode = new FirstNode();
            firstNode.merchant = entity.merchant;
            firstNode.orders = transfromArrearOrder2(entity.orders);
            newList.add(firstNode);
        }
        return newList;
    }

    /**
     * Copies each OrderEntity into a SecondNode; a null orders list throws at list.size().
     */
    private List<BaseNode> transfromArrearOrder2(List<OrderEntity> list){
        List<BaseNode> newList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            OrderEntity entity = list.get(i);
            SecondNode secondNode = new SecondNode();
            secondNode.entryTime = entity.entryTime;
            secondNode.exitTime = entity.exitTime;
            secondNode.paidAmount = entity.paidAmount;
            secondNode.parkId = entity.parkId;
            secondNode.parkName = entity.parkName;
            secondNode.parkSpaceCode = entity.parkSpaceCode;
            secondNode.plate = entity.plate;
            secondNode.plateColor = entity.plateColor;
            secondNode.totalAmount = entity.totalAmount;
            secondNode.unpaidAmount = entity.unpaidAmount;
            secondNode.payOrderId = entity.payOrderId;
            secondNode.parkType = entity.parkType;
            secondNode.days = entity.days;
            newList.add(secondNode);
        }
        return newList;
    }

    @OnClick(R.id.doPay_tv)
    public void doPay(){

        // Each map value is unboxed here, so a null value would throw.
        boolean hasChecked = false;
        for (boolean checked : mSecondMap.values()){
            if (checked){
                hasChecked = checked;
                break;
            }
        }

        // Without any tick it only asks the user to pick an order.
        if (hasChecked){
            payDialogManager.showPayBottomDialog(isBelongToUser, new PayDialogManager.OnPayListener() {
                @Override
                public void onPayClickListener(int payType) {
                    requestPay(payType);
                }
            });
        }else {
            ToastUtil.showToastShort("请选择支付订单");
        }

    }

    /**
     * Pays all ticked orders in one request. Their payOrderIds are sent as a quoted,
     * comma-separated array string, so ids A1 and B2 become ["A1","B2"], together with the total,
     * plate and plate colour.
     */
    private void requestPay(int payType){
        isPresentPay = false;
        progressManager.show("");
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        int checkedCount = mCheckedList.size();
        hasUnpaidOrder = checkedCount != mSecondList.size();
        for (int i = 0;i<checkedCount;i++){
            SecondNode entity = (SecondNode) mCheckedList.get(i);
            if(i>0){
                sb.append(",");
            }
            sb.append('"');
            sb.append(entity.payOrderId);
            sb.append('"');
        }

        sb.append("]");
        RLogUtil.i("orderIds="+sb.toString());
        // Stored before the request so the amount is kept even when the app moves on to an outside
        // payment screen.
        needPay = totalUnpaidMoeny;
        RSharedPreferUtil.getInstance(this).putIntValue("needPay",needPay);
        Call<CommonResponse<PayEntity>> call = HttpManager.getInstance().getOrderApiService().payDebt(sb.toString(), payType, totalUnpaidMoeny, mSelectPlate, mSelectPlateColor, 1);
        call.enqueue(new CommonCallback<CommonResponse<PayEntity>>(){

            @Override
            public void onSuccess(Call<CommonResponse<PayEntity>> call, CommonResponse<PayEntity> response) {
                // 104 goes to payAli, 103 to payWechat and 106 to ccbLong, each with payCallback;
                // 105 calls payCloudQuickPay without it, and any other pay type does nothing after
                // success.
                if(payType==104){
                    PayController.payAli(mActivity, response.value.orderParam, payCallback);
                }else if(payType==103){
                    PayController.payWechat(mActivity, response.value.orderParam, payCallback);
                }else if (payType == 105){
                    PayController.payCloudQuickPay(mActivity, response.value.orderParam);
                }else if (payType == 106){
                    PayController.ccbLong(mActivity, response.value.orderParam, payCallback);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                progressManager.dismiss();
            }
        });
    }

    /**
     * On success, clears all ticks and sets the total back to 0 before reloading from page 1, so
     * the rows from the old positions do not stay ticked. isPresentPay tells it whether the single-record button
     * started the payment.
     */
    private PayController.PayCallback payCallback = new PayController.PayCallback() {
        @Override
        public void onSuccess() {
            payDialogManager.dismiss();
            mSecondMap.clear();
            calculateMoney();
            pageNum = 1;
            // Reloads page 1 so paid orders drop out of the list.
            requestArrearOrderList();
            if (isPresentPay) {
                fengbiZhifuTv.setText("已支付");
                fengbiZhifuTv.setEnabled(false);
            }
            ToastUtil.showToastShort("支付成功");
        }

        @Override
        public void onFailed(String msg) {
            // A failed payment only shows the message; the ticks and the total stay as they were.
            ToastUtil.showToast(mActivity, msg, Toast.LENGTH_LONG);

        }

    };

    /*
     * 只保留当前分组的勾选，其它分组的订单全部取消勾选
     * */
    private void checkFirstAll(int secondPostion){

        // Reads the clicked order's group index and sets every order in the other groups to false.
        // With groups holding positions 0 to 1 and 2 to 4, ticking 3 clears 0 and 1. Unboxing the
        // map value throws if the position has no group.
        for (int i = 0; i < mFirstList.size(); i++) {
            if(mSecondFirstMap.get(secondPostion) == i){
                continue;
            }
            FirstNode firstNode = mFirstList.get(i);
            List<BaseNode> orders = firstNode.orders;
            for (int k = 0;k<orders.size();k++) {
                SecondNode secondNode = (SecondNode) orders.get(k);
                int index = mSecondList.indexOf(secondNode);
                mSecondMap.put(index, false);
            }
        }
    }


    /**
     * Runs on the main thread and also takes a sticky event posted before this activity
     * registered. A WECHAT_PAY_SUCCESS PayAction is passed on as ACTION_PAY_PARK_SUCCESS, then the
     * main page opens.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(REventAction action){

        if (action instanceof PayAction){
            if (action.getType() == "WECHAT_PAY_SUCCESS"){
                REventBusManager.getInstance().sendMessage(new PayAction("ACTION_PAY_PARK_SUCCESS", null));
                IntentManager.intentToMainActivity();
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to PayController for channels that report back through them.
        PayController.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Pays the current parking record alone, for its full unpaidAmount with a discount of 0,
     * outside the ticked list.
     */
    private void requestInnerPay(int payType) {
        progressManager.show("正在支付");
        int discountAmount = 0;
        if (billVo.getVehicleEntity() != null) {
            needPay = billVo.getVehicleEntity().parkRecord.unpaidAmount;
            RSharedPreferUtil.getInstance(this).putIntValue("needPay", needPay);
            Call<CommonResponse<PayEntity>> call = HttpManager.getInstance().getOrderApiService().payInner(billVo.getVehicleEntity().parkRecord.parkRecordId,
                    payType, billVo.getVehicleEntity().plate, billVo.getVehicleEntity().plateColor,
                    null, needPay, discountAmount, 1);
            call.enqueue(new CommonCallback<CommonResponse<PayEntity>>() {
                    @Override
                    public void onSuccess(Call<CommonResponse<PayEntity>> call, CommonResponse<PayEntity> commonResponse) {
                        if (payType == 104) {
                            PayController.payAli(mActivity, commonResponse.value.orderParam, payCallback);
                        } else if (payType == 103) {
                            PayController.payWechat(mActivity, commonResponse.value.orderParam, payCallback);
                        } else if (payType == 105) {
                            PayController.payCloudQuickPay(mActivity, commonResponse.value.orderParam);
                        } else if (payType == 106) {
                            PayController.ccbLong(mActivity, commonResponse.value.orderParam, payCallback);
                        }
                    }

                    @Override
                    public void onFail(Call<CommonResponse<PayEntity>> call, int state, String desc) {
                        super.onFail(call, state, desc);
                        // State 15 closes the pay dialog; state 16 sends ACTION_PAY_PARK_SUCCESS
                        // with BillDetailNewActivity as target and opens the main page.
                        if (state == 15) {
                            dialogManager.dismiss();
                        } else if (state == 16) {
                            REventBusManager.getInstance().sendMessage(new PayAction("ACTION_PAY_PARK_SUCCESS", BillDetailNewActivity.class));
                            IntentManager.intentToMainActivity();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        progressManager.dismiss();
                    }
                });
            }
    }

    private void requestIsBelong2User(){
        Call<CommonResponse<Boolean>> call = HttpManager.getInstance().getUserApiService().isBelongToUser(mSelectPlate, mSelectPlateColor);
        call.enqueue(new CommonCallback<CommonResponse<Boolean>>(){
            @Override
            public void onSuccess(Call<CommonResponse<Boolean>> call, CommonResponse<Boolean> response) {
                // Boolean.TRUE.equals counts a null value as false.
                isBelongToUser = Boolean.TRUE.equals(response.value);
            }

            @Override
            public void onFail(Call<CommonResponse<Boolean>> call, int state, String desc) {
                super.onFail(call, state, desc);
                isBelongToUser = false;
            }
        });
    }
}
