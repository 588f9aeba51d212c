/*
 * Binds coupon entities into cards with an intro line naming the park, an optional
 * plate-restriction line and an expiry line. A type label, a detail line and the left background
 * are then chosen by coupon type. The Coupon value passed to the constructor applies to the whole
 * list. For the expired and used values it replaces every card's left background with grey after
 * the type styling has been applied.
 */
package com.rentenix.park.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rentenix.park.R;
import com.rentenix.park.http.entity.CouponEntity;
import com.rentenix.park.ui.fragment.CouponListFragment;
import com.rentenix.park.util.StringUtil;
import com.ixrazo.core.util.RDateUtil;

public class CouponAdapter extends BaseQuickAdapter<CouponEntity,BaseViewHolder> {

    /**
     * List-wide status fixed at construction; only the expired and used values change how cards
     * render.
     */
    private CouponListFragment.Coupon mCoupon;

    public CouponAdapter(CouponListFragment.Coupon coupon){
        super(R.layout.adapter_coupon);
        mCoupon =coupon;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponEntity item) {
        RelativeLayout rl_left=helper.getView(R.id.rl_left);
        helper.setText(R.id.tv_introduction,"本券适用于"+item.parkName);
        TextView tv_line1=helper.getView(R.id.tv_line1);
        // The plate line appears only for coupons tied to a plate and is hidden otherwise, so a
        // recycled card does not keep an earlier coupon's plate.
        if (!TextUtils.isEmpty(item.plate)){
            tv_line1.setVisibility(View.VISIBLE);
            tv_line1.setText("仅限车辆"+item.plate+"使用");
        }else {
            tv_line1.setVisibility(View.GONE);
        }
        TextView tv_line2=helper.getView(R.id.tv_line2);
        TextView tv_line3=helper.getView(R.id.tv_line3);
        helper.setText(R.id.tv_line2,"有效期至："+item.effectiveDate);
        tv_line2.setVisibility(View.VISIBLE);
        TextView tv_couponType2=helper.getView(R.id.tv_couponType2);

        // Types 1, 2, 3 and 5 each set their own background. Type 3 hides the detail line, and the
        // other types fill it with a minute count, a money amount or a date range.
        switch (item.couponType){
            case 1://1:时长卷
                helper.setText(R.id.tv_couponType2,"时长券");
                tv_couponType2.setVisibility(View.VISIBLE);
                tv_line3.setText("优惠时长："+item.couponValue+"分钟");
                tv_line3.setVisibility(View.VISIBLE);
                rl_left.setBackgroundResource(R.mipmap.coupon_purple_bg);
                break;
            case 2://2:金额卷
                helper.setText(R.id.tv_couponType2,"金额券");
                // couponValue goes through StringUtil.parsrMoney before the suffix is added,
                // unlike type 1, where the raw value is shown as minutes.
                tv_line3.setText("优惠金额："+ StringUtil.parsrMoney(item.couponValue)+"元");
                tv_line3.setVisibility(View.VISIBLE);
                rl_left.setBackgroundResource(R.mipmap.coupon_cyan_bg);
                break;
            case 3://3:全免卷
                helper.setText(R.id.tv_couponType2,"全免券");
                tv_couponType2.setVisibility(View.VISIBLE);
                rl_left.setBackgroundResource(R.mipmap.coupon_yellow_bg);
                tv_line3.setVisibility(View.GONE);
                break;
            case 5://5:时段卷
                helper.setText(R.id.tv_couponType2,"时段券");
                tv_couponType2.setVisibility(View.VISIBLE);
                // Start and end are reformatted from a full date-time pattern to a date-only
                // pattern, so the card shows a range of days without times.
                String startTime=RDateUtil.formatTimePattern(item.usableStartTime,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd");
                String endTime=RDateUtil.formatTimePattern(item.usableEndTime,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd");
                tv_line3.setText("有效时段："+startTime+"~"+endTime);
                tv_line3.setVisibility(View.VISIBLE);
                rl_left.setBackgroundResource(R.mipmap.coupon_blue_bg);
                break;
        }

        // This runs after the type switch so that the grey background replaces the type colour; if
        // it ran earlier, the type colour would win.
        switch (mCoupon){
            case expired:
            case used:
                rl_left.setBackgroundResource(R.mipmap.coupon_grey_bg);
                break;
            default:
                break;
        }
    }
}
