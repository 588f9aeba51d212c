/*
 * Exercises complaints through the app's screens, against the ParkServer. The tests cover filing
 * one with an album photo, the form's checks in their order, a camera photo that cannot be
 * compressed, and reading the list and a replied complaint with its full-screen photo. Each test
 * signs in a new account through AppHost.newAccount, and the empty-list assertions depend on
 * starting without complaints. openList and openWrite walk from the launcher through the fourth
 * tab to the list and the form. Setup and verification call the app's own API services directly,
 * outside the screens.
 */
package com.rentenix.park.complain;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.github.chrisbanes.photoview.PhotoView;
import com.ixrazo.ui_core.view.RRefreshRecyclerView;
import com.rentenix.park.AppHost;
import com.rentenix.park.R;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.ComplainEntity;
import com.rentenix.park.ui.activity.MainActivity;
import com.rentenix.park.ui.activity.ResultCommonActivity;
import com.rentenix.park.ui.activity.complain.ComplainDetailReadActivity;
import com.rentenix.park.ui.activity.complain.ComplainDetailWriteActivity;
import com.rentenix.park.ui.activity.complain.ComplainListActivity;
import com.rentenix.park.ui.view.AutoLineRadioGroup;
import com.rentenix.park.ui.view.PhotoUpView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ParkServer;

/**
 * Issue 15, complaints: list and read one (with the staff's reply and its photo), and file one with a
 * photo from the album, from the app's start against the server stand-in; and the form's checks.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComplainTest {

    /**
     * Kept from boot so a test can have staff reply to a complaint through replyComplaint.
     */
    private ParkServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.boot();
    }

    @Test
    public void fileComplaintWithPhoto() throws Exception {
        String mobile = AppHost.newAccount();
        // Added before the form opens, so the form can prefill this plate as the most recent one.
        String plate = addCar();
        ComplainDetailWriteActivity write = openWrite();
        // 最近的车牌和账户的手机号已填好
        assertEquals(plate, text(write, R.id.et_plate_num));
        assertEquals(mobile, text(write, R.id.et_contactPhone));
        AutoLineRadioGroup labels = write.findViewById(R.id.radioGroup);
        // The label at index 1 is the one the server later stores as 服务态度.
        labels.getChildAt(1).performClick();
        ((EditText) write.findViewById(R.id.et_value)).setText("收费员态度恶劣，还多收了钱");

        // 从相册选一张照片
        write.findViewById(R.id.image).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Item 1 of the chooser dialog is the album; choosing it must start an ACTION_PICK for a
        // result.
        Intent pick = shadowOf(write).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = picture(Color.RED);
        // Returns the file as the picked image's data URI, as a gallery would.
        shadowOf(write).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(2, ((PhotoUpView) write.findViewById(R.id.photoUpView)).getChildCount()); // 照片和添加按钮

        write.findViewById(R.id.btn_submit).performClick();
        AppHost.waitFor(() -> "投诉成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful submit both finishes the form and starts the result screen.
        ResultCommonActivity result = AppHost.follow(ResultCommonActivity.class);
        assertTrue(write.isFinishing());
        assertTrue(AppHost.texts(result.getWindow().getDecorView()).contains("提交成功"));
        ComplainEntity filed = complaints().get(0);
        assertEquals("服务态度", filed.adviseLabel);
        assertEquals("收费员态度恶劣，还多收了钱", filed.adviseContent);
        assertEquals(plate, filed.plate);
        assertEquals(mobile, filed.adviseMobile);
        // The uploaded image must match the picked file byte for byte, fetched back from the URL
        // the server lists.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), download(filed.imagelist.get(0)));
    }

    @Test
    public void complaintNeedsLabelTextAndPlate() throws Exception {
        AppHost.newAccount(); // 没有车：车牌不会自动填
        ComplainDetailWriteActivity write = openWrite();
        EditText value = write.findViewById(R.id.et_value);
        value.setText("停车场的灯坏了很久了没人修");
        // The checks run in a fixed order: label first, then a description of at least 10
        // characters, then the plate.
        assertEquals("请选择类型", submit(write));
        ((AutoLineRadioGroup) write.findViewById(R.id.radioGroup)).getChildAt(3).performClick();
        // This text is six characters, so it fails the ten-character minimum even though a label
        // is now chosen.
        value.setText("灯坏了没人修");
        assertEquals("请输入不少于10个字的描述", submit(write));
        value.setText("停车场的灯坏了很久了没人修");
        assertEquals("车牌号不能为空", submit(write));
        // None of the rejected submits may have reached the server.
        assertTrue(complaints().isEmpty());

        // 不带照片也能提交
        ((EditText) write.findViewById(R.id.et_plate_num)).setText("云A00001");
        write.findViewById(R.id.btn_submit).performClick();
        AppHost.waitFor(() -> "投诉成功".equals(ShadowToast.getTextOfLatestToast()));
        ComplainEntity filed = complaints().get(0);
        // The label at index 3 is stored as 设施故障.
        assertEquals("设施故障", filed.adviseLabel);
        assertEquals("云A00001", filed.plate);
        assertTrue(filed.imagelist.isEmpty());
    }

    @Test
    public void photoThatCannotBeCompressed() throws Exception {
        AppHost.newAccount();
        addCar();
        ComplainDetailWriteActivity write = openWrite();
        ((AutoLineRadioGroup) write.findViewById(R.id.radioGroup)).getChildAt(1).performClick();
        ((EditText) write.findViewById(R.id.et_value)).setText("收费员态度恶劣，还多收了钱");
        // 相机答"拍好了"，却没有存下照片
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        write.findViewById(R.id.image).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Idles once so the click on camera item 0, with the permission already granted, gets to
        // start its activity for a result.
        AppHost.waitFor(() -> true);
        // RESULT_OK with no data and no file written leaves nothing to compress.
        shadowOf(write).receiveResult(shadowOf(write).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);

        write.findViewById(R.id.btn_submit).performClick();
        // 压缩照片时进度框已挡住再次点击
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog is already showing right after the click, before compression fails.
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        AppHost.waitFor(() -> "图片压缩失败".equals(ShadowToast.getTextOfLatestToast()));
        // On failure the dialog closes, the form stays open and no complaint is filed.
        assertFalse(progress.isShowing());
        assertFalse(write.isFinishing());
        assertTrue(complaints().isEmpty());
    }

    @Test
    public void readComplaintAndReply() throws Exception {
        String mobile = AppHost.newAccount();
        // A solid blue PNG under part name file0 becomes the first complaint's photo.
        MultipartBody.Part photo = MultipartBody.Part.createFormData("file0", "photo.png",
                RequestBody.create(MediaType.parse("image/*"), Files.readAllBytes(picture(Color.BLUE).toPath())));
        // The returned value is the new complaint's id, needed to attach the staff reply.
        String id = HttpManager.getInstance().getComplainApiService().createComplain(1, "收费问题", "云A00002", mobile,
                "车主", "出场时多收了五元停车费", Collections.singletonList(photo)).execute().body().value;
        server.replyComplaint(id, "已核实，多收的费用已退回");
        // An empty file part files this second complaint without a photo.
        HttpManager.getInstance().getComplainApiService().createComplain(2, "服务态度", "云A00002", mobile,
                "车主", "岗亭没有人收费等了很久", Collections.singletonList(MultipartBody.Part.createFormData("file", "")))
                .execute();

        ComplainListActivity list = openList();
        RRefreshRecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waits for both rows to be laid out, since the list loads from the network.
        AppHost.waitFor(() -> rows.getRecyclerView().getChildCount() == 2);
        // 新的在前；客服回复过的已完成
        assertTrue(AppHost.texts(rows.getRecyclerView().getChildAt(0)).contains("服务态度\n"));
        assertTrue(AppHost.texts(rows.getRecyclerView().getChildAt(0)).contains("进行中"));
        assertTrue(AppHost.texts(rows.getRecyclerView().getChildAt(1)).contains("收费问题\n"));
        assertTrue(AppHost.texts(rows.getRecyclerView().getChildAt(1)).contains("已完成"));

        // Row 1 is the older complaint, the one with the reply and the photo.
        rows.getRecyclerView().getChildAt(1).performClick();
        ComplainDetailReadActivity read = AppHost.follow(ComplainDetailReadActivity.class);
        // The detail loads over the network, so the reply text is waited for before the other
        // fields are read.
        AppHost.waitFor(() -> text(read, R.id.tv_reply).equals("已核实，多收的费用已退回"));
        assertEquals("收费问题", text(read, R.id.tv_complainType));
        assertEquals("出场时多收了五元停车费", text(read, R.id.tv_complainValue));
        assertEquals("云A00002", text(read, R.id.tv_plate));
        assertEquals(mobile, text(read, R.id.tv_contactPhone));

        // 只读：只有照片，没有添加按钮；点照片全屏看，返回先关大图
        PhotoUpView photos = read.findViewById(R.id.photoUpView);
        assertEquals(1, photos.getChildCount());
        photos.setOnAddImageListener(null);
        ViewGroup content = read.findViewById(android.R.id.content);
        // Child views of the content frame before the tap; the full-screen viewer is added as one
        // more layer on top.
        int layers = content.getChildCount();
        photos.getChildAt(0).findViewById(R.id.iv_photo).performClick();
        assertEquals(layers + 1, content.getChildCount());
        // The PhotoView is the first child of that new layer.
        PhotoView big = (PhotoView) ((ViewGroup) content.getChildAt(layers)).getChildAt(0);
        // The photo is fetched asynchronously, so its drawable appears only after later idles.
        AppHost.waitFor(() -> big.getDrawable() != null);
        // The first back press only removes the viewer layer; the second finishes the activity.
        read.onBackPressed();
        assertEquals(layers, content.getChildCount());
        assertFalse(read.isFinishing());
        read.onBackPressed();
        assertTrue(read.isFinishing());
    }

    /** 别处绑定、带行驶证（即认证通过）的一辆车 */
    static String addCar() throws Exception {
        // Five zero-padded digits from 0 to 99999 follow the prefix, so 42 gives 云B00042, making a
        // repeat across accounts unlikely.
        String plate = "云B" + String.format("%05d", ThreadLocalRandom.current().nextInt(100_000));
        MultipartBody.Part licence = MultipartBody.Part.createFormData("file", "licence.jpg",
                RequestBody.create(MediaType.parse("image/*"), "行驶证".getBytes(StandardCharsets.UTF_8)));
        HttpManager.getInstance().getUserApiService().addCar("车主", plate, 2, licence).execute();
        return plate;
    }

    /** 我的 → 投诉建议 */
    private static ComplainListActivity openList() {
        // launchMain needs a stored session, so callers must sign in first, as newAccount does.
        MainActivity main = AppHost.launchMain();
        ViewGroup tabs = main.findViewById(R.id.commonTabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(3).performClick();
        // Idles once so the fourth tab's fragment is shown and item_complain can be found.
        AppHost.waitFor(() -> true);
        main.findViewById(R.id.item_complain).performClick();
        return AppHost.follow(ComplainListActivity.class);
    }

    /** 投诉建议列表右上角的加号，等标签和最近车牌到了 */
    private static ComplainDetailWriteActivity openWrite() {
        openList().findViewById(R.id.iv_right).performClick();
        ComplainDetailWriteActivity write = AppHost.follow(ComplainDetailWriteActivity.class);
        AutoLineRadioGroup labels = write.findViewById(R.id.radioGroup);
        // The labels come from the server; the tests rely on all five being present to click
        // indices 1 and 3.
        AppHost.waitFor(() -> labels.getChildCount() == 5);
        return write;
    }

    private static String submit(ComplainDetailWriteActivity write) {
        // Clearing earlier toasts keeps a stale message from being read as this submit's answer.
        ShadowToast.reset();
        write.findViewById(R.id.btn_submit).performClick();
        // One idle runs the click's posted work; a rejected form shows its toast without waiting
        // on the network.
        AppHost.waitFor(() -> true);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<ComplainEntity> complaints() throws Exception {
        // Reads the first page, up to 10 complaints, of the signed-in account through the app's
        // own service.
        return HttpManager.getInstance().getComplainApiService().getComplainList(1, 10).execute().body().value;
    }

    private static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** 一张纯色照片 */
    private static File picture(int color) throws Exception {
        // A 120 by 120 bitmap filled with one colour and saved losslessly as PNG to a temporary
        // file.
        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile("photo", ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
