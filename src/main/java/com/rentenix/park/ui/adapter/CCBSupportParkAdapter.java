/*
 * Shows a list of park records as one-line rows, with one park name per row, and reports taps on a
 * name to an optional listener along with the row's adapter position. setParks replaces the whole
 * list and redraws every row. The callback carries only a position, so the receiver looks the
 * record up through getParks.
 */
package com.rentenix.park.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentenix.park.R;
import com.rentenix.park.http.entity.ParkRecordEntity;

import java.util.ArrayList;
import java.util.List;

public final class CCBSupportParkAdapter extends RecyclerView.Adapter<CCBSupportParkAdapter.MyHolder> {

    private List<ParkRecordEntity> parks = new ArrayList<>();
    private OnParkClickListener parkClickListener;

    /**
     * Returns the same list instance that backs the rows, so a position from the click callback
     * indexes straight into it.
     */
    public List<ParkRecordEntity> getParks() {
        return parks;
    }

    public void setParks(List<ParkRecordEntity> parks) {
        // A null argument becomes an empty list, so getItemCount and onBindViewHolder never
        // dereference null. A non-null list is stored by reference, not copied.
        this.parks = parks == null ? new ArrayList<>() : parks;
        notifyDataSetChanged();
    }

    public void setParkClickListener(OnParkClickListener parkClickListener) {
        this.parkClickListener = parkClickListener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_ccb_support_park, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        final ParkRecordEntity park = getParks().get(position);
        holder.tvParkName.setText(park.parkName);
    }

    @Override
    public int getItemCount() {
        return parks.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvParkName;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvParkName = itemView.findViewById(R.id.tvParkName);
            // The listener field is read at click time, so a listener set after the rows exist
            // still gets clicks. With no listener set, taps do nothing.
            tvParkName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (parkClickListener != null)
                        parkClickListener.onParkClick(v, getAdapterPosition());
                }
            });
        }
    }

    public interface OnParkClickListener {
        void onParkClick(View view, int position);
    }
}
