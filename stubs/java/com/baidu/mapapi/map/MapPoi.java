/*
 * Stand-in for MapPoi of the Baidu map SDK: a labelled place drawn on the base map. The
 * stand-in's map draws none, so none is ever tapped.
 */
package com.baidu.mapapi.map;

public class MapPoi {
}
