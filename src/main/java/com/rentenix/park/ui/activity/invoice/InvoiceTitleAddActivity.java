/*
 * Form that creates an invoice title of either company or personal type. The radio group switches
 * mTitleType and shows or hides the tax-number row. On confirm, the company name is required, and
 * the tax number is validated only for the company type. The data is posted with
 * createInvoiceTitle. On success the screen shows a toast, sends an INVOICE_INSERT InvoiceAction
 * through REventBusManager, and closes.
 */
package com.rentenix.park.ui.activity.invoice;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentenix.park.R;
import com.rentenix.park.event.action.InvoiceAction;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.InvoiceTitleEntity;
import com.rentenix.park.ui.activity.base.BaseTitleBarActivity;
import com.rentenix.park.util.StringUtil;
import com.rentenix.park.util.ToastUtil;
import com.ixrazo.core.event.manager.REventBusManager;

import java.util.List;

import retrofit2.Call;

public class InvoiceTitleAddActivity extends BaseTitleBarActivity {
    @BindView(R.id.rl_taxNo)
    RelativeLayout rl_taxNo;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.et_companyName)
    EditText et_companyName;
    @BindView(R.id.et_taxNo)
    EditText et_taxNo;

    /**
     * 1 is company and 2 is personal; it stays 1 until the radio group reports a change.
     */
    private int mTitleType = 1;


    @Override
    protected String loadTitle() {
        return "添加发票抬头";
    }

    @Override
    protected int initLyaout() {
        return R.layout.activity_invoice_title_add;
    }

    @Override
    protected void initData() {

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Any checked id other than rb_personal counts as company.
                if (checkedId == R.id.rb_personal) {
                    mTitleType = 2;
                    rl_taxNo.setVisibility(View.GONE);
                } else {
                    mTitleType = 1;
                    rl_taxNo.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    @OnClick(R.id.btn_confirm)
    public void doConfirm() {
        requestAddInvoiceTitle();
    }

    private void requestAddInvoiceTitle() {
        // The name is required for both types, because the personal type reuses the same field.
        String companyName = et_companyName.getEditableText().toString();
        if (TextUtils.isEmpty(companyName)) {
            ToastUtil.showToastShort("请输入公司名称");
            return;
        }

        // For the personal type this stays empty, and the empty string is still sent as the tax
        // number.
        String taxNo = "";
        if (mTitleType == 1) {
            taxNo = et_taxNo.getEditableText().toString();
            if (!StringUtil.checkTaxNo(taxNo)) {
                ToastUtil.showToastShort("请输入正确的公司税号");
                return;
            }
        }

        // The list returned by the server is not read; success alone triggers the steps below.
        Call<CommonResponse<List<InvoiceTitleEntity>>> call = HttpManager.getInstance().getInvoiceApiService().createInvoiceTitle(mTitleType, companyName, taxNo);
        call.enqueue(new CommonCallback<CommonResponse<List<InvoiceTitleEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<InvoiceTitleEntity>>> call, CommonResponse<List<InvoiceTitleEntity>> listCommonResponse) {
                ToastUtil.showToastShort("添加成功");

                // The action carries no payload, only the INVOICE_INSERT type.
                REventBusManager.getInstance().sendMessage(new InvoiceAction("INVOICE_INSERT", null));

                // The screen closes only on success; otherwise the user stays on the form with the
                // input kept.
                finish();
            }
        });
    }
}
