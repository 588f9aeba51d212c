/*
 * Shows the user's month cards as one of two lists, available or expired, chosen by the state kept
 * in the fragment arguments. Every resume resets the page to 1 and calls requestList, which sends
 * the available list as one unpaged request or the expired list in pages of 10 that accumulate in
 * mList. MonthCardAdapter draws each card, styled by parkType and then by the list state, and its
 * taps open the renewal or rebuy screen or fetch the areas or time segments of a package. Those
 * fetches show progressManager while running and put the result in a ContentDialog.
 */
package com.rentenix.park.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.nukc.stateview.StateView;
import com.rentenix.park.R;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.MonthCardEntity;
import com.rentenix.park.http.entity.MonthCardScopeEntity;
import com.rentenix.park.http.entity.MonthCardSegmentEntity;
import com.rentenix.park.ui.controller.MonthController;
import com.rentenix.park.ui.controller.ParkController;
import com.rentenix.park.ui.dialog.ContentDialog;
import com.rentenix.park.ui.manager.IntentManager;
import com.rentenix.park.ui.manager.ProgressManager;
import com.rentenix.park.ui.vo.MonthCardVo;
import com.ixrazo.core.util.RDateUtil;
import com.ixrazo.ui_core.view.RRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 我的-月卡
 */
public class MonthCardMineFragment extends BaseListFragment{
    /**
     * Which list this fragment shows. It is fixed at construction, kept in the arguments, and
     * decides the request, paging, the empty text and the styling of each card.
     */
    public enum MonthCardState{
        Avaliable, //可用的月卡
        Expired //已过期月卡
    }

    @BindView(R.id.btn_addMonthCard)
    Button btn_addMonthCard;
    /**
     * Cards handed to the list view; the expired path appends pages to it, while the available
     * path replaces the reference with each response's list.
     */
    private List<MonthCardEntity> mList = new ArrayList<>();
    /**
     * Set by the state constructor and restored from the arguments in initData, which also covers
     * recreation through the empty constructor.
     */
    private MonthCardState monthCardState;
    /**
     * Built in initData and shared by requestParkArea and requestSegment.
     */
    private ProgressManager progressManager;

    /**
     * The system recreates the fragment through this constructor; the state comes back from the
     * arguments bundle in initData.
     */
    public MonthCardMineFragment() {
    }

    /**
     * The key "monthCardState" must match the one initData reads back.
     */
    public MonthCardMineFragment(MonthCardState monthCardState) {
        this.monthCardState = monthCardState;
        Bundle bundle = new Bundle();
        bundle.putSerializable("monthCardState", monthCardState);
        setArguments(bundle);
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_month_card_mine;
    }

    /**
     * The list is requested from page 1 on every resume, so it is fresh after returning from
     * opening, renewing or rebuying a card.
     */
    @Override
    public void onResume() {
        super.onResume();
        // mPageNo belongs to BaseListFragment; at 1 the expired path clears mList before adding,
        // so a resume never shows stale pages.
        mPageNo = 1;
        requestList();
    }

    @Override
    public void initData() {
        // Restored before super.initData() runs, so anything running during that call sees the
        // restored state rather than a null field.
        monthCardState = (MonthCardState) getArguments().getSerializable("monthCardState");
        super.initData();
        progressManager = new ProgressManager(mActivity);

        // The available list is one unpaged request, so it gets its own refresh listener that
        // simply re-requests; its load-more and retry callbacks do nothing.
        if(monthCardState == MonthCardState.Avaliable){
            //可用月卡不需要加载更多
            mRecyclerView.getRefreshLayout().setEnableLoadMore(false);
            mRecyclerView.setRefreshListener(new RRefreshRecyclerView.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    requestList();
                }

                @Override
                public void onLoadMoreRequest() {

                }

                @Override
                public void onRetry() {

                }
            });
        }

        mRecyclerView.setEmptyResource(R.layout.layout_empty_month);//设置空数据布局
        // The text is picked when the empty view inflates, from the state restored above, and the
        // second line of the empty layout is always hidden.
        mRecyclerView.getStateView().setOnInflateListener(new StateView.OnInflateListener() {
            @Override
            public void onInflate(int viewType, View view) {
                //0为空数据视图
                if(viewType == 0){
                    TextView tv1 = view.findViewById(R.id.tv_flag1);
                    TextView tv2 = view.findViewById(R.id.tv_flag2);
                    tv2.setVisibility(View.GONE);

                    if(monthCardState == MonthCardState.Expired){
                        tv1.setText("您当前暂无已过期月卡");
                    }else{
                        tv1.setText("您当前暂无可用的月卡哦~");
                    }
                }
            }
        });
    }

    @Override
    public void requestList() {
        // Any state other than Avaliable, null included, takes the expired path.
        if(monthCardState == MonthCardState.Avaliable){
            requestAvaliableList();
        }else{
            requestExpiredList();
        }
    }

    /**
     * 请求可用月卡
     */
    private void requestAvaliableList(){
        // Sends no page arguments, so the whole available list comes back in one response.
        Call<CommonResponse<List<MonthCardEntity>>> call = HttpManager.getInstance().getMonthCardApiService().getAvaliableCardList();
        call.enqueue(new CommonCallback<CommonResponse<List<MonthCardEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<MonthCardEntity>>> call, CommonResponse<List<MonthCardEntity>> commonResponse) {
                mList = commonResponse.value;
                // loadData gets the new list as is; this path never reads mPageNo.
                mRecyclerView.loadData(mList);
            }

            @Override
            public void onFail(Call<CommonResponse<List<MonthCardEntity>>> call, int state, String desc) {
                super.onFail(call, state, desc);
                // After the base failure handling, this stops the refresh indicator that would
                // otherwise keep spinning.
                mRecyclerView.refreshComplete();
            }
        });
    }

    /**
     * 请求过期月卡
     */
    private void requestExpiredList(){
        // Asks for page mPageNo with 10 items per page; page 1 gives items 1–10 and page 2 gives
        // items 11–20.
        Call<CommonResponse<List<MonthCardEntity>>> call = HttpManager.getInstance().getMonthCardApiService().getExpiredCardList(mPageNo,10);
        call.enqueue(new CommonCallback<CommonResponse<List<MonthCardEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<MonthCardEntity>>> call, CommonResponse<List<MonthCardEntity>> commonResponse) {
                // A first page replaces the list, and later pages append: after page 1 and page 2
                // of 10 each, mList holds 20 cards.
                if(mPageNo == 1){
                    mList.clear();
                }
                // A null page adds nothing but still reaches loadData, so the list view still
                // finishes its load.
                if(commonResponse.value != null){
                    mList.addAll(commonResponse.value);
                }
                mRecyclerView.loadData(mList);
            }

            @Override
            public void onFail(Call<CommonResponse<List<MonthCardEntity>>> call, int state, String desc) {
                super.onFail(call, state, desc);
                // A failed load-more steps back to the page shown, and the spinner stops.
                if (mPageNo > 1) {
                    mPageNo--;
                }
                mRecyclerView.refreshComplete();
            }
        });
    }

    /**
     * The button and the text link both open the card-opening screen; the wiring is in
     * MonthCardMineFragment_ViewBinding.
     */
    @OnClick({R.id.btn_addMonthCard,R.id.tv_addMonthCard})
    public void toMonthCardOpen(){
        IntentManager.intentToMonthCardOpenActivity();
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new MonthCardAdapter();
    }

    /**
     * Binds each MonthCardEntity into adapter_month_card_mine; it reads the outer monthCardState,
     * so both lists share one adapter class.
     */
    private class MonthCardAdapter extends BaseQuickAdapter<MonthCardEntity, MonthCardViewHolder>{

        public MonthCardAdapter() {
            super(R.layout.adapter_month_card_mine);
        }

        @Override
        protected void convert(MonthCardViewHolder helper, MonthCardEntity item) {
            RelativeLayout rlCardRoot = helper.getView(R.id.rl_cardRoot);
            helper.setText(R.id.tv_cardName, item.packageName);//月卡名
            helper.setText(R.id.tv_avaliableTime, "有效期：" + item.startDate + "-" + item.endDate);//有效期
            helper.setText(R.id.tv_plate, item.plate);//车牌号
            helper.setText(R.id.tv_cardType, MonthController.transformMonthCardType(item.cardType));//月卡类型
            TextView tv_reBuy = helper.getView(R.id.tv_reBuy);//重新开卡，或续卡
            TextView tv_cardType = helper.getView(R.id.tv_cardType);
            TextView tv_scopeTag = helper.getView(R.id.tv_scopeTag);
            ImageView iv_flag = helper.getView(R.id.iv_flag);

            // parkType 0 gets a green card and the area label, and every other value gets blue and
            // the car-park label.
            if(item.parkType == 0){ //车位
                iv_flag.setImageResource(R.mipmap.month_zuanshi_expired);
                helper.setText(R.id.tv_scope,"适用区域");
                rlCardRoot.setBackgroundResource(R.mipmap.month_card_green);
            }else{ //车场
                iv_flag.setImageResource(R.mipmap.month_che_expired);
                helper.setText(R.id.tv_scope,"适用车场");
                rlCardRoot.setBackgroundResource(R.mipmap.month_card_blue);
            }
            //月卡状态
            helper.setText(R.id.tv_state, MonthController.transformMonthCardStatus(item.status));

            // Runs after the parkType branch so that an expired card's grey background replaces
            // the green or blue one set above.
            if(monthCardState == MonthCardState.Expired){
                tv_reBuy.setText("重新开卡");
                tv_reBuy.setBackgroundResource(R.mipmap.month_banyuan_expired);
                tv_scopeTag.setBackgroundResource(R.drawable.month_card_scope_grey);
                rlCardRoot.setBackgroundResource(R.mipmap.month_card_grey);

            }else{
                tv_reBuy.setText("续卡");
                tv_reBuy.setBackgroundResource(R.mipmap.month_banyuan);
                tv_scopeTag.setBackgroundResource(R.drawable.month_card_scope);
            }
            // Rows are recycled, so the listener is set again on each bind and captures this row's
            // item; only cardId, packageId and paymentId go into the MonthCardVo.
            tv_reBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MonthCardVo monthCardVo = new MonthCardVo();
                    monthCardVo.cardId = item.cardId;
                    monthCardVo.packageId = item.packageId;
                    monthCardVo.paymentId = item.paymentId;

                    //去开卡或续卡
                    if(monthCardState == MonthCardState.Expired){
                        IntentManager.intentToMonthCardReBuyActivity(monthCardVo);
                    }else{
                        IntentManager.intentToMonthCardRenewalActivity(monthCardVo);
                    }
                }
            });

            //请求适用区域
            helper.getView(R.id.tv_scope).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // parkType is passed through only to choose the dialog title.
                    requestParkArea(item.packageId, item.parkType);
                }
            });

            //分时月卡
            if(item.cardType == 2){
                // Only cardType 2 gets a click handler, and the question-mark icon appears only
                // after the first tap, not at bind time.
                tv_cardType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestSegment(item.packageId, item.parkId);
                        Drawable drawable= getResources().getDrawable(R.mipmap.month_wenhao);
                        tv_cardType.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                    }
                });
            }else{
                // A recycled row that last showed a type-2 card would keep its icon and handler,
                // so both are cleared here.
                tv_cardType.setCompoundDrawables(null,null,null,null);
                tv_cardType.setOnClickListener(null);
            }
        }

    }

    /**
     * Adds nothing to BaseViewHolder; it only fills the adapter's holder type parameter.
     */
    private static class MonthCardViewHolder extends BaseViewHolder {
        public MonthCardViewHolder(View view) {
            super(view);
        }
    }

    private void requestParkArea(String packageId, int parkType){
        // Shown before the call and dismissed in onComplete; a null value ends the callback
        // without a dialog.
        progressManager.show("");
        Call<CommonResponse<List<MonthCardScopeEntity>>> call = HttpManager.getInstance().getMonthCardApiService().getParkArea(packageId);
        call.enqueue(new CommonCallback<CommonResponse<List<MonthCardScopeEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<MonthCardScopeEntity>>> call, CommonResponse<List<MonthCardScopeEntity>> commonResponse) {
                if(commonResponse.value == null){
                    return;
                }
                showScopeDialog(commonResponse.value, parkType);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                progressManager.dismiss();
            }
        });

    }

    private void requestSegment(String packageId, String parkId){
        // Same progress pattern as requestParkArea; a null response or a null value shows no
        // dialog.
        progressManager.show("");
        Call<CommonResponse<List<MonthCardSegmentEntity>>> call = HttpManager.getInstance().getMonthCardApiService().getSegment(packageId,parkId);
        call.enqueue(new CommonCallback<CommonResponse<List<MonthCardSegmentEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<MonthCardSegmentEntity>>> call, CommonResponse<List<MonthCardSegmentEntity>> commonResponse) {
                if(commonResponse == null || commonResponse.value == null){
                    return;
                }
                showTimeDialog(commonResponse.value);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                progressManager.dismiss();
            }
        });
    }

    /**
     * 显示适用区域
     * @param list
     * @param parkType 0-车位月卡，1-车场月卡
     */
    private void showScopeDialog(List<MonthCardScopeEntity>list,int parkType){
        // Joins the area names with commas and no trailing comma: names A, B, C give "A,B,C", and
        // an empty list gives empty content.
        StringBuilder content = new StringBuilder();
        for(int i = 0;i < list.size();i++){
            MonthCardScopeEntity scopeEntity = list.get(i);
            if(i !=0){
                content.append(",");
            }
            content.append(scopeEntity.name);//区域名称
        }
        ContentDialog infoDialog = new ContentDialog(mActivity);
        infoDialog.setTitle(ParkController.showDialogTitleByParkType(parkType)).setContent(content.toString()).show();
    }

    private void showTimeDialog(List<MonthCardSegmentEntity>list){
        StringBuilder content = new StringBuilder();
        for(int i = 0; i < list.size();i++){
            MonthCardSegmentEntity segmentEntity = list.get(i);
            // Trims seconds from each time, so "08:30:00" becomes "08:30".
            String startTime = RDateUtil.formatTimePattern(segmentEntity.startTime,"HH:mm:ss","HH:mm");
            String endTime = RDateUtil.formatTimePattern(segmentEntity.endTime,"HH:mm:ss","HH:mm");
            // One padded line per segment, with the week value after the weekday prefix; a newline
            // goes between lines but not after the last.
            content.append("      周" + segmentEntity.week + "      " + startTime + "~" + endTime);
            if(i != list.size() - 1){
                content.append("\n");
            }
        }
        // The title and the footer note are fixed, whatever the segments are.
        new ContentDialog(mActivity).setTitle("授权时段").setContent(content.toString()).setBottomContent("不在授权预算时将以临停车标准收费").show();
    }
}
