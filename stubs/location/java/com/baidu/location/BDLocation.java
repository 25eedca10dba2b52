package com.baidu.location;

import android.location.Address;

/**
 * Stand-in for the Baidu location SDK (not served by any registry): one fix with its address,
 * taken from Android's Geocoder.
 */
public class BDLocation {
    /** The SDK's code for a fix from the network / cache; the only kind this stand-in gives. */
    public static final int TypeNetWorkLocation = 161;
    private final Address address;

    BDLocation(Address address) {
        this.address = address;
    }

    public int getLocType() {
        return TypeNetWorkLocation;
    }

    public String getAddrStr() {
        return address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
    }

    public String getCountry() {
        return address.getCountryName();
    }

    public String getProvince() {
        return address.getAdminArea();
    }

    public String getCity() {
        return address.getLocality();
    }

    public String getDistrict() {
        return address.getSubLocality();
    }

    public String getStreet() {
        return address.getThoroughfare();
    }
}
