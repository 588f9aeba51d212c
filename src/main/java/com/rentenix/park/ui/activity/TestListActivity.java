/*
 * Demo list of five strings with checkboxes, where at most two items can be checked. A button logs
 * the checked values and their positions. CheckedRecyclerView holds the check state: loadData
 * gives it the items, the adapter's convert binds each row's checkbox to its index, and the button
 * reads getCheckedList and getCheckedPositionList.
 */
package com.rentenix.park.ui.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rentenix.park.R;
import com.rentenix.park.ui.activity.base.BaseListActivity;
import com.rentenix.park.ui.view.CheckedRecyclerView;
import com.ixrazo.core.util.RLogUtil;

import java.util.ArrayList;
import java.util.List;

public class TestListActivity extends BaseListActivity {

    @BindView(R.id.recycler_view)
    CheckedRecyclerView recyclerView;

    List<String> list = new ArrayList<>();

    @Override
    protected int initLyaout() {
        return R.layout.activity_test_list;
    }

    @Override
    protected void initData() {
        super.initData();
        // Adds "data0" through "data4". The values must stay distinct because convert finds each
        // row's position with indexOf.
        for (int i = 0; i < 5; i++) {
            list.add("data" + i);
        }

        recyclerView.loadData(list);
        // Limits the user to two checked items at a time.
        recyclerView.setMaxCheckedSize(2);

        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> mCheckedList = recyclerView.getCheckedList();
                for (int i = 0; i < mCheckedList.size(); i++) {
                    // The checked list holds the strings passed to loadData, so this cast matches
                    // the loaded items.
                    String value = (String) mCheckedList.get(i);

                    RLogUtil.i("value：" + value);

                }

                List<Integer> mCheckedPositionList = recyclerView.getCheckedPositionList();
                for (int i = 0; i < mCheckedPositionList.size(); i++) {
                    RLogUtil.i("key：" + String.valueOf(mCheckedPositionList.get(i)));

                }
            }
        });
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new TestAdapter();
    }

    private class TestAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public TestAdapter() {
            super(R.layout.adapter_checkbox_test);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // indexOf returns the first match, so "data3" gives position 3. Duplicate strings
            // would all map to the first index.
            int position = list.indexOf(item);
            CheckBox cb = helper.getView(R.id.checkbox);
            recyclerView.bindCheckBox(position, cb);
        }
    }

}
