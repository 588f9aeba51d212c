/*
 * Lets a logged-in user type a plate number on the keyboard screen and look it up for parking
 * payment. The confirm button and the search icon both send the plate to the in-park records
 * endpoint. If at least one record comes back, the bill detail page opens in TYPE_PAY_OTHER mode
 * for that plate; otherwise a toast reports that the vehicle is not in the lot. Both paths pass an
 * empty colour string.
 */
package com.rentenix.park.ui.activity;

import android.inputmethodservice.KeyboardView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentenix.park.R;
import com.rentenix.park.constant.PageConfig;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.ParkRecordEntity;
import com.rentenix.park.ui.activity.base.BaseKeyboardActivity;
import com.rentenix.park.ui.manager.IntentManager;
import com.rentenix.park.ui.manager.ProgressManager;
import com.rentenix.park.ui.vo.BillVo;
import com.rentenix.park.util.StringUtil;
import com.rentenix.park.util.ToastUtil;
import com.rentenix.park.util.ViewUtil;

import java.util.List;

import retrofit2.Call;

@PageConfig(isLogin = true)
public class PaymentOtherActivity extends BaseKeyboardActivity {

    @BindView(R.id.keyboard_view)
    KeyboardView keyboardView;

    private ProgressManager progressManager;

    @Override
    protected int initLyaout() {
        return R.layout.activity_payment_other;
    }

    @Override
    protected String loadTitle() {
        return "停车缴费";
    }

    @Override
    protected void initData() {
        super.initData();
        // doSearch uses this dialog, so it must be created before any click can arrive.
        progressManager = new ProgressManager(mActivity);
        // Styles the inherited radioGroup and passes the blue option's id.
        ViewUtil.setCommonRadioGroupStyle(mActivity, radioGroup, R.id.rb_color_blue);
    }

    @OnClick(R.id.btn_confirm)
    public void doQuery() {
        String plate = getPlate();
        // The confirm path checks the plate format and shows no progress dialog. The search path
        // below only checks that the plate is not empty.
        if (!StringUtil.checkPlate(plate)) {
            ToastUtil.showToastShort("请输入正确的车牌号");
            return;
        }
        requestInnerParkRecord(plate, "");
    }

    @OnClick(R.id.iv_search)
    public void doSearch() {
        // The dialog is shown before validation, so the empty-plate branch must dismiss it itself.
        // Otherwise onComplete closes it.
        progressManager.show("");
        String plate = getPlate();
        if (TextUtils.isEmpty(plate)) {
            progressManager.dismiss();
            ToastUtil.showToastShort("请输入车牌号");
            return;
        }

        requestInnerParkRecord(plate, "");
    }

    private void requestInnerParkRecord(final String plate, String plateColor) {
        Call<CommonResponse<List<ParkRecordEntity>>> call = HttpManager.getInstance().getParkApiService().getInnerParkRecordList(plate, plateColor);
        call.enqueue(new CommonCallback<CommonResponse<List<ParkRecordEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<ParkRecordEntity>>> call, CommonResponse<List<ParkRecordEntity>> response) {
                // A null or empty record list is treated as the vehicle not being parked.
                if (response.value != null && response.value.size() > 0) {
                    BillVo vo = new BillVo();
                    vo.pageType = BillDetailActivity.TYPE_PAY_OTHER;
                    vo.plate = plate;
                    IntentManager.intentToBillDetailActivity(vo);
                } else {
                    ToastUtil.showToastShort("车辆不在场");
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Closes the dialog opened by doSearch. For doQuery no dialog was shown.
                progressManager.dismiss();
            }
        });
    }

    @Override
    protected void onResultCamera(String photoPath) {

    }

    @Override
    protected void onResultAlbum(String photoPath) {

    }
}
