package com.rentenix.park.message;

import android.view.View;

import com.flyco.tablayout.CommonTabLayout;
import com.ixrazo.core.ui.RActivityStackManager;
import com.rentenix.park.AppHost;
import com.rentenix.park.R;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.ui.activity.MainActivity;
import com.rentenix.park.ui.controller.UserController;
import com.rentenix.park.util.EncodeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ParkServer;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    @Test
    public void explore() throws Exception {
        ParkServer server = AppHost.boot();
        String sid = HttpManager.getInstance().getUserApiService()
                .loginPwd("13800000001", EncodeUtil.encodePasswordToMD5("13800000001", "123456"), "").execute().body().value;
        UserController.saveSessionId(sid);
        UserController.saveUserLogo("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.waitFor(() -> true);
        CommonTabLayout tabs = main.findViewById(R.id.commonTabLayout);
        ((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        Thread.sleep(700);
        AppHost.waitFor(() -> true);
        Thread.sleep(700);
        AppHost.waitFor(() -> true);
        System.out.println("BADGE " + tabs.getMsgView(2).getVisibility() + " " + tabs.getMsgView(2).getText());
        System.out.println(AppHost.texts(main.getWindow().getDecorView()));
        System.out.println("LAST " + server.lastMessage("13800000001"));
    }
}
