/*
 * Binds message items to one shared row layout, choosing which text blocks, texts and icon to show
 * from the item's eventType string. convert() walks an if/else chain of eventType constants. Each
 * branch shows or hides the ll_content_1 block and the tv_arrears, tv_content_2 and tv_content_3
 * views, fills them from MessageBean fields, and sets the icon. An unmatched eventType falls
 * through to a generic branch that shows item.alert. After the chain, the unread marker is toggled
 * from status and the holder is kept out of recycling, which together with the per-position view
 * type keeps each row's views to itself.
 */
package com.rentenix.park.ui.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rentenix.park.R;
import com.rentenix.park.http.entity.MessageBean;

public class MessageListAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    /**
     * Every row inflates adapter_item_message; the message kinds differ only in which child views
     * are shown and what they contain.
     */
    public MessageListAdapter() {
        super(R.layout.adapter_item_message);
    }

    /**
     * Returning the position gives each row its own view type (row 0 is type 0, row 7 is type 7),
     * so a holder of one type can only ever be bound at that same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Only delegates to the library; the row type RecyclerView actually uses comes from
     * getItemViewType above.
     */
    @Override
    protected int getDefItemViewType(int position) {
        return super.getDefItemViewType(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        // Fetched once up front because every branch, the fallback included, ends by setting this
        // icon.
        ImageView ivIcon = helper.getView(R.id.iv_message_icon);
        // Entry notice: plate and entry time fill the two-line block, and the arrears, count and
        // date views are hidden. TextUtils.equals is null-safe, so a null eventType fails every
        // test here and reaches the final else.
        if (TextUtils.equals("ClientCarEntryNotice", item.eventType)) {// 停车提醒
            helper.setGone(R.id.ll_content_1, false);

            helper.setText(R.id.tv_message_type, item.eventTypeTitle);
            helper.setText(R.id.tv_title, item.title);
            helper.setText(R.id.tv_content_1_1, item.plate);
            helper.setText(R.id.tv_content_1_2, item.entryTime + "入场");

            helper.setGone(R.id.tv_arrears, true);
            helper.setGone(R.id.tv_content_2, true);
            helper.setGone(R.id.tv_content_3, true);

            ivIcon.setImageResource(R.drawable.ic_park);
        } else if (TextUtils.equals("ClientShortFeeExitNotice", item.eventType)) {// 临停欠费提醒
            helper.setGone(R.id.ll_content_1, false);
            helper.setGone(R.id.tv_arrears, false);
            helper.setGone(R.id.tv_content_2, true);
            helper.setGone(R.id.tv_content_3, true);
            helper.setText(R.id.tv_message_type, item.eventTypeTitle);
            helper.setText(R.id.tv_title, item.title);
            helper.setText(R.id.tv_content_1_1, item.plate);
            helper.setText(R.id.tv_content_1_2, item.exitTime + "离场");
            helper.setText(R.id.tv_arrears, "欠费" + item.unpayMoney + "元");

            ivIcon.setImageResource(R.drawable.ic_park);
        } else if (TextUtils.equals("ClientPayNotice", item.eventType)) {// 支付成功提醒
            helper.setGone(R.id.ll_content_1, false);
            helper.setGone(R.id.tv_arrears, true);
            helper.setGone(R.id.tv_content_2, true);
            helper.setGone(R.id.tv_content_3, true);
            helper.setText(R.id.tv_message_type, item.eventTypeTitle);
            helper.setText(R.id.tv_title, item.payMoney + "元");
            helper.setText(R.id.tv_content_1_1, item.plate);
            helper.setText(R.id.tv_content_1_2, item.parkName);

            ivIcon.setImageResource(R.drawable.ic_pay_success);
        } else if (TextUtils.equals("ClientWaitPayNotice", item.eventType)) {// 欠费提醒
            helper.setGone(R.id.ll_content_1, true);
            helper.setGone(R.id.tv_arrears, true);
            helper.setGone(R.id.tv_content_2, false);
            helper.setGone(R.id.tv_content_3, false);
            helper.setText(R.id.tv_message_type, item.eventTypeTitle);
            helper.setText(R.id.tv_title, item.title + "元");
            helper.setTextColor(R.id.tv_title, getContext().getResources().getColor(R.color.orange_F17446));

            String countStr = "累计欠费" + item.count + "次";
            SpannableString spannableString = new SpannableString(countStr);
            // Only the digits of the count are colored. For count 3 the text is 累计欠费3次, indexOf
            // finds "3" at index 4 and end is 5, so the span covers just that character. The fixed
            // prefix holds no digits, so the first match is the count itself.
            int start = countStr.indexOf(String.valueOf(item.count));
            int end = start + String.valueOf(item.count).length();
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F17446")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_content_2, spannableString);
            helper.setText(R.id.tv_content_3, item.firstUnpayTime + "首次欠费");
            ivIcon.setImageResource(R.drawable.ic_arrears);
        } else if (TextUtils.equals("ClientMonthEffectNotice", item.eventType)
                || TextUtils.equals("ClientMonthSoonUnEffectNotice", item.eventType)
                || TextUtils.equals("ClientMonthUnEffectNotice", item.eventType)
                || TextUtils.equals("ClientMonthRePayEffectNotice", item.eventType)) {// 包月提醒
            // Monthly-pass notices: four eventType values share this layout. tv_arrears is reused
            // for the plate list in a muted gray, tv_content_2 shows the park name and
            // tv_content_3 the validity range.
            helper.setGone(R.id.ll_content_1, true);
            helper.setGone(R.id.tv_arrears, false);
            helper.setGone(R.id.tv_content_2, false);
            helper.setGone(R.id.tv_content_3, false);
            helper.setText(R.id.tv_message_type, item.eventTypeTitle);
            helper.setText(R.id.tv_title, item.title);
            if (!TextUtils.isEmpty(item.plate)) {
                // Multiple plates arrive comma-separated and are shown slash-separated, so "A,B,C"
                // becomes "A/B/C". String.split drops trailing empty pieces, so "A,B," gives
                // "A/B". An empty or null plate skips this block and leaves the tv_arrears text as
                // it was.
                if (item.plate.contains(",")) {
                    String[] split = item.plate.split(",");
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < split.length; i++) {
                        sb.append(split[i]);
                        if (i != split.length - 1) {
                            sb.append("/");
                        }
                    }
                    helper.setText(R.id.tv_arrears, sb.toString());
                } else {
                    helper.setText(R.id.tv_arrears, item.plate);
                }
            }
            // The eight-digit hex is parsed as ARGB, so this gray is drawn at partial opacity.
            helper.setTextColor(R.id.tv_arrears, Color.parseColor("#8C292F38"));
            helper.setText(R.id.tv_content_2, item.parkName);
            helper.setText(R.id.tv_content_3, "有效期：" + item.effectStartTime + "至" + item.effectEndTime);

            ivIcon.setImageResource(R.drawable.ic_monthly_card);
        } else if (TextUtils.equals("ClientCarAuthSuccessNotice", item.eventType)
                || TextUtils.equals("ClientCarAuthFailNotice", item.eventType)) {// 车辆认证结果通知
            // Car authentication result: success and failure share this layout, with the submit
            // time on the second line. Only the icon differs, picked by comparing eventType again.
            helper.setGone(R.id.ll_content_1, false);
            helper.setGone(R.id.tv_arrears, true);
            helper.setGone(R.id.tv_content_2, true);
            helper.setGone(R.id.tv_content_3, true);
            helper.setText(R.id.tv_message_type, item.eventTypeTitle);
            helper.setText(R.id.tv_title, item.title);
            helper.setText(R.id.tv_content_1_1, item.plate);
            helper.setText(R.id.tv_content_1_2, item.submitTime + "认证提交");

            ivIcon.setImageResource(TextUtils.equals("ClientCarAuthSuccessNotice", item.eventType) ? R.drawable.ic_car_auth_success : R.drawable.ic_car_auth_fail);
        } else if (TextUtils.equals("ClientRecommendNotice", item.eventType)) {// 投诉建议回复通知
            // Complaint reply: only the title and the submit time in tv_content_3 are shown.
            helper.setGone(R.id.ll_content_1, true);
            helper.setGone(R.id.tv_arrears, true);
            helper.setGone(R.id.tv_content_2, true);
            helper.setGone(R.id.tv_content_3, false);
            helper.setText(R.id.tv_message_type, item.eventTypeTitle);
            helper.setText(R.id.tv_title, item.title);
            helper.setText(R.id.tv_content_3, item.submitTime + "提交");

            ivIcon.setImageResource(R.drawable.ic_complaint);
        } else if (TextUtils.equals("ClientGetCouponNotice", item.eventType)) {// 获取优惠券通知
            // Coupon notice: the first line names the coupon kind from couponType and the second
            // gives the validity range.
            helper.setGone(R.id.ll_content_1, false);
            helper.setGone(R.id.tv_arrears, true);
            helper.setGone(R.id.tv_content_2, true);
            helper.setGone(R.id.tv_content_3, true);
            helper.setText(R.id.tv_message_type, item.eventTypeTitle);
            helper.setText(R.id.tv_title, item.title);

            String couponTypeName = "";
            // Codes 1, 2, 3 and 5 map to a name; any other value, 4 included, leaves
            // couponTypeName empty and the line blank.
            switch (item.couponType) {
                case 1:
                    couponTypeName = "时长券";
                    break;
                case 2:
                    couponTypeName = "金额券";
                    break;
                case 3:
                    couponTypeName = "全免券";
                    break;
                case 5:
                    couponTypeName = "时段券";
                    break;
                default:
                    break;
            }

            helper.setText(R.id.tv_content_1_1, couponTypeName);
            helper.setText(R.id.tv_content_1_2, "有效期：" + item.effectStartTime + "至" + item.effectEndTime);

            ivIcon.setImageResource(R.drawable.ic_get_coupon);
        } else if (TextUtils.equals("ClientAfterWardPayNotice", item.eventType)) {// 后付费结果通知
            // Deferred payment result uses the same fields, layout and icon as the payment notice
            // above.
            helper.setGone(R.id.ll_content_1, false);
            helper.setGone(R.id.tv_arrears, true);
            helper.setGone(R.id.tv_content_2, true);
            helper.setGone(R.id.tv_content_3, true);
            helper.setText(R.id.tv_message_type, item.eventTypeTitle);
            helper.setText(R.id.tv_title, item.payMoney + "元");
            helper.setText(R.id.tv_content_1_1, item.plate);
            helper.setText(R.id.tv_content_1_2, item.parkName);

            ivIcon.setImageResource(R.drawable.ic_pay_success);
        } else if (TextUtils.equals("ClientCarAuthToCheckPlateColorNotice", item.eventType)) {// 车辆待选号牌类型
            // Plate-type selection notice hides tv_title entirely. The second line is blank when
            // submitTime is empty, rather than showing the suffix on its own.
            helper.setGone(R.id.ll_content_1, false);
            helper.setText(R.id.tv_message_type, item.eventTypeTitle);
            helper.setGone(R.id.tv_title, true);
            helper.setText(R.id.tv_content_1_1, item.plate);
            helper.setText(R.id.tv_content_1_2, TextUtils.isEmpty(item.submitTime) ? "" : item.submitTime + "认证成功");
            helper.setGone(R.id.tv_arrears, true);
            helper.setGone(R.id.tv_content_2, true);
            helper.setGone(R.id.tv_content_3, true);

            ivIcon.setImageResource(R.drawable.ic_supply_plate_color);
        } else if (TextUtils.equals("ClientRejectEnterAlertNotice", item.eventType)) {// 拒绝入场提醒
            // The entry-refusal and exit-refusal notices both build tv_content_3 from a fixed
            // sentence around item.plate and share the ic_stop icon from mipmap.
            helper.setGone(R.id.ll_content_1, true);
            helper.setGone(R.id.tv_arrears, true);
            helper.setGone(R.id.tv_content_2, true);
            helper.setGone(R.id.tv_content_3, false);
            helper.setText(R.id.tv_message_type, item.eventTypeTitle);
            helper.setText(R.id.tv_title, item.title);
            helper.setText(R.id.tv_content_3, "您的车辆" + item.plate + "由于多次提醒仍未缴纳欠费，已被车场限制进入，将影响您的正常通行，请及时补缴");

            ivIcon.setImageResource(R.mipmap.ic_stop);
        } else if (TextUtils.equals("ClientRejectExitAlertNotice", item.eventType)) {// 拒绝离场提醒
            helper.setGone(R.id.ll_content_1, true);
            helper.setGone(R.id.tv_arrears, true);
            helper.setGone(R.id.tv_content_2, true);
            helper.setGone(R.id.tv_content_3, false);
            helper.setText(R.id.tv_message_type, item.eventTypeTitle);
            helper.setText(R.id.tv_title, item.title);
            helper.setText(R.id.tv_content_3, "您的车辆" + item.plate + "由于欠费过多，将被限制离场，请尽快完成所有停车订单的费用补缴");

            ivIcon.setImageResource(R.mipmap.ic_stop);
        } else {
            // Fallback for any other or null eventType: the title plus the item's alert text.
            helper.setGone(R.id.ll_content_1, true);
            helper.setGone(R.id.tv_arrears, true);
            helper.setGone(R.id.tv_content_2, true);
            helper.setGone(R.id.tv_content_3, false);
            helper.setText(R.id.tv_message_type, item.eventTypeTitle);
            helper.setText(R.id.tv_title, item.title);
            helper.setText(R.id.tv_content_3, item.alert);

            ivIcon.setImageResource(R.drawable.ic_complaint);
        }
        // The marker is visible only when status is exactly "01". Otherwise
        // BaseViewHolder.setVisible makes it INVISIBLE, so it keeps its layout space.
        helper.setVisible(R.id.v_is_read, TextUtils.equals("01", item.status));
        // Keeps this holder out of RecyclerView's recycle pool, so the visibility and color
        // changes made above are not carried into another row.
        helper.setIsRecyclable(false);
    }
}
