/*
 * Shows an invoice as an image and lets the user save that image to the photo album or have the
 * invoice resent to an email address. initLyaout reads the invoice entity from the intent, and
 * initData wires the title bar's save action and the email dialog and starts the preview request.
 * That request sends the invoice URL to pdfToImage and decodes the returned Base64 string into
 * imageBitmap. imageBitmap is the shared state: saving and opening the email dialog both do
 * nothing while it is null. Saving writes a JPEG named after invoiceRecordId and inserts it into
 * the album, either at once or after storage permission is granted.
 */
package com.rentenix.park.ui.activity.invoice;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentenix.park.R;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.InvoiceHistoryEntity;
import com.rentenix.park.ui.activity.base.BaseTitleBarActivity;
import com.rentenix.park.ui.dialog.EmailInputDialog;
import com.rentenix.park.ui.manager.ProgressManager;
import com.rentenix.park.util.AppUtil;
import com.rentenix.park.util.Base64Util;
import com.rentenix.park.util.BitmapUtil;
import com.rentenix.park.util.StringUtil;
import com.rentenix.park.util.ToastUtil;
import com.ixrazo.core.permission.impl.RealPersmissionHandler;
import com.ixrazo.core.util.RFileUtil;

import java.io.File;
import java.util.List;

import retrofit2.Call;

public class InvoicePreviewActivity extends BaseTitleBarActivity {

    @BindView(R.id.iv_image)
    ImageView iv_image;

    /**
     * Null when the intent has no "entity" extra; the preview request is then skipped, so
     * imageBitmap stays null and the screen's actions stay inert.
     */
    private InvoiceHistoryEntity entity;
    private EmailInputDialog dialog;
    private ProgressManager progressManager;

    /**
     * Null until the preview decodes, and left null when the server returns an empty value.
     */
    private Bitmap imageBitmap;

    @Override
    protected int initLyaout() {
        entity = (InvoiceHistoryEntity) getIntent().getSerializableExtra("entity");
        return R.layout.activity_invoice_preview;
    }

    @Override
    protected void initData() {

        // Must exist before requestPdfToImage below, which shows the progress indicator straight
        // away.
        progressManager = new ProgressManager(mActivity);

        titleBar.setTitle("发票预览");
        // 保存到相册：已有存储权限直接存，否则先申请，授权后由 onPermissionsGranted 保存
        titleBar.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of short-circuiting, no permission check or prompt happens while the
                // preview has not loaded.
                if (imageBitmap != null && checkStoragePermission()) {
                    saveImage();
                }
            }
        });

        requestPdfToImage();

        dialog = new EmailInputDialog(mActivity);
        dialog.setOnConfirmListener(new EmailInputDialog.OnClickListener() {
            @Override
            public void onClick(View view, String inputValue) {
                // An invalid address only shows a toast; the dialog stays open and no request is
                // made.
                if (!StringUtil.checkEmail(inputValue)) {
                    ToastUtil.showToastShort("请输入正确的电子邮箱");
                    return;
                }

                // The dialog is dismissed only in the success callback, so after a failed send it
                // stays open with the typed address.
                requestResendEmail(entity.invoiceRecordId, inputValue);
            }
        });
    }

    private void requestResendEmail(String invoiceRecordId, String email) {
        progressManager.show("发送中");
        Call<CommonResponse> call = HttpManager.getInstance().getInvoiceApiService().resend(invoiceRecordId, email);
        call.enqueue(new CommonCallback<CommonResponse>() {
            @Override
            public void onSuccess(Call<CommonResponse> call, CommonResponse commonResponse) {
                dialog.dismiss();
                ToastUtil.showToastShort("发送成功");
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The indicator shown above is hidden here rather than in onSuccess.
                progressManager.dismiss();
            }
        });
    }

    private void requestPdfToImage() {
        // Without an entity there is no URL to convert, and no progress indicator is shown.
        if (entity == null)
            return;

        progressManager.show("正在获取发票预览照片");
        Call<CommonResponse<String>> call = HttpManager.getInstance().getAppApiService().pdfToImage(entity.url);

        call.enqueue(new CommonCallback<CommonResponse<String>>() {
            @Override
            public void onSuccess(Call<CommonResponse<String>> call, CommonResponse<String> commonResponse) {

                // An empty or null value leaves imageBitmap and the image view unchanged.
                if (TextUtils.isEmpty(commonResponse.value)) {
                    return;
                }
                imageBitmap = Base64Util.stringToBitmap(commonResponse.value);

                iv_image.setImageBitmap(imageBitmap);

            }

            @Override
            public void onComplete() {
                super.onComplete();
                progressManager.dismiss();
            }
        });
    }

    @OnClick(R.id.btn_save)
    public void doSendEmail() {

        // Until the preview has loaded, the button does not open the email dialog.
        if (imageBitmap == null)
            return;

        dialog.show();
    }


    private void requestSendEmail() {

    }

    private void saveImage() {

        // Files go to yn_app/image under external storage; the directory is created first so the
        // JPEG write has a folder to land in.
        String storagePath = RFileUtil.getExternalFile() + "/yn_app/image";
        RFileUtil.createDir(new File(storagePath));

        // The name depends only on the record id, so saving the same invoice again reuses the
        // path: id A12 gives .../yn_app/image/A12.jpg.
        String filename = entity.invoiceRecordId + ".jpg";

        storagePath = storagePath + "/" + filename;

        BitmapUtil.bitmap2Jpg(imageBitmap, storagePath);

        AppUtil.insertImageToAlbum(mActivity, new File(storagePath), filename);

        ToastUtil.showToastShort("保存成功");

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);

        // Grants for any other request code are left to the base class and do not save.
        if (requestCode == RealPersmissionHandler.REQUEST_CODE_STORAGE) {
            saveImage();
        }
    }
}
