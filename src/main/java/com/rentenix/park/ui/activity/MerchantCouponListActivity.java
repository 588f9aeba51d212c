/*
 * Lists the parking-discount merchant coupons for one park, passed in as a serialized "parkDetail"
 * extra. initData reads the extra, builds the list and adapter, and only then requests the
 * coupons. The request needs the park id and the callback needs the adapter, so that order must
 * hold. A successful response's value goes straight into the adapter.
 */
package com.rentenix.park.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentenix.park.R;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.MerchantCouponEntity;
import com.rentenix.park.http.entity.ParkDetailEntity;
import com.rentenix.park.ui.activity.base.BaseTitleBarActivity;
import com.rentenix.park.ui.adapter.MerchantCouponAdapter;
import com.ixrazo.core.event.annotation.RBindEventBus;

import java.util.List;

import retrofit2.Call;

@RBindEventBus
public final class MerchantCouponListActivity extends BaseTitleBarActivity {

    private MerchantCouponAdapter couponAdapter;

    private final MerchantCouponAdapter.OnCouponClickListener couponClickListener = new MerchantCouponAdapter.OnCouponClickListener() {
        @Override
        public void onCouponClick(int position, View clickView) {
        }
    };

    /**
     * Set from the intent in getIntentData; getCoupons reads its park id.
     */
    private ParkDetailEntity parkDetail;

    @Override
    protected int initLyaout() {
        return R.layout.activity_merchant_coupon_list;
    }

    @Override
    protected String loadTitle() {
        return "停车优惠商家";
    }

    @Override
    protected void initData() {
        getIntentData();
        initWidget();
        getCoupons();
    }

    private void getIntentData() {
        parkDetail = (ParkDetailEntity) getIntent().getSerializableExtra("parkDetail");
    }

    private void initWidget() {
        RecyclerView lvCoupons = findViewById(R.id.lvCoupons);
        // A vertical linear list, one coupon per row.
        lvCoupons.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        couponAdapter = new MerchantCouponAdapter();
        couponAdapter.setCouponClickListener(couponClickListener);
        lvCoupons.setAdapter(couponAdapter);
    }

    private void getCoupons() {
        Call<CommonResponse<List<MerchantCouponEntity>>> call = HttpManager.getInstance().getParkApiService().getMerchantCoupons(parkDetail.getParkId());
        call.enqueue(new CommonCallback<CommonResponse<List<MerchantCouponEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<MerchantCouponEntity>>> call, CommonResponse<List<MerchantCouponEntity>> listCommonResponse) {
                // The whole list in the response replaces the adapter's content; no paging is
                // done.
                couponAdapter.setCoupons(listCommonResponse.value);
            }
        });
    }
}
