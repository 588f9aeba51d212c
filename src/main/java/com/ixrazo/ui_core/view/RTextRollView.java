/*
 * Cycles a one-line TextSwitcher through a list of strings, showing one item every 3000 ms with
 * slide animations. A background TextRollThread posts each index to mHandler, which looks up the
 * string and sets it on the thread that built the view. The worker advances mPreIndex while the
 * handler records mCurrentIndex. Call setTextList and then start; stop, or detaching from the
 * window, ends the rolling after the thread's current sleep.
 */
package com.ixrazo.ui_core.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.ixrazo.ui_core.R;

import java.util.List;

public class RTextRollView extends TextSwitcher implements ViewSwitcher.ViewFactory{

    private Context mContext;
    /**
     * Next index to post; the worker thread advances it and start resets it to 0.
     */
    private int mPreIndex = 0;
    private int mCurrentIndex = 0;
    /**
     * Volatile because the worker loop reads it and mThread on every pass to decide whether to
     * keep going.
     */
    private volatile boolean isScroll;
    private List<String> mList;
    private volatile TextRollThread mThread;
    private View makeView;

    public RTextRollView(Context context) {
        super(context);
        init(context);
    }

    public RTextRollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // TextSwitcher calls makeView through this factory to build its two child views.
        setFactory(this);
        setInAnimation(mContext, R.anim.rollview_slide_in);
        setOutAnimation(mContext, R.anim.rollview_slide_out);
        mThread = new TextRollThread();
    }

    /**
     * 设置第一个显示的item
     *
     * @param list
     */
    public void setTextList(List<String> list) {
        mList = list;
        if(null != mList && mList.size() > 0) {
            // setCurrentText changes the text without playing the slide animations.
            setCurrentText(mList.get(0));
        } else {
            setCurrentText("");
        }
    }

    /**
     * 开始滚动
     */
    public synchronized void start() {
        // Both indices go back to 0, so a restarted roll begins from the first item.
        mPreIndex = 0;
        mCurrentIndex = 0;
        // A thread can be started only once: after stop(), or once it has ended, a new one takes
        // over and the old one ends at its next check. isScroll is set before the new one starts.
        if (!isScroll || !mThread.isAlive()) {
            isScroll = true;
            mThread = new TextRollThread();
            mThread.start();
        }
    }

    /**
     * 结束滚动
     */
    public synchronized void stop() {
        // Only clears the flag; the thread exits after its current sleep, up to 3000 ms later.
        isScroll = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        // 离开窗口时结束滚动，线程不再持有本view
        stop();
        super.onDetachedFromWindow();
    }

    /**
     * 获得当前索引
     */
    public int getIndex() {
        return mCurrentIndex;
    }

    @Override
    public View makeView() {
        return makeDefaultView();//默认的TextView效果
    }

    private class TextRollThread extends Thread {

        @Override
        public void run() {
            super.run();
            // The loop ends when stop() clears isScroll, a newer thread takes over or the list is
            // null or empty; it sleeps 3000 ms between items.
            while (isScroll && mThread == this) {
                if (mList == null || mList.size() == 0) {
                    break;
                }

                int size = mList.size();
                // Posts the current index and then advances it with wrap-around: for 3 items the
                // sequence is 0, 1, 2, 0.
                Message message = new Message();
                message.arg1 = mPreIndex;
                mHandler.sendMessage(message);
                // If the list shrank below mPreIndex, that index is still posted and the handler's
                // catch absorbs the failed lookup before the index resets to 0.
                if (mPreIndex >= size - 1) {
                    mPreIndex = 0;
                } else {
                    mPreIndex++;
                }
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * created this view.
     */
    private Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Stored before the lookup, so getIndex reports it even if the lookup fails.
            mCurrentIndex = msg.arg1;
            try {
                String content = mList.get(mCurrentIndex);
                setText(content);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    /**
     * 默认的TextView
     *
     * @return
     */
    @SuppressWarnings("deprecation")
    private View makeDefaultView() {
        TextView tv = new TextView(mContext);
        tv.setTextColor(getResources().getColor(R.color.text999));
        tv.setTextSize(10);
        tv.setLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        return tv;
    }

}
