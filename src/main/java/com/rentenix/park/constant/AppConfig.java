package com.rentenix.park.constant;

import com.ixrazo.core.config.ConfigUtil;
import com.ixrazo.core.config.HostEnvironment;
import com.ixrazo.core.config.annotion.Config;
import com.ixrazo.core.config.annotion.PRE;
import com.ixrazo.core.config.annotion.SC;
import com.ixrazo.core.config.annotion.TEST;

/**
 * 服务器配置：类上的environment选择环境，字段上的注解给出各环境的值
 */
@Config(environment = HostEnvironment.SC)
public class AppConfig {

    /**
     * 接口地址（以"/"结尾）。可变：调试环境切换会改写它
     */
    @SC("https://api.company-api.example/")        //生产服务器
    @PRE("https://pre.company-api.example/")       //测试服务器
    @TEST("https://dev.company-api.example/app/")  //开发服务器
    public static String HTTP_BASE_URL = ConfigUtil.getConfig(AppConfig.class, "HTTP_BASE_URL");
}
