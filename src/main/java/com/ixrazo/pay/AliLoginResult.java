/*
 * Parses an auth result map into a status, a result code and an auth code. The result string is
 * split into key=value pairs, and only two keys are kept. A null map or a null result leaves the
 * fields that were not reached as null.
 */
package com.ixrazo.pay;

import java.util.Map;

/**
 * 支付宝授权结果，取自AuthTask返回的Map。
 * result形如 success=true&result_code=200&auth_code=xxx，removeQuotes为true时去掉值两边的引号
 */
public class AliLoginResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AliLoginResult(Map<String, String> rawResult, boolean removeQuotes) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        // Pairs without an equals sign are skipped. If a key appears more than once, its last
        // value wins.
        for (String pair : result.split("&")) {
            // Splits at the first equals sign, so values that contain one stay whole. For example,
            // auth_code=a=b gives a=b.
            int index = pair.indexOf('=');
            if (index < 0) {
                continue;
            }
            String value = pair.substring(index + 1);
            // Example: the quoted value "200" becomes 200. A lone quote character is kept, because
            // the value must be at least two characters long.
            if (removeQuotes && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            String key = pair.substring(0, index);
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
