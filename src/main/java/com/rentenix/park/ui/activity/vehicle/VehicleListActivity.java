/*
 * Shows the logged-in user's vehicles and fetches them from the user API at start and again on
 * each "ACTION_VEHICLE_UPDATE" event. CarManagerAdapter draws each row. The plate colour code
 * picks the plate background and text colour, and the status code picks the label colour and
 * whether a reject-reason link appears. A long press reveals a row's delete icon, and confirming
 * the delete calls deleteCar. canUnbind blocks repeat requests while one is pending, and a success
 * refetches the list and posts the update event. Adding a car opens the add screen either
 * prefilled from the newest status-2 car as a re-authentication or from a draft kept in
 * SharedPreferences under a key built from the user's logo value, which initData clears first.
 */
package com.rentenix.park.ui.activity.vehicle;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.rentenix.park.R;
import com.rentenix.park.constant.PageConfig;
import com.rentenix.park.event.action.VehicleAction;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.VehicleEntity;
import com.rentenix.park.ui.activity.base.BaseListActivity;
import com.rentenix.park.ui.controller.UserController;
import com.rentenix.park.ui.controller.VehicleController;
import com.rentenix.park.ui.dialog.ConfirmDialog;
import com.rentenix.park.ui.dialog.InfoDialog;
import com.rentenix.park.ui.manager.IntentManager;
import com.rentenix.park.ui.manager.ProgressManager;
import com.rentenix.park.ui.vo.VehicleVO;
import com.ixrazo.core.event.action.REventAction;
import com.ixrazo.core.event.annotation.RBindEventBus;
import com.ixrazo.core.event.manager.REventBusManager;
import com.ixrazo.ui_core.view.RTitleBar;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 车辆管理
 */
@PageConfig(isLogin = true)
@RBindEventBus
public class VehicleListActivity extends BaseListActivity {

    /**
     * Replaced wholesale by each fetch and never left null by one, since a null or empty response
     * is swapped for a new empty list. The long-press handler indexes it by adapter position, so
     * it must stay the same list last handed to loadData.
     */
    private List<VehicleEntity> mList = new ArrayList<>();

    /**
     * Kept as a field so the deleteCar success callback can dismiss it. Each delete tap replaces
     * it.
     */
    private ConfirmDialog confirmDialog;
    private TextView tvRight;
    private boolean isEditMode = false;
    /**
     * False from the moment a delete is confirmed until that request's onComplete, so extra taps
     * on the confirm button meanwhile do nothing.
     */
    private boolean canUnbind = true;
    /**
     * Created in initData and used by the delete flow and onDestroy, so the delete flow relies on
     * initData having run.
     */
    private ProgressManager progressManager;
    @BindView(R.id.lyNoData)
    LinearLayout lyNoData;


    @Override
    protected String loadTitle() {
        return "车辆管理";
    }

    @Override
    protected int initLyaout() {
        return R.layout.activity_car_manager;
    }

    @Override
    protected void initData() {
        // clearFromDB runs before anything can call getFromDB, so a draft left from an earlier
        // visit is never offered. initTitleBar uses mAdapter, so it relies on super.initData()
        // having set it up.
        super.initData();
        clearFromDB();
        initTitleBar();
        progressManager = new ProgressManager(this);
        requestCars();
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new CarManagerAdapter();
    }

    private void initTitleBar() {
        tvRight = (TextView) titleBar.getView(RTitleBar.Views.rightTextView);
        tvRight.setText("+ 添加车辆");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCar();
            }
        });
        mAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Only flags the row. The full refresh redraws every row, and convert shows the
                // icon for flagged items. Tapping the row clears the flag again.
                mList.get(position).isShowDeleteView = true;
                mAdapter.notifyDataSetChanged();
                return false;
            }
        });

    }


    @OnClick(R.id.btnAdd)
    public void clickAddCar() {
        addCar();
    }

    public void addCar() {
        // With no cars there is nothing to re-authenticate, so the add screen opens without
        // prefill.
        if (mList == null || mList.size() == 0) {
            IntentManager.intentToAddCarActivity(true, null, false);
            return;
        }
        // Sorts a copy newest updateTime first, so the rows on screen keep the order of mList.
        // Equal times return -1 both ways, so the order among ties is not stable.
        List<VehicleEntity> sortList = new ArrayList<>(mList);
        Collections.sort(sortList, new Comparator<VehicleEntity>() {
            @Override
            public int compare(VehicleEntity lhs, VehicleEntity rhs) {
                // stringToDate returns null for an unparsable or null updateTime; such a car
                // sorts after the dated ones.
                Date dt1 = stringToDate(lhs.updateTime);
                Date dt2 = stringToDate(rhs.updateTime);
                if (dt1 == null || dt2 == null) {
                    // Both null gives 1 - 1 = 0. Only one null gives 1 or -1, which puts the null
                    // one last.
                    return (dt1 == null ? 1 : 0) - (dt2 == null ? 1 : 0);
                }
                if (dt1.before(dt2)) {
                    return 1;
                } else {
                    return -1;
                }

            }
        });
        VehicleVO vo = null;
        // Takes the first status-2 car in newest-first order. For example, with status-2 cars
        // updated at "2020-01-01 00:00:00" and "2020-03-01 00:00:00", the March one is copied and
        // the loop stops.
        for (VehicleEntity vehicleEntity : sortList) {
            if (vehicleEntity.status != 2) {
                continue;
            }
            vo = new VehicleVO();
            vo.plate = vehicleEntity.plate;
            vo.plateColor = vehicleEntity.plateColor;
            vo.carNo = vehicleEntity.vehicleIdentifyNumber;
            vo.ownerName = vehicleEntity.userName;
            vo.engineNo = vehicleEntity.launchSerialNumber;
            vo.userVehicleId = vehicleEntity.userVehicleId;
            vo.imageUrl = vehicleEntity.imageUrl;
            vo.pageType = VehicleAuthActivity.TYPE_REAUTH;
            break;
        }
        // The re-auth prefill needs both a status-2 car and the per-user dialogHistory flag, which
        // defaults to true. Otherwise the stored draft is passed, which is null when no draft has
        // been saved.
        if (vo != null && isDialogHistory()) {
            IntentManager.intentToAddCarActivity(true, vo, true);
        } else {
            IntentManager.intentToAddCarActivity(true, getFromDB(), false);
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss", e.g. "2020-01-02 03:04:05". A null time and parsing with a
     * ParsePosition return null instead of throwing on bad input; trailing text after a valid
     * prefix is ignored.
     */
    private Date stringToDate(String updateTime) {
        if (updateTime == null) {
            return null;
        }
        ParsePosition pos = new ParsePosition(0);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.parse(updateTime, pos);
    }


    /**
     * Gson returns null for a null JSON string, so with the key absent, as it is right after
     * clearFromDB, this yields null rather than an empty VehicleVO.
     */
    private VehicleVO getFromDB() {
        SharedPreferences mPreferences = getSharedPreferences("yn_app", MODE_PRIVATE);
        String json = mPreferences.getString(UserController.getUserLogo() + "+addVehicle", null);
        Gson gson = new Gson();
        return gson.fromJson(json, VehicleVO.class);

    }

    private boolean isDialogHistory() {
        SharedPreferences mPreferences = getSharedPreferences("yn_app", MODE_PRIVATE);
        // The default true means a user for whom the flag was never written still gets the re-auth
        // prefill.
        return mPreferences.getBoolean(UserController.getUserLogo() + "+dialogHistory", true);
    }

    private void showError(String rejectReason) {
        // Opened on the row's reject-reason link, which convert only shows for status 2 with a
        // non-empty reason.
        new InfoDialog(mActivity).setTitle("驳回原因：").setContent(rejectReason).show();
    }

    private class RightTitleClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            isEditMode = !isEditMode;
            mAdapter.notifyDataSetChanged();
            initTitleBar();
        }
    }


    private void requestCars() {

        // Each call starts a fresh request, whether from initData, the update event or a
        // successful delete, and each success replaces mList and the adapter data.
        Call<CommonResponse<List<VehicleEntity>>> call = HttpManager.getInstance().getUserApiService().getMyCars();
        call.enqueue(new CommonCallback<CommonResponse<List<VehicleEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<VehicleEntity>>> call, CommonResponse<List<VehicleEntity>> commonResponse) {
                mList = commonResponse.value;
                // A non-empty result shows the title's add text and hides the empty view. A null
                // or empty one does the reverse and stores an empty list, so addCar and the
                // long-press handler never see null.
                if (mList != null && mList.size() != 0) {
                    tvRight.setVisibility(View.VISIBLE);
                    lyNoData.setVisibility(View.GONE);
                } else {
                    tvRight.setVisibility(View.GONE);
                    lyNoData.setVisibility(View.VISIBLE);
                    mList = new ArrayList<>();
                }
                loadData(mList);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The RecyclerView is revealed in onComplete rather than only in onSuccess.
                mRecyclerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFail(Call<CommonResponse<List<VehicleEntity>>> call, int state, String desc) {
                super.onFail(call, state, desc);

            }
        });
    }

    public void loadData(List<VehicleEntity> list) {
        // The whole list arrives in one response, so load-more paging is switched off after each
        // load.
        mRecyclerView.loadData2(list);
        mRecyclerView.getRefreshLayout().setEnableLoadMore(false);
    }

    /**
     * With sticky = true, a sticky event already posted is delivered when the subscriber
     * registers, which can trigger a fetch on top of the one from initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Override
    public void onMessageEvent(REventAction action) {
        // Events of any other type are ignored.
        if (action.getType().equals("ACTION_VEHICLE_UPDATE")) {
            requestCars();
        }

    }

    private void clearFromDB() {
        SharedPreferences mPreferences = getSharedPreferences("yn_app", MODE_PRIVATE);
        SharedPreferences.Editor editor = mPreferences.edit();
        // Putting null removes the key in SharedPreferences. apply() writes asynchronously, but
        // later reads in this process already see the removal.
        editor.putString(UserController.getUserLogo() + "+addVehicle", null);
        editor.apply();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the progress dialog so a pending unbind does not leave it attached to a
        // finished activity.
        if (progressManager != null) {
            progressManager.dismiss();
        }
    }

    private class CarManagerAdapter extends BaseQuickAdapter<VehicleEntity, CarManagerViewHolder> {

        public CarManagerAdapter() {
            super(R.layout.adapter_car_manager);
        }

        @Override
        protected void convert(CarManagerViewHolder helper, final VehicleEntity item) {

            if (item.isShowDeleteView) {
                helper.iv_delete.setVisibility(View.VISIBLE);
            } else {
                helper.iv_delete.setVisibility(View.GONE);
            }
            // The tip appears only for a car whose plate colour was never modified and whose
            // status is 1.
            helper.rl_no_color_tip.setVisibility(item.plateColorModified == 0 && item.status == 1 ? View.VISIBLE : View.GONE);

            if (item.plateColorModified == 0) {
                // The complete link opens the add screen as a re-authentication of this car,
                // through the four-argument overload with true as its last argument.
                helper.tv_complete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VehicleVO vo = new VehicleVO();
                        vo.plate = item.plate;
                        vo.plateColor = item.plateColor;
                        vo.carNo = item.vehicleIdentifyNumber;
                        vo.ownerName = item.userName;
                        vo.engineNo = item.launchSerialNumber;
                        vo.userVehicleId = item.userVehicleId;
                        vo.imageUrl = item.imageUrl;
                        vo.pageType = VehicleAuthActivity.TYPE_REAUTH;
                        IntentManager.intentToAddCarActivity(true, vo, false, true);
                    }
                });
            }

            // Codes 2 and 3 get white text on blue or black plates. Codes 1, 5, 0, 6 and 4 get the
            // title colour on yellow, green, white, yellow-green and other plates. Any other code
            // sets neither background nor text colour.
            if (item.plateColor == 2) {
                helper.tv_plate.setTextColor(getResources().getColor(R.color.white));
                helper.rl_plate_bg.setBackgroundResource(R.drawable.icon_plate_blue);
            } else if (item.plateColor == 1) {
                helper.tv_plate.setTextColor(getResources().getColor(R.color.title_color));
                helper.rl_plate_bg.setBackgroundResource(R.drawable.icon_plate_yellow);
            } else if (item.plateColor == 5) {
                helper.tv_plate.setTextColor(getResources().getColor(R.color.title_color));
                helper.rl_plate_bg.setBackgroundResource(R.drawable.icon_plate_green);
            } else if (item.plateColor == 0) {
                helper.tv_plate.setTextColor(getResources().getColor(R.color.title_color));
                helper.rl_plate_bg.setBackgroundResource(R.drawable.icon_plate_white);
            } else if (item.plateColor == 3) {
                helper.tv_plate.setTextColor(getResources().getColor(R.color.white));
                helper.rl_plate_bg.setBackgroundResource(R.drawable.icon_plate_black);
            } else if (item.plateColor == 6) {
                helper.tv_plate.setTextColor(getResources().getColor(R.color.title_color));
                helper.rl_plate_bg.setBackgroundResource(R.drawable.icon_plate_yellow_green);
            } else if (item.plateColor == 4) {
                helper.tv_plate.setTextColor(getResources().getColor(R.color.title_color));
                helper.rl_plate_bg.setBackgroundResource(R.drawable.icon_plate_other);
            }

            helper.tv_plate.setText(item.plate);
            helper.tv_authState.setText(VehicleController.transformVehicleStatus(item.status));
            // The reject-reason link needs status 2 and a non-empty reason. Otherwise it is
            // hidden, so a recycled row never keeps a link from an earlier item.
            if (item.status == 2 && !TextUtils.isEmpty(item.rejectReason)) {
                helper.tv_look_source.setVisibility(View.VISIBLE);
                helper.tv_look_source.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showError(item.rejectReason);
                    }
                });
            } else {
                helper.tv_look_source.setVisibility(View.GONE);
            }
            int color = 0;
            // Status 0 is green and 2 is red. Status 1 and every unknown status share the same
            // grey.
            switch (item.status) {
                case 0:
                    color = Color.parseColor("#77C485");
                    break;
                case 1:
                    color = Color.parseColor("#8F8F8F");
                    break;
                case 2:
                    color = Color.parseColor("#FF413C");
                    break;
                default:
                    color = Color.parseColor("#8F8F8F");
                    break;
            }
            helper.tv_authState.setTextColor(color);

            //item点击事件
            helper.rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While the delete icon is shown, a tap only hides it again instead of opening
                    // the detail screen.
                    if (item.isShowDeleteView) {
                        item.isShowDeleteView = false;
                        notifyDataSetChanged();
                    } else {
                        IntentManager.intentToCarDetailActivity(item);
                    }

                }
            });

            //删除图标事件
            helper.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // unBindVehicle builds the confirmation dialog and gets the confirm handler.
                    // The handler below is what actually calls deleteCar.
                    confirmDialog = VehicleController.unBindVehicle(mActivity, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!canUnbind) {
                                return;
                            }
                            canUnbind = false;
                            progressManager.show("正在解绑");
                            Call<CommonResponse> call = HttpManager.getInstance().getUserApiService().deleteCar(item.userVehicleId);
                            call.enqueue(new CommonCallback<CommonResponse>() {
                                @Override
                                public void onSuccess(Call<CommonResponse> call, CommonResponse commonResponse) {
                                    // On success the list is refetched, other subscribers are told
                                    // through the update event, and only then is the dialog
                                    // closed. On failure the dialog stays open for another try.
                                    requestCars();
                                    REventBusManager.getInstance().sendMessage(new VehicleAction("ACTION_VEHICLE_UPDATE", null));
                                    confirmDialog.dismiss();
                                }

                                @Override
                                public void onComplete() {
                                    super.onComplete();
                                    // Runs after success or failure here, so the guard reopens and
                                    // the progress dialog closes either way.
                                    canUnbind = true;
                                    progressManager.dismiss();

                                }
                            });


                        }
                    });
                    // Avoids calling show on a dialog that is already on screen.
                    if (!confirmDialog.isShowing()) {
                        confirmDialog.show();
                    }
                }
            });


        }
    }

    /**
     * Static so it holds no reference to the activity. Its fields are package-private so the
     * binding class in this package can assign them during ButterKnife.bind in the constructor.
     */
    static class CarManagerViewHolder extends BaseViewHolder {

        @BindView(R.id.rl_item)
        FrameLayout rl_item;
        @BindView(R.id.rl_plate_bg)
        RelativeLayout rl_plate_bg;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        @BindView(R.id.tv_plate)
        TextView tv_plate;
        @BindView(R.id.tv_authState)
        TextView tv_authState;
        @BindView(R.id.tv_look_source)
        TextView tv_look_source;
        @BindView(R.id.rl_no_color_tip)
        RelativeLayout rl_no_color_tip;
        @BindView(R.id.tv_complete)
        TextView tv_complete;

        public CarManagerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
