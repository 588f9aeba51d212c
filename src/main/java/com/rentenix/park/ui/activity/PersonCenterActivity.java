/*
 * Shows and edits the signed-in user's profile: on start it fetches the user record, caches it in
 * mUserInfoEntity and UserController, and fills the item rows and circular avatar. Text fields
 * open a shared edit screen through IntentManager, sex is changed in place from a roller popup and
 * sent to the server, and a camera or album photo is compressed with Luban and uploaded as the new
 * avatar. A sticky ACTION_USERINFO_UPDATE event reloads the view from UserController. Logout
 * removes the push alias, records a flag in preferences, then asks the server before broadcasting
 * a logout action and closing.
 */
package com.rentenix.park.ui.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.rentenix.park.R;
import com.rentenix.park.constant.PageConfig;
import com.rentenix.park.event.action.LoginAction;
import com.rentenix.park.event.action.UserAction;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.UserInfoEntity;
import com.rentenix.park.ui.activity.base.BaseAlbumActivity;
import com.rentenix.park.ui.controller.UserController;
import com.rentenix.park.ui.dialog.ConfirmDialog;
import com.rentenix.park.ui.manager.ImageManager;
import com.rentenix.park.ui.manager.IntentManager;
import com.rentenix.park.ui.popwindow.RollerPopWindow;
import com.rentenix.park.ui.view.ItemView;
import com.rentenix.park.ui.vo.PersonalVo;
import com.rentenix.park.util.AppUtil;
import com.rentenix.park.util.ToastUtil;
import com.ixrazo.core.event.action.REventAction;
import com.ixrazo.core.event.annotation.RBindEventBus;
import com.ixrazo.core.event.manager.REventBusManager;
import com.ixrazo.core.image.RImageManager;
import com.ixrazo.core.util.RLogUtil;

import java.io.File;
import java.util.concurrent.ThreadLocalRandom;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@PageConfig(isLogin = true)
@RBindEventBus
public class PersonCenterActivity extends BaseAlbumActivity {

    @BindView(R.id.item_nickName)
    ItemView item_nickName;
    @BindView(R.id.item_mobile)
    ItemView item_mobile;
    @BindView(R.id.item_realName)
    ItemView item_realName;
    @BindView(R.id.item_sex)
    ItemView item_sex;
    @BindView(R.id.item_area)
    ItemView item_area;
    @BindView(R.id.item_sign)
    ItemView item_sign;
    @BindView(R.id.iv_head)
    ImageView iv_head;

    /**
     * Null until the first getUsreInfo response arrives; the edit handlers do nothing before
     * that response.
     */
    private UserInfoEntity mUserInfoEntity;
    private ConfirmDialog mConfirmDialog;

    @Override
    protected int initLyaout() {
        return R.layout.activity_person_center;
    }

    @Override
    protected String loadTitle() {
        return "个人资料";
    }

    @Override
    protected void initData() {
        // Draws the avatar slot before the request goes out; initUserView loads the real snapshot
        // once the user record arrives.
        ImageManager.loadCircleImage(mActivity, iv_head, -1);
        requestUserInfo();
    }

    @OnClick(R.id.rl_head)
    public void clickHead() {
        showCameraPopWindow();
    }

    @OnClick(R.id.item_nickName)
    public void toPersonEdit() {
        if (mUserInfoEntity == null) {
            return;
        }
        // PersonalVo carries only a title and the current value, so the three text editors differ
        // only in these two fields and all open the same edit screen.
        PersonalVo vo = new PersonalVo();
        vo.title = "昵称";
        vo.value = mUserInfoEntity.nickname;
        IntentManager.intentToPersonalEditActivity(vo);
    }

    @OnClick(R.id.item_mobile)
    public void toMobileEdit() {
    }

    @OnClick(R.id.item_realName)
    public void toRealNameEdit() {
        if (mUserInfoEntity == null) {
            return;
        }
        PersonalVo vo = new PersonalVo();
        vo.title = "真实姓名";
        vo.value = mUserInfoEntity.userName;
        IntentManager.intentToPersonalEditActivity(vo);
    }

    @OnClick(R.id.item_sign)
    public void toSignEdit() {
        if (mUserInfoEntity == null) {
            return;
        }
        PersonalVo vo = new PersonalVo();
        vo.title = "个性签名";
        vo.value = mUserInfoEntity.signature;
        IntentManager.intentToPersonalEditActivity(vo);
    }

    @OnClick(R.id.item_sex)
    public void clickSex() {
        if (mUserInfoEntity == null) {
            return;
        }
        RollerPopWindow window = new RollerPopWindow(mActivity, RollerPopWindow.RollerType.Sex);
        window.setCallBack(new RollerPopWindow.PopWindowCallBack() {
            @Override
            public void onSelect(int position, String data, RollerPopWindow.RollerType rollerType) {
                RLogUtil.i(position + "  " + data);
                // The chosen label is shown at once, before the server has confirmed the change.
                item_sex.setRight(data);
                // Maps the label to the server code: "男" gives 1, and any other choice, such as
                // "女", gives 0.
                int sex = data.equals("男") ? 1 : 0;

                requestAlterUserInfo(sex);
            }
        });
        window.show(getWindow().getDecorView());
    }


    @OnClick(R.id.tv_exit)
    public void logout() {
        // A new dialog is built on each tap and kept in the field so onDestroy can dismiss it if
        // the page closes while it is showing.
        mConfirmDialog = new ConfirmDialog(mActivity);
        mConfirmDialog.setLeftText("取消")
                .setRightText("确认退出")
                .setTitle("您确定要退出吗？")
                .setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Runs three steps in order: remove the push alias, set the dialog-history
                        // flag for this user, then ask the server to log out; the first two are
                        // done locally before the request is even sent.
                        clearAndStopJpush();
                        putDialogHistoryTrue();
                        requestLogout();
                    }
                });
        mConfirmDialog.getCancelButton().setTextColor(getResources().getColor(R.color.colorPrimary));
        mConfirmDialog.show();
    }

    private void clearAndStopJpush() {
        // JPush's deleteAlias takes an int sequence with the call; a random value from 0 to 9999
        // is passed as that sequence.
        int randomNum = ThreadLocalRandom.current().nextInt(0, 10000);
        JPushInterface.deleteAlias(this, randomNum);
    }

    private void putDialogHistoryTrue() {

        SharedPreferences sp = getSharedPreferences("yn_app", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The key joins the user's logo value with "+dialogHistory", so if getUserLogo returns
        // "abc" the flag is stored under "abc+dialogHistory" in the "yn_app" preferences; apply
        // writes it asynchronously.
        editor.putBoolean(UserController.getUserLogo() + "+dialogHistory", true);
        editor.apply();
    }

    private void requestLogout() {
        Call<CommonResponse> call = HttpManager.getInstance().getUserApiService()
                .logout();
        call.enqueue(new CommonCallback<CommonResponse>() {
            @Override
            public void onSuccess(Call<CommonResponse> call, CommonResponse commonResponse) {
                // The logout action is broadcast, and the page finished, only after the server
                // reports success.
                REventBusManager.getInstance().sendMessage(new LoginAction("ACTION_LOGOUT", PersonCenterActivity.class));
                finish();
            }
        });
    }

    @Override
    protected void onResultCamera(String photoPath) {
        RLogUtil.i("onResultCamera：" + photoPath);
        // Camera results take the album path, so both sources preview and upload the same way.
        onResultAlbum(photoPath);
    }

    @Override
    protected void onResultAlbum(String photoPath) {
        RLogUtil.i("onResultAlbum：" + photoPath);
        // Previews the local photo immediately; the upload then proceeds from the same path.
        RImageManager.loadCircleImage(mActivity, photoPath, iv_head);
        requestUpHeadPhoto(photoPath);
    }

    private void requestUpHeadPhoto(String path) {
        // Luban compresses the image, leaving files under 100 KB as they are, and the upload
        // starts only from onSuccess with the resulting file; a compression error ends the flow
        // with no message.
        Luban.with(mActivity).load(path).ignoreBy(100).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                Call<CommonResponse<String>> call = HttpManager.getInstance().getUserApiService()
                        .upUserHeadImage(createBodyPart(file));
                call.enqueue(new CommonCallback<CommonResponse<String>>() {
                    @Override
                    public void onSuccess(Call<CommonResponse<String>> call, CommonResponse<String> commonResponse) {
                        ToastUtil.showToastShort("头像修改成功");
                        // The returned value becomes the new snapshot, the cache is saved, and a
                        // UserAction with the same literal type is sent so subscribers, this page
                        // included, reload from UserController.
                        mUserInfoEntity.snapshot = commonResponse.value;
                        UserController.saveUserInfo(mUserInfoEntity);
                        REventBusManager.getInstance().sendMessage(new UserAction("ACTION_USERINFO_UPDATE", null));
                    }
                });
            }

            @Override
            public void onError(Throwable e) {

            }
        }).launch();
    }

    private void requestAlterUserInfo(int sex) {
        // Sends the whole profile with only sex replaced, resending the cached name, nickname,
        // area and signature as they were.
        Call<CommonResponse> call = HttpManager.getInstance().getUserApiService()
                .alterUserInfo(mUserInfoEntity.userName, mUserInfoEntity.nickname, mUserInfoEntity.areaId, sex, mUserInfoEntity.signature);
        call.enqueue(new CommonCallback<CommonResponse>() {
            @Override
            public void onSuccess(Call<CommonResponse> call, CommonResponse commonResponse) {
                // The local copy is updated and saved first, then requestUserInfo re-fetches, and
                // its response overwrites both with the server's record.
                mUserInfoEntity.sex = sex;
                UserController.saveUserInfo(mUserInfoEntity);
                requestUserInfo();
            }
        });
    }

    private void requestUserInfo() {
        Call<CommonResponse<UserInfoEntity>> call = HttpManager.getInstance().getUserApiService()
                .getUsreInfo();
        call.enqueue(new CommonCallback<CommonResponse<UserInfoEntity>>() {
            @Override
            public void onSuccess(Call<CommonResponse<UserInfoEntity>> call, CommonResponse<UserInfoEntity> commonResponse) {

                // Each success replaces the cached entity, which lets the edit handlers run, and
                // saves it through UserController before redrawing the rows.
                mUserInfoEntity = commonResponse.value;
                UserController.saveUserInfo(mUserInfoEntity);
                initUserView(mUserInfoEntity);
            }
        });
    }

    private void initUserView(UserInfoEntity entity) {
        item_sign.setRight(entity.signature);
        item_nickName.setRight(entity.nickname);
        item_mobile.setRight(entity.mobile);
        item_realName.setRight(entity.userName);
        // transformSex turns the numeric sex code back into a label for display.
        item_sex.setRight(UserController.transformSex(entity.sex));

        // The avatar load is skipped when AppUtil reports the activity destroyed, since this can
        // run from a network callback after the page has closed.
        if (!AppUtil.isDestroy(mActivity)) {
            RImageManager.loadCircleImage(mActivity, entity.snapshot, iv_head);
        }
    }

    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(REventAction action) {
        // Calls the base handler first; because the subscription is sticky, an update posted
        // before this page subscribed is also delivered.
        super.onMessageEvent(action);
        if (action instanceof UserAction) {
            // Uses ==, a reference comparison, so this matches only when the event carries the
            // same interned literal, such as the one sent after the avatar upload.
            if (action.getType() == "ACTION_USERINFO_UPDATE") {
                mUserInfoEntity = UserController.getUserInfo();
                initUserView(mUserInfoEntity);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the logout dialog so it does not outlive the activity window.
        if (mConfirmDialog != null) {
            mConfirmDialog.dismiss();
            mConfirmDialog = null;
        }
    }
}
