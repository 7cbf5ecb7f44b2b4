/*
 * Has no fields, so an instance carries nothing beyond its type.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean;

public class RefshEvent {
}
