/*
 * Stand-in for AutoVBRMode of the small-video recorder (com.mabeijianxi.smallvideorecord2): the
 * variable-bit-rate H.264 setting of a compression.
 */
package com.mabeijianxi.smallvideorecord2.model;

public class AutoVBRMode {
    public AutoVBRMode() {
    }
}
