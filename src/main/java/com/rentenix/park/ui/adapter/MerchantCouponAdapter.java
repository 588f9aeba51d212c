/*
 * Shows merchant entries for a map screen, each with a default picture, the merchant name and a
 * no-coupons badge chosen by the entity's flag. The whole row is clickable and reports its
 * position and item view to an optional listener. setCoupons replaces the data and redraws every
 * row.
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
import com.rentenix.park.http.entity.MerchantCouponEntity;

import java.util.ArrayList;
import java.util.List;

public final class MerchantCouponAdapter extends RecyclerView.Adapter<MerchantCouponAdapter.MyHolder> {

    private OnCouponClickListener couponClickListener;
    private List<MerchantCouponEntity> coupons = new ArrayList<>();

    public MerchantCouponAdapter() {

    }

    public void setCouponClickListener(OnCouponClickListener couponClickListener) {
        this.couponClickListener = couponClickListener;
    }

    public List<MerchantCouponEntity> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<MerchantCouponEntity> coupons) {
        this.coupons = coupons == null ? new ArrayList<>() : coupons;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_map_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        final MerchantCouponEntity coupon = coupons.get(position);
        // The picture is reset to the default drawable on every bind, and no merchant-specific
        // image is loaded here.
        holder.ivPic.setImageResource(R.drawable.bg_default_merchant);
        holder.tvName.setText(coupon.getMerchantName());
        // The badge is made visible first because an earlier bind of this recycled holder may have
        // hidden it.
        holder.ivNoCoupons.setVisibility(View.VISIBLE);
        if (coupon.getFlag() == 1)//地图页面显示的标志：1 今日无券，2 全部无券
            holder.ivNoCoupons.setBackgroundResource(R.drawable.ic_no_coupons_today);
        else if (coupon.getFlag() == 2)//地图页面显示的标志：1 今日无券，2 全部无券
            holder.ivNoCoupons.setBackgroundResource(R.drawable.ic_no_coupons_all);
        else holder.ivNoCoupons.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private ImageView ivPic;
        private TextView tvName;
        private ImageView ivNoCoupons;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            initWidget(itemView);
        }

        private void initWidget(View view) {
            // The click listener goes on the whole item view. The listener field is read at click
            // time, so a listener set later still receives clicks.
            view.setOnClickListener(v -> {
                if (couponClickListener != null)
                    couponClickListener.onCouponClick(getAdapterPosition(), view);
            });
            ivPic = view.findViewById(R.id.ivPic);
            tvName = view.findViewById(R.id.tvName);
            ivNoCoupons = view.findViewById(R.id.ivNoCoupons);
        }
    }

    public interface OnCouponClickListener {

        void onCouponClick(int position, View view);
    }
}
