/*
 * An AdapterView adapter that shows park type codes as selectable labels and highlights the
 * positions listed in selectIndexs. Callers replace either list through the setters, and each
 * setter triggers a refresh. getView then draws each label as selected or unselected by checking
 * its position against selectIndexs.
 */
package com.rentenix.park.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rentenix.park.R;
import com.rentenix.park.ui.controller.ParkController;

import java.util.ArrayList;
import java.util.List;

public class ParkScreenTypeAdapter extends BaseAdapter {

    private Context context;
    private List<Integer> parkTypes = new ArrayList<>();
    /**
     * Holds positions in parkTypes, not type codes; a position counts as selected if it appears
     * here at least once.
     */
    private List<Integer> selectIndexs = new ArrayList<>();

    public ParkScreenTypeAdapter(Context context,List<Integer> parkTypes) {
        this.context = context;
        this.parkTypes = parkTypes;
    }

    public List<Integer> getParkTypes() {
        return parkTypes;
    }

    public void setParkTypes(List<Integer> parkTypes) {
        // A null list is replaced by an empty one, so getCount then returns 0.
        this.parkTypes = parkTypes == null ? new ArrayList<>() : parkTypes;
        notifyDataSetChanged();
    }

    public List<Integer> getSelectIndexs() {
        return selectIndexs;
    }

    public void setSelectIndexs(List<Integer> selectIndexs) {
        this.selectIndexs = selectIndexs;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return parkTypes.size();
    }

    @Override
    public Object getItem(int i) {
        return parkTypes.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A fresh view is inflated on every call; the convertView argument is not reused.
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_park_screen_type, viewGroup, false);
        TextView tvScreenType = inflate.findViewById(R.id.tvScreenType);
        // parkTypes holds integer codes, and ParkController.transforParkType turns each one into
        // the label text.
        tvScreenType.setText(ParkController.transforParkType(parkTypes.get(position)));
        boolean isSelect = false;
        for (int i : selectIndexs) {
            if (position == i) {
                isSelect = true;
                break;
            }
        }
        // Selected labels get white text on the select background; unselected ones get #CC000000
        // (translucent black) on the normal background.
        tvScreenType.setTextColor(Color.parseColor(isSelect ? "#FFFFFF" : "#CC000000"));
        tvScreenType.setBackgroundResource(isSelect ? R.drawable.bg_park_screen_select : R.drawable.bg_park_screen_normal);
        return inflate;
    }
}
