/*
 * Shows one kind of coupon list (available, used or expired), chosen by the Coupon value given to
 * the constructor and kept in the arguments bundle. initData restores that kind before the base
 * class builds the adapter and sends the first request. requestList picks the endpoint for the
 * kind and fetches 10 items of page mPageNo. On success the items are merged into mList and the
 * empty state is updated; on failure the page counter is rolled back.
 */
package com.rentenix.park.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rentenix.park.R;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.CouponEntity;
import com.rentenix.park.http.service.UserApiService;
import com.rentenix.park.ui.adapter.CouponAdapter;
import com.ixrazo.core.event.annotation.RBindEventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

@RBindEventBus
public class CouponListFragment extends BaseListFragment {
    /**
     * Holds every page loaded so far; it is replaced when page 1 arrives and extended for later
     * pages.
     */
    private List<CouponEntity> mList = new ArrayList<>();
    private Coupon mCoupon;
    @BindView(R.id.lyRoot)
    FrameLayout lyRoot;
    @BindView(R.id.lyNoData)
    LinearLayout lyNoData;

    /**
     * The system recreates the fragment through this constructor; the coupon kind comes back from
     * the arguments bundle in initData.
     */
    public CouponListFragment() {
    }

    /**
     * The kind is also saved under "coupon" so that a fragment rebuilt through the no-argument
     * constructor can read it back.
     */
    public CouponListFragment(Coupon coupon) {
        this.mCoupon = coupon;
        Bundle bundle = new Bundle();
        bundle.putSerializable("coupon", coupon);
        setArguments(bundle);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new CouponAdapter(mCoupon);
    }

    @Override
    public int initLayout() {
        return R.layout.layout_common_refresh_recyclerview;
    }

    @Override
    public void initData() {
        // Must run before super.initData, because createAdapter and requestList both use mCoupon;
        // switching on a null kind throws NullPointerException.
        mCoupon = (Coupon) getArguments().getSerializable("coupon");
        super.initData();
    }

    @Override
    protected void requestList() {
        Call<CommonResponse<List<CouponEntity>>> call = null;
        final UserApiService apiService = HttpManager.getInstance().getUserApiService();
        switch (mCoupon) {
            case available:
                call = apiService.getAvailableCouponList(mPageNo, 10);
                break;
            case used:
                call = apiService.getUsedCouponList(mPageNo, 10);
                break;
            case expired:
                call = apiService.getExpiredCouponList(mPageNo, 10);
                break;
        }

        if (call == null) {
            return;
        }

        call.enqueue(new CommonCallback<CommonResponse<List<CouponEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<CouponEntity>>> call, CommonResponse<List<CouponEntity>> response) {
                // Page 1 replaces the list, for example after a refresh. Page 2 adds its 10 items
                // to page 1's 10, giving 20.
                if (mPageNo == 1) {
                    mList.clear();
                }
                if (response.value != null) {
                    mList.addAll(response.value);
                }
                mRecyclerView.loadData(mList);
                // A reply that comes after the user left the screen changes no view.
                if (!isAdded()) {
                    return;
                }

                // An empty list turns the background white and shows the no-data layout; any items
                // bring back the main background and hide it.
                boolean noData = mList == null || mList.size() == 0;
                lyRoot.setBackgroundColor(getResources().getColor(noData ? R.color.white : R.color.mainBg));
                lyNoData.setVisibility(noData ? View.VISIBLE : View.GONE);

                // Only the available kind does this, after every successful load, so used and
                // expired lists keep paging.
                switch (mCoupon) {
                    case available:
                        /**禁止加载更多功能*/
                        mRecyclerView.getRefreshLayout().setEnableLoadMore(false);
                        break;
                }
            }

            @Override
            public void onFail(Call<CommonResponse<List<CouponEntity>>> call, int state, String desc) {
                super.onFail(call, state, desc);
                // A failed load-more steps back to the page shown, and the spinner stops.
                if (mPageNo > 1) {
                    mPageNo--;
                }
                mRecyclerView.refreshComplete();
            }
        });
    }

    /**
     * Each value selects one endpoint in requestList; as an enum it is Serializable, so it can
     * travel in the arguments bundle.
     */
    public enum Coupon {
        available, expired, used;

    }

}
