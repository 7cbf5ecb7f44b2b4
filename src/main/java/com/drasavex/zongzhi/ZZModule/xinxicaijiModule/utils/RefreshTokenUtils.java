/*
 * Reads the access token from the Staff object saved in the app config; before any Staff is saved,
 * this reads a newly constructed Staff.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils;

import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.main.domain.Staff;

/**
 * 当前登录用户保存的 access_token
 */
public class RefreshTokenUtils {

    public static String getToken() {
        return ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class).getAccess_token();
    }
}
