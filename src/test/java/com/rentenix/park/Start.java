/*
 * Runs the app from its launcher under Robolectric rather than testing it. It boots the ParkServer
 * and prints its base URL, then launches LoginActivity. When the mobile property is set, it fills
 * in and submits the login form and follows the handoff to MainActivity. Finally it renders the
 * top activity at 720 by 1280 into target/start.png and prints the activity's name and visible
 * texts.
 */
package com.rentenix.park;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ixrazo.core.ui.RActivityStackManager;
import com.rentenix.park.ui.activity.MainActivity;
import com.rentenix.park.ui.activity.login.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (not a test): starts the parking-server stand-in, stores the debug-server
 * setting, launches the manifest's launcher, prints the texts of the screen it shows and saves
 * it as target/start.png. Run with README's start command; with -Dmobile=... -Dpassword=... it
 * signs in through the login screen first, so that MainActivity shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        System.out.println("服务器: " + AppHost.boot().baseUrl());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        String mobile = System.getProperty("mobile");
        if (mobile != null) {
            login.findViewById(R.id.tv_userNameLogin).performClick();
            // Idles the main looper once so that whatever the click posted runs before the fields
            // are looked up and filled.
            AppHost.waitFor(() -> true);
            ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
            ((EditText) login.findViewById(R.id.et_password)).setText(System.getProperty("password"));
            ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
            login.findViewById(R.id.btn_login).performClick();
            // LoginActivity finishes itself only after a successful sign-in; only then does follow
            // find MainActivity started.
            AppHost.waitFor(login::isFinishing);
            AppHost.follow(MainActivity.class);
        }
        // Idles, sleeps one second so network answers from other threads can arrive, then idles
        // again to run their callbacks before drawing.
        AppHost.waitFor(() -> true);
        Thread.sleep(1000);
        AppHost.waitFor(() -> true);
        // The top of the app's own activity stack is the screen shown: LoginActivity, or
        // MainActivity after a sign-in.
        Activity shown = RActivityStackManager.getTopActivity();
        View root = shown.getWindow().getDecorView();
        int w = 720, h = 1280;
        // An exact measure and layout give the view tree the same fixed size as the bitmap it is
        // drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The class's NATIVE graphics mode makes this draw real pixels instead of an empty bitmap.
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        // The path is relative to the working directory; mkdirs creates target when it is absent.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("界面: " + shown.getClass().getSimpleName());
        System.out.print(AppHost.texts(root));
        System.out.println("截图: " + png.getAbsolutePath());
    }
}
