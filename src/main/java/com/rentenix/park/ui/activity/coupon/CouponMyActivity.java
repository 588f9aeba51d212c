/*
 * Shows the signed-in user's coupons as three tabs, one per coupon state, each backed by its own
 * list fragment in a swipeable pager. initViewPager builds the tab labels and the fragments in
 * matching index order, hands both to one pager adapter, and then links the tab strip to the
 * pager.
 */
package com.rentenix.park.ui.activity.coupon;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.rentenix.park.R;
import com.rentenix.park.R2;
import com.rentenix.park.constant.PageConfig;
import com.rentenix.park.ui.activity.base.BaseTitleBarActivity;
import com.rentenix.park.ui.adapter.TabFragmentStatePagerAdapter;
import com.rentenix.park.ui.fragment.BaseFragment;
import com.rentenix.park.ui.fragment.CouponListFragment;
import com.rentenix.park.ui.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

@PageConfig(isLogin = true)
public class CouponMyActivity extends BaseTitleBarActivity {
    @BindView(R2.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R2.id.viewPager)
    NoScrollViewPager viewPager;

    private List<String> tabList = new ArrayList<>();

    @Override
    protected String loadTitle() {
        return "我的优惠券";
    }

    @Override
    protected int initLyaout() {
        return R.layout.activity_common_tab;
    }

    @Override
    protected void initData() {
        initViewPager();
    }

    /**
     * Labels and fragments must stay in the same order because the adapter pairs them by index. A
     * second call would append another set of labels to tabList.
     */
    private void initViewPager() {
        tabList.add("未使用");
        tabList.add("已使用");
        tabList.add("已过期");
        List<BaseFragment> data = new ArrayList<>();
        data.add(new CouponListFragment(CouponListFragment.Coupon.available));
        data.add(new CouponListFragment(CouponListFragment.Coupon.used));
        data.add(new CouponListFragment(CouponListFragment.Coupon.expired));
        TabFragmentStatePagerAdapter adapter = new TabFragmentStatePagerAdapter(mActivity.getSupportFragmentManager(), data, tabList);
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every created fragment alive, so switching tabs
        // does not rebuild a list.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
    }
}
