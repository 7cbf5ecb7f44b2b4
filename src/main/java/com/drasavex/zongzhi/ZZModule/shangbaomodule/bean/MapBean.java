/*
 * Mutable place record with a setter for every field; the two coordinates are primitive doubles,
 * so an unset one reads as 0.0 rather than null, while name and address stay null until set.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.bean;

/**
 * 地图周边的一个地点：经度、纬度、名称和地址
 */
public class MapBean {

    private double jDu;
    private double wDu;
    private String name;
    private String address;

    public double getjDu() {
        return jDu;
    }

    public void setjDu(double jDu) {
        this.jDu = jDu;
    }

    public double getwDu() {
        return wDu;
    }

    public void setwDu(double wDu) {
        this.wDu = wDu;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
