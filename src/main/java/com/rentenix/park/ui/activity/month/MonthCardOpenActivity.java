/*
 * Runs the purchase flow for a new month card on top of MonthCardBaseOpenActivity, whose fields
 * hold the selected park, package, vehicle, berth, amount and dates. initData labels the three
 * steps and wires the selection listeners, and choosing a park toggles the berth field. doBuy
 * checks the selections and opens the pay dialog, then requestBuy sends the order and hands the
 * returned order parameters to the matching PayController call. Success can also arrive as a
 * sticky event, which broadcasts a month-pay success action, opens the user's card list and closes
 * this screen.
 */
package com.rentenix.park.ui.activity.month;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.rentenix.park.R;
import com.rentenix.park.event.action.PayAction;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.MonthCardParkEntity;
import com.rentenix.park.http.entity.PayEntity;
import com.rentenix.park.ui.controller.PayController;
import com.rentenix.park.ui.controller.UserController;
import com.rentenix.park.ui.manager.IntentManager;
import com.rentenix.park.ui.manager.PayDialogManager;
import com.rentenix.park.util.ToastUtil;
import com.ixrazo.core.event.action.REventAction;
import com.ixrazo.core.event.annotation.RBindEventBus;
import com.ixrazo.core.event.manager.REventBusManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

@RBindEventBus
public class MonthCardOpenActivity extends MonthCardBaseOpenActivity {

    private PayDialogManager payDialogManager;

    @Override
    protected int initSubLayout() {
        return R.layout.layout_month_card_open;
    }

    @Override
    protected void initData() {
        super.initData();
        titleBar.setTitle("新增月卡");

        tv_flag.setText("新增月卡");
        iv_icon.setImageResource(R.mipmap.month_card_add_icon);
        tv_smallTitle1.setText(setSmallTitle("1 选择停车场"));
        tv_smallTitle2.setText(setSmallTitle("2 选择月卡套餐"));
        tv_smallTitle3.setText(setSmallTitle("3 选择车牌号"));

        initPlateListener();
        initBerthNoListener();
        initCardTypeListener();
        initParkNameListener();

        // Created after the listeners are wired, before any buy click can use it.
        payDialogManager = new PayDialogManager(mActivity);
    }

    @Override
    protected void onParkResult(MonthCardParkEntity monthCardParkEntity) {
        // Called with the chosen park; visibleItemBerthNo reads the monthCardParkEntity field
        // rather than this argument.
        visibleItemBerthNo();
    }


    /*-----------------------------------------中间购买信息------------------------------------*/

    protected void visibleItemBerthNo() {
        // Park type 0 needs a berth number, which matches the check in doBuy; other types hide the
        // field.
        if (monthCardParkEntity.type == 0) {
            item_berthNo.setVisibility(View.VISIBLE);
        } else {
            item_berthNo.setVisibility(View.GONE);
        }
    }

    /*-----------------------------------------购买------------------------------------*/

    @OnClick(R.id.btn_buy)
    public void doBuy() {
        // Checks run in the on-screen step order and stop at the first missing choice with a
        // toast.
        if (monthCardParkEntity == null) {
            ToastUtil.showToastShort("请选择车场");
            return;
        }

        if (monthCardBuyEntity == null) {
            ToastUtil.showToastShort("请选择月卡套餐");
            return;
        }

        if (vehicleEntity==null) {
            ToastUtil.showToastShort("请选择车牌号");
            return;
        }

        if (monthCardParkEntity.type == 0 && parkBerthEntity == null) {
            ToastUtil.showToastShort("请选择车位号");
            return;
        }

        // Payment only starts once the user picks a method in the bottom dialog, whose code is
        // passed to requestBuy.
        payDialogManager.showPayBottomDialog(new PayDialogManager.OnPayListener() {
            @Override
            public void onPayClickListener(int payType) {
                requestBuy(payType);
            }
        });

    }

    protected void requestBuy(final int payType) {
        // Closed in onComplete, whatever the result.
        progressManager.show("正在获取支付信息");
        String packageId = monthCardBuyEntity.packageId;
        String plate = vehicleEntity.plate;
        int plateColor = vehicleEntity.plateColor;
        String parkNo = monthCardParkEntity.parkId;
        String userMobile = UserController.getUserInfo().mobile;
        int cardType = monthCardBuyEntity.cardType;
        // mAmount is sent as the number of months.
        int month = mAmount;
        int bizType = 1;
        // Null when no berth was chosen, which doBuy allows only for parks whose type is not 0.
        String parkSpaceId = parkBerthEntity == null ? null : parkBerthEntity.parkSpaceId;

        Call<CommonResponse<PayEntity>> call = HttpManager.getInstance().getMonthCardApiService().cardBuy(packageId, plate, plateColor, parkNo,
                userMobile, mStartDate, mEndDate, payType, bizType, month, parkSpaceId, 1);
        call.enqueue(new CommonCallback<CommonResponse<PayEntity>>() {
            @Override
            public void onSuccess(Call<CommonResponse<PayEntity>> call, CommonResponse<PayEntity> commonResponse) {
                // The pay code picks the PayController call: 103, 104 and 106 report back through
                // payCallback, 105 takes no callback, and any other code does nothing once the
                // order is created.
                if (payType == 103) {
                    PayController.payWechat(mActivity, commonResponse.value.orderParam, payCallback);
                } else if (payType == 104) {
                    PayController.payAli(mActivity, commonResponse.value.orderParam, payCallback);
                } else if (payType == 105) {
                    //云闪付支付
                    PayController.payCloudQuickPay(mActivity, commonResponse.value.orderParam);
                } else if (payType == 106) {
                    //龙支付
                    PayController.ccbLong(mActivity, commonResponse.value.orderParam, payCallback);
                }
            }

            @Override
            public void onFail(Call<CommonResponse<PayEntity>> call, int state, String desc) {
                super.onFail(call, state, desc);
                // State 16 is handled like a completed payment, with the same broadcast,
                // navigation and finish as the event path; state 26 clears every selection and
                // closes the pay dialog so the user starts over.
                if (state == 16) {
                    REventBusManager.getInstance().sendMessage(new PayAction("ACTION_PAY_MONTH_SUCCESS", null));
                    IntentManager.intentToMonthCardMineActivity();
                    finish();
                } else if (state == 26) {
                    resetBertNo();
                    resetPackageInfo();
                    resetParkInfo();
                    resetPlateInfo();
                    payDialogManager.dismiss();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                progressManager.dismiss();
            }
        });
    }

    /**
     * Shared by the payment calls; on success it only closes the dialog and shows a toast, and it
     * neither navigates nor finishes the screen.
     */
    private PayController.PayCallback payCallback = new PayController.PayCallback() {
        @Override
        public void onSuccess() {
            payDialogManager.dismiss();
            ToastUtil.showToastShort("支付成功");
        }

        @Override
        public void onFailed(String errMsg) {
            ToastUtil.showToast(mActivity, errMsg, Toast.LENGTH_LONG);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results so that PayController can complete payments that return
        // through them.
        PayController.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(REventAction action) {
        // Sticky, main-thread delivery means an event posted before this screen subscribed is
        // still received once it subscribes.
        if (action instanceof PayAction && action.getType() == "WECHAT_PAY_SUCCESS") {
            //微信支付成功
            REventBusManager.getInstance().sendMessage(new PayAction("ACTION_PAY_MONTH_SUCCESS", null));
            IntentManager.intentToMonthCardMineActivity();
            finish();
        }
    }
}
