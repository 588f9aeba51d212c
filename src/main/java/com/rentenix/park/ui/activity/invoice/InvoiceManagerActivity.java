/*
 * Menu screen, marked with PageConfig isLogin = true, whose two rows open the invoice order list
 * and the invoice history list. It loads no data of its own.
 */
package com.rentenix.park.ui.activity.invoice;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentenix.park.R;
import com.rentenix.park.constant.PageConfig;
import com.rentenix.park.ui.activity.base.BaseTitleBarActivity;
import com.rentenix.park.ui.manager.IntentManager;
import com.rentenix.park.ui.view.ItemView;

@PageConfig(isLogin = true)
public class InvoiceManagerActivity extends BaseTitleBarActivity {
    @BindView(R.id.item_invoiceOrder)       ItemView item_invoiceOrder;
    @BindView(R.id.item_invoiceHistory)       ItemView item_invoiceHistory;

    @Override
    protected String loadTitle() {
        return "发票管理";
    }

    @Override
    protected int initLyaout() {
        return R.layout.activity_invoice_manager;
    }

    /**
     * Nothing to load: the rows are fixed in the layout, and their clicks are wired by the binding
     * class.
     */
    @Override
    protected void initData() {

    }

    @OnClick(R.id.item_invoiceOrder)
    public void toInvoiceOrder(){
        IntentManager.intentToInvoiceOrderListActivity();
    }

    @OnClick(R.id.item_invoiceHistory)
    public void toInvoiceHistory(){
        IntentManager.intentToInvoiceHistoryListActivity();
    }
}
