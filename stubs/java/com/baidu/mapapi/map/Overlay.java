/*
 * Stand-in for Overlay of the Baidu map SDK: something added to a map.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Overlay {
    Bundle extraInfo;

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
