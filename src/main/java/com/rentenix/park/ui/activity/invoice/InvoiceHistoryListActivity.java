/*
 * Lists the user's invoice history page by page, ten records per request, in the recycler view
 * supplied by the base list activity. requestList fetches the page in mPageNo and merges it into
 * mList. mList is both the adapter's data and the source that the click listener indexes by
 * position. Only invoices with status "01" open the detail screen; the others show a toast naming
 * their status. getInvoiceStatusStr turns the two-digit status codes into the labels used by the
 * rows and by that toast.
 */
package com.rentenix.park.ui.activity.invoice;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rentenix.park.R;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.InvoiceHistoryEntity;
import com.rentenix.park.ui.activity.base.BaseListActivity;
import com.rentenix.park.ui.manager.IntentManager;
import com.rentenix.park.util.StringUtil;
import com.rentenix.park.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class InvoiceHistoryListActivity extends BaseListActivity{
    /**
     * Shown in place of the list when no invoices have been loaded.
     */
    @BindView(R.id.lyNoData)    LinearLayout lyNoData;
    /**
     * Holds the records of every page loaded so far. The adapter is loaded from this list, so an
     * adapter position is also an index here.
     */
    private List<InvoiceHistoryEntity> mList = new ArrayList<>();

      @Override
        protected String loadTitle() {
            return "开票历史";
        }

        @Override
        protected int initLyaout() {
            return R.layout.activity_common_recyclerview;
        }

        @Override
        protected void initData() {
            super.initData();
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads from mList rather than the adapter, which relies on the two keeping
                    // the same order.
                    InvoiceHistoryEntity invoice = mList.get(position);
                    // "01" is the issued state. For example, "04" produces a toast with the
                    // in-progress label, and the screen stays as it is.
                    if(TextUtils.equals(invoice.status,"01")){
                        IntentManager.intentToInvoiceDetailActivity(invoice);
                    }else{
                        String tip = "当前开票状态为"+getInvoiceStatusStr(invoice.status)+"，需开票成功后，开票详情才可查看哦！";
                        ToastUtil.showToastShort(tip);
                    }
                }
            });
        }

        @Override
        protected void requestList() {
            Call<CommonResponse<List<InvoiceHistoryEntity>>> call = HttpManager.getInstance().getInvoiceApiService().getInvoiceHistoryList(mPageNo,10);
            call.enqueue(new CommonCallback<CommonResponse<List<InvoiceHistoryEntity>>>() {
                @Override
                public void onSuccess(Call<CommonResponse<List<InvoiceHistoryEntity>>> call, CommonResponse<List<InvoiceHistoryEntity>> listCommonResponse) {
                    // Page 1 replaces the list and later pages append to it. For example, page 2
                    // adds records 11 to 20 after the first ten.
                    if(mPageNo == 1){
                        mList.clear();
                    }
                    mList.addAll(listCommonResponse.value);
                    mRecyclerView.loadData(mList);

                    // Checked after the merge, so an empty later page keeps the no-data view
                    // hidden as long as earlier pages had rows.
                    lyNoData.setVisibility((mList == null || mList.size() == 0)?View.VISIBLE:View.GONE);
                }

                @Override
                public void onFail(Call<CommonResponse<List<InvoiceHistoryEntity>>> call, int state, String desc) {
                    super.onFail(call, state, desc);
                    // A failed load-more asks for the same page next time; the spinner stops.
                    if (mPageNo > 1) {
                        mPageNo--;
                    }
                    mRecyclerView.refreshComplete();
                }
            });
        }

        @Override
        public BaseQuickAdapter createAdapter() {
            return new InvoiceHistoryAdapter();
        }

        /**
         * Binds one row per record: the park name, an optional invoice date, the amount with a 元
         * suffix, a record-type marker and the status label.
         */
        private class InvoiceHistoryAdapter extends BaseQuickAdapter<InvoiceHistoryEntity, BaseViewHolder> {
            public InvoiceHistoryAdapter() {
                super(R.layout.adapter_invoice_history);
            }

            @Override
            protected void convert(BaseViewHolder helper, InvoiceHistoryEntity item) {
                helper.setText(R.id.tv_parkName,item.parkName);
                // When invoiceDate is empty the date is cleared, so a recycled row does not keep
                // the previous item's date.
                if(!TextUtils.isEmpty(item.invoiceDate)){
                    helper.setText(R.id.tv_invoiceTime,"开票日期："+item.invoiceDate);
                }else{
                    helper.setText(R.id.tv_invoiceTime,"");
                }
                helper.setText(R.id.tv_money,StringUtil.parsrMoney(item.money)+"元");
                // The record-type view is shown only when recordType is 1.
                helper.setVisible(R.id.tv_record_type,(item.recordType == 1));

                helper.setText(R.id.tv_invoice_status,getInvoiceStatusStr(item.status));
            }
        }
        /**
         * Maps 00 to awaiting issue, 01 to issued, 02 to reversed, 03 to failed and 04 to issuing.
         * Unknown codes and null get the awaiting-issue label, the same as 00, because statusStr
         * starts with that value and TextUtils.equals accepts null.
         */
        public String getInvoiceStatusStr(String status){
            String statusStr = "待开票";
            if(TextUtils.equals(status,"00")){
                statusStr = "待开票";
            }else if(TextUtils.equals(status,"01")){
                statusStr = "已开票";
            }else if(TextUtils.equals(status,"02")){
                statusStr = "已冲红";
            }else if(TextUtils.equals(status,"03")){
                statusStr = "开票失败";
            }else if(TextUtils.equals(status,"04")){
                statusStr = "开票中";
            }
            return statusStr;
        }
}
