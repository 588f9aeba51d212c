/*
 * Shows the paid orders as a paged list of ten per request. Each request starts again at page 1 on
 * resume, when the fragment is shown again, on pull-to-refresh and when the activity switches the
 * plate; load-more moves to the next page. requestTradeRecord reads mPageNum, mPlate and
 * mPlateColor to build the query. Its callback clears mList only for page 1 and otherwise appends
 * to it. The item click handler reads the same mList by position to open the bill detail.
 */
package com.rentenix.park.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rentenix.park.R;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.OrderEntity;
import com.rentenix.park.ui.activity.BillDetailActivity;
import com.rentenix.park.ui.activity.TradeRecordActivity;
import com.rentenix.park.ui.controller.ParkController;
import com.rentenix.park.ui.controller.PayController;
import com.rentenix.park.ui.manager.IntentManager;
import com.rentenix.park.ui.vo.BillVo;
import com.rentenix.park.util.BizUtils;
import com.rentenix.park.util.StringUtil;
import com.ixrazo.ui_core.view.RRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class TradePaidHaveFragment extends BaseListFragment implements TradeRecordActivity.OnPlateSwitchListener {

    protected int mPageNum = 1;
    protected String mPlate;
    protected List<OrderEntity> mList = new ArrayList<>();
    /**
     * Starts at 2. Because mPlate is still null, the first request is unfiltered anyway; a value
     * of -1 makes every request unfiltered whatever the plate is.
     */
    private int mPlateColor = 2;


    @Override
    public int initLayout() {
        return R.layout.layout_common_refresh_recyclerview;
    }


    @Override
    public void initData() {
        super.initData();
        if (mRecyclerView != null) {
            mRecyclerView.setRefreshListener(new RRefreshRecyclerView.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    mPageNum = 1;
                    requestTradeRecord();
                }

                @Override
                public void onLoadMoreRequest() {
                    // The page number goes up before the request is sent; a failed request steps
                    // it back, so the next load-more asks for that page again.
                    mPageNum++;
                    requestTradeRecord();
                }

                @Override
                public void onRetry() {
                }
            });
        }
        mAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position is used as an index into mList, so this relies on the adapter
                // showing mList's entries in the same order.
                OrderEntity entity = mList.get(position);
                BillVo vo = new BillVo();
                vo.pageType = BillDetailActivity.TYPE_PAY_HAVE;
                vo.plate = entity.plate;
                // The paid detail page is opened by payOrderId. The unpaid list passes a
                // parkRecordId instead.
                vo.orderId = entity.payOrderId;
                IntentManager.intentToBillDetailActivity(vo);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // 回到这页时从第一页重新加载，不把当前页再追加一遍
        mPageNum = 1;
        requestTradeRecord();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mPageNum = 1;
            requestTradeRecord();
        }
    }

    /**
     * 交易记录请求
     */
    protected void requestTradeRecord() {

        Call<CommonResponse<List<OrderEntity>>> call = null;
        // The two queries split on the plate and its colour: a colour of -1 or a null or empty
        // plate lists all paid orders, while plate "X" with colour 2 asks only for that plate's
        // orders.
        if (mPlateColor == -1 || TextUtils.isEmpty(mPlate)) {
            call = HttpManager.getInstance().getOrderApiService().getAllPayOrders(mPageNum, 10);
        } else {
            call = HttpManager.getInstance().getOrderApiService().getPayOrderList(mPlate, mPlateColor, mPageNum, 10);
        }
        call.enqueue(new CommonCallback<CommonResponse<List<OrderEntity>>>() {

            @Override
            public void onSuccess(Call<CommonResponse<List<OrderEntity>>> call, CommonResponse<List<OrderEntity>> response) {
                // Page 1 replaces the list rather than adding to it. After load-more has reached
                // 30 rows, a refresh clears them and shows only the new first ten.
                if (mPageNum == 1) {
                    mList.clear();
                }
                if (response != null && response.value != null) {
                    mList.addAll(response.value);
                }
                mRecyclerView.loadData(mList);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Call<CommonResponse<List<OrderEntity>>> call, int state, String desc) {
                super.onFail(call, state, desc);
                // The page number never goes below 1. If load-more moved it from 2 to 3 and the
                // request fails, it returns to 2.
                if (mPageNum > 1) {
                    mPageNum--;
                }
                // Only the refresh spinner is ended here; the rows already loaded stay as they
                // were.
                mRecyclerView.refreshComplete();
            }

        });

    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new TradeHaveAdapter();
    }

    @Override
    public void onSwitchPlate(String plate, int plateColor) {
        this.mPlate = plate;
        this.mPlateColor = plateColor;
        mPageNum = 1;
        requestTradeRecord();
    }


    /**
     * Fills the shared trade record row layout with one paid order. The row's status text is
     * always "已支付".
     */
    private class TradeHaveAdapter extends BaseQuickAdapter<OrderEntity, BaseViewHolder> {

        public TradeHaveAdapter() {
            super(R.layout.adapter_trade_record);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderEntity item) {
            helper.setText(R.id.tv_parkName, item.parkName);

            helper.setText(R.id.tv_plate, "车牌号码：" + (item.plate + "/" + BizUtils.getPlateColorName(item.plateColor)));

            helper.setText(R.id.tv_entryTime, "入场时间：" + item.entryTime);

            // The duration view in the shared layout is used here to show the payment method.
            helper.setText(R.id.tv_duration, "支付方式：" + PayController.transformResponsePayType(item.payType));

            helper.setText(R.id.tv_money, StringUtil.parsrMoney(item.paidAmount) + "元");

            helper.setText(R.id.tv_parkType, ParkController.transforParkType(item.parkType));

            helper.setText(R.id.tv_payState, "已支付");

            // A recordType of 1 replaces the park type written just above with the help_pay
            // string; any other value writes the park type again.
            if(item.recordType == 1){
                helper.setText(R.id.tv_parkType, getString(R.string.help_pay));
            } else {
                helper.setText(R.id.tv_parkType, ParkController.transforParkType(item.parkType));
            }


            // The paid list hides the order number view. The unpaid list uses the same view to
            // show the paid amount.
            helper.getView(R.id.tv_orderNo).setVisibility(View.GONE);

            TextView tv_paidTime = helper.getView(R.id.tv_paidTime);
            // The visibility is set on every bind, so the paid time is shown whatever state the
            // view was in before.
            tv_paidTime.setVisibility(View.VISIBLE);
            tv_paidTime.setText("支付时间：" + item.paidTime);

        }
    }

}
