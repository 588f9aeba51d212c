/*
 * Drives the mine tab, the profile screen, avatar upload and the settings and update screens
 * through Robolectric as a user would, then checks both what the screens show and what the server
 * holds by querying it directly over HttpManager. Each test starts from AppHost.boot and a fresh
 * account with a stored session, and most reach MainActivity through openMine, which keeps it in
 * the main field. The click helpers settle with AppHost.waitFor after every tap, and
 * AppHost.follow takes the activity that a tap started. The server field is shared with
 * restoreVersion, which republishes the default release after every test because updateRules
 * replaces it.
 */
package com.rentenix.park.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.rentenix.park.AppHost;
import com.rentenix.park.R;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.UserInfoEntity;
import com.rentenix.park.ui.activity.CCBPayActivity;
import com.rentenix.park.ui.activity.MainActivity;
import com.rentenix.park.ui.activity.ParkReocrdListActivity;
import com.rentenix.park.ui.activity.PersonCenterActivity;
import com.rentenix.park.ui.activity.SettingActivity;
import com.rentenix.park.ui.activity.TradeRecordActivity;
import com.rentenix.park.ui.activity.complain.ComplainListActivity;
import com.rentenix.park.ui.activity.coupon.CouponMyActivity;
import com.rentenix.park.ui.activity.invoice.InvoiceManagerActivity;
import com.rentenix.park.ui.activity.login.LoginActivity;
import com.rentenix.park.ui.activity.month.MonthCardMineActivity;
import com.rentenix.park.ui.activity.personal.PersonalEditActivity;
import com.rentenix.park.ui.activity.vehicle.VehicleListActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.ThreadLocalRandom;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.ParkServer;

/**
 * Issue 10, mine, profile and settings: each job from the app's start (a stored session, then the
 * 我的 tab) against the server stand-in, and the rules and error paths they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest {

    /** 数据文件里的最新版本 */
    private static final String NOTE = "1. 新增月卡续费\n2. 修复已知问题";

    /**
     * Set per test in setUp; restoreVersion republishes through it, and editChecks holds its
     * monitor so that clicks happen while the profile data has not yet arrived, as that test's
     * comment states.
     */
    private ParkServer server;
    /**
     * Display forms are cut from this number: substring(7) gives the last four digits of an
     * 11-digit number and substring(0, 3) the first three, so 13812345678 gives "用户5678" and
     * "138****5678".
     */
    private String mobile;
    /**
     * Assigned only by openMine; texts() reads it, so any test calling texts() must call openMine
     * first, directly or through openPersonCenter or openSettings.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AppHost.boot();
        // newAccount runs after boot so the account exists on the server just booted, and
        // openMine's launch relies on the session it leaves behind.
        mobile = AppHost.newAccount();
    }

    @After
    public void restoreVersion() {
        // Puts release 2, "1.1.0", back after each test: settings and updateAndInstall expect
        // 1.1.0 on offer, while updateRules publishes 1.0.0 and then a forced 1.2.0 that would
        // otherwise carry into later tests.
        server.release(2, "1.1.0", 0, NOTE);
    }

    @Test
    public void minePage() throws Exception {
        // 一辆交了行驶证已认证，一辆待认证
        addCar(true);
        // Only the car added with a licence picture counts as certified, per addCar's doc, so the
        // page below must report one bound car, not two.
        addCar(false);
        openMine();
        String last4 = mobile.substring(7);
        AppHost.waitFor(() -> texts().contains("您已绑定1辆车"));
        // The header joins the default nickname "用户" plus the last four digits with the masked
        // number on the next line.
        assertTrue(texts().contains("用户" + last4 + "\n" + mobile.substring(0, 3) + "****" + last4));

        // Each pair is a view id on the mine page and the activity its click must start.
        Object[][] entries = {{R.id.rl_head, PersonCenterActivity.class}, {R.id.item_carManager, VehicleListActivity.class},
                {R.id.tv_tradeRecord, TradeRecordActivity.class}, {R.id.tv_parkRecord, ParkReocrdListActivity.class},
                {R.id.item_openCard, MonthCardMineActivity.class}, {R.id.item_wgzf, CCBPayActivity.class},
                {R.id.item_coupon, CouponMyActivity.class}, {R.id.item_invoce, InvoiceManagerActivity.class},
                {R.id.item_complain, ComplainListActivity.class}, {R.id.item_setting, SettingActivity.class}};
        for (Object[] entry : entries) {
            click(main, (Integer) entry[0]);
            // getNextStartedActivity removes the intent it returns, so each assertion sees only
            // the activity started by that row's click.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
        }

        click(main, R.id.tvCallService);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only fills in the dialer, so no call permission is asked for here.
        assertEquals("tel:00005550100", dial.getDataString());
    }

    @Test
    public void avatarFromAlbum() throws Exception {
        PersonCenterActivity person = openPersonCenter();
        choosePicture(person, 1);
        // The pick intent is kept so receiveResult below answers that same request.
        Intent pick = shadowOf(person).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = picture(Color.RED);
        shadowOf(person).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        AppHost.waitFor(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The snapshot URL is downloaded and compared byte for byte with the file, so the upload
        // must send the picture unchanged.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), download(user().snapshot));
        // Both the profile page and the mine page behind it must show the new picture; centre
        // returns 0 until a bitmap is set, so the wait holds until both images are red.
        AppHost.waitFor(() -> centre(person.findViewById(R.id.iv_head)) == Color.RED
                && centre(main.findViewById(R.id.iv_head)) == Color.RED);
    }

    @Test
    public void avatarFromCamera() throws Exception {
        PersonCenterActivity person = openPersonCenter();
        // 没有相机权限时先向系统要权限，不打开相机
        choosePicture(person, 0);
        // Without the CAMERA permission the first choice only asks for it, and the next
        // started-for-result intent is the permission request, not the camera.
        assertEquals(Manifest.permission.CAMERA, shadowOf(person).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(person).getNextStartedActivityForResult().intent.getAction());
        // Granting here makes the next choice open the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        // 取消拍照：什么也不上传
        choosePicture(person, 0);
        Intent camera = shadowOf(person).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(person).receiveResult(camera, Activity.RESULT_CANCELED, null);
        AppHost.waitFor(() -> true);
        // An empty snapshot after a cancelled capture shows that nothing was uploaded.
        assertEquals("", user().snapshot);

        // 相机把照片写到给它的地址
        choosePicture(person, 0);
        camera = shadowOf(person).getNextStartedActivityForResult().intent;
        byte[] photo = Files.readAllBytes(picture(Color.BLUE).toPath());
        // The test acts as the camera by writing the blue PNG to the EXTRA_OUTPUT uri the app
        // passed; the result carries no data, so the app must read the photo from that uri.
        try (OutputStream out = person.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(photo);
        }
        shadowOf(person).receiveResult(camera, Activity.RESULT_OK, null);
        AppHost.waitFor(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(photo, download(user().snapshot));
    }

    @Test
    public void editProfile() throws Exception {
        PersonCenterActivity person = openPersonCenter();
        click(person, R.id.item_sex);
        // The sex picker is a PopupWindow, and tv_Ok confirms whatever is selected, which by
        // default is "男".
        View roller = latestPopup();
        click(roller, R.id.tv_Ok); // 默认选中"男"
        // The server stores 男 as 1 and 女 as 0, as the two waits show.
        AppHost.waitFor(() -> user().sex == 1 && right(person, R.id.item_sex).equals("男"));
        click(person, R.id.item_sex);
        roller = latestPopup();
        findText(roller, "女").performClick();
        click(roller, R.id.tv_Ok);
        AppHost.waitFor(() -> user().sex == 0 && right(person, R.id.item_sex).equals("女"));

        edit(person, R.id.item_nickName, "小明");
        edit(person, R.id.item_realName, "王小明");
        edit(person, R.id.item_sign, "早出晚归");
        // The three edits are read back from the server, not only from the screen.
        UserInfoEntity user = user();
        assertEquals("小明", user.nickname);
        assertEquals("王小明", user.userName);
        assertEquals("早出晚归", user.signature);
        assertEquals(0, user.sex);
        assertEquals("小明", right(person, R.id.item_nickName));
        assertEquals("王小明", right(person, R.id.item_realName));
        assertEquals("早出晚归", right(person, R.id.item_sign));
        // 我的页也跟着更新
        assertTrue(texts().contains("小明\n" + mobile.substring(0, 3) + "****" + mobile.substring(7) + "\n早出晚归"));
    }

    @Test
    public void editChecks() throws Exception {
        // 资料还没到时点昵称、姓名、签名：什么也不打开
        openMine();
        PersonCenterActivity person;
        // While the monitor is held, none of these clicks can see profile data, so the three items
        // must open nothing.
        synchronized (server) {
            click(main, R.id.rl_head);
            person = AppHost.follow(PersonCenterActivity.class);
            for (int item : new int[]{R.id.item_nickName, R.id.item_realName, R.id.item_sign}) {
                click(person, item);
            }
        }
        // The PersonCenterActivity intent was already taken by follow, so any intent left here
        // would come from one of the three item clicks.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // The mobile row filling in marks the profile as loaded; only after that does the nickname
        // item open the editor.
        AppHost.waitFor(() -> right(person, R.id.item_mobile).equals(mobile));
        click(person, R.id.item_nickName);
        PersonalEditActivity edit = AppHost.follow(PersonalEditActivity.class);
        EditText value = edit.findViewById(R.id.et_value);
        // The editor starts out filled with the current nickname.
        assertEquals("用户" + mobile.substring(7), value.getText().toString());
        value.setText("");
        click(edit, R.id.btn_confirm);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        // An empty nickname is refused with a toast and the editor stays open.
        assertFalse(edit.isFinishing());
        // 昵称最多 8 个字
        value.setText("一二三四五六七八九十");
        // Ten characters go in and only the first eight stay, so the field caps input at 8.
        assertEquals("一二三四五六七八", value.getText().toString());
        edit.finish();

        click(person, R.id.item_sign);
        edit = AppHost.follow(PersonalEditActivity.class);
        value = edit.findViewById(R.id.et_value);
        // The signature field is empty and shows only a hint, so confirming at once counts as
        // empty input.
        assertEquals("这个家伙很懒，什么都没有留下", value.getHint().toString());
        click(edit, R.id.btn_confirm);
        assertEquals("请输入个性签名", ShadowToast.getTextOfLatestToast());
        // The refused edits left the server's nickname at its default.
        assertEquals("用户" + mobile.substring(7), user().nickname);
    }

    @Test
    public void settings() throws Exception {
        SettingActivity setting = openSettings();
        assertTrue(AppHost.texts(setting.getWindow().getDecorView()).contains("当前版本V1.0.0"));
        click(setting, R.id.item_update);
        AlertDialog offer = updateDialog();
        // The offer shows the version and the release notes on the following lines.
        assertTrue(AppHost.texts(offer.getWindow().getDecorView()).contains("发现新版本 1.1.0\n" + NOTE));
        offer.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppHost.waitFor(() -> true);
        assertFalse(offer.isShowing());
        // "以后再说" only closes the dialog; no download or install activity is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void updateAndInstall() throws Exception {
        SettingActivity setting = openSettings();
        click(setting, R.id.item_update);
        updateDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button downloads first, so the test waits until the install intent is
        // started.
        AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        try (InputStream in = setting.getContentResolver().openInputStream(install.getData())) {
            // The installer's content uri must yield exactly the APK the server serves.
            assertArrayEquals(download(server.baseUrl() + "files/park-1.1.0.apk"), in.readAllBytes());
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // 下载进度已关闭
    }

    @Test
    public void updateRules() throws Exception {
        SettingActivity setting = openSettings();
        // 服务端最新的就是装着的版本：不提示，也不报错
        server.release(1, "1.0.0", 0, "当前版本");
        click(setting, R.id.item_update);
        // The only trace of that outcome is this log line.
        AppHost.waitFor(() -> ShadowLog.getLogs().stream().anyMatch(log -> "onFailure=已经是最新版本了".equals(log.msg)));
        // 强制更新：没有"以后再说"，返回键也关不掉
        server.release(3, "1.2.0", 1, "必须更新");
        click(setting, R.id.item_update);
        AlertDialog forced = updateDialog();
        assertTrue(AppHost.texts(forced.getWindow().getDecorView()).contains("发现新版本 1.2.0"));
        // Only one update dialog was shown during this test, which proves the 1.0.0 check showed
        // none.
        assertEquals(1, ShadowDialog.getShownDialogs().stream()
                .filter(d -> AppHost.texts(d.getWindow().getDecorView()).contains("发现新版本")).count());
        assertNull(ShadowToast.getTextOfLatestToast());
        // A forced update hides "以后再说", and a back press must not dismiss the dialog either.
        assertEquals(View.GONE, forced.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        forced.onBackPressed();
        assertTrue(forced.isShowing());
    }

    // ------------------------------------------------------------ 用户的操作

    /** 已有会话时从启动进入首页，再切到"我的" */
    private void openMine() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // The launcher intent starts LoginActivity as the system would; with a stored session it
        // goes on to MainActivity, which follow picks up.
        Robolectric.buildActivity(LoginActivity.class, launcher).setup();
        main = AppHost.follow(MainActivity.class);
        AppHost.waitFor(() -> true);
        ViewGroup tabs = main.findViewById(R.id.commonTabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(3).performClick();
        // The default nickname shows once the user info has loaded.
        AppHost.waitFor(() -> texts().contains("用户" + mobile.substring(7)));
    }

    private PersonCenterActivity openPersonCenter() {
        openMine();
        click(main, R.id.rl_head);
        PersonCenterActivity person = AppHost.follow(PersonCenterActivity.class);
        // Waits for the profile to load, since editChecks shows that items clicked earlier open
        // nothing.
        AppHost.waitFor(() -> right(person, R.id.item_mobile).equals(mobile));
        return person;
    }

    private SettingActivity openSettings() {
        openMine();
        click(main, R.id.item_setting);
        return AppHost.follow(SettingActivity.class);
    }

    /** 点头像，在弹出的选择里点第 which 项（0 拍照，1 从相册选择） */
    private static void choosePicture(PersonCenterActivity person, int which) {
        click(person, R.id.rl_head);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The list item is clicked with position and id both set to which.
        dialog.getListView().performItemClick(null, which, which);
        AppHost.waitFor(() -> true);
    }

    /** 点一项资料，在编辑页输入后确定，回到个人资料页 */
    private void edit(PersonCenterActivity person, int item, String text) {
        click(person, item);
        PersonalEditActivity edit = AppHost.follow(PersonalEditActivity.class);
        ((EditText) edit.findViewById(R.id.et_value)).setText(text);
        click(edit, R.id.btn_confirm);
        // Waits both for the editor to finish and for the item's value to change, then checks the
        // success toast.
        AppHost.waitFor(() -> edit.isFinishing() && right(person, item).equals(text));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    private static AlertDialog updateDialog() {
        // Only a showing AlertDialog qualifies, so an earlier or non-alert dialog, such as
        // download progress, does not end the wait.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        // The condition is already true; the call serves as a settle step after every tap before
        // the caller looks at the result.
        AppHost.waitFor(() -> true);
    }

    private String texts() {
        // rl_head's root view is the whole window of main, so the text covers every tab the
        // activity has laid out.
        return AppHost.texts(main.findViewById(R.id.rl_head).getRootView());
    }

    private static String right(Activity activity, int item) {
        // An item's text comes as the label line followed by the value line, so "昵称\n小明" gives
        // "小明"; an item without a value gives "".
        String[] lines = AppHost.texts(activity.findViewById(item)).split("\n");
        return lines.length > 1 ? lines[1] : "";
    }

    private static View latestPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    private static View findText(View view, String text) {
        // Depth-first search for a TextView whose text equals text exactly; contentEquals compares
        // any CharSequence, styled text included.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 头像正中的颜色 */
    private static int centre(ImageView view) {
        Drawable drawable = view.getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            // Returns 0 while no bitmap is set, which never equals a solid test colour, so waits
            // on centre keep waiting.
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // For a 120×120 bitmap this samples pixel (60, 60).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** 一张纯色照片 */
    private static File picture(int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile("photo", ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect and the bytes decode back to
            // the same solid colour.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    // ------------------------------------------------------------ 直接问服务端（检查它的状态）

    private static UserInfoEntity user() {
        try {
            // A synchronous call on the test thread through the app's own client and session.
            return HttpManager.getInstance().getUserApiService().getUsreInfo().execute().body().value;
        } catch (Exception e) {
            // Turns checked exceptions into AssertionError so that lambdas passed to waitFor can
            // call user().
            throw new AssertionError(e);
        }
    }

    private static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** 别处绑定的车辆，有行驶证照片时即认证通过 */
    private static void addCar(boolean licence) throws Exception {
        // %05d pads the random number to five digits, so 42 gives "云B00042".
        String plate = "云B" + String.format("%05d", ThreadLocalRandom.current().nextInt(100_000));
        MultipartBody.Part part = licence
                ? MultipartBody.Part.createFormData("file", "licence.png", RequestBody.create(MediaType.parse("image/*"), Files.readAllBytes(picture(Color.GRAY).toPath())))
                : MultipartBody.Part.createFormData("file", "");
        HttpManager.getInstance().getUserApiService().addCar("车主", plate, 2, part).execute();
    }
}
