/*
 * Keeps only resultStatus from the pay result map. A null map, or a map without that key, leaves
 * it null.
 */
package com.ixrazo.pay;

import java.util.Map;

/**
 * 支付宝支付结果，取自PayTask返回的Map（resultStatus为9000代表支付成功）
 */
public class ALiPayResult {

    private String resultStatus;

    public ALiPayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
