/*
 * Hosts the app's four main tab screens (home, map, messages, mine) in one container and switches
 * them from a bottom tab bar. The tab order in initFragments gives the positions 0 to 3 that every
 * showXFragment, the tab listener and the badge code rely on, with messages at index 2. An unread
 * count held in a shared ViewModel drives the badge on that tab. A "message" extra, read after the
 * fragments exist in initData and again in onNewIntent, marks a push message read and opens its
 * page. Back presses send the task to the background only when two come within two seconds.
 */
package com.rentenix.park.ui.activity;

import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.rentenix.park.R;
import com.rentenix.park.event.action.HideKeyViewAction;
import com.rentenix.park.event.action.MessageAction;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.MessageBean;
import com.rentenix.park.http.entity.VehicleEntity;
import com.rentenix.park.ui.activity.base.BaseActivity;
import com.rentenix.park.ui.controller.UserController;
import com.rentenix.park.ui.fragment.HomeFragment;
import com.rentenix.park.ui.fragment.MapFragment;
import com.rentenix.park.ui.fragment.MessageFragment;
import com.rentenix.park.ui.fragment.MineFragment;
import com.rentenix.park.ui.state.SharedViewModel;
import com.rentenix.park.util.LocalBeanUtil;
import com.rentenix.park.util.ToastUtil;
import com.ixrazo.core.event.annotation.RBindEventBus;
import com.ixrazo.core.event.manager.REventBusManager;
import com.ixrazo.core.util.RLogUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

@RBindEventBus
public class MainActivity extends BaseActivity {

    /**
     * Used as the tags the four fragments are added under in initFragments.
     */
    public final static String KEY_TAB_HOME = "KEY_TAB_HOME";
    public final static String KEY_TAB_MAP = "KEY_TAB_MAP";
    public final static String KEY_TAB_MESSAGE = "KEY_TAB_MESSAGE";
    public final static String KEY_TAB_MINE = "KEY_TAB_MINE";

    @BindView(R.id.commonTabLayout)
    CommonTabLayout commonTabLayout;

    @BindView(R.id.keyboardView)
    public KeyboardView keyboardView;

    /**
     * Created once in initFragments and then only shown or hidden; messageFragment keeps its
     * concrete type because processExtraData calls its own methods.
     */
    private Fragment homeFragment, mapFragment, mineFragment;
    private MessageFragment messageFragment;
    /**
     * The order matches the tab positions 0 to 3 handled in onTabSelect.
     */
    private String[] mTitles = new String[]{"首页", "地图", "消息", "我的"};
    /**
     * Counts back presses since the last move to the background; it only ever holds 0 or 1.
     */
    private int mBackTimes = 0;
    /**
     * Time in milliseconds of the back press that opened the current two-second window.
     */
    private long mStartTime;
    /**
     * Obtained from ViewModelProvider(this), so it is scoped to this activity and survives
     * configuration changes.
     */
    public SharedViewModel sharedViewModel;

    @Override
    protected void init() {
        // 沉浸式状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.init();
        sharedViewModel = new ViewModelProvider(this).get(SharedViewModel.class);
        // Seeding 0 before observing means the observer's first delivery hides the badge instead
        // of waiting for a real count.
        sharedViewModel.unReadCount.setValue(0);
        sharedViewModel.unReadCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                showMsgCount(count);
            }
        });
    }

    @Override
    protected int initLyaout() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        Log.d("MainActivity", "---initData---");
        //初始化片段
        initFragments();
        processExtraData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.d("MainActivity", "---onNewIntent---");
        super.onNewIntent(intent);
        // Replacing the stored intent lets processExtraData and onResume read the new extras and
        // data rather than those the activity was first started with.
        setIntent(intent);
        showHomeFragment();
        processExtraData();
    }

    @Override
    protected void onResume() {
        super.onResume();


        // Any non-empty data URI on the current intent triggers a refresh event on every resume,
        // not only the first.
        String dataString = null;
        if (getIntent().getData() != null) {
            dataString = getIntent().getData().toString();
        }

        if (!TextUtils.isEmpty(dataString)) {
            REventBusManager.getInstance()
                    .sendMessage(new MessageAction("1", "刷新消息"));
        }
    }

    /**
     * Does nothing unless the intent has a "message" extra, which is JSON parsed with fastjson
     * into a MessageBean.
     */
    public void processExtraData() {
        Intent intent = getIntent();
        if (intent.hasExtra("message")) {

            String message = intent.getStringExtra("message");
            MessageBean messageBean = JSON.parseObject(message, MessageBean.class);
            if (messageBean != null) {

                // A logged-in user whose account differs from the message's phone only gets a
                // toast; a user who is not logged in, or the matching user, goes on to the message
                // page.
                if (UserController.isLogin() && !TextUtils.equals(messageBean.phone, UserController.getUserLogo())) {
                    ToastUtil.showToastLong("此消息所属账户为：" + messageBean.phone + "，当前为登出状态，可登陆上述账号查看此信息详情");
                } else {
                    // In both callers initFragments has run before this, so the null check only
                    // matters for other callers.
                    if (messageFragment != null) {
                        messageFragment.saveReadMsgId(this, messageBean.pkMsgId);
                        messageFragment.requestReadAllMessage(messageBean.pkMsgId);
                    }
                    MessageFragment.jump2Page(messageBean);
                }
            }
        }
    }

    private void initFragments() {
        // Each entry holds a title plus a selected and an unselected icon; the list order fixes
        // which position each tab reports.
        TabEntity title1 = new TabEntity(mTitles[0], R.mipmap.main_home_true, R.mipmap.main_home_false),
                title2 = new TabEntity(mTitles[1], R.mipmap.main_map_true, R.mipmap.main_map_false),
                title3 = new TabEntity(mTitles[2], R.drawable.icon_message_selected, R.drawable.icon_message_default),
                title4 = new TabEntity(mTitles[3], R.mipmap.main_mine_true, R.mipmap.main_mine_false);

        ArrayList<CustomTabEntity> customTabEntities = new ArrayList<>();
        customTabEntities.add(title1);
        customTabEntities.add(title2);
        customTabEntities.add(title3);
        customTabEntities.add(title4);

        homeFragment = new HomeFragment();
        mapFragment = new MapFragment();
        messageFragment = new MessageFragment();
        mineFragment = new MineFragment();

        addFragment(homeFragment, KEY_TAB_HOME, R.id.fl_container);
        addFragment(mapFragment, KEY_TAB_MAP, R.id.fl_container);
        addFragment(messageFragment, KEY_TAB_MESSAGE, R.id.fl_container);
        addFragment(mineFragment, KEY_TAB_MINE, R.id.fl_container);

        commonTabLayout.setTabData(customTabEntities);
        // Tab selection only swaps the visible fragment; the message tab (2) also asks for a
        // refresh, both when first selected and when tapped again.
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    showFragment(homeFragment);
                } else if (position == 1) {
                    showFragment(mapFragment);
                } else if (position == 2) {
                    showFragment(messageFragment);
                    sendRefreshMshEvent();
                } else if (position == 3) {
                    showFragment(mineFragment);
                }
            }

            @Override
            public void onTabReselect(int position) {
                if (position == 2) {
                    sendRefreshMshEvent();
                }
            }
        });
        // Home is visible at start, matching the tab layout's default first tab.
        showFragment(homeFragment);
    }

    /**
     * 延迟500毫秒后发送刷新消息事件
     */
    private void sendRefreshMshEvent() {
        // Each call posts its own runnable on the main thread, so rapid taps on the message tab
        // queue one refresh event per tap.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {

                REventBusManager.getInstance()
                        .sendMessage(new MessageAction("1", "刷新消息"));
            }
        }, 500);
    }

    /**
     * Moves the tab highlight and shows the fragment directly, so the visible screen does not
     * depend on the tab listener firing.
     */
    public void showMapFragment() {
        commonTabLayout.setCurrentTab(1);
        showFragment(mapFragment);
    }

    public void showHomeFragment() {
        commonTabLayout.setCurrentTab(0);
        showFragment(homeFragment);
    }

    public void showMessageFragment() {
        commonTabLayout.setCurrentTab(2);
        showFragment(messageFragment);
    }

    /**
     * The badge sits on tab 2 (messages) with a fixed offset; a count of zero or below removes it.
     */
    public void showMsgCount(int count) {
        if (count > 0) {
            commonTabLayout.showMsg(2, count);
            commonTabLayout.setMsgMargin(2, -8, 5);
        } else {
            commonTabLayout.hideMsg(2);
        }
    }

    /**
     * 底部栏实体
     */
    class TabEntity implements CustomTabEntity {

        private String title;

        private int selectedIcon;

        private int unSelectedIcon;

        public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unSelectedIcon = unSelectedIcon;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unSelectedIcon;
        }
    }

    /**
     * Skips the request when no user is logged in; on success the list is cached under the user
     * logo plus "_cars", so a logo "u1" gives the key "u1_cars".
     */
    private void getMyCars() {
        if(UserController.isLogin()) {
            Call<CommonResponse<ArrayList<VehicleEntity>>> call = HttpManager.getInstance().getUserApiService().getMyCarList();
            call.enqueue(new CommonCallback<CommonResponse<ArrayList<VehicleEntity>>>() {
                @Override
                public void onSuccess(Call<CommonResponse<ArrayList<VehicleEntity>>> call, CommonResponse<ArrayList<VehicleEntity>> commonResponse) {
                    LocalBeanUtil.getInstance(MainActivity.this).putBean(UserController.getUserLogo() + "_cars", commonResponse.value);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Every back press first tells listeners to hide the key view, whether or not the app
            // then leaves.
            REventBusManager.getInstance().sendMessage(new HideKeyViewAction());
            // Example: a press at 0 ms shows the hint; a press at 1500 ms is under 2000, so the
            // count resets and the task moves back; a press at 3000 ms instead restarts the window
            // at 3000 while the count stays at 1.
            if (mBackTimes == 0) {
                mBackTimes += 1;
                mStartTime = System.currentTimeMillis();
                ToastUtil.showToastShort("再按一次返回后台");
            } else {
                long endTime = System.currentTimeMillis();
                if (endTime - mStartTime < 2000) {
                    mBackTimes = 0;
                    // The whole task moves to the background, so the activity stays alive rather
                    // than finishing.
                    moveTaskToBack(true);
                } else {
                    mStartTime = System.currentTimeMillis();
                    ToastUtil.showToastShort("两秒内再按一次返回后台");
                }
            }

            // Consuming the key stops the default back handling from finishing the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        RLogUtil.i("MainActivity onPermissionsDenied" + requestCode);
    }
}
