/*
 * Shows the unpaid parking records as a paged list of ten per request. It can be filtered by a
 * plate that the activity sets through onSwitchPlate. Refresh, resume and a plate switch restart
 * at page 1, and load-more moves to the next page. The request callback clears mList on page 1 and
 * otherwise appends to it. It then hands the whole mList to loadData, which uses mPageNum to
 * choose between the content view, the empty view and the no-more-data footer. Tapping a row opens
 * the bill detail for that record.
 */
package com.rentenix.park.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rentenix.park.R;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.ParkRecordEntity;
import com.rentenix.park.ui.activity.BillDetailActivity;
import com.rentenix.park.ui.activity.TradeRecordActivity;
import com.rentenix.park.ui.controller.ParkController;
import com.rentenix.park.ui.manager.IntentManager;
import com.rentenix.park.ui.vo.BillVo;
import com.rentenix.park.util.BizUtils;
import com.rentenix.park.util.DateUtil;
import com.rentenix.park.util.StringUtil;
import com.ixrazo.ui_core.view.RRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class TradePaidNoFragment extends BaseListFragment implements TradeRecordActivity.OnPlateSwitchListener {

    protected int mPageNum = 1;
    protected String mPlate;
    /**
     * The default colour of 0 is sent only when mPlate is non-empty, so the first request is
     * unfiltered.
     */
    protected int mPlateColor;
    protected List<ParkRecordEntity> mList = new ArrayList<>();

    @Override
    public int initLayout() {
        return R.layout.layout_common_refresh_recyclerview;
    }

    @Override
    public void initData() {
        super.initData();
        if (mRecyclerView != null) {
            // Load-more is switched on explicitly here before the refresh listener is attached.
            mRecyclerView.getRefreshLayout().setEnableLoadMore(true);
            mRecyclerView.setRefreshListener(new RRefreshRecyclerView.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    mPageNum = 1;
                    requestTradeRecord();
                }

                @Override
                public void onLoadMoreRequest() {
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
                // The position indexes mList, which is the same list given to the adapter in
                // loadData, so the tapped row and the entry read here line up.
                ParkRecordEntity entity = mList.get(position);
                BillVo vo = new BillVo();
                vo.pageType = BillDetailActivity.TYPE_PAY_NO;
                vo.plate = entity.plate;
                vo.plateColor = entity.plateColor;
                // The unpaid bill detail is opened by park record id, together with the plate, the
                // plate colour and the park type.
                vo.parkRecordId = entity.parkRecordId;
                vo.parkType = entity.parkType;
                IntentManager.intentToBillDetailActivity(vo);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Unlike the paid list, this does not refresh when the hidden state changes. It only
        // refreshes on resume and on plate switch, from the first page.
        mPageNum = 1;
        requestTradeRecord();
    }

    /**
     * 交易记录请求
     */
    protected void requestTradeRecord() {
        Call<CommonResponse<List<ParkRecordEntity>>> call = null;
        // Only the plate decides which overload is called, and the colour is not checked. An empty
        // plate asks for all records, while a plate of "X" with colour 1 asks for that plate only.
        if (TextUtils.isEmpty(mPlate)) {
            call = HttpManager.getInstance().getParkApiService().getInnerParkRecordList(mPageNum, 10);
        } else {
            call = HttpManager.getInstance().getParkApiService().getInnerParkRecordList(mPlate, mPlateColor, mPageNum, 10);
        }
        call.enqueue(new CommonCallback<CommonResponse<List<ParkRecordEntity>>>() {

            @Override
            public void onSuccess(Call<CommonResponse<List<ParkRecordEntity>>> call, CommonResponse<List<ParkRecordEntity>> response) {
                // Page 1 drops the earlier rows. Page 2 and later are added after what is already
                // loaded.
                if (mPageNum == 1) {
                    mList.clear();
                }
                if(response != null && response.value != null){
                    mList.addAll(response.value);
                }
                // This must run after mList has been updated, because loadData judges emptiness
                // from the whole accumulated list and reads mPageNum.
                loadData(mList);
                // 翻到的这一页是空的：没有更多数据了
                if (mPageNum > 1 && (response == null || response.value == null || response.value.size() == 0)) {
                    mRecyclerView.getRefreshLayout().finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onFail(Call<CommonResponse<List<ParkRecordEntity>>> call, int state, String desc) {
                // A failed page is asked for again by the next load-more. The empty state shows
                // only when no records are loaded.
                if (mPageNum > 1) {
                    // Page 1 stays at 1. A failed page 3 steps back to 2, so the next load-more
                    // asks for page 3 again.
                    mPageNum--;
                }
                mRecyclerView.refreshComplete();
                // If the first request fails, no rows exist and the empty view replaces the list.
                // When rows are already loaded, they stay on screen.
                if (mList.size() == 0) {
                    mRecyclerView.showEmpty();
                }
            }
        });

    }

    /**
     * Sets the adapter data and ends the refresh spinner. Page 1 allows load-more again. An empty
     * result on page 1 shows the empty view.
     */
    public void loadData(List list) {
        // A null list is replaced by an empty one before it reaches setNewInstance.
        if (list == null) {
            list = new ArrayList();
        }
        mAdapter.setNewInstance(list);
        mAdapter.notifyDataSetChanged();
        mRecyclerView.refreshComplete();
        // Clears the no-more-data state left by an earlier end of list, so load-more works again
        // after a refresh or a plate switch.
        if (mPageNum == 1) {
            mRecyclerView.getRefreshLayout().setNoMoreData(false);
        }
        // Checks the whole accumulated list; an empty later page after loaded rows is signalled
        // by onSuccess.
        if (list == null || list.size() == 0) {
            if (mPageNum > 1) {
                mRecyclerView.getRefreshLayout().finishLoadMoreWithNoMoreData();
            } else {
                mRecyclerView.showEmpty();
            }
        } else {
            mRecyclerView.showContent();
        }
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new TradePaidNoAdapter();
    }

    @Override
    public void onSwitchPlate(String plate, int plateColor) {
        this.mPlate = plate;
        this.mPlateColor = plateColor;
        mPageNum = 1;
        requestTradeRecord();
    }


    /**
     * Fills the shared trade record row layout with one unpaid parking record. The row's status
     * text is always "未支付".
     */
    private class TradePaidNoAdapter extends BaseQuickAdapter<ParkRecordEntity, BaseViewHolder> {

        public TradePaidNoAdapter() {
            super(R.layout.adapter_trade_record);
        }

        @Override
        protected void convert(BaseViewHolder helper, ParkRecordEntity item) {
            helper.setText(R.id.tv_parkName, item.parkName);

            helper.setText(R.id.tv_plate, "车牌号码：" + (item.plate + "/" + BizUtils.getPlateColorName(item.plateColor)));

            helper.setText(R.id.tv_entryTime, "入场时间：" + item.entryTime);

            // The duration view shows the parking time formatted by DateUtil from the record's
            // duration.
            helper.setText(R.id.tv_duration, "停车时长：" + DateUtil.formatTime(item.duration));


            // The order number view is used here to show the amount already paid, and it is made
            // visible because the paid list hides it. The money view below shows the amount still
            // unpaid.
            helper.setText(R.id.tv_orderNo, "支付金额：" + StringUtil.parsrMoney(item.paidAmount) + "元");
            helper.getView(R.id.tv_orderNo).setVisibility(View.VISIBLE);


            helper.setText(R.id.tv_money, StringUtil.parsrMoney(item.unpaidAmount) + "元");

            helper.setText(R.id.tv_parkType, ParkController.transforParkType(item.parkType));

            helper.setText(R.id.tv_payState, "未支付");

            helper.setText(R.id.tv_parkType, ParkController.transforParkType(item.parkType));
        }
    }

}
