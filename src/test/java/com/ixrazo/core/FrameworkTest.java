package com.ixrazo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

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
import com.ixrazo.core.task.ValidTaskManager;
import com.ixrazo.core.ui.RActivityStackManager;
import com.ixrazo.core.ui.activity.RActivity;
import com.ixrazo.core.util.RToastUtil;
import com.ixrazo.ui_core.view.RTextRollView;
import com.rentenix.park.AppHost;
import com.rentenix.park.event.handler.ActionHandler;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.entity.FeeEntity;
import com.rentenix.park.http.interceptor.RetryIntercepter;
import com.rentenix.park.http.retrofit.RetrofitClient;
import com.rentenix.park.ui.activity.SettingActivity;
import com.rentenix.park.ui.activity.login.LoginActivity;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Okio;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Call;

/**
 * The rules the framework layer gives every job: sticky events, the activity stack, the
 * environment choice, and the CommonResponse envelope with its default values.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

    /**
     * The subscriber method must be public. sticky = true makes register deliver the last posted
     * REventAction at once.
     */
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
        // ActionHandler is taken off first so that it cannot consume the sticky event before the
        // early subscriber registers.
        bus.unregister(ActionHandler.getInstance());
        REventAction action = new REventAction("late", "data");
        bus.sendMessage(action);

        Subscriber early = new Subscriber();
        bus.register(early);
        // A second register of the same object must not throw, even though plain EventBus rejects
        // a repeat registration.
        bus.register(early);
        assertSame(action, early.received);

        // ActionHandler handles every action and then removes it, so it is delivered only once
        bus.register(ActionHandler.getInstance());
        Subscriber late = new Subscriber();
        bus.register(late);
        // Null because ActionHandler removed the sticky event when it registered.
        assertNull(late.received);
        // The bus is a shared singleton, so these subscribers are removed to keep them out of
        // other tests.
        bus.unregister(early);
        bus.unregister(late);
    }

    @Test
    public void popAllActivityExceptOneKeepsOnlyThatClass() {
        // The stack is static and shared across tests, so it is emptied first.
        RActivityStackManager.getActivityStack().clear();
        RActivity login = Robolectric.buildActivity(LoginActivity.class).create().get();
        RActivity first = Robolectric.buildActivity(SettingActivity.class).create().get();
        RActivity second = Robolectric.buildActivity(SettingActivity.class).create().get();
        // The most recently created activity is on top.
        assertSame(second, RActivityStackManager.getTopActivity());

        RActivityStackManager.popAllActivityExceptOne(LoginActivity.class);

        assertEquals(1, RActivityStackManager.getActivityStack().size());
        assertSame(login, RActivityStackManager.getTopActivity());
        // The removed activities must be finished, not just dropped from the stack.
        assertTrue(first.isFinishing() && second.isFinishing());
    }

    /**
     * The class-level environment decides which of the field's annotated values getConfig returns.
     */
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
        // A field name that does not exist gives null, not an exception.
        assertNull(ConfigUtil.getConfig(ScHosts.class, "missing"));
    }

    private static CommonResponse<FeeEntity> parse(String json) throws Exception {
        // Uses the app's own Gson, so the test sees the same type adapters as real requests.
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
        // "" and null in number fields both become 0, and the string "250" becomes 250.
        CommonResponse<FeeEntity> ok = parse("{\"code\":0,\"msg\":\"\",\"value\":{\"totalAmount\":\"\",\"paidAmount\":null,\"unpaidAmount\":\"250\"}}");
        assertEquals(0, ok.code);
        assertEquals(0, ok.value.totalAmount);
        assertEquals(0, ok.value.paidAmount);
        assertEquals(250, ok.value.unpaidAmount);

        // On a failure code, a value of "" becomes null instead of causing a parse error.
        CommonResponse<FeeEntity> failed = parse("{\"code\":17,\"msg\":\"请输入图形验证码\",\"value\":\"\"}");
        assertEquals(17, failed.code);
        assertEquals("请输入图形验证码", failed.msg);
        assertNull(failed.value);

        // A body that is not JSON converts to a null response, not an exception.
        assertNull(parse("<html>502</html>"));
    }

    @Test
    public void commonCallbackCompletesOncePerResponse() throws Exception {
        // An array lets the anonymous class change the count.
        int[] completes = new int[1];
        CommonCallback<CommonResponse<FeeEntity>> callback = new CommonCallback<CommonResponse<FeeEntity>>() {
            @Override
            public void onSuccess(Call<CommonResponse<FeeEntity>> call, CommonResponse<FeeEntity> response) {
            }

            @Override
            public void onComplete() {
                completes[0]++;
            }
        };
        // call is null, so this path must not touch the call object.
        callback.onResponse(null, retrofit2.Response.success(parse("{\"code\":0,\"msg\":\"\",\"value\":{}}")));
        assertEquals(1, completes[0]);
    }

    @Test
    public void retryInterceptorRetriesEveryRequestAndClosesTheAnswersItDrops() throws Exception {
        List<Boolean> closed = new ArrayList<>();
        // RetryIntercepter sits outside the fake server, so every attempt reaches the 503 answer
        // below it.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new RetryIntercepter(2))
                .addInterceptor(chain -> {
                    // Each answer records its own index, so close() marks exactly that entry.
                    int n = closed.size();
                    closed.add(false);
                    ForwardingSource source = new ForwardingSource(new Buffer().writeUtf8("busy")) {
                        @Override
                        public void close() throws IOException {
                            closed.set(n, true);
                            super.close();
                        }
                    };
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(503)
                            .message("busy").body(ResponseBody.create(null, 4, Okio.buffer(source))).build();
                })
                .build();
        // Two requests, each with 1 attempt and 2 retries, give 6 answers. Closing the returned
        // response closes the last one. The interceptor must close the other two.
        for (int i = 0; i < 2; i++) {
            client.newCall(new Request.Builder().url("http://127.0.0.1/").build()).execute().close();
        }
        // 每个请求都是 1 次加 2 次重试，丢下的失败响应都已关闭
        assertEquals(Arrays.asList(true, true, true, true, true, true), closed);
    }

    @Test
    public void validTaskManagerHandsTheTaskTheLatestContext() {
        // The manager is first reached through a destroyed activity and cleared. A later
        // getInstance must then bind to the live activity.
        ValidTaskManager.getInstance(Robolectric.buildActivity(Activity.class).setup().destroy().get()).clear();
        Activity current = Robolectric.buildActivity(Activity.class).setup().get();
        Context[] got = new Context[1];
        // The task must receive the context from the latest getInstance call, not the destroyed
        // one.
        ValidTaskManager.getInstance(current).addTask(context -> got[0] = context).call();
        ValidTaskManager.getInstance(current).clear();
        assertSame(current, got[0]);
    }

    @Test
    public void centerToastShowsWhereTextToastsHaveNoView() {
        // The toast's text must be recorded as the latest toast.
        RToastUtil.showCenterBottomToast(RuntimeEnvironment.getApplication(), "已复制");
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Matches on the class-name suffix because the thread class is nested inside RTextRollView.
     */
    private static boolean rollThreadAlive() {
        return Thread.getAllStackTraces().keySet().stream()
                .anyMatch(t -> t.getClass().getName().endsWith("RTextRollView$TextRollThread"));
    }

    @Test
    public void textRollViewRollsAgainAfterStopAndEndsItsThreadWhenDetached() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RTextRollView roll = new RTextRollView(activity);
        activity.setContentView(roll);
        roll.setTextList(Arrays.asList("东风广场", "南屏街"));
        roll.start();
        roll.stop();
        // stop must end the roll thread before start is called again.
        AppHost.waitFor(() -> !rollThreadAlive());

        roll.start();
        // Index 1 means it rolled from the first text to the second after the restart.
        AppHost.waitFor(() -> roll.getIndex() == 1);
        ((ViewGroup) roll.getParent()).removeView(roll);
        // Removing the view detaches it from the window, which must also end the roll thread.
        AppHost.waitFor(() -> !rollThreadAlive());
    }
}
