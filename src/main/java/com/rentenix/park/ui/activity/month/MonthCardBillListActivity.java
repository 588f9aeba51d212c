/*
 * Shows the user's month-card bills as a paged list and opens a bill's detail when a row is
 * tapped. The base list class drives paging through mPageNo and calls requestList. Each response
 * is added to mList, which is then handed to the recycler view, so row positions and mList indexes
 * match. initData also installs a custom empty layout with its own message.
 */
package com.rentenix.park.ui.activity.month;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.nukc.stateview.StateView;
import com.rentenix.park.R;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.MonthCardBillEntity;
import com.rentenix.park.ui.activity.base.BaseListActivity;
import com.rentenix.park.ui.manager.IntentManager;
import com.rentenix.park.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MonthCardBillListActivity extends BaseListActivity {

    /**
     * Holds every page loaded so far; the click handler indexes into it by adapter position.
     */
    private List<MonthCardBillEntity> mList = new ArrayList<>();

    @Override
    public BaseQuickAdapter createAdapter() {
        return new MonthCardBillAdapter();
    }

    @Override
    protected String loadTitle() {
        return "月卡账单";
    }

    @Override
    protected int initLyaout() {
        return R.layout.activity_common_recyclerview;
    }

    @Override
    protected void initData() {
        super.initData();

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Passes only the paymentId, and the detail screen fetches the rest itself.
                IntentManager.intentToMonthCardBillDetailActivity(mList.get(position).paymentId);
            }
        });

        mRecyclerView.setEmptyResource(R.layout.layout_empty_month);
        mRecyclerView.getStateView().setOnInflateListener(new StateView.OnInflateListener() {
            @Override
            public void onInflate(int viewType, View view) {
                // Only viewType 0 is customised: the first label gets a fixed text and the second
                // label is hidden.
                if (viewType == 0) {
                    TextView tv1 = view.findViewById(R.id.tv_flag1);
                    TextView tv2 = view.findViewById(R.id.tv_flag2);
                    tv1.setText("您还没有进行过交易");
                    tv2.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void requestList() {
        // Requests pages of 10 rows for the current mPageNo.
        Call<CommonResponse<List<MonthCardBillEntity>>> call = HttpManager.getInstance().getMonthCardApiService().getBillList(mPageNo, 10);
        call.enqueue(new CommonCallback<CommonResponse<List<MonthCardBillEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<MonthCardBillEntity>>> call, CommonResponse<List<MonthCardBillEntity>> listCommonResponse) {
                // Page 1 replaces earlier rows, so a refresh does not duplicate them; later pages
                // append, so pages 1 and 2 give up to 20 rows.
                if (mPageNo == 1) {
                    mList.clear();
                }
                mList.addAll(listCommonResponse.value);
                mRecyclerView.loadData(mList);
            }
        });
    }


    private class MonthCardBillAdapter extends BaseQuickAdapter<MonthCardBillEntity, BaseViewHolder> {
        public MonthCardBillAdapter() {
            super(R.layout.adapter_month_bill);
        }

        @Override
        protected void convert(BaseViewHolder helper, MonthCardBillEntity item) {

            helper.setText(R.id.tv_cardName,item.packageName);
            helper.setText(R.id.tv_plate,item.plate);
            helper.setText(R.id.tv_money,StringUtil.parsrMoney(item.price)+"元");
            helper.setText(R.id.tv_payTime,item.paidTime);
        }
    }

}
