/*
 * Shows one complaint read-only. The id from the launching intent drives a single detail request,
 * and its response fills the text views, the optional plate row and a read-only photo list. Back
 * presses go to the photo view first, and the screen closes only when that view does not handle
 * them.
 */
package com.rentenix.park.ui.activity.complain;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rentenix.park.R;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.ComplainEntity;
import com.rentenix.park.ui.activity.base.BaseTitleBarActivity;
import com.rentenix.park.ui.view.PhotoUpView;

import retrofit2.Call;

/**
 * 查看投诉建议详情
 */

public class ComplainDetailReadActivity extends BaseTitleBarActivity {
    /**
     * Each view field is filled by ComplainDetailReadActivity_ViewBinding from the layout id in
     * its annotation. The field must therefore stay non-private, and its id must exist in the
     * layout.
     */
    @BindView(R.id.tv_complainType)
    TextView tv_complainType;
    @BindView(R.id.tv_complainValue)
    TextView tv_complainValue;
    @BindView(R.id.photoUpView)
    PhotoUpView photoUpView;
    @BindView(R.id.tv_contactPerson)
    TextView tv_contactPerson;
    @BindView(R.id.tv_contactPhone)
    TextView tv_contactPhone;
    @BindView(R.id.tv_plate)
    TextView tv_plate;
    @BindView(R.id.tv_reply)
    TextView tv_reply;
    @BindView(R.id.tv_replyTime)
    TextView tv_replyTime;
    @BindView(R.id.rl_plate_info)
    RelativeLayout rl_plate_info;


    /**
     * Complaint id taken from the intent extra "id". It stays null if the extra is missing and is
     * then passed unchanged to getComplainDetail.
     */
    private String id;

    @Override
    protected String loadTitle() {
        // The id is read here because loadTitle runs before initData;
        // it must be set before requestComplainDetail uses it.
        id = getIntent().getStringExtra("id");
        return "投诉建议";
    }

    @Override
    protected int initLyaout() {
        return R.layout.activity_complain_detail_read;
    }

    @Override
    protected void initData() {
        requestComplainDetail();
    }

    private void requestComplainDetail() {
        // The request is asynchronous, so the views are filled only when the callback's onSuccess
        // runs. Until then the layout keeps its own content.
        Call<CommonResponse<ComplainEntity>> call = HttpManager.getInstance().getComplainApiService().getComplainDetail(id);
        call.enqueue(new CommonCallback<CommonResponse<ComplainEntity>>() {
            @Override
            public void onSuccess(Call<CommonResponse<ComplainEntity>> call, CommonResponse<ComplainEntity> commonResponse) {
                ComplainEntity entity = commonResponse.value;
                // A null value leaves every view untouched rather than clearing it.
                if (entity == null) {
                    return;
                }
                tv_complainType.setText(entity.adviseLabel);
                tv_complainValue.setText(entity.adviseContent);
                tv_contactPerson.setText(entity.adviseName);
                tv_contactPhone.setText(entity.adviseMobile);
                // The reply time is set only when reply text exists, so an unanswered complaint
                // never shows updateTime in tv_replyTime.
                if(!TextUtils.isEmpty(entity.echoContent)){
                    tv_replyTime.setText(entity.updateTime);
                }
                tv_reply.setText(entity.echoContent);
                // A null or empty plate hides the whole plate row. Any other value shows the row
                // and its text.
                if(TextUtils.isEmpty(entity.plate)){
                    rl_plate_info.setVisibility(View.GONE);
                }else{
                    rl_plate_info.setVisibility(View.VISIBLE);
                    tv_plate.setText(entity.plate);
                }
                // setOnlyRead(true) returns the view, so setList is chained, and read-only mode is
                // set before the images are passed in.
                photoUpView.setOnlyRead(true).setList(entity.imagelist, true);
            }
        });
    }

    @Override
    public void onBackPressed() {
       // back() reports whether the photo view handled the press itself. Only a false result lets
       // the activity's default back handling run.
       boolean isShowPic = photoUpView.back();
        if (!isShowPic)
            super.onBackPressed();
    }


}
