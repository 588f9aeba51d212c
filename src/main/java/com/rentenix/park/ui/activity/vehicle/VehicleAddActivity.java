/*
 * Screen for entering or editing a vehicle's plate number, plate color, owner name and a document
 * photo, then sending them to the user API as an add, an edit or a plate-color change. Launch
 * extras set the mode. A passed vehicle is prefilled, its remote photo is first downloaded to
 * local storage, and a one-time prompt may ask whether to reload a rejected submission. doNext
 * checks the input and picks the request, and both request paths compress the photo with Luban
 * before uploading it. Plate entry goes through the base class's custom keyboard, whose callbacks
 * update the plate preview, and onDestroy stores an unfinished entry as a JSON draft in shared
 * preferences.
 */
package com.rentenix.park.ui.activity.vehicle;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.inputmethodservice.KeyboardView;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.rentenix.park.R;
import com.rentenix.park.event.action.VehicleAction;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.ui.activity.ViewPicActivity;
import com.rentenix.park.ui.activity.base.BaseKeyboardActivity;
import com.rentenix.park.ui.controller.UserController;
import com.rentenix.park.ui.dialog.ConfirmDialog;
import com.rentenix.park.ui.manager.IntentManager;
import com.rentenix.park.ui.manager.ProgressManager;
import com.rentenix.park.ui.view.TitleBar;
import com.rentenix.park.ui.vo.VehicleVO;
import com.rentenix.park.util.KeyboardUtil;
import com.rentenix.park.util.StringUtil;
import com.rentenix.park.util.ToastUtil;
import com.rentenix.park.util.ViewUtil;
import com.ixrazo.core.event.manager.REventBusManager;
import com.ixrazo.core.util.RKeyBoardUtil;
import com.ixrazo.core.util.RLogUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.UUID;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements the plate listener so the base keyboard reports plate text, color changes and
 * keyboard clicks back here; it is registered in initData through setOnPlateInputListener(this).
 */
public class VehicleAddActivity extends BaseKeyboardActivity implements BaseKeyboardActivity.OnPlateInputListener {

    private VehicleVO vehicleVO;//车

    /**
     * Read from the launch extra. When true, a one-time prompt about a rejected submission may
     * appear. Cancelling the prompt sets it to false, and doNext reads it to choose between create
     * and modify.
     */
    private boolean showDialog;
    private boolean isModifyColor;//是不是修改车牌颜色页面
    private boolean requestSuccess;//提交成功后不再保存草稿
    /**
     * When true and no prompt is active, doNext creates a passed vehicle instead of modifying it.
     * This is also the only case in which saveToDB writes a non-empty draft.
     */
    private boolean fromVehicleListActivity;
    /**
     * Local file path of the photo, or the passed imageUrl as given. It is set by the download,
     * camera or album, must be non-empty before any request, and is the file Luban compresses and
     * onViewPhoto opens.
     */
    private String mPhotoPath;
    @BindView(R.id.ly_photo)
    RelativeLayout lyPhoto;
    @BindView(R.id.keyboardView)
    KeyboardView keyboardView;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.et_carOwnerName)
    EditText et_carOwnerName;
    @BindView(R.id.rb_color_green)
    RadioButton rb_color_green;
    @BindView(R.id.rb_color_blue)
    RadioButton rb_color_blue;
    @BindView(R.id.rb_color_yello)
    RadioButton rb_color_yello;
    @BindView(R.id.rb_color_white)
    RadioButton rb_color_white;
    @BindView(R.id.rb_color_black)
    RadioButton rb_color_black;
    @BindView(R.id.rb_color_yellow_grren)
    RadioButton rb_color_yellow_grren;
    @BindView(R.id.iv_IdCard)
    ImageView iv_IdCard;
    @BindView(R.id.tv_plate_num)
    TextView tv_plate_num;
    @BindView(R.id.iv_plate_bg)
    ImageView iv_plate_bg;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    private ProgressManager progressManager;
    private TextView tvNewEnergy;

    @Override
    protected String loadTitle() {
        return "车牌认证";
    }

    /**
     * Besides returning the layout id, copies the launch extras into the mode fields. A missing
     * "vo" leaves vehicleVO null and the screen in plain create mode.
     */
    @Override
    protected int initLyaout() {
        fromVehicleListActivity = getIntent().getBooleanExtra("fromVehicleListActivity", false);
        vehicleVO = (VehicleVO) getIntent().getSerializableExtra("vo");
        showDialog = getIntent().getBooleanExtra("showDialog", false);//判断是否显示去编辑弹框
        isModifyColor = getIntent().getBooleanExtra("isModifyColor", false);//判断是否为修改车牌颜色
        return R.layout.activity_car_add;
    }

    /**
     * progressManager and keyboardUtil are built before setDefault starts any prefill. The
     * listener is registered only after setDefault, so the last line copies the base class's
     * current plate into the preview directly.
     */
    @Override
    protected void initData() {
        initWidget();
        super.initData();

        progressManager = new ProgressManager(mActivity);
        keyboardUtil = new KeyboardUtil(mActivity, keyboardView);
        setDefault();
        setOnPlateInputListener(this);
        tv_plate_num.setText(getPlate());
    }


    /**
     * Without a passed vehicle nothing is downloaded, prompted or prefilled. In color-change mode
     * the plate length decides which color buttons stay enabled: an 8-character plate keeps only
     * green and yellow-green, and any other length, say 7, disables those two.
     */
    private void setDefault() {
        if (vehicleVO == null)
            return;

       if (isModifyColor) {
            if (vehicleVO.plate.length() == 8){
                //新能源车牌：只能选绿色或黄绿色
                rb_color_blue.setEnabled(false);
                rb_color_yello.setEnabled(false);
                rb_color_black.setEnabled(false);
                rb_color_white.setEnabled(false);
            }else {
                //普通车牌：不能选绿色或黄绿色
                rb_color_green.setEnabled(false);
                rb_color_yellow_grren.setEnabled(false);
            }
        }
        // The only route to prefilling, either directly for a local path or after the download
        // callback.
        downloadFile();
    }


    /**
     * Tapping tvNewEnergy turns on the eighth plate slot. Focusing the owner-name field closes
     * both the system IME and the plate keyboard through hideInputPlate.
     */
    private void initWidget() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.titile_bg));
        titleBar.setTitleColor(getResources().getColor(R.color.title_color));
        titleBar.setBackgroudColor(getResources().getColor(R.color.titile_bg));
        titleBar.visibleBottomLine(View.GONE);

        tvNewEnergy = findViewById(R.id.tvNewEnergy);
        tvNewEnergy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShowTv8 = true;
                setNewEnergyStyle();
            }
        });
        et_carOwnerName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    hideInputPlate();
                }
            }
        });
    }


    @Override
    protected void showKey(View view) {
        super.showKey(view);
        et_carOwnerName.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context
                .INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet, hence the null check
        // before using its token.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected void setNewEnergyStyle(){
        super.setNewEnergyStyle();
        tv8.setVisibility(isShowTv8 ? View.VISIBLE : View.GONE);

    }

    /**
     * 下载图片并保存本地
     */
    private void downloadFile() {
        // An empty or non-http imageUrl is used as the photo path as it stands and filled in at
        // once. This path skips showDialog, so neither the rejection prompt nor watchKeyboard runs
        // here.
        if (TextUtils.isEmpty(vehicleVO.imageUrl) || !vehicleVO.imageUrl.startsWith("http")) {
            mPhotoPath = vehicleVO.imageUrl;
            setValue();
            return;
        }


        // Retrofit delivers these callbacks on the Android main thread, which lets them update
        // views and show dialogs.
        HttpManager.getInstance().getAppApiService()
                .downloadFile(vehicleVO.imageUrl).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    InputStream is = null;
                    try {
                        // When the body is null, is stays null and the copy below throws. That
                        // exception is caught, so the error toast shows, the partial file is
                        // deleted and mPhotoPath is left unchanged.
                        if (response.body() != null) {
                            is = response.body().byteStream();
                        } else {
                            Log.w("VehicleAddActivity", "照片不存在，无法下载");
                        }
                        //把下载的图片保存到本地
                        File folder = new File(Environment.getExternalStorageDirectory()
                                + "/Android/data/com.rentenix.park/files/");
                        if (!folder.exists()) {
                            folder.mkdirs();
                        }
                        // A random UUID name means each download writes a new file; earlier
                        // downloads stay in the folder.
                        String fn = UUID.randomUUID().toString() + ".png";
                        final File file = new File(folder, fn);
                        // try-with-resources closes both streams, even on failure, before the
                        // catch block deletes the file.
                        try (FileOutputStream fos = new FileOutputStream(file);
                             BufferedInputStream bis = new BufferedInputStream(is)) {
                            byte[] buffer = new byte[1024];
                            int len;
                            while ((len = bis.read(buffer)) != -1) {
                                fos.write(buffer, 0, len);
                                fos.flush();
                            }
                        } catch (Exception e) {
                            // A failed copy leaves no partial file behind.
                            file.delete();
                            throw e;
                        }

                        // Assigned only after the whole copy succeeds, so a failed download keeps
                        // the previous path.
                        mPhotoPath = file.getAbsolutePath();

                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showToastShort("证件照片下载异常");
                    }
                } finally {
                    // The finally block runs the prompt or prefill whether or not the download
                    // worked, so the name, color and plate still fill in without a photo.
                    showDialog();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtil.showToastShort("证件照片下载异常");
                // A network failure leaves mPhotoPath unchanged but still continues to the prompt
                // or prefill.
                showDialog();
            }
        });
    }

    /**
     * Per-user flag stored under the user logo plus a fixed suffix. It defaults to true, so the
     * prompt is allowed until putDialogHistoryFalse has run for that user.
     */
    private boolean isDialogHistory() {
        SharedPreferences sharedPreferences = getSharedPreferences("yn_app", MODE_PRIVATE);
        return sharedPreferences.getBoolean(UserController.getUserLogo() + "+dialogHistory", true);
    }

    /**
     * Called just before the prompt is shown, which limits the prompt to once per user key for as
     * long as the preferences persist.
     */
    private void putDialogHistoryFalse() {
        SharedPreferences sharedPreferences = getSharedPreferences("yn_app", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(UserController.getUserLogo() + "+dialogHistory", false);
        editor.apply();
    }

    private void showDialog() {
        // Reached with no vehicle after the prompt was cancelled or none was passed. It only sets
        // the radio group style to blue and returns before watchKeyboard is attached.
        if (vehicleVO == null) {
            ViewUtil.setCommonRadioGroupStyle(mActivity, radioGroup, R.id.rb_color_blue);
            return;
        }

        if (showDialog && isDialogHistory()) {
            putDialogHistoryFalse();
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setRightText("确定")
                    .setTitle("您之前提交的?" + vehicleVO.plate + "!的车牌认证被驳回，是否需要继续操作提交此车牌认证信息？")
                    .setLeftText("取消");
            dialog.setOnCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancelling drops the passed vehicle, so doNext later builds a new VehicleVO
                    // and takes the add path.
                    vehicleVO = null;
                    showDialog = false;
                    dialog.dismiss();
                }
            });
            dialog.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirming fills the form from the passed vehicle and the downloaded photo
                    // path.
                    setValue();
                    dialog.dismiss();
                    ToastUtil.showToastShort("已为您载入此车牌认证信息，您可以继续操作编辑");
                }
            });
            // The title uses "?" and "!" as markers around the plate. "您之前提交的" has 6 characters,
            // so "?" is at 6; a 7-character plate fills 7 to 13 and "!" is at 14, so the color
            // span covers 6 to 13.
            String text = dialog.getTitleTextView().getText().toString();
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            int start = text.indexOf("?");
            int end = text.indexOf("!");
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Each marker is swapped for one space, so the length stays the same and end still
            // points at the second marker.
            builder.replace(start, start + 1, " ");
            builder.replace(end, end + 1, " ");
            dialog.getTitleTextView().setText(builder);
            dialog.getConfirmButton().setTextColor(getResources().getColor(R.color.colorPrimary));
            dialog.show();
        } else {
            setValue();
        }
        // Attaches the touch hook that hides the plate keyboard when the name field is touched.
        watchKeyboard(et_carOwnerName);
    }


    private void setValue() {
        // Needs a non-null vehicleVO. The photo goes through onResultAlbum, which ignores an empty
        // path, and the color is applied before the plate.
        et_carOwnerName.setText(vehicleVO.ownerName);
        onResultAlbum(mPhotoPath);
        initPlateColor(vehicleVO.plateColor);
        putPlate(vehicleVO.plate);
    }

    @Override
    protected void putPlate(String plate) {
        // A null plate skips the slot update. Otherwise the length sets the eighth slot before the
        // base class fills the plate: 8 characters shows it, 7 hides it.
        if(plate!=null){
            isShowTv8=plate.length()==8;
            setNewEnergyStyle();

        }
        super.putPlate(plate);

    }


    @OnClick(R.id.rl_content)
    public void hideInputPlate() {
        RKeyBoardUtil.hideIME(mActivity);
        keyboardUtil.hideKeyboard();
    }


    @OnClick(R.id.tv_photo)
    public void clickDriveImage() {
        // Closes the keyboards first so they do not cover the camera or album chooser.
        hideInputPlate();
        showCameraPopWindow();
    }


    /**
     * 下一步
     */
    @OnClick(R.id.btnLogin)
    public void doNext() {
        // The checks run in this order: a valid plate, then a non-empty owner name, then the mode.
        String plate = getPlate();
        String ownerName = et_carOwnerName.getText().toString();

        if (!StringUtil.checkPlate(plate)) {
            ToastUtil.showToastShort("请输入正确的车牌号");
            return;
        }

        if (TextUtils.isEmpty(ownerName)) {
            ToastUtil.showToastShort("请输入车主姓名");
            return;
        }
        // Color-change mode returns before the typed plate and name are copied. The request then
        // sends vehicleVO's own fields, whose plateColor onPlateColor keeps current.
        if (isModifyColor) {
            requestModifyCar();
            return;
        }
        boolean isCreate;
        // No passed vehicle means add. A vehicle passed from the list with no prompt, such as a
        // reloaded draft, is also added. Any other passed vehicle is modified.
        if (vehicleVO == null) {
            vehicleVO = new VehicleVO();
            isCreate = true;
        } else if (fromVehicleListActivity && !showDialog) {
            isCreate = true;
        } else
            isCreate = false;


        vehicleVO.plate = plate;
        vehicleVO.plateColor = mPlateColor;
        vehicleVO.ownerName = ownerName;

        if (isCreate) {
            requestAddCar();
        } else {
            requestModifyCar();
        }
    }

    /**
     * 查看照片
     */
    @OnClick(R.id.tvViewPhoto)
    public void onViewPhoto() {
        // Passes mPhotoPath as it stands, which may be null if no photo was picked.
        Intent intent = new Intent(getBaseContext(), ViewPicActivity.class);
        intent.putExtra("photoUrl", mPhotoPath);
        startActivity(intent);
    }

    private boolean checkPhoto() {
        if (TextUtils.isEmpty(mPhotoPath)) {
            ToastUtil.showToastShort("请添加行驶证照片");
            return false;
        }
        return true;
    }

    /**
     * 添加车辆
     */
    public void requestAddCar() {

        // Checked before the progress dialog is shown, so a missing photo only shows a toast.
        if (!checkPhoto()) return;

        progressManager.show("正在添加车辆");
        // Files under 100 KB are not compressed, and the compressed file is uploaded. If
        // compression fails, the progress dialog is dismissed and the user is told.
        Luban.with(mActivity)
                .load(mPhotoPath)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        RLogUtil.i("onStart");
                    }

                    @Override
                    public void onSuccess(File file) {
                        RLogUtil.i("onSuccess");
                        // The plate is trimmed and the compressed file is sent as the multipart
                        // photo.
                        Call<CommonResponse<String>> call = HttpManager.getInstance().getUserApiService().addCar(vehicleVO.ownerName, vehicleVO.plate.trim(), vehicleVO.plateColor, createBodyPart(file));
                        call.enqueue(new CommonCallback<CommonResponse<String>>() {
                            @Override
                            public void onSuccess(Call<CommonResponse<String>> call, CommonResponse<String> commonResponse) {
                                // Keeps saveToDB from writing a draft when finish() leads to
                                // onDestroy.
                                requestSuccess = true;
                                ToastUtil.showToastShort("车辆添加成功");
                                // Broadcasts a vehicle update so other screens listening on the
                                // event bus can refresh.
                                REventBusManager.getInstance().sendMessage(new VehicleAction("ACTION_VEHICLE_UPDATE", null));
                                IntentManager.intentToCarManagerActivity();
                                finish();
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                                // Clears the vehicle and closes the progress dialog in onComplete,
                                // after the request finishes.
                                vehicleVO = null;
                                progressManager.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        RLogUtil.i("onError");
                        progressManager.dismiss();
                        ToastUtil.showToastShort("图片压缩失败");
                    }
                }).launch();
    }

    /**
     * 修改车辆
     */
    public void requestModifyCar() {

        // Same photo check and Luban compression as the add path, with files under 100 KB left
        // uncompressed.
        if (!checkPhoto()) return;

        progressManager.show("正在修改车辆信息");
        Luban.with(mActivity)
                .load(mPhotoPath)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        RLogUtil.i("onStart");
                    }

                    @Override
                    public void onSuccess(File file) {
                        RLogUtil.i("onSuccess");

                        // Color-change mode calls modifyCarPlateColor with the trimmed plate and
                        // the literal 1. Other edits call modifyCar with the untrimmed plate.
                        if (isModifyColor) {
                            Call<CommonResponse<String>> call = HttpManager.getInstance().getUserApiService().modifyCarPlateColor(vehicleVO.userVehicleId, vehicleVO.ownerName, vehicleVO.plate.trim(), 1, vehicleVO.plateColor, createBodyPart(file));
                            call.enqueue(new CommonCallback<CommonResponse<String>>() {
                                @Override
                                public void onSuccess(Call<CommonResponse<String>> call, CommonResponse<String> stringCommonResponse) {
                                    // As in the add path, marks success so no draft is saved on
                                    // destroy.
                                    requestSuccess = true;
                                    ToastUtil.showToastShort("修改成功");
                                    REventBusManager.getInstance().sendMessage(new VehicleAction("ACTION_VEHICLE_UPDATE", null));
                                    IntentManager.intentToCarManagerActivity();
                                    finish();
                                }

                                @Override
                                public void onFail(Call<CommonResponse<String>> call, int state, String desc) {
                                    super.onFail(call, state, desc);
                                    // On failure the progress dialog is dismissed so the user can
                                    // retry; on success the activity finishes instead.
                                    progressManager.dismiss();
                                }

                                @Override
                                public void onComplete() {
                                    super.onComplete();

                                }
                            });
                        } else {

                            Call<CommonResponse<String>> call = HttpManager.getInstance().getUserApiService().modifyCar(vehicleVO.userVehicleId, vehicleVO.ownerName, vehicleVO.plate, vehicleVO.plateColor, createBodyPart(file));
                            call.enqueue(new CommonCallback<CommonResponse<String>>() {
                                @Override
                                public void onSuccess(Call<CommonResponse<String>> call, CommonResponse<String> stringCommonResponse) {
                                    requestSuccess = true;
                                    ToastUtil.showToastShort("车辆修改成功");
                                    REventBusManager.getInstance().sendMessage(new VehicleAction("ACTION_VEHICLE_UPDATE", null));
                                    IntentManager.intentToCarManagerActivity();
                                    finish();
                                }

                                @Override
                                public void onFail(Call<CommonResponse<String>> call, int state, String desc) {
                                    super.onFail(call, state, desc);
                                    progressManager.dismiss();
                                }

                                @Override
                                public void onComplete() {
                                    super.onComplete();

                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        RLogUtil.i("onError");
                        progressManager.dismiss();
                        ToastUtil.showToastShort("图片压缩失败");
                    }
                }).launch();
    }

    @Override
    protected void onResultCamera(String photoPath) {
        // Camera results follow the same path as album picks.
        onResultAlbum(photoPath);
    }


    @Override
    protected void onResultAlbum(String photoPath) {
        // An empty path is ignored, so an earlier photo stays selected.
        if (TextUtils.isEmpty(photoPath)) {
            return;
        }
        this.mPhotoPath = photoPath;
        setFillPhotoLayouot();
        // Glide loads the local file or the URL into the preview, scaled to fit.
        Glide.with(this).load(mPhotoPath).fitCenter().into(iv_IdCard);
    }

    private void setFillPhotoLayouot() {
        // Shows the photo area only when a path is set.
        lyPhoto.setVisibility(TextUtils.isEmpty(mPhotoPath) ? View.GONE : View.VISIBLE);
    }

    /**
     * 触摸输入框时隐藏车牌键盘
     */
    private void watchKeyboard(EditText... editText) {
        // Returning false lets the touch carry on, so the EditText still takes focus and opens the
        // system keyboard after the plate keyboard is hidden.
        int num = editText.length;
        for (int i = 0; i < num; i++) {
            editText[i].setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    keyboardUtil.hideKeyboard();
                    return false;
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // The draft is written before super.onDestroy, while the views can still be read.
        saveToDB();
        super.onDestroy();
    }

    /**
     * 保存到SP
     */
    private void saveToDB() {

        // Writes the draft under the user logo plus "+addVehicle" in the same preferences file
        // used for the prompt flag.
        SharedPreferences sharedPreferences = getSharedPreferences("yn_app", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // A draft is built only when the screen was opened from the list and no request succeeded.
        // It holds the current plate, color, name and photo path.
        if (fromVehicleListActivity && !requestSuccess) {
            String plate = getPlate();
            String name = et_carOwnerName.getText().toString();

            // When the plate equals this literal and both the name and the photo are empty,
            // nothing is worth keeping, so no draft is built.
            if ("云D".equals(plate) && TextUtils.isEmpty(name) && TextUtils.isEmpty(mPhotoPath)) {
                vehicleVO = null;
            } else {
                vehicleVO = new VehicleVO();
                vehicleVO.plate = plate;
                vehicleVO.plateColor = mPlateColor;
                vehicleVO.ownerName = name;
                vehicleVO.imageUrl = mPhotoPath;
            }
        } else {
            // In other launch modes, or after a successful request, any stored draft is cleared.
            this.vehicleVO = null;
        }

        String json;
        if (vehicleVO == null) {
            // A cleared draft is stored as an empty string, not removed from the preferences.
            json = "";
        } else {
            json = new Gson().toJson(vehicleVO);
        }
        editor.putString(UserController.getUserLogo() + "+addVehicle", json);
        editor.apply();
    }


    @Override
    public void onPlateChange(String newPlate) {
        // Mirrors each keyboard edit in the plate preview.
        tv_plate_num.setText(newPlate);
    }

    @Override
    public void onPlateColor(int color) {
        if (color == 5){//绿牌
            iv_plate_bg.setImageResource(R.drawable.icon_plate_green);
            tv_plate_num.setTextColor(getResources().getColor(R.color.title_color));
        } else if (color == 2) {//蓝牌
            iv_plate_bg.setImageResource(R.drawable.icon_plate_blue);
            tv_plate_num.setTextColor(getResources().getColor(R.color.white));
        } else if (color == 1) {//黄色
            iv_plate_bg.setImageResource(R.drawable.icon_plate_yellow);
            tv_plate_num.setTextColor(getResources().getColor(R.color.title_color));
        } else if (color == 0) {
            iv_plate_bg.setImageResource(R.drawable.icon_plate_white);
            tv_plate_num.setTextColor(getResources().getColor(R.color.title_color));
        } else if (color == 3) {
            iv_plate_bg.setImageResource(R.drawable.icon_plate_black);
            tv_plate_num.setTextColor(getResources().getColor(R.color.white));
        }else if (color == 4) {
            iv_plate_bg.setImageResource(R.drawable.icon_plate_other);
            tv_plate_num.setTextColor(getResources().getColor(R.color.white));
        }else if (color == 6) {
            iv_plate_bg.setImageResource(R.drawable.icon_plate_yellow_green);
            tv_plate_num.setTextColor(getResources().getColor(R.color.title_color));
        }

        // With a vehicle loaded, the new color is written into it, so a color-change request sends
        // the chosen color.
        if (this.vehicleVO != null) {
            vehicleVO.plateColor = color;
        }
    }

    @Override
    public void onPlateKeyboardClick() {
        DisplayMetrics dm = getResources().getDisplayMetrics();//android中获取屏幕的宽和高
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        RLogUtil.d("screenWidth=" + screenWidth + ",screenHeight=" + screenHeight);
    }
}
