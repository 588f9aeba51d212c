/*
 * Lists the month-card packages that can be bought at one parking lot, whose id arrives in the
 * "parkId" extra, and returns the tapped MonthCardBuyEntity to the caller under "vo" with
 * RESULT_OK. requestList fetches the packages for that id and replaces mList with the response, so
 * tap positions index the rows shown. When the list is empty, the shared empty layout tells the
 * user that the lot has no packages for sale and to pick another.
 */
package com.rentenix.park.ui.activity.month;

import android.content.Intent;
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
import com.rentenix.park.http.entity.MonthCardBuyEntity;
import com.rentenix.park.ui.activity.base.BaseListActivity;
import com.rentenix.park.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MonthCardSelectTypeActivity extends BaseListActivity {
    private List<MonthCardBuyEntity> mList = new ArrayList();
    /**
     * Read in initLyaout and sent with every package request; it is null if the caller left out
     * the extra.
     */
    private String parkId;

    @Override
    protected int initLyaout() {
        parkId = getIntent().getStringExtra("parkId");
        return R.layout.activity_common_recyclerview;
    }

    @Override
    protected String loadTitle() {
        return "选择套餐";
    }

    @Override
    protected void initData() {
        super.initData();
        // One response holds all packages, so refresh and load-more are off.
        mRecyclerView.getRefreshLayout().setEnableRefresh(false);
        mRecyclerView.getRefreshLayout().setEnableLoadMore(false);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MonthCardBuyEntity monthCardBuyEntity = mList.get(position);

                Intent intent = new Intent();
                intent.putExtra("vo",monthCardBuyEntity);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        mRecyclerView.setEmptyResource(R.layout.layout_empty_month);
        mRecyclerView.getStateView().setOnInflateListener(new StateView.OnInflateListener() {
            @Override
            public void onInflate(int viewType, View view) {
                // 0: empty view
                if (viewType != 0) return;

                // Both labels of the shared empty layout get text specific to packages.
                TextView tv_flag1 = view.findViewById(R.id.tv_flag1);
                TextView tv_flag2 = view.findViewById(R.id.tv_flag2);
                tv_flag1.setText("该停车场目前没有在售套餐");
                tv_flag2.setText("请更换其他停车场");
            }
        });
    }

    @Override
    protected void requestList() {
        Call<CommonResponse<List<MonthCardBuyEntity>>> call = HttpManager.getInstance().getMonthCardApiService().getCanApplyList(parkId);
        call.enqueue(new CommonCallback<CommonResponse<List<MonthCardBuyEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<MonthCardBuyEntity>>> call, CommonResponse<List<MonthCardBuyEntity>> listCommonResponse) {

                mList = listCommonResponse.value;
                mRecyclerView.loadData(mList);
            }
        });
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new MonthCardBuyAdapter();
    }

    private class MonthCardBuyAdapter extends BaseQuickAdapter<MonthCardBuyEntity, BaseViewHolder>{

        public MonthCardBuyAdapter(){
            super(R.layout.adapter_month_card_buy);
        }
        @Override
        protected void convert(BaseViewHolder holder, MonthCardBuyEntity item) {
            holder.setText(R.id.tv_cardName,item.packageName);
            // The price is formatted by StringUtil.parsrMoney and followed by 元. The period counts
            // months, so a period of 3 shows 有效期：3个月.
            holder.setText(R.id.tv_money, StringUtil.parsrMoney(item.price)+"元");
            holder.setText(R.id.tv_avaliableTime,"有效期："+item.period+"个月");
        }
    }
}
