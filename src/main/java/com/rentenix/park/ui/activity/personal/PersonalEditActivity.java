/*
 * Edits a single profile field, chosen by the title of a PersonalVo passed in the launching
 * intent. The title sets the input length limit, the input type and the hint. The entered text is
 * then written into the matching field of the user info from UserController. On confirm, the user
 * record is sent to the server. Only a successful reply saves the edited record, broadcasts an
 * update event and closes the screen.
 */
package com.rentenix.park.ui.activity.personal;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentenix.park.R;
import com.rentenix.park.event.action.UserAction;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.UserInfoEntity;
import com.rentenix.park.ui.activity.base.BaseTitleBarActivity;
import com.rentenix.park.ui.controller.UserController;
import com.rentenix.park.ui.vo.PersonalVo;
import com.rentenix.park.util.ToastUtil;
import com.ixrazo.core.event.manager.REventBusManager;

import retrofit2.Call;

public class PersonalEditActivity extends BaseTitleBarActivity
{
    /**
     * Each of these is compared with vo.title using equals. A title matching none of them gets no
     * length limit from setEtLength and no hint, and it changes no field, but the request is still
     * sent.
     */
    public static final String PERSONAL_NICEKNAME = "昵称";
    public static final String PERSONAL_MOBILE = "手机号";
    public static final String PERSONAL_REALNAME = "真实姓名";
    public static final String PERSONAL_SIGNATURE = "个性签名";

    @BindView(R.id.et_value)
    EditText etValue;
    @BindView(R.id.tv_valueTag)
    TextView tv_valueTag;

    PersonalVo vo;
    @Override
    protected int initLyaout()
    {
        // The intent must carry a PersonalVo under "vo". Without it vo stays null, and initData
        // fails when it reads vo.title.
        vo = (PersonalVo) getIntent().getSerializableExtra("vo");
        return R.layout.activity_personal_edit;
    }

    @Override
    protected String loadTitle()
    {
        return "个人中心";
    }

    @Override
    protected void initData()
    {
        tv_valueTag.setText(vo.title);

        // Limits count characters. For example, a mobile number is capped at 11 and also gets the
        // number keypad input type, while a signature is capped at 15.
        if (vo.title.equals(PERSONAL_NICEKNAME))
        {
            setEtLength(8);
        } else if (vo.title.equals(PERSONAL_MOBILE))
        {
            setEtLength(11);
            etValue.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (vo.title.equals(PERSONAL_REALNAME))
        {
            setEtLength(4);
        } else if (vo.title.equals(PERSONAL_SIGNATURE))
        {
            setEtLength(15);
        }
        // An existing value is prefilled. With a null or empty value the field starts blank and
        // shows a title-specific hint instead.
        if (TextUtils.isEmpty(vo.value))
        {
            if (vo.title.equals(PERSONAL_NICEKNAME))
            {
                etValue.setHint("请输入昵称");
            } else if (vo.title.equals(PERSONAL_MOBILE))
            {
                etValue.setHint("请输入手机号");
            } else if (vo.title.equals(PERSONAL_REALNAME))
            {
                etValue.setHint("请输入真实姓名");
            } else if (vo.title.equals(PERSONAL_SIGNATURE))
            {
                etValue.setHint("这个家伙很懒，什么都没有留下");
            }
        } else
        {
            etValue.setText(vo.value);
        }
    }

    private void setEtLength(int length)
    {
        // Replaces the whole filter array, so any filters set on the field earlier are dropped.
        etValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    @OnClick(R.id.btn_confirm)
    public void requestAlterUserInfo()
    {
        final String value = etValue.getText().toString();
        // Empty input shows a toast naming the field, and no request is made.
        if (TextUtils.isEmpty(value))
        {
            ToastUtil.showToastShort("请输入" + vo.title);
            return;
        }
        final UserInfoEntity userInfo = UserController.getUserInfo();
        // Only the field matching the title is overwritten; every other field of userInfo keeps
        // its current value.
        if (vo.title.equals(PERSONAL_NICEKNAME))
        {
            userInfo.nickname = value;
        } else if (vo.title.equals(PERSONAL_MOBILE))
        {
            userInfo.mobile = value;
        } else if (vo.title.equals(PERSONAL_REALNAME))
        {
            userInfo.userName = value;
        } else if (vo.title.equals(PERSONAL_SIGNATURE))
        {
            userInfo.signature = value;
        }

        // Every edit resends userName, nickname, areaId, sex and signature taken from the record.
        Call<CommonResponse> call = HttpManager.getInstance().getUserApiService()
                .alterUserInfo(userInfo.userName, userInfo.nickname,userInfo.areaId,userInfo.sex,userInfo.signature);
        call.enqueue(new CommonCallback<CommonResponse>()
        {
            @Override
            public void onSuccess(Call<CommonResponse> call, CommonResponse commonResponse)
            {
                // Saving the record, sending the event and closing all happen only in onSuccess.
                // The event carries ACTION_USERINFO_UPDATE with a null payload.
                ToastUtil.showToastShort("修改成功");
                UserController.saveUserInfo(userInfo);
                REventBusManager.getInstance().sendMessage(new UserAction("ACTION_USERINFO_UPDATE", null));
                finish();
            }
        });
    }


}
