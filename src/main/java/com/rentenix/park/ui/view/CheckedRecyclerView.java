/*
 * A refreshable RecyclerView that records checked rows in an LruCache, keyed by adapter position,
 * with the row's data item as the value. The adapter calls bindCheckBox for each row, so the box
 * shows the cache state and the user's presses add or remove entries. The cache size caps how many
 * rows stay checked: once it is exceeded, the least recently checked row is evicted. The getters
 * read a snapshot of the cache.
 */
package com.rentenix.park.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.LruCache;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.ixrazo.ui_core.view.RRefreshRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 带多选功能的RecyclerView
 * 提供了多种获取选中项的方法
 */
public class CheckedRecyclerView extends RRefreshRecyclerView {
    private Context mContext;
    /**
     * The default limit is 1000 checked rows; setMaxCheckedSize changes it, and LruCache.resize
     * evicts the oldest entries when the new size is smaller.
     */
    private LruCache<Integer, Object> lruCache = new LruCache<>(1000);

    public CheckedRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public CheckedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
    }

    /**
     * 获取选中项的位置集合
     * 遍历缓存中的keySet
     */
    public List<Integer> getCheckedPositionList() {
        List<Integer> list = new ArrayList<>();
        // Works on a copy, so later cache changes do not affect this loop; the positions are then
        // sorted, so checking 5 and then 2 returns [2, 5].
        Map<Integer, Object> map = lruCache.snapshot();
        for (Integer position : map.keySet()) {
            list.add(position);
        }
        Collections.sort(list);
        return list;
    }

    /**
     * 获取选中项的数据的集合
     * 遍历缓存中的values
     */
    public List<Object> getCheckedList() {
        List<Object> list = new ArrayList<>();
        Map<Integer, Object> map = lruCache.snapshot();
        // Values come in snapshot order, least recently checked first, not in position order.
        for (Object value : map.values()) {
            list.add(value);
        }
        return list;
    }

    /**
     * 设置最多选中的数量
     */
    public void setMaxCheckedSize(int size) {
        lruCache.resize(size);
    }

    /**
     * 绑定CheckBox
     *
     * @param position 当前操作的位置
     * @param cb       CheckBox
     */
    public void bindCheckBox(int position, CheckBox cb) {
        // Reads from the snapshot because LruCache.get would mark the entry as recently used and
        // change the eviction order.
        Object object = lruCache.snapshot().get(position);
        if (object == null) cb.setChecked(false);
        else cb.setChecked(true);

        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 如果不是点击事件，比如adapter中notifyXXX方法，那么直接返回
                // 如果不加这个判断，那么先滑动一下就可能会触发该事件，造成重复计数
                if (buttonView.isPressed() == false) return;

                if (isChecked) {
                    // Stores the item from getList() at this position, so the list must cover it.
                    // With a size limit of 1, checking a second row evicts the first.
                    Object item = getList().get(position);
                    lruCache.put(position, item); // 会自动把position对应的key移到最后
                } else {
                    lruCache.remove(position);
                }
                // Redraws every row, so that a row evicted from the cache shows unchecked on its
                // next bindCheckBox.
                getAdapter().notifyDataSetChanged();
            }
        });
    }
}
