/*
 * Trade record screen with three tabs (in progress, paid, arrears), whose fragments are filtered
 * by a plate chosen from a title-bar dropdown. initData reads an optional start tab and target
 * plate from the intent, builds the pager and fragments, then requests the user's cars. The
 * response fills the dropdown and sends the first filter. Every filter change goes through
 * addListener, which passes the plate and color to all three fragments. A color of -1 is sent when
 * no plate is selected.
 */
package com.rentenix.park.ui.activity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.rentenix.park.R;
import com.rentenix.park.constant.PageConfig;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.VehicleEntity;
import com.rentenix.park.ui.activity.base.BaseTitleBarActivity;
import com.rentenix.park.ui.adapter.TabFragmentStatePagerAdapter;
import com.rentenix.park.ui.fragment.BaseFragment;
import com.rentenix.park.ui.fragment.TradeArrearFragment;
import com.rentenix.park.ui.fragment.TradePaidHaveFragment;
import com.rentenix.park.ui.fragment.TradePaidNoFragment;
import com.rentenix.park.ui.manager.PopwindowManager;
import com.rentenix.park.ui.view.NoScrollViewPager;
import com.ixrazo.ui_core.view.RTitleBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

@PageConfig(isLogin = true)
public class TradeRecordActivity extends BaseTitleBarActivity {

    /**
     * Tab index opened first, read from the "position" extra. 0 is the in-progress tab.
     */
    private int position = 0;
    private String targetPlateNum;
    /**
     * Compared as a string against String.valueOf of each vehicle's int color. It stays "2" when
     * the extra is absent.
     */
    private String targetPlateColor = "2";

    /**
     * 用于选择车牌的列表
     */
    private List<String> rightSelectList = null;
    /**
     * 当前选择的车牌号
     */
    private String mSelectPlate;

    /**
     * 进行中 交易列表及筛选列表Fragment
     */
    private TradePaidNoFragment tradePaidNoFragment;
    /**
     * 欠费订单 交易列表及筛选列表Fragment
     */
    private TradeArrearFragment tradeArrearFragment;

    private TradePaidHaveFragment tradePaidHaveFragment;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    private PopwindowManager popwindowManager;

    /**
     * viewpager的标签标题
     */
    private List<String> tabList = new ArrayList<>();

    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    @Override
    protected String loadTitle() {
        return "交易记录";
    }

    @Override
    protected int initLyaout() {
        return R.layout.activity_common_tab;
    }

    @Override
    protected void initData() {
        if (getIntent().hasExtra("position")) {
            position = getIntent().getIntExtra("position", 0);
        }

        if (getIntent().hasExtra("targetPlateNum")) {
            targetPlateNum = getIntent().getStringExtra("targetPlateNum");
        }

        if (getIntent().hasExtra("targetPlateColor")) {
            targetPlateColor = getIntent().getStringExtra("targetPlateColor");
        }

        popwindowManager = new PopwindowManager();
        rightSelectList = new ArrayList<>();
        // Starts with only the "all" entry, which is the whole dropdown when the user has no cars.
        rightSelectList.add(getString(R.string.condition_all));
        setRightText();
        // The pager and fragments must exist before requestCars, because its callback reaches
        // addListener, which dereferences the three fragment fields.
        initViewPager();
        requestCars();

    }

    /**
     * Shows "all" with the arrow while the cars are loading. No click handler is attached yet.
     */
    private void setRightText() {
        final TextView tvrightView = (TextView) titleBar.getView(RTitleBar.Views.rightTextView);
        Drawable rightDrawable = ContextCompat.getDrawable(this, R.mipmap.arrow_more);
        tvrightView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        tvrightView.setText(getString(R.string.condition_all));
    }

    /**
     * Returns null until a target plate matches or the user picks an entry. After a pick of row 0
     * it holds the "all" label.
     */
    public String getPlate() {
        return mSelectPlate;
    }

    /**
     * Sets up the dropdown from the car list and sends the initial filter. A null or empty list,
     * which is also passed on request failure, sends plate "" with color 2 and installs the
     * all-only dropdown.
     */
    private void setTitleRitle(final List<VehicleEntity> list) {
        if (list == null || list.size() == 0) {
            //没有车辆，判断是否有订单
            addListener("", 2);
            setEmptyConditionTitle();
            return;
        }
        final TextView tvrightView = (TextView) titleBar.getView(RTitleBar.Views.rightTextView);
        Drawable rightDrawable = ContextCompat.getDrawable(this, R.mipmap.arrow_more);
        tvrightView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        // Color sent when a target car matches. It stays 2 when none does.
        int platecolor = 2;

        //如果传递了plateNum，则设置默认
        if (targetPlateNum != null) {
            for (VehicleEntity vehicleEntity : list) {
                // Both plate and color must match. For example, targetPlateColor "2" matches a car
                // whose plateColor is 2. If several cars match, the last one's color wins.
                if (TextUtils.equals(vehicleEntity.plate, targetPlateNum) && TextUtils.equals(targetPlateColor,
                    String.valueOf(vehicleEntity.plateColor))) {
                    mSelectPlate = targetPlateNum;
                    platecolor = vehicleEntity.plateColor;
                }
            }
        }

        //选择全部
        if (TextUtils.isEmpty(mSelectPlate)) {
            tvrightView.setText(getString(R.string.condition_all));
            addListener(mSelectPlate, -1);
        } else {
            tvrightView.setText(mSelectPlate);
            addListener(mSelectPlate, platecolor);
        }

        tvrightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is rebuilt on every click, so index 0 is always "all" and index i is
                // list.get(i - 1).
                rightSelectList.clear();
                rightSelectList.add(getString(R.string.condition_all));
                for (int i = 0; i < list.size(); i++) {
                    rightSelectList.add(list.get(i).plate);
                }
                popwindowManager.showListWindow(tvrightView, rightSelectList, new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        popwindowManager.dismiss();
                        // Here position is the clicked row, which shadows the tab field. Picking
                        // row 0 stores the "all" label in mSelectPlate.
                        mSelectPlate = rightSelectList.get(position);
                        tvrightView.setText(mSelectPlate);
                        if (position == 0) {//选择0的时候传入空字段，其余是具体车牌

                            addListener("", -1);
                        } else {

                            // Row 2, for example, maps to list.get(1) and sends that car's plate
                            // and color.
                            addListener(mSelectPlate, list.get(position - 1).plateColor);
                        }
                    }
                });
            }
        });
    }

    /**
     * 没有车辆时用户，判断是否有订单数据
     */
    private void setEmptyConditionTitle() {
        final TextView tvrightView = (TextView) titleBar.getView(RTitleBar.Views.rightTextView);
        tvrightView.setText(getString(R.string.condition_all));

        Drawable rightDrawable = ContextCompat.getDrawable(this, R.mipmap.arrow_more);
        tvrightView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        tvrightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rightSelectList holds only "all" here, so any pick resets the filter to plate ""
                // and color -1.
                popwindowManager.showListWindow(tvrightView, rightSelectList, new OnItemClickListener() {

                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        popwindowManager.dismiss();
                        addListener("", -1);
                    }
                });
            }
        });
    }

    /**
     * 通过接口请求全部车辆信息，刷新顶部选择列表
     */
    private void requestCars() {
        // Both outcomes end in setTitleRitle: success passes the response's value list, and
        // failure passes null.
        Call<CommonResponse<List<VehicleEntity>>> call =
            HttpManager.getInstance().getUserApiService().getMyCars(1);
        call.enqueue(new CommonCallback<CommonResponse<List<VehicleEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<VehicleEntity>>> call,
                                  CommonResponse<List<VehicleEntity>> commonResponse) {
                setTitleRitle(commonResponse.value);
            }

            @Override
            public void onFail(Call<CommonResponse<List<VehicleEntity>>> call, int state, String desc) {
                super.onFail(call, state, desc);
                // After the default failure handling, falls back to the no-car path so the
                // fragments still receive a filter.
                setTitleRitle(null);
            }
        });
    }

    /**
     * 初始化viewpager，设置tabLayout
     */
    private void initViewPager() {
        // Titles and fragments are added in the same order, so indexes 0, 1 and 2 line up for
        // tabs, pages and the position extra.
        tabList.clear();
        tabList.add("进行中");
        tabList.add("已支付");
        tabList.add("欠费订单");

        tradePaidNoFragment = new TradePaidNoFragment();
        tradePaidHaveFragment = new TradePaidHaveFragment();
        tradeArrearFragment = new TradeArrearFragment();

        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(tradePaidNoFragment);
        fragments.add(tradePaidHaveFragment);
        fragments.add(tradeArrearFragment);

        viewPager.setNoScroll(false);
        TabFragmentStatePagerAdapter adapter =
            new TabFragmentStatePagerAdapter(mActivity.getSupportFragmentManager(), fragments, tabList);
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps all of them retained instead of recreated as the
        // user swipes.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        setTargetPage(position);
    }

    /**
     * 设置当前选择的tab
     */
    public void setTargetPage(int position) {
        // Switches tabs directly, without the scroll animation.
        viewPager.setCurrentItem(position, false);
    }


    /**
     * 当车辆切换的时候，通知listen子类处理
     */
    public interface OnPlateSwitchListener {

        /**
         * addListener sends color -1 when no plate filter applies, and plate is then "" or null.
         */
        void onSwitchPlate(String plate, int plateColor);
    }

    /**
     * 当顶部筛选条件改变时
     * 给三个fragment添加监听，具体选择都统一在这里做，通知给各自子类处理具体业务
     */
    private void addListener(String plate, int plateColor) {
        // All three fragments get the same values in this order. Each must already exist, which
        // initViewPager ensures before the car request starts.
        tradePaidHaveFragment.onSwitchPlate(plate, plateColor);
        tradeArrearFragment.onSwitchPlate(plate, plateColor);
        tradePaidNoFragment.onSwitchPlate(plate, plateColor);
    }
}
