/*
 * Supplies an item count, item text by index, and a maximum length.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule.ui;

public interface WheelAdapter {

	int getItemsCount();

	String getItem(int index);

	int getMaximumLength();
}
