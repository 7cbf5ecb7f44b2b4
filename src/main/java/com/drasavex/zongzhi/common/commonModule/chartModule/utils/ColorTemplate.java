/*
 * Two parallel palettes of twelve ARGB colours. PIE_COLORS is opaque, and each PIE_COLORS_TRA
 * entry has the same RGB with alpha 0x33 (about 20% opacity), so index i matches across both
 * arrays.
 */
package com.drasavex.zongzhi.common.commonModule.chartModule.utils;

/**
 * 图表配色：PIE_COLORS 为饼图各块的颜色，PIE_COLORS_TRA 为同样顺序的浅色（图例底色）
 */
public class ColorTemplate {

    public static final int[] PIE_COLORS = {
            0xFF2D8CF0, 0xFF19BE6B, 0xFFFF9900, 0xFFED4014, 0xFF9A66E4, 0xFF2DB7F5,
            0xFFF4CA3B, 0xFFE46CBB, 0xFF5CDC87, 0xFF8C8C8C, 0xFF1F6FC4, 0xFFB8741A
    };

    public static final int[] PIE_COLORS_TRA = {
            0x332D8CF0, 0x3319BE6B, 0x33FF9900, 0x33ED4014, 0x339A66E4, 0x332DB7F5,
            0x33F4CA3B, 0x33E46CBB, 0x335CDC87, 0x338C8C8C, 0x331F6FC4, 0x33B8741A
    };
}
