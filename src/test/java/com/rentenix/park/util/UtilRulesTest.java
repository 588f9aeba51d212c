/*
 * Fixed input and output pairs for StringUtil's validators and formatters, DateUtil's day and
 * month steps and EncodeUtil's MD5 helpers, run on the plain JVM without a Robolectric runner.
 */
package com.rentenix.park.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;

/**
 * The input rules of StringUtil, the date steps of DateUtil and the digests of EncodeUtil.
 */
public class UtilRulesTest {

    @Test
    public void stringRules() {
        // 车牌：省份 + 字母 + 5 位（普通）或 6 位（新能源），不含 I、O
        assertTrue(StringUtil.checkPlate("云A12345"));
        // Eight characters, a province, a letter and six more, is the other accepted length.
        assertTrue(StringUtil.checkPlate("京AD12345"));
        // Six and nine characters are both rejected.
        assertFalse(StringUtil.checkPlate("云A1234"));
        assertFalse(StringUtil.checkPlate("云A1234567"));
        // The first character must be a province character and the second a letter.
        assertFalse(StringUtil.checkPlate("AA12345"));
        assertFalse(StringUtil.checkPlate("云1A2345"));
        assertFalse(StringUtil.checkPlate("云AO1234"));
        // null gives false instead of throwing.
        assertFalse(StringUtil.checkPlate(null));

        assertTrue(StringUtil.checkMobile("13800000001"));
        // A second digit of 2 is rejected, and exactly eleven digits are required.
        assertFalse(StringUtil.checkMobile("12800000001"));
        assertFalse(StringUtil.checkMobile("1380000000"));
        assertFalse(StringUtil.checkMobile("138000000011"));
        assertFalse(StringUtil.checkMobile("1380000000a"));

        // Six characters is the minimum.
        assertFalse(StringUtil.checkPassword("12345"));
        assertTrue(StringUtil.checkPassword("123456"));

        // Fifteen, eighteen and twenty characters pass; seventeen characters, a hyphen and the
        // empty string fail.
        assertTrue(StringUtil.checkTaxNo("530102123456789"));
        assertTrue(StringUtil.checkTaxNo("91530100MA6K0X1A2B"));
        assertTrue(StringUtil.checkTaxNo("91530100MA6K0X1A2B00"));
        assertFalse(StringUtil.checkTaxNo("91530100MA6K0X1A2"));
        assertFalse(StringUtil.checkTaxNo("91530100MA6K0X1A2-"));
        assertFalse(StringUtil.checkTaxNo(""));

        assertTrue(StringUtil.checkEmail("zhang.san@example.com"));
        assertFalse(StringUtil.checkEmail("zhang.san@example"));
        assertFalse(StringUtil.checkEmail("zhang.san.example.com"));
        assertFalse(StringUtil.checkEmail("a b@example.com"));

        // 分 → 元
        assertEquals("12.34", StringUtil.parsrMoney(1234));
        // Input is in fen: 5 keeps its leading zero as 0.05, and large sums get no grouping
        // separators.
        assertEquals("0.00", StringUtil.parsrMoney(0));
        assertEquals("0.05", StringUtil.parsrMoney(5));
        assertEquals("300.00", StringUtil.parsrMoney(30000));
        assertEquals("1234567.89", StringUtil.parsrMoney(123456789));

        // Eleven digits keep three in front and four at the end; a shorter string comes back
        // unchanged.
        assertEquals("138****0001", StringUtil.vagueMobile("13800000001"));
        assertEquals("1380000", StringUtil.vagueMobile("1380000"));
        assertNull(StringUtil.vagueMobile(null));
    }

    @Test
    public void dateSteps() {
        String f = "yyyy-MM-dd";
        // 续费从到期后一天起
        assertEquals("2024-02-01", DateUtil.getNextDay("2024-01-31", f));
        assertEquals("2024-02-29", DateUtil.getNextDay("2024-02-28", f));
        assertEquals("2024-01-01", DateUtil.getNextDay("2023-12-31", f));
        // 月卡结束日：跨年，31 号落到短月取月末
        assertEquals("2024-01-15", DateUtil.getAfterMonth("2023-12-15", f, 1));
        assertEquals("2025-03-01", DateUtil.getAfterMonth("2024-03-01", f, 12));
        // The 31st plus one month clamps to the last day of February, 29 in a leap year and 28
        // otherwise; a target month with 31 days keeps the 31st.
        assertEquals("2024-02-29", DateUtil.getAfterMonth("2024-01-31", f, 1));
        assertEquals("2023-02-28", DateUtil.getAfterMonth("2023-01-31", f, 1));
        assertEquals("2025-02-28", DateUtil.getAfterMonth("2024-08-31", f, 6));
        assertEquals("2024-03-31", DateUtil.getAfterMonth("2023-12-31", f, 3));
        // 停车时长
        assertEquals("1天1小时1分钟", DateUtil.formatTime(90061));
        assertEquals("1小时1分钟", DateUtil.formatTime(3660));
        assertEquals("1分钟", DateUtil.formatTime(59));
    }

    @Test
    public void digests() throws Exception {
        // RFC 1321 vectors; the first has a 0x00 byte, so the hex keeps its leading zeros
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", EncodeUtil.encodeMD5(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", EncodeUtil.encodeMD5("abc"));
        assertEquals("f96b697d7cb7938d525a2f31aaf161d0", EncodeUtil.encodeMD5("message digest"));
        // This digest is the inner value used below.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", EncodeUtil.encodeMD5("123456"));
        // 登录密码 = md5(手机号 + md5(密码))
        String inner = "e10adc3949ba59abbe56e057f20f883e";
        // The outer digest runs over the mobile number followed by the inner hex, as UTF-8 bytes.
        byte[] outer = MessageDigest.getInstance("MD5").digest(("13800000001" + inner).getBytes(StandardCharsets.UTF_8));
        // BigInteger with signum 1 reads the bytes as unsigned, and %032x pads the result to 32
        // lowercase hex digits.
        assertEquals(String.format("%032x", new BigInteger(1, outer)),
                EncodeUtil.encodePasswordToMD5("13800000001", "123456"));
    }
}
