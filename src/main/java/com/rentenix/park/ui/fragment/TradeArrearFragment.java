/*
 * Shows the user's unpaid parking orders as a two-level list, with one header node per merchant
 * group and that group's orders as children, and lets the user tick orders and pay for them
 * together. requestArrearOrderList fetches pages of size 10 and appends the groups to mFirstList.
 * It then rebuilds the flattened order list mSecondList and the order-to-group map, which checkbox
 * state, the total and payment all index into. Ticking an order unticks the orders in every other
 * group, and calculateMoney sums the ticked orders. doPay and requestPay send the ticked order ids
 * to the payment API and hand the returned parameters to PayController. A successful payment, a
 * plate switch from TradeRecordActivity, the fragment being shown again, or a resume with no
 * pending payment each reload from page 1.
 */
package com.rentenix.park.ui.fragment;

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
import com.rentenix.park.event.action.PayAction;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.ArrearOrderEntity;
import com.rentenix.park.http.entity.OrderEntity;
import com.rentenix.park.http.entity.PayEntity;
import com.rentenix.park.ui.activity.BillDetailActivity;
import com.rentenix.park.ui.activity.TradeRecordActivity;
import com.rentenix.park.ui.controller.ParkController;
import com.rentenix.park.ui.controller.PayController;
import com.rentenix.park.ui.manager.IntentManager;
import com.rentenix.park.ui.manager.PayDialogManager;
import com.rentenix.park.ui.manager.ProgressManager;
import com.rentenix.park.ui.vo.BillVo;
import com.rentenix.park.util.BizUtils;
import com.rentenix.park.util.StringUtil;
import com.rentenix.park.util.ToastUtil;
import com.ixrazo.core.event.action.REventAction;
import com.ixrazo.core.event.annotation.RBindEventBus;
import com.ixrazo.core.event.manager.REventBusManager;
import com.ixrazo.core.util.RLogUtil;
import com.ixrazo.ui_core.view.RRefreshRecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;

@RBindEventBus
public class TradeArrearFragment extends BaseFragment implements TradeRecordActivity.OnPlateSwitchListener {
    @BindView(R.id.recyclerView)
    RRefreshRecyclerView refreshRecyclerView;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_totalMoney)
    TextView tv_totalMoney;

    /**
     * 1-based page index sent to the API. Refresh and every reload reset it to 1, load-more
     * increments it, and a failed load-more steps it back.
     */
    private int pageNum = 1;
    private ArrearOrdersAdapter mAdapter;
    /**
     * Groups collected across all loaded pages. This is what the adapter shows and what
     * mSecondList is rebuilt from.
     */
    private List<FirstNode> mFirstList = new ArrayList<FirstNode>();
    /**
     * Ticked orders as last collected by calculateMoney. requestPay reads the order ids from here,
     * so it is only current right after calculateMoney runs.
     */
    private List<BaseNode> mCheckedList = new ArrayList<>();
    /**
     * All orders of mFirstList flattened in group order. Its indices are the keys of mSecondMap
     * and mSecondFirstMap.
     */
    private List<BaseNode> mSecondList = new ArrayList<>();
    /**
     * Checkbox state keyed by index into mSecondList, not by order id; a reload from page 1 clears
     * it, and a load-more only appends positions.
     */
    private Map<Integer, Boolean> mSecondMap = new HashMap<>();
    /**
     * Example: groups with 2 and 1 orders give {0→0, 1→0, 2→1}.
     */
    private Map<Integer, Integer> mSecondFirstMap = new HashMap<>(); // 二级列表和一级列表的对应关系
    private PayDialogManager payDialogManager;
    /**
     * Sum of unpaidAmount over the ticked orders, in the entities' own int units. payDebt sends it
     * as the amount.
     */
    private int totalUnpaidMoeny = 0;
    /**
     * Set when a payment request starts, so that onResume after returning from a payment app does
     * not reload. Opening a bill detail clears it, so coming back from there does reload.
     */
    private boolean isIntentPay;
    private ProgressManager progressManager;
    /**
     * -1 selects the all-plates request; any other value is sent as a string together with
     * mSelectPlate. It stays 2 until onSwitchPlate sets it.
     */
    private int mSelectPlateColor = 2;
    private String mSelectPlate;

    @Override
    public int initLayout() {
        return R.layout.fragment_arrear_order_list;
    }

    @Override
    public void initData() {
        payDialogManager = new PayDialogManager(mActivity);
        progressManager = new ProgressManager(mActivity);
        mAdapter = new ArrearOrdersAdapter();
        refreshRecyclerView.setAdapter(mAdapter);

        refreshRecyclerView.getRefreshLayout().setEnableRefresh(true);
        refreshRecyclerView.getRefreshLayout().setEnableLoadMore(true);
        refreshRecyclerView.setRefreshListener(new RRefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                requestArrearOrderList();
            }

            @Override
            public void onLoadMoreRequest() {
                pageNum++;
                requestArrearOrderList();
            }

            // Retries with the current pageNum, unchanged.
            @Override
            public void onRetry() {
                requestArrearOrderList();
            }
        });

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtil.showToastShort(position + "");
            }
        });

        // The map is still empty at this point, so this shows a zero total before any data
        // arrives.
        calculateMoney();
    }

    /**
     * 计算总金额
     */
    private void calculateMoney() {
        // mCheckedList is rebuilt from scratch on each call, so callers only need to update
        // mSecondMap first.
        mCheckedList.clear();
        totalUnpaidMoeny = 0;
        // 二级菜单对应的选择的相应数据被选中的
        Set<Integer> keys = mSecondMap.keySet();
        // HashMap key order is unspecified, so mCheckedList and the id list built from it may not
        // follow the order on screen.
        for (Integer postion : keys) {
            Boolean isCheck = mSecondMap.get(postion);
            // Unboxing needs every key to map to a non-null value. onSuccess, the checkbox handler
            // and checkFirstAll only ever store true or false.
            if (isCheck) {
                mCheckedList.add(mSecondList.get(postion));
            }
        }

        for (int i = 0; i < mCheckedList.size(); i++) {
            SecondNode node = (SecondNode) mCheckedList.get(i);
            totalUnpaidMoeny += node.unpaidAmount;
        }

        // The field is null before the binding sets it and after the binding's unbind clears it.
        if (tv_totalMoney != null) {
            tv_totalMoney.setText(StringUtil.parsrMoney(totalUnpaidMoeny) + "元");
        }
    }

    /**
     * fragment重新显示到用户面前的时候刷新数据
     */
    @Override
    public void onResume() {
        super.onResume();

        // 从第三方跳转回来有可能订单支付成功了，增加一个标识
        if (!isIntentPay) {
            pageNum = 1;
            requestArrearOrderList();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads from page 1 every time the fragment is shown again, without looking at
        // isIntentPay.
        if (!hidden) {
            pageNum = 1;
            requestArrearOrderList();
        }
    }

    /**
     * 获取欠费订单列表
     */
    private void requestArrearOrderList() {
        Call<CommonResponse<List<ArrearOrderEntity>>> call;
        // Plate color -1 uses the endpoint that takes no plate; otherwise the plate and its color
        // filter the list.
        if (mSelectPlateColor == -1) {
            call = HttpManager.getInstance().getOrderApiService().getDebtAllOrders(pageNum, 10);
        } else {
            call = HttpManager.getInstance().getOrderApiService().getDebtOrderList(mSelectPlate, String.valueOf(mSelectPlateColor), pageNum, 10);
        }

        call.enqueue(new CommonCallback<CommonResponse<List<ArrearOrderEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<ArrearOrderEntity>>> call, CommonResponse<List<ArrearOrderEntity>> listCommonResponse) {
                // A page-1 result replaces everything. Groups and ticks are dropped, the total is
                // reset, and the no-more-data flag is cleared so load-more works again.
                if (pageNum == 1) {
                    mFirstList.clear();
                    mCheckedList.clear(); // 订单是所有的订单，pageNum=1的适合可以将所有选择的标记项清除掉
                    mSecondMap.clear();
                    calculateMoney();
                    refreshRecyclerView.getRefreshLayout().setNoMoreData(false);
                }
                mSecondList.clear(); // 二级列表数据每次都先清除掉重新生成
                mSecondFirstMap.clear(); // 清除掉对应关系

                List<FirstNode> firstNodes = transfromArrearOrder1(listCommonResponse.value);
                // Load-more appends new groups after the old ones, so rebuilding the flattened
                // list keeps old orders at the same indices and their checkbox keys stay valid.
                // Example: groups A(2) and B(1) give indices 0–2, and a next page with C(3) adds
                // 3–5.
                mFirstList.addAll(firstNodes);
                mSecondList.addAll(transfromSecondedList(mFirstList));

                for (int i = 0; i < mSecondList.size(); i++) {
                    SecondNode entity = (SecondNode) mSecondList.get(i);
                    // indexOf matches by payOrderId, so this equals i unless an earlier order has
                    // the same id; in that case both orders share the earlier index.
                    int postion = mSecondList.indexOf(entity);
                    // Existing keys keep their checked state after a load-more; new positions start
                    // unchecked so convert never unboxes a missing value.
                    if (!mSecondMap.containsKey(postion)) { // 如果二级列表中的位置不在checkbox的状态map中，默认为false
                        mSecondMap.put(postion, false);
                    }
                }

                // The pay bar at the bottom is hidden while no groups are loaded.
                if (mFirstList.size() == 0) {
                    rlBottom.setVisibility(View.GONE);
                } else {
                    rlBottom.setVisibility(View.VISIBLE);
                }
                loadData(mFirstList);
                // 翻到的这一页是空的：没有更多数据了
                if (pageNum > 1 && firstNodes.size() == 0) {
                    refreshRecyclerView.getRefreshLayout().finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                refreshRecyclerView.refreshComplete();
            }

            @Override
            public void onFail(Call<CommonResponse<List<ArrearOrderEntity>>> call, int state, String desc) {
                super.onFail(call, state, desc);
                // A failed load-more steps the page back, so the next load-more asks for the same
                // page again.
                if (pageNum > 1) {
                    pageNum--;
                }
                if (mFirstList.size() == 0) {
                    refreshRecyclerView.showEmpty();
                }
            }
        });
    }

    /**
     * 数据适配器
     * @param list
     */
    public void loadData(List list) {
        // Replaces the adapter data with the whole accumulated group list each time, instead of
        // appending only the new page.
        mAdapter.setNewInstance(list);
        refreshRecyclerView.refreshComplete();
        // 数据的初始化
        if (list == null || list.size() == 0) {
            refreshRecyclerView.showEmpty();
        } else {
            refreshRecyclerView.showContent();
        }
    }

    /**
     * 将一级目录列表的数据转化成二级目录
     * @param list
     * @return
     */
    private List<BaseNode> transfromSecondedList(List<FirstNode> list) {
        List<BaseNode> newList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            FirstNode firstNode = list.get(i);
            // Flattened indices from firstSecondPostion up to, but not including,
            // lastSecondPostion belong to group i. The caller clears mSecondFirstMap first, so
            // only current indices remain.
            int firstSecondPostion = newList.size();
            newList.addAll(firstNode.orders);
            int lastSecondPostion = newList.size();
            for (int k = firstSecondPostion; k < lastSecondPostion; k++) {
                mSecondFirstMap.put(k, i);
            }
        }
        return newList;
    }

    /**
     * 转化一级列表数据
     * @param list
     * @return
     */
    private List<FirstNode> transfromArrearOrder1(List<ArrearOrderEntity> list) {
        List<FirstNode> newList = new ArrayList<>();
        // A null response value yields no groups; past page 1, onSuccess treats that as the end of
        // the data.
        if (list == null) {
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
     * 转化二级列表数据
     * @param list
     * @return
     */
    private List<BaseNode> transfromArrearOrder2(List<OrderEntity> list) {
        // Copies each order field by field into a SecondNode. The tick state is not kept on the
        // node but in mSecondMap, keyed by position.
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

    /**
     * 支付按钮点击
     */
    @OnClick(R.id.btn_pay)
    public void doPay() {
        // 检查是否有选择支付订单
        boolean hasChecked = false;
        // Any true value in mSecondMap is enough to open the pay dialog. The ids and amount that
        // requestPay sends come from mCheckedList, which calculateMoney last filled.
        Collection<Boolean> values = mSecondMap.values();
        for (boolean checked : values) {
            if (checked) {
                hasChecked = checked;
                break;
            }
        }

        if (hasChecked) {
            payDialogManager.showPayBottomDialog(new PayDialogManager.OnPayListener() {
                @Override
                public void onPayClickListener(int payType) {
                    requestPay(payType);
                }
            });
        } else {
            ToastUtil.showToastShort("请选择支付订单");
        }
    }

    /**
     * 请求支付
     */
    private void requestPay(int payType) {
        // Set before the request, so an onResume caused by the payment app neither reloads nor
        // clears the ticks.
        isIntentPay = true;
        progressManager.show("");
        // Builds a JSON-style array of quoted ids; for example, orders a1 and b2 give ["a1","b2"].
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (int i = 0; i < mCheckedList.size(); i++) {
            SecondNode entity = (SecondNode) mCheckedList.get(i);
            if(i > 0) {
                sb.append(",");
            }
            sb.append('\"').append(entity.payOrderId).append('\"');
        }
        sb.append("]");
        RLogUtil.i("orderIds=" + sb.toString());

        Call<CommonResponse<PayEntity>> call;
        // With no plate, or with the all-plates color, the plate is sent as an empty string and
        // the color as null.
        if (TextUtils.isEmpty(mSelectPlate) || mSelectPlateColor == -1) {
            call = HttpManager.getInstance().getOrderApiService().payDebt(sb.toString(), payType, totalUnpaidMoeny, "", null, 1);
        } else {
            call = HttpManager.getInstance().getOrderApiService().payDebt(sb.toString(), payType, totalUnpaidMoeny, mSelectPlate, String.valueOf(mSelectPlateColor), 1);
        }
        call.enqueue(new CommonCallback<CommonResponse<PayEntity>>() {
            @Override
            public void onSuccess(Call<CommonResponse<PayEntity>> call, CommonResponse<PayEntity> response) {
                // Each pay type code selects one PayController call. Only 105 is given no
                // payCallback, and any other code does nothing after the order is created.
                if(payType == 104) {
                    PayController.payAli(mActivity, response.value.orderParam, payCallback);
                } else if(payType == 103) {
                    PayController.payWechat(mActivity, response.value.orderParam, payCallback);
                } else if(payType == 105) {
                    PayController.payCloudQuickPay(mActivity, response.value.orderParam);
                } else if(payType == 106) {
                    PayController.ccbLong(mActivity, response.value.orderParam, payCallback);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Hides the progress shown at the start of requestPay.
                progressManager.dismiss();
            }
        });
    }

    /**
     * Receives the payment outcome from PayController for the pay types that are given this
     * callback.
     */
    private PayController.PayCallback payCallback = new PayController.PayCallback() {
        @Override
        public void onSuccess() {
            payDialogManager.dismiss();
            ToastUtil.showToastShort("支付成功");

            // 支付成功，刷新界面，将所有选中清除
            mSecondMap.clear();
            // Run on the now-empty map, this resets the total to 0 before the reload.
            calculateMoney();
            pageNum = 1;
            requestArrearOrderList();
        }

        @Override
        public void onFailed(String msg) {
            // A failed payment leaves the ticks and the total as they are, so the user can pay
            // again.
            ToastUtil.showToast(mActivity, msg, Toast.LENGTH_LONG);
        }
    };

    /**
     * TradeRecordActivity切换车牌时，通过回调刷新订单列表
     * @param plate
     * @param color
     */
    @Override
    public void onSwitchPlate(String plate, int color) {
        // 切换车牌时要将支付的金额清除清空，重新计算
        mSecondMap.clear();
        // Resets the displayed total to 0 before the new plate's list arrives.
        calculateMoney();

        mSelectPlate = plate;
        // A color of -1 switches requestArrearOrderList to the all-orders endpoint.
        mSelectPlateColor = color;
        pageNum = 1;
        requestArrearOrderList();
    }

    /**
     * 选中二级菜单时，将其他一级菜单下的二级菜单全部置为未选中
     * @param secondPostion
     */
    private void checkFirstAll(int secondPostion) {
        // Example: with {0→0, 1→0, 2→1}, ticking index 2 sets indices 0 and 1 to false and leaves
        // 2 alone, so ticked orders stay within one group.
        for (int i = 0; i < mFirstList.size(); i++) {
            // secondPostion must be a key of mSecondFirstMap, or unboxing its value throws.
            if(mSecondFirstMap.get(secondPostion) != i) {
                FirstNode firstNode = mFirstList.get(i);
                List<BaseNode> orders = firstNode.orders;
                for (int k = 0; k < orders.size(); k++) {
                    SecondNode secondNode = (SecondNode) orders.get(k);
                    // The index is found by payOrderId, the same way convert and onSuccess find
                    // it.
                    int index = mSecondList.indexOf(secondNode);
                    mSecondMap.put(index, false);
                }
            }
        }
    }

    /**
     * Sticky, so a PayAction posted before this fragment subscribed is still delivered once it
     * subscribes. It runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Override
    public void onMessageEvent(REventAction action) {
        // 微信异步支付成功
        if((action instanceof PayAction) && action.getType() == "WECHAT_PAY_SUCCESS") {
            // 通知停车费支付成功并跳转到首页
            REventBusManager.getInstance().sendMessage(new PayAction("ACTION_PAY_PARK_SUCCESS", null));

            IntentManager.intentToMainActivity();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results returned from payment screens on to PayController.
        PayController.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Group headers use the full-span provider. getItemType returns the view types 1 and 2 that
     * the two providers declare.
     */
    private class ArrearOrdersAdapter extends BaseNodeAdapter {
        public ArrearOrdersAdapter() {
            addFullSpanNodeProvider(new FirstNodeProvider());
            addNodeProvider(new SecondNodeProvider());
        }

        @Override
        protected int getItemType(@NotNull List<? extends BaseNode> list, int position) {
            BaseNode node = list.get(position);
            if (node instanceof FirstNode) {
                return 1;
            }
            return 2;
        }
    }

    private class FirstNode extends BaseNode {

        public String merchant;
        /**
         * Doubles as the child list that the node adapter shows under the header.
         */
        public List<BaseNode> orders;

        @Override
        public List<BaseNode> getChildNode() {
            return orders;
        }
    }

    private class SecondNode extends BaseNode {

        public String parkId;
        public String parkName;
        public String parkSpaceCode;
        public String entryTime;
        public String exitTime;
        public String plate;
        public int plateColor;
        public int totalAmount;
        public int paidAmount;
        public int unpaidAmount;
        public String payOrderId;

        public int days;
        public int parkType;

        /**
         * Orders are leaves with no child nodes.
         */
        @Override
        public List<BaseNode> getChildNode() {
            return null;
        }

        /**
         * Equality is by payOrderId only, and every indexOf on mSecondList depends on that.
         */
        @Override
        public boolean equals(Object o) {
            SecondNode node = (SecondNode) o;
            return payOrderId.equals(node.payOrderId);
        }
    }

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
        public void convert(@NotNull BaseViewHolder helper, @Nullable BaseNode data) {
            FirstNode entity = (FirstNode) data;
            // The group's position decides whether the divider above the header shows; it is
            // hidden for the first group only.
            int position = mFirstList.indexOf(entity);
            RLogUtil.i("firstNode  " + position);
            View view = helper.getView(R.id.line);
            if (position == 0) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Sets every position already in mSecondMap to the given value; positions not yet in the
         * map are not added.
         */
        private void checkedAll(boolean checked) {
            Set<Integer> keys = mSecondMap.keySet();
            for (Integer postion : keys) {
                mSecondMap.put(postion, checked);
            }
        }

        @Override
        public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, @Nullable BaseNode data, int position) {
            // Tapping a header expands or collapses its orders.
            getAdapter().expandOrCollapse(position);
        }
    }

    private class SecondNodeProvider extends BaseNodeProvider {
        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getLayoutId() {
            return R.layout.adapter_arrear_order;
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, @Nullable BaseNode data) {
            SecondNode item = (SecondNode) data;
            // Flattened index of this order, the key for both mSecondMap and mSecondFirstMap.
            int position = mSecondList.indexOf(item);
            RLogUtil.i("position=" + position);

            helper.setText(R.id.tv_arrearDays, "欠费" + item.days + "天");
            helper.setText(R.id.tv_parkName, item.parkName);
            helper.setText(R.id.tv_entryTime, "入场时间：" + item.entryTime);
            helper.setText(R.id.tv_exitTime, "出场时间：" + item.exitTime);
            helper.setText(R.id.tv_money, StringUtil.parsrMoney(item.unpaidAmount) + "元");
            helper.setText(R.id.tv_duration, "支付金额：" + StringUtil.parsrMoney(item.paidAmount) + "元");
            helper.setText(R.id.tv_plate, "车牌号码：" + item.plate + "/" + BizUtils.getPlateColorName(item.plateColor));
            helper.setText(R.id.tv_parkType, ParkController.transforParkType(item.parkType));

            helper.getView(R.id.tv_orderNo).setVisibility(View.GONE);
            final CheckBox checkBox = helper.getView(R.id.checkbox);
            // The key must exist, because unboxing a missing value throws. onSuccess puts every
            // index into the map before loadData renders the rows.
            checkBox.setChecked(mSecondMap.get(position));
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean checked = checkBox.isChecked();
                    // position is captured when the row is bound; a rebind gives the listener a
                    // fresh one.
                    mSecondMap.put(position, checked);
                    RLogUtil.i("checkbox position=" + position + " checked=" + checked);

                    checkFirstAll(position); // 遍历集合中不相传的一级菜单，将对应的选中状态置为false

                    calculateMoney();

                    // Rebinds all rows, so the boxes that checkFirstAll cleared in other groups
                    // are redrawn as well.
                    mAdapter.notifyDataSetChanged();
                }
            });

            helper.getView(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing isIntentPay makes onResume reload when the user comes back from the
                    // bill detail.
                    isIntentPay = false;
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

        /**
         * Row taps are handled by the rl_content listener set in convert.
         */
        @Override
        public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, @Nullable BaseNode data, int position) {

        }
    }
}
