package com.ixrazo.core.task;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * 有效任务调用管理器，当满足所添加的所有拦截条件后，才可执行任务.
 */
public class ValidTaskManager {

    /**
     * The task is given the context held by the manager, which is the one from the latest
     * getInstance call.
     */
    public interface OnTask{
        void doTask(Context context);
    }

    private static ValidTaskManager instance;

    private Context mContext;

    private ValidTaskManager(Context context) {
        this.mContext = context;
    }

    /**
     * 获取单例，首次调用时使用传入的context创建，之后的调用换成传入的context.
     */
    public static ValidTaskManager getInstance(Context context) {
        // Only the latest context is kept, so interceptors and tasks get the caller's context and
        // not that of a page destroyed since. This check is not synchronized.
        if (instance == null) {
            instance = new ValidTaskManager(context);
        } else {
            instance.mContext = context;
        }
        return instance;
    }

    /**
     * Interceptors run in insertion order, and the first false stops the rest.
     */
    private Queue<ValidTaskIntercept> intercepts = new ArrayDeque<>();

    private OnTask mTask;

    /**
     * 添加拦截器.
     */
    public ValidTaskManager addIntercept(ValidTaskIntercept intercept) {
        intercepts.add(intercept);
        return this;
    }

    /**
     * 添加任务
     */
    public ValidTaskManager addTask(OnTask task) {
        mTask = task;
        return this;
    }

    /**
     * 执行任务,执行前会对所有拦截条件进行校验，若有一项返回false则不执行.
     */
    public void call() {
        boolean isTaskInvoker = true;
        if (intercepts.size() != 0) {
            for (ValidTaskIntercept intercept : intercepts) {
                // Each result overwrites the last, so the task runs only if every check returned
                // true.
                isTaskInvoker = intercept.interceptCheck(mContext);
                if (!isTaskInvoker)
                    break;
            }
            // Interceptors are discarded after one call, whatever the result; they must be added
            // again before the next call. The task is kept.
            intercepts.clear();
        }
        // With no interceptors the task runs unconditionally, and it may run again on later calls
        // until clear is used.
        if (isTaskInvoker && mTask != null) {
            mTask.doTask(mContext);
        }
    }

    /**
     * 清空任务
     */
    public ValidTaskManager clear() {
        mTask = null;
        return this;
    }

}
