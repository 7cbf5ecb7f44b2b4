/*
 * Holds a single access token string, exposed through one getter.
 */
package com.drasavex.zongzhi.packageModule.domain;

public class NoTokenDomain {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
