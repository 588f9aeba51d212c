/*
 * Shows the orders that can be invoiced, grouped by park in a two-level expandable list, and lets
 * the user tick orders and send the ticked ones to the invoice screen. The call order is fixed:
 * initData calls requestCars, whose reply builds the plate filter in the title bar and only then
 * loads the first page. Each page reply adds FirstNode groups to mFirstList and rebuilds the flat
 * mSecondList of orders. Tick state lives in mSecondMap, keyed by flat index, and mSecondFirstMap
 * maps each flat index to its group. Checkbox clicks go through checkFirstAll and calculateMoney,
 * which rebuild mCheckedList and totalPaidMoeny for toInvoiceOpen.
 */
package com.rentenix.park.ui.activity.invoice;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rentenix.park.R;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.InvoiceOrderEntity;
import com.rentenix.park.http.entity.InvoiceOrderParentEntity;
import com.rentenix.park.http.entity.VehicleEntity;
import com.rentenix.park.ui.activity.base.BaseTitleBarActivity;
import com.rentenix.park.ui.controller.ParkController;
import com.rentenix.park.ui.controller.PayController;
import com.rentenix.park.ui.manager.IntentManager;
import com.rentenix.park.ui.manager.PopwindowManager;
import com.rentenix.park.ui.manager.ProgressManager;
import com.rentenix.park.ui.vo.InvoiceVo;
import com.rentenix.park.util.BizUtils;
import com.rentenix.park.util.StringUtil;
import com.rentenix.park.util.ToastUtil;
import com.ixrazo.core.util.RLogUtil;
import com.ixrazo.ui_core.view.RRefreshRecyclerView;
import com.ixrazo.ui_core.view.RTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class InvoiceOrderListActivity extends BaseTitleBarActivity {

    @BindView(R.id.tv_orderInfo)
    TextView tv_orderInfo;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.recyclerView)
    RRefreshRecyclerView refreshRecyclerView;

    @BindView(R.id.lyNoData)
    LinearLayout lyNoData;

    /**
     * Node adapter that draws the group headers and the order rows, fed through loadData.
     */
    private InvoiceOrderAdapter mAdapter;

    private PopwindowManager popwindowManager;
    private ProgressManager progressManager;

    /**
     * One-based page index. Refresh and filter changes reset it to 1, load-more raises it, and a
     * failed load-more lowers it again.
     */
    private int pageNum = 1;
    /**
     * Text of the chosen filter entry, either the "all" label or a plate. It stays empty until the
     * car list arrives, and requestInvoiceOrderList shows the empty state while it is empty.
     */
    private String mSelectPlate;
    /**
     * Colour of the chosen plate, or -1 when the "all" entry is chosen.
     */
    private int mSelectPlateColor;

    /**
     * Groups from every page loaded so far; each page reply is appended after the earlier ones.
     */
    private List<FirstNode> mFirstList = new ArrayList<>();
    /**
     * Rebuilt by calculateMoney from the ticked entries of mSecondMap; toInvoiceOpen reads it.
     */
    private List<BaseNode> mCheckedList = new ArrayList<>();
    /**
     * Every order of every group in mFirstList order, rebuilt after each reply. Its indices are
     * the keys of both maps below.
     */
    private List<BaseNode> mSecondList = new ArrayList<>();

    //处理勾选逻辑
    private Map<Integer, Boolean> mSecondMap = new HashMap<>();
    /**
     * Maps a flat order index to the index of its group in mFirstList; filled by
     * transfromSecondedList.
     */
    private Map<Integer, Integer> mSecondFirstMap = new HashMap<>();

    /**
     * Sum of paidAmount over the ticked orders, passed on unchanged as the invoice money.
     */
    private int totalPaidMoeny = 0;

    @Override
    protected String loadTitle() {
        return "可开票订单";
    }

    @Override
    protected int initLyaout() {
        return R.layout.activity_invoice_order_list;
    }

    @Override
    public void initData() {
        // Calls calculateMoney before any data arrives so the summary starts in its zero state.
        // The list itself loads only after requestCars replies.
        progressManager = new ProgressManager(mActivity);
        mAdapter = new InvoiceOrderAdapter();
        refreshRecyclerView.setAdapter(mAdapter);
        refreshRecyclerView.setRefreshListener(new RRefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                requestInvoiceOrderList();

            }

            @Override
            public void onLoadMoreRequest() {
                pageNum++;
                requestInvoiceOrderList();
            }

            @Override
            public void onRetry() {
                // A retry asks again for the current pageNum without changing it.
                requestInvoiceOrderList();
            }
        });

        calculateMoney();
        requestCars();
    }

    /**
     * Collects the orders whose mSecondMap entry is true and sums their paidAmount. For example,
     * the map {0:true, 1:false, 2:true} with amounts 100, 200 and 300 yields two orders and a
     * total of 400.
     */
    private void calculateMoney() {
        mCheckedList.clear();
        totalPaidMoeny = 0;

        for (Integer postion : mSecondMap.keySet()) {
            Boolean isCheck = mSecondMap.get(postion);
            if (isCheck) {
                mCheckedList.add(mSecondList.get(postion));
            }
        }

        for (int i = 0; i < mCheckedList.size(); i++) {
            SecondNode node = (SecondNode) mCheckedList.get(i);
            totalPaidMoeny += node.paidAmount;
        }

        String orderInfo;
        // With no ticks the summary is fixed text, so parsrMoney is not called.
        if (mCheckedList.size() == 0) {
            orderInfo = "0个订单,共0.00元（不可开票额度0.00元）";
        } else {
            orderInfo = mCheckedList.size() + "个订单," + "共" + StringUtil.parsrMoney(totalPaidMoeny) + "元" + "（不可开票额度0.00元）";
        }

        tv_orderInfo.setText(orderInfo);
    }

    /**
     * Sets every known tick to false but keeps the keys, then refreshes the total and the rows. A
     * filter change calls it before reloading.
     */
    private void resetCheckedData() {
        for (Map.Entry<Integer, Boolean> entry : mSecondMap.entrySet()) {
            mSecondMap.put(entry.getKey(), false);
        }
        calculateMoney();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Turns the title bar's right text into a plate filter dropdown that starts on "all". The car
     * list is captured by the click listener.
     */
    private void setTitleRitle(List<VehicleEntity> list) {
        popwindowManager = new PopwindowManager();
        TextView rightView = (TextView) titleBar.getView(RTitleBar.Views.rightTextView);
        Drawable rightDrawable = getDrawable(R.mipmap.arrow_more);
        rightView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        mSelectPlate = getString(R.string.condition_all);
        mSelectPlateColor = -1;
        rightView.setText(getString(R.string.condition_all));
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dropdown is rebuilt on every tap. Entry 0 is "all" and entry i holds the
                // plate of car i-1.
                List<String> conditionList = new ArrayList<>();
                conditionList.add(getString(R.string.condition_all));
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        conditionList.add(list.get(i).plate);
                    }
                }

                popwindowManager.showListWindow(rightView, conditionList, new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        popwindowManager.dismiss();
                        String conditionStr = conditionList.get(position);
                        // The offset undoes the extra "all" entry. Tapping position 2 takes
                        // list.get(1).plateColor.
                        if (position != 0) {
                            mSelectPlate = conditionStr;
                            mSelectPlateColor = list.get(position - 1).plateColor;

                        } else {
                            mSelectPlate = conditionStr;
                            mSelectPlateColor = -1;
                        }
                        // A new filter restarts at page 1, so the reply replaces the groups and
                        // clears every tick.
                        pageNum = 1;
                        rightView.setText(conditionStr);
                        resetCheckedData();
                        requestInvoiceOrderList();
                    }
                });
            }
        });
    }

    /**
     * Requests ten groups per page. The "all" filter sends an empty plate with a null colour; any
     * other filter sends the plate and its colour.
     */
    private void requestInvoiceOrderList() {
        if (TextUtils.isEmpty(mSelectPlate)) {
            refreshRecyclerView.showEmpty();
            lyNoData.setVisibility(View.VISIBLE);
            return;
        }
        Call<CommonResponse<List<InvoiceOrderParentEntity>>> call;
        if (TextUtils.equals(getString(R.string.condition_all), mSelectPlate)) {
            call = HttpManager.getInstance().getInvoiceApiService().getInvoiceOrderList("", null, pageNum, 10);
        } else {
            call = HttpManager.getInstance().getInvoiceApiService().getInvoiceOrderList(mSelectPlate, mSelectPlateColor, pageNum, 10);
        }
        call.enqueue(new CommonCallback<CommonResponse<List<InvoiceOrderParentEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<InvoiceOrderParentEntity>>> call, CommonResponse<List<InvoiceOrderParentEntity>> listCommonResponse) {


                // Only page 1 drops the earlier groups and the ticks with their total, and allows
                // load-more again; later pages are appended to mFirstList.
                if (pageNum == 1) {
                    mFirstList.clear();
                    mCheckedList.clear();
                    mSecondMap.clear();
                    calculateMoney();
                    refreshRecyclerView.getRefreshLayout().setNoMoreData(false);
                }
                // The flat list and the group map are rebuilt from all groups. Because new groups
                // are appended, earlier orders keep their indices and their ticks carry over
                // across load-more.
                mSecondList.clear();
                mSecondFirstMap.clear();

                List<FirstNode> firstNodes = transfromOrderParentList(listCommonResponse.value);
                mFirstList.addAll(firstNodes);


                mSecondList.addAll(transfromSecondedList(mFirstList));


                // Adds a false entry for each new index and leaves existing ticks alone. Example:
                // page 1 holds orders 0–5; page 2 adds four orders, so indices 6–9 get false.
                // indexOf compares payOrderId, so orders with the same id share the first index.
                for (int i = 0; i < mSecondList.size(); i++) {
                    SecondNode entity = (SecondNode) mSecondList.get(i);
                    int postion = mSecondList.indexOf(entity);
                    boolean containsKey = mSecondMap.containsKey(postion);
                    if (containsKey) {
                        //不操作
                    } else {
                        mSecondMap.put(postion, false);
                    }

                }

                // The bottom bar with the total and the next button is shown only while there are
                // groups.
                if (mFirstList.size() == 0) {
                    rl_bottom.setVisibility(View.GONE);
                } else {
                    rl_bottom.setVisibility(View.VISIBLE);
                }

                loadData(mFirstList);
                // An empty later page means no more data.
                if (pageNum > 1 && firstNodes.size() == 0) {
                    refreshRecyclerView.getRefreshLayout().finishLoadMoreWithNoMoreData();
                }
                lyNoData.setVisibility(mFirstList == null || mFirstList.size() == 0 ? View.VISIBLE : View.GONE);


            }

            @Override
            public void onFail(Call<CommonResponse<List<InvoiceOrderParentEntity>>> call, int state, String desc) {
                // Runs the base failure handling first, then rolls back the page.
                super.onFail(call, state, desc);
                // A failed load-more asks for the same page next time; the spinner stops.
                if (pageNum > 1) {
                    pageNum--;
                }
                refreshRecyclerView.refreshComplete();
            }
        });

    }

    /**
     * Takes the whole accumulated list. Empty past page 1 means no more data; on page 1 it shows
     * the empty state instead. The caller ends load-more when a later page alone comes back empty.
     */
    public void loadData(List list) {
        // Replaces the adapter data with the whole accumulated list, not just the new page.
        mAdapter.setNewInstance(list);
        mAdapter.notifyDataSetChanged();
        refreshRecyclerView.refreshComplete();
        if (list == null || list.size() == 0) {
            if (pageNum > 1) {
                refreshRecyclerView.getRefreshLayout().finishLoadMoreWithNoMoreData();
            } else {
                refreshRecyclerView.showEmpty();
            }
        } else {
            refreshRecyclerView.showContent();
        }

    }

    /**
     * 转化为二级
     */
    private List<BaseNode> transfromSecondedList(List<FirstNode> list) {
        // Flattens the group orders and records each order's group. Example: groups of 2 and 3
        // orders give flat indices 0–4, mapped as {0:0, 1:0, 2:1, 3:1, 4:1}.
        List<BaseNode> newList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            FirstNode firstNode = list.get(i);
            // The flat index where this group's orders begin, taken before they are added.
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
     * A null server list gives no groups.
     */
    private List<FirstNode> transfromOrderParentList(List<InvoiceOrderParentEntity> list) {
        List<FirstNode> newList = new ArrayList<>();
        if (list == null) return newList;
        for (int i = 0; i < list.size(); i++) {
            InvoiceOrderParentEntity entity = list.get(i);

            FirstNode firstNode = new FirstNode();
            firstNode.parkId = entity.parkId;
            firstNode.orders = transfromInvoiceOrder(entity.orders);
            newList.add(firstNode);

        }
        return newList;
    }

    /**
     * Copies each server order into a SecondNode. The server's paidTime becomes payTime.
     */
    private List<BaseNode> transfromInvoiceOrder(List<InvoiceOrderEntity> list) {
        List<BaseNode> newList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            InvoiceOrderEntity entity = list.get(i);

            SecondNode secondNode = new SecondNode();
            secondNode.paidAmount = entity.paidAmount;
            secondNode.parkId = entity.parkId;
            secondNode.parkName = entity.parkName;
            secondNode.plate = entity.plate;
            secondNode.plateColor = entity.plateColor;
            secondNode.totalAmount = entity.totalAmount;
            secondNode.unpaidAmount = entity.unpaidAmount;
            secondNode.payOrderId = entity.payOrderId;
            secondNode.payTime = entity.paidTime;
            secondNode.payType = entity.payType;
            secondNode.duration = entity.duration;
            secondNode.recordType = entity.recordType;
            secondNode.parkType = entity.parkType;

            newList.add(secondNode);
        }
        return newList;
    }

    private void requestCars() {
        Call<CommonResponse<List<VehicleEntity>>> call = HttpManager.getInstance().getUserApiService().getMyCars(1);
        call.enqueue(new CommonCallback<CommonResponse<List<VehicleEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<VehicleEntity>>> call, CommonResponse<List<VehicleEntity>> commonResponse) {
                // The order list is requested only here, after setTitleRitle has set mSelectPlate,
                // so the first load uses the "all" filter.
                setTitleRitle(commonResponse.value);
                requestInvoiceOrderList();
            }

        });
    }


    @OnClick(R.id.btn_next)
    public void toInvoiceOpen() {

        // Does nothing but show a toast when no order is ticked.
        if (mCheckedList.size() == 0) {
            ToastUtil.showToastShort("请选择需开发票订单");
            return;
        }

        // Ends up holding the parkId of the last order in mCheckedList.
        String parkId = "";


        // Builds a bracketed list of quoted payOrderIds joined by commas. Ids a and b give
        // ["a","b"].
        StringBuilder sb = new StringBuilder();
        sb.append("[");

        for (int i = 0; i < mCheckedList.size(); i++) {
            SecondNode entity = (SecondNode) mCheckedList.get(i);
            parkId = entity.parkId;
            if (i > 0) sb.append(",");
            sb.append('"');
            sb.append(entity.payOrderId);
            sb.append('"');
        }

        sb.append("]");

        RLogUtil.i("orderIds=" + sb.toString());


        InvoiceVo vo = new InvoiceVo();
        vo.orders = sb.toString();
        vo.parkId = parkId;
        vo.money = totalPaidMoeny;
        IntentManager.intentToInvoiceOpenListActivity(vo);
    }

    /**
     * Group nodes use a full-span provider with view type 1; order nodes use view type 2.
     */
    private class InvoiceOrderAdapter extends BaseNodeAdapter {


        public InvoiceOrderAdapter() {

            addFullSpanNodeProvider(new FirstNodeProvider());


            addNodeProvider(new SecondNodeProvider());
        }

        @Override
        protected int getItemType(List<? extends BaseNode> list, int position) {
            BaseNode node = list.get(position);
            if (node instanceof FirstNode) {
                return 1;
            } else {
                return 2;
            }
        }
    }

    private class SecondNodeProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getLayoutId() {
            return R.layout.adapter_invoice_order;
        }

        @Override
        public void onClick(BaseViewHolder baseViewHolder, View view, BaseNode baseNode, int i) {

        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode data) {
            SecondNode item = (SecondNode) data;
            // indexOf matches on payOrderId, which gives the flat index used as the key in
            // mSecondMap.
            int position = mSecondList.indexOf(item);
            RLogUtil.i("position=" + position);

            helper.setText(R.id.tv_parkName, item.parkName);
            // recordType 1 shows the help_pay label; any other value shows the park type text.
            if (item.recordType == 1) {
                helper.setText(R.id.tv_parkType, getString(R.string.help_pay));
            } else {
                helper.setText(R.id.tv_parkType, ParkController.transforParkType(item.parkType));
            }

            helper.setText(R.id.tv_plate, "车牌号码：" + item.plate + "/" + BizUtils.getPlateColorName(item.plateColor));
            helper.setText(R.id.tv_payTime, "支付时间：" + item.payTime);
            // The order number view is always hidden in this list.
            helper.getView(R.id.tv_orderNo).setVisibility(View.GONE);
            helper.setText(R.id.tv_money, StringUtil.parsrMoney(item.paidAmount) + "元");
            helper.setText(R.id.tv_duration, "支付方式：" + PayController.transformResponsePayType(item.payType));


            CheckBox checkBox = helper.getView(R.id.checkbox);
            // Unboxes the stored tick. Every flat index gets an entry after each reply, and
            // resetCheckedData keeps the keys.
            checkBox.setChecked(mSecondMap.get(position));

            // The listener is set again on every bind and captures this row's flat index.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean checked = checkBox.isChecked();
                    mSecondMap.put(position, checked);
                    RLogUtil.i("checkbox position=" + position + " checked=" + checked);

                    // First records the tick, then clears the conflicting ticks, then recomputes
                    // the total and redraws every row. checkFirstAll runs on untick as well.
                    checkFirstAll(position);

                    calculateMoney();
                    mAdapter.notifyDataSetChanged();
                }
            });

        }
    }


    /**
     * Group header row. Its divider is hidden only for the first group.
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
        public void convert(BaseViewHolder helper, BaseNode data) {
            FirstNode entity = (FirstNode) data;
            int position = mFirstList.indexOf(entity);
            RLogUtil.i("firstNode  " + position);


            View view = helper.getView(R.id.line);
            if (position == 0) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }


        }

        @Override
        public void onClick(BaseViewHolder baseViewHolder, View view, BaseNode data, int position) {
            // Tapping a header expands or collapses its orders.
            getAdapter().expandOrCollapse(position);
        }
    }

    /**
     * A park group; its orders are its child nodes.
     */
    private class FirstNode extends BaseNode {
        public String parkId;
        public List<BaseNode> orders;


        @Override
        public List<BaseNode> getChildNode() {
            return orders;
        }
    }


    /**
     * A leaf order row. equals compares payOrderId alone, and every indexOf lookup in this class
     * relies on that.
     */
    private class SecondNode extends BaseNode {


        public String parkId;
        public int parkType;
        public String parkName;
        public String payOrderId;
        public String plate;
        public int plateColor;
        public String payTime;
        public int unpaidAmount;
        public int totalAmount;
        public int paidAmount;
        public int payType;
        public int duration;
        public int recordType;


        @Override
        public boolean equals(Object o) {

            SecondNode node = (SecondNode) o;

            return this.payOrderId.equals(node.payOrderId);
        }

        @Override
        public List<BaseNode> getChildNode() {
            return null;
        }
    }


    /**
     * 勾选二级后，取消其他一级下所有二级的勾选，以及同一一级下 recordType 不同的二级的勾选
     */
    private void checkFirstAll(int secondPostion) {

        for (int i = 0; i < mFirstList.size(); i++) {

            // Looks up the clicked order's group through mSecondFirstMap; the stored Integer is
            // unboxed for the comparison.
            if (mSecondFirstMap.get(secondPostion) == i) {//如果是当前一级

                FirstNode sameNode = mFirstList.get(i);
                List<BaseNode> sameOrders = sameNode.orders;

                SecondNode checkedNode = (SecondNode) mSecondList.get(secondPostion);
                for (int k = 0; k < sameOrders.size(); k++) {
                    SecondNode secondNode = (SecondNode) sameOrders.get(k);
                    if (secondNode.recordType != checkedNode.recordType) {
                        int index = mSecondList.indexOf(secondNode);
                        mSecondMap.put(index, false);
                    }

                }

            } else {
                FirstNode firstNode = mFirstList.get(i);
                List<BaseNode> orders = firstNode.orders;
                for (int k = 0; k < orders.size(); k++) {
                    SecondNode secondNode = (SecondNode) orders.get(k);
                    int index = mSecondList.indexOf(secondNode);
                    mSecondMap.put(index, false);
                }
            }
        }

    }
}
