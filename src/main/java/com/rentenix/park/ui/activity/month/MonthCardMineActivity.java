/*
 * Hosts two tabs of MonthCardMineFragment, one for valid cards and one for expired ones, in a
 * ViewPager tied to a TabLayout. The starting tab comes from the optional "index" extra, and the
 * title bar's right text opens the bill list. A new intent to an already running instance asks
 * both fragments to reload their lists.
 */
package com.rentenix.park.ui.activity.month;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.rentenix.park.R;
import com.rentenix.park.constant.PageConfig;
import com.rentenix.park.ui.activity.base.BaseTitleBarActivity;
import com.rentenix.park.ui.adapter.TabFragmentStatePagerAdapter;
import com.rentenix.park.ui.fragment.BaseFragment;
import com.rentenix.park.ui.fragment.MonthCardMineFragment;
import com.rentenix.park.ui.manager.IntentManager;
import com.rentenix.park.ui.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

@PageConfig(isLogin = true)
public class MonthCardMineActivity extends BaseTitleBarActivity {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    /**
     * Defaults to the first tab when no "index" extra is present.
     */
    private int tabIndex = 0;
    private List<String> tabList = new ArrayList<>();

    private MonthCardMineFragment avaliableFragment;
    private MonthCardMineFragment expiredFragment;

    @Override
    protected String loadTitle() {
        return "我的月卡";
    }

    @Override
    protected int initLyaout() {
        return R.layout.activity_common_tab;
    }

    @Override
    protected void initData() {
        if (getIntent().hasExtra("index")) {
            tabIndex = getIntent().getIntExtra("index", 0);
        }
        initViewPager();

        titleBar.setRightText("账单", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentManager.intentToMonthCardBillListActivity();
            }
        });
    }

    private void initViewPager() {
        tabList.clear();
        tabList.add("有效月卡");
        tabList.add("过期月卡");
        List<BaseFragment> data = new ArrayList<>();
        avaliableFragment =new MonthCardMineFragment(MonthCardMineFragment.MonthCardState.Avaliable);
        expiredFragment =new MonthCardMineFragment(MonthCardMineFragment.MonthCardState.Expired);
        data.add(avaliableFragment);
        data.add(expiredFragment);
        TabFragmentStatePagerAdapter adapter = new TabFragmentStatePagerAdapter(mActivity.getSupportFragmentManager(), data, tabList);
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps both fragments created, so onNewIntent can refresh the hidden tab as
        // well.
        viewPager.setOffscreenPageLimit(2);
        // Tab titles come from the adapter built with tabList, so tabList must be filled before
        // this call.
        tabLayout.setupWithViewPager(viewPager);
        // The tab is selected after setupWithViewPager so the tab strip and the pager start on the
        // same page.
        viewPager.setCurrentItem(tabIndex);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Relies on initData having built both fragments; onNewIntent only reaches an existing
        // instance, so they are set by then.
        avaliableFragment.requestList();
        expiredFragment.requestList();
    }

    public interface onCallback {
        void onRefresh();
    }

}
