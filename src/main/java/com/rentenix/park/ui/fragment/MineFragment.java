/*
 * Builds the user's profile screen with the login prompt or profile details, a banner sized to the
 * screen width, a count of bound cars, and entries that open other screens or the phone dialer.
 * initData sets up the pay entry, banner size and default avatar. onResume and
 * onHiddenChanged(false) both call requestUserInfo and requestCars, whose callbacks write into the
 * bound views. Sticky event-bus actions for user or vehicle updates repaint the profile or refetch
 * the cars. ButterKnife fills the view fields declared at the end of the class, and initWidget
 * looks up item_wgzf itself.
 */
package com.rentenix.park.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentenix.park.R;
import com.rentenix.park.event.action.UserAction;
import com.rentenix.park.event.action.VehicleAction;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.UserInfoEntity;
import com.rentenix.park.http.entity.VehicleEntity;
import com.rentenix.park.ui.activity.CCBPayActivity;
import com.rentenix.park.ui.controller.AppController;
import com.rentenix.park.ui.controller.UserController;
import com.rentenix.park.ui.manager.ImageManager;
import com.rentenix.park.ui.manager.IntentManager;
import com.rentenix.park.ui.view.ItemView;
import com.rentenix.park.util.StringUtil;
import com.ixrazo.core.event.action.REventAction;
import com.ixrazo.core.event.annotation.RBindEventBus;
import com.ixrazo.core.image.RImageManager;
import com.youth.banner.Banner;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 我的
 */
@RBindEventBus
public class MineFragment extends BaseFragment{

  /**
   * Starts with the bundled userhead image from initData and is replaced by the server snapshot
   * once initUserView runs.
   */
  @BindView(R.id.iv_head)
  ImageView	ivHead;

  /**
   * Looked up by hand in initWidget rather than bound. Its clickable flag serves as a guard
   * against launching the pay screen twice.
   */
  private ItemView item_wgzf;


  @Override
  public int initLayout() {
    return R.layout.fragment_mine;
  }

  private void initWidget() {
    // getView() is non-null only once the fragment's view exists, so initWidget depends on
    // initData being called after the layout is inflated.
    item_wgzf = getView().findViewById(R.id.item_wgzf);
    item_wgzf.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Disabling the entry before starting the activity stops a quick second tap from opening a
        // second pay screen. onResume turns it back on when the user returns.
        item_wgzf.setClickable(false);
        startActivity(new Intent(getContext(),CCBPayActivity.class));
      }
    });
  }

  @Override
  public void initData() {
    initWidget();
    setBannerSize();
    ImageManager.loadCircleImage(mActivity,ivHead,R.mipmap.userhead);
  }

  private void setBannerSize() {
    DisplayMetrics outMetrics = new DisplayMetrics();
    mActivity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
    int bannerWidth = outMetrics.widthPixels;

    ViewGroup.LayoutParams lp = banner.getLayoutParams();
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    // Keeps a 343:75 width-to-height ratio. On a 1080 px wide screen, 1080 * 75 = 81000, and the
    // integer division 81000 / 343 gives 236 px. Multiplying before dividing avoids losing the
    // fraction early.
    lp.height = bannerWidth * 75 / 343;
    banner.setLayoutParams(lp);
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (!hidden) {
      requestUserInfo();
      requestCars();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Re-enables the pay entry that its click handler disabled before opening the pay screen.
    item_wgzf.setClickable(true);
    requestUserInfo();
    requestCars();
  }

  /**
   * A logged-out user gets the login prompt and the banner at once, with no request. A logged-in
   * user gets the banner only after the user info request succeeds, so the banner call runs in
   * both branches.
   */
  private void requestUserInfo() {
    if (!UserController.isLogin()) {
      showNoLoginUserView();
      AppController.initBanner(mActivity, banner, 3);
      return;
    }

    Call<CommonResponse<UserInfoEntity>> call = HttpManager.getInstance().getUserApiService().getUsreInfo();
    // Only onSuccess is overridden here, so this method changes the views only when the request
    // succeeds.
    call.enqueue(new CommonCallback<CommonResponse<UserInfoEntity>>() {
      @Override
      public void onSuccess(Call<CommonResponse<UserInfoEntity>> call, CommonResponse<UserInfoEntity> commonResponse) {
        UserInfoEntity userInfo = commonResponse.value;
        // Saved through UserController, the same store that onMessageEvent reads when an
        // ACTION_USERINFO_UPDATE arrives.
        UserController.saveUserInfo(userInfo);
        initUserView(userInfo);
        AppController.initBanner(mActivity, banner, 3);
      }
    });
  }

  private void initUserView(UserInfoEntity user) {
    // Hides the login prompt and shows the info panel. The mobile number goes through
    // StringUtil.vagueMobile before display.
    tv_login.setVisibility(View.GONE);
    ll_userInfo.setVisibility(View.VISIBLE);
    tv_userMobile.setText(StringUtil.vagueMobile(user.mobile));
    tv_userName.setText(user.nickname);
    tv_userSign.setText(user.signature);

    RImageManager.loadCircleImage(mActivity, user.snapshot, ivHead);
  }

  private void showNoLoginUserView() {
    tv_login.setVisibility(View.VISIBLE);
    ll_userInfo.setVisibility(View.GONE);
  }


  @OnClick(R.id.rl_head)
  public void clickHead() {
    IntentManager.intentToPersonCenterActivity();
  }

  @OnClick(R.id.item_carManager)
  public void clickCarManager() {
    IntentManager.intentToCarManagerActivity();
  }

  @OnClick(R.id.tv_tradeRecord)
  public void clickTradeRecord() {
    IntentManager.intentToTradeRecordActivity();
  }

  @OnClick(R.id.tv_parkRecord)
  public void clickParkRecord() {
    IntentManager.intentToParkRecordListActivity();
  }

  @OnClick(R.id.item_invoce)
  public void clickInvoiceManager() {
    IntentManager.intentToInvoiceManagerActivity();
  }

  @OnClick(R.id.item_openCard)
  public void openCard() {
    IntentManager.intentToMonthCardMineActivity();
  }

  @OnClick(R.id.item_complain)
  public void clickComplain() {
    IntentManager.intentToComplainMineListActivity();
  }

  @OnClick(R.id.item_coupon)
  public void clickCoupon() {
    IntentManager.intentToCouponMyActivity();
  }


  @OnClick(R.id.item_setting)
  public void clickSetting() {
    IntentManager.intentToSettingActivity();
  }

  @OnClick(R.id.tvCallService)
  public void callService() {
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_DIAL);
    // Hyphens in the displayed number are stripped, so "400-123-4567" becomes "tel:4001234567".
    // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
    intent.setData(Uri.parse("tel:" + tvCallService.getText().toString().replace("-", "")));
    startActivity(intent);
  }


  @Override
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onMessageEvent(REventAction event) {
    super.onMessageEvent(event);
    if (event instanceof UserAction) {
      if (event.getType().equals("ACTION_USERINFO_UPDATE")) {
        // Repaints from the stored user info instead of making a network call.
        initUserView(UserController.getUserInfo());
      }
    } else if (event instanceof VehicleAction) {
      if (event.getType().equals("ACTION_VEHICLE_UPDATE")) {
        requestCars();
      }
    }
  }

  /**
   * Does nothing when logged out, so the car label keeps its previous text. A null list in the
   * response also leaves the label unchanged.
   */
  private void requestCars() {
    if (!UserController.isLogin()) {
      return;
    }

    Call<CommonResponse<List<VehicleEntity>>> call = HttpManager.getInstance().getUserApiService().getMyCars();
    call.enqueue(new CommonCallback<CommonResponse<List<VehicleEntity>>>() {
      @Override
      public void onSuccess(Call<CommonResponse<List<VehicleEntity>>> call, CommonResponse<List<VehicleEntity>> commonResponse) {
        List<VehicleEntity> cars = commonResponse.value;
        if (cars != null) {
          int count = 0;
          for (VehicleEntity car : cars) {
            // Only cars with status 1 are counted. For statuses [1, 0, 1] the label reads
            // "您已绑定2辆车".
            if (car.status == 1) {
              count ++;
            }
          }
          item_carManager.setRight("您已绑定" + count + "辆车");
        }
      }
    });
  }


  /**
   * This field and the ones below it are assigned by MineFragment_ViewBinding and set to null by
   * its unbind, so they are usable only while the binding is in place.
   */
  @BindView(R.id.banner)
  Banner banner;

  @BindView(R.id.rl_head)
  RelativeLayout rlHead;

  @BindView(R.id.tv_login)
  TextView tv_login;

  @BindView(R.id.ll_userInfo)
  LinearLayout ll_userInfo;

  @BindView(R.id.tv_tradeRecord)
  TextView tv_tradeRecord;

  @BindView(R.id.tv_parkRecord)
  TextView tv_parkRecord;

  @BindView(R.id.item_carManager)
  ItemView item_carManager;

  @BindView(R.id.item_openCard)
  ItemView item_openCard;

  @BindView(R.id.item_invoce)
  ItemView item_invoce;

  @BindView(R.id.item_complain)
  ItemView item_complain;

  @BindView(R.id.tv_userName)
  TextView tv_userName;

  @BindView(R.id.tv_userMobile)
  TextView tv_userMobile;

  @BindView(R.id.tv_userSign)
  TextView tv_userSign;

  @BindView(R.id.tvCallService)
  TextView tvCallService;

}
