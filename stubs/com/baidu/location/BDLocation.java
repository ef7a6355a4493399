/*
 * Stand-in for the Baidu location SDK (not served): a location fix as the app reads it
 * (latitude, longitude, the address and its one-line text). Filled by LocationClient from
 * Android's own LocationManager.
 */
package com.baidu.location;

public class BDLocation {
    private double latitude;
    private double longitude;
    private final Address address = new Address();

    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public Address getAddress() { return address; }
    public String getAddrStr() { return address.address; }
    public void setAddrStr(String text) { address.address = text; }

    /** The reverse-geocoded address; address holds its one-line text. */
    public static class Address {
        public String address;
    }
}
