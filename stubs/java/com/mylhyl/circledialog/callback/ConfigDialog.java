/* Stand-in for CircleDialog (com.mylhyl.circledialog): changes the DialogParams before showing. */
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.DialogParams;

public abstract class ConfigDialog {
    public abstract void onConfig(DialogParams params);
}
