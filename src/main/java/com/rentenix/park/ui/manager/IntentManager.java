/*
 * Static helpers that each build an Intent for one screen or external app and start it at once,
 * holding no state of their own. Most methods take the current foreground activity from
 * RActivityStackManager and use it both as the intent's context and as the launcher, so callers
 * need not pass a Context. intentToMainActivity and intentToLoginActivity first check whether that
 * stack is empty and fall back to a non-activity context with NEW_TASK. The camera and album
 * helpers instead take the activity as a parameter. Data reaches each target as extras under fixed
 * string keys, most often "vo". The helpers that take a requestCode start the target for a result,
 * so the answer returns to the top activity's onActivityResult.
 */
package com.rentenix.park.ui.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.rentenix.park.APP;
import com.rentenix.park.constant.AppConstant;
import com.rentenix.park.http.entity.InvoiceHistoryEntity;
import com.rentenix.park.http.entity.VehicleEntity;
import com.rentenix.park.ui.activity.ArrearOrderListActivity;
import com.rentenix.park.ui.activity.BillDetailActivity;
import com.rentenix.park.ui.activity.BillDetailNewActivity;
import com.rentenix.park.ui.activity.MainActivity;
import com.rentenix.park.ui.activity.NaviActivity;
import com.rentenix.park.ui.activity.ParkReocrdDetailActivity;
import com.rentenix.park.ui.activity.ParkReocrdListActivity;
import com.rentenix.park.ui.activity.PaymentOtherActivity;
import com.rentenix.park.ui.activity.PersonCenterActivity;
import com.rentenix.park.ui.activity.ResultCommonActivity;
import com.rentenix.park.ui.activity.ResultPayActivity;
import com.rentenix.park.ui.activity.SettingActivity;
import com.rentenix.park.ui.activity.TradeRecordActivity;
import com.rentenix.park.ui.activity.WebActivity;
import com.rentenix.park.ui.activity.complain.ComplainDetailReadActivity;
import com.rentenix.park.ui.activity.complain.ComplainDetailWriteActivity;
import com.rentenix.park.ui.activity.complain.ComplainListActivity;
import com.rentenix.park.ui.activity.coupon.CouponMyActivity;
import com.rentenix.park.ui.activity.coupon.CouponSelectActivity;
import com.rentenix.park.ui.activity.debug.DebugServerActivity;
import com.rentenix.park.ui.activity.invoice.InvoiceDetailActivity;
import com.rentenix.park.ui.activity.invoice.InvoiceHistoryListActivity;
import com.rentenix.park.ui.activity.invoice.InvoiceManagerActivity;
import com.rentenix.park.ui.activity.invoice.InvoiceOpenActivity;
import com.rentenix.park.ui.activity.invoice.InvoiceOrderListActivity;
import com.rentenix.park.ui.activity.invoice.InvoicePreviewActivity;
import com.rentenix.park.ui.activity.invoice.InvoiceTitleAddActivity;
import com.rentenix.park.ui.activity.login.LoginActivity;
import com.rentenix.park.ui.activity.login.RegisterOrForget1Activity;
import com.rentenix.park.ui.activity.login.RegisterOrForget2Activity;
import com.rentenix.park.ui.activity.month.MonthCardBillDetailActivity;
import com.rentenix.park.ui.activity.month.MonthCardBillListActivity;
import com.rentenix.park.ui.activity.month.MonthCardDetailActivity;
import com.rentenix.park.ui.activity.month.MonthCardMineActivity;
import com.rentenix.park.ui.activity.month.MonthCardOpenActivity;
import com.rentenix.park.ui.activity.month.MonthCardReBuyActivity;
import com.rentenix.park.ui.activity.month.MonthCardRenewalActivity;
import com.rentenix.park.ui.activity.month.MonthCardSelectCommonActivity;
import com.rentenix.park.ui.activity.month.MonthCardSelectParkActivity;
import com.rentenix.park.ui.activity.month.MonthCardSelectTypeActivity;
import com.rentenix.park.ui.activity.personal.PersonalEditActivity;
import com.rentenix.park.ui.activity.vehicle.VehicleAddActivity;
import com.rentenix.park.ui.activity.vehicle.VehicleAuthActivity;
import com.rentenix.park.ui.activity.vehicle.VehicleDetailActivity;
import com.rentenix.park.ui.activity.vehicle.VehicleListActivity;
import com.rentenix.park.ui.controller.MapController;
import com.rentenix.park.ui.vo.BillVo;
import com.rentenix.park.ui.vo.CouponVo;
import com.rentenix.park.ui.vo.InvoiceVo;
import com.rentenix.park.ui.vo.MonthCardCommonSelectVo;
import com.rentenix.park.ui.vo.MonthCardVo;
import com.rentenix.park.ui.vo.NaviVo;
import com.rentenix.park.ui.vo.PersonalVo;
import com.rentenix.park.ui.vo.ResultVo;
import com.rentenix.park.ui.vo.VehicleVO;
import com.rentenix.park.util.ToastUtil;
import com.ixrazo.core.ui.RActivityStackManager;
import com.ixrazo.core.ui.activity.RActivity;
import com.ixrazo.core.ui.vo.RWebViewVo;
import com.ixrazo.core.util.RDateUtil;
import com.ixrazo.core.util.RFileUtil;

import java.io.File;

public class IntentManager {

    /**
     * 高德地图导航
     */
    public static void intentToGaodeMap(NaviVo mapNaviVo) {
        // The foreground activity both runs the install check and starts the external app, so the
        // app opens above whatever screen is current.
        RActivity topActivity = RActivityStackManager.getTopActivity();
        // The navigation intent is built only when MapController reports the app installed for
        // code 1. Otherwise a short toast is shown and nothing is started.
        if (MapController.isInstallMap(topActivity, 1)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // Setting the package limits delivery to that one app, so no chooser appears and no
            // other handler of the scheme can take the intent.
            intent.setPackage("com.autonavi.minimap");
            String url = "androidamap://navi?lat=" + mapNaviVo.endLatitude
                    + "&lon=" + mapNaviVo.endLongitude
                    + "&dev=0&style=0&sourceApplication=aipark_sz";
            intent.setData(Uri.parse(url));
            topActivity.startActivity(intent);
        } else {
            ToastUtil.showToastShort("您没有安装高德地图App");
        }
    }

    /**
     * 百度地图导航
     */
    public static void intentToBaiduMap(NaviVo mapNaviVo) {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        // Same guard as the method above, this time with code 2. A missing app yields a toast
        // instead of a launch.
        if (MapController.isInstallMap(topActivity, 2)) {
            // Unlike the method above, this intent gets only a data URI, with no action, category
            // or package set.
            Intent intent = new Intent();
            // Both endpoints go into the query, each written as "latitude,longitude" and labelled
            // gcj02 through coord_type. For a start of (22.5, 114.0) and an end of (22.6, 114.1),
            // this yields origin=22.5,114.0&location=22.6,114.1.
            String url = "baidumap://map/navi?src=andr.aipark.sz"
                    + "&coord_type=gcj02&origin=" + mapNaviVo.startLatitude + "," + mapNaviVo.startLongitude
                    + "&location=" + mapNaviVo.endLatitude + "," + mapNaviVo.endLongitude;
            intent.setData(Uri.parse(url));
            topActivity.startActivity(intent);
        } else {
            ToastUtil.showToastShort("您没有安装百度地图App");
        }
    }

    /**
     * 跳转到系统相机
     */
    public static String intentToSystemCamera(Activity activity) {
        // Photos go to a fixed subfolder under the directory RFileUtil reports. createDir runs
        // before the camera starts so that the folder exists when the camera writes into it.
        String folderPath = RFileUtil.getExternalFile() + "//yn_app/image";
        File folder = new File(folderPath);
        RFileUtil.createDir(folder);
        // The file name is the current time to the second, 14 digits followed by .jpg. Each
        // capture started in a new second therefore gets its own file.
        String fileNameCamera = folderPath + "/" + RDateUtil.getCurrentDate("yyyyMMddHHmmss") + ".jpg";
        File cameraFile = new File(fileNameCamera);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera app writes the full-size image to this URI and does
        // not return it in the result intent. The caller must open the file itself.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, RFileUtil.getUriForFile(activity, cameraFile));
        // The result arrives in the given activity's onActivityResult under PHOTO_REQUEST_CAMERA.
        activity.startActivityForResult(intent, AppConstant.PHOTO_REQUEST_CAMERA);
        // The path is returned because nothing else records it. The caller has to keep it until
        // the camera result comes back and then read the photo from it.
        return fileNameCamera;
    }

    /**
     * 跳转到系统相册
     */
    public static void intentToSystemAlbum(Activity activity) {
        // ACTION_PICK over the external images collection lets the user choose one image. Its
        // content URI comes back as the result data under PHOTO_REQUEST_ALBUM, in the passed
        // activity's onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, AppConstant.PHOTO_REQUEST_ALBUM);
    }

    /**
     * 跳转到MainActivity
     */
    public static void intentToMainActivity() {
        // The launching context depends on the activity stack: the top activity while the stack
        // has one, otherwise the application object.
        Context context;
        if (!RActivityStackManager.getActivityStack().empty()) {
            context = RActivityStackManager.getTopActivity();
        } else {
            Log.i("", "当前Activity栈是空的");
            // An empty stack leaves no tracked activity to launch from, so the application context
            // stands in.
            context = APP.getApplicaton();
        }
        Intent intent = new Intent(context, MainActivity.class);
        // 非Activity的Context启动页面需要新任务栈
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 跳转到登录页面
     */
    public static void intentToLoginActivity(Context context) {
        // The passed context is used only when the stack is empty. While any activity is tracked,
        // the login screen is started from the top activity and the argument is ignored.
        if (!RActivityStackManager.getActivityStack().empty()) {
            RActivity topActivity = RActivityStackManager.getTopActivity();
            Intent intent = new Intent(topActivity, LoginActivity.class);
            // If a LoginActivity already exists in the task, CLEAR_TOP finishes the activities
            // above it and brings it forward. This avoids stacking a second login screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            topActivity.startActivity(intent);
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            // NEW_TASK lets a non-activity context such as the application start the screen.
            // CLEAR_TOP again keeps a single login screen within that task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }

    }

    /**
     * 跳转到PersonCenterActivity
     */
    public static void intentToPersonCenterActivity() {
        // Like the helpers that follow, this starts the screen from the top activity, so it opens
        // over whatever is currently shown.
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, PersonCenterActivity.class);
        topActivity.startActivity(intent);
    }

    /**
     * 跳转到RegisterOrForget1Activity
     */
    public static void intentToRegister1Activity(int pageTYpe) {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, RegisterOrForget1Activity.class);
        // The page type is passed through unchanged under "pageType". The second-step helper below
        // uses the same key, so a single value steers both steps.
        intent.putExtra("pageType", pageTYpe);
        topActivity.startActivity(intent);
    }

    /**
     * 跳转到RegisterOrForget2Activity
     */
    public static void intentToRegister2Activity(int pageTYpe, String mobile) {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, RegisterOrForget2Activity.class);
        // The mobile number from the first step travels to the second, next to the same pageType
        // value.
        intent.putExtra("mobile", mobile);
        intent.putExtra("pageType", pageTYpe);
        topActivity.startActivity(intent);
    }

    /**
     * 跳转到PaymentOtherActivity
     */
    public static void intentToPayOtherActivity() {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, PaymentOtherActivity.class);
        topActivity.startActivity(intent);
    }

    /**
     * 跳转到VehicleDetailActivity
     */
    public static void intentToCarDetailActivity(VehicleEntity vehicleEntity) {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, VehicleDetailActivity.class);
        // The whole VehicleEntity is passed under "vo". putExtra only accepts objects that are
        // Serializable or Parcelable, so the entity must remain one of them.
        intent.putExtra("vo", vehicleEntity);
        topActivity.startActivity(intent);
    }

    /**
     * 跳转到VehicleListActivity
     */
    public static void intentToCarManagerActivity() {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, VehicleListActivity.class);
        // CLEAR_TOP returns to an existing vehicle list and finishes the screens opened above it,
        // instead of stacking a new list on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        topActivity.startActivity(intent);
    }

    /**
     * 跳转到PersonalEditActivity
     */
    public static void intentToPersonalEditActivity(PersonalVo vo) {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, PersonalEditActivity.class);
        intent.putExtra("vo", vo);
        topActivity.startActivity(intent);
    }

    /**
     * 跳转到TradeRecordActivity
     */
    public static void intentToTradeRecordActivity() {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, TradeRecordActivity.class);
        topActivity.startActivity(intent);
    }

    /**
     * 跳转到VehicleAddActivity
     */
    public static void intentToAddCarActivity(boolean fromVehicleListActivity, VehicleVO vo, boolean showDialog) {
        // Convenience overload that delegates with isModifyColor set to false.
        intentToAddCarActivity(fromVehicleListActivity, vo, showDialog, false);
    }

    /**
     * 跳转到VehicleAddActivity
     */
    public static void intentToAddCarActivity(boolean fromVehicleListActivity, VehicleVO vo, boolean showDialog, boolean isModifyColor) {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, VehicleAddActivity.class);
        intent.putExtra("fromVehicleListActivity", fromVehicleListActivity);//传递标记 是否是从列表跳入的
        intent.putExtra("vo", vo);
        intent.putExtra("showDialog", showDialog);//是否弹出对话框
        intent.putExtra("isModifyColor", isModifyColor);//标记车辆是否修改颜色
        topActivity.startActivity(intent);
    }

    /**
     * 跳转到VehicleAuthActivity
     */
    public static void intentToPlateAuthActivity(VehicleVO vo) {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, VehicleAuthActivity.class);
        // The same VehicleVO type and the same "vo" key are used by intentToAddCarActivity above,
        // so one vehicle object can be handed to either screen.
        intent.putExtra("vo", vo);
        topActivity.startActivity(intent);
    }

    /**
     * 跳转到ResultCommonActivity
     */
    public static void intentToCommonResultActivity(ResultVo vo) {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, ResultCommonActivity.class);
        // All data for the result screen travels in one ResultVo under "vo". Nothing else is added
        // to the intent.
        intent.putExtra("vo", vo);
        topActivity.startActivity(intent);
    }

    /**
     * 跳转到MonthCardOpenActivity
     */
    public static void intentToMonthCardOpenActivity() {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, MonthCardOpenActivity.class);
        topActivity.startActivity(intent);
    }

    /**
     * 跳转到MonthCardRenewalActivity
     */
    public static void intentToMonthCardRenewalActivity(MonthCardVo vo) {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, MonthCardRenewalActivity.class);
        intent.putExtra("vo", vo);
        topActivity.startActivity(intent);
    }

    /**
     * 跳转到MonthCardReBuyActivity
     */
    public static void intentToMonthCardReBuyActivity(MonthCardVo vo) {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, MonthCardReBuyActivity.class);
        intent.putExtra("vo", vo);
        topActivity.startActivity(intent);
    }

    /**
     * 跳转到MonthCardSelectParkActivity
     */
    public static void intentToMonthCardSelectParkActivity(int requestCode) {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, MonthCardSelectParkActivity.class);
        // The result returns to the top activity's onActivityResult, not to any other object that
        // made this call. The caller's requestCode is how that activity tells this result apart
        // from others.
        topActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转到MonthCardBillListActivity
     */
    public static void intentToMonthCardBillListActivity() {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, MonthCardBillListActivity.class);
        topActivity.startActivity(intent);
    }

    /**
     * 跳转到MonthCardBillDetailActivity
     */
    public static void intentToMonthCardBillDetailActivity(String paymentId) {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, MonthCardBillDetailActivity.class);
        // Only the payment id string is passed, not a bill object.
        intent.putExtra("paymentId", paymentId);
        topActivity.startActivity(intent);
    }

    /**
     * 跳转到MonthCardMineActivity
     */
    public static void intentToMonthCardMineActivity() {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, MonthCardMineActivity.class);
        // CLEAR_TOP is used here as on the vehicle list: reopening this screen unwinds the screens
        // above an existing instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        topActivity.startActivity(intent);
    }

    /**
     * 跳转到MonthCardDetailActivity
     */
    public static void intentToMonthCardDetailActivity() {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, MonthCardDetailActivity.class);
        topActivity.startActivity(intent);
    }

    /**
     * 跳转到MonthCardSelectTypeActivity
     */
    public static void intentToMonthCardSelectTypeActivity(int requestCode, String parkId) {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, MonthCardSelectTypeActivity.class);
        // The chosen parkId goes along so the type selection is tied to one park. The pick comes
        // back under the caller's requestCode.
        intent.putExtra("parkId", parkId);
        topActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转到MonthCardSelectCommonActivity
     */
    public static void intentToMonthCardSelectBerthActivity(int requestCode, String plate, MonthCardCommonSelectVo vo) {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, MonthCardSelectCommonActivity.class);
        // This overload adds the "plate" extra. The overload below leaves it out, so a read of
        // "plate" in the target yields null there.
        intent.putExtra("vo", vo);
        intent.putExtra("plate", plate);
        topActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转到MonthCardSelectCommonActivity
     */
    public static void intentToMonthCardSelectBerthActivity(int requestCode, MonthCardCommonSelectVo vo) {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, MonthCardSelectCommonActivity.class);
        // Same target and result routing as the overload above, but without a plate.
        intent.putExtra("vo", vo);
        topActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转到ParkReocrdListActivity
     */
    public static void intentToParkRecordListActivity() {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, ParkReocrdListActivity.class);
        topActivity.startActivity(intent);
    }

    /**
     * 跳转到ParkReocrdDetailActivity
     */
    public static void intentToParkRecordDetailActivity(String parkRecordId) {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, ParkReocrdDetailActivity.class);
        // Only the record id string is passed, not a record object.
        intent.putExtra("parkRecordId", parkRecordId);
        topActivity.startActivity(intent);
    }

    /**
     * 跳转到InvoiceManagerActivity
     */
    public static void intentToInvoiceManagerActivity() {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, InvoiceManagerActivity.class);
        topActivity.startActivity(intent);
    }

    /**
     * 跳转到InvoiceDetailActivity
     */
    public static void intentToInvoiceDetailActivity(InvoiceHistoryEntity entity) {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, InvoiceDetailActivity.class);
        // The invoice entity goes under "vo" here, while intentToInvoicePreviewActivity passes the
        // same entity type under "entity". Each key must match what its own target reads.
        intent.putExtra("vo", entity);
        topActivity.startActivity(intent);
    }

    /**
     * 跳转到InvoiceOrderListActivity
     */
    public static void intentToInvoiceOrderListActivity() {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, InvoiceOrderListActivity.class);
        topActivity.startActivity(intent);
    }

    /**
     * 跳转到InvoiceOpenActivity
     */
    public static void intentToInvoiceOpenListActivity(InvoiceVo vo) {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, InvoiceOpenActivity.class);
        // InvoiceVo is passed under "vo" to InvoiceOpenActivity, and this is a plain start rather
        // than one for a result.
        intent.putExtra("vo", vo);
        topActivity.startActivity(intent);
    }

    /**
     * 跳转到InvoiceHistoryListActivity
     */
    public static void intentToInvoiceHistoryListActivity() {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, InvoiceHistoryListActivity.class);
        topActivity.startActivity(intent);
    }

    /**
     * 跳转到ComplainListActivity
     */
    public static void intentToComplainMineListActivity() {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, ComplainListActivity.class);
        topActivity.startActivity(intent);
    }

    /**
     * 跳转到ComplainDetailReadActivity
     */
    public static void intentToComplainDetailReadActivity(String id) {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, ComplainDetailReadActivity.class);
        // Only the complaint id string travels under "id".
        intent.putExtra("id", id);
        topActivity.startActivity(intent);
    }

    /**
     * 跳转到ComplainDetailWriteActivity
     */
    public static void intentToComplainDetailWriteActivity() {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, ComplainDetailWriteActivity.class);
        topActivity.startActivity(intent);
    }

    /**
     * 跳转到WebActivity
     */
    public static void intentToWebViewActivity(RWebViewVo vo) {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, WebActivity.class);
        // The RWebViewVo from the core library is handed under "vo" to the app's own WebActivity.
        intent.putExtra("vo", vo);
        topActivity.startActivity(intent);
    }

    /**
     * 跳转到NaviActivity
     */
    public static void intentToNaviActivity(NaviVo vo) {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        // Unlike the two map helpers above, this stays inside the app and needs no install check.
        // It passes the whole NaviVo, both start and end, under "vo".
        Intent intent = new Intent(topActivity, NaviActivity.class);
        intent.putExtra("vo", vo);
        topActivity.startActivity(intent);
    }

    /**
     * 跳转到CouponMyActivity(我的优惠券)
     */
    public static void intentToCouponMyActivity() {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, CouponMyActivity.class);
        topActivity.startActivity(intent);

    }

    /**
     * 跳转到CouponSelectActivity(优惠券选择页面)
     */
    public static void intentToCouponSelectActivity(int requestCode, CouponVo vo) {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, CouponSelectActivity.class);
        // The CouponVo goes to the selection screen under "vo". The selected result returns under
        // the caller's requestCode to the top activity.
        intent.putExtra("vo", vo);
        topActivity.startActivityForResult(intent, requestCode);

    }

    /**
     * 跳转到BillDetailActivity(订单详情)
     */
    public static void intentToBillDetailActivity(BillVo vo) {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, BillDetailActivity.class);
        // BillVo is passed under "vo". The helper below sends the same object and key to a
        // different detail activity.
        intent.putExtra("vo", vo);
        topActivity.startActivity(intent);

    }

    /**
     * 跳转到BillDetailNewActivity
     */
    public static void intentToBillDetailNewActivity(BillVo vo) {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, BillDetailNewActivity.class);
        intent.putExtra("vo", vo);
        topActivity.startActivity(intent);

    }

    /**
     * 跳转到ArrearOrderListActivity
     */
    public static void intentToArrearOrderListActivity(String plate, String plateColor, boolean fromPayCost, String arrearageReminder) {
        // This overload is the only one that adds the "reminder" extra, taken from
        // arrearageReminder.
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, ArrearOrderListActivity.class);
        intent.putExtra("plate", plate);
        intent.putExtra("plateColor", plateColor);
        intent.putExtra("fromPayCost", fromPayCost);
        intent.putExtra("reminder", arrearageReminder);
        topActivity.startActivity(intent);
    }

    /**
     * 跳转到ArrearOrderListActivity
     */
    public static void intentToArrearOrderListActivity(String plate, String plateColor, boolean fromPayCost) {
        // Same extras as the overload above, minus "reminder", so getStringExtra for that key then
        // returns null.
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, ArrearOrderListActivity.class);
        intent.putExtra("plate", plate);
        intent.putExtra("plateColor", plateColor);
        intent.putExtra("fromPayCost", fromPayCost);
        topActivity.startActivity(intent);
    }

    /**
     * 跳转到ArrearOrderListActivity
     */
    public static void intentToArrearOrderListActivity(BillVo vo, boolean fromPayCost) {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, ArrearOrderListActivity.class);
        // This overload sends a whole BillVo under "vo" in place of the separate plate and
        // plateColor strings. The target gets one form or the other depending on which overload
        // ran.
        intent.putExtra("vo", vo);
        intent.putExtra("fromPayCost", fromPayCost);
        topActivity.startActivity(intent);
    }

    /**
     * 跳转到InvoiceTitleAddActivity(添加发票抬头)
     */
    public static void intentToInvoiceTitleAddActivity() {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, InvoiceTitleAddActivity.class);
        topActivity.startActivity(intent);
    }

    /**
     * 跳转到InvoicePreviewActivity
     */
    public static void intentToInvoicePreviewActivity(InvoiceHistoryEntity entity) {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, InvoicePreviewActivity.class);
        // The key here is "entity", not the "vo" used by intentToInvoiceDetailActivity for the
        // same type.
        intent.putExtra("entity", entity);
        topActivity.startActivity(intent);
    }


    /**
     * 跳转到SettingActivity(设置页面)
     */
    public static void intentToSettingActivity() {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, SettingActivity.class);
        topActivity.startActivity(intent);
    }

    /**
     * 跳转到DebugServerActivity
     */
    public static void intentToDebugActivity() {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, DebugServerActivity.class);
        topActivity.startActivity(intent);
    }

    /**
     * 跳转到ResultPayActivity(支付结果页面)
     */
    public static void intentToPayResult(String money, boolean hasArrearsBill, String plate, String plateColor) {
        RActivity topActivity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(topActivity, ResultPayActivity.class);
        // The amount is passed on as the caller's string. No parsing or formatting happens here.
        intent.putExtra("money", money);
        // The key is "hasArrears", which differs from the parameter name hasArrearsBill, and the
        // target has to read that exact key.
        intent.putExtra("hasArrears", hasArrearsBill);
        intent.putExtra("plate", plate);
        // plate and plateColor use the same keys as the ArrearOrderListActivity helpers above.
        intent.putExtra("plateColor", plateColor);
        topActivity.startActivity(intent);
    }

}
