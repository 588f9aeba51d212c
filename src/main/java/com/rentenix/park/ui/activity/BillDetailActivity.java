/*
 * Shows one parking bill and lets the user pay it, in four modes chosen by the BillVo stored in
 * the intent under "vo". initData starts an ownership check and, by pageType, fetches either an
 * order (paid or arrear) or an inner park record (by record id or by plate), hiding rows that mode
 * does not use. Fetched data lands in orderEntity or parkRecordEntity, which the pay dialog later
 * reads: arrear bills pay through requestOrderPay, unpaid and plate-queried bills through
 * requestInnerPay. A picked coupon comes back through onActivityResult and triggers requestFee,
 * and payment outcomes return through payCallback or the sticky event subscriber.
 */
package com.rentenix.park.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentenix.park.R;
import com.rentenix.park.event.action.PayAction;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.CouponEntity;
import com.rentenix.park.http.entity.FeeEntity;
import com.rentenix.park.http.entity.OrderEntity;
import com.rentenix.park.http.entity.ParkRecordEntity;
import com.rentenix.park.http.entity.PayEntity;
import com.rentenix.park.ui.activity.base.BaseTitleBarActivity;
import com.rentenix.park.ui.controller.PayController;
import com.rentenix.park.ui.manager.ImageWatcherManager;
import com.rentenix.park.ui.manager.IntentManager;
import com.rentenix.park.ui.manager.PayDialogManager;
import com.rentenix.park.ui.manager.ProgressManager;
import com.rentenix.park.ui.view.ItemView;
import com.rentenix.park.ui.vo.BillVo;
import com.rentenix.park.ui.vo.CouponVo;
import com.rentenix.park.util.BizUtils;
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

@RBindEventBus
public class BillDetailActivity extends BaseTitleBarActivity {


    /**
     * Made INVISIBLE, so it keeps its layout space, when an image field holds the marker value
     * tested in isInsteadOf; otherwise VISIBLE.
     */
    @BindView(R.id.cv_2)
    CardView cv_2;
    /**
     * Hidden only for already-paid bills (TYPE_PAY_HAVE) in initData.
     */
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.item_parkName)
    ItemView item_parkName;
    @BindView(R.id.item_plate)
    ItemView item_plate;
    @BindView(R.id.item_entryTime)
    ItemView item_entryTime;
    @BindView(R.id.item_exitTime)
    ItemView item_exitTime;
    @BindView(R.id.item_duration)
    ItemView item_duration;
    @BindView(R.id.item_orderCreateTime)
    ItemView item_orderCreateTime;
    @BindView(R.id.item_payMoney)
    ItemView item_payMoney;
    @BindView(R.id.item_totalMoney)
    ItemView item_totalMoney;
    @BindView(R.id.item_shouldPayMoney)
    ItemView item_shouldPayMoney;
    @BindView(R.id.item_havePayMoney)
    ItemView item_havePayMoney;
    @BindView(R.id.item_coupon)
    ItemView item_coupon;
    @BindView(R.id.item_couponMoney)
    ItemView item_couponMoney;
    @BindView(R.id.item_entryImage)
    ItemView item_entryImage;
    @BindView(R.id.item_exitImage)
    ItemView item_exitImage;
    @BindView(R.id.item_payType)
    ItemView item_payType;
    @BindView(R.id.btn_pay)
    Button  btn_pay;
    @BindView(R.id.tv_totalMoney)
    TextView tv_totalMoney;

    /**
     * pageType values carried in BillVo; they choose the fetch and the visible rows in initData
     * and the payment request in doPay.
     */
    public static final int TYPE_PAY_HAVE  = 1;
    public static final int TYPE_PAY_NO    = 2;
    public static final int TYPE_PAY_ARREAR = 3; // 欠费账单
    public static final int TYPE_PAY_OTHER = 4; // 查询非密码的通过车牌查询的

    /**
     * Request code passed to the coupon picker from item_coupon; onActivityResult matches it
     * before reading the chosen coupon.
     */
    public static final int REQUEST_CORE_COUPON = 9;

    /**
     * Set in initLyaout; its pageType, orderId, parkRecordId, plate and plateColor drive the
     * initial requests.
     */
    private BillVo    billVo;
    /**
     * Filled by requestOrderDetail; requestOrderPay reads its payOrderId, unpaidAmount, plate and
     * plateColor, so arrear payment needs that fetch to have succeeded.
     */
    private OrderEntity    orderEntity;

    /**
     * Starts as an empty object rather than null, so requestInnerPay can read couponRecordId
     * before any coupon is picked, sending whatever default CouponEntity holds.
     */
    private CouponEntity couponEntity = new CouponEntity(); // 当前选取优惠券
    /**
     * Seeded from billVo in initData and overwritten by parseParkRecordEntity; the value 1 blocks
     * payment outside arrear mode in both doPay and closePayButton.
     */
    private int parkType;//1：车位场  0：路面场
    /**
     * Starts true until requestIsBelong2User answers, so a pay tap before that answer passes true
     * to the pay dialog.
     */
    private boolean isBelongToUser = true;
    /**
     * Set by either inner-record request; requestFee, requestInnerPay, calculateTotalMoney and the
     * coupon picker listener all read it, so those paths need a record loaded first.
     */
    private ParkRecordEntity parkRecordEntity;

    private PayDialogManager dialogManager;
    private ProgressManager progressManager;
    /**
     * Latest result of requestFee; stays null until a coupon is chosen, and then requestInnerPay
     * sends a discount of 0.
     */
    private FeeEntity feeEntity;


    @Override
    protected String loadTitle() {
        return "账单详情";
    }

    @Override
    protected int initLyaout() {
        // The cast throws ClassCastException if another Serializable type is stored under "vo".
        billVo = (BillVo) getIntent().getSerializableExtra("vo");
        return R.layout.activity_arrear_order_detail;
    }

    /**
     * Hides the right-hand image on all fifteen rows, so each row shows only its text value.
     */
    private void hidenRightImg(){
        item_parkName.setHideRightImage(true);
        item_plate.setHideRightImage(true);
        item_entryTime.setHideRightImage(true);
        item_exitTime.setHideRightImage(true);
        item_duration.setHideRightImage(true);

        item_orderCreateTime.setHideRightImage(true);
        item_payMoney.setHideRightImage(true);
        item_totalMoney.setHideRightImage(true);
        item_havePayMoney.setHideRightImage(true);
        item_shouldPayMoney.setHideRightImage(true);

        item_coupon.setHideRightImage(true);
        item_entryImage.setHideRightImage(true);
        item_exitImage.setHideRightImage(true);
        item_payType.setHideRightImage(true);
        item_couponMoney.setHideRightImage(true);
    }


    @Override
    protected void initData() {
        // Uses the parkType the caller passed; parseParkRecordEntity calls closePayButton again
        // once the server's parkType is known.
        if (billVo != null) {
            parkType = billVo.parkType;
            closePayButton();
        }
        // Its answer only sets isBelongToUser, which is read when doPay opens the pay dialog.
        requestIsBelong2User();

        dialogManager = new PayDialogManager(mActivity);
        progressManager = new ProgressManager(mActivity);
        hidenRightImg();
        // Row visibility is set here synchronously, before the chosen fetch returns its data.
        switch (billVo.pageType) {
            case TYPE_PAY_ARREAR:
                // Arrear bills load the debt order (isArrear true) and show the paid, total and
                // pay-type rows instead of the payment, exit and coupon rows.
                requestOrderDetail(billVo.orderId, true);
                item_payMoney.setVisibility(View.GONE);
                item_exitTime.setVisibility(View.GONE);
                item_orderCreateTime.setVisibility(View.GONE);
                item_havePayMoney.setVisibility(View.VISIBLE);
                item_totalMoney.setVisibility(View.VISIBLE);
                item_payType.setVisibility(View.VISIBLE);
                item_coupon.setVisibility(View.GONE);

                item_couponMoney.setVisibility(View.GONE);
                break;
            case TYPE_PAY_HAVE:
                // Paid bills load through the paid-order endpoint and drop the bottom bar and
                // every amount row except the payment row.
                requestOrderDetail(billVo.orderId, false);
                // 已经支付下无需底部显示
                rl_bottom.setVisibility(View.GONE);
                item_shouldPayMoney.setVisibility(View.GONE);
                item_havePayMoney.setVisibility(View.GONE);
                item_totalMoney.setVisibility(View.GONE);
                item_payType.setVisibility(View.VISIBLE);
                item_couponMoney.setVisibility(View.GONE);
                break;
            case TYPE_PAY_NO:
                // Unpaid bills load a single record by its id.
                requestInnerRecordDetail(billVo.parkRecordId);
                item_payMoney.setVisibility(View.GONE);
                item_exitTime.setVisibility(View.GONE);
                item_exitImage.setVisibility(View.GONE);
                item_orderCreateTime.setVisibility(View.GONE);
                item_couponMoney.setVisibility(View.GONE);
                break;
            case TYPE_PAY_OTHER:
                // Plate-only lookup with an empty plate colour; requestInnerParkRecord keeps only
                // the first record returned.
                requestInnerParkRecord(billVo.plate, "");
                item_payMoney.setVisibility(View.GONE);
                item_exitTime.setVisibility(View.GONE);
                item_exitImage.setVisibility(View.GONE);
                item_orderCreateTime.setVisibility(View.GONE);
                item_coupon.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick(R.id.btn_pay)
    public void doPay(){
        // Same test as closePayButton: the button there is only restyled, not disabled, so this
        // check is what actually stops payment, showing a toast instead of the dialog.
        if (parkType == 1 && billVo.pageType != TYPE_PAY_ARREAR) {
            ToastUtil.showToastLong(this, "需离场，订单完结后支付，如有疑问，可联系客服咨询0000-1234567");
        }else {
            // The chosen payType code is passed straight through to the payment request for the
            // page's mode.
            dialogManager.showPayBottomDialog(isBelongToUser,new PayDialogManager.OnPayListener() {
                @Override
                public void onPayClickListener(int payType) {
                    switch (billVo.pageType) {
                        // Paid bills have no payment route; their bottom bar is already hidden in
                        // initData.
                        case TYPE_PAY_HAVE:
                            break;
                        case TYPE_PAY_ARREAR:
                            requestOrderPay(payType);
                            break;
                        case TYPE_PAY_NO:
                        case TYPE_PAY_OTHER:
                            requestInnerPay(payType);
                            break;

                    }
                }
            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result is dropped here, including results that would otherwise reach
        // PayController below.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CORE_COUPON) {
            // Stores the picked coupon and asks the server for a new fee with it; the shown totals
            // change only when requestFee's callback runs calculateTotalMoney.
            couponEntity = (CouponEntity) data.getSerializableExtra("data");
            item_coupon.setRight(couponEntity.couponName);
            requestFee(couponEntity.couponRecordId);
            //根据优惠券刷新费用
        }
        // Reached for every OK result, including the coupon request, so PayController gets the
        // chance to handle payment results returned to this activity.
        PayController.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Prefers the recalculated fee over the record's own amounts once both a coupon and a fee
     * exist. It also copies the fee's total, paid and discount amounts into the record, so a later
     * requestInnerPay sends the recalculated total.
     */
    private void calculateTotalMoney() {
        // Defaults to the record's own unpaid amount; for example a record unpaid of 500 with a
        // fee unpaid of 300 shows 300 once the fee exists.
        int unpaidAmount = parkRecordEntity.unpaidAmount;
        // couponEntity starts non-null, so before any coupon result this branch hinges on
        // feeEntity, which only requestFee sets.
        if (couponEntity != null && feeEntity != null) {
            parkRecordEntity.totalAmount = feeEntity.totalAmount;
            parkRecordEntity.paidAmount =  feeEntity.paidAmount;
            parkRecordEntity.discountAmount = feeEntity.discountAmount;
            unpaidAmount = feeEntity.unpaidAmount;
        }
        // Shows the fee's discount when the branch above ran, otherwise the record's own discount.
        item_couponMoney.setRight(StringUtil.parsrMoney(parkRecordEntity.discountAmount) + "元");
        tv_totalMoney.setText(StringUtil.parsrMoney(unpaidAmount) + "元");
    }


    private void requestFee( String couponRecordId) {
        progressManager.show("正在重新计算费用");
        // Sends the loaded record's ids and plate with the chosen coupon's record id; the picker
        // is only reachable after a record loads, so parkRecordEntity is set by then.
        Call<CommonResponse<FeeEntity>> call = HttpManager.getInstance().getOrderApiService().calculate(parkRecordEntity.parkId, parkRecordEntity.parkRecordId,
                parkRecordEntity.plate, parkRecordEntity.plateColor, couponRecordId);
        call.enqueue(new CommonCallback<CommonResponse<FeeEntity>>() {
            @Override
            public void onSuccess(Call<CommonResponse<FeeEntity>> call, CommonResponse<FeeEntity> commonResponse) {
                // An empty value keeps the previous fee and the totals already shown.
                if (commonResponse.value == null) {
                    return;
                }
                feeEntity = commonResponse.value;
                calculateTotalMoney();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                progressManager.dismiss();
            }
        });
    }

    /**
     * Called only for records whose parkType is not 0. A non-empty list shows its count and makes
     * the row open the picker; a null or empty list shows that none are usable and removes the
     * click, so a listener from an earlier load can no longer open the picker.
     */
    protected void requestAvaliableCouponList(String parkId, String plate) {
        Call<CommonResponse<List<CouponEntity>>> call = HttpManager.getInstance().getUserApiService().getUsableCouponList(parkId, plate);
        call.enqueue(new CommonCallback<CommonResponse<List<CouponEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<CouponEntity>>> call, CommonResponse<List<CouponEntity>> listCommonResponse) {
                if (listCommonResponse.value != null) {
                    if (listCommonResponse.value.size() != 0) {
                        item_coupon.setRight("可用优惠券(" + listCommonResponse.value.size() + ")");
                        item_coupon.setOnRightClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CouponVo vo = new CouponVo();
                                vo.parkId = parkRecordEntity.parkId;
                                vo.plate = parkRecordEntity.plate;
                                // The picker gets REQUEST_CORE_COUPON, the same code
                                // onActivityResult checks before reading the coupon.
                                IntentManager.intentToCouponSelectActivity(REQUEST_CORE_COUPON, vo);
                            }
                        });
                    } else {
                        item_coupon.setRight("暂无可用优惠券");
                        item_coupon.setOnRightClickListener(null);
                    }
                } else {
                    item_coupon.setRight("暂无可用优惠券");
                    item_coupon.setOnRightClickListener(null);
                }
            }
        });
    }

    /**
     * Pays an inner park record with parkRecordEntity.totalAmount, which calculateTotalMoney
     * replaces with the fee total once a coupon fee exists; the discount comes from feeEntity or
     * is 0.
     */
    private void requestInnerPay(final int payType) {
        progressManager.show("正在支付");
        final int discountAmount = feeEntity == null ? 0 : feeEntity.discountAmount;
        Call<CommonResponse<PayEntity>> call = HttpManager.getInstance().getOrderApiService().payInner(parkRecordEntity.parkRecordId, payType,
                parkRecordEntity.plate, parkRecordEntity.plateColor,
                couponEntity.couponRecordId,parkRecordEntity.totalAmount, discountAmount, 1);
        call.enqueue(new CommonCallback<CommonResponse<PayEntity>>() {
            @Override
            public void onSuccess(Call<CommonResponse<PayEntity>> call, CommonResponse<PayEntity> commonResponse) {
                // The payType code picks the payment route: 104 payAli, 103 payWechat, 105
                // payCloudQuickPay with no payCallback, 106 ccbLong; any other code starts nothing
                // after the order is created.
                if (payType == 104) {
                    PayController.payAli(mActivity, commonResponse.value.orderParam,payCallback);
                } else if (payType == 103) {
                    PayController.payWechat(mActivity, commonResponse.value.orderParam,payCallback);
                } else if (payType == 105) {
                    PayController.payCloudQuickPay(mActivity, commonResponse.value.orderParam);
                }else if(payType == 106){
                    PayController.ccbLong(mActivity,commonResponse.value.orderParam,payCallback);
                }
            }

            @Override
            public void onFail(Call<CommonResponse<PayEntity>> call, int state, String desc) {
                super.onFail(call, state, desc);
                if (state == 15) {//自动发现之前订单有支付了，但是没确定
                    dialogManager.dismiss();
                    // Reloads by billVo.plate with an empty colour, so even a TYPE_PAY_NO page
                    // refreshes from the plate lookup.
                    requestInnerParkRecord(billVo.plate, "");
                } else if (state == 16) {//自动发现之前订单有支付，且已离场，
                    // Same broadcast and navigation as the sticky event handler in onMessageEvent.
                    REventBusManager.getInstance().sendMessage(new PayAction("ACTION_PAY_PARK_SUCCESS",BillDetailActivity.class));
                    IntentManager.intentToMainActivity();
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
     * Used by TYPE_PAY_NO pages; parseParkRecordEntity then fills the rows and starts the coupon
     * lookup.
     */
    private void requestInnerRecordDetail(String parkRecordId){
        progressManager.show("正在获取账单");
        Call<CommonResponse<ParkRecordEntity>> call = HttpManager.getInstance().getParkApiService().getInnerParkRecordDetail(parkRecordId);
        call.enqueue(new CommonCallback<CommonResponse<ParkRecordEntity>>() {
            @Override
            public void onSuccess(Call<CommonResponse<ParkRecordEntity>> call, CommonResponse<ParkRecordEntity> commonResponse) {
                // An empty value leaves the page unfilled.
                if (commonResponse.value == null) {
                    return;
                }
                parkRecordEntity = commonResponse.value;
                parseParkRecordEntity(parkRecordEntity);
            }
            @Override
            public void onComplete() {
                super.onComplete();
                progressManager.dismiss();
            }
        });
    }


    /**
     * With a non-empty list the field takes the first element even when it is null, and only a
     * non-null element is parsed; a null or empty list leaves the field unchanged.
     */
    private void requestInnerParkRecord(String plate, String plateColor) {
        progressManager.show( "正在获取账单");
        Call<CommonResponse<List<ParkRecordEntity>>> call = HttpManager.getInstance().getParkApiService().getInnerParkRecordList(plate, plateColor);
        call.enqueue(new CommonCallback<CommonResponse<List<ParkRecordEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<ParkRecordEntity>>> call, CommonResponse<List<ParkRecordEntity>> commonResponse) {
                if (commonResponse.value != null && commonResponse.value.size() > 0) {
                    parkRecordEntity = commonResponse.value.get(0);
                    if (parkRecordEntity != null) {
                        parseParkRecordEntity(parkRecordEntity);
                    }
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
     * The parameter shadows the field of the same name. parkType is refreshed before
     * closePayButton so the button reflects the server's type, and calculateTotalMoney runs after
     * the rows so a fee already held overrides the record's totals.
     */
    private void parseParkRecordEntity(final ParkRecordEntity parkRecordEntity) {
        parkType = parkRecordEntity.parkType;
        item_parkName.setRight(parkRecordEntity.parkName);
        StringBuffer plateInfo =  new StringBuffer();
        if (!TextUtils.isEmpty(parkRecordEntity.plate)){
            plateInfo.append(parkRecordEntity.plate);
        }
        // An empty plate is skipped but the slash and colour name are always appended, so an empty
        // plate gives "/" followed by the colour name.
        plateInfo.append( "/" + BizUtils.getPlateColorName(parkRecordEntity.plateColor));
        item_plate.setRight(plateInfo.toString() );
        item_entryTime.setRight(parkRecordEntity.entryTime);
        item_exitTime.setRight(parkRecordEntity.exitTime);
        item_duration.setRight(DateUtil.formatTime(parkRecordEntity.duration));
        item_orderCreateTime.setRight(parkRecordEntity.createTime);
        item_totalMoney.setRight(StringUtil.parsrMoney(parkRecordEntity.totalAmount) + "元");
        item_shouldPayMoney.setRight(StringUtil.parsrMoney(parkRecordEntity.unpaidAmount) + "元");
        item_havePayMoney.setRight(StringUtil.parsrMoney(parkRecordEntity.paidAmount) + "元");
        item_payMoney.setRight(StringUtil.parsrMoney(parkRecordEntity.paidAmount) + "元");
        closePayButton();

        // Before any coupon fee this shows the record's unpaid amount and discount; after one, the
        // fee's values.
        calculateTotalMoney();
        // The coupon-money row is hidden when isInsteadOf finds the marker in either argument
        // passed here.
        item_couponMoney.setVisibility(isInsteadOf(parkRecordEntity.entryImage, parkRecordEntity.exitTime) ? View.GONE : View.VISIBLE);
        // Only the entry image is tested against the marker on this path; a match hides the card
        // and attaches no viewer, otherwise tapping the entry row opens the entry image.
        String tag = "10010";
        if (!TextUtils.isEmpty(parkRecordEntity.entryImage) && tag.equals(parkRecordEntity.entryImage)) {
            cv_2.setVisibility(View.INVISIBLE);
        }else{
            cv_2.setVisibility(View.VISIBLE);
            item_entryImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageWatcherManager.createInstance(mActivity).showImage(parkRecordEntity.entryImage);
                }
            });
        }

        // Type 0 records show the recorded discount on the coupon row; any other type queries
        // usable coupons instead.
        if (parkRecordEntity.parkType == 0) {
            item_coupon.setRight(StringUtil.parsrMoney(parkRecordEntity.discountAmount)+"元");
        } else {
            requestAvaliableCouponList(parkRecordEntity.parkId, parkRecordEntity.plate);
        }
    }

    /**
     * Only changes text, size and background; nothing resets them, so once applied the look stays
     * for the activity's life and clicks still reach doPay.
     */
    private void closePayButton() {

        if (parkType == 1 && billVo.pageType != TYPE_PAY_ARREAR) {
            btn_pay.setText("需离场,订单完结后支付");
            btn_pay.setTextSize(12f);
            btn_pay.setBackground(getResources().getDrawable(R.drawable.common_btn_disable_bg));
        }
    }


    /**
     * tag.equals already returns false for null, so null or empty inputs give false; either
     * argument matching the marker gives true.
     */
    private boolean isInsteadOf(String entryImage, String exitImage) {
        String tag = "10010";
        if (!TextUtils.isEmpty(entryImage) && tag.equals(entryImage)) {
            return true;
        } else if (!TextUtils.isEmpty(exitImage) && tag.equals(exitImage)) {
            return true;
        }
        return false;
    }

    /**
     * Pays arrear orders using orderEntity from requestOrderDetail: its payOrderId formatted by
     * composeArrayParam, its unpaid amount, and the plate with its colour as a string; coupons
     * play no part here.
     */
    private void requestOrderPay(final int payType) {
        progressManager.show("正在支付");
        String payOrders = StringUtil.composeArrayParam(orderEntity.payOrderId);
        Call<CommonResponse<PayEntity>> call = HttpManager.getInstance().getOrderApiService().payDebt(payOrders, payType,
                orderEntity.unpaidAmount, orderEntity.plate,String.valueOf(orderEntity.plateColor), 1);
        call.enqueue(new CommonCallback<CommonResponse<PayEntity>>() {
            @Override
            public void onSuccess(Call<CommonResponse<PayEntity>> call, CommonResponse<PayEntity> commonResponse) {
                if (payType == 104) {
                    PayController.payAli(mActivity, commonResponse.value.orderParam,payCallback);
                } else if (payType == 103) {
                    PayController.payWechat(mActivity, commonResponse.value.orderParam,payCallback);
                } else if (payType == 105) {
                    PayController.payCloudQuickPay(mActivity, commonResponse.value.orderParam);
                }else if(payType == 106){
                    PayController.ccbLong(mActivity,commonResponse.value.orderParam,payCallback);
                }
            }

            @Override
            public void onFail(Call<CommonResponse<PayEntity>> call, int state, String desc) {
                super.onFail(call, state, desc);
                if (state == 15) {//自动发现之前订单有支付了，但是没确定
                    dialogManager.dismiss();
                    // Refreshes the debt order (isArrear true) so the page shows its current
                    // state.
                    requestOrderDetail(billVo.orderId, true);
                } else if (state == 16) {//自动发现之前订单有支付，且已离场，
                    REventBusManager.getInstance().sendMessage(new PayAction("ACTION_PAY_PARK_SUCCESS",BillDetailActivity.class));
                    IntentManager.intentToMainActivity();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                progressManager.dismiss();
            }
        });
    }


    // 请求账单详情
    private void requestOrderDetail(String orderId, final boolean isArrear) {
        progressManager.show( "正在获取账单");
        Call<CommonResponse<OrderEntity>> call;
        // isArrear picks the debt or the paid-order endpoint; both return an OrderEntity rendered
        // the same way below.
        if (isArrear) {
            call = HttpManager.getInstance().getOrderApiService().getDebtOrderDetail(orderId);
        } else {
            call = HttpManager.getInstance().getOrderApiService().getPayOrderDetail(orderId);
        }
        call.enqueue(new CommonCallback<CommonResponse<OrderEntity>>() {
            @Override
            public void onSuccess(Call<CommonResponse<OrderEntity>> call, CommonResponse<OrderEntity> commonResponse) {
                // Assigned before the null check, so an empty response also clears any earlier
                // orderEntity.
                orderEntity = commonResponse.value;
                if (orderEntity == null) {
                    return;
                }
                item_parkName.setRight(orderEntity.parkName);
                item_plate.setRight(orderEntity.plate + "/" + BizUtils.getPlateColorName(orderEntity.plateColor));
                item_entryTime.setRight(orderEntity.entryTime);
                item_exitTime.setRight(orderEntity.exitTime);
                item_duration.setRight(DateUtil.formatTime(orderEntity.duration));
                item_orderCreateTime.setRight(orderEntity.createTime);
                item_payMoney.setRight(StringUtil.parsrMoney(orderEntity.paidAmount) + "元");
                item_totalMoney.setRight(StringUtil.parsrMoney(orderEntity.totalAmount) + "元");

                // Filled only for paid bills, so arrear pages show the pay-type row without
                // setting its value.
                if (item_payType.getVisibility() == View.VISIBLE && billVo.pageType == TYPE_PAY_HAVE) {
                    item_payType.setRight(PayController.transformResponsePayType(orderEntity.payType));
                }
                item_shouldPayMoney.setRight(StringUtil.parsrMoney(orderEntity.unpaidAmount) + "元");
                item_havePayMoney.setRight(StringUtil.parsrMoney(orderEntity.paidAmount) + "元");
                // Order totals take no coupon recalculation; the bottom total is always the
                // order's unpaid amount.
                tv_totalMoney.setText(StringUtil.parsrMoney(orderEntity.unpaidAmount) + "元");
                item_coupon.setRight(StringUtil.parsrMoney(orderEntity.discountAmount) + "元");
                item_couponMoney.setRight(StringUtil.parsrMoney(orderEntity.discountAmount) + "元");
                // Unlike the record path, both entry and exit images are tested for the marker
                // here.
                item_couponMoney.setVisibility(isInsteadOf(orderEntity.entryImage, orderEntity.exitImage) ? View.GONE : View.VISIBLE);

                if (isInsteadOf(orderEntity.entryImage, orderEntity.exitImage)) {
                    cv_2.setVisibility(View.INVISIBLE);
                }else{
                    cv_2.setVisibility(View.VISIBLE);
                    // Attached only while the card is visible; an empty entry image gives a toast
                    // instead of the viewer.
                    item_entryImage.setOnRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(TextUtils.isEmpty(orderEntity.entryImage)){
                                ToastUtil.showToastShort("暂无入场图片");
                            }else{
                                ImageWatcherManager.createInstance(mActivity).showImage(orderEntity.entryImage);
                            }
                        }
                    });
                }
                // Always attached; an empty exit image is reported as the car not having left yet.
                item_exitImage.setOnRightClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(TextUtils.isEmpty(orderEntity.exitImage)){
                                    ToastUtil.showToastShort("车辆未出场，暂无出场图片");
                                }else{
                                    ImageWatcherManager.createInstance(mActivity).showImage(orderEntity.exitImage);
                                }
                            }
                        });
            }

            @Override
            public void onComplete() {
                super.onComplete();
                progressManager.dismiss();
            }
        });
    }


    /**
     * Shared by both payment requests: success closes the dialog and finishes this activity, while
     * failure only shows the message and leaves the dialog open.
     */
    private PayController.PayCallback payCallback = new PayController.PayCallback() {
        @Override
        public void onSuccess() {
            dialogManager.dismiss();
            ToastUtil.showToastShort("支付成功");
            finish();
        }

        @Override
        public void onFailed(String msg) {
            ToastUtil.showToast(mActivity,msg, Toast.LENGTH_LONG);
        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Override
    public void onMessageEvent(REventAction action) {
        // Sticky subscriber on the main thread: a PayAction whose type matches the literal
        // rebroadcasts ACTION_PAY_PARK_SUCCESS and opens the main screen.
        if(action instanceof PayAction && action.getType() == "WECHAT_PAY_SUCCESS" ) {
            REventBusManager.getInstance().sendMessage(new PayAction("ACTION_PAY_PARK_SUCCESS",BillDetailActivity.class));
            IntentManager.intentToMainActivity();
        }
    }

    private void requestIsBelong2User(){
        // Checks ownership using the plate and plate colour from billVo, with the colour sent as a
        // string.
        Call<CommonResponse<Boolean>> call = HttpManager.getInstance().getUserApiService().isBelongToUser(billVo.plate,String.valueOf(billVo.plateColor));
        call.enqueue(new CommonCallback<CommonResponse<Boolean>>() {
            @Override
            public void onSuccess(Call<CommonResponse<Boolean>> call, CommonResponse<Boolean> response) {
                // A null value counts as not belonging, as a failed check does.
                isBelongToUser = Boolean.TRUE.equals(response.value);
            }

            @Override
            public void onFail(Call<CommonResponse<Boolean>> call, int state, String desc) {
                super.onFail(call, state, desc);
                // A failed check also counts as not belonging, the same as a null value.
                isBelongToUser = false;
            }
        });
    }
}
