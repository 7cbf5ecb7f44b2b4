/* Stand-in for CircleDialog (com.mylhyl.circledialog): the dialog settings a ConfigDialog may change. */
package com.mylhyl.circledialog.params;

import android.view.Gravity;

public class DialogParams {
    public int gravity = Gravity.CENTER;
    public float width = 0.9f;
    public int animStyle;
}
