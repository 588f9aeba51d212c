package com.rentenix.park.ui.vo;

/**
 * 缴费页的车牌查询记录
 */
public class PlateRecordsVo {
    private String plate;
    /**
     * 旧记录没有存颜色，按默认的蓝牌（2）处理
     */
    private int plateColor = 2;

    /**
     * The color passed in replaces the default of 2.
     */
    public PlateRecordsVo(String plate, int color) {
        this.plate = plate;
        this.plateColor = color;
    }

    /**
     * Keeps the field's default color of 2, the blue plate.
     */
    public PlateRecordsVo(String plate) {
        this.plate = plate;
    }

    public String getPlate() {
        return plate;
    }

    public int getPlateColor() {
        return plateColor;
    }
}
