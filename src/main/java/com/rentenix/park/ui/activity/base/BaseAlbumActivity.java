/*
 * Base for screens that pick an image. showCameraPopWindow offers camera or gallery, and
 * onActivityResult turns the result into a local file path and hands it to onResultCamera or
 * onResultAlbum. The createBodyPart helpers wrap files as multipart parts for upload. Gallery Uris
 * are copied into an app image folder before their path is passed on.
 */
package com.rentenix.park.ui.activity.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.ixrazo.core.util.RFileUtil;
import com.rentenix.park.constant.AppConstant;
import com.rentenix.park.ui.manager.IntentManager;
import com.rentenix.park.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 拍照/相册选图的Activity基类：选图结果以本地文件路径回调给子类，并提供上传用的文件表单
 */
public abstract class BaseAlbumActivity extends BaseTitleBarActivity {

    /**
     * 相机的结果里不带路径，拍照前记下目标文件
     */
    private String mCameraPath;

    /**
     * 选择拍照或相册
     */
    protected void showCameraPopWindow() {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            // When checkCameraPermission returns false, nothing is launched and
                            // mCameraPath keeps its previous value.
                            if (checkCameraPermission()) {
                                mCameraPath = IntentManager.intentToSystemCamera(mActivity);
                            }
                        } else {
                            IntentManager.intentToSystemAlbum(mActivity);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so neither callback fires.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == AppConstant.PHOTO_REQUEST_CAMERA) {
            // Uses the path recorded when the camera was launched; data is not read for camera
            // results.
            onResultCamera(mCameraPath);
        } else if (requestCode == AppConstant.PHOTO_REQUEST_ALBUM && data != null && data.getData() != null) {
            String path = copyToLocal(data.getData());
            if (path == null) {
                ToastUtil.showToastShort("读取图片失败");
            } else {
                onResultAlbum(path);
            }
        }
    }

    /**
     * 相册返回的是Uri，复制到本地图片目录后得到文件路径
     */
    private String copyToLocal(Uri uri) {
        // Copies go under yn_app/image on external storage, and the folder is created via
        // createDir before writing.
        File folder = new File(RFileUtil.getExternalFile() + "/yn_app/image");
        RFileUtil.createDir(folder);
        // A millisecond timestamp names each copy, so repeated picks do not overwrite earlier
        // files.
        File file = new File(folder, "album_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            // Copies in 8 KB chunks until read returns -1 at end of stream. Try-with-resources
            // closes both streams on every path.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    protected abstract void onResultCamera(String path);

    protected abstract void onResultAlbum(String path);

    /**
     * 单张图片表单，字段名file
     */
    protected MultipartBody.Part createBodyPart(File file) {
        return MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
    }

    /**
     * 多张图片时按序号命名：file0、file1...
     */
    protected MultipartBody.Part createBodyPart(File file, int index) {
        // Example: index 2 gives the field name file2.
        return MultipartBody.Part.createFormData("file" + index, file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
    }

    /**
     * 没有图片时的空表单，保证multipart请求至少有一部分
     */
    protected MultipartBody.Part createNullBodyPark() {
        return MultipartBody.Part.createFormData("file", "");
    }
}
