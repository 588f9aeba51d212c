/*
 * Shows the logged-in user's parking records as a paged, pull-to-refresh list, with a title-bar
 * menu that filters by one of the user's vehicles. initData sets up the title control and
 * listeners and then fetches the user's cars. The first page of records is requested only when
 * that car request succeeds. mPageNo, mSelectPlate and mSelectPlateColor are shared by refresh,
 * load-more and the plate menu. requestParkRecords reads them to pick the API call and to decide
 * whether to replace or append to mList. Tapping a row opens its detail page by record id.
 */
package com.rentenix.park.ui.activity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rentenix.park.R;
import com.rentenix.park.constant.PageConfig;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.ParkRecordEntity;
import com.rentenix.park.http.entity.VehicleEntity;
import com.rentenix.park.ui.activity.base.BaseListActivity;
import com.rentenix.park.ui.controller.ParkController;
import com.rentenix.park.ui.manager.IntentManager;
import com.rentenix.park.ui.manager.PopwindowManager;
import com.rentenix.park.util.BizUtils;
import com.rentenix.park.util.StringUtil;
import com.ixrazo.ui_core.view.RRefreshRecyclerView;
import com.ixrazo.ui_core.view.RTitleBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

@PageConfig(isLogin = true)
public class ParkReocrdListActivity extends BaseListActivity {

    /**
     * One-based page index of the most recent request, with the page size fixed at 10. Refresh and
     * a plate change reset it to 1, and a failed request rolls it back.
     */
    private int mPageNo = 1;
    /**
     * Accumulates every loaded page. Row clicks look up the tapped record here by adapter
     * position.
     */
    private List<ParkRecordEntity> mList = new ArrayList<>();
    private PopwindowManager popwindowManager;
    /**
     * Null or empty means no filter. Otherwise it holds the plate text picked from the title menu.
     */
    private String mSelectPlate;
    /**
     * Plate colour of the chosen vehicle, sent together with the plate. It is set to -1 when "all"
     * is picked and is ignored while the plate is empty.
     */
    private int mSelectPlateColor;

    @Override
    protected String loadTitle() {
        return "停车记录";
    }

    @Override
    protected int initLyaout() {
        return R.layout.activity_common_recyclerview;
    }

    @Override
    protected void initData() {
        super.initData();
        // Shows the "all" label with a dropdown arrow straight away. setTitleRitle repeats this
        // once the vehicles arrive and adds the click menu.
        TextView tvRight = (TextView) titleBar.getView(RTitleBar.Views.rightTextView);
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.arrow_more);
        tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        tvRight.setText("全部");
        mRecyclerView.setRefreshListener(new RRefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes onSuccess clear the old rows before adding the new
                // ones.
                mPageNo = 1;
                requestParkRecords();
            }

            @Override
            public void onLoadMoreRequest() {
                // Incremented before the request; a failed request steps it back.
                mPageNo++;
                requestParkRecords();
            }

            @Override
            public void onRetry() {

            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position is used directly as an index into mList.
                ParkRecordEntity entity = mList.get(position);
                IntentManager.intentToParkRecordDetailActivity(entity.parkRecordId);
            }
        });
        // Records are not requested here. requestCars starts the first page after the vehicle list
        // comes back.
        requestCars();
    }

    private void requestParkRecords() {
        Call<CommonResponse<List<ParkRecordEntity>>> call;
        // With no plate selected the unfiltered endpoint is used. Otherwise plate and colour are
        // both sent, and both calls use the current page with 10 rows.
        if (TextUtils.isEmpty(mSelectPlate)) {
            call = HttpManager.getInstance().getParkApiService().getParkRecordList(mPageNo, 10);
        } else {
            call = HttpManager.getInstance().getParkApiService().getParkRecordList(mSelectPlate, mSelectPlateColor, mPageNo, 10);
        }
        call.enqueue(new CommonCallback<CommonResponse<List<ParkRecordEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<ParkRecordEntity>>> call, CommonResponse<List<ParkRecordEntity>> response) {
                // Page 1 replaces the list (refresh or a new filter), and later pages append. For
                // example, page 1 with 10 rows and then page 2 with 10 rows leaves 20 rows in
                // mList.
                if (mPageNo == 1) {
                    mList.clear();
                }
                mList.addAll(response.value);
                mRecyclerView.loadData(mList);
            }

            @Override
            public void onFail(Call<CommonResponse<List<ParkRecordEntity>>> call, int state, String desc) {
                // Undoes the increment from load-more, so the next load-more asks for the same
                // page again. For example, a failed page 3 resets mPageNo to 2, and the next
                // scroll retries page 3. A failed page 1 leaves it at 1.
                super.onFail(call, state, desc);
                if (mPageNo > 1) {
                    mPageNo--;
                }
            }

        });
    }

    private void requestCars() {
        Call<CommonResponse<List<VehicleEntity>>> call = HttpManager.getInstance().getUserApiService().getMyCars(1);
        call.enqueue(new CommonCallback<CommonResponse<List<VehicleEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<VehicleEntity>>> call, CommonResponse<List<VehicleEntity>> response) {
                // The menu is built before the first record request, and records are requested
                // even when the user has no vehicles.
                setTitleRitle(response.value);
                requestParkRecords();
            }
        });
    }

    private void setTitleRitle(final List<VehicleEntity> list) {
        // With no vehicles there is nothing to filter by, so no menu or click listener is
        // installed and the title keeps the "all" label.
        if (list == null || list.size() == 0) {
            return;
        }
        popwindowManager = new PopwindowManager();
        final TextView tvRight = (TextView) titleBar.getView(RTitleBar.Views.rightTextView);
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.arrow_more);
        tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        // A null plate is normalised to "", which still means no filter. A plate that is already
        // chosen stays shown.
        if (TextUtils.isEmpty(mSelectPlate)) {
            tvRight.setText("全部");
            mSelectPlate = "";
        } else {
            tvRight.setText(mSelectPlate);
        }
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is rebuilt on every click. Index 0 is "all" and index i+1 is the plate
                // of list[i]. For example, cars A and B give ["全部", A, B], and tapping position 2
                // picks B with the colour from list.get(1).
                final List<String> plateList = new ArrayList<>();
                plateList.add("全部");
                for (int i = 0; i < list.size(); i++) {
                    plateList.add(list.get(i).plate);
                }
                popwindowManager.showListWindow(tvRight, plateList, new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        popwindowManager.dismiss();
                        // Clears the visible rows right away, so results for the old filter are
                        // not shown while the new request runs. mList itself is cleared when page
                        // 1 succeeds.
                        mAdapter.setList(new ArrayList<>());
                        mSelectPlate = plateList.get(position);
                        tvRight.setText(mSelectPlate);
                        // Position 0 is the "all plates" entry
                        if (position == 0) {
                            // The label shows "全部", but the filter is reset to empty so
                            // requestParkRecords takes the unfiltered call.
                            mSelectPlate = "";
                            mSelectPlateColor = -1;
                        } else {
                            mSelectPlateColor = list.get(position - 1).plateColor;
                        }
                        mPageNo = 1;
                        requestParkRecords();
                    }
                });
            }
        });
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new ParkRecordAdapter();
    }

    /**
     * Inflates adapter_park_record for each row and fills the bound holder from one
     * ParkRecordEntity.
     */
    private class ParkRecordAdapter extends BaseQuickAdapter<ParkRecordEntity, ParkRecordViewHolder> {

        public ParkRecordAdapter() {
            super(R.layout.adapter_park_record);
        }

        @Override
        protected void convert(ParkRecordViewHolder helper, ParkRecordEntity item) {
            helper.tv_parkName.setText(item.parkName);

            // An entry or exit time that is null or empty shows a fixed "time not obtained"
            // message instead of a blank after the label.
            if (TextUtils.isEmpty(item.entryTime)) {
                helper.tv_entryTime.setText("入场时间：此停车记录未获取到入场时间");
            } else {
                helper.tv_entryTime.setText("入场时间：" + item.entryTime);
            }

            if (TextUtils.isEmpty(item.exitTime)) {
                helper.tv_exitTime.setText("出场时间：此停车记录未获取到出场时间");
            } else {
                helper.tv_exitTime.setText("出场时间：" + item.exitTime);
            }

            // The plate line reads "plate/colour name". The amount is formatted by
            // StringUtil.parsrMoney, and the road-type text comes from
            // ParkController.transforParkType.
            helper.tv_plate.setText("车牌号码：" + item.plate + "/" + BizUtils.getPlateColorName(item.plateColor));
            helper.tv_money.setText("支付金额：" + StringUtil.parsrMoney(item.paidAmount));
            helper.tv_roadType.setText(ParkController.transforParkType(item.parkType));
        }
    }


    static class ParkRecordViewHolder extends BaseViewHolder {

        public ParkRecordViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the fields below through the generated binding. They must stay
            // non-private so that binding can assign them.
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.tv_parkName)
        TextView tv_parkName;
        @BindView(R.id.tv_roadType)
        TextView tv_roadType;
        @BindView(R.id.tv_plate)
        TextView tv_plate;
        @BindView(R.id.tv_entryTime)
        TextView tv_entryTime;
        @BindView(R.id.tv_exitTime)
        TextView tv_exitTime;
        @BindView(R.id.tv_money)
        TextView tv_money;
    }
}
