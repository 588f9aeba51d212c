package com.ixrazo.core.util;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrazo.core.application.RApplication;

/**
 * 动态更新Toast显示内容的方法
 */
public class RToastUtil {
	/**
	 * One shared Toast is reused, so each new message replaces the text of the one already showing
	 * rather than queueing.
	 */
	private static Toast mToast;
	/**
	 * The Handler binds to the looper of the thread that first loads this class, which is normally
	 * the main thread.
	 */
	private static Handler mhandler=new Handler();
	private static Runnable mCancelTask=new Runnable() {
		@Override
		public void run() {
			mToast.cancel();
		}
	};

	public static void showToast(Context context, String text,int duration){
		// Each call clears the pending cancel, then schedules a new one 5 seconds after this show.
		mhandler.removeCallbacks(mCancelTask);
		if(mToast != null) {
			mToast.setText(text);
			mToast.setDuration(duration);
		} else
			mToast = Toast.makeText(context, text, duration);
		mhandler.postDelayed(mCancelTask, 5000);
		mToast.show();
	}
	public static void showToastShort(Context context,String content){
		RToastUtil.showToast(context, content, Toast.LENGTH_SHORT);
	}
	public static void showToastLong(Context context,String content){
		RToastUtil.showToast(context, content, Toast.LENGTH_LONG);
	}

	public static void showToastShort(String content){
		RToastUtil.showToast(RApplication.getApplicaton(), content, Toast.LENGTH_SHORT);
	}
	public static void showToastLong(String content){
		RToastUtil.showToast(RApplication.getApplicaton(), content, Toast.LENGTH_LONG);
	}

    /**
     * 文字水平居中的吐司提示
     * @param context
     * @param msg
     */
	public static void showCenterBottomToast(Context context, String msg) {
		Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
		// This relies on the default toast view being a LinearLayout with a TextView as its first
		// child; other views make this cast fail. From Android 11 on a text toast has no view and
		// the system draws it, so it is shown as it is.
		LinearLayout linearLayout = (LinearLayout) toast.getView();
		if (linearLayout != null) {
			TextView tv = (TextView) linearLayout.getChildAt(0);
			tv.setGravity(Gravity.CENTER_HORIZONTAL);
		}
		toast.show();
	}
}
