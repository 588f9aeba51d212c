/*
 * Loads one month-card bill by the paymentId passed in the launching intent and fills eight label
 * rows with its fields. initLyaout reads the extra before the layout is inflated, initData creates
 * the progress indicator and fires the detail request, and the success callback writes each row.
 * When the bill's parkType is 1, the park-name row gets a tappable right side that fetches the
 * covered car parks and shows their names in a dialog.
 */
package com.rentenix.park.ui.activity.month;

import android.view.View;

import butterknife.BindView;

import com.rentenix.park.R;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.MonthCardBillEntity;
import com.rentenix.park.http.entity.MonthCardScopeEntity;
import com.rentenix.park.ui.activity.base.BaseTitleBarActivity;
import com.rentenix.park.ui.controller.MonthController;
import com.rentenix.park.ui.dialog.ContentDialog;
import com.rentenix.park.ui.manager.ProgressManager;
import com.rentenix.park.ui.view.ItemView;
import com.rentenix.park.util.StringUtil;

import java.util.List;

import retrofit2.Call;

public class MonthCardBillDetailActivity extends BaseTitleBarActivity {

    @BindView(R.id.item_orderNo)
    ItemView item_orderNo;
    @BindView(R.id.item_tradeType)
    ItemView item_tradeType;
    @BindView(R.id.item_payType)
    ItemView item_payType;
    @BindView(R.id.item_payMoney)
    ItemView item_payMoney;
    @BindView(R.id.item_payTime)
    ItemView item_payTime;
    @BindView(R.id.item_packageName)
    ItemView item_packageName;
    @BindView(R.id.item_parkName)
    ItemView item_parkName;
    @BindView(R.id.item_plate)
    ItemView item_plate;

    /**
     * Read from the "paymentId" intent extra in initLyaout, and the only key sent with the detail
     * request.
     */
    private String paymentId;

    /**
     * Created in initData and shown only while the covered-park request is running.
     */
    private ProgressManager progressManager;

    @Override
    protected String loadTitle() {
        return "账单详情";
    }

    @Override
    protected int initLyaout() {
        paymentId = getIntent().getStringExtra("paymentId");
        return R.layout.activity_month_card_bill_detail;
    }

    @Override
    protected void initData() {
        progressManager = new ProgressManager(mActivity);
        requestBillDetail();
    }

    private void requestBillDetail() {
        Call<CommonResponse<MonthCardBillEntity>> call = HttpManager.getInstance().getMonthCardApiService().getBillDetail(paymentId);
        call.enqueue(new CommonCallback<CommonResponse<MonthCardBillEntity>>() {
            @Override
            public void onSuccess(Call<CommonResponse<MonthCardBillEntity>> call, CommonResponse<MonthCardBillEntity> commonResponse) {
                MonthCardBillEntity entity = commonResponse.value;

                item_orderNo.setRight(entity.tradeNo);
                // The price goes through StringUtil.parsrMoney before the yuan suffix is appended.
                item_payMoney.setRight(StringUtil.parsrMoney(entity.price) + "元");
                item_payTime.setRight(entity.paidTime);
                item_plate.setRight(entity.plate);
                item_payType.setRight(transformPayType(entity.payType));
                item_tradeType.setRight(MonthController.transformMonthCardTradeType(entity.tradeType));
                item_packageName.setRight(entity.packageName);

                // Only parkType 1 gets the arrow and the click action; any other value hides the
                // arrow and sets no click action here.
                if (entity.parkType == 1) {
                    item_parkName.setHideRightImage(false);
                    item_parkName.setOnRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The covered car parks are looked up by the card's packageId.
                            requestParkArea(entity.packageId);
                        }
                    });
                } else {
                    item_parkName.setHideRightImage(true);
                }
                // The park name is written in both branches, after the arrow state is chosen.
                item_parkName.setRight(entity.parkName);
            }
        });
    }

    private void requestParkArea(String packageId) {
        // Shown with an empty message and dismissed in onComplete, so it closes whether the
        // request succeeds or fails.
        progressManager.show("");
        Call<CommonResponse<List<MonthCardScopeEntity>>> call = HttpManager.getInstance().getMonthCardApiService().getParkArea(packageId);
        call.enqueue(new CommonCallback<CommonResponse<List<MonthCardScopeEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<MonthCardScopeEntity>>> call, CommonResponse<List<MonthCardScopeEntity>> commonResponse) {
                // A null list opens no dialog, while an empty list still opens one with blank
                // content.
                if (commonResponse.value == null) {
                    return;
                }
                showScopeDialog(commonResponse.value);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                progressManager.dismiss();
            }
        });
    }

    private void showScopeDialog(List<MonthCardScopeEntity> list) {
        // Joins the names with commas and no spaces, adding the separator before every entry
        // except the first, so names A, B and C become "A,B,C".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            MonthCardScopeEntity scopeEntity = list.get(i);
            if (i != 0) {
                sb.append(",");
            }
            sb.append(scopeEntity.name);
        }

        new ContentDialog(mActivity).setTitle("适用车场").setContent(sb.toString()).show();
    }

    /**
     * Maps codes 1 to 6 and 9 to display labels; any other code, including 7 and 8, yields an
     * empty string and leaves the row blank.
     */
    private String transformPayType(int payType) {
        if (payType == 1) {
            return "微信支付";
        }
        if (payType == 2) {
            return "支付宝";
        }
        if (payType == 3) {
            return "银行转账";
        }
        if (payType == 4) {
            return "现金";
        }
        if (payType == 5) {
            return "其他";
        }
        if (payType == 6) {
            return "银联支付";
        }
        if (payType == 9) {
            return "龙支付";
        }
        return "";
    }
}
