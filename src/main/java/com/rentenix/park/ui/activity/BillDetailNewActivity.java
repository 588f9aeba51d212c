/*
 * Shows one parking bill and lets the user pay it. initData reads the page type from the BillVo
 * extra, hides the rows that type does not use and starts one request: an order detail for paid
 * and arrear pages, or a parking record by id or by plate for the unpaid and other pages. The
 * loaded OrderEntity or ParkRecordEntity fills the rows. For records, a chosen coupon triggers a
 * fee recalculation whose FeeEntity overrides the record's totals. The pay button opens a pay
 * dialog whose choice sends an inner or debt pay request, and the returned order parameters go to
 * PayController, which reports back through the shared payCallback.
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
import com.rentenix.park.http.entity.ArrearOrderEntity;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

@RBindEventBus
public class BillDetailNewActivity extends BaseTitleBarActivity
{
	/**
	 * Values of billVo.pageType; initData uses them to pick the request and the visible rows, and
	 * the pay dialog listener uses them to pick the pay request.
	 */
	public static final int TYPE_PAY_HAVE = 1; //已支付订单
	public static final int TYPE_PAY_NO = 2; //待支付停车记录
	public static final int TYPE_PAY_ARREAR = 3; //待支付欠费订单
	public static final int TYPE_PAY_OTHER = 4; //是否为其他类型订单
	private String parkRecordId;
	/**
	 * Request code for opening coupon selection; onActivityResult matches it to read the chosen
	 * coupon.
	 */
	public static final int REQUEST_CORE_COUPON = 9;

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
	@BindView(R.id.item_havePayMoney)
	ItemView item_havePayMoney;
	@BindView(R.id.item_shouldPayMoney)
	ItemView item_shouldPayMoney;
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
	@BindView(R.id.item_totalMoney)
	ItemView item_totalMoney;
	/**
	 * Starts as an empty CouponEntity so requestInnerPay can read couponRecordId without a null
	 * check before any coupon is chosen; onActivityResult replaces it with the coupon page's
	 * result.
	 */
	private CouponEntity couponEntity=new CouponEntity();
	@BindView(R.id.btn_pay)
	Button btn_pay;
	@BindView(R.id.rl_bottom)
	RelativeLayout rl_bottom;
	@BindView(R.id.tv_totalMoney)
	TextView tv_totalMoney;
	@BindView(R.id.ly_arrear)
	RelativeLayout lyArrear;
	@BindView(R.id.tv_arrearSize)
	TextView tvArrearSize;
	@BindView(R.id.cv_2)
	CardView cv_2;
	/**
	 * Set only by requestOrderDetail; requestOrderPay reads its payOrderId, unpaidAmount, plate
	 * and plateColor.
	 */
	private OrderEntity orderEntity;
	/**
	 * Set by the three record requests; calculateTotalMoney writes fee results back into it, so
	 * later pay requests send the recalculated totalAmount.
	 */
	private ParkRecordEntity parkRecordEntity;
	private PayDialogManager dialogManager;
	private ProgressManager progressManager;
	private BillVo billVo;
	/**
	 * Null until requestFee succeeds; while null, totals come from the record and the discount
	 * sent on payment is 0.
	 */
	private FeeEntity feeEntity;
	/**
	 * Starts true and is set by requestIsBelong2User: true only when the server value is
	 * Boolean.TRUE, false on null, false or a failed call.
	 */
	private boolean isBelongToUser = true;

	@Override
	protected String loadTitle()
	{
		return "账单详情";
	}

	@Override
	protected int initLyaout()
	{
		// billVo drives the whole page; initData, the pay dialog, the arrear link and payCallback
		// all read it.
		billVo=(BillVo) getIntent().getSerializableExtra("vo");
		return R.layout.activity_arrear_order_detail_new;
	}

	@Override
	protected void initData()
	{
		// Runs even without a billVo; the managers below are only created when billVo is present.
		initWidget();
		if (billVo!=null)
		{
			dialogManager=new PayDialogManager(mActivity);
			progressManager=new ProgressManager(mActivity);
			// Each case starts its async request first and then adjusts row visibility; the
			// response arrives later and fills the rows that are still shown. An unknown pageType
			// starts no request and leaves all rows as laid out.
			switch (billVo.pageType)
			{
				case TYPE_PAY_HAVE:
					requestOrderDetail(billVo.orderId,false);
					rl_bottom.setVisibility(View.GONE);
					item_shouldPayMoney.setVisibility(View.GONE);
					item_havePayMoney.setVisibility(View.GONE);
					item_totalMoney.setVisibility(View.GONE);
					item_payType.setVisibility(View.VISIBLE);
					item_couponMoney.setVisibility(View.GONE);
					break;
				case TYPE_PAY_ARREAR:
					requestOrderDetail(billVo.orderId,true);
					item_payMoney.setVisibility(View.GONE);
					item_exitTime.setVisibility(View.GONE);
					item_orderCreateTime.setVisibility(View.GONE);
					item_havePayMoney.setVisibility(View.VISIBLE);
					item_totalMoney.setVisibility(View.VISIBLE);
					item_payType.setVisibility(View.VISIBLE);
					item_coupon.setVisibility(View.GONE);
					item_couponMoney.setVisibility(View.GONE);
					break;
				case TYPE_PAY_NO:
					requestInnerRecordDetail(billVo.parkRecordId);
					item_payMoney.setVisibility(View.GONE);
					item_exitTime.setVisibility(View.GONE);
					item_exitImage.setVisibility(View.GONE);
					item_orderCreateTime.setVisibility(View.GONE);
					item_couponMoney.setVisibility(View.GONE);
					break;
				case TYPE_PAY_OTHER:
					// With no record id, the record is looked up by plate and plate colour
					// instead, and the first returned record is used.
					if (TextUtils.isEmpty(billVo.parkRecordId))
					{
						requestInnerParkRecord(billVo.plate, billVo.plateColor);
					}else
					{
						requestInnerParkRecordById(billVo.parkRecordId);
					}

					item_payMoney.setVisibility(View.GONE);
					item_exitTime.setVisibility(View.GONE);
					item_exitImage.setVisibility(View.GONE);
					item_orderCreateTime.setVisibility(View.GONE);
					item_coupon.setVisibility(View.GONE);
					break;
			}
		}
	}

	private void initWidget()
	{
		hidenRightImg();
		lyArrear.setVisibility(View.GONE);
		// The banner is hidden first and shown only when the vehicle has at least one arrear
		// group.
		if(billVo!=null&&billVo.getVehicleEntity()!=null&&billVo.getVehicleEntity().getArrearOrders()!=null&&billVo.getVehicleEntity().getArrearOrders().size()>0){
			lyArrear.setVisibility(View.VISIBLE);
			List<OrderEntity> list = new ArrayList<>();
			// Orders are counted across all groups: for example, groups holding 2 and 3 orders
			// give a count of 5 in the banner text.
			for (ArrearOrderEntity ao : billVo.getVehicleEntity().getArrearOrders()) {
				list.addAll(ao.orders);
			}
			tvArrearSize.setText("该车存在"+list.size()+"条欠费记录");
		}
	}

	private void hidenRightImg()
	{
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

	/**
	 * Pages that load an order, not a parking record, never set parkRecordEntity; they go straight
	 * to the pay dialog.
	 */
	@OnClick(R.id.btn_pay)
	public void doPay()
	{
		// Record type 1 gets a toast instead of the dialog; parseParkRecordEntity greys the button
		// for that type but leaves it clickable.
		if(parkRecordEntity!=null&&parkRecordEntity.parkType==1){
			ToastUtil.showToastLong(this,"需离场，订单完结后支付，如有疑问，可联系客服咨询0000-0000000");
		}else{
			dialogManager.showPayBottomDialog(new PayDialogManager.OnPayListener()
			{
				@Override
				public void onPayClickListener(int payType)
				{
					// TYPE_PAY_HAVE has no branch; its bottom bar, and with it the pay button, is
					// hidden in initData.
					switch (billVo.pageType)
					{
						case TYPE_PAY_NO:
						case TYPE_PAY_OTHER:
							requestInnerPay(payType);
							break;
						case TYPE_PAY_ARREAR:
							requestOrderPay(payType);
							break;
					}
				}
			});
		}

	}
	@OnClick(R.id.ly_arrear)
	public void toArrearList(){
		// Only reachable while the arrear banner is visible, which initWidget allows only when
		// getVehicleEntity() is non-null. The plate comes from the vehicle entity, the colour from
		// billVo.
		IntentManager.intentToArrearOrderListActivity(billVo.getVehicleEntity().plate, String.valueOf(billVo.plateColor),false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Results that are not OK return here, so they are not forwarded to
		// PayController.onActivityResult below.
		if (resultCode != RESULT_OK)
		{
			return;
		} else
		{
			switch (requestCode)
			{
				case REQUEST_CORE_COUPON:
					// The coupon name is shown at once; the amounts change only after requestFee
					// returns.
					couponEntity=(CouponEntity) data.getSerializableExtra("data");
					item_coupon.setRight(couponEntity.couponName);
					requestFee(couponEntity.couponRecordId);
					break;
			}
		}

		// Every OK result, including the coupon one, is also passed on to PayController.
		PayController.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Shows the record's unpaid amount, or the fee result's amounts once a coupon has been
	 * recalculated. The fee values are copied into parkRecordEntity so requestInnerPay sends the
	 * new total.
	 */
	private void calculateTotalMoney(){
		int unpaidAmount =parkRecordEntity.unpaidAmount;
		// Example: a record with unpaidAmount 500 and a fee result with unpaidAmount 300 shows the
		// parsrMoney form of 300 followed by 元 in the bottom bar.
		if(couponEntity!=null&&feeEntity!=null){
			parkRecordEntity.totalAmount =feeEntity.totalAmount;
			parkRecordEntity.paidAmount = feeEntity.paidAmount;
			parkRecordEntity.discountAmount = feeEntity.discountAmount;
			unpaidAmount =feeEntity.unpaidAmount;
		}
		item_couponMoney.setRight(StringUtil.parsrMoney(parkRecordEntity.discountAmount)+"元");
		tv_totalMoney.setText(StringUtil.parsrMoney(unpaidAmount)+"元");

	}
	/**
	 * Asks the server to recalculate the record's fee with the chosen coupon. It needs
	 * parkRecordEntity, which is set before the coupon row becomes clickable.
	 */
	private void requestFee(String couponRecordId)
	{
		progressManager.show("正在重新计算费用");
		Call<CommonResponse<FeeEntity>> call = HttpManager.getInstance().getOrderApiService()
				.calculate(parkRecordEntity.parkId,parkRecordEntity.parkRecordId,parkRecordEntity.plate,parkRecordEntity.plateColor,couponRecordId);
		call.enqueue(new CommonCallback<CommonResponse<FeeEntity>>()
		{
			@Override
			public void onSuccess(Call<CommonResponse<FeeEntity>> call, CommonResponse<FeeEntity> commonResponse)
			{
				// An empty response keeps the previous feeEntity, so the shown amounts do not
				// change; the progress dialog still closes in onComplete.
				if (commonResponse.value == null)
				{
					return;
				}
				feeEntity=commonResponse.value;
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
	 * Shared by every pay path; success closes the dialog and this page and opens the payment
	 * result, failure only shows the message.
	 */
	private PayController.PayCallback payCallback = new PayController.PayCallback()
	{
		// The amount handed to the result page is the bottom bar text with 元 removed, so
		// tv_totalMoney must hold the amount being paid. The arrear flag is taken from the
		// banner's visibility.
		@Override
		public void onSuccess()
		{
			dialogManager.dismiss();
			ToastUtil.showToastShort("支付成功");
			IntentManager.intentToPayResult(tv_totalMoney.getText().toString().replace("元", ""),
					lyArrear.getVisibility() == View.VISIBLE, billVo.plate, String.valueOf(billVo.plateColor));
			finish();
		}

		@Override
		public void onFailed(String msg)
		{
			ToastUtil.showToast(mActivity, msg, Toast.LENGTH_LONG);
		}
	};
	/**
	 * Fills the coupon row with the number of usable coupons for this park and plate, and makes
	 * the row open coupon selection when there is at least one.
	 */
	protected void requestAvaliableCouponList(String parkId,String plate)
	{
		Call<CommonResponse<List<CouponEntity>>> call = HttpManager.getInstance().getUserApiService()
				.getUsableCouponList(parkId,plate);
		call.enqueue(new CommonCallback<CommonResponse<List<CouponEntity>>>()
		{
			@Override
			public void onSuccess(Call<CommonResponse<List<CouponEntity>>> call, CommonResponse<List<CouponEntity>> listCommonResponse)
			{
				// A null or empty list clears the click listener, so the row cannot open the
				// selection page.
				if (listCommonResponse.value==null||listCommonResponse.value.size()==0)
				{
						item_coupon.setRight("暂无可用优惠券");
						item_coupon.setOnRightClickListener(null);
				}else
				{
						item_coupon.setRight("可用优惠券("+listCommonResponse.value.size()+")");
						item_coupon.setOnRightClickListener(new View.OnClickListener()
						{
							@Override
							public void onClick(View v)
							{
								// The selection page returns through onActivityResult under
								// REQUEST_CORE_COUPON.
								CouponVo vo=new CouponVo();
								vo.parkId=parkRecordEntity.parkId;
								vo.plate=parkRecordEntity.plate;
								IntentManager.intentToCouponSelectActivity(REQUEST_CORE_COUPON,vo);
							}
						});
				}
			}
		});
	}
	private void requestInnerPay(final int payType)
	{
		progressManager.show("正在支付");
		// Stays 0 unless a coupon recalculation has produced a feeEntity.
		int discountAmount = 0; //减免
		if(feeEntity!=null){
			discountAmount = feeEntity.discountAmount;
		}
		if (parkRecordEntity != null)
		{
			// Sends the current record total, which calculateTotalMoney may have replaced with the
			// fee result, together with the chosen coupon's record id.
			Call<CommonResponse<PayEntity>> call = HttpManager.getInstance().getOrderApiService()
					.payInner(parkRecordEntity.parkRecordId, payType,parkRecordEntity.plate , parkRecordEntity.plateColor,
							couponEntity.couponRecordId,parkRecordEntity.totalAmount, discountAmount, 1);
			call.enqueue(new CommonCallback<CommonResponse<PayEntity>>()
			{
				@Override
				public void onSuccess(Call<CommonResponse<PayEntity>> call, CommonResponse<PayEntity> commonResponse)
				{
					// payType chooses the PayController method that receives the server's
					// orderParam; any other value starts no payment.
					if (payType == 104)
					{
						PayController.payAli(mActivity, commonResponse.value.orderParam, payCallback);
					} else if (payType == 103)
					{
						PayController.payWechat(mActivity, commonResponse.value.orderParam, payCallback);
					}else if (payType == 105){
						// Called without payCallback, so success on this path does not go through
						// payCallback.
						PayController.payCloudQuickPay(mActivity,commonResponse.value.orderParam);
					}else if (payType == 106){
						PayController.ccbLong(mActivity,commonResponse.value.orderParam,payCallback);
					}

				}

				@Override
				public void onFail(Call<CommonResponse<PayEntity>> call, int state, String desc) {
					super.onFail(call, state, desc);
					// Status 15 closes the dialog and reloads the newest record for billVo.plate
					// with colour code 2; status 16 broadcasts ACTION_PAY_PARK_SUCCESS and returns
					// to the main activity.
					if (state == 15)
					{
						dialogManager.dismiss();
						requestInnerParkRecord(billVo.plate,2);
					}else if (state == 16)
					{
						REventBusManager.getInstance().sendMessage(new PayAction("ACTION_PAY_PARK_SUCCESS",BillDetailNewActivity.class));
						IntentManager.intentToMainActivity();
					}
				}

				@Override
				public void onComplete()
				{
					super.onComplete();
					progressManager.dismiss();
				}
			});
		}
	}

	/**
	 * Unpaid page entry point; an empty value leaves the page unfilled.
	 */
	private void requestInnerRecordDetail(String parkRecordId)
	{
		progressManager.show("正在获取账单");
		Call<CommonResponse<ParkRecordEntity>> call = HttpManager.getInstance()
				.getParkApiService()
				.getInnerParkRecordDetail(parkRecordId);
		call.enqueue(new CommonCallback<CommonResponse<ParkRecordEntity>>()
		{
			@Override
			public void onSuccess(Call<CommonResponse<ParkRecordEntity>> call, CommonResponse<ParkRecordEntity> commonResponse)
			{
				// A null record leaves parkRecordEntity and the rows unchanged.
				if (commonResponse.value==null) return;
				parkRecordEntity=commonResponse.value;
				parseParkRecordEntity(parkRecordEntity);
			}

			@Override
			public void onComplete()
			{
				super.onComplete();
				progressManager.dismiss();
			}
		});
	}
	/**
	 * Used by the other-type page when it has no record id, and after a status 15 failure of an
	 * inner payment.
	 */
	private void requestInnerParkRecord(String plate, int plateColor)
	{
		progressManager.show("正在获取账单");
		Call<CommonResponse<List<ParkRecordEntity>>> call = HttpManager.getInstance()
				.getParkApiService()
				.getInnerParkRecordList(plate, String.valueOf(plateColor));
		call.enqueue(new CommonCallback<CommonResponse<List<ParkRecordEntity>>>()
		{
			@Override
			public void onSuccess(Call<CommonResponse<List<ParkRecordEntity>>> call, CommonResponse<List<ParkRecordEntity>> commonResponse)
			{
				if (commonResponse.value==null||commonResponse.value.size()<=0) return;
				// Only the first record of the list is shown and paid; an empty or null list
				// leaves the page as it was.
				parkRecordEntity=commonResponse.value.get(0);
				parseParkRecordEntity(parkRecordEntity);
			}

			@Override
			public void onComplete()
			{
				super.onComplete();
				progressManager.dismiss();
			}
		});
	}

	/**
	 * Same handling as requestInnerRecordDetail, but through the by-id endpoint used by the
	 * other-type page.
	 */
	private void requestInnerParkRecordById(String parkRecordId)
	{
		progressManager.show("正在获取账单");
		Call<CommonResponse<ParkRecordEntity>> call = HttpManager.getInstance()
				.getParkApiService()
				.getInnerParkRecordById(parkRecordId);
		call.enqueue(new CommonCallback<CommonResponse<ParkRecordEntity>>()
		{
			@Override
			public void onSuccess(Call<CommonResponse<ParkRecordEntity>> call, CommonResponse<ParkRecordEntity> commonResponse)
			{
				if (commonResponse.value==null) return;
				parkRecordEntity=commonResponse.value;
				parseParkRecordEntity(parkRecordEntity);
			}

			@Override
			public void onComplete()
			{
				super.onComplete();
				progressManager.dismiss();
			}
		});
	}

	/**
	 * 解析ParkRecordEntity
	 */
	private void parseParkRecordEntity(final ParkRecordEntity parkRecordEntity){
		// Every row is filled, including rows initData hid for this page type.
		item_parkName.setRight(parkRecordEntity.parkName);
		item_plate.setRight(parkRecordEntity.plate + "/" + BizUtils.getPlateColorName(parkRecordEntity.plateColor));
		item_entryTime.setRight(parkRecordEntity.entryTime);
		item_exitTime.setRight(parkRecordEntity.exitTime);
		item_duration.setRight(DateUtil.formatTime(parkRecordEntity.duration));
		item_orderCreateTime.setRight(parkRecordEntity.createTime);
		item_totalMoney.setRight(StringUtil.parsrMoney(parkRecordEntity.totalAmount) + "元");

		item_shouldPayMoney.setRight(StringUtil.parsrMoney(parkRecordEntity.unpaidAmount) + "元");
		item_havePayMoney.setRight(StringUtil.parsrMoney(parkRecordEntity.paidAmount) + "元");
		item_payMoney.setRight(StringUtil.parsrMoney(parkRecordEntity.paidAmount) + "元");
		// Only changes the button's text, size and background; doPay is what actually refuses
		// payment for this type.
		if(parkRecordEntity.parkType==1){
			btn_pay.setText("需离场,订单完结后支付");
			btn_pay.setTextSize(12);
			btn_pay.setBackground(getResources().getDrawable(R.drawable.common_btn_disable_bg));
		}
		// Runs after the rows are filled; it reads the parkRecordEntity field, which the callers
		// set before calling here.
		calculateTotalMoney();
		// The discount row is hidden when isInsteadOf matches on the record's entryImage or
		// exitTime.
		item_couponMoney.setVisibility(isInsteadOf(parkRecordEntity.entryImage,parkRecordEntity.exitTime)?View.GONE:View.VISIBLE);
		String TAG_YLYL = "10010";
		// When entryImage equals the marker value the image card is made INVISIBLE, which keeps
		// its space in the layout; otherwise tapping the entry row opens the image viewer.
		if (!TextUtils.isEmpty(parkRecordEntity.entryImage) && parkRecordEntity.entryImage.equals(TAG_YLYL)){
			cv_2.setVisibility(View.INVISIBLE);
		}else {
			cv_2.setVisibility(View.VISIBLE);
			item_entryImage.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					ImageWatcherManager.createInstance(mActivity).showImage(parkRecordEntity.entryImage);
				}
			});
		}

		// Type 0 shows the record's discount amount; any other type loads the usable coupon list
		// instead.
		if(parkRecordEntity.parkType==0){
			item_coupon.setRight(StringUtil.parsrMoney(parkRecordEntity.discountAmount)+"元");
		}else{
			requestAvaliableCouponList(parkRecordEntity.parkId,parkRecordEntity.plate);
		}

	}
	/**
	 * True when either string equals the marker value; empty or null strings never match. For
	 * example, ("10010", null) gives true and (null, "") gives false.
	 */
	private boolean isInsteadOf(String recordImg,String orderImg){
		String TAG_YLYL = "10010";
		if ((!TextUtils.isEmpty(recordImg) && recordImg.equals(TAG_YLYL))||(!TextUtils.isEmpty(orderImg) && orderImg.equals(TAG_YLYL))){
			return true;
		}
		return false;
	}
	/**
	 * Pays the order loaded by requestOrderDetail, so orderEntity must already be set. The amount
	 * sent is the order's unpaidAmount.
	 */
	private void requestOrderPay(final int payType)
	{
		progressManager.show("正在支付");
		// The single payOrderId is wrapped by composeArrayParam into the list form payDebt takes.
		String orders = StringUtil.composeArrayParam(orderEntity.payOrderId);
		Call<CommonResponse<PayEntity>> call = HttpManager.getInstance().getOrderApiService()
				.payDebt(orders, payType, orderEntity.unpaidAmount, orderEntity.plate, String.valueOf(orderEntity.plateColor),1);
		call.enqueue(new CommonCallback<CommonResponse<PayEntity>>()
		{
			@Override
			public void onSuccess(Call<CommonResponse<PayEntity>> call, CommonResponse<PayEntity> commonResponse)
			{
				if (payType == 104)
				{
					PayController.payAli(mActivity, commonResponse.value.orderParam, payCallback);
				} else if (payType == 103)
				{
					PayController.payWechat(mActivity, commonResponse.value.orderParam, payCallback);
				}else if (payType == 105){
					PayController.payCloudQuickPay(mActivity,commonResponse.value.orderParam);
				}else if (payType == 106){
					PayController.ccbLong(mActivity,commonResponse.value.orderParam,payCallback);

				}
			}

			@Override
			public void onFail(Call<CommonResponse<PayEntity>> call, int state, String desc)
			{
				super.onFail(call, state, desc);
				// Status 15 closes the dialog and reloads the debt order detail; status 16
				// broadcasts ACTION_PAY_PARK_SUCCESS and returns to the main activity.
				if (state == 15)
				{
					dialogManager.dismiss();
					requestOrderDetail(billVo.orderId,true);
				}else if (state == 16)
				{
					REventBusManager.getInstance().sendMessage(new PayAction("ACTION_PAY_PARK_SUCCESS",BillDetailNewActivity.class));
					IntentManager.intentToMainActivity();
				}
			}

			@Override
			public void onComplete()
			{
				super.onComplete();
				progressManager.dismiss();
			}
		});
	}

	/**
	 * isArrear selects the debt-order endpoint for arrear pages and the paid-order endpoint for
	 * the paid page, with the same row filling for both.
	 */
	private void requestOrderDetail(String orderId, final boolean isArrear)
	{
		progressManager.show("正在获取账单");
		Call<CommonResponse<OrderEntity>> call;
		if (isArrear)
		{
			call = HttpManager.getInstance().getOrderApiService().getDebtOrderDetail(orderId);
		} else
		{
			call = HttpManager.getInstance().getOrderApiService().getPayOrderDetail(orderId);
		}
		call.enqueue(new CommonCallback<CommonResponse<OrderEntity>>()
		{
			@Override
			public void onSuccess(Call<CommonResponse<OrderEntity>> call, CommonResponse<OrderEntity> commonResponse)
			{
				// Assigned before the null check, so an empty response clears any previously
				// loaded order.
				orderEntity = commonResponse.value;
				if (orderEntity == null) return;
				item_parkName.setRight(orderEntity.parkName);
				item_plate.setRight(orderEntity.plate + "/" + BizUtils.getPlateColorName(orderEntity.plateColor));
				item_entryTime.setRight(orderEntity.entryTime);
				item_exitTime.setRight(orderEntity.exitTime);
				item_duration.setRight(DateUtil.formatTime(orderEntity.duration));
				item_orderCreateTime.setRight(orderEntity.createTime);
				item_payMoney.setRight(StringUtil.parsrMoney(orderEntity.paidAmount) + "元");
				// The pay method is shown only on the paid page, where initData made the row
				// visible.
				if(item_payType.getVisibility()== View.VISIBLE&&billVo.pageType==TYPE_PAY_HAVE){
					item_payType.setRight(PayController.transformResponsePayType(orderEntity.payType));
				}
				item_totalMoney.setRight(StringUtil.parsrMoney(orderEntity.totalAmount) + "元");
				item_shouldPayMoney.setRight(StringUtil.parsrMoney(orderEntity.unpaidAmount) + "元");
				item_havePayMoney.setRight(StringUtil.parsrMoney(orderEntity.paidAmount) + "元");
				// The bottom bar shows the unpaid amount, which payCallback later passes to the
				// result page.
				tv_totalMoney.setText(StringUtil.parsrMoney(orderEntity.unpaidAmount) + "元");
				item_coupon.setRight(StringUtil.parsrMoney(orderEntity.discountAmount) + "元");
				item_couponMoney.setRight(StringUtil.parsrMoney(orderEntity.discountAmount) + "元");
				item_couponMoney.setVisibility(isInsteadOf(orderEntity.entryImage,orderEntity.exitImage)?View.GONE:View.VISIBLE);
				// Both image rows are covered by the same check: if either image equals the marker
				// value, the card is made INVISIBLE and no image listeners are set.
				if (isInsteadOf(orderEntity.entryImage,orderEntity.exitImage)){
					cv_2.setVisibility(View.INVISIBLE);
				}else {
					cv_2.setVisibility(View.VISIBLE);
					// The listeners read the orderEntity field when tapped, so they show the
					// images of the most recently loaded order.
					item_entryImage.setOnRightClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							if (TextUtils.isEmpty(orderEntity.entryImage))
							{
								ToastUtil.showToastShort("暂无入场图片");
							} else
							{
								ImageWatcherManager.createInstance(mActivity).showImage(orderEntity.entryImage);
							}
						}
					});

					item_exitImage.setOnRightClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							if (TextUtils.isEmpty(orderEntity.exitImage))
							{
								ToastUtil.showToastShort("车辆未出场，暂无出场图片");
							} else
							{
								ImageWatcherManager.createInstance(mActivity).showImage(orderEntity.exitImage);
							}
						}
					});
				}

			}

			@Override
			public void onComplete()
			{
				super.onComplete();
				progressManager.dismiss();
			}
		});
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void onMessageEvent(REventAction action)
	{
		// Handles a sticky PayAction on the main thread. When its type matches, it broadcasts
		// ACTION_PAY_PARK_SUCCESS and returns to the main activity, the same way a status 16
		// failure does.
		if(action instanceof PayAction&&action.getType()== "WECHAT_PAY_SUCCESS"){
			REventBusManager.getInstance().sendMessage(new PayAction("ACTION_PAY_PARK_SUCCESS",BillDetailNewActivity.class));
			IntentManager.intentToMainActivity();
		}
	}
	/**
	 * Asks whether billVo's plate and colour belong to the current user and stores the answer in
	 * isBelongToUser.
	 */
	private void requestIsBelong2User()
	{
		Call<CommonResponse<Boolean>> call = HttpManager.getInstance().getUserApiService().isBelongToUser(billVo.plate, String.valueOf(billVo.plateColor));
		call.enqueue(new CommonCallback<CommonResponse<Boolean>>()
		{
			@Override
			public void onSuccess(Call<CommonResponse<Boolean>> call, CommonResponse<Boolean> response)
			{
				// Boolean.TRUE.equals turns a null value into false instead of failing on
				// unboxing.
				isBelongToUser = Boolean.TRUE.equals(response.value);
			}

			@Override
			public void onFail(Call<CommonResponse<Boolean>> call, int state, String desc)
			{
				super.onFail(call, state, desc);
				isBelongToUser = false;
			}
		});
	}


}
