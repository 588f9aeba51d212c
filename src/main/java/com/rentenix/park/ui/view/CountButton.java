/*
 * A button that, once started, disables itself and shows the seconds left plus loadingText on each
 * tick, then re-enables and restores the default text when the countdown ends. The timer is built
 * from seconds at construction and rebuilt by setSeconds, so setSeconds has to be called before
 * start to take effect.
 */
package com.rentenix.park.ui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 倒计时按钮
 **/
public class CountButton extends AppCompatButton {

    private Context mContext;
    private String loadingText;
    private String text;
    private CountDownTimer countDownTimer;
    private int seconds = 60;

    public CountButton(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public CountButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        init();
    }

    public void init() {
        // With the default of 60, the timer runs 60000 ms and ticks every 1000 ms; a tick with
        // 59500 ms left shows 59.
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long l) {
                long secondsLeft = l / 1000;
                setEnabled(false);
                setText(secondsLeft + loadingText);
            }

            @Override
            public void onFinish() {
                setEnabled(true);
                setText(text);
            }
        };
    }

    public CountButton setSeconds(int seconds) {
        this.seconds = seconds;
        // 按新的秒数重建计时器
        init();
        return this;
    }

    public CountButton setDefaultText(String text) {
        this.text = text;
        setText(text);
        return this;
    }

    //loading时显示的文案
    public CountButton setLoadingText(String text) {
        loadingText = text;
        return this;
    }

    public void start() {
        countDownTimer.start();
    }
}
