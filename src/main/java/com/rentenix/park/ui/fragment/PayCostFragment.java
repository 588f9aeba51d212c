/*
 * Lets the user type a vehicle plate into eight single-character cells with the host activity's
 * custom keyboard, pick a plate color, and look up that vehicle's parking and arrears orders. Cell
 * taps and the key listener set in showKey move focus along viewList. mPlateColor holds the chosen
 * color code, and isShowTv8 says whether the eighth cell counts toward the plate. search() checks
 * the plate that getPlate() builds, saves it to a per-user history in SharedPreferences, redraws
 * the history grid from getRecords(), and calls findOrdersByPlate, whose response decides which
 * page IntentManager opens. Tapping a history entry refills the cells and color and runs the same
 * search, and a HideKeyViewAction posted on EventBus closes the keyboard.
 */
package com.rentenix.park.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rentenix.park.R;
import com.rentenix.park.constant.PageConfig;
import com.rentenix.park.event.action.HideKeyViewAction;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.ArrearOrderEntity;
import com.rentenix.park.http.entity.ParkRecordEntity;
import com.rentenix.park.http.entity.ParkRecordRes;
import com.rentenix.park.http.entity.VehicleEntity;
import com.rentenix.park.ui.activity.BillDetailNewActivity;
import com.rentenix.park.ui.activity.MainActivity;
import com.rentenix.park.ui.adapter.PlateRecordAdapter;
import com.rentenix.park.ui.controller.UserController;
import com.rentenix.park.ui.manager.IntentManager;
import com.rentenix.park.ui.manager.ProgressManager;
import com.rentenix.park.ui.vo.BillVo;
import com.rentenix.park.ui.vo.PlateRecordsVo;
import com.rentenix.park.util.KeyboardUtil;
import com.rentenix.park.util.StringUtil;
import com.rentenix.park.util.ToastUtil;
import com.rentenix.park.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

@PageConfig(isLogin = true)
public class PayCostFragment extends Fragment {

    /**
     * Root of the inflated layout; initWidget looks up every cell and button inside it, so it must
     * be set before initWidget runs.
     */
    private View view;

    /**
     * Plate cells tv1 to tv8 in reading order; getPlate, putPlate, setFocusBG and the key listener
     * all index into it, and its last entry is the optional eighth character.
     */
    protected List<View> viewList = new ArrayList<>();
    /**
     * One listener instance is shared by all eight cells and tells the first cell apart from the
     * others by its id.
     */
    protected PlateClickLisnter plateClickLisnter;
    @BindView(R.id.lvPlateRecords)
    RecyclerView lvPlateRecords;
    @BindView(R.id.tv_records_title)
    TextView tv_records_title;
    @BindView(R.id.tv_empty_records)
    TextView tv_empty_records;
    private ProgressManager progressManager;

    private RadioGroup radioGroup;
    private RadioButton rbBlue;
    private RadioButton rbYellow;
    private RadioButton rbGreen;
    private RadioButton rbWhite;
    private RadioButton rbBlack;
    private RadioButton rbYellowGreen;
    private RadioButton rbOther;
    /**
     * Color code sent with the query and stored in the history: 0 white, 1 yellow, 2 blue, 3
     * black, 4 other, 5 green, 6 yellow-green, as set by the radio listener; the default 2 matches
     * the blue style applied in initData.
     */
    public int mPlateColor = 2;

    /**
     * 软键盘
     */
    private KeyboardView keyboardView;
    protected KeyboardUtil keyboardUtil;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private TextView tv5;
    private TextView tv6;
    private TextView tv7;
    private TextView tv8;
    private TextView tvNewEnergy;
    private TextView tvSearch;

    private LinearLayout lyNewEnergy;
    /**
     * When true, getPlate appends the eighth cell; when false, that cell is left out even if it
     * holds text. Green and yellow-green set it, and onSelect sets it from the stored plate's
     * length.
     */
    protected boolean isShowTv8 = false;

    /**
     * Holds the parsed history; its list is replaced on every refreshRecords and edited in place
     * by onRemove.
     */
    private PlateRecordAdapter plateRecordAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // 初始化视图
        view = inflater.inflate(R.layout.fragment_home_pay_cost, container, false);
        // Binding has to come first, because refreshRecords, reached through initData, uses the
        // bound title and empty-state views.
        ButterKnife.bind(this, view);
        initWidget();
        // initData needs the cells, the radio group and the keyboard view found by initWidget, so
        // these two calls can't be swapped.
        initData();
        return view;
    }

    /**
     * 绑定控件
     */
    private void initWidget() {

        tv1 = view.findViewById(R.id.tv_1);
        tv2 = view.findViewById(R.id.tv_2);
        tv3 = view.findViewById(R.id.tv_3);
        tv4 = view.findViewById(R.id.tv_4);
        tv5 = view.findViewById(R.id.tv_5);
        tv6 = view.findViewById(R.id.tv_6);
        tv7 = view.findViewById(R.id.tv_7);
        tv8 = view.findViewById(R.id.tv_8);
        radioGroup = view.findViewById(R.id.radioGroup);
        rbBlue = view.findViewById(R.id.rb_color_blue);
        rbYellow = view.findViewById(R.id.rb_color_yello);
        rbGreen = view.findViewById(R.id.rb_color_green);
        rbWhite = view.findViewById(R.id.rb_color_white);
        rbBlack = view.findViewById(R.id.rb_color_black);
        rbYellowGreen = view.findViewById(R.id.rb_color_yellow_green);
        rbOther = view.findViewById(R.id.rb_color_other);

        lyNewEnergy = view.findViewById(R.id.lyNewEnergy);

        tvNewEnergy = view.findViewById(R.id.tvNewEnergy);
        tvNewEnergy.setOnClickListener(onClickListener);

        tvSearch = view.findViewById(R.id.tvSearch);
        tvSearch.setOnClickListener(onClickListener);

        // The keyboard view belongs to the host activity, so this cast throws ClassCastException
        // if the fragment is hosted by any other activity.
        keyboardView = ((MainActivity) getActivity()).keyboardView;

        lvPlateRecords = view.findViewById(R.id.lvPlateRecords);
        // Three columns match getRecords, which never returns more than three entries.
        lvPlateRecords.setLayoutManager(new GridLayoutManager(getContext(), 3));
        plateRecordAdapter = new PlateRecordAdapter();
        plateRecordAdapter.setOnPlateRecordListener(onPlateRecordListener);
        lvPlateRecords.setAdapter(plateRecordAdapter);

        progressManager = new ProgressManager(getContext());
    }

    private void initData() {

        // Registered here and unregistered in onDestroy, so the HideKeyViewAction subscriber stays
        // active even while the fragment is stopped. A view created again keeps the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        plateClickLisnter = new PlateClickLisnter();
        // KeyboardUtil drives the activity's keyboard view; it has to exist before any cell
        // listener, onPause or onStop runs, since they call it without a null check.
        keyboardUtil = new KeyboardUtil(getActivity(), keyboardView);
        // The order of viewList is the order of the plate characters, and the key and delete
        // listeners move focus along it. A view created again replaces the cells of the old one.
        viewList.clear();
        viewList.add(tv1);
        viewList.add(tv2);
        viewList.add(tv3);
        viewList.add(tv4);
        viewList.add(tv5);
        viewList.add(tv6);
        viewList.add(tv7);
        viewList.add(tv8);
        // Starts hidden because blue, the default color, uses only the first seven cells.
        tv8.setVisibility(View.GONE);
        if (null != radioGroup) {
            // Each color choice sets mPlateColor and whether the eighth cell is shown; only green
            // and yellow-green also turn on isShowTv8.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    ViewUtil.setCommonRadioGroupStyle(getActivity(), radioGroup, checkedId);
                    switch (checkedId) {
                        case R.id.rb_color_other:
                            tv8.setVisibility(View.VISIBLE);
                            isShowTv8 = false;
                            mPlateColor = 4;
                            break;
                        //蓝牌
                        case R.id.rb_color_blue:
                            tv8.setVisibility(View.GONE);
                            isShowTv8 = false;
                            mPlateColor = 2;
                            break;
                        case R.id.rb_color_black:
                            tv8.setVisibility(View.GONE);
                            isShowTv8 = false;
                            mPlateColor = 3;
                            break;
                        case R.id.rb_color_white:
                            tv8.setVisibility(View.GONE);
                            isShowTv8 = false;
                            mPlateColor = 0;
                            break;
                        case R.id.rb_color_yello:
                            tv8.setVisibility(View.GONE);
                            isShowTv8 = false;
                            mPlateColor = 1;
                            break;
                        case R.id.rb_color_yellow_green:
                            tv8.setVisibility(View.VISIBLE);
                            isShowTv8 = true;
                            mPlateColor = 6;
                            break;
                        case R.id.rb_color_green:
                            tv8.setVisibility(View.VISIBLE);
                            isShowTv8 = true;
                            mPlateColor = 5;
                            break;
                    }
                }
            });
        }

        tv1.setOnClickListener(plateClickLisnter);
        tv2.setOnClickListener(plateClickLisnter);
        tv3.setOnClickListener(plateClickLisnter);
        tv4.setOnClickListener(plateClickLisnter);
        tv5.setOnClickListener(plateClickLisnter);
        tv6.setOnClickListener(plateClickLisnter);
        tv7.setOnClickListener(plateClickLisnter);
        tv8.setOnClickListener(plateClickLisnter);
        progressManager = new ProgressManager(getActivity());
        // Gives the group the blue styling, to agree with the default mPlateColor of 2.
        ViewUtil.setCommonRadioGroupStyle(getActivity(), radioGroup, R.id.rb_color_blue);

        // Fills the history grid on first display; onResume then reads it again.
        refreshRecords();
    }


    /**
     * The first cell passes false to changeKeyboard and every other cell passes true, so the first
     * character is typed on a different keyboard layout from the rest.
     */
    class PlateClickLisnter implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            //第一个 特殊处理
            if (v.getId() == R.id.tv_1) {
                setFocusBG(tv1);
                keyboardUtil.changeKeyboard(false);
                showKey(tv1);
            } else {
                clickTvOthers(v);
            }
        }
    }

    /**
     * Used by taps on cells two to eight and by the key listener when it moves focus: it
     * highlights the cell, switches to the layout for later characters, and binds the keyboard to
     * that cell.
     */
    private void clickTvOthers(View view) {
        setFocusBG(view);
        keyboardUtil.changeKeyboard(true);
        showKey(view);
    }

    /**
     * Makes the eighth cell's visibility follow isShowTv8; called wherever the flag changes
     * outside the radio listener.
     */
    private void setNewEnergyStyle() {
        tv8.setVisibility(isShowTv8 ? View.VISIBLE : View.GONE);
    }

    private void initPlateColor(int plateColorType) {
        int plateColorId;
        switch (plateColorType) {
            case 2:
                plateColorId = R.id.rb_color_blue;
                break;
            case 1:
                plateColorId = R.id.rb_color_yello;

                break;
            case 5:
                plateColorId = R.id.rb_color_green;
                break;
            case 3:
                plateColorId = R.id.rb_color_black;

                break;
            case 0:
                plateColorId = R.id.rb_color_white;
                break;
            case 6:
                plateColorId = R.id.rb_color_blue;

                break;
            case 4:
                plateColorId = R.id.rb_color_other;
                break;
            default:
                plateColorId = R.id.rb_color_blue;

        }
        ViewUtil.setCommonRadioGroupStyle(getActivity(), radioGroup, plateColorId);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The keyboard view belongs to the host activity rather than this fragment's layout, so it
        // is hidden here when the fragment stops.
        keyboardUtil.hideKeyboard();
        // A query may still be pending when the fragment stops, so its progress dialog is
        // dismissed here as well as in the request's onComplete.
        if (null != progressManager && progressManager.isShowing()) {
            progressManager.dismiss();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 显示键盘
     *
     * @param view
     */
    private void showKey(final View view) {
        // Each call replaces the key listener, so key presses go to the cell passed in most
        // recently.
        keyboardUtil.showKeyboard();
        // 回调
        final TextView tv = (TextView) view;
        keyboardUtil.setKeyboardListener(new KeyboardUtil.KeyPressListener() {

            @Override
            public void onKeyValue(int primaryCode, String key) {
                tv.setText(key);
                // 当前视图view所在索引下标
                int index = viewList.indexOf(view) + 1;
                // 当前索引是否是最后一个
                if (index != viewList.size()) {
                    View viewNext = viewList.get(index);
                    clickTvOthers(viewNext);
                }
            }

            @Override
            public void onDelete() {
                tv.setText("");
                // 当前视图view所在索引下标
                int index = viewList.indexOf(view) - 1;
                // 当前索引是否是第一个
                if (index < 0) {
                    keyboardUtil.hideKeyboard();
                } else {
                    View viewNext = viewList.get(index);
                    clickTvOthers(viewNext);
                }
                // Once the eighth cell is empty again, new-energy mode is switched off and that
                // cell is hidden, unless green or yellow-green, whose plates have eight
                // characters, is selected.
                if (TextUtils.isEmpty(tv8.getText().toString()) && mPlateColor != 5 && mPlateColor != 6) {
                    isShowTv8 = false;
                    setNewEnergyStyle();
                }
            }
        });
    }

    /**
     * 获取车牌号
     *
     * @return
     */
    private String getPlate() {

        // Empty cells add nothing, so a partly filled plate comes out shorter; with isShowTv8
        // false and seven filled cells the result has seven characters, even if the eighth cell
        // holds text.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < viewList.size(); i++) {
            TextView textView = (TextView) viewList.get(i);
            if (isShowTv8) {
                stringBuilder.append(textView.getText());
            } else {
                if (i != viewList.size() - 1) {
                    stringBuilder.append(textView.getText());
                }
            }
        }

        return stringBuilder.toString();
    }

    /**
     * 设置车牌号
     *
     * @param plate
     */
    private void putPlate(String plate) {

        // A plate shorter than eight characters throws StringIndexOutOfBoundsException at the
        // first missing position, which is caught and printed, so the earlier cells keep the new
        // characters and the later ones keep their old text.
        try {
            for (int i = 0; i < viewList.size(); i++) {
                TextView textView = (TextView) viewList.get(i);
                textView.setText(String.valueOf(plate.charAt(i)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 焦点框
     *
     * @param view
     */
    private void setFocusBG(View view) {
        // Only the cell whose id equals the given view's id gets the focus drawable; every other
        // cell is reset to the plain frame.
        for (View v : viewList) {
            v.setBackground(v.getId() == view.getId() ? getResources().getDrawable(R.drawable.plate_recg_focus) : getResources().getDrawable(R.drawable.plate_recg));
        }
    }

    /**
     * 校验车牌号
     *
     * @return
     */
    protected boolean checkPlate() {

        // Only checks that something was typed; the format check is done by StringUtil.checkPlate
        // in search.
        if (TextUtils.isEmpty(getPlate())) {
            ToastUtil.showToastShort("请输入车牌号码");
            return false;
        }

        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        keyboardUtil.hideKeyboard();
    }

    @Override
    public void onResume() {
        super.onResume();
        // History is read again from preferences on every resume, including the first one, right
        // after initData's own read.
        refreshRecords();
    }

    //region 查询缴费处理

    /**
     * 搜索缴费
     */
    private void search() {

        // The keyboard is closed before validation, so it is already gone when the toast for a bad
        // plate appears.
        keyboardUtil.hideKeyboard();
        String plate = getPlate();
        if (!StringUtil.checkPlate(plate)) {
            ToastUtil.showToastShort("请输入正确的车牌号");
            return;
        }
        // Brings the eighth cell's visibility in line with isShowTv8 before the lookup.
        setNewEnergyStyle();
        // Saving before refreshRecords lets the grid show this plate at once; a plate already in
        // the trimmed history is not added again.
        saveRecord(plate, mPlateColor);
        refreshRecords();
        findOrdersByPlate(plate, mPlateColor);

    }

    /**
     * 保存车牌
     *
     * @param plate
     */
    private void saveRecord(String plate, int plateRecordColor) {
        if (TextUtils.isEmpty(plate)) {
            return;
        }
        String plateRecords = getRecords();
        // String.split drops trailing empty strings, so B_1,C_5, gives two entries, while an empty
        // history gives a single empty entry that never matches.
        String[] plates = plateRecords.split(",");
        // -1 is the marker onRemove passes with an already formatted list, so no color suffix is
        // added; otherwise plate ABC1234 with color 2 becomes ABC1234_2.
        String newPlate = (plateRecordColor != -1) ? plate + "_" + plateRecordColor : plate;
        for (String s : plates) {
            // A match on the bare plate also counts, so an entry saved without a suffix blocks the
            // same plate in any color, while the same plate with a different color suffix is
            // stored as a separate entry.
            if (s.equals(newPlate) || s.equals(plate)) {
                return;
            }
        }
        if (TextUtils.isEmpty(plateRecords)) {
            plateRecords = newPlate;
        } else {
            // getRecords leaves a trailing comma when it trims, so that comma is dropped before
            // appending: B_1,C_5,D_2, plus E_2 gives B_1,C_5,D_2,E_2. The stored string therefore
            // holds at most four entries.
            if (plateRecords.endsWith(",")) {
                plateRecords = plateRecords.substring(0, plateRecords.length() - 1);
            }
            plateRecords = plateRecords + "," + newPlate;
        }
        SharedPreferences preferences = getContext().getSharedPreferences("yn_app", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        // The key includes UserController.getUserLogo(), so each of its values gets its own
        // history in the yn_app file; getRecords and onRemove read and write the same file and
        // key.
        edit.putString(UserController.getUserLogo() + "+plateRecords", plateRecords);
        edit.apply();
    }

    /**
     * 车牌记录选择与删除
     */
    private PlateRecordAdapter.OnPlateRecordListener onPlateRecordListener = new PlateRecordAdapter.OnPlateRecordListener() {
        @Override
        public void onSelect(int position) {
            // Negative positions are ignored.
            if (position >= 0) {
                String plate = plateRecordAdapter.getPlates().get(position).getPlate();
                mPlateColor = plateRecordAdapter.getPlates().get(position).getPlateColor();
                // Checking a button that isn't already checked runs the radio listener, which sets
                // mPlateColor and the eighth cell again; a code outside 0 to 6 leaves the radio
                // group as it was.
                switch (mPlateColor) {
                    case 0:
                        rbWhite.setChecked(true);
                        break;
                    case 1:
                        rbYellow.setChecked(true);
                        break;
                    case 2:
                        rbBlue.setChecked(true);
                        break;
                    case 3:
                        rbBlack.setChecked(true);
                        break;
                    case 4:
                        rbOther.setChecked(true);
                        break;
                    case 5:
                        rbGreen.setChecked(true);
                        break;
                    case 6:
                        rbYellowGreen.setChecked(true);
                        break;
                    default:
                        break;
                }
                int len = plate.length();
                // Without this, a shorter stored plate would leave the previous plate's eighth
                // character in place.
                if (len < viewList.size()) {
                    TextView textView = (TextView) viewList.get(viewList.size() - 1);
                    textView.setText("");
                }
                for (int i = 0; i < plate.length(); i++) {
                    TextView textView = (TextView) viewList.get(i);
                    textView.setText(plate.substring(i, i + 1));
                }
                // The plate's length decides the eighth cell and overrides what the radio listener
                // set: a seven-character plate fills tv1 to tv7, hides tv8 and leaves it out of
                // getPlate.
                isShowTv8 = len == 8 ? true : false;
                setNewEnergyStyle();
                // Runs the full search, which saves the plate again only if it isn't already in
                // the history.
                search();
            }
        }

        @Override
        public void onRemove(int position) {
            SharedPreferences preferences = getContext().getSharedPreferences("yn_app", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = preferences.edit();
            // The stored string is cleared first, so the saveRecord call below starts from an
            // empty history and writes the rebuilt list in one piece.
            edit.putString(UserController.getUserLogo() + "+plateRecords", "");
            edit.apply();
            plateRecordAdapter.getPlates().remove(position);
            StringBuilder sbRecords = new StringBuilder();
            for (PlateRecordsVo item : plateRecordAdapter.getPlates()) {
                // Each remaining entry is written as plate_color followed by a comma; entries A
                // with color 2 and B with color 1 give A_2,B_1,.
                sbRecords.append(item.getPlate() + "_" + item.getPlateColor()).append(",");

            }
            // -1 stops saveRecord from adding another suffix; when no entries are left the string
            // is empty and saveRecord returns without writing, so the cleared value stays.
            saveRecord(sbRecords.toString(), -1);
            refreshRecords();
        }
    };

    private String getRecords() {
        SharedPreferences preferences = getContext().getSharedPreferences("yn_app", Context.MODE_PRIVATE);
        String plateRecords = preferences.getString(UserController.getUserLogo() + "+plateRecords", "");
        if (TextUtils.isEmpty(plateRecords)) {
            return "";
        }
        // When more than three entries are stored, only the last three are kept, empty ones are
        // skipped, and each is followed by a comma: A_2,B_1,C_5,D_2 becomes B_1,C_5,D_2,. Three or
        // fewer are returned unchanged.
        String[] plates = plateRecords.split(",");
        //最多取后三个
        if (plates.length > 3) {
            StringBuilder sb = new StringBuilder();
            for (int i = plates.length - 3; i < plates.length; i++) {
                if (!TextUtils.isEmpty(plates[i])) {
                    sb.append(plates[i]).append(",");
                }
            }
            plateRecords = sb.toString();
        }

        return plateRecords;
    }

    /**
     * 刷新车牌记录UI
     */
    private void refreshRecords() {
        List<PlateRecordsVo> plateRecordsList = new ArrayList<>();
        if (!TextUtils.isEmpty(getRecords())) {
            String[] plates = getRecords().split(",");
            for (int i = 0; i < plates.length; i++) {
                String entry = plates[i];
                PlateRecordsVo record;
                // Entries in plate_color form are split at the underscore and the second part is
                // parsed as the color code; entries without a suffix use the plate-only
                // constructor.
                if (entry.contains("_")) {
                    record = new PlateRecordsVo(entry.split("_")[0], Integer.parseInt(entry.split("_")[1]));
                } else {
                    record = new PlateRecordsVo(entry);
                }
                plateRecordsList.add(record);
            }
        }

        plateRecordAdapter.setPlates(plateRecordsList);
        // With entries, the grid and its title show; with none, only the empty-state text shows.
        lvPlateRecords.setVisibility(plateRecordAdapter.getPlates().size() > 0 ? View.VISIBLE : View.GONE);
        tv_records_title.setVisibility(plateRecordAdapter.getPlates().size() > 0 ? View.VISIBLE : View.GONE);
        tv_empty_records.setVisibility(plateRecordAdapter.getPlates().size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 根据车牌号获取订单
     */
    private void findOrdersByPlate(final String plate, final int plateColor) {
        // The search button and history taps are disabled while the request runs, so a second
        // query can't start; onComplete restores both and closes the progress dialog.
        tvSearch.setClickable(false);
        plateRecordAdapter.setOnPlateRecordListener(null);
        progressManager.show("正在查询");
        Call<CommonResponse<ParkRecordRes>> call = HttpManager.getInstance().getParkApiService().getOrderByPlate(plate, String.valueOf(plateColor));
        call.enqueue(new CommonCallback<CommonResponse<ParkRecordRes>>() {
            @Override
            public void onSuccess(Call<CommonResponse<ParkRecordRes>> call, CommonResponse<ParkRecordRes> result) {
                ParkRecordRes res = result.value;
                // A null value opens no page and shows no toast; only onComplete's cleanup
                // follows.
                if (res != null) {
                    BillVo billVo = null;
                    // The vehicle counts as inside only when parkRecord exists and has a non-empty
                    // parkRecordId; parkType 1 gives parkFlag 1, parkType 0 gives 2, and a missing
                    // record or parkType leaves 0.
                    boolean isInPark = true;
                    int parkFlag = 0;//0: 正常场内停车单 1：欠费场内停车单 2：欠费场外停车单
                    if (null == res.parkRecord || TextUtils.isEmpty(res.parkRecord.parkRecordId)) {
                        isInPark = false;
                    }
                    if (null != res.parkRecord && null != res.parkRecord.parkType
                            && res.parkRecord.parkType == 1) {
                        parkFlag = 1;
                    } else if (null != res.parkRecord && null != res.parkRecord.parkType
                            && res.parkRecord.parkType == 0) {
                        parkFlag = 2;
                    }
                    // A BillVo is built only for a vehicle inside, so every later branch with a
                    // non-null billVo is an in-park case.
                    if (isInPark) {
                        billVo = new BillVo();
                        billVo.pageType = BillDetailNewActivity.TYPE_PAY_OTHER;
                        billVo.plate = plate;
                        billVo.plateColor = plateColor;
                    }
                    //欠费的场内停车单列表
                    if (null != billVo && parkFlag == 1 && res.afterwardList != null && res.afterwardList.size() > 0) {
                        VehicleEntity vehicleEntity = new VehicleEntity();
                        vehicleEntity.plate = plate;
                        // The color stored here is mPlateColor as it is when the response arrives,
                        // not the plateColor passed with the request.
                        vehicleEntity.plateColor = mPlateColor;
                        vehicleEntity.parkFlag = parkFlag;
                        vehicleEntity.parkRecord = res.parkRecord;
                        vehicleEntity.afterwardNotify = res.afterwardNotify;
                        vehicleEntity.setArrearOrders(new ArrayList<>());
                        vehicleEntity.getArrearOrders().addAll(res.afterwardList);
                        billVo.setVehicleEntity(vehicleEntity);
                        IntentManager.intentToArrearOrderListActivity(billVo, true);
                    } else if (null != billVo && parkFlag == 2 && res.afterwardList != null && res.afterwardList.size() > 0) { //欠费的场外停车单
                        VehicleEntity vehicleEntity = new VehicleEntity();
                        vehicleEntity.plate = plate;
                        vehicleEntity.plateColor = mPlateColor;
                        vehicleEntity.parkFlag = parkFlag;
                        vehicleEntity.parkRecord = res.parkRecord;
                        vehicleEntity.afterwardNotify = res.afterwardNotify;
                        vehicleEntity.setArrearOrders(new ArrayList<>());
                        vehicleEntity.getArrearOrders().addAll(res.afterwardList);
                        billVo.setVehicleEntity(vehicleEntity);
                        IntentManager.intentToArrearOrderListActivity(billVo, true);
                    } else if (null != billVo && null != res.parkRecord && res.afterwardList != null && res.afterwardList.size() > 0) {
                        VehicleEntity vehicleEntity = new VehicleEntity();
                        vehicleEntity.plate = plate;
                        vehicleEntity.plateColor = mPlateColor;
                        vehicleEntity.afterwardNotify = res.afterwardNotify;
                        vehicleEntity.setArrearOrders(new ArrayList<>());
                        vehicleEntity.getArrearOrders().addAll(res.afterwardList);
                        billVo.setVehicleEntity(vehicleEntity);
                        IntentManager.intentToBillDetailNewActivity(billVo);
                    } else if (null != billVo && (res.afterwardList == null || res.afterwardList.size() == 0)) {
                        VehicleEntity vehicleEntity = new VehicleEntity();
                        vehicleEntity.plate = plate;
                        vehicleEntity.plateColor = mPlateColor;
                        vehicleEntity.afterwardNotify = res.afterwardNotify;
                        billVo.setVehicleEntity(vehicleEntity);
                        IntentManager.intentToBillDetailNewActivity(billVo);
                    } else if (null == billVo && res.afterwardList != null && res.afterwardList.size() > 0) {   //没有停车记录，有欠费记录
                        if (null != res.afterwardNotify) {
                            // The notice message is passed on only when noticeStatus is "01" and a
                            // message is present; otherwise the plain arrear list is opened.
                            if (TextUtils.equals("01", res.afterwardNotify.noticeStatus) && !TextUtils.isEmpty(res.afterwardNotify.msg)) {
                                IntentManager.intentToArrearOrderListActivity(plate, String.valueOf(mPlateColor), true, res.afterwardNotify.msg);
                            } else {
                                IntentManager.intentToArrearOrderListActivity(plate, String.valueOf(mPlateColor), true);
                            }
                        } else {
                            IntentManager.intentToArrearOrderListActivity(plate, String.valueOf(mPlateColor), true);
                        }
                    } else {
                        ToastUtil.showToastShort("当前车辆无在场停车记录或欠费记录");
                    }
                }
            }

            @Override
            public void onComplete() {
                tvSearch.setClickable(true);
                plateRecordAdapter.setOnPlateRecordListener(onPlateRecordListener);
                progressManager.dismiss();
                super.onComplete();
            }
        });
    }

    /**
     * 请求场内停车单
     */
    @Deprecated
    private void requestInnerParkRecord(final String plate, final int plateColor) {
        // Two-step lookup that nothing in this class calls: a non-empty list of in-park records
        // creates a BillVo, then getArrears picks the page.
        tvSearch.setClickable(false);
        plateRecordAdapter.setOnPlateRecordListener(null);
        progressManager.show("正在查询");
        Call<CommonResponse<List<ParkRecordEntity>>> call = HttpManager.getInstance().getParkApiService().getInnerParkRecordList(plate, String.valueOf(plateColor));
        call.enqueue(new CommonCallback<CommonResponse<List<ParkRecordEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<ParkRecordEntity>>> call, CommonResponse<List<ParkRecordEntity>> result) {
                BillVo billVo = null;
                //有场内停车单
                if (result.value != null && result.value.size() > 0) {
                    billVo = new BillVo();
                    billVo.pageType = BillDetailNewActivity.TYPE_PAY_OTHER;
                    billVo.plate = plate;
                    billVo.plateColor = plateColor;
                }
                //获取欠费，场外已发起交易但未支付的缴费订单
                getArrears(plate, billVo);
            }

            @Override
            public void onComplete() {
                tvSearch.setClickable(true);
                plateRecordAdapter.setOnPlateRecordListener(onPlateRecordListener);
                progressManager.dismiss();
                super.onComplete();
            }
        });
    }

    /**
     * 欠费的订单
     *
     * @param plate
     */
    @Deprecated
    private void getArrears(final String plate, BillVo billVo) {
        Call<CommonResponse<List<ArrearOrderEntity>>> call = HttpManager.getInstance().getOrderApiService().getDebtOrderList(plate, String.valueOf(mPlateColor), 1, 66);
        call.enqueue(new CommonCallback<CommonResponse<List<ArrearOrderEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<ArrearOrderEntity>>> call, CommonResponse<List<ArrearOrderEntity>> listCommonResponse) {
                // Same routing as findOrdersByPlate but without park types: in-park, with or
                // without arrears, opens the bill detail page; arrears only opens the arrear list;
                // neither case shows a toast.
                if (null != billVo && listCommonResponse.value != null && listCommonResponse.value.size() > 0) {
                    VehicleEntity vehicleEntity = new VehicleEntity();
                    vehicleEntity.plate = plate;
                    vehicleEntity.plateColor = mPlateColor;
                    vehicleEntity.setArrearOrders(new ArrayList<>());
                    vehicleEntity.getArrearOrders().addAll(listCommonResponse.value);
                    billVo.setVehicleEntity(vehicleEntity);
                    IntentManager.intentToBillDetailNewActivity(billVo);
                } else if (null != billVo && (listCommonResponse.value == null || listCommonResponse.value.size() == 0)) {
                    VehicleEntity vehicleEntity = new VehicleEntity();
                    vehicleEntity.plate = plate;
                    vehicleEntity.plateColor = mPlateColor;
                    billVo.setVehicleEntity(vehicleEntity);
                    IntentManager.intentToBillDetailNewActivity(billVo);
                } else if (null == billVo && listCommonResponse.value != null && listCommonResponse.value.size() > 0) {   //没有停车记录，有欠费记录
                    IntentManager.intentToArrearOrderListActivity(plate, String.valueOf(mPlateColor), true);
                } else {
                    ToastUtil.showToastShort("当前车辆无在场停车记录或欠费记录");
                }
            }
        });
    }
    //endregion


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HideKeyViewAction action) {
        // keyboardUtil is null-checked, and the keyboard is hidden only if it is currently
        // showing.
        if (keyboardUtil != null && keyboardUtil.isShow()) {
            keyboardUtil.hideKeyboard();
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tvNewEnergy:
                    // Turns on the eighth cell and shows the keyboard; no cell is focused and no
                    // new key listener is set here.
                    isShowTv8 = true;
                    setNewEnergyStyle();
                    keyboardUtil.showKeyboard();
                    break;
                case R.id.tvSearch:
                    search();
                    break;
                default:
                    break;
            }
        }
    };
}
