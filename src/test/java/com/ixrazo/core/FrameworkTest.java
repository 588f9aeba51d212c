package com.ixrazo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrazo.core.config.ConfigUtil;
import com.ixrazo.core.config.HostEnvironment;
import com.ixrazo.core.config.annotion.Config;
import com.ixrazo.core.config.annotion.PRE;
import com.ixrazo.core.config.annotion.SC;
import com.ixrazo.core.config.annotion.TEST;
import com.ixrazo.core.event.action.REventAction;
import com.ixrazo.core.event.manager.REventBusManager;
import com.ixrazo.core.http.convert.RGsonConverterFactory;
import com.ixrazo.core.ui.RActivityStackManager;
import com.ixrazo.core.ui.activity.RActivity;
import com.rentenix.park.event.handler.ActionHandler;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.entity.FeeEntity;
import com.rentenix.park.http.retrofit.RetrofitClient;
import com.rentenix.park.ui.activity.SettingActivity;
import com.rentenix.park.ui.activity.login.LoginActivity;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the framework layer gives every job: sticky events, the activity stack, the
 * environment choice, and the CommonResponse envelope with its default values.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

    public static class Subscriber {
        REventAction received;

        @Subscribe(sticky = true)
        public void onEvent(REventAction action) {
            received = action;
        }
    }

    @Test
    public void stickyEventWaitsForLaterSubscribersUntilActionHandlerTakesIt() {
        REventBusManager bus = REventBusManager.getInstance();
        bus.unregister(ActionHandler.getInstance());
        REventAction action = new REventAction("late", "data");
        bus.sendMessage(action);

        Subscriber early = new Subscriber();
        bus.register(early);
        bus.register(early);
        assertSame(action, early.received);

        // ActionHandler handles every action and then removes it, so it is delivered only once
        bus.register(ActionHandler.getInstance());
        Subscriber late = new Subscriber();
        bus.register(late);
        assertNull(late.received);
        bus.unregister(early);
        bus.unregister(late);
    }

    @Test
    public void popAllActivityExceptOneKeepsOnlyThatClass() {
        RActivityStackManager.getActivityStack().clear();
        RActivity login = Robolectric.buildActivity(LoginActivity.class).create().get();
        RActivity first = Robolectric.buildActivity(SettingActivity.class).create().get();
        RActivity second = Robolectric.buildActivity(SettingActivity.class).create().get();
        assertSame(second, RActivityStackManager.getTopActivity());

        RActivityStackManager.popAllActivityExceptOne(LoginActivity.class);

        assertEquals(1, RActivityStackManager.getActivityStack().size());
        assertSame(login, RActivityStackManager.getTopActivity());
        assertTrue(first.isFinishing() && second.isFinishing());
    }

    @Config(environment = HostEnvironment.PRE)
    static class PreHosts {
        @SC("sc") @PRE("pre") @TEST("test") String host;
    }

    @Config(environment = HostEnvironment.SC)
    static class ScHosts {
        @SC("sc") @PRE("pre") @TEST("test") String host;
    }

    @Test
    public void configReadsTheFieldOfTheClassEnvironment() {
        assertEquals("pre", ConfigUtil.getConfig(PreHosts.class, "host"));
        assertEquals("sc", ConfigUtil.getConfig(ScHosts.class, "host"));
        assertNull(ConfigUtil.getConfig(ScHosts.class, "missing"));
    }

    private static CommonResponse<FeeEntity> parse(String json) throws Exception {
        Gson gson = new RetrofitClient().buildGson();
        Type type = new TypeToken<CommonResponse<FeeEntity>>() {}.getType();
        @SuppressWarnings("unchecked")
        retrofit2.Converter<ResponseBody, CommonResponse<FeeEntity>> converter =
                (retrofit2.Converter<ResponseBody, CommonResponse<FeeEntity>>) RGsonConverterFactory.create(gson)
                        .responseBodyConverter(type, new Annotation[0], null);
        return converter.convert(ResponseBody.create(json, MediaType.get("application/json")));
    }

    @Test
    public void envelopeKeepsValueOnSuccessDropsItOnFailureAndDefaultsEmptyNumbers() throws Exception {
        CommonResponse<FeeEntity> ok = parse("{\"code\":0,\"msg\":\"\",\"value\":{\"totalAmount\":\"\",\"paidAmount\":null,\"unpaidAmount\":\"250\"}}");
        assertEquals(0, ok.code);
        assertEquals(0, ok.value.totalAmount);
        assertEquals(0, ok.value.paidAmount);
        assertEquals(250, ok.value.unpaidAmount);

        CommonResponse<FeeEntity> failed = parse("{\"code\":17,\"msg\":\"请输入图形验证码\",\"value\":\"\"}");
        assertEquals(17, failed.code);
        assertEquals("请输入图形验证码", failed.msg);
        assertNull(failed.value);

        assertNull(parse("<html>502</html>"));
    }
}
