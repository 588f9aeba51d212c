/*
 * Shows the detail of a single parking record on a list screen whose refresh and load-more are
 * turned off. The record id comes from the "parkRecordId" intent extra, and the server's record,
 * if any, is loaded as a one-item list. The adapter fills a ParkRecordViewHolder, whose fields
 * ButterKnife binds, with labelled text.
 */
package com.rentenix.park.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rentenix.park.R;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.ParkRecordEntity;
import com.rentenix.park.ui.activity.base.BaseListActivity;
import com.rentenix.park.ui.controller.ParkController;
import com.rentenix.park.util.BizUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ParkReocrdDetailActivity extends BaseListActivity {


    private String parkRecordId;

    @Override
    protected String loadTitle() {
        return "停车记录详情";
    }


    @Override
    protected int initLyaout() {
        // The record id is taken from the intent here, as the layout is chosen;
        // requestParkRecordDetail sends it as is.
        parkRecordId = getIntent().getStringExtra("parkRecordId");
        return R.layout.activity_common_recyclerview;
    }


    @Override
    protected void initData() {
        super.initData();
        // Pull-to-refresh and load-more are off because the screen holds at most one record that
        // is fetched once.
        mRecyclerView.getRefreshLayout().setEnableLoadMore(false);
        mRecyclerView.getRefreshLayout().setEnableRefresh(false);
        requestParkRecordDetail();
    }

    private void requestParkRecordDetail() {
        Call<CommonResponse<ParkRecordEntity>> call = HttpManager.getInstance().getParkApiService().getParkRecordDetail(parkRecordId);
        call.enqueue(new CommonCallback<CommonResponse<ParkRecordEntity>>() {
            @Override
            public void onSuccess(Call<CommonResponse<ParkRecordEntity>> call, CommonResponse<ParkRecordEntity> commonResponse) {
                ParkRecordEntity parkRecord = commonResponse.value;

                List<ParkRecordEntity> list = new ArrayList<>();
                // A null value from the server leaves the list empty, which shows the empty view.
                if (parkRecord != null) {
                    list.add(parkRecord);
                }
                mRecyclerView.loadData(list);
            }

        });
    }


    @Override
    public BaseQuickAdapter createAdapter() {
        return new ParkRecordAdapter();
    }

    /**
     * Binds one ParkRecordEntity to the adapter_park_record row.
     */
    private class ParkRecordAdapter extends BaseQuickAdapter<ParkRecordEntity, ParkRecordViewHolder> {

        public ParkRecordAdapter() {
            super(R.layout.adapter_park_record);
        }

        @Override
        protected void convert(ParkRecordViewHolder helper, ParkRecordEntity item) {
            helper.tv_parkName.setText(item.parkName);
            // An empty or null time gets a fixed notice text instead of a bare label.
            if (TextUtils.isEmpty(item.entryTime)) {
                helper.tv_entryTime.setText("入场时间：此停车记录未获取到入场时间");
            } else {
                helper.tv_entryTime.setText("入场时间：" + item.entryTime);
            }
            if (TextUtils.isEmpty(item.exitTime)) {
                helper.tv_exitTime.setText("出场时间：此停车记录未获取到出场时间");
            } else {
                helper.tv_exitTime.setText("出场时间：" + item.exitTime);
            }
            // The plate is followed by "/" and the colour name BizUtils returns for the record's
            // plate colour code.
            helper.tv_plate.setText("车牌号码：" + item.plate + "/" + BizUtils.getPlateColorName(item.plateColor));
            // The tv_money view holds the order number label with the record id, not an amount.
            helper.tv_money.setText("订单编号：" + item.parkRecordId);
            // The park type code is turned into display text by ParkController.
            helper.tv_roadType.setText(ParkController.transforParkType(item.parkType));
        }

    }

    /**
     * Static, so it needs no enclosing activity instance and is built from the row view alone.
     */
    static class ParkRecordViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_parkName)
        TextView tv_parkName;

        @BindView(R.id.tv_roadType)
        TextView tv_roadType;

        @BindView(R.id.tv_plate)
        TextView tv_plate;

        @BindView(R.id.tv_entryTime)
        TextView tv_entryTime;

        @BindView(R.id.tv_exitTime)
        TextView tv_exitTime;

        @BindView(R.id.tv_money)

        TextView tv_money;

        public ParkRecordViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the row view; they are null until this call.
            ButterKnife.bind(this, view);
        }

    }

}
