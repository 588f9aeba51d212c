/*
 * Lists the user's complaints page by page in the base list screen. A title-bar button opens the
 * write screen, and tapping an item opens the read screen for that complaint's id. requestList
 * fetches pages of ten using the base class's mPageNo. Page 1 clears the collected list first, and
 * new items are appended before the whole list goes to mRecyclerView. The class carries PageConfig
 * with isLogin set to true.
 */
package com.rentenix.park.ui.activity.complain;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rentenix.park.R;
import com.rentenix.park.constant.PageConfig;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.ComplainEntity;
import com.rentenix.park.ui.activity.base.BaseListActivity;
import com.rentenix.park.ui.manager.IntentManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 投诉建议列表
 */

@PageConfig(isLogin = true)
public class ComplainListActivity extends BaseListActivity {
    /**
     * All loaded pages, in order. List positions match adapter positions, which the item click
     * uses to find the id.
     */
    private List<ComplainEntity> mList = new ArrayList<>();

    @Override
    protected String loadTitle() {
        return "投诉建议";
    }

    @Override
    protected int initLyaout() {
        return R.layout.activity_common_recyclerview;
    }

    @Override
    protected void initData() {
        // super.initData is called before the title bar and adapter are used here.
        super.initData();
        titleBar.setRightImage(R.mipmap.complain_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentManager.intentToComplainDetailWriteActivity();
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position indexes mList. For example, position 12 after two pages is
                // the third item of page 2.
                IntentManager.intentToComplainDetailReadActivity(mList.get(position).id);
            }
        });
    }

    @Override
    protected void requestList() {
        // Pages are requested ten items at a time, numbered by mPageNo.
        Call<CommonResponse<List<ComplainEntity>>> call = HttpManager.getInstance().getComplainApiService()
                .getComplainList(mPageNo, 10);
        call.enqueue(new CommonCallback<CommonResponse<List<ComplainEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<ComplainEntity>>> call, CommonResponse<List<ComplainEntity>> listCommonResponse) {
                // Page 1 is a fresh load, so earlier items are dropped. Later pages append, so
                // after two full pages mList holds 20 items.
                if (mPageNo == 1) {
                    mList.clear();
                }
                mList.addAll(listCommonResponse.value);
                // The full accumulated list is passed, not just the new page.
                mRecyclerView.loadData(mList);
            }
        });
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new ComplainMineAdapter();
    }

    /**
     * Binds each complaint to a row showing its label, creation time and a colored status text.
     */
    private class ComplainMineAdapter extends BaseQuickAdapter<ComplainEntity, BaseViewHolder> {

        public ComplainMineAdapter() {
            super(R.layout.adapter_complain_mine);
        }

        @Override
        protected void convert(BaseViewHolder helper, ComplainEntity item) {
            helper.setText(R.id.tv_couponName, item.adviseLabel);
            helper.setText(R.id.tv_time, item.createTime);
            TextView tvState = helper.getView(R.id.tv_state);
            // Only status 0 counts as in progress, shown in color_77C485. Every other value shows
            // as finished in color_999.
            if (item.status == 0) {
                tvState.setText("进行中");
                tvState.setTextColor(getResources().getColor(R.color.color_77C485));
            } else {
                tvState.setText("已完成");
                tvState.setTextColor(getResources().getColor(R.color.color_999));
            }
        }
    }
}
