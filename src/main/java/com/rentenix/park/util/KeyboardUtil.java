package com.rentenix.park.util;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;

import com.rentenix.park.R;

/**
 * 车牌输入键盘：省份简称键盘（res/xml/keyboard_province.xml）和字母数字键盘（res/xml/keyboard_letter.xml），
 * 两个键盘都有删除键和切换键。
 * 同一个 KeyboardView 可以被几个 KeyboardUtil 共用（MainActivity 的键盘），按键交给最后 show 或切换它的那个。
 */
public class KeyboardUtil implements KeyboardView.OnKeyboardActionListener {

    private KeyboardView keyboardView;
    private Keyboard provinceKeyboard;
    private Keyboard letterKeyboard;
    private KeyPressListener keyPressListener;

    public interface KeyPressListener {
        /**
         * 字符键：primaryCode 为该字的 Unicode 码，key 为该字
         */
        void onKeyValue(int primaryCode, String key);

        void onDelete();
    }

    public KeyboardUtil(Context context, KeyboardView keyboardView) {
        this.keyboardView = keyboardView;
        provinceKeyboard = new Keyboard(context, R.xml.keyboard_province);
        letterKeyboard = new Keyboard(context, R.xml.keyboard_letter);
        // Starts on the province keyboard because a plate starts with the province abbreviation.
        keyboardView.setKeyboard(provinceKeyboard);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        // Construction also takes over the shared view's listener, so the newest instance gets the
        // keys until another one shows or switches.
        keyboardView.setOnKeyboardActionListener(this);
    }

    public void setKeyboardListener(KeyPressListener keyPressListener) {
        this.keyPressListener = keyPressListener;
    }

    public void showKeyboard() {
        // Registering again here is what hands the shared view's keys back to this instance.
        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        keyboardView.setVisibility(View.GONE);
    }

    /**
     * Reads the shared view, so this is also true when another instance showed it.
     */
    public boolean isShow() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    /**
     * true 换字母数字键盘，false 换省份简称键盘
     */
    public void changeKeyboard(boolean isLetter) {
        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.setKeyboard(isLetter ? letterKeyboard : provinceKeyboard);
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
            // On the province keyboard this switches to letters. On any other keyboard it goes
            // back to provinces.
            changeKeyboard(keyboardView.getKeyboard() == provinceKeyboard);
        } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (keyPressListener != null) {
                keyPressListener.onDelete();
            }
        } else if (keyPressListener != null) {
            // Each other code is passed on as one char. With no listener set, the key is dropped.
            keyPressListener.onKeyValue(primaryCode, String.valueOf((char) primaryCode));
        }
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
