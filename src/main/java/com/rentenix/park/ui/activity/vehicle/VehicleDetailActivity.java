/*
 * Shows one vehicle's details from a VehicleEntity passed as the "vo" extra and offers actions
 * that depend on its review status. initData fills the item rows, loads the licence image with
 * Glide and picks the status icon. Status 0 with no image offers a first upload through the auth
 * screen, status 2 offers re-authentication through the add screen, and status 1 shows the unbind
 * link. Unbinding asks for confirmation, deletes the vehicle on the server, broadcasts a
 * vehicle-update event and closes the screen, while the photo link opens a full viewer on the
 * image URL.
 */
package com.rentenix.park.ui.activity.vehicle;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.rentenix.park.R;
import com.rentenix.park.event.action.VehicleAction;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.VehicleEntity;
import com.rentenix.park.ui.activity.ViewPicActivity;
import com.rentenix.park.ui.activity.base.BaseTitleBarActivity;
import com.rentenix.park.ui.controller.VehicleController;
import com.rentenix.park.ui.dialog.ConfirmDialog;
import com.rentenix.park.ui.manager.IntentManager;
import com.rentenix.park.ui.view.ItemView;
import com.rentenix.park.ui.vo.VehicleVO;
import com.rentenix.park.util.BizUtils;
import com.ixrazo.core.event.manager.REventBusManager;

import retrofit2.Call;

/**
 * 车辆详情
 */
public class VehicleDetailActivity extends BaseTitleBarActivity {
    /**
     * Unbind link, which initData makes visible only for status 1.
     */
    @BindView(R.id.tvUnbundle)
    TextView tvUnbundle;
    @BindView(R.id.item_plate)
    ItemView item_plate;
    @BindView(R.id.item_plate_color)
    ItemView item_plate_color;
    @BindView(R.id.item_owner)
    ItemView item_owner;
    @BindView(R.id.item_carNo)
    ItemView item_carNo;
    @BindView(R.id.item_engineNo)
    ItemView item_engineNo;
    @BindView(R.id.iv_drivingImage)
    ImageView iv_drivingImage;
    @BindView(R.id.iv_authState)
    ImageView iv_authState;
    @BindView(R.id.btn_reAuth)
    Button btn_reAuth;
    @BindView(R.id.reject_text)
    TextView reject_text;
    /**
     * Read from the "vo" extra in initLyaout; every other method reads it, so it must be set
     * before initData or any click.
     */
    private VehicleEntity vehicleEntity;
    /**
     * Kept in a field so the request callback, created later, can dismiss the dialog that started
     * it.
     */
    private ConfirmDialog confirmDialog;

    @Override
    protected String loadTitle() {
        return "车辆详情";
    }

    @Override
    protected int initLyaout() {
        vehicleEntity = (VehicleEntity) getIntent().getSerializableExtra("vo");
        return R.layout.activity_car_detail;
    }

    @Override
    protected void initData() {
        // The reject text and the reauth button start hidden. Status 2 shows them again; status 0
        // without a licence photo shows the button for uploading one.
        reject_text.setVisibility(View.GONE);
        // Any status other than 1 hides the unbind link, so a vehicle with status 0 or 2 cannot be
        // unbound from this link.
        tvUnbundle.setVisibility(vehicleEntity.status == 1 ? View.VISIBLE : View.GONE);
        item_plate.setRight(vehicleEntity.plate);
        item_owner.setRight(vehicleEntity.userName);
        item_carNo.setRight(vehicleEntity.vehicleIdentifyNumber);
        item_engineNo.setRight(vehicleEntity.launchSerialNumber);
        // BizUtils maps the numeric plate colour to its display name.
        item_plate_color.setRight(BizUtils.getPlateColorName(vehicleEntity.plateColor));
        // Glide loads imageUrl as given, and fitCenter scales it to fit inside iv_drivingImage.
        Glide.with(this).load(vehicleEntity.imageUrl).fitCenter().into(iv_drivingImage);
        btn_reAuth.setVisibility(View.GONE);
        // Status values other than 0 and 2 match no case, which leaves the auth icon unchanged and
        // the button hidden.
        switch (vehicleEntity.status) {
            case 0:
                iv_authState.setImageResource(R.mipmap.car_detail_authing);
                // 还没有行驶证照片：去上传（首次认证）
                if (TextUtils.isEmpty(vehicleEntity.imageUrl)) {
                    btn_reAuth.setText("上传行驶证");
                    btn_reAuth.setVisibility(View.VISIBLE);
                    btn_reAuth.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The auth screen needs only the vehicle id, so only that and the page
                            // type are copied.
                            VehicleVO vo = new VehicleVO();
                            vo.userVehicleId = vehicleEntity.userVehicleId;
                            vo.pageType = VehicleAuthActivity.TYPE_NEWAUTH;
                            IntentManager.intentToPlateAuthActivity(vo);
                        }
                    });
                }
                break;
            case 2:
                // The reason line appears only when the server sent one; with an empty reason,
                // only the fail icon and the button change.
                if (!TextUtils.isEmpty(vehicleEntity.rejectReason)) {
                    reject_text.setVisibility(View.VISIBLE);
                    // reject_reason is a format string whose placeholder receives the server's
                    // reason text.
                    reject_text.setText(String.format(getString(R.string.reject_reason), vehicleEntity.rejectReason));
                }
                iv_authState.setImageResource(R.mipmap.car_detail_auth_fail);
                btn_reAuth.setVisibility(View.VISIBLE);
                btn_reAuth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Every field is copied into a VehicleVO, together with the existing image
                        // URL, so the add screen opens filled with the rejected data.
                        VehicleVO vo = new VehicleVO();
                        vo.plate = vehicleEntity.plate;
                        vo.plateColor = vehicleEntity.plateColor;
                        vo.carNo = vehicleEntity.vehicleIdentifyNumber;
                        vo.ownerName = vehicleEntity.userName;
                        vo.engineNo = vehicleEntity.launchSerialNumber;
                        vo.userVehicleId = vehicleEntity.userVehicleId;
                        vo.imageUrl = vehicleEntity.imageUrl;
                        vo.pageType = VehicleAuthActivity.TYPE_REAUTH;
                        IntentManager.intentToAddCarActivity(false, vo,false);
                    }
                });
                break;
        }
    }

    @OnClick({R.id.tvUnbundle})
    public void onUnbundle() {
        // The dialog is stored before the user confirms; the delete request starts only when the
        // positive click listener fires.
        confirmDialog = VehicleController.unBindVehicle(
                mActivity,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Call<CommonResponse> call = HttpManager.getInstance().getUserApiService().deleteCar(vehicleEntity.userVehicleId);
                        // Only onSuccess is overridden here: it closes the dialog, broadcasts
                        // ACTION_VEHICLE_UPDATE and finishes the screen.
                        call.enqueue(new CommonCallback<CommonResponse>() {
                            @Override
                            public void onSuccess(Call<CommonResponse> call, CommonResponse commonResponse) {
                                confirmDialog.dismiss();
                                REventBusManager.getInstance().sendMessage(new VehicleAction("ACTION_VEHICLE_UPDATE", null));
                                finish();
                            }
                        });
                    }
                });
    }

    @OnClick({R.id.tvViewPic})
    public void onViewPhoto() {
        // The image URL is passed as "photoUrl" for ViewPicActivity to load, and an empty URL is
        // passed along unchanged.
        Intent intent = new Intent(getBaseContext(), ViewPicActivity.class);
        intent.putExtra("photoUrl", vehicleEntity.imageUrl);
        startActivity(intent);
    }

    private void initTitleBar() {
        titleBar.setRightText("解绑车辆", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog = VehicleController.unBindVehicle(mActivity, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Call<CommonResponse> call = HttpManager.getInstance().getUserApiService().deleteCar(vehicleEntity.userVehicleId);
                        call.enqueue(new CommonCallback<CommonResponse>() {
                            @Override
                            public void onSuccess(Call<CommonResponse> call, CommonResponse commonResponse) {
                                confirmDialog.dismiss();
                                REventBusManager.getInstance().sendMessage(new VehicleAction("ACTION_VEHICLE_UPDATE", null));
                                finish();
                            }
                        });
                    }
                });
            }
        });
    }
}
