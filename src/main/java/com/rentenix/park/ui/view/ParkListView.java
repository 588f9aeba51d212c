package com.rentenix.park.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.rentenix.park.R;
import com.rentenix.park.http.entity.ParkEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 车场列表：名称、空余车位和离当前位置的直线距离；行数随数据，放在滚动容器里
 */
public class ParkListView extends LinearLayout {

    private List<ParkEntity> parks = new ArrayList<>();
    /**
     * Both stay 0 until setLatlon is called, and 0,0 counts as an unknown position, so no row
     * shows a distance until then.
     */
    private double latitude;
    private double longitude;
    private OnParkClickListener parkClickListener;

    public ParkListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(List<ParkEntity> list) {
        // A null list clears all rows. A non-null list is kept as given, so changing it later
        // shows only after the next setData or setLatlon.
        parks = list == null ? new ArrayList<>() : list;
        refresh();
    }

    /**
     * 当前位置，距离从这里算起
     */
    public void setLatlon(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        refresh();
    }

    public void setOnParkClickListener(OnParkClickListener parkClickListener) {
        this.parkClickListener = parkClickListener;
    }

    private void refresh() {
        // Every row is rebuilt on each call, so a change of data or of position redraws the whole
        // list.
        removeAllViews();
        for (final ParkEntity park : parks) {
            View item = LayoutInflater.from(getContext()).inflate(R.layout.view_park_list_item, this, false);
            ((TextView) item.findViewById(R.id.tvParkName)).setText(park.parkName);
            ((TextView) item.findViewById(R.id.tvParkRemain)).setText("空余车位 " + park.remain);
            // 0,0 表示位置未知（还没定位，或按名称搜到的车场没有坐标），这时不显示距离
            boolean known = (latitude != 0 || longitude != 0) && (park.latitude != 0 || park.longitude != 0);
            ((TextView) item.findViewById(R.id.tvParkDistance)).setText(known ? formatDistance(
                    AMapUtils.calculateLineDistance(new LatLng(latitude, longitude), new LatLng(park.latitude, park.longitude))) : "");
            // The listener is read at click time, so setting it after setData still takes effect.
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (parkClickListener != null) {
                        parkClickListener.onParkClick(park);
                    }
                }
            });
            addView(item);
        }
    }

    /**
     * 米数显示为"850m"，1000米起显示为"1.2km"
     */
    public static String formatDistance(float meters) {
        // Meters below 1000 are truncated, not rounded: 999.9 gives "999m" and 1234 gives "1.2km".
        return meters < 1000 ? (int) meters + "m" : String.format("%.1fkm", meters / 1000);
    }

    public interface OnParkClickListener {
        void onParkClick(ParkEntity park);
    }
}
