/*
 * Shows the user's message list, fetched ten per page, with pull-to-refresh and load-more, and
 * marks messages read both on the server and in a read-id list kept in shared preferences. Tapping
 * a message marks it read if its status is "01", then routes on its eventType to a screen. Several
 * routes first chain network calls: owned cars, then the park record, then arrears; or a plate
 * lookup that returns the park record and arrears together. The list state is mPageNo and mList.
 * Every reload sets mPageNo to 1 before requestList, and a successful reply clears mList only for
 * page 1. The static routing methods take their context from the top activity on the stack and
 * show progress through the static progressManager set in initData.
 */
package com.rentenix.park.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rentenix.park.R;
import com.rentenix.park.event.action.MessageAction;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.ArrearOrderEntity;
import com.rentenix.park.http.entity.MessageBean;
import com.rentenix.park.http.entity.MessageResponse;
import com.rentenix.park.http.entity.ParkRecordEntity;
import com.rentenix.park.http.entity.ParkRecordRes;
import com.rentenix.park.http.entity.VehicleEntity;
import com.rentenix.park.http.service.UserApiService;
import com.rentenix.park.ui.activity.BillDetailActivity;
import com.rentenix.park.ui.activity.BillDetailNewActivity;
import com.rentenix.park.ui.activity.ResultPayActivity;
import com.rentenix.park.ui.activity.TradeRecordActivity;
import com.rentenix.park.ui.activity.month.MonthCardMineActivity;
import com.rentenix.park.ui.adapter.MessageListAdapter;
import com.rentenix.park.ui.manager.IntentManager;
import com.rentenix.park.ui.manager.ProgressManager;
import com.rentenix.park.ui.state.SharedViewModel;
import com.rentenix.park.ui.vo.BillVo;
import com.rentenix.park.util.ToastUtil;
import com.ixrazo.core.event.annotation.RBindEventBus;
import com.ixrazo.core.ui.RActivityStackManager;
import com.ixrazo.core.ui.activity.RActivity;
import com.ixrazo.core.util.RSharedPreferUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

@RBindEventBus
public class MessageFragment extends BaseFragment {

    /**
     * Preference key under which the locally read message ids are stored as one JSON string array.
     */
    private static final String KEY_MSG_READ_ID = "sp_key_msg_id_is_read";

    /**
     * Static so the static lookup methods can show a dialog; it is null until the first initData
     * and is replaced by each later one.
     */
    private static ProgressManager progressManager;
    @BindView(R.id.read_all_tv)
    TextView readAllTv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.refresh_header)
    ClassicsHeader refreshHeader;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ly_no_data)
    LinearLayout lyNoData;

    private MessageListAdapter mAdapter;
    /**
     * 1-based page number of the next list request.
     */
    private int mPageNo = 1;
    /**
     * Rows handed to the adapter; pages are appended in the order they arrive, and the list is
     * cleared when a page 1 reply arrives.
     */
    private List<MessageBean> mList = new ArrayList<>();
    /**
     * Obtained from the activity, so the unread count written here goes to the same
     * SharedViewModel instance as anything else that gets it from this activity.
     */
    private SharedViewModel model;

    @Override
    public int initLayout() {
        return R.layout.fragment_message;
    }

    @Override
    public void initData() {
        progressManager = new ProgressManager(requireActivity());
        model = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        mAdapter = new MessageListAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position is used as an index into mList, the list last passed to the
                // adapter.
                MessageBean messageBean = mList.get(position);
                // Status "01" marks an unread message. Its id is saved locally first so updateList
                // can show it as "00" even if the server still reports it unread.
                if (TextUtils.equals("01", messageBean.status)) {
                    saveReadMsgId(getActivity(), messageBean.pkMsgId);
                    // Marking one message reloads the list from page 1 on success.
                    requestReadAllMessage(messageBean.pkMsgId);
                }
                // Navigation runs for read and unread messages alike and does not wait for the
                // mark-read request.
                jump2Page(messageBean);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        mRecyclerView.setAdapter(mAdapter);

        // Retries with the current mPageNo and does not reset it to 1.
        lyNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                requestList();
            }
        });

        refreshHeader.setAccentColor(getResources().getColor(R.color.white));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, so the success callback clears mList before
                // adding rows.
                mPageNo = 1;
                requestList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances the page before requesting. A failed load hides the list and
                // leaves mPageNo on the failed page, so load-more and the retry ask for it again.
                if (mRecyclerView.getVisibility() == View.VISIBLE) {
                    mPageNo += 1;
                }
                requestList();
            }
        });
        // Hidden until a non-empty page arrives; INVISIBLE keeps its space in the layout.
        readAllTv.setVisibility(View.INVISIBLE);
        requestList();
    }

    /**
     * Runs on the main thread, so it can touch views. Any MessageAction reloads from page 1. The
     * getActivity check skips the reload while the fragment is not attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageAction messageAction) {
        if (messageAction != null && getActivity() != null) {
            mPageNo = 1;
            requestList();
        }
    }


    /**
     * Requests page mPageNo at ten rows per page. The reply appends to mList, applies the local
     * read marks through updateList, ends both refresh indicators and switches between the list
     * and the empty view.
     */
    public void requestList() {

        UserApiService userApiService = HttpManager.getInstance().getUserApiService();
        // The page this request asks for. A reply that comes after a reload or load-more has moved
        // mPageNo on is dropped, so its rows are neither added twice nor put in another page's place.
        final int pageNo = mPageNo;
        Call<CommonResponse<MessageResponse>> call = userApiService.getMessageList(mPageNo, 10);
        // When the service returns no call, nothing else runs.
        if (call == null) {
            return;
        }

        call.enqueue(new CommonCallback<CommonResponse<MessageResponse>>() {
            @Override
            public void onSuccess(Call<CommonResponse<MessageResponse>> call, CommonResponse<MessageResponse> response) {
                // Example: a refresh made while page 3 is loading sets mPageNo to 1. The page 3
                // reply then sees 3 != 1 and returns without touching mList or the indicators, and
                // the page 1 request finishes them instead.
                if (pageNo != mPageNo) {
                    return;
                }
                if (mPageNo == 1) {
                    mList.clear();
                }
                MessageResponse value = response.value;
                if (value != null) {
                    // The unread count is published on every successful page, not only on page 1.
                    model.unReadCount.setValue(value.count);
                    if (value.jsonObjects != null) {
                        mList.addAll(value.jsonObjects);
                    }
                }
                // The adapter always takes mList, so a page 1 without messages clears its rows.
                updateList();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                boolean noData = mList == null || mList.size() == 0;
                mRecyclerView.setVisibility(View.VISIBLE);
                // The empty view doubles as the retry target, so it shows whenever no rows remain.
                lyNoData.setVisibility(noData ? View.VISIBLE : View.GONE);
                readAllTv.setVisibility(noData ? View.INVISIBLE : View.VISIBLE);

            }

            @Override
            public void onFail(Call<CommonResponse<MessageResponse>> call, int state, String desc) {
                super.onFail(call, state, desc);
                // Failure hides the list itself; the next success shows it again.
                mRecyclerView.setVisibility(View.GONE);
                lyNoData.setVisibility(View.VISIBLE);
                readAllTv.setVisibility(View.INVISIBLE);
            }
        });
    }

    @OnClick(R.id.read_all_tv)
    public void onClickReadAllMessages(View view) {

        // Passes an empty id, so updateMessageState receives an empty list instead of one id.
        requestReadAllMessage("");
    }

    /**
     * Sends the id list, one id or none, to the server. On success it reloads from page 1 so that
     * statuses and the unread count come fresh from the server. No onFail override is given here.
     */
    public void requestReadAllMessage(String id) {
        UserApiService userService = HttpManager.getInstance().getUserApiService();
        List<String> idList = new ArrayList<>();
        if (!TextUtils.isEmpty(id)) {
            idList.add(id);
        }
        Call<CommonResponse<String>> call = userService.updateMessageState(idList);
        call.enqueue(new CommonCallback<CommonResponse<String>>() {
            @Override
            public void onSuccess(Call<CommonResponse<String>> call, CommonResponse<String> stringCommonResponse) {
                mPageNo = 1;
                requestList();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    /**
     * Chooses a destination by exact match on eventType; unknown types do nothing. Being static,
     * it uses the top activity from RActivityStackManager as its context rather than this
     * fragment.
     */
    public static void jump2Page(MessageBean messageBean) {
        String type = messageBean.eventType;
        // An entry notice first checks that the plate is still among the user's cars before the
        // in-park bill is shown.
        if (TextUtils.equals("ClientCarEntryNotice", type)) {

            judgeIsMyCar(messageBean.plate, messageBean.orderId);

        } else if (TextUtils.equals("ClientShortFeeExitNotice", type)) {

            RActivity activity = RActivityStackManager.getTopActivity();
            Intent intent = new Intent(activity, TradeRecordActivity.class);
            // The short-fee exit branch passes the plate and its colour; the wait-pay branch below
            // passes only the plate.
            intent.putExtra("position", 2);
            intent.putExtra("targetPlateNum", messageBean.plate);
            intent.putExtra("targetPlateColor", messageBean.plateColor);
            activity.startActivity(intent);
        } else if (TextUtils.equals("ClientPayNotice", type) ||
                TextUtils.equals("ClientAfterWardPayNotice", type)) {

            BillVo billVo = new BillVo();
            billVo.pageType = BillDetailActivity.TYPE_PAY_HAVE;
            billVo.plate = messageBean.plate;
            if (!TextUtils.isEmpty(messageBean.plateColor)) {
                // The colour string is parsed as an int, so a non-numeric value throws
                // NumberFormatException. An empty colour leaves billVo.plateColor unset.
                billVo.plateColor = Integer.parseInt(messageBean.plateColor);
            }
            // Pay notices carry the order in payOrderId, not orderId.
            billVo.orderId = messageBean.payOrderId;
            IntentManager.intentToBillDetailActivity(billVo);
        } else if (TextUtils.equals("ClientWaitPayNotice", type)) {

            RActivity activity = RActivityStackManager.getTopActivity();
            Intent intent = new Intent(activity, TradeRecordActivity.class);
            intent.putExtra("position", 2);
            intent.putExtra("targetPlateNum", messageBean.plate);
            activity.startActivity(intent);
        } else if (TextUtils.equals("ClientMonthEffectNotice", type) ||
                TextUtils.equals("ClientMonthSoonUnEffectNotice", type) ||
                TextUtils.equals("ClientMonthRePayEffectNotice", type)) {

            RActivity activity = RActivityStackManager.getTopActivity();
            Intent intent = new Intent(activity, MonthCardMineActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP brings back an existing MonthCardMineActivity in the task
            // instead of stacking another. Index 0 is used for the effect, soon-uneffect and repay
            // notices; index 1 is used for the uneffect notice below.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index", 0);
            activity.startActivity(intent);
        } else if (TextUtils.equals("ClientMonthUnEffectNotice", type)) {
            RActivity activity = RActivityStackManager.getTopActivity();
            Intent intent = new Intent(activity, MonthCardMineActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index", 1);
            activity.startActivity(intent);
        } else if (TextUtils.equals("ClientCarAuthSuccessNotice", type) ||
                TextUtils.equals("ClientCarAuthFailNotice", type) ||
                TextUtils.equals("ClientCarAuthToCheckPlateColorNotice", type)) {

            IntentManager.intentToCarManagerActivity();
        } else if (TextUtils.equals("ClientRecommendNotice", type)) {

            IntentManager.intentToComplainMineListActivity();
        } else if (TextUtils.equals("ClientGetCouponNotice", type)) {

            IntentManager.intentToCouponMyActivity();
        } else if (TextUtils.equals("ClientRejectEnterAlertNotice", type)
                || TextUtils.equals("ClientRejectExitAlertNotice", type)) {
            // Reject alerts go through the plate lookup with no callback, so that lookup shows its
            // own toasts.
            findOrdersByPlate(messageBean.plate, messageBean.plateColor);
        }

    }

    /**
     * Fetches the user's cars with argument 1 and goes on to the park record only when plateNum
     * matches one of their plates exactly. A null or empty reply gets the same toast as a plate
     * that is not found. A failed request still goes on to the park record, so a network error
     * does not block the detail page.
     */
    public static void judgeIsMyCar(String plateNum, String parkRecordId) {
        Call<CommonResponse<List<VehicleEntity>>> call = HttpManager.getInstance().getUserApiService().getMyCars(1);
        call.enqueue(new CommonCallback<CommonResponse<List<VehicleEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<VehicleEntity>>> call, CommonResponse<List<VehicleEntity>> listCommonResponse) {
                if (listCommonResponse != null && listCommonResponse.value != null && listCommonResponse.value.size() > 0) {
                    List<VehicleEntity> carsList = listCommonResponse.value;
                    List<String> plateList = new ArrayList<>();
                    for (VehicleEntity vehicleEntity : carsList) {
                        plateList.add(vehicleEntity.plate);
                    }
                    if (plateList.contains(plateNum)) {
                        requestInnerParkRecord(plateNum, parkRecordId);
                    } else {
                        ToastUtil.showToastShort("当前车辆已解绑，信息详情不可查看。");
                    }
                } else {
                    ToastUtil.showToastShort("当前车辆已解绑，信息详情不可查看。");
                }
            }

            @Override
            public void onFail(Call<CommonResponse<List<VehicleEntity>>> call, int state, String desc) {
                super.onFail(call, state, desc);
                requestInnerParkRecord(plateNum, parkRecordId);
            }
        });
    }


    /**
     * Looks up the park record by the message's order id. A record yields a BillVo with the
     * record's plate colour; no record leaves vo null. getArrears then chooses between the bill
     * page and a toast.
     */
    private static void requestInnerParkRecord(String plate, String parkRecordId) {

        Call<CommonResponse<ParkRecordEntity>> call = HttpManager.getInstance().getParkApiService().getInnerParkRecordDetail(parkRecordId);
        call.enqueue(new CommonCallback<CommonResponse<ParkRecordEntity>>() {
            @Override
            public void onSuccess(Call<CommonResponse<ParkRecordEntity>> call, CommonResponse<ParkRecordEntity> parkRecordEntityCommonResponse) {

                BillVo vo = null;
                if (parkRecordEntityCommonResponse.value != null) {
                    vo = new BillVo();
                    vo.pageType = BillDetailNewActivity.TYPE_PAY_OTHER;
                    vo.plate = plate;
                    vo.plateColor = parkRecordEntityCommonResponse.value.plateColor;
                    vo.parkRecordId = parkRecordId;
                }
                getArrears(plate, vo);
            }

            @Override
            public void onFail(Call<CommonResponse<ParkRecordEntity>> call, int state, String desc) {
                super.onFail(call, state, desc);
                // A failure ends the chain here, with a toast only when the server gave a
                // description.
                if (!TextUtils.isEmpty(desc)) {
                    ToastUtil.showToastShort(desc);
                }
            }
        });
    }

    /**
     * Fetches the plate's arrears and opens the bill page when a park record was found, with the
     * arrears attached if any came back. With no park record, both branches show the same toast
     * whether or not arrears exist.
     */
    private static void getArrears(String plate, BillVo billVo) {

        String plateColor = "";
        // The colour is sent when a park record was found (billVo set). Up to 99 arrear orders are
        // fetched in a single page.
        if (billVo != null) {
            // billVo.plateColor is an int, so a colour of 1 is sent as "1". Without a record, an
            // empty string is sent.
            plateColor = String.valueOf(billVo.plateColor);
        }
        Call<CommonResponse<List<ArrearOrderEntity>>> call = HttpManager.getInstance().getOrderApiService().getDebtOrderList(plate, plateColor, 1, 99);
        call.enqueue(new CommonCallback<CommonResponse<List<ArrearOrderEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<ArrearOrderEntity>>> call, CommonResponse<List<ArrearOrderEntity>> listCommonResponse) {

                if (billVo != null && listCommonResponse.value != null && listCommonResponse.value.size() > 0) {

                    // The arrears go into a new list on a new VehicleEntity, so the response list
                    // is not handed to the bill page.
                    VehicleEntity vehicle = new VehicleEntity();
                    vehicle.plate = plate;
                    vehicle.setArrearOrders(new ArrayList<>());
                    vehicle.getArrearOrders().addAll(listCommonResponse.value);
                    billVo.setVehicleEntity(vehicle);
                    billVo.plate = plate;
                    IntentManager.intentToBillDetailNewActivity(billVo);
                } else if (billVo != null && (listCommonResponse.value == null || listCommonResponse.value.size() == 0)) {

                    // With no arrears, the bill page still opens, with a vehicle that has only its
                    // plate set and no arrear list.
                    VehicleEntity vehicle = new VehicleEntity();
                    vehicle.plate = plate;
                    billVo.setVehicleEntity(vehicle);
                    IntentManager.intentToBillDetailNewActivity(billVo);
                } else if (billVo == null && listCommonResponse.value != null && listCommonResponse.value.size() > 0) {
                    ToastUtil.showToastShort("车辆已离场");
                }else {
                    ToastUtil.showToastShort("车辆已离场");
                }
            }
        });
    }


    /**
     * Shows a progress dialog, then asks for the plate's park record and arrears (afterwardList).
     * It opens a screen chosen by in-park state, parkType and arrears, and then reports the
     * arrears to the optional callback. The dialog is dismissed in onComplete. A null value in the
     * reply leads to no navigation and no callback.
     */
    public static void findOrdersByPlate(String plate, String plateColor, ResultPayActivity.OnGetVehicleOrders onGetVehicleOrders) {

        showProgressDialog("正在查询...");
        Call<CommonResponse<ParkRecordRes>> call = HttpManager.getInstance().getParkApiService().getOrderByPlate(plate, plateColor);
        call.enqueue(new CommonCallback<CommonResponse<ParkRecordRes>>() {
            @Override
            public void onSuccess(Call<CommonResponse<ParkRecordRes>> call, CommonResponse<ParkRecordRes> parkRecordResCommonResponse) {

                ParkRecordRes response = parkRecordResCommonResponse.value;
                if (response != null) {
                    // The car counts as in park only when a park record exists and has a non-empty
                    // parkRecordId.
                    boolean isInPark = true;
                    BillVo billVo = null;
                    int type = 0;
                    if (response.parkRecord == null || TextUtils.isEmpty(response.parkRecord.parkRecordId)) {
                        isInPark = false;
                    }

                    // parkType 1 maps to type 1 and 0 maps to type 2; a null or any other parkType
                    // leaves type 0. Example: parkType 0 with three arrears takes the second
                    // branch below.
                    if (response.parkRecord != null && response.parkRecord.parkType != null && response.parkRecord.parkType == 1) {
                        type = 1;
                    } else if (response.parkRecord != null && response.parkRecord.parkType != null && response.parkRecord.parkType == 0) {
                        type = 2;
                    }
                    if (isInPark) {

                        billVo = new BillVo();
                        billVo.pageType = BillDetailNewActivity.TYPE_PAY_OTHER;
                        billVo.plate = plate;
                        // A message without a plate colour takes the colour of the park record.
                        billVo.plateColor = TextUtils.isEmpty(plateColor) ? response.parkRecord.plateColor : Integer.parseInt(plateColor);
                    }

                    // Branches are tested in order and the first match wins. Types 1 and 2 open
                    // the arrears list with parkFlag and parkRecord set. An in-park car of type 0
                    // that has arrears falls through to the bill page, which gets no parkFlag or
                    // parkRecord.
                    if (billVo != null && type == 1 && response.afterwardList != null && response.afterwardList.size() > 0) {
                        // 有内部停车记录，是内部停车，且要补缴

                        VehicleEntity vehicle = new VehicleEntity();
                        vehicle.plate = plate;
                        vehicle.plateColor = billVo.plateColor;
                        vehicle.parkFlag = type;
                        vehicle.parkRecord = response.parkRecord;
                        vehicle.afterwardNotify = response.afterwardNotify;
                        vehicle.setArrearOrders(new ArrayList<>());
                        vehicle.getArrearOrders().addAll(response.afterwardList);
                        billVo.setVehicleEntity(vehicle);
                        IntentManager.intentToArrearOrderListActivity(billVo, true);
                    } else if (billVo != null && type == 2 && response.afterwardList != null && response.afterwardList.size() > 0) {
                        // 有内部停车记录，是中心停车，且要补缴

                        VehicleEntity vehicle = new VehicleEntity();
                        vehicle.plate = plate;
                        vehicle.plateColor = billVo.plateColor;
                        vehicle.parkFlag = type;
                        vehicle.parkRecord = response.parkRecord;
                        vehicle.afterwardNotify = response.afterwardNotify;
                        vehicle.setArrearOrders(new ArrayList<>());
                        vehicle.getArrearOrders().addAll(response.afterwardList);
                        billVo.setVehicleEntity(vehicle);
                        IntentManager.intentToArrearOrderListActivity(billVo, true);
                    } else if (billVo != null && response.parkRecord != null && response.afterwardList != null && response.afterwardList.size() > 0) {
                        // 有记录，在停车，有补缴记录，跳离场结账补缴

                        VehicleEntity vehicle = new VehicleEntity();
                        vehicle.plate = plate;
                        vehicle.plateColor = billVo.plateColor;
                        vehicle.afterwardNotify = response.afterwardNotify;
                        vehicle.setArrearOrders(new ArrayList<>());
                        vehicle.getArrearOrders().addAll(response.afterwardList);
                        billVo.setVehicleEntity(vehicle);
                        IntentManager.intentToBillDetailNewActivity(billVo);
                    } else if (billVo != null && (response.afterwardList == null || response.afterwardList.size() == 0)) {
                        // 展示中无补缴列表

                        VehicleEntity vehicle = new VehicleEntity();
                        vehicle.plate = plate;
                        vehicle.plateColor = billVo.plateColor;
                        vehicle.afterwardNotify = response.afterwardNotify;
                        billVo.setVehicleEntity(vehicle);
                        IntentManager.intentToBillDetailNewActivity(billVo);
                    } else if (billVo == null && response.afterwardList != null && response.afterwardList.size() > 0) {
                        // 无记录，可有欠费记录，跳补缴列表

                        if (response.afterwardNotify != null) {
                            // The notice text is passed on only when noticeStatus is "01" and msg
                            // is non-empty.
                            if (TextUtils.equals("01", response.afterwardNotify.noticeStatus) && !TextUtils.isEmpty(response.afterwardNotify.msg)) {
                                IntentManager.intentToArrearOrderListActivity(plate, String.valueOf(plateColor), true, response.afterwardNotify.msg);
                            } else {
                                IntentManager.intentToArrearOrderListActivity(plate, String.valueOf(plateColor), true);
                            }
                        } else {

                            IntentManager.intentToArrearOrderListActivity(plate, String.valueOf(plateColor), true);
                        }
                    } else {
                        // No park record and no arrears; the toast is shown only when no callback
                        // is given, because a caller with a callback handles this through
                        // onEmptyArrears.
                        if (onGetVehicleOrders == null) {
                            ToastUtil.showToastShort("当前车辆无在场停车记录或欠费记录");
                        }
                    }
                    // Runs after any navigation above. The callback gets the arrears list when it
                    // is non-empty, and onEmptyArrears otherwise.
                    if (response.afterwardList != null && response.afterwardList.size() > 0) {
                        // 有欠费
                        if (onGetVehicleOrders != null) {

                            onGetVehicleOrders.onGetArrearsBills(response.afterwardList);
                        }
                    } else {

                        if (onGetVehicleOrders != null) {

                            onGetVehicleOrders.onEmptyArrears();
                        }
                    }
                }
            }
            @Override
            public void onComplete() {
                super.onComplete();
                dismissProgressDialog();
            }
        });
    }

    /**
     * Convenience overload with no callback, used by message routing.
     */
    public static void findOrdersByPlate(String plate, String plateColor) {
        findOrdersByPlate(plate, plateColor, null);
    }

    /**
     * Reads the stored JSON array, appends msgId and writes the array back. Duplicates are not
     * checked, so the same id can be stored more than once.
     */
    public void saveReadMsgId(Context context, String msgId) {

        String localReadMsgIdStr = RSharedPreferUtil.getInstance(context).getString(KEY_MSG_READ_ID, null);
        List<String> idList;
        if (TextUtils.isEmpty(localReadMsgIdStr)) {
            idList = new ArrayList<>();
        } else {
            idList = JSON.parseArray(localReadMsgIdStr, String.class);
        }
        idList.add(msgId);
        RSharedPreferUtil.getInstance(context).putStringValue(KEY_MSG_READ_ID, JSON.toJSONString(idList));
    }

    /**
     * An empty id is never treated as read. The preference string is parsed again on each call, so
     * updateList parses it once for every row.
     */
    public boolean messageIsReadInLocal(String id) {

        if (TextUtils.isEmpty(id)) {

            return false;
        }
        String localReadMsgIdStr = RSharedPreferUtil.getInstance(getActivity()).getString(KEY_MSG_READ_ID, null);
        List<String> idList;
        if (TextUtils.isEmpty(localReadMsgIdStr)) {
            idList = new ArrayList<>();
        } else {
            idList = JSON.parseArray(localReadMsgIdStr, String.class);
        }

        return idList.contains(id);
    }

    /**
     * Changes rows that the server reports as "01" but that are stored as read locally to "00" in
     * place, then gives mList to the adapter.
     */
    private void updateList() {

        if (mList != null) {
            for (MessageBean messageBean : mList) {
                if (messageIsReadInLocal(messageBean.pkMsgId) && TextUtils.equals(messageBean.status, "01")) {
                    messageBean.status = "00";
                }
            }
            mAdapter.setList(mList);
        }
    }

    /**
     * These static helpers do nothing while progressManager is null, that is, before any initData
     * has run.
     */
    private static void showProgressDialog(String message) {
        if (progressManager != null) {
            progressManager.show(message);
        }
    }

    private static void dismissProgressDialog() {
        if (progressManager != null) {
            progressManager.dismiss();
        }
    }
}
