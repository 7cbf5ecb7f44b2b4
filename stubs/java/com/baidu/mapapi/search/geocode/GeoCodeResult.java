/*
 * Stand-in for GeoCodeResult of the Baidu search SDK: the point of an address. The stand-in
 * makes no forward geocode, so none is ever delivered.
 */
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
