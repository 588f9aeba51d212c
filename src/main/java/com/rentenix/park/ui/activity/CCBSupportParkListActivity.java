/*
 * Shows a searchable list of parks to a logged-in user. Setup builds the keyword box and the list,
 * then requests parks at once with whatever the box holds. Pressing the keyboard's search action
 * repeats the request with the current keyword. Each successful response replaces the adapter's
 * contents.
 */
package com.rentenix.park.ui.activity;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentenix.park.R;
import com.rentenix.park.constant.PageConfig;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.ParkRecordEntity;
import com.rentenix.park.ui.activity.base.BaseTitleBarActivity;
import com.rentenix.park.ui.adapter.CCBSupportParkAdapter;

import java.util.List;

import retrofit2.Call;

@PageConfig(isLogin = true)
public final class CCBSupportParkListActivity extends BaseTitleBarActivity {

    private EditText etKeyword;
    private CCBSupportParkAdapter parkAdapter;

    @Override
    protected int initLyaout() {
        return R.layout.activity_ccb_support_park_list;
    }

    @Override
    protected String loadTitle() {
        return "已支持车场";
    }

    @Override
    protected void initData() {
        initWidget();
        // getParks reads etKeyword, so it must run after initWidget has assigned it.
        getParks();
    }

    private void initWidget() {
        etKeyword = findViewById(R.id.etKeyword);
        etKeyword.setOnEditorActionListener(editorActionListener);
        RecyclerView lvParks = findViewById(R.id.lvParkList);
        lvParks.setLayoutManager(new LinearLayoutManager(this));
        parkAdapter = new CCBSupportParkAdapter();
        parkAdapter.setParkClickListener(clickListener);
        lvParks.setAdapter(parkAdapter);
    }

    /**
     * Defined as a field initializer, so it exists from construction and is non-null when
     * initWidget attaches it. Only the search action triggers a request and is reported as
     * handled. Any other action returns false, so the editor's default handling still runs.
     */
    private final TextView.OnEditorActionListener editorActionListener = (textView, actionId, keyEvent) -> {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            getParks();
            return true;
        }
        return false;
    };

    // Clicks on a park are ignored.
    private final CCBSupportParkAdapter.OnParkClickListener clickListener = (view, position) -> {
    };

    private void getParks() {
        // Only plain spaces are removed, wherever they appear: " park a " becomes "parka".
        String keyword = etKeyword.getText().toString().replaceAll(" ", "");
        Call<CommonResponse<List<ParkRecordEntity>>> call = HttpManager.getInstance()
                .getParkApiService().getCCBSupportParks(keyword);
        call.enqueue(new CommonCallback<CommonResponse<List<ParkRecordEntity>>>() {
            @Override
            public void onSuccess(Call<CommonResponse<List<ParkRecordEntity>>> call,
                                  CommonResponse<List<ParkRecordEntity>> commonResponse) {
                // The response's list is handed to the adapter as it is, replacing the one shown.
                parkAdapter.setParks(commonResponse.value);
            }
        });
    }
}
