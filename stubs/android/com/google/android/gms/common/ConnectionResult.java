/*
 * Stand-in for why a Google Play services client could not connect (an outside SDK that no
 * registry serves).
 */
package com.google.android.gms.common;

public class ConnectionResult {
}
