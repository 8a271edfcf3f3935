// Stand-in for the device's Play services: the answer that the services are present.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
