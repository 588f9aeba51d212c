/*
 * Renders fee remark categories as a row of tabs, with one tab highlighted by index. The selected
 * tab gets the select background and no margins. The other tabs get the normal background, a top
 * margin that places them lower, and a small left gap after the first tab. Clicks go to an
 * optional listener with the position, and the listener decides whether to call setSelectPosition,
 * which redraws every tab.
 */
package com.rentenix.park.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentenix.park.R;
import com.rentenix.park.http.entity.ParkDetailEntity;

import java.util.ArrayList;
import java.util.List;

public final class DetailRemarkCategoryAdapter extends RecyclerView.Adapter<DetailRemarkCategoryAdapter.MyHolder> {

    private OnRemarkCategoryClickListener clickListener;
    private List<ParkDetailEntity.Remark> remarks = new ArrayList<>();
    /**
     * Starts at 0, so the first category is highlighted before any call to setSelectPosition; an
     * empty list simply shows no tabs.
     */
    private int selectPosition;

    public DetailRemarkCategoryAdapter() {

    }

    public void setOnRemarkCategoryClickListener(OnRemarkCategoryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public List<ParkDetailEntity.Remark> getRemarks() {
        return remarks;
    }

    public void setRemarks(List<ParkDetailEntity.Remark> remarks) {
        this.remarks = remarks == null ? new ArrayList<>() : remarks;
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        // Selecting the current tab again does nothing rather than toggling it off, so one tab
        // always stays highlighted.
        if (selectPosition == this.selectPosition)
            return;
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_remark_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        final ParkDetailEntity.Remark remark = getRemarks().get(position);
        holder.tvCategory.setText(remark.getFeeName());
        holder.tvCategory.setBackgroundResource(selectPosition == position ? R.drawable.bg_remark_select :
                R.drawable.bg_remark_normal);
        int width = position == selectPosition ? 40 : 30;
        int height = width * 3;
        // New params are built on each bind so margins from a recycled view's earlier position do
        // not carry over. Width wraps the content and height fills the parent.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        int topMargin = position == selectPosition ? 0 : 18;
        // Margins are in raw pixels. An unselected row 0 gets (0, 18, 0, 0), an unselected row 2
        // gets (3, 18, 0, 0), and the selected row gets all zeros, which places it 18 pixels
        // higher than its neighbours.
        int leftMargin = position == selectPosition ? 0 : position > 0 ? 3 : 0;
        params.setMargins(leftMargin, topMargin, 0, 0);
        holder.tvCategory.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return remarks.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvCategory;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            initWidget(itemView);
        }

        private void initWidget(View view) {
            tvCategory = view.findViewById(R.id.tvCategory);
            // The lambda parameter shadows the field name. The listener gets the whole item view,
            // not the tapped text view.
            tvCategory.setOnClickListener(tvCategory -> {
                if (clickListener != null)
                    clickListener.onItemlick(getAdapterPosition(), view);
            });
        }
    }

    public interface OnRemarkCategoryClickListener {

        void onItemlick(int position, View view);
    }
}
