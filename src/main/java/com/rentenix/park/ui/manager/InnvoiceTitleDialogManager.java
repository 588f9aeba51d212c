/*
 * Builds a bottom sheet with two panes that showEdit switches between: a list of the saved invoice
 * titles and an edit form. show() always opens on the list and fetches it again. Tapping a row
 * reports it and closes the sheet, edit fetches the detail into the form, save sends the form and
 * returns to the list, and delete asks first and then refreshes. requestInvoiceTitle is public so
 * callers can refresh the list from outside.
 */
package com.rentenix.park.ui.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rentenix.park.R;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.InvoiceTitleEntity;
import com.rentenix.park.ui.dialog.ConfirmDialog;
import com.rentenix.park.util.StringUtil;
import com.rentenix.park.util.ToastUtil;

import java.util.List;

import retrofit2.Call;

/**
 * 发票抬头选择弹窗：底部列出已保存的抬头（invoiceTitle/list），点一项回调并关闭，
 * “编辑”按 invoiceTitle/detail 填好表单、保存调 invoiceTitle/modify，
 * “删除”确认后调 invoiceTitle/remove，“添加发票抬头”打开 InvoiceTitleAddActivity
 */
public class InnvoiceTitleDialogManager {

    private Activity activity;
    private BottomSheetDialog bottomSheetDialog;
    private TextView tv_empty;
    private View ll_list;
    private View ll_edit;
    private RadioGroup radioGroup;
    private EditText et_companyName;
    private EditText et_taxNo;
    /**
     * Set when a detail response arrives. requestModifyInvoiceTitle reads its id, so saving relies
     * on an edit pane opened through requestInvoiceTitleDetail.
     */
    private InvoiceTitleEntity mEditEntity;
    /**
     * Created at field initialisation, so the constructor can attach it and add listeners to it.
     */
    private InvoiceTitleAdapter mAdapter = new InvoiceTitleAdapter();
    private OnInvoiceTitleItemClickListener onInvoiceTitleItemClickListener;

    public interface OnInvoiceTitleItemClickListener {
        void onItemClick(int position, InvoiceTitleEntity entity);
    }

    public InnvoiceTitleDialogManager(Activity activity) {
        this.activity = activity;
        View view = View.inflate(activity, R.layout.layout_popwindow_invoice_title, null);
        bottomSheetDialog = new BottomSheetDialog(activity);
        bottomSheetDialog.setContentView(view);
        tv_empty = view.findViewById(R.id.tv_empty);
        ll_list = view.findViewById(R.id.ll_list);
        ll_edit = view.findViewById(R.id.ll_edit);
        radioGroup = view.findViewById(R.id.radioGroup);
        et_companyName = view.findViewById(R.id.et_companyName);
        et_taxNo = view.findViewById(R.id.et_taxNo);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Personal titles have no tax number, so the field is hidden for rb_personal and
                // shown for any other choice.
                et_taxNo.setVisibility(checkedId == R.id.rb_personal ? View.GONE : View.VISIBLE);
            }
        });
        view.findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestModifyInvoiceTitle();
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(mAdapter);
        // Taps on tv_edit and tv_delete go to the child click listener instead of the row click
        // listener.
        mAdapter.addChildClickViewIds(R.id.tv_edit, R.id.tv_delete);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The sheet is dismissed before the choice is reported.
                bottomSheetDialog.dismiss();
                if (onInvoiceTitleItemClickListener != null) {
                    // getItem reads from the list last set by requestInvoiceTitle, at the tapped
                    // position.
                    onInvoiceTitleItemClickListener.onItemClick(position, mAdapter.getItem(position));
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tv_edit) {
                    requestInvoiceTitleDetail(mAdapter.getItem(position));
                } else {
                    showDeleteDialog(mAdapter.getItem(position));
                }
            }
        });
        view.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 添加成功后 InvoiceAction(INVOICE_INSERT) 触发 requestInvoiceTitle 刷新列表
                bottomSheetDialog.dismiss();
                IntentManager.intentToInvoiceTitleAddActivity();
            }
        });
    }

    public void setOnInvoiceTitleItemClickListener(OnInvoiceTitleItemClickListener listener) {
        this.onInvoiceTitleItemClickListener = listener;
    }

    /**
     * 每次打开都重新拉取列表
     */
    public void show() {
        // Always reopens on the list pane. The form keeps its old text until a new detail fills
        // it.
        showEdit(false);
        requestInvoiceTitle();
        // The sheet shows at once, and the list and empty label update when the response arrives.
        bottomSheetDialog.show();
    }

    public void requestInvoiceTitle() {
        Call<CommonResponse<List<InvoiceTitleEntity>>> call = HttpManager.getInstance().getInvoiceApiService().getInvoiceTitleList();
        call.enqueue(new CommonCallback<CommonResponse<List<InvoiceTitleEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<InvoiceTitleEntity>>> call, CommonResponse<List<InvoiceTitleEntity>> listCommonResponse) {
                mAdapter.setList(listCommonResponse.value);
                // The empty label is shown whenever the data left in the adapter is empty.
                tv_empty.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void showEdit(boolean edit) {
        ll_list.setVisibility(edit ? View.GONE : View.VISIBLE);
        ll_edit.setVisibility(edit ? View.VISIBLE : View.GONE);
    }

    private void requestInvoiceTitleDetail(InvoiceTitleEntity entity) {
        Call<CommonResponse<List<InvoiceTitleEntity>>> call = HttpManager.getInstance().getInvoiceApiService().getInvoiceTitleDetail(entity.id);
        call.enqueue(new CommonCallback<CommonResponse<List<InvoiceTitleEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<InvoiceTitleEntity>>> call, CommonResponse<List<InvoiceTitleEntity>> listCommonResponse) {
                // 详情接口回的是列表
                if (listCommonResponse.value == null || listCommonResponse.value.isEmpty()) {
                    return;
                }
                mEditEntity = listCommonResponse.value.get(0);
                // titleType 1 checks the company button; any other value checks personal, which
                // also hides the tax field through the listener above.
                radioGroup.check(mEditEntity.titleType == 1 ? R.id.rb_company : R.id.rb_personal);
                et_companyName.setText(mEditEntity.companyName);
                et_taxNo.setText(mEditEntity.companyTaxNo);
                showEdit(true);
            }
        });
    }

    /**
     * 校验同 InvoiceTitleAddActivity：1企业（要税号） 2个人
     */
    private void requestModifyInvoiceTitle() {
        String companyName = et_companyName.getEditableText().toString();
        if (TextUtils.isEmpty(companyName)) {
            ToastUtil.showToastShort("请输入公司名称");
            return;
        }
        // Any state other than rb_personal counts as company (1), including no button checked.
        int titleType = radioGroup.getCheckedRadioButtonId() == R.id.rb_personal ? 2 : 1;
        // Personal titles are sent with an empty tax number.
        String taxNo = "";
        if (titleType == 1) {
            taxNo = et_taxNo.getEditableText().toString();
            if (!StringUtil.checkTaxNo(taxNo)) {
                ToastUtil.showToastShort("请输入正确的公司税号");
                return;
            }
        }
        Call<CommonResponse<List<InvoiceTitleEntity>>> call = HttpManager.getInstance().getInvoiceApiService()
                .modifyInvoiceTitle(Integer.parseInt(mEditEntity.id), titleType, companyName, taxNo);
        call.enqueue(new CommonCallback<CommonResponse<List<InvoiceTitleEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<InvoiceTitleEntity>>> call, CommonResponse<List<InvoiceTitleEntity>> listCommonResponse) {
                ToastUtil.showToastShort("修改成功");
                // Goes back to the list and fetches it again so the edited row shows its new
                // values.
                showEdit(false);
                requestInvoiceTitle();
            }
        });
    }

    private void showDeleteDialog(final InvoiceTitleEntity entity) {
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setTitle("确定删除该发票抬头吗？").setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                requestDeleteInvoiceTitle(entity);
            }
        });
        dialog.show();
    }

    private void requestDeleteInvoiceTitle(InvoiceTitleEntity entity) {
        Call<CommonResponse<List<InvoiceTitleEntity>>> call = HttpManager.getInstance().getInvoiceApiService().deleteInvoiceTitle(entity.id);
        call.enqueue(new CommonCallback<CommonResponse<List<InvoiceTitleEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<InvoiceTitleEntity>>> call, CommonResponse<List<InvoiceTitleEntity>> listCommonResponse) {
                // The list is fetched again rather than removing the row locally, so it matches
                // what the server now holds.
                requestInvoiceTitle();
            }
        });
    }

    private class InvoiceTitleAdapter extends BaseQuickAdapter<InvoiceTitleEntity, BaseViewHolder> {
        public InvoiceTitleAdapter() {
            super(R.layout.adapter_invoice_title);
        }

        @Override
        protected void convert(BaseViewHolder helper, InvoiceTitleEntity item) {
            helper.setText(R.id.tv_companyName, item.companyName);
            // 个人抬头没有税号
            helper.setText(R.id.tv_taxNo, "税号：" + item.companyTaxNo);
            // The tax line is always filled in (it would read "税号：null" when the tax number is
            // null), but it is hidden whenever the number is null or empty.
            helper.setGone(R.id.tv_taxNo, TextUtils.isEmpty(item.companyTaxNo));
        }
    }
}
