/*
 * Maps numeric month-card codes to display labels; each method is a pure lookup that holds no
 * state.
 */
package com.rentenix.park.ui.controller;

public class MonthController {

    /**
     * Codes 1 to 5 each have a label; any other code, 0 included, returns an empty string.
     */
    public static String transformMonthCardStatus(int monthCardStatus) {
        String status = "";
        switch (monthCardStatus) {
            case 1:
                status = "未生效";
                break;
            case 2:
                status = "生效中";
                break;
            case 3:
                status = "已过期";
                break;
            case 4:
                status = "冻结";
                break;
            case 5:
                status = "已停租";
                break;

        }
        return status;
    }

    /**
     * Only 1 is tested, so every other value, including 0 and unknown codes, gets the second
     * label.
     */
    public static String transformMonthCardType(int monthCardType) {
        String type = "";
        if (monthCardType == 1) {
            type = "全天卡";
        } else {
            type = "错时卡";
        }
        return type;
    }

    /**
     * Codes 1 to 6 map to labels, and code 4 uses the same text as status code 4 in
     * transformMonthCardStatus. Any other code returns an empty string.
     */
    public static String transformMonthCardTradeType(int tradeType) {

        String tradeTypeStr = "";
        switch (tradeType) {
            case 1:
                tradeTypeStr = "新办";
                break;
            case 2:
                tradeTypeStr = "续费";
                break;
            case 3:
                tradeTypeStr = "退费";
                break;
            case 4:
                tradeTypeStr = "冻结";
                break;
            case 5:
                tradeTypeStr = "解冻";
                break;
            case 6:
                tradeTypeStr = "作废";
                break;
        }

        return tradeTypeStr;
    }
}
