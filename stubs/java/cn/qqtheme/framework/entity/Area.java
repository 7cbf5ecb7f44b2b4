/* Stand-in for AndroidPicker (cn.qqtheme.framework): a named area (Gson reads areaId/areaName);
 * its text is "areaId=...,areaName=...", which callers cut apart. */
package cn.qqtheme.framework.entity;

public abstract class Area {
    private String areaId;
    private String areaName;

    public String getAreaName() {
        return areaName;
    }

    @Override
    public String toString() {
        return "areaId=" + areaId + ",areaName=" + areaName;
    }
}
