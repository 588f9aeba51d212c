/*
 * Reuses the month-card open screen to start a card again. It relabels the title, flag, icon and
 * section headings, hides the berth row, then loads the existing card's detail by vo.cardId. When
 * the detail arrives it fills the inherited buy, park and vehicle entities and the package, park
 * and plate rows, and shows the berth row for parkType 0. It then runs the inherited
 * calculatePackageInfo.
 */
package com.rentenix.park.ui.activity.month;

import android.view.View;

import com.rentenix.park.R;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.MonthCardDetailEntity;

import retrofit2.Call;

public class MonthCardReBuyActivity extends MonthCardOpenActivity {

    private MonthCardDetailEntity monthCardDetailEntity;

    @Override
    protected int initSubLayout() {
        return R.layout.layout_month_card_open;
    }

    @Override
    protected void initData() {
        super.initData();
        titleBar.setTitle("重新开卡");
        tv_flag.setText("重新开卡");
        iv_icon.setImageResource(R.mipmap.monthcard_xufei_icon);
        tv_smallTitle1.setText(setSmallTitle("1 选择停车场"));
        tv_smallTitle2.setText(setSmallTitle("2 套餐信息"));
        // Hidden until the detail arrives; onSuccess shows it again only when parkType is 0.
        item_berthNo.setVisibility(View.GONE);

        requestDetail();
    }

    private void requestDetail() {
        Call<CommonResponse<MonthCardDetailEntity>> call = HttpManager.getInstance().getMonthCardApiService().getCardDetail(vo.cardId);
        call.enqueue(new CommonCallback<CommonResponse<MonthCardDetailEntity>>() {
            @Override
            public void onSuccess(Call<CommonResponse<MonthCardDetailEntity>> call, CommonResponse<MonthCardDetailEntity> commonResponse) {
                monthCardDetailEntity = commonResponse.value;
                // A null value returns before anything is filled, so the rows and inherited
                // entities keep what initData left.
                if (monthCardDetailEntity == null)
                    return;
                monthCardBuyEntity = transteformBuyEntity(monthCardDetailEntity);
                monthCardParkEntity = transteformParkEntity(monthCardDetailEntity);
                vehicleEntity = transteformVehicleEntity(monthCardDetailEntity);

                item_packageName.setRight(monthCardDetailEntity.packageName);
                item_parkName.setRight(monthCardDetailEntity.parkName);
                // A plate value containing a comma is not written, so the plate row keeps whatever
                // it showed before.
                if (!monthCardDetailEntity.plate.contains(","))
                    item_plate.setRight(monthCardDetailEntity.plate);

                if (monthCardDetailEntity.parkType == 0)
                    item_berthNo.setVisibility(View.VISIBLE);
                else
                    item_berthNo.setVisibility(View.GONE);

                // 计算套餐信息
                calculatePackageInfo();
            }
        });
    }
}
