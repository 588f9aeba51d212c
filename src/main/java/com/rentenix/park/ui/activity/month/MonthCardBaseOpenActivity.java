/*
 * Shared base for month-card purchase screens: a subclass supplies a body layout that is inflated
 * into the card view, and this class finds the rows it knows by id. Picker screens return the
 * chosen park, package, berth or plate to onActivityResult, which stores the entity, updates the
 * row and reacts where needed. Choosing a park clears the package, and changing the package or the
 * amount recomputes the price and the valid period. Subclasses turn each picker on through the
 * init*Listener methods and can prefill the selections from a MonthCardDetailEntity with the
 * transteform* helpers.
 */
package com.rentenix.park.ui.activity.month;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.rentenix.park.R;
import com.rentenix.park.R2;
import com.rentenix.park.http.entity.MonthCardBuyEntity;
import com.rentenix.park.http.entity.MonthCardDetailEntity;
import com.rentenix.park.http.entity.MonthCardParkEntity;
import com.rentenix.park.http.entity.ParkBerthEntity;
import com.rentenix.park.http.entity.VehicleEntity;
import com.rentenix.park.ui.activity.base.BaseTitleBarActivity;
import com.rentenix.park.ui.manager.IntentManager;
import com.rentenix.park.ui.manager.ProgressManager;
import com.rentenix.park.ui.view.AmountView;
import com.rentenix.park.ui.view.ItemView;
import com.rentenix.park.ui.vo.MonthCardCommonSelectVo;
import com.rentenix.park.ui.vo.MonthCardVo;
import com.rentenix.park.util.BizUtils;
import com.rentenix.park.util.DateUtil;
import com.rentenix.park.util.StringUtil;
import com.rentenix.park.util.ToastUtil;
import com.ixrazo.core.util.RDateUtil;

/**
 * 月卡开户基类
 */
public abstract class MonthCardBaseOpenActivity extends BaseTitleBarActivity {
    /**
     * Each title starts with a space, and setSmallTitle styles only the first character, so that
     * space is what gets the color and size.
     */
    public static final String titlePark = " 选择停车场";
    public static final String titleMonthCard = " 选择月卡套餐";
    public static final String titleRenewal = " 套餐续费";
    public static final String titlePackageInfo = " 套餐信息";
    public static final String titlePlate = " 选择车牌号";

    /**
     * Request codes passed to the picker screens and matched in onActivityResult to decide which
     * selection came back.
     */
    public static final int REQUET_CORE_BERTH = 1;  //车位
    public static final int REQUET_CORE_PARK = 2;  //车场
    public static final int REQUET_CORE_TYPE = 3;  //月卡类型
    public static final int REQUET_CORE_PLATE = 4;  //车牌号



    @BindView(R2.id.iv_icon)
    ImageView iv_icon;

    @BindView(R2.id.tv_flag)
    TextView tv_flag;


    @BindView(R2.id.tv_totalMoney)
    TextView tv_totalMoney;


    @BindView(R2.id.card_view)
    CardView cardView;         //子布局容器


    //选择的车位
    protected ParkBerthEntity parkBerthEntity;
    //选择的车场
    protected MonthCardParkEntity monthCardParkEntity;
    //选择的月卡套餐
    protected MonthCardBuyEntity monthCardBuyEntity;
    //选择的车牌号
    protected VehicleEntity vehicleEntity;
    //上一个页面传递过来的参数
    protected MonthCardVo vo;

    //数量
    protected int mAmount = 1;
    //开始时间
    protected String mStartDate = RDateUtil.getCurrentDate("yyyy-MM-dd");
    /**
     * Filled only by calculatePackageInfo.
     */
    protected String mEndDate;

    private String selectPlate;

    protected ProgressManager progressManager;


    /**
     * These rows come from the subclass layout through findViewById and are null when that layout
     * lacks the id. A method that uses a row therefore needs that row to exist, and only
     * amountView is null-checked.
     */
    ItemView item_packageName;
    ItemView item_berthNo;
    ItemView item_parkName;
    ItemView item_avaliableTime;   //可用时间
    ItemView item_plate;   //车牌号
    ItemView item_authArea;  //授权区域
    AmountView amountView;    //购买数量

    LinearLayout ll_smallTitle1;
    LinearLayout ll_smallTitle2;
    LinearLayout ll_smallTitle3;

    TextView tv_smallTitle1;
    TextView tv_smallTitle2;
    TextView tv_smallTitle3;

    @Override
    protected int initLyaout() {
        // The "vo" extra from the previous page is read while the layout is chosen, so subclasses
        // can read vo in initData.
        vo = (MonthCardVo) this.getIntent().getSerializableExtra("vo");
        return R.layout.activity_month_card_open;
    }

    @Override
    protected void initData() {
        progressManager =  new ProgressManager(mActivity) ;
        // With a null parent the inflated root's layout_ attributes are not applied before addView
        // places it in the card view.
        View view = LayoutInflater.from(mActivity).inflate(initSubLayout(),null);
        cardView.addView(view);

        //初始化控件
        initView(view);
    }

    /**
     * 初始化控件
     */
    private void initView(View view) {
        amountView = view.findViewById(R.id.amountView);
        item_packageName = view.findViewById(R.id.item_cardType);
        item_berthNo = view.findViewById(R.id.item_berthNo);
        item_parkName = view.findViewById(R.id.item_parkName);
        item_avaliableTime = view.findViewById(R.id.item_avaliableTime);
        item_plate = view.findViewById(R.id.item_plate);
        item_authArea = view.findViewById(R.id.item_authArea);

        ll_smallTitle1 = view.findViewById(R.id.ll_smallTitle1);
        ll_smallTitle2 = view.findViewById(R.id.ll_smallTitle2);
        ll_smallTitle3 = view.findViewById(R.id.ll_smallTitle3);

        tv_smallTitle1 = view.findViewById(R.id.tv_smallTitle1);
        tv_smallTitle2 = view.findViewById(R.id.tv_smallTitle2);
        tv_smallTitle3 = view.findViewById(R.id.tv_smallTitle3);

        //购买数量
        initAmountView();

    }

    /**
     * 初始化数量
     */
    protected void initAmountView() {
        // Sublayouts without an amount view keep mAmount at 1.
        if(amountView!=null){
            //可购买数量上限为24
            amountView.setGoodsStorage(24);
            amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                @Override
                public void onAmountChange(View view, int amount) {
                    mAmount = amount;
                    //重新计算金额和有效时间
                    calculatePackageInfo();
                }
            });
        }

    }

    /**
     * 初始化布局
     */
    protected abstract int initSubLayout();

    /**
     * 重新计算月卡信息
     */
    protected void calculatePackageInfo(){
        // With no package chosen the period counts as one month, so the end date is still
        // computed; the total stays 0 and the valid-time text stays empty.
        int period = 1;
        if(monthCardBuyEntity!=null){
            period = monthCardBuyEntity.period;
        }
        //结束后时间
        mEndDate = DateUtil.getAfterMonth(mStartDate, "yyyy-MM-dd", mAmount*period);
        String avaliableTime = "";

        int totalMoney = 0;
        if(monthCardBuyEntity!= null){
            totalMoney = mAmount * monthCardBuyEntity.price;
            avaliableTime = mStartDate+"~"+mEndDate;
        }
        tv_totalMoney.setText(StringUtil.parsrMoney(totalMoney)+"元");
        item_avaliableTime.setRight(avaliableTime);
    }

    /**
     * 设置小的子标题
     */
    protected SpannableString setSmallTitle(String key){
        // Only character 0 gets the color and size, so key needs at least one character.
        SpannableString ss = new SpannableString(key);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
        // Size 22 in dip, as the true flag below notes.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(22, true);
        //设置文字的前景色
        ss.setSpan(colorSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置字号，第二个参数true表示单位为dip
        ss.setSpan(sizeSpan,0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing; each case expects the picker to return its entity as
        // the "vo" extra.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //车位
                case REQUET_CORE_BERTH:
                    parkBerthEntity = (ParkBerthEntity) data.getSerializableExtra("vo");
                    item_berthNo.setRight(parkBerthEntity.parkSpaceCode);
                    break;
                //停车场
                case REQUET_CORE_PARK:
                    // A new park clears the package but leaves the berth and plate selections as
                    // they were.
                    monthCardParkEntity = (MonthCardParkEntity) data.getSerializableExtra("vo");
                    item_parkName.setRight(monthCardParkEntity.parkName);
                    //清空套餐信息
                    resetPackageInfo();
                    //加载停车场信息
                    onParkResult(monthCardParkEntity);
                    break;
                //类型
                case REQUET_CORE_TYPE:
                    monthCardBuyEntity = (MonthCardBuyEntity) data.getSerializableExtra("vo");
                    item_packageName.setRight(monthCardBuyEntity.packageName);
                    //重新计算月卡信息
                    calculatePackageInfo();
                    break;
                //车牌号
                case REQUET_CORE_PLATE:
                    vehicleEntity = (VehicleEntity) data.getSerializableExtra("vo");
                    // The row shows the plate and the color name, which is why the plate picker
                    // below cannot reuse this text.
                    item_plate.setRight(vehicleEntity.plate+" / "+BizUtils.getPlateColorName(vehicleEntity.plateColor));
                    break;

            }
        }
    }

    /**
     * 选择车场后的回调，子类按需加载车场信息
     */
    protected void onParkResult(MonthCardParkEntity monthCardParkEntity) {

    }

    /**
     * 重置套餐信息
     */
    protected void resetPackageInfo(){
        // Clearing the package and then recalculating sets the total to 0 and clears the
        // valid-time row.
        monthCardBuyEntity = null;
        item_packageName.setRight("请选择");
        calculatePackageInfo();
    }

    /**
     * 清空车场信息
     */
    protected void resetParkInfo(){
        item_parkName.setRight("请选择");
        monthCardParkEntity = null;
    }

    /**
     * 清空车辆信息
     */
    protected void resetPlateInfo(){
        item_plate.setRight("请选择");
        vehicleEntity = null;
    }

    /**
     * 清空车位信息
     */
    protected void resetBertNo(){
        item_berthNo.setRight("请选择");
        parkBerthEntity = null;
    }

    /**
     * 初始化车场名称
     */
    protected void initParkNameListener() {
        item_parkName.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到选择车场页面
                IntentManager.intentToMonthCardSelectParkActivity(REQUET_CORE_PARK);
            }
        });
    }

    /**
     * 初始化月卡类型
     */
    protected void initCardTypeListener() {
        item_packageName.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The package list is requested per park, so the park must be chosen first.
                if(monthCardParkEntity == null){
                    ToastUtil.showToastShort("请先选择车场");
                    return ;
                }
                //跳转到选择月卡类型页面
                IntentManager.intentToMonthCardSelectTypeActivity(REQUET_CORE_TYPE,monthCardParkEntity.parkId);
            }
        });
    }

    /**
     * 初始化车位
     */
    protected void initBerthNoListener() {
        item_berthNo.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The berth picker gets the park, the package id and the package's fixed flag, so
                // both selections are required.
                if(monthCardParkEntity == null){
                    ToastUtil.showToastShort("请先选择车场");
                    return ;
                }
                if(monthCardBuyEntity == null){
                    ToastUtil.showToastShort("请先选择月卡套餐");
                    return ;
                }
                MonthCardCommonSelectVo vo = new MonthCardCommonSelectVo();
                vo.pageType = MonthCardSelectCommonActivity.TYPE_BERTH;
                vo.parkId = monthCardParkEntity.parkId;
                vo.packageId = monthCardBuyEntity.packageId;
                vo.fixed = monthCardBuyEntity.fixed;
                //跳转到选择车位页面
                IntentManager.intentToMonthCardSelectBerthActivity(REQUET_CORE_BERTH,vo);


            }
        });
    }


    /**
     * 初始化车牌号
     */
    protected void initPlateListener() {
        item_plate.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MonthCardCommonSelectVo vo = new MonthCardCommonSelectVo();
                vo.pageType = MonthCardSelectCommonActivity.TYPE_PLATE;
                // 行上写着“车牌 / 颜色”，选过车牌时传车牌本身
                String plate = vehicleEntity == null ? item_plate.getRightText() : vehicleEntity.plate;
                if(TextUtils.equals(plate,"请选择")){
                    plate = "";
                }
                //跳转到选择车牌号页面
                IntentManager.intentToMonthCardSelectBerthActivity(REQUET_CORE_PLATE,plate,vo);
            }
        });
    }

    /**
     * Builds a package selection from detail data for prefilling; fields not copied keep their
     * default values.
     */
    protected MonthCardBuyEntity transteformBuyEntity(MonthCardDetailEntity monthPackageRenewVo){
        MonthCardBuyEntity entity = new MonthCardBuyEntity();
        entity.price = monthPackageRenewVo.price;
        entity.packageId = monthPackageRenewVo.packageId;
        entity.packageName = monthPackageRenewVo.packageName;
        entity.fixed = monthPackageRenewVo.fixed;
        entity.period = monthPackageRenewVo.period;
        return entity;
    }

    /**
     * Copies plate, car type and plate color, so a prefilled vehicle fills the plate row in the
     * same way a picked one does.
     */
    protected VehicleEntity transteformVehicleEntity(MonthCardDetailEntity monthPackageRenewVo){
        VehicleEntity vehicleEntity = new VehicleEntity();
        vehicleEntity.plate = monthPackageRenewVo.plate;
        vehicleEntity.carType = monthPackageRenewVo.carType;
        vehicleEntity.plateColor = monthPackageRenewVo.plateColor;
        return vehicleEntity;
    }

    /**
     * The detail's parkType goes into the entity's type field.
     */
    protected MonthCardParkEntity transteformParkEntity(MonthCardDetailEntity monthPackageRenewVo){
        MonthCardParkEntity parkEntity = new MonthCardParkEntity();
        parkEntity.parkId = monthPackageRenewVo.parkId;
        parkEntity.parkName = monthPackageRenewVo.parkName;
        parkEntity.type = monthPackageRenewVo.parkType;
        return parkEntity;
    }

    /**
     * Only the space id and code are copied, and the code is the text that onActivityResult shows
     * in the berth row.
     */
    protected ParkBerthEntity transteformParkBerthEntity(MonthCardDetailEntity monthPackageRenewVo){
        ParkBerthEntity parkBerthEntity = new ParkBerthEntity();
        parkBerthEntity.parkSpaceId = monthPackageRenewVo.spaceId;
        parkBerthEntity.parkSpaceCode = monthPackageRenewVo.spaceCode;
        return parkBerthEntity;
    }
}
