/*
 * Stand-in for Overlay of the Tianditu map SDK: something drawn on a MapView.
 */
package com.tianditu.android.maps;

public abstract class Overlay {
}
