/*
 * Renews an existing month card. initData relabels the inherited open screen, hides the right-side
 * image on each info row, turns the auth-area row into a link, and fetches the card detail by
 * vo.cardId. The rest of the screen reads that detail: it fills the rows, sets mStartDate to the
 * day after the card's end date, and drives calculatePackageInfo, which derives the end date and
 * price from mAmount. Tapping buy opens the pay dialog, and requestBuy sends the renewal order and
 * passes the returned order parameters to the chosen payment channel. A WeChat success event or
 * error code 16 opens the month-card screen and closes this one.
 */
package com.rentenix.park.ui.activity.month;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.rentenix.park.R;
import com.rentenix.park.R2;
import com.rentenix.park.event.action.PayAction;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.MonthCardDetailEntity;
import com.rentenix.park.http.entity.MonthCardScopeEntity;
import com.rentenix.park.http.entity.PayEntity;
import com.rentenix.park.ui.controller.ParkController;
import com.rentenix.park.ui.controller.PayController;
import com.rentenix.park.ui.controller.UserController;
import com.rentenix.park.ui.dialog.ContentDialog;
import com.rentenix.park.ui.manager.IntentManager;
import com.rentenix.park.ui.manager.PayDialogManager;
import com.rentenix.park.util.DateUtil;
import com.rentenix.park.util.StringUtil;
import com.rentenix.park.util.ToastUtil;
import com.ixrazo.core.event.action.REventAction;
import com.ixrazo.core.event.annotation.RBindEventBus;
import com.ixrazo.core.event.manager.REventBusManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/***
 * 套餐续费
 */
@RBindEventBus
public class MonthCardRenewalActivity extends MonthCardBaseOpenActivity {

    /**
     * Created in initData. doBuy opens it and payCallback.onSuccess dismisses it.
     */
    private PayDialogManager payDialogManager;
    private String titlePark = " 选择停车场";
    private String titleMonthCard = " 选择月卡套餐";
    private String titlePlate = " 选择车牌号";
    /**
     * Null until requestDetail succeeds. The auth-area click, doBuy and calculatePackageInfo check
     * it before use.
     */
    private MonthCardDetailEntity monthCardDetailEntity;

    @Override
    protected int initSubLayout() {
        return R.layout.layout_month_card_renewal;
    }

    @Override
    protected void initData() {
        super.initData();
        payDialogManager = new PayDialogManager(mActivity);

        item_berthNo.setHideRightImage(true);
        item_packageName.setHideRightImage(true);
        item_parkName.setHideRightImage(true);
        item_plate.setHideRightImage(true);
        item_avaliableTime.setHideRightImage(true);
        item_authArea.setHideRightImage(true);

        titleBar.setTitle("套餐续费");
        tv_flag.setText("套餐续费");
        iv_icon.setImageResource(R.mipmap.monthcard_xufei_icon);
        // 设置小标题
        tv_smallTitle1.setText(setSmallTitle("1 套餐信息"));
        tv_smallTitle2.setText(setSmallTitle("2 套餐续费"));

        item_authArea.setRight("点击查看");
        item_authArea.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads monthCardDetailEntity when the row is clicked; before the detail has
                // loaded the tap does nothing.
                if (monthCardDetailEntity == null)
                    return;
                requestParkArea(monthCardDetailEntity.packageId, monthCardDetailEntity.parkType);
            }
        });

        requestDetail();
    }

    private void requestDetail() {
        Call<CommonResponse<MonthCardDetailEntity>> call = HttpManager.getInstance().getMonthCardApiService().getCardDetail(vo.cardId);
        call.enqueue(new CommonCallback<CommonResponse<MonthCardDetailEntity>>() {
            @Override
            public void onSuccess(Call<CommonResponse<MonthCardDetailEntity>> call, CommonResponse<MonthCardDetailEntity> commonResponse) {
                // A null value returns before any row is filled, so the auth-area link and buy
                // button stay inert.
                monthCardDetailEntity = commonResponse.value;
                if (monthCardDetailEntity == null)
                    return;

                monthCardBuyEntity = transteformBuyEntity(monthCardDetailEntity);
                parkBerthEntity = transteformParkBerthEntity(monthCardDetailEntity);
                monthCardParkEntity = transteformParkEntity(monthCardDetailEntity);
                monthCardParkEntity = transteformParkEntity(monthCardDetailEntity);

                item_packageName.setRight(monthCardDetailEntity.packageName);
                item_parkName.setRight(monthCardDetailEntity.parkName);
                item_plate.setRight(monthCardDetailEntity.plate);

                // The renewal starts the day after the current card's end date, in yyyy-MM-dd.
                // calculatePackageInfo counts whole months forward from this date.
                mStartDate = DateUtil.getNextDay(monthCardDetailEntity.endDate, "yyyy-MM-dd");
                // The berth row and its space code appear only for parkType 0.
                if (monthCardDetailEntity.parkType == 0) {
                    item_berthNo.setVisibility(View.VISIBLE);
                    item_berthNo.setRight(parkBerthEntity.parkSpaceCode);
                } else {
                    item_berthNo.setVisibility(View.GONE);
                }

                // 计算套餐信息
                calculatePackageInfo();

                // parkType 0 labels the scope row as an authorised area; any other type labels it
                // as applicable parks.
                if (monthCardDetailEntity.parkType == 0) {
                    item_authArea.setLeft("授权区域");
                } else {
                    item_authArea.setLeft("适用车场");
                }

            }
        });
    }

    @Override
    protected void calculatePackageInfo() {
        // Before the detail loads, period stays 1. The end date is mAmount × period months after
        // mStartDate, so mAmount 2 with period 3 ends 6 months after the start.
        int period = 1;
        if (monthCardDetailEntity != null)
            period = monthCardDetailEntity.period;
        mEndDate = DateUtil.getAfterMonth(mStartDate, "yyyy-MM-dd", mAmount * period);

        String packagePeriod = "";
        // Without the detail, the total shows 0 and the period row is empty. With it, price 300
        // and mAmount 2 give 600, formatted by StringUtil.parsrMoney.
        int money = 0;
        if (monthCardDetailEntity != null) {
            money = monthCardDetailEntity.price * mAmount;
            packagePeriod = mStartDate + "~" + mEndDate;
        }
        tv_totalMoney.setText(StringUtil.parsrMoney(money) + "元");
        item_avaliableTime.setRight(packagePeriod);

    }

    @OnClick(R2.id.btn_buy)
    public void doBuy() {
        // requestBuy reads the detail, so the pay dialog opens only once it has loaded.
        if (monthCardDetailEntity == null)
            return;
        payDialogManager.showPayBottomDialog(new PayDialogManager.OnPayListener() {
            @Override
            public void onPayClickListener(int payType) {
                requestBuy(payType);
            }
        });
    }

    /**
     * Reads monthCardDetailEntity without a null check, so it relies on doBuy's guard.
     */
    protected void requestBuy(final int payType) {
        progressManager.show("正在获取支付信息");
        String cardId = vo.cardId;
        // Uses monthCardDetailEntity directly; doBuy opens the pay dialog only after it has loaded.
        String plate = monthCardDetailEntity.plate;
        String phone = UserController.getUserInfo().mobile;
        int count = mAmount;
        // carType is fixed at 1. parkSpaceId stays empty when no berth entity was built.
        int carType = 1;
        String parkSpaceId = "";
        if (parkBerthEntity != null)
            parkSpaceId = parkBerthEntity.parkSpaceId;

        Call<CommonResponse<PayEntity>> call = HttpManager.getInstance().getMonthCardApiService()
                .cardRenew(cardId, plate, phone, mStartDate, mEndDate, payType, carType, count, parkSpaceId, 1);
        call.enqueue(new CommonCallback<CommonResponse<PayEntity>>() {

            @Override
            public void onSuccess(Call<CommonResponse<PayEntity>> call, CommonResponse<PayEntity> commonResponse) {
                // Dispatches on the pay type chosen in the dialog, and any other value does
                // nothing. Cloud QuickPay (105) is given no payCallback, so the success toast and
                // dialog dismissal in payCallback do not run for it.
                if (payType == 103) {// 微信
                    PayController.payWechat(mActivity, commonResponse.value.orderParam, payCallback);
                } else if (payType == 104) {// 支付宝
                    PayController.payAli(mActivity, commonResponse.value.orderParam, payCallback);
                } else if (payType == 105) {// 云闪付
                    PayController.payCloudQuickPay(mActivity, commonResponse.value.orderParam);
                } else if (payType == 106) {// 建行龙支付
                    PayController.ccbLong(mActivity, commonResponse.value.orderParam, payCallback);
                }
            }

            @Override
            public void onFail(Call<CommonResponse<PayEntity>> call, int code, String message) {
                super.onFail(call, code, message);
                // Code 16 is handled like a finished payment. It broadcasts
                // ACTION_PAY_MONTH_SUCCESS, opens the month-card screen and finishes, after the
                // base handling in super.onFail.
                if (code == 16) {
                    REventBusManager.getInstance().sendMessage(new PayAction("ACTION_PAY_MONTH_SUCCESS", null));
                    IntentManager.intentToMonthCardMineActivity();
                    finish();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The progress shown at the start of requestBuy is dismissed here.
                progressManager.dismiss();
            }
        });
    }

    private void requestParkArea(String packageId, final int parkType) {
        progressManager.show("");
        Call<CommonResponse<List<MonthCardScopeEntity>>> call = HttpManager.getInstance().getMonthCardApiService()
                .getParkArea(packageId);
        call.enqueue(new CommonCallback<CommonResponse<List<MonthCardScopeEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<MonthCardScopeEntity>>> call,
                                  CommonResponse<List<MonthCardScopeEntity>> commonResponse) {

                // A null list shows no dialog, and onComplete still dismisses the progress.
                if (commonResponse.value == null) {
                    return;
                }
                showScopeDialog(commonResponse.value, parkType);

            }

            @Override
            public void onComplete() {
                super.onComplete();
                progressManager.dismiss();
            }
        });
    }

    private void showScopeDialog(List<MonthCardScopeEntity> list, int parkType) {
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the scope names with commas and no spaces, so names A and B give "A,B". An empty
        // list gives empty content.
        for (int i = 0; i < list.size(); i++) {
            MonthCardScopeEntity scopeEntity = list.get(i);
            if (i != 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(scopeEntity.name);
        }

        ContentDialog dlg = new ContentDialog(mActivity);
        // The dialog title is chosen from parkType, matching the label set in requestDetail.
        dlg.setTitle(ParkController.showDialogTitleByParkType(parkType))
                .setContent(stringBuilder.toString())
                .show();
    }

    //*******************支付回调*******************//
    private PayController.PayCallback payCallback = new PayController.PayCallback() {

        @Override
        public void onSuccess() {
            // Closes the pay dialog and shows a toast. Leaving the screen happens in
            // onMessageEvent or the code-16 branch, not here.
            payDialogManager.dismiss();
            ToastUtil.showToastShort("支付成功");
        }

        @Override
        public void onFailed(String message) {
            // Shows the message as a long toast and leaves the pay dialog open, so another channel
            // can be chosen.
            ToastUtil.showToast(mActivity, message, Toast.LENGTH_LONG);
        }
    };

    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(REventAction event) {
        // The subscription is sticky and on the main thread, so a matching event posted earlier is
        // still delivered when this subscriber registers.
        if (event instanceof PayAction) {
            if (event.getType() == "WECHAT_PAY_SUCCESS") {
                REventBusManager.getInstance().sendMessage(new PayAction("ACTION_PAY_MONTH_SUCCESS", null));
                IntentManager.intentToMonthCardMineActivity();
                finish();
            }
        }
    }

    @Override

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results from screens started for result to PayController after the default
        // handling.
        PayController.onActivityResult(requestCode, resultCode, data);
    }
}
