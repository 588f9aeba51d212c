/*
 * Turns the version-check JSON response into an XUpdate UpdateEntity, and
 * UpdateManager.checkVersion installs it as the parser for each check. Parsing runs synchronously
 * through parseJson(String).
 */
package com.rentenix.park.update;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;

/**
 * 自定义检测版本更新解析器
 */
public class CustomUpdateParser implements IUpdateParser {

    @Override
    public UpdateEntity parseJson(String json) throws Exception {

        JSONObject jsonObject = JSONObject.parseObject(json);
        // A response without a value key means there is no newer version.
        if (!jsonObject.containsKey("value")) {
            //APP无最新版本
            return new UpdateEntity().setHasUpdate(false);
        }
        JSONObject updateJsonObject = jsonObject.getJSONObject("value");
        // A value key that holds null falls through to the null return at the end.
        if (updateJsonObject != null) {
            // Only required equal to 1 forces the update; a missing field reads as 0 through
            // getIntValue, so that update is not forced.
            boolean require = updateJsonObject.getIntValue("required") == 1;
            String linkUrl = updateJsonObject.getString("linkUrl");
            // An update is reported only when linkUrl is non-empty, so a value object without it
            // yields an entity with no update.
            return new UpdateEntity()
                    .setHasUpdate(!TextUtils.isEmpty(linkUrl)) //是否有更新
                    .setIsIgnorable(require) //是否可忽略
                    .setVersionCode(updateJsonObject.getIntValue("versionCode")) //最新版本的版本号
                    .setVersionName(updateJsonObject.getString("versionName")) //最新版本的版本名
                    .setUpdateContent(updateJsonObject.getString("note")) //更新内容
                    .setForce(require)
                    .setDownloadUrl(linkUrl);
        }
        return null;
    }

    @Override
    public void parseJson(String json, IUpdateParseCallback callback) throws Exception {

    }

    @Override
    public boolean isAsyncParser() {
        // Returning false makes the library use the synchronous parseJson(String) above.
        return false;
    }
}
