package com.rentenix.park.util;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * 字符串工具：金额格式化、车牌/手机号/密码/税号/邮箱校验
 */
public class StringUtil {

    /**
     * 车牌首位：省份简称（与 res/xml/keyboard_province.xml 一致）
     */
    public static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";

    // 车牌：省份简称 + 发牌机关字母 + 5位（普通）或6位（新能源）字母数字，不含 I、O
    private static final Pattern PLATE = Pattern.compile("^[" + PROVINCES + "][A-HJ-NP-Z][A-HJ-NP-Z0-9]{5,6}$");
    /**
     * 11 digits, with the second digit from 3 to 9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    // 纳税人识别号 / 统一社会信用代码：15、18 或 20 位数字大写字母
    private static final Pattern TAX_NO = Pattern.compile("^([0-9A-Z]{15}|[0-9A-Z]{18}|[0-9A-Z]{20})$");
    /**
     * Needs at least one dot after the @, so "a@b" is rejected.
     */
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * 分转元，保留两位小数：1234 → "12.34"，0 → "0.00"
     */
    public static String parsrMoney(int fen) {
        // valueOf(fen, 2) shifts the decimal point exactly, with no float rounding: -5 gives
        // "-0.05".
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }

    /**
     * 校验车牌号：普通车牌7位，新能源车牌8位
     */
    public static boolean checkPlate(String plate) {
        // "京A12345" (7 chars) and "京AD12345" (8 chars) match. Lowercase letters are rejected.
        return plate != null && PLATE.matcher(plate).matches();
    }

    /**
     * 校验手机号：1开头的11位数字
     */
    public static boolean checkMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 校验密码：不少于6位
     */
    public static boolean checkPassword(String password) {
        // Counts only UTF-16 chars; there are no other rules.
        return password != null && password.length() >= 6;
    }

    /**
     * 校验公司税号
     */
    public static boolean checkTaxNo(String taxNo) {
        return taxNo != null && TAX_NO.matcher(taxNo).matches();
    }

    /**
     * 校验电子邮箱
     */
    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * 手机号中间四位打码：13812345678 → "138****5678"
     */
    public static String vagueMobile(String mobile) {
        // Anything that is not exactly 11 chars is returned unchanged, including null.
        if (mobile == null || mobile.length() != 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /**
     * 单个订单号组成数组参数（orders 字段）：id → ["id"]
     */
    public static String composeArrayParam(String id) {
        return "[\"" + id + "\"]";
    }
}
