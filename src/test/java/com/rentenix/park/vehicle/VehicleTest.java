/*
 * End-to-end Robolectric tests of the vehicle screens: each test boots AppHost, which returns a
 * ParkServer, starts on a new account and reaches VehicleListActivity from the launcher through
 * MainActivity, then drives clicks, the plate keyboard, picture choosers, camera results and
 * dialogs. Cars are seeded by addCar and checked by cars() and download() through HttpManager, so
 * tests assert on what the server holds as well as on what the screens show. AppHost.waitFor
 * follows each action, with an always-true condition as a plain settle step, and openList stores
 * MainActivity in main for later checks of its car count.
 */
package com.rentenix.park.vehicle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrazo.ui_core.view.RRefreshRecyclerView;

import com.rentenix.park.AppHost;
import com.rentenix.park.R;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.VehicleEntity;
import com.rentenix.park.ui.activity.MainActivity;
import com.rentenix.park.ui.activity.ViewPicActivity;
import com.rentenix.park.ui.activity.login.LoginActivity;
import com.rentenix.park.ui.activity.vehicle.VehicleAddActivity;
import com.rentenix.park.ui.activity.vehicle.VehicleAuthActivity;
import com.rentenix.park.ui.activity.vehicle.VehicleDetailActivity;
import com.rentenix.park.ui.activity.vehicle.VehicleListActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ParkServer;

/**
 * Issue 11, vehicles: each job from the app's start (a stored session, then the 我的 tab) against the
 * server stand-in, and the rules and error paths they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleTest {

    /**
     * Returned by AppHost.boot; tests use it to reject vehicles and, by reflection, to drop a
     * stored file.
     */
    private ParkServer server;
    private String mobile;
    /**
     * Set by openList; detailAndUnbind and uploadLicence read the car count on its 我的 page.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Each test starts on a new account, so its car list is empty until the test adds cars or
        // signs in as a seeded user.
        server = AppHost.boot();
        mobile = AppHost.newAccount();
    }

    @Test
    public void listAndUnbind() throws Exception {
        // With a licence photo the car is listed as 已认证; without one it stays 审核中, as the wait
        // below checks.
        String mine = addCar(true);
        String pending = addCar(false);
        VehicleListActivity list = openList();
        // texts joins the shown texts with line breaks, so a row reads as the plate followed by
        // its status.
        AppHost.waitFor(() -> texts(list).contains(mine + "\n已认证") && texts(list).contains(pending + "\n审核中"));

        // 添加页填了一半就返回：草稿留在本机，再点添加时带出
        click(list, R.id.tv_right);
        // start keeps the controller, so pause, stop and destroy can be driven by hand after back
        // is pressed.
        ActivityController<VehicleAddActivity> first = start(VehicleAddActivity.class);
        typePlate(first.get(), "云F12");
        ((EditText) first.get().findViewById(R.id.et_carOwnerName)).setText("赵六");
        first.get().onBackPressed();
        // The draft must survive the activity being destroyed, not only finished.
        first.pause().stop().destroy();
        click(list, R.id.tv_right);
        VehicleAddActivity again = AppHost.follow(VehicleAddActivity.class);
        assertEquals("云F12", ((TextView) again.findViewById(R.id.tv_plate_num)).getText().toString());
        assertEquals("赵六", ((EditText) again.findViewById(R.id.et_carOwnerName)).getText().toString());
        again.finish();

        // 长按一辆车出现删除图标，点它并确认解绑
        row(list, mine).performLongClick();
        // Settle step after the long press, so the delete icon is in place before it is clicked.
        AppHost.waitFor(() -> true);
        click(row(list, mine), R.id.iv_delete);
        confirm();
        AppHost.waitFor(() -> !texts(list).contains(mine));
        assertTrue(texts(list).contains(pending));
        // Checked on the server as well as in the list.
        assertEquals(1, cars().size());
        assertEquals(pending, cars().get(0).plate);
    }

    @Test
    public void addVehicle() throws Exception {
        VehicleListActivity list = openList();
        click(list, R.id.btnAdd);
        VehicleAddActivity add = AppHost.follow(VehicleAddActivity.class);
        String plate = plate();
        // plate() gives seven characters; the first six alone must be refused with a toast.
        typePlate(add, plate.substring(0, 6));
        click(add, R.id.btnLogin);
        assertEquals("请输入正确的车牌号", ShadowToast.getTextOfLatestToast());
        // typePlate starts again at the first cell, so the full plate replaces the six characters
        // typed before.
        typePlate(add, plate);
        ((EditText) add.findViewById(R.id.et_carOwnerName)).setText("王五");
        // rb_color_yello is stored as plateColor 1, checked below.
        click(add, R.id.rb_color_yello);
        File photo = picture(Color.GRAY);
        pickFromAlbum(add, photo);
        // The photo row appears once the picked file has been taken in.
        AppHost.waitFor(() -> add.findViewById(R.id.ly_photo).getVisibility() == View.VISIBLE);
        click(add, R.id.tvViewPhoto);
        // For a newly picked photo the viewer gets a local file path; detailAndUnbind shows it
        // gets the server URL for a stored one.
        assertTrue(new File(AppHost.follow(ViewPicActivity.class).getIntent().getStringExtra(ViewPicActivity.INTENT_KEY)).isFile());
        click(add, R.id.btnLogin);

        AppHost.waitFor(() -> "车辆添加成功".equals(ShadowToast.getTextOfLatestToast()));
        VehicleEntity car = cars().get(0);
        assertEquals(plate + "/1/王五/1", car.plate + "/" + car.plateColor + "/" + car.userName + "/" + car.status);
        // The stored image must be byte for byte the picked PNG.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), download(car.imageUrl));
        // VehicleAction：还开着的车辆列表重新加载
        AppHost.waitFor(() -> texts(list).contains(plate + "\n已认证"));
        // 添加时选过颜色，不再要求补充
        assertFalse(texts(list).contains("请补充车牌颜色"));
    }

    @Test
    public void addChecks() throws Exception {
        VehicleListActivity list = openList();
        click(list, R.id.btnAdd);
        VehicleAddActivity add = AppHost.follow(VehicleAddActivity.class);
        typePlate(add, plate());
        // The checks come in order: plate, owner name, photo, then the server.
        click(add, R.id.btnLogin);
        assertEquals("请输入车主姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_carOwnerName)).setText("王五");
        click(add, R.id.btnLogin);
        assertEquals("请添加行驶证照片", ShadowToast.getTextOfLatestToast());
        pickFromAlbum(add, picture(Color.GRAY));
        // Settle so the picked photo is taken in before the plate is changed.
        AppHost.waitFor(() -> true);
        // 13800000002 已认证的车牌
        typePlate(add, "云A88888");
        click(add, R.id.btnLogin);
        // The server's refusal shows as a toast; nothing is bound and the form stays open.
        AppHost.waitFor(() -> "该车牌已被其他账户绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(cars().isEmpty());
        assertFalse(add.isFinishing());
    }

    @Test
    public void changePlateColour() throws Exception {
        // 早先绑定、没选过颜色的车：服务端数据里赵六的云A40001，没有行驶证照片
        AppHost.signIn("13800000004", "445566");
        String plate = "云A40001";
        VehicleListActivity list = openList();
        // A seeded car with no colour shows the prompt and its 去补充 link.
        AppHost.waitFor(() -> texts(list).contains(plate + "\n已认证\n请补充车牌颜色\n去补充"));
        click(row(list, plate), R.id.tv_complete);
        VehicleAddActivity add = AppHost.follow(VehicleAddActivity.class);
        assertEquals(plate, ((TextView) add.findViewById(R.id.tv_plate_num)).getText().toString());
        // 普通车牌不能选新能源的颜色
        assertFalse(add.findViewById(R.id.rb_color_green).isEnabled());
        assertFalse(add.findViewById(R.id.rb_color_yellow_grren).isEnabled());
        click(add, R.id.rb_color_yello);
        File photo = picture(Color.GRAY);
        pickFromAlbum(add, photo);
        AppHost.waitFor(() -> add.findViewById(R.id.ly_photo).getVisibility() == View.VISIBLE);
        click(add, R.id.btnLogin);

        AppHost.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        VehicleEntity car = cars().get(0);
        assertEquals(1, car.plateColor);
        // Besides the colour, the server records that it was changed.
        assertEquals(1, car.plateColorModified);
        assertArrayEquals(Files.readAllBytes(photo.toPath()), download(car.imageUrl));
        AppHost.waitFor(() -> texts(list).contains(plate + "\n已认证") && !texts(list).contains("去补充"));
    }

    @Test
    public void detailAndUnbind() throws Exception {
        String plate = addCar(true);
        // Read before the screens open, to compare with what the viewer receives.
        String url = cars().get(0).imageUrl;
        VehicleListActivity list = openList();
        AppHost.waitFor(() -> texts(list).contains(plate));
        click(row(list, plate), R.id.rl_item);
        VehicleDetailActivity detail = AppHost.follow(VehicleDetailActivity.class);
        // addCar's colour 2 is shown as 蓝色, and its owner as 车主.
        assertTrue(texts(detail).contains("解绑车辆\n车牌号\n" + plate + "\n车牌颜色\n蓝色\n车主姓名\n车主"));

        click(detail, R.id.tvViewPic);
        assertEquals(url, AppHost.follow(ViewPicActivity.class).getIntent().getStringExtra(ViewPicActivity.INTENT_KEY));

        click(detail, R.id.tvUnbundle);
        confirm();
        // Unbinding closes the detail screen.
        AppHost.waitFor(detail::isFinishing);
        assertTrue(cars().isEmpty());
        // VehicleAction：下面的列表和我的页都已刷新
        AppHost.waitFor(() -> list.findViewById(R.id.lyNoData).getVisibility() == View.VISIBLE
                && AppHost.texts(main.findViewById(R.id.item_carManager)).contains("您已绑定0辆车"));
    }

    @Test
    public void editRejected() throws Exception {
        String plate = addCar(true);
        // Sets the car's rejection reason on the server, so the list shows 认证失败.
        server.rejectVehicle(plate, "行驶证照片不清晰");
        VehicleListActivity list = openList();
        AppHost.waitFor(() -> texts(list).contains(plate + "\n认证失败\n查看原因"));
        click(row(list, plate), R.id.tv_look_source);
        // The reason dialog's texts are read from its decor view.
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("驳回原因：\n行驶证照片不清晰"));
        confirm();

        // 详情页看驳回原因，重新认证：表单带出原来的信息和行驶证照片，改车主后提交
        click(row(list, plate), R.id.rl_item);
        VehicleDetailActivity detail = AppHost.follow(VehicleDetailActivity.class);
        assertTrue(texts(detail).contains("驳回原因：行驶证照片不清晰"));
        click(detail, R.id.btn_reAuth);
        VehicleAddActivity edit = AppHost.follow(VehicleAddActivity.class);
        // The edit form fetches the stored licence photo; the photo row appears once it has
        // arrived.
        AppHost.waitFor(() -> edit.findViewById(R.id.ly_photo).getVisibility() == View.VISIBLE);
        EditText owner = edit.findViewById(R.id.et_carOwnerName);
        assertEquals("车主", owner.getText().toString());
        owner.setText("王五");
        click(edit, R.id.btnLogin);

        AppHost.waitFor(() -> "车辆修改成功".equals(ShadowToast.getTextOfLatestToast()));
        VehicleEntity car = cars().get(0);
        // The resubmitted car keeps its plate, takes the new owner and is accepted again, still as
        // the only car.
        assertEquals(plate + "/王五/1", car.plate + "/" + car.userName + "/" + car.status);
        assertEquals(1, cars().size());
        AppHost.waitFor(() -> texts(list).contains(plate + "\n已认证"));
    }

    @Test
    public void licencePhotoThatCannotBeDownloaded() throws Exception {
        String plate = addCar(true);
        server.rejectVehicle(plate, "行驶证照片不清晰");
        String url = cars().get(0).imageUrl;
        // Reflection into the server's private files map; the key is the text after the last slash
        // of the image URL, so the photo is no longer stored there.
        Field files = ParkServer.class.getDeclaredField("files");
        files.setAccessible(true);
        synchronized (server) {
            ((Map<?, ?>) files.get(server)).remove(url.substring(url.lastIndexOf('/') + 1));
        }
        VehicleListActivity list = openList();
        AppHost.waitFor(() -> texts(list).contains(plate));
        click(row(list, plate), R.id.rl_item);
        click(AppHost.follow(VehicleDetailActivity.class), R.id.btn_reAuth);
        AppHost.follow(VehicleAddActivity.class);
        AppHost.waitFor(() -> "证件照片下载异常".equals(ShadowToast.getTextOfLatestToast()));
        // listFiles gives null when the folder does not exist, which counts as no files; any file
        // left there must not be empty.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Android/data/com.rentenix.park/files").listFiles();
        for (File file : saved == null ? new File[0] : saved) assertTrue(file.getName(), file.length() > 0);
    }

    @Test
    public void uploadLicence() throws Exception {
        String plate = addCar(false);
        VehicleListActivity list = openList();
        AppHost.waitFor(() -> texts(list).contains(plate + "\n审核中"));
        click(row(list, plate), R.id.rl_item);
        VehicleDetailActivity detail = AppHost.follow(VehicleDetailActivity.class);
        // The detail page of a pending car without a licence ends with the upload button.
        assertTrue(texts(detail).endsWith("上传行驶证\n"));
        click(detail, R.id.btn_reAuth);
        VehicleAuthActivity auth = AppHost.follow(VehicleAuthActivity.class);
        click(auth, R.id.btn_confirm);
        // Confirming with no photo is refused first.
        assertEquals("请添加行驶证照片", ShadowToast.getTextOfLatestToast());

        // With the permission already granted, choosing the camera starts the camera intent
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        choosePicture(auth, R.id.iv_IdCard, 0);
        Intent camera = shadowOf(auth).getNextStartedActivityForResult().intent;
        byte[] photo = Files.readAllBytes(picture(Color.DKGRAY).toPath());
        // 相机把照片写到给它的地址（App 的 FileProvider 指向外部文件目录下的 yn_app/image）
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(auth.getExternalFilesDir(null), "yn_app/image/" + output.getLastPathSegment()).toPath(), photo);
        // Answered with null data, as a camera does when it writes to EXTRA_OUTPUT.
        shadowOf(auth).receiveResult(camera, Activity.RESULT_OK, null);
        click(auth, R.id.btn_confirm);

        AppHost.waitFor(() -> "行驶证上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The upload alone moves the car to status 1.
        assertEquals(1, cars().get(0).status);
        assertArrayEquals(photo, download(cars().get(0).imageUrl));
        // After success the app opens VehicleListActivity; its list and the car count on main must
        // both refresh.
        VehicleListActivity back = AppHost.follow(VehicleListActivity.class);
        AppHost.waitFor(() -> texts(back).contains(plate + "\n已认证")
                && AppHost.texts(main.findViewById(R.id.item_carManager)).contains("您已绑定1辆车"));
    }

    @Test
    public void photoThatCannotBeCompressed() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        VehicleListActivity list = openList();
        click(list, R.id.btnAdd);
        VehicleAddActivity add = AppHost.follow(VehicleAddActivity.class);
        typePlate(add, plate());
        ((EditText) add.findViewById(R.id.et_carOwnerName)).setText("王五");
        // First case: a new car on the add screen, and nothing reaches the server.
        submitPhotoNotSaved(add, R.id.tv_photo, R.id.btnLogin);
        assertTrue(cars().isEmpty());

        // 重新认证被驳回的车（修改），给待审核的车上传行驶证
        String rejected = addCar(true);
        server.rejectVehicle(rejected, "行驶证照片不清晰");
        String pending = addCar(false);
        VehicleListActivity again = openList();
        AppHost.waitFor(() -> texts(again).contains(rejected) && texts(again).contains(pending));
        click(row(again, rejected), R.id.rl_item);
        click(AppHost.follow(VehicleDetailActivity.class), R.id.btn_reAuth);
        VehicleAddActivity edit = AppHost.follow(VehicleAddActivity.class);
        AppHost.waitFor(() -> edit.findViewById(R.id.ly_photo).getVisibility() == View.VISIBLE);
        submitPhotoNotSaved(edit, R.id.tv_photo, R.id.btnLogin);
        // The list opened before still holds the pending car's row.
        click(row(again, pending), R.id.rl_item);
        click(AppHost.follow(VehicleDetailActivity.class), R.id.btn_reAuth);
        submitPhotoNotSaved(AppHost.follow(VehicleAuthActivity.class), R.id.iv_IdCard, R.id.btn_confirm);
    }

    @Test
    public void addWhenCarsHaveNoUpdateTime() throws Exception {
        // 张三的两辆车从车场系统导入，没有更新时间
        AppHost.signIn("13800000001", "123456");
        // Passes if the add screen opens from this list without failing.
        VehicleListActivity list = openList();
        AppHost.waitFor(() -> texts(list).contains("云A12345") && texts(list).contains("云A54321"));
        click(list, R.id.tv_right);
        AppHost.follow(VehicleAddActivity.class).finish();
    }

    // ------------------------------------------------------------ 用户的操作

    /** 相机答"拍好了"却没有存下照片，再提交：告诉用户压缩失败，进度框关掉 */
    private static void submitPhotoNotSaved(Activity activity, int photo, int submit) {
        // Item 0 is the camera; the result below is OK, but no file was written.
        choosePicture(activity, photo, 0);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // Cleared so that an earlier toast cannot satisfy the wait.
        ShadowToast.reset();
        click(activity, submit);
        AppHost.waitFor(() -> "图片压缩失败".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog is the progress dialog shown for the submit.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** 已有会话时从启动进入首页，切到"我的"，点车辆管理 */
    private VehicleListActivity openList() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // The launcher intent starts LoginActivity as on app start; with the stored session it
        // goes on to MainActivity.
        Robolectric.buildActivity(LoginActivity.class, launcher).setup();
        main = AppHost.follow(MainActivity.class);
        AppHost.waitFor(() -> true);
        // Index 3 in the tab strip is the fourth tab.
        ViewGroup tabs = main.findViewById(R.id.commonTabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(3).performClick();
        AppHost.waitFor(() -> true);
        click(main, R.id.item_carManager);
        VehicleListActivity list = AppHost.follow(VehicleListActivity.class);
        // Returns only once the recycler view is visible.
        AppHost.waitFor(() -> list.findViewById(R.id.recyclerView).getVisibility() == View.VISIBLE);
        return list;
    }

    /** 点第一格，在车牌键盘上逐个按键 */
    private static void typePlate(Activity activity, String plate) {
        // Clicking the first cell moves entry back to it.
        click(activity, R.id.tv_1);
        KeyboardView keyboard = activity.findViewById(R.id.keyboardView);
        for (char c : plate.toCharArray()) {
            // One tap per character, each key found by its label.
            AppHost.tapKey(keyboard, String.valueOf(c));
        }
    }


    private static void click(Activity activity, int id) {
        // Searching from the decor view finds ids anywhere in the window.
        click(activity.getWindow().getDecorView(), id);
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Every click is followed by a settle step.
        AppHost.waitFor(() -> true);
    }

    private static void confirm() {
        // Clicks the confirm button of the most recent dialog, which uses the app's own layout
        // with tv_confirm.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        AppHost.waitFor(() -> true);
    }

    /** 点选图入口，在弹出的选择里点第 which 项（0 拍照，1 从相册选择） */
    private static void choosePicture(Activity activity, int id, int which) {
        click(activity, id);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // performItemClick with both position and id set to which.
        dialog.getListView().performItemClick(null, which, which);
        AppHost.waitFor(() -> true);
    }

    /** 从相册选这张图作行驶证照片 */
    private static void pickFromAlbum(Activity activity, File photo) {
        choosePicture(activity, R.id.tv_photo, 1);
        // The album choice must have started an ACTION_PICK for result; it is answered with the
        // file's Uri.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** 列表里显示这个车牌的那一行 */
    private static View row(VehicleListActivity list, String plate) {
        RecyclerView rows = ((RRefreshRecyclerView) list.findViewById(R.id.recyclerView)).getRecyclerView();
        // Only rows attached to the RecyclerView are searched, so the plate must be on screen;
        // otherwise an AssertionError is thrown.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (plate.contentEquals(((TextView) row.findViewById(R.id.tv_plate)).getText())) {
                return row;
            }
        }
        throw new AssertionError("no row " + plate);
    }

    /** 启动 App 要开的页面，留着它的生命周期控制 */
    private static <T extends Activity> ActivityController<T> start(Class<T> type) {
        // Takes the next start recorded on the application and checks that it targets the expected
        // class.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static String texts(Activity activity) {
        return AppHost.texts(activity.getWindow().getDecorView());
    }

    private static String plate() {
        // A random five-digit serial, zero-padded, e.g. 42 gives 云F00042.
        return "云F" + String.format("%05d", ThreadLocalRandom.current().nextInt(100_000));
    }

    private static File picture(int color) throws Exception {
        // A 120 by 120 single-colour bitmap, written as PNG to a temp file.
        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile("licence", ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    // ------------------------------------------------------------ 直接问服务端（检查它的状态）

    private static List<VehicleEntity> cars() throws Exception {
        // Synchronous call through the same API service the app uses, for the signed-in account;
        // value holds the car list.
        return HttpManager.getInstance().getUserApiService().getMyCars().execute().body().value;
    }

    private static byte[] download(String url) throws Exception {
        // Raw bytes of a stored image, read straight from its URL.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** 别处（另一台手机）绑定的车辆，有行驶证照片时即认证通过 */
    private static String addCar(boolean licence) throws Exception {
        String plate = plate();
        // With a licence the file part carries a PNG; without one it is an empty form field named
        // file.
        MultipartBody.Part part = licence
                ? MultipartBody.Part.createFormData("file", "licence.png", RequestBody.create(MediaType.parse("image/*"), Files.readAllBytes(picture(Color.GRAY).toPath())))
                : MultipartBody.Part.createFormData("file", "");
        // Owner 车主 and colour 2, sent synchronously; the response is not checked.
        HttpManager.getInstance().getUserApiService().addCar("车主", plate, 2, part).execute();
        return plate;
    }
}
