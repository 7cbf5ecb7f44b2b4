/*
 * Single-method listener that AdressDialog implements and registers with FinalOkGo.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.dialog;

public interface MessageResponse {

    void OnMessageResponse(String url, String jsonData);
}
