/*
 * Lets a logged-in user pick one of their active vehicles and turn a payment option on or off for
 * it through an external web page. Each resume clears the selection and reloads the vehicles,
 * keeping only those with status 1. Tapping a row selects it and shows the switch, whose label and
 * background follow the selected vehicle's flag. Tapping the switch opens the page at once when
 * the flag is set, or after a confirmation dialog when it is not. The page URL carries the plate,
 * the user's mobile number, a trace number and an MD5 signature over four of its parameters.
 */
package com.rentenix.park.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentenix.park.R;
import com.rentenix.park.constant.PageConfig;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.VehicleEntity;
import com.rentenix.park.ui.activity.base.BaseTitleBarActivity;
import com.rentenix.park.ui.adapter.CCBVehicleAdapter;
import com.rentenix.park.ui.controller.UserController;
import com.rentenix.park.ui.dialog.WGDialog;
import com.rentenix.park.ui.manager.IntentManager;
import com.ixrazo.core.ui.vo.RWebViewVo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

@PageConfig(isLogin = true)
public final class CCBVehicleListActivity extends BaseTitleBarActivity {

    private CCBVehicleAdapter vehicleAdapter;
    private RelativeLayout lySwitch;
    private TextView tvSwitch;
    private LinearLayout lyNoData;
    private Button btnAdd;

    @Override
    protected int initLyaout() {
        return R.layout.activity_ccb_vehicle_list;
    }

    @Override
    protected String loadTitle() {
        return "选择车辆";
    }

    @Override
    protected void initData() {
        initWidget();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not only in initData, fetches the list again whenever the
        // screen returns to the front, such as after the car manager or the web page closes.
        getCars();
    }

    private void initWidget() {
        RecyclerView lvVehicleList = findViewById(R.id.lvVehicleList);
        lvVehicleList.setLayoutManager(new LinearLayoutManager(this));
        vehicleAdapter = new CCBVehicleAdapter();
        vehicleAdapter.setVehicleClickListener(vehicleClickListener);
        lvVehicleList.setAdapter(vehicleAdapter);

        lySwitch = findViewById(R.id.lySwitch);
        tvSwitch = findViewById(R.id.tvSwitch);
        tvSwitch.setOnClickListener(clickListener);
        setSwitchStyle();

        lyNoData = findViewById(R.id.lyNoData);
        btnAdd = findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener(clickListener);
    }

    private void setSwitchStyle() {
        // A negative position means nothing is selected. getSelectVehicle is reached only when the
        // position is zero or more, since it indexes the adapter's list directly.
        int select = vehicleAdapter.getSelectPosition();
        if (select < 0) {
            lySwitch.setVisibility(View.GONE);
        } else {
            lySwitch.setVisibility(View.VISIBLE);
            tvSwitch.setBackgroundResource(getSelectVehicle().isCCBEnable() ?
                    R.drawable.bg_ccb_pay_switch_disable :
                    R.drawable.bg_ccb_pay_switch_enable);
            tvSwitch.setText(getSelectVehicle().isCCBEnable() ? "关闭无感支付" : "开通无感支付");
        }
    }

    /**
     * Precondition: a vehicle is selected and its position lies inside the adapter's list;
     * otherwise get throws.
     */
    private VehicleEntity getSelectVehicle() {
        return vehicleAdapter.getVehicles().get(vehicleAdapter.getSelectPosition());
    }

    private final CCBVehicleAdapter.OnVehicleClickListener vehicleClickListener = (view, position) -> {
        vehicleAdapter.setSelectPosition(position);
        setSwitchStyle();
    };

    private final View.OnClickListener clickListener = view -> {
        int id = view.getId();
        if (id == R.id.tvSwitch) {
            // The switch is visible only while a vehicle is selected, so getSelectVehicle has a
            // valid position here.
            if (getSelectVehicle().isCCBEnable()) {
                intent();
            } else {
                showDialog();
            }
        } else if (id == R.id.btnAdd) {
            IntentManager.intentToCarManagerActivity();
        }
    };

    private void showDialog() {
        WGDialog dialog = new WGDialog(this);
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed first, then the same page as the direct path is opened.
                dialog.dismiss();
                intent();
            }
        });
        dialog.show();
    }

    private void intent() {
        RWebViewVo vo = new RWebViewVo();
        // The URL is built at tap time, so each call uses the current selection and a fresh trace
        // number.
        vo.url = getWebViewUrl();
        Intent intent = new Intent(this, WGZFWebActivity.class);
        intent.putExtra("vo", vo);
        startActivity(intent);
    }

    private void getCars() {
        // Clearing the selection first hides the switch while the request runs, so it cannot act
        // on a list that is about to be replaced.
        vehicleAdapter.setSelectPosition(-1);
        setSwitchStyle();
        Call<CommonResponse<List<VehicleEntity>>> call = HttpManager.getInstance()
                .getUserApiService().getMyCars();
        call.enqueue(new CommonCallback<CommonResponse<List<VehicleEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<VehicleEntity>>> call,
                                  CommonResponse<List<VehicleEntity>> commonResponse) {

                List<VehicleEntity> list = commonResponse.value;
                if (list != null) {
                    // Rejected entries are collected and removed after the loop, since removing
                    // inside the for-each would throw ConcurrentModificationException.
                    List<VehicleEntity> removes = new ArrayList<>();
                    for(VehicleEntity entity : list){
                        if(entity.status != 1){
                            removes.add(entity);
                        }
                    }
                    list.removeAll(removes);
                }
                // When nothing remains, the no-data view is shown and the adapter is left as it
                // was.
                if (list == null || list.size() == 0) {
                    lyNoData.setVisibility(View.VISIBLE);
                } else {
                    lyNoData.setVisibility(View.GONE);
                    // This is the same list object as list, so the adapter receives the filtered
                    // vehicles.
                    vehicleAdapter.setVehicles(commonResponse.value);
                }
            }
        });
    }

    private String getWebViewUrl() {
        String url = "https://iss.ccb.com/JQCX/ccbMain?";

        // A HashMap has no fixed order, so the parameters may appear in any order in the query
        // string. The signature does not depend on that order.
        Map<String, String> params = new HashMap<>();
        params.put("CCB_IBSVersion", "V6");
        params.put("TXCODE", "MMZF08");
        params.put("Crdt_TpCd", "");
        params.put("Crdt_No", "");
        params.put("Cst_AccNo_ShrtNm", "");
        params.put("Auto_No_Region", getSelectVehicle().plate);
        params.put("Rcmm_Psn_ID", "");
        String appNum = "YOUR_APP_NUM";
        params.put("AppNum", appNum);
        String sign_mblPh_no = UserController.getUserInfo().mobile;
        params.put("Sign_MblPh_No", sign_mblPh_no);
        params.put("AccNo", "");
        String trace_Num = getTraceNum();
        params.put("Trace_Num", trace_Num);
        String back_url = "https://www.baidu.com";
        params.put("Back_Url", back_url);
        // Signed with the very values put into the map just above, so the page receives parameters
        // that match the signature.
        params.put("Sign_Info", getSignInfoParam(appNum, sign_mblPh_no, trace_Num, back_url));
        params.put("BRANCHFLAG", "530000000");

        StringBuilder builder = new StringBuilder(url);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.append(entry.getKey());
            builder.append("=");
            builder.append(entry.getValue());
            builder.append("&");
        }
        url = builder.toString();
        // Every pair adds a trailing '&', and the last one is cut off: pairs a=1 and b=2 give
        // "?a=1&b=2".
        if (url.endsWith("&")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    private String getTraceNum() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String time = sdf.format(new Date());
        int min = 100000;
        int max = 999999;
        // Math.random() is below 1, so this yields 100000 up to 999998, always six digits.
        // Appended to the 14-digit timestamp, this makes the trace number 20 characters long.
        int random = (int) (Math.random() * ((max - min)) + min);
        return time + random;
    }

    private String getSignInfoParam(String appNum, String sign_mblPh_no, String trace_Num, String back_url) {
        String signKey = "YOUR_SIGN_KEY";
        HashMap<String, String> map = new HashMap<>();
        map.put("AppNum", appNum);
        map.put("Sign_MblPh_No", sign_mblPh_no);
        map.put("Trace_Num", trace_Num);
        map.put("Back_Url", back_url);
        // Keys are sorted in String order: AppNum, Back_Url, Sign_MblPh_No, Trace_Num. Their
        // values are concatenated in that order and the signing key is appended. The MD5 of those
        // UTF-8 bytes becomes the signature.
        Object[] arr = map.keySet().toArray();
        Arrays.sort(arr);
        StringBuilder sb = new StringBuilder();
        for (Object o : arr) {
            sb.append(map.get(o).toString());
        }
        sb.append(signKey);
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            String sign = toHex(md5.digest(sb.toString().getBytes(StandardCharsets.UTF_8)));
            Log.i("签名后", sign);
            return sign;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Produces uppercase hex with two characters per byte, so a 16-byte MD5 digest gives 32
     * characters.
     */
    private String toHex(byte[] bts) {
        char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
        StringBuilder ret = new StringBuilder(bts.length * 2);
        for (byte bt : bts) {
            // Masking after the shift drops sign extension: byte -1 (0xFF) shifts to -1, masks to
            // 15 and yields "FF", while byte 0x3C yields "3C".
            ret.append(HEX_DIGITS[(bt >> 4) & 0x0f]);
            ret.append(HEX_DIGITS[bt & 0x0f]);
        }
        return ret.toString();
    }
}
