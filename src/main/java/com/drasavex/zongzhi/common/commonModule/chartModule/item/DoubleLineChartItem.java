package com.drasavex.zongzhi.common.commonModule.chartModule.item;

/**
 * 多条折线图，与 ThreeLineChartItem 相同（研判分析的上报、受理、办结三条线）
 */
public class DoubleLineChartItem extends ThreeLineChartItem {
}
