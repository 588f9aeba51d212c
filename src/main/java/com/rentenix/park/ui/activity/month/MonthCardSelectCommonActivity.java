/*
 * Shows a one-tap picker whose content depends on the pageType of the MonthCardCommonSelectVo
 * passed under the "vo" extra. For TYPE_BERTH it fetches rentable spaces for vo.packageId and
 * vo.fixed; for TYPE_PLATE it fetches the user's cars. The page type decides the title, adapter,
 * request, empty-view text and how a tapped row is cast. Each response replaces mList and is
 * handed to the list view, and a tap returns that row to the caller under "vo" with RESULT_OK. An
 * optional "plate" extra marks an already chosen car with a check icon once the cars arrive.
 */
package com.rentenix.park.ui.activity.month;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.nukc.stateview.StateView;
import com.rentenix.park.R;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.ParkBerthEntity;
import com.rentenix.park.http.entity.VehicleEntity;
import com.rentenix.park.ui.activity.base.BaseListActivity;
import com.rentenix.park.ui.vo.MonthCardCommonSelectVo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

//选择车位/车牌
public class MonthCardSelectCommonActivity extends BaseListActivity {

    /**
     * Raw list because it holds ParkBerthEntity rows on the berth page and VehicleEntity rows on
     * the plate page. The click handler casts by pageType, and each network response replaces the
     * list, so positions match what is shown.
     */
    private List mList = new ArrayList();

    private MonthCardCommonSelectVo vo;

    /**
     * Values of vo.pageType. createAdapter treats every value other than TYPE_BERTH as the plate
     * page, while the title, request and empty text only handle these two.
     */
    public static final int TYPE_BERTH = 1;
    public static final int TYPE_PLATE = 2;

    /**
     * Plate passed in by the caller to pre-check; stays null when the "plate" extra is absent.
     */
    private String selectedPlate;

    @Override
    protected int initLyaout() {
        // vo is set here, and loadTitle, createAdapter and the listeners all branch on
        // vo.pageType, so they need this to have run first.
        vo = (MonthCardCommonSelectVo) getIntent().getSerializableExtra("vo");
        return R.layout.activity_common_recyclerview;
    }

    @Override
    protected String loadTitle() {
        if(vo.pageType == TYPE_BERTH){
            return "选择车位";
        }
        if(vo.pageType == TYPE_PLATE){
            return "选择车牌";
        }
        // Unknown page types get an empty title.
        return "";
    }

    @Override
    protected void initData() {
        super.initData();
        // Each page type is loaded once with no paging, so pull-to-refresh and load-more are off.
        mRecyclerView.getRefreshLayout().setEnableRefresh(false);
        mRecyclerView.getRefreshLayout().setEnableLoadMore(false);

        if(getIntent().hasExtra("plate")){
            selectedPlate = getIntent().getStringExtra("plate");
        }

        // Only these two types start a request; any other value leaves the list empty.
        if(vo.pageType == TYPE_BERTH){
            requestBerthList();
        }else if(vo.pageType == TYPE_PLATE){
            requestPlateList();
        }

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                Intent intent = new Intent();

                // The tapped row is cast to the entity type of the current page, and both branches
                // send it back under the "vo" key.
                if(vo.pageType == TYPE_BERTH){
                    ParkBerthEntity berthEntity = (ParkBerthEntity) mList.get(position);
                    intent.putExtra("vo",berthEntity);
                    setResult(RESULT_OK,intent);
                    finish();
                }else if(vo.pageType == TYPE_PLATE){
                    VehicleEntity entity = (VehicleEntity) mList.get(position);
                    intent.putExtra("vo",entity);
                }
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        mRecyclerView.setEmptyResource(R.layout.layout_empty_month);
        mRecyclerView.getStateView().setOnInflateListener(new StateView.OnInflateListener() {
            @Override
            public void onInflate(int viewType, View view) {
                // 0: empty view
                if (viewType != 0) return;
                // The berth page needs one line of text, so the second label is hidden; the plate
                // page fills both.
                TextView tv_flag1 = view.findViewById(R.id.tv_flag1);
                TextView tv_flag2 = view.findViewById(R.id.tv_flag2);
                if(vo.pageType == TYPE_BERTH){
                    tv_flag1.setText("当前没有空余车位");
                    tv_flag2.setVisibility(View.GONE);
                }else if(vo.pageType == TYPE_PLATE){
                    tv_flag1.setText("您目前没有认证通过的车辆");
                    tv_flag2.setText("请先进行车辆认证");
                }

            }
        });
    }

    /**
     * Loads the car list for the plate page and, when a plate was passed in, marks its row.
     */
    private void requestPlateList() {
        Call<CommonResponse<List<VehicleEntity>>> call = HttpManager.getInstance().getUserApiService().getMyCars(1);
        call.enqueue(new CommonCallback<CommonResponse<List<VehicleEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<VehicleEntity>>> call, CommonResponse<List<VehicleEntity>> commonResponse) {

                mList = commonResponse.value;
                mRecyclerView.loadData(mList);
                // The check mark is set after loadData because setSelect searches the adapter's
                // current rows. The cast holds because this request only runs on the plate page,
                // whose adapter is MonthCardPlateAdapter.
                if (!TextUtils.isEmpty(selectedPlate)) {
                    ((MonthCardPlateAdapter) mAdapter).setSelect(selectedPlate);
                }
            }
        });
    }

    /**
     * Loads spaces that can be rented for vo.packageId and vo.fixed; the response replaces mList
     * wholesale.
     */
    private void requestBerthList() {
        Call<CommonResponse<List<ParkBerthEntity>>> call = HttpManager.getInstance().getMonthCardApiService().getRentParkSpace(vo.packageId,vo.fixed);
        call.enqueue(new CommonCallback<CommonResponse<List<ParkBerthEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<ParkBerthEntity>>> call, CommonResponse<List<ParkBerthEntity>> listCommonResponse) {

                mList = listCommonResponse.value;
                mRecyclerView.loadData(mList);
            }
        });
    }

    @Override
    public BaseQuickAdapter createAdapter() {

        // Any page type other than TYPE_BERTH gets the plate adapter.
        if(vo.pageType == TYPE_BERTH){
            return new MonthCardBerthAdapter();
        }else{
            return new MonthCardPlateAdapter();
        }
    }

    /**
     * Berth rows show only the space code.
     */
    private class MonthCardBerthAdapter extends BaseQuickAdapter<ParkBerthEntity, BaseViewHolder>{

        public MonthCardBerthAdapter(){
            super(R.layout.adapter_text);
        }
        @Override
        protected void convert(BaseViewHolder holder, ParkBerthEntity item) {
            holder.setText(R.id.tv_value,item.parkSpaceCode);

        }
    }

    private class MonthCardPlateAdapter extends BaseQuickAdapter<VehicleEntity, BaseViewHolder>{

        /**
         * -1 means no pre-selection, in which case convert leaves the check icon as the layout has
         * it.
         */
        private int selectIndex = -1;

        public MonthCardPlateAdapter(){
            super(R.layout.adapter_item_plate);
        }
        @Override
        protected void convert(BaseViewHolder holder, VehicleEntity item) {
            holder.setText(R.id.tv_value,item.plate);

            // With a selection, every row gets either the checked or the unchecked icon, chosen by
            // comparing the row's layout position with selectIndex.
            if(selectIndex!=-1){
                if(selectIndex==holder.getLayoutPosition()){
                    holder.setImageResource(R.id.iv_checked,R.drawable.ic_plate_checked);
                }else{
                    holder.setImageResource(R.id.iv_checked,R.drawable.ic_plate_no_checked);
                }
            }
            // Each plateColor code picks a background drawable and a matching text color: white on
            // the blue and black backgrounds, title_color on the rest. Codes other than 0 to 6 set
            // neither.
            if (item.plateColor == 2) {
                holder.setTextColor(R.id.tv_value,getResources().getColor(R.color.white));
                holder.setBackgroundResource(R.id.rl_plate_bg, R.drawable.icon_plate_blue);
            }else if (item.plateColor == 1) {
                holder.setTextColor(R.id.tv_value,getResources().getColor(R.color.title_color));
                holder.setBackgroundResource(R.id.rl_plate_bg, R.drawable.icon_plate_yellow);
            }else if (item.plateColor == 5) {
                holder.setTextColor(R.id.tv_value,getResources().getColor(R.color.title_color));
                holder.setBackgroundResource(R.id.rl_plate_bg, R.drawable.icon_plate_green);
            }else if (item.plateColor == 0) {
                holder.setTextColor(R.id.tv_value,getResources().getColor(R.color.title_color));
                holder.setBackgroundResource(R.id.rl_plate_bg, R.drawable.icon_plate_white);
            }else if (item.plateColor == 3) {
                holder.setTextColor(R.id.tv_value,getResources().getColor(R.color.white));
                holder.setBackgroundResource(R.id.rl_plate_bg, R.drawable.icon_plate_black);
            }else if (item.plateColor == 6) {
                holder.setTextColor(R.id.tv_value,getResources().getColor(R.color.title_color));
                holder.setBackgroundResource(R.id.rl_plate_bg, R.drawable.icon_plate_yellow_green);
            }else if (item.plateColor == 4) {
                holder.setTextColor(R.id.tv_value,getResources().getColor(R.color.title_color));
                holder.setBackgroundResource(R.id.rl_plate_bg, R.drawable.icon_plate_other);
            }

        }

        /**
         * Stores the index and redraws every row so both the old and the new check icons update.
         */
        public void updateSelectIndex(int index){
            selectIndex = index;
            notifyDataSetChanged();
        }

        /**
         * Linear search for the row whose plate equals the given one, using the null-tolerant
         * TextUtils.equals. Example: rows A, B, C with plate B stop the loop at index 1. A plate
         * not in the list ends at index 3, equal to the row count, so every row shows the
         * unchecked icon.
         */
        public void setSelect(String plate) {
            int index = 0;
            for (VehicleEntity vehicleEntity : getData()) {
                if (TextUtils.equals(vehicleEntity.plate,plate)) {
                    break;
                }
                index ++;
            }
            updateSelectIndex(index);
        }
    }
}
