/*
 * Performs one-time UI library setup. init registers process-wide default header and footer
 * factories for SmartRefreshLayout and, below API 21, turns on vector drawable loading from
 * resources. The factories delegate to createFreshHeader and createFreshFooter, which return the
 * classic header and footer. The instance is created lazily and keeps only the first Context
 * passed in.
 */
package com.ixrazo.ui_core;

import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * 控件初始化工具类
 */
public class RUIApplication {
       /**
        * 单例对象
        * */
       protected static RUIApplication instance;

       /**
        * 上下文
        * */
       private Context mContext;

    /**
     * 单例模式，保存Context等上下文变量
     * @param context
     */
    private RUIApplication(Context context) {
        mContext = context;
    }

    /**
     * 获取 RUIApplication单例对象
     * */
    public static RUIApplication getInstance(Context context) {
        // Creation is not synchronized, so the first call should come from a single thread. Later
        // calls ignore their context argument and return the existing instance.
        if (instance == null) {
            instance = new RUIApplication(context);
        }
        return instance;
    }

    public void init() {
        this.initSmartRefreshLayout();
        this.adapterSvgImage();
    }

    /**
     * 初始化SmartRefreshLayout 设置默认的header样式和footer样式
     */
    public void initSmartRefreshLayout() {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader( Context context, RefreshLayout layout) {
                // This is called with the context of the layout being built, not with mContext.
                return createFreshHeader(context);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter( Context context, RefreshLayout layout) {
                return createFreshFooter(context);
            }
        });
    }

    /**
     * 全局修改CommonHeader（自己实现)
     */
    public RefreshHeader createFreshHeader(Context context){
        return new ClassicsHeader(context);//指定为经典Header
    }

    /**
     * 全局修改CommonFooter（自己实现）
     */
    public ClassicsFooter createFreshFooter(Context context){
        return new ClassicsFooter(context);//指定为经典Footer
    }

    /**
     * API 21 以下开启矢量图资源兼容
     */
    public void adapterSvgImage() {
        // Vector resource compatibility is only needed below API 21, where the platform has no
        // native vector drawables.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }
    }
}
