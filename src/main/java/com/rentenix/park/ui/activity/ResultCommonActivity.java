/*
 * Shows the outcome of a month-card purchase or a complaint submission from a ResultVo passed in
 * the intent under "vo". The success flag chooses the icon, and resultType chooses the title,
 * texts and what the bottom button does.
 */
package com.rentenix.park.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rentenix.park.R;
import com.rentenix.park.ui.activity.base.BaseTitleBarActivity;
import com.rentenix.park.ui.manager.IntentManager;
import com.rentenix.park.ui.vo.ResultVo;

public class ResultCommonActivity extends BaseTitleBarActivity {

    @BindView(R.id.iv_resultIcon)
    ImageView iv_resultIcon;
    @BindView(R.id.tv_resultText)
    TextView tv_resultText;
    @BindView(R.id.tv_introduction)
    TextView tv_introduction;
    @BindView(R.id.tv_back)
    TextView tv_back;

    /**
     * The resultType values that initData tests for.
     */
    public static final int RESULT_MONTH_CARD = 1;      //月卡
    public static final int RESULT_COMPLAIN_RESULT = 2; //投诉

    /**
     * Read from the intent in initLyaout; initData uses it directly, so callers must pass the "vo"
     * extra.
     */
    private ResultVo resultVo;

    @Override
    protected int initLyaout() {
        resultVo = (ResultVo) getIntent().getSerializableExtra("vo");
        return R.layout.activity_month_card_result;
    }

    @Override
    protected void initData() {

        // The icon is set from resultState for every type, so a type matching neither branch still
        // shows the success or failure icon with the layout's own texts.
        if (resultVo.resultState) {
            iv_resultIcon.setImageResource(R.mipmap.result_success_icon);
        } else {
            iv_resultIcon.setImageResource(R.mipmap.result_fail_icon);
        }


        if (resultVo.resultType == RESULT_MONTH_CARD) {
            //月卡结果
            titleBar.setTitle("开卡结果");
            // Month-card results hide the introduction line; a failed purchase's button simply
            // closes this page.
            tv_introduction.setVisibility(View.GONE);
            if (resultVo.resultState) {
                tv_resultText.setText("购买成功");
                iv_resultIcon.setImageResource(R.mipmap.result_success_icon);
                tv_back.setText("查看月卡");
                tv_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {
                tv_resultText.setText("购买失败");
                iv_resultIcon.setImageResource(R.mipmap.result_fail_icon);
                tv_back.setText("返回");
                tv_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        } else if (resultVo.resultType == RESULT_COMPLAIN_RESULT) {
            //投诉结果
            titleBar.setTitle("提交结果");
            tv_resultText.setText("提交成功");
            // Complaint results always read as submitted, whatever resultState is, and the button
            // goes to the main screen.
            tv_introduction.setVisibility(View.VISIBLE);
            tv_introduction.setText("客服将在2个工作日内进行反馈");
            tv_back.setText("返回首页");
            tv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentManager.intentToMainActivity();
                }
            });
        }
    }
}
