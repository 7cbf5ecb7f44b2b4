package com.drasavex.zongzhi.ZZModule.shijianxuanze.interfaces;

/**
 * 年月日选择的结果
 */
public interface MyTimePickerYearMonthDayListener {

    /**
     * 选了某一天，月和日为两位数字
     */
    void doYearMouthDay(String year, String month, String day);

    /**
     * 选了“全部”
     */
    void allData();
}
