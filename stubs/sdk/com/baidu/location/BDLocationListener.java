// Stand-in for Baidu location's BDLocationListener: receives the location the client determined.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
