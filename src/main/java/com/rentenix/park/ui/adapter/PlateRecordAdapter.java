/*
 * A RecyclerView adapter for a list of plate records that shows each plate's text and forwards
 * taps to an OnPlateRecordListener. The holder wires the plate text to onSelect and the remove
 * icon to onRemove, each with the row position. The adapter itself never changes the list, so a
 * listener that removes a record must supply the updated list, for example through setPlates,
 * which also refreshes the view.
 */
package com.rentenix.park.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentenix.park.R;
import com.rentenix.park.ui.vo.PlateRecordsVo;

import java.util.ArrayList;
import java.util.List;

public final class PlateRecordAdapter extends RecyclerView.Adapter<PlateRecordAdapter.MyHolder> {

    private List<PlateRecordsVo> plates = new ArrayList<>();

    public List<PlateRecordsVo> getPlates() {
        return plates;
    }

    public void setPlates(List<PlateRecordsVo> plates) {
        // A null list becomes an empty one, so getItemCount returns 0 rather than failing.
        this.plates = plates == null ? new ArrayList<>() : plates;
        notifyDataSetChanged();
    }

    private OnPlateRecordListener onPlateRecordListener;

    public void setOnPlateRecordListener(OnPlateRecordListener onPlateRecordListener) {
        this.onPlateRecordListener = onPlateRecordListener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_home_pay_cost_plate_record, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
        PlateRecordsVo plateRecordsVo = getPlates().get(i);
        myHolder.tvPlate.setText(plateRecordsVo.getPlate());
    }

    @Override
    public int getItemCount() {
        return plates.size();
    }

    public interface OnPlateRecordListener {
        void onSelect(int position);

        void onRemove(int position);
    }

    /**
     * Non-static so the click handlers read onPlateRecordListener at click time; a listener set
     * after rows are bound still receives their clicks.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        private TextView tvPlate;
        private ImageView ivRemove;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvPlate = itemView.findViewById(R.id.tvPlate);
            tvPlate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens, so it reflects moves since
                    // binding. While the adapter is mid-update it can be RecyclerView.NO_POSITION
                    // (-1), and that value is passed on unchanged.
                    if (onPlateRecordListener != null) onPlateRecordListener.onSelect(getAdapterPosition());
                }
            });
            ivRemove = itemView.findViewById(R.id.ivRemove);
            ivRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onPlateRecordListener != null) onPlateRecordListener.onRemove(getAdapterPosition());
                }
            });
        }
    }
}
