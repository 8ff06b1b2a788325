/*
 * Stand-in for a layer of the Baidu map SDK's map view (an outside SDK that no registry serves).
 */
package com.baidu.mapapi.map;

public class Overlay {
}
