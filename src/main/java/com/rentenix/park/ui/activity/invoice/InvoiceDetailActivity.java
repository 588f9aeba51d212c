/*
 * Shows one issued invoice passed in through the intent extra "vo": the company name, a tax number
 * row shown only for title type 1, and the amount with a 元 suffix. The entity is stored in
 * loadTitle and then read by initData and by the preview click. Tapping the preview row hands that
 * same entity on to the preview screen.
 */
package com.rentenix.park.ui.activity.invoice;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentenix.park.R;
import com.rentenix.park.http.entity.InvoiceHistoryEntity;
import com.rentenix.park.ui.activity.base.BaseTitleBarActivity;
import com.rentenix.park.ui.manager.IntentManager;
import com.rentenix.park.ui.view.ItemView;
import com.rentenix.park.util.StringUtil;

public class InvoiceDetailActivity extends BaseTitleBarActivity {
    @BindView(R.id.item_invoceState)   ItemView item_invoceState;
    @BindView(R.id.item_companyName)   ItemView item_companyName;
    @BindView(R.id.item_taxNo)         ItemView item_taxNo;
    @BindView(R.id.item_money)         ItemView item_money;
    private InvoiceHistoryEntity entity;

    @Override
    protected String loadTitle() {
        // Assigned only here; initData and doPreview both dereference entity, so this call has to
        // have set it first.
        entity = (InvoiceHistoryEntity) getIntent().getSerializableExtra("vo");
        return "发票详情";
    }

    @Override
    protected int initLyaout() {
        return R.layout.activity_invoice_detail;
    }

    @Override
    protected void initData() {
        item_companyName.setRight(entity.companyName);
        // Title type 1 shows the tax number. Any other value hides the row with GONE, so it takes
        // no space in the layout.
        if(entity.titleType == 1){
            item_taxNo.setVisibility(View.VISIBLE);
            item_taxNo.setRight(entity.companyTaxNo);
        }else{
            item_taxNo.setVisibility(View.GONE);
        }
        item_money.setRight(StringUtil.parsrMoney(entity.money)+"元");

        initItemView(item_invoceState,item_companyName,item_taxNo,item_money);
    }

    @OnClick(R.id.item_preview)
    public void doPreview(){
        IntentManager.intentToInvoicePreviewActivity(entity);
    }

    /**
     * Sets the right-hand text of each passed row to one colour; initData calls it with all four
     * rows after their values are set.
     */
    private void initItemView(ItemView ...itemViews){
        for(int i=0;i<itemViews.length;i++){
            TextView rightTextView = itemViews[i].getRightTextView();
            rightTextView.setTextColor(getResources().getColor(R.color.color_353535));
        }
    }
}
