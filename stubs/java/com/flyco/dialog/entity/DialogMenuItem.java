/* Stand-in for FlycoDialog (com.flyco.dialog): one row of a NormalListDialog. */
package com.flyco.dialog.entity;

public class DialogMenuItem {
    public String mOperName;
    public int mResId;

    public DialogMenuItem(String operName, int resId) {
        mOperName = operName;
        mResId = resId;
    }
}
