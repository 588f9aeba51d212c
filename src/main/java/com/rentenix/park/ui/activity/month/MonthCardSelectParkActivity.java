/*
 * Lets the user pick a parking lot: a tap returns the chosen MonthCardParkEntity to the caller
 * with RESULT_OK, and a search box narrows the list. Pressing the keyboard's search action hides
 * the keyboard and either searches by the typed name through the park API or, when the box is
 * empty, reloads the full list through requestList. Both requests replace mList with the response,
 * so click positions refer to the rows currently shown.
 */
package com.rentenix.park.ui.activity.month;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rentenix.park.R;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.MonthCardParkEntity;
import com.rentenix.park.ui.activity.base.BaseListActivity;
import com.ixrazo.core.util.RKeyBoardUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MonthCardSelectParkActivity extends BaseListActivity {
    /**
     * Assigned by MonthCardSelectParkActivity_ViewBinding; initData attaches the search listener
     * to it.
     */
    @BindView(R.id.et_inputSelect)
    EditText et_inputSelect;
    /**
     * Holds the latest response; replaced on every search or reload.
     */
    private List<MonthCardParkEntity> mList = new ArrayList();

    @Override
    protected String loadTitle() {
        return "选择车场";
    }

    @Override
    protected int initLyaout() {
        return R.layout.activity_month_card_select_park;
    }

    @Override
    protected void initData() {
        super.initData();
        // Results come in a single response, so paging and pull-to-refresh are off.
        mRecyclerView.getRefreshLayout().setEnableLoadMore(false);
        mRecyclerView.getRefreshLayout().setEnableRefresh(false);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent();
                // The chosen park goes back under the "vo" key as a Serializable extra.
                intent.putExtra("vo",mList.get(position));
                MonthCardSelectParkActivity.this.setResult(RESULT_OK,intent);
                MonthCardSelectParkActivity.this.finish();
            }
        });

        et_inputSelect.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; other editor actions are ignored here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    RKeyBoardUtil.hideIME(mActivity);
                    String findName = et_inputSelect.getText().toString();
                    if(!TextUtils.isEmpty(findName)){
                        requestFindPark(findName);
                    }else{
                        requestList();
                    }
                }
                // Returning false leaves the event unconsumed, so the framework's default handling
                // of the action still runs.
                return false;
            }
        });
    }

    /**
     * Searches parks by name and shows the matches in place of the current list.
     */
    private void requestFindPark(String parkName) {
        Call<CommonResponse<List<MonthCardParkEntity>>> call = HttpManager.getInstance().getParkApiService().findParks(parkName);
        call.enqueue(new CommonCallback<CommonResponse<List<MonthCardParkEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<MonthCardParkEntity>>> call, CommonResponse<List<MonthCardParkEntity>> listCommonResponse) {

                mList = listCommonResponse.value;
                mRecyclerView.loadData(mList);
            }
        });
    }

    /**
     * Also the reset path: an empty search box calls this to restore the unfiltered list, which is
     * requested with an empty name.
     */
    @Override
    protected void requestList() {
        Call<CommonResponse<List<MonthCardParkEntity>>> call = HttpManager.getInstance().getMonthCardApiService().getParkList("");
        call.enqueue(new CommonCallback<CommonResponse<List<MonthCardParkEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<MonthCardParkEntity>>> call, CommonResponse<List<MonthCardParkEntity>> listCommonResponse) {

                mList = listCommonResponse.value;
                mRecyclerView.loadData(mList);
            }
        });
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new MonthCardSelectParkAdapter();
    }

    /**
     * Each row shows the park's name and address.
     */
    private class MonthCardSelectParkAdapter extends BaseQuickAdapter<MonthCardParkEntity, BaseViewHolder>{

        public MonthCardSelectParkAdapter(){
            super(R.layout.adapter_month_card_select_park);
        }
        @Override
        protected void convert(BaseViewHolder holder, MonthCardParkEntity item) {
            holder.setText(R.id.tv_parkName,item.parkName);
            holder.setText(R.id.tv_address,item.address);
        }
    }

}
