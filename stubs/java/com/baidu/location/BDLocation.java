/*
 * Stand-in for BDLocation of the Baidu location SDK (com.baidu.location): a position fix. The
 * stand-in has no GPS; its one place comes from the system properties zongzhi.lat, zongzhi.lng,
 * zongzhi.city and zongzhi.address (default: the centre of Taiyuan).
 */
package com.baidu.location;

public class BDLocation {
    public static final int TypeNetWorkLocation = 161;

    private double latitude;
    private double longitude;
    private String city;
    private String addrStr;
    private int locType;

    public BDLocation() {
    }

    /** The place set by the zongzhi.* system properties. */
    public static BDLocation fromSetting() {
        BDLocation location = new BDLocation();
        location.latitude = Double.parseDouble(System.getProperty("zongzhi.lat", "37.8706"));
        location.longitude = Double.parseDouble(System.getProperty("zongzhi.lng", "112.5489"));
        location.city = System.getProperty("zongzhi.city", "太原市");
        location.addrStr = System.getProperty("zongzhi.address", "山西省太原市迎泽区迎泽大街");
        location.locType = TypeNetWorkLocation;
        return location;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getAddrStr() {
        return addrStr;
    }

    /** The "near X" description; the setting names no landmark, so it is empty. */
    public String getSemaAptag() {
        return "";
    }

    public int getLocType() {
        return locType;
    }
}
