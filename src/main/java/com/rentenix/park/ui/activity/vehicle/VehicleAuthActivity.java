/*
 * Lets the user pick or shoot a photo of the driving licence for an existing vehicle and uploads
 * it. The vehicle arrives as a serialized "vo" extra, read while the layout is chosen. Camera and
 * album results both store the local path and preview it. On confirm the path is checked, the
 * image is compressed with Luban and sent to upDriveImage with the vehicle id. On success a
 * vehicle-update event is broadcast, the car manager screen opens and this screen finishes, with a
 * progress dialog covering the whole compress-and-upload span.
 */
package com.rentenix.park.ui.activity.vehicle;

import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentenix.park.R;
import com.rentenix.park.event.action.VehicleAction;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.ui.activity.base.BaseAlbumActivity;
import com.rentenix.park.ui.manager.IntentManager;
import com.rentenix.park.ui.manager.ProgressManager;
import com.rentenix.park.ui.vo.VehicleVO;
import com.rentenix.park.util.ToastUtil;
import com.ixrazo.core.event.manager.REventBusManager;
import com.ixrazo.core.image.RImageManager;
import com.ixrazo.core.util.RLogUtil;

import java.io.File;

import retrofit2.Call;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 车牌认证
 */

public class VehicleAuthActivity extends BaseAlbumActivity {
    /**
     * Page types that callers put in VehicleVO.pageType; this class does not read them itself.
     */
    public static final int TYPE_NEWAUTH = 1;
    public static final int TYPE_REAUTH = 2;

    @BindView(R.id.iv_IdCard)
    ImageView iv_IdCard;
    //地址
    private String mPhotoPath;

    //loading
    private ProgressManager progressManager;
    /**
     * Set in initLyaout from the "vo" extra; doConfirm reads its userVehicleId.
     */
    private VehicleVO vehicleVO;

    @Override
    protected String loadTitle() {
        return "车牌认证";
    }

    @Override
    protected int initLyaout() {
        vehicleVO = (VehicleVO) getIntent().getSerializableExtra("vo");
        return R.layout.activity_plate_auth;
    }

    @Override
    protected void initData() {
        // Created in initData; requestUpDriveImage uses it, so an upload must not start before
        // initData has run.
        progressManager=new ProgressManager(mActivity);
    }

    @Override
    protected void onResultCamera(String photoPath) {
        // Camera and album results take the same path, so preview and upload do not depend on
        // where the photo came from.
        onResultAlbum(photoPath);
    }

    @Override
    protected void onResultAlbum(String photoPath) {
        mPhotoPath = photoPath;
        RImageManager.loadImage(mActivity, mPhotoPath, iv_IdCard);
    }

    @OnClick(R.id.iv_IdCard)
    public void clickDriveImage(){
        showCameraPopWindow();
    }

    @OnClick(R.id.btn_confirm)
    public void doConfirm(){
        requestUpDriveImage(vehicleVO.userVehicleId);
    }

    /**
     * Returns false and shows a toast when no photo has been chosen yet, for example when confirm
     * is tapped before any pick; requestUpDriveImage then stops before showing progress.
     */
    private boolean checkPhoto() {
        if (TextUtils.isEmpty(mPhotoPath)) {
            ToastUtil.showToastShort("请添加行驶证照片");
            return false;
        }
        return true;
    }

    /**
     * 上传行驶证
     */
    public void requestUpDriveImage(String userVehicleId) {
        if (!checkPhoto()) return;
        progressManager.show("正在上传行驶证照片");
        // With ignoreBy(100), Luban leaves files under 100 KB uncompressed; launch starts the work
        // and reports back through the listener.
        Luban.with(mActivity).load(mPhotoPath).ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        RLogUtil.i("onStart");
                    }

                    @Override
                    public void onSuccess(File file) {
                        RLogUtil.i("onSuccess");
                        // The compressed file, not mPhotoPath, is what gets uploaded, wrapped by
                        // the inherited createBodyPart.
                        Call<CommonResponse> call = HttpManager.getInstance().getUserApiService().upDriveImage(userVehicleId, createBodyPart(file));
                        call.enqueue(new CommonCallback<CommonResponse>() {
                            @Override
                            public void onSuccess(Call<CommonResponse> call, CommonResponse commonResponse) {
                                ToastUtil.showToastShort("行驶证上传成功");
                                // Broadcasts ACTION_VEHICLE_UPDATE with no payload before
                                // navigating away and finishing.
                                REventBusManager.getInstance().sendMessage(new VehicleAction("ACTION_VEHICLE_UPDATE", null));
                                IntentManager.intentToCarManagerActivity();
                                finish();
                            }

                            @Override
                            public void onComplete() {
                                // The progress dialog is closed here rather than in onSuccess, so
                                // closing it is tied to CommonCallback's completion callback and
                                // not to the success branch.
                                super.onComplete();
                                progressManager.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure ends the flow here: the dialog is closed and
                        // nothing is uploaded.
                        e.printStackTrace();
                        RLogUtil.i("onError");
                        progressManager.dismiss();
                        ToastUtil.showToastShort("图片压缩失败");
                    }
                }).launch();
    }
}
