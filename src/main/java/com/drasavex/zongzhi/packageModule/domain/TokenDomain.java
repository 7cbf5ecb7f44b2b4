/*
 * Read-only pair of an access token and a refresh token, each exposed by its own getter.
 */
package com.drasavex.zongzhi.packageModule.domain;

public class TokenDomain {
    private String access_token;
    private String refresh_token;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
