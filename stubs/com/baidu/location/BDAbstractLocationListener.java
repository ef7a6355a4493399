/* Stand-in for the Baidu location SDK (not served): the listener base class the app extends. */
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {
    @Override
    public abstract void onReceiveLocation(BDLocation location);
}
