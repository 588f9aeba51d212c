package com.rentenix.park.util;

/**
 * 业务相关的小工具
 */
public class BizUtils {

    /**
     * 车牌颜色编码转名称：0白色 1黄色 2蓝色 3黑色 4其他 5绿色 6黄绿色，未知编码为空串。
     * 参数用 Integer：ParkRecordEntity.plateColor 缺省时为 null
     */
    public static String getPlateColorName(Integer plateColor) {
        if (plateColor == null) {
            return "";
        }
        // The null check must stay above the switch, because switching on a null Integer throws
        // NullPointerException.
        switch (plateColor) {
            case 0:
                return "白色";
            case 1:
                return "黄色";
            case 2:
                return "蓝色";
            case 3:
                return "黑色";
            case 4:
                return "其他";
            case 5:
                return "绿色";
            case 6:
                return "黄绿色";
            default:
                return "";
        }
    }
}
