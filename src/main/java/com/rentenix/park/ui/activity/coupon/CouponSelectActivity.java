/*
 * Lists the coupons usable for one park and plate, and returns the coupon the user taps to the
 * caller as the activity result. The CouponVo arrives in the launching intent. requestList fetches
 * the whole list in one call, fills mList and gives that same list to the recycler, so a tap's
 * position indexes mList directly.
 */
package com.rentenix.park.ui.activity.coupon;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rentenix.park.R;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.CouponEntity;
import com.rentenix.park.ui.activity.base.BaseListActivity;
import com.rentenix.park.ui.adapter.CouponAdapter;
import com.rentenix.park.ui.fragment.CouponListFragment;
import com.rentenix.park.ui.vo.CouponVo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CouponSelectActivity extends BaseListActivity {

    private CouponVo couponVo;
    private List<CouponEntity> mList = new ArrayList<>();

    @Override
    protected String loadTitle() {
        return "可用优惠券";
    }

    @Override
    protected int initLyaout() {
        // couponVo is read here and its fields are used without a null check in requestList, so
        // the launching intent must carry a CouponVo under "vo".
        couponVo = (CouponVo) getIntent().getSerializableExtra("vo");
        return R.layout.activity_common_recyclerview;
    }

    @Override
    protected void initData() {
        super.initData();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            /**
             * @param adapter   The BaseQuickAdapter which hosts the callback
             * @param view      The view that was clicked within the BaseQuickAdapter
             * @param position  The position of the view in the adapter
             */
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent();
                // The chosen entity goes back under "data" with RESULT_OK and the screen closes.
                intent.putExtra("data", mList.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }

        });
        mRecyclerView.getRefreshLayout().setEnableRefresh(false);
    }

    @Override
    protected void requestList() {
        Call<CommonResponse<List<CouponEntity>>> call = HttpManager.getInstance().getUserApiService().getUsableCouponList(couponVo.parkId, couponVo.plate);
        call.enqueue(new CommonCallback<CommonResponse<List<CouponEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<CouponEntity>>> call, CommonResponse<List<CouponEntity>> listCommonResponse) {
                // Page 1 replaces any earlier results; a later page would append to them.
                if (mPageNo == 1) {
                    mList.clear();
                }
                mList.addAll(listCommonResponse.value);
                mRecyclerView.loadData(mList);
                // The request carries no page number, so one response is the whole list, and
                // load-more is switched off after it arrives.
                mRecyclerView.getRefreshLayout().setEnableLoadMore(false);
            }
        });
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // Items here are always drawn in the available-coupon style, whatever their real state.
        return new CouponAdapter(CouponListFragment.Coupon.available);
    }
}
