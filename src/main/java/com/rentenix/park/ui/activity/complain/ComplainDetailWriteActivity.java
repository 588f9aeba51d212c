/*
 * Collects a new complaint. The user picks a label from radio buttons built from a server list,
 * types a description, contact details and plate, and may add photos from the camera or album. On
 * submit the input is checked, the photos are compressed with Luban on the io scheduler, and the
 * files are sent with the text fields as one multipart create request. A progress dialog spans
 * both compression and upload. Success opens the common result screen and finishes this one. The
 * chosen label is kept in mSelectLabel, found by using each radio button's id as an index into
 * mLabelList.
 */
package com.rentenix.park.ui.activity.complain;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentenix.park.R;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.ComplainLabelEntity;
import com.rentenix.park.ui.activity.ResultCommonActivity;
import com.rentenix.park.ui.activity.base.BaseAlbumActivity;
import com.rentenix.park.ui.controller.UserController;
import com.rentenix.park.ui.manager.IntentManager;
import com.rentenix.park.ui.manager.ProgressManager;
import com.rentenix.park.ui.view.AutoLineRadioGroup;
import com.rentenix.park.ui.view.PhotoUpView;
import com.rentenix.park.ui.vo.ResultVo;
import com.rentenix.park.util.ToastUtil;
import com.rentenix.park.util.ViewUtil;
import com.ixrazo.core.util.RLogUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;

import top.zibin.luban.Luban;

/**
 * 写投诉建议
 */

public class ComplainDetailWriteActivity extends BaseAlbumActivity {
    /**
     * Filled by ComplainDetailWriteActivity_ViewBinding. et_contactPhone is bound as a TextView,
     * so onSubmit reads it with getText rather than getEditableText.
     */
    @BindView(R.id.photoUpView)
    PhotoUpView photoUpView;
    @BindView(R.id.radioGroup)
    AutoLineRadioGroup radioGroup;
    @BindView(R.id.et_value)
    EditText et_value;
    @BindView(R.id.et_contactPerson)
    EditText et_contactPerson;
    @BindView(R.id.et_contactPhone)
    TextView et_contactPhone;
    @BindView(R.id.et_plate_num)
    EditText et_plate_num;

    private boolean isShowPic;
    /**
     * Labels in the order their radio buttons were added. Index i matches the radio button whose
     * id is i.
     */
    private List<ComplainLabelEntity> mLabelList = new ArrayList<>();
    /**
     * Initial image list handed to photoUpView in initPhotoUpView. It starts empty.
     */
    private List<String> photoList = new ArrayList<>();
    /**
     * The chosen label. It stays null until a radio button is checked, and while null it blocks
     * submit.
     */
    private ComplainLabelEntity mSelectLabel;
    /**
     * Created in initData. onSubmit shows it, and it is dismissed on compression failure or in the
     * create request's onComplete.
     */
    private ProgressManager progressManager;


    @Override
    protected String loadTitle() {
        return "投诉建议";
    }

    @Override
    protected int initLyaout() {
        return R.layout.activity_complain_detail_write;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isShowPic = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShowPic = true;
    }

    @Override
    protected void initData() {
        // The progress manager is created here because onSubmit calls show on it.
        progressManager = new ProgressManager(mActivity);
        initPhotoUpView();
        requestComplainLabelList();
        radioGroup.setOnCheckedChangeListener(new AutoLineRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(AutoLineRadioGroup group, int checkedId) {
                hideInputKeyboard();
                ViewUtil.setCommonRadioGroupStyle(mActivity, group, checkedId);
                RLogUtil.i("onCheckedChanged：" + checkedId);
                // checkedId is the position set in createRadioButton, so it indexes mLabelList
                // directly. For example, checking the third button gives id 2 and selects
                // mLabelList.get(2).
                mSelectLabel = mLabelList.get(checkedId);
            }
        });
        // Contact name and phone are prefilled from UserController's user info.
        et_contactPerson.setText(UserController.getUserInfo().userName);
        et_contactPhone.setText(UserController.getUserInfo().mobile);
    }

    /**
     * 相机回调
     *
     * @param photoPath
     */
    @Override
    protected void onResultCamera(String photoPath) {
        RLogUtil.i("onResultCamera" + photoPath);
        // Appends the path to the image list that onSubmit later compresses, then redraws the
        // photo view.
        photoUpView.getImageUrlList().add(photoPath);
        photoUpView.updateViews(false);
    }

    /**
     * 相册回调
     *
     * @param photoPath
     */
    @Override
    protected void onResultAlbum(String photoPath) {
        RLogUtil.i("onResultAlbum" + photoPath);
        // Album results take the same path as camera results.
        onResultCamera(photoPath);
    }

    /**
     * 初始化上传图片view
     */
    private void initPhotoUpView() {
        photoUpView.setImageUrlList(photoList);
        photoUpView.setOnAddImageListener(new PhotoUpView.OnPhotoItemClickListener() {
            @Override
            public void onClickPhoto(View view, int position) {
                // Position -1 is the add-image slot, and tapping it opens the camera/album pop-up.
                // Taps on existing photos do nothing here.
                if (position == -1) {
                    showCameraPopWindow();
                }
            }

            @Override
            public void onDelete(View view, int position) {

            }
        });
    }

    /**
     * 获取所有投诉标签
     */
    private void requestComplainLabelList() {
        Call<CommonResponse<List<ComplainLabelEntity>>> call = HttpManager.getInstance().getComplainApiService().getComplainLabelList();
        call.enqueue(new CommonCallback<CommonResponse<List<ComplainLabelEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<ComplainLabelEntity>>> call, CommonResponse<List<ComplainLabelEntity>> listCommonResponse) {
                // The server list replaces the field. A null value adds no buttons and leaves
                // mSelectLabel null, so submit keeps asking for a type.
                mLabelList = listCommonResponse.value;
                if (mLabelList == null) {
                    return;
                }
                // Button ids equal list indexes 0 to size−1, which the checked-change listener
                // relies on.
                for (int i = 0; i < mLabelList.size(); i++) {
                    radioGroup.addView(createRadioButton(i, mLabelList.get(i).label));
                }
            }
        });


        // A second, independent request prefills the plate field. An empty value leaves the field
        // as it is.
        Call<CommonResponse<String>> plateCall = HttpManager.getInstance().getComplainApiService().getComplainPlateNum();
        plateCall.enqueue(new CommonCallback<CommonResponse<String>>() {
            @Override
            public void onSuccess(Call<CommonResponse<String>> call, CommonResponse<String> strRes) {
                if(!TextUtils.isEmpty(strRes.value))
                    et_plate_num.setText(strRes.value);
            }
        });
    }

    /**
     * Builds a label button styled by a background drawable, with the default check mark removed
     * and dp_10 horizontal padding. Its id is the list position, not a generated view id.
     */
    private RadioButton createRadioButton(int position, String text) {
        RadioButton radioButton = new RadioButton(mActivity);
        radioButton.setText(text);
        radioButton.setBackgroundResource(R.drawable.rb_park_type_select_blue);
        radioButton.setButtonDrawable(null);
        radioButton.setGravity(Gravity.CENTER);
        radioButton.setId(position);

        int padding = getResources().getDimensionPixelSize(R.dimen.dp_10);
        radioButton.setPadding(padding, 0, padding, 0);

        return radioButton;
    }


    @OnClick(R.id.btn_submit)
    public void onSubmit() {
        // All inputs are read on the main thread before work moves to the io scheduler. They are
        // captured as finals for the callbacks.
        final String content = et_value.getEditableText().toString();
        final String mobile = et_contactPhone.getText().toString();
        final String person = et_contactPerson.getEditableText().toString();
        final String plateNum = et_plate_num.getEditableText().toString();
        if (mSelectLabel == null) {
            ToastUtil.showToastShort("请选择类型");
            return;
        }
        // length() counts UTF-16 chars, so nine characters are rejected and ten pass.
        if (content.length() < 10) {
            ToastUtil.showToastShort("请输入不少于10个字的描述");
            return;
        }
        // Only emptiness of the plate is checked here, not its format.
        if(TextUtils.isEmpty(plateNum)){
            ToastUtil.showToastShort("车牌号不能为空");
            return;
        }

        // The progress dialog shows before compression, so a second tap cannot start another
        // complaint. Compression runs on the io scheduler, then the upload request is started back
        // on the main thread.
        progressManager.show("正在投诉");
        // The whole current image list travels as one item. Luban's get() compresses the paths
        // synchronously on the io thread, and the result may be an empty list when no photo was
        // added.
        Flowable.just(photoUpView.getImageUrlList())
                .observeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> list) throws Exception {
                        return Luban.with(mActivity).load(list).get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) throws Exception {
                        // mSelectLabel is read when compression finishes, so a label changed in
                        // the meantime is the one that gets sent.
                        requestCreateComplain(mSelectLabel.labelId, mSelectLabel.label, mobile, person, plateNum, content, files);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On compression failure the dialog closes and nothing is sent.
                        progressManager.dismiss();
                        ToastUtil.showToastShort("图片压缩失败");
                    }
                });

    }

    /**
     * Turns the compressed files into multipart parts and posts them with the text fields. On
     * success it shows a toast, opens the result screen with the complaint result type and a true
     * state, and finishes this activity.
     */
    private void requestCreateComplain(int labelId, String label, String mobile, String name, String plateNum, String content, List<File> list) {
        List<MultipartBody.Part> partList = new ArrayList<>();
        // With no photos, a single part from createNullBodyPark is still sent, so the part list is
        // never empty.
        if (list.size() == 0) {
            partList.add(createNullBodyPark());
        } else {
            for (int i = 0; i < list.size(); i++) {
                // Each file is passed with its index. For example, three files give parts built
                // with 0, 1 and 2.
                partList.add(createBodyPart(list.get(i), i));
            }
        }

        Call<CommonResponse<String>> call = HttpManager.getInstance().getComplainApiService().createComplain(mSelectLabel.labelId, mSelectLabel.label, plateNum,
                mobile, name, content, partList);
        call.enqueue(new CommonCallback<CommonResponse<String>>() {
            @Override
            public void onSuccess(Call<CommonResponse<String>> call, CommonResponse<String> commonResponse) {
                ToastUtil.showToastShort("投诉成功");
                ResultVo resultVo = new ResultVo();
                resultVo.resultType = ResultCommonActivity.RESULT_COMPLAIN_RESULT;
                resultVo.resultState = true;
                IntentManager.intentToCommonResultActivity(resultVo);
                finish();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                progressManager.dismiss();
            }
        });
    }

    @OnClick(R.id.ll_content)
    public void onClickWhiteSpace(View view) {
        hideInputKeyboard();
    }


    @Override
    public void onBackPressed() {
        // Same back handling as the read screen: an open photo view takes the press first.
        boolean isShowPic = photoUpView.back();
        if (!isShowPic)
            super.onBackPressed();
    }

    private void hideInputKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet, and then nothing is
        // hidden.
        View v = getWindow().peekDecorView();
        if (v != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    //车牌校验
    public boolean isCarnumberNO(String carnumber) {
        String carnumRegex = "[\\u4e00-\\u9fa5]{1}[A-Z]{1}[A-Z_0-9]{5}";
        if (TextUtils.isEmpty(carnumber))
            return false;
        else
            return carnumber.matches(carnumRegex);
    }

}
