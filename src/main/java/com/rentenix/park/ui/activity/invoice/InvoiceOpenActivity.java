/*
 * Collects invoice title details and issues an invoice for the park and orders carried in the
 * InvoiceVo extra. The radio group sets mInvoiceType: 1 is company, with a required tax number,
 * and 2 is personal, with the tax row hidden. The title dialog can fill in the name and tax number
 * from saved titles. Confirm checks the form, shows a progress dialog and sends makeInvoice; on
 * success it returns to invoice management and closes this screen. An INVOICE_INSERT event makes
 * the dialog reload its title list.
 */
package com.rentenix.park.ui.activity.invoice;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentenix.park.R;
import com.rentenix.park.event.action.InvoiceAction;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.InvoiceTitleEntity;
import com.rentenix.park.ui.activity.base.BaseTitleBarActivity;
import com.rentenix.park.ui.manager.InnvoiceTitleDialogManager;
import com.rentenix.park.ui.manager.IntentManager;
import com.rentenix.park.ui.manager.ProgressManager;
import com.rentenix.park.ui.vo.InvoiceVo;
import com.rentenix.park.util.StringUtil;
import com.rentenix.park.util.ToastUtil;
import com.ixrazo.core.event.action.REventAction;
import com.ixrazo.core.event.annotation.RBindEventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

@RBindEventBus
public class InvoiceOpenActivity extends BaseTitleBarActivity {

    @BindView(R.id.radioGroup)          RadioGroup radioGroup;
    @BindView(R.id.rb_company)          RadioButton rb_company;
    @BindView(R.id.rb_personal)         RadioButton rb_personal;
    @BindView(R.id.et_companyName)      EditText et_companyName;
    @BindView(R.id.et_taxNo)            EditText et_taxNo;
    @BindView(R.id.tv_money)            TextView tv_money;
    @BindView(R.id.et_email)            EditText et_email;
    @BindView(R.id.rl_taxNo)            RelativeLayout rl_taxNo;
    private InvoiceVo vo;
    /**
     * Starts at 1, the company option, and only the radio listener changes it.
     */
    private int mInvoiceType = 1;
    private InnvoiceTitleDialogManager innvoiceTitleDialogManager;
    private ProgressManager progressManager;

    @Override
    protected String loadTitle() {
        return "开具发票";
    }

    @Override
    protected int initLyaout() {
        // initData formats vo.money and requestOpenInvoice reads vo's fields, so both need vo to
        // be set here.
        vo = (InvoiceVo) getIntent().getSerializableExtra("vo");
        return R.layout.activity_invoice_open;
    }

    @Override
    protected void initData() {
        progressManager = new ProgressManager(mActivity);
        innvoiceTitleDialogManager = new InnvoiceTitleDialogManager(mActivity);
        // Choosing a saved title overwrites both fields. The tax number is filled in even in
        // personal mode, where it is hidden and not sent.
        innvoiceTitleDialogManager.setOnInvoiceTitleItemClickListener(new InnvoiceTitleDialogManager.OnInvoiceTitleItemClickListener() {
            @Override
            public void onItemClick(int position, InvoiceTitleEntity entity) {
                et_companyName.setText(entity.companyName);
                et_taxNo.setText(entity.companyTaxNo);
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rb_personal counts as company.
                if(checkedId == R.id.rb_personal){
                    mInvoiceType = 2;
                    rl_taxNo.setVisibility(View.GONE);
                }else{
                    mInvoiceType = 1;
                    rl_taxNo.setVisibility(View.VISIBLE);
                }
            }
        });
        tv_money.setText(StringUtil.parsrMoney(vo.money)+"元");
    }

    @OnClick(R.id.btn_confirm)
    public void clickConfirm(){
        requestOpenInvoice();
    }

    @OnClick(R.id.iv_invoiceTitle)
    public void doInvoiceTitle(){
        innvoiceTitleDialogManager.show();
    }

    private void requestOpenInvoice(){
        String companyName = et_companyName.getEditableText().toString();
        String email = et_email.getEditableText().toString();
        String parkId = vo.parkId;
        String orders = vo.orders;
        int money = vo.money;
        // Checks run in this order: name, then the tax number for type 1 only, then email. The
        // first failure shows its toast and returns before any request is made.
        if(TextUtils.isEmpty(companyName)){
            ToastUtil.showToastShort("请输入公司名称");
            return;
        }
        // Stays empty for type 2, so a personal invoice sends an empty tax number whatever the
        // hidden field holds.
        String taxNo = "";
        if(mInvoiceType == 1){
            taxNo = et_taxNo.getEditableText().toString();
            if(!StringUtil.checkTaxNo(taxNo)){
                ToastUtil.showToastShort("请输入正确的公司税号");
                return;
            }
        }
        if(!StringUtil.checkEmail(email)){
            ToastUtil.showToastShort("请输入电子邮箱");
            return;
        }

        // Shown only after every check passes, so the early returns never leave a dialog open.
        progressManager.show("正在开具发票");

        Call<CommonResponse> call = HttpManager.getInstance().getInvoiceApiService().makeInvoice(mInvoiceType,companyName,taxNo,parkId,money,email,orders);
        call.enqueue(new CommonCallback<CommonResponse>() {
            @Override
            public void onSuccess(Call<CommonResponse> call, CommonResponse commonResponse) {
                ToastUtil.showToastShort("开票成功");
                IntentManager.intentToInvoiceManagerActivity();
                finish();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Dismisses the progress dialog shown before the request.
                progressManager.dismiss();
            }
        });
    }

    /**
     * Because the subscription is sticky, the last posted event also reaches this method when the
     * subscription starts, and it runs on the main thread. Only an InvoiceAction of type
     * INVOICE_INSERT does anything: it reloads the dialog's title list.
     */
    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(REventAction action) {
        if(action instanceof InvoiceAction){
            if(action.getType().equals("INVOICE_INSERT")){
                innvoiceTitleDialogManager.requestInvoiceTitle();
            }
        }
    }
}
