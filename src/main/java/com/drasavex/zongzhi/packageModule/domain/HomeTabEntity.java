/*
 * Supplies icon-only tabs through the FlycoTabLayout CustomTabEntity interface, one selected and
 * one unselected icon per tab.
 */
package com.drasavex.zongzhi.packageModule.domain;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 首页底部的标签，只有图标
 */
public class HomeTabEntity implements CustomTabEntity {
    private int selectedIcon;
    private int unSelectedIcon;

    public HomeTabEntity(int selectedIcon, int unSelectedIcon) {
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        // A null title leaves the tab with no text, so only the two icons from the constructor
        // appear.
        return null;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
