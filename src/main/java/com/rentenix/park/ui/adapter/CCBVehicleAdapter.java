/*
 * Lists vehicles with a plate, a support state text and colour, and a check icon that marks at
 * most one selected row. Taps on a row go to an optional listener with the tapped view and the
 * position. The selection changes only when code calls setSelectPosition, which toggles the chosen
 * row and redraws the whole list. The selection is stored as an index, so replacing the list with
 * setVehicles keeps the old index, which then refers to whatever vehicle now sits at that
 * position.
 */
package com.rentenix.park.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentenix.park.R;
import com.rentenix.park.http.entity.VehicleEntity;

import java.util.ArrayList;
import java.util.List;

public final class CCBVehicleAdapter extends RecyclerView.Adapter<CCBVehicleAdapter.MyHolder> {

    private List<VehicleEntity> vehicles = new ArrayList<>();
    private OnVehicleClickListener vehicleClickListener;
    /**
     * Index of the checked row, or -1 when no row is checked, which is also the starting state.
     */
    private int selectPosition = -1;

    public List<VehicleEntity> getVehicles() {
        return vehicles;
    }

    public void setVehicles(List<VehicleEntity> vehicles) {
        this.vehicles = vehicles == null ? new ArrayList<>() : vehicles;
        notifyDataSetChanged();
    }

    public void setVehicleClickListener(OnVehicleClickListener vehicleClickListener) {
        this.vehicleClickListener = vehicleClickListener;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        // Choosing the row that is already selected clears the selection. With row 2 checked,
        // setSelectPosition(2) sets -1, while setSelectPosition(3) moves the check to row 3.
        if (this.selectPosition == selectPosition)
            this.selectPosition = -1;
        else
            this.selectPosition = selectPosition;
        // A full refresh is used because both the previously checked row and the newly checked row
        // must be rebound to swap their icons.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_ccb_vehicle, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        final VehicleEntity vehicle = getVehicles().get(position);
        holder.tvPlate.setText(vehicle.plate);
        holder.tvState.setText(vehicle.getCCBSupportStateText());
        holder.tvState.setTextColor(vehicle.getCCBSupportStateColor());
        // Each bind sets the icon in both cases, because a recycled holder may still show the
        // checked image from another row.
        holder.ivCheck.setImageResource(this.selectPosition == position ? R.drawable.ic_ccb_vehicle_checked :
                R.drawable.ic_ccb_vehicle_uncheck);
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private RelativeLayout itemVehicle;
        private TextView tvPlate;
        private TextView tvState;
        private ImageView ivCheck;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            itemVehicle = itemView.findViewById(R.id.itemVehicle);
            tvPlate = itemView.findViewById(R.id.tvPlate);
            tvState = itemView.findViewById(R.id.tvState2);
            ivCheck = itemView.findViewById(R.id.ivCheck);
            // Only the itemVehicle layout is clickable, and the listener gets that layout rather
            // than the lambda's view argument.
            itemVehicle.setOnClickListener(view -> {
                if (vehicleClickListener != null)
                    vehicleClickListener.onVehicleClick(itemVehicle, getAdapterPosition());
            });
        }
    }

    public interface OnVehicleClickListener {
        void onVehicleClick(View view, int position);
    }
}
