/*
 * Serializable holder for one camera's name, device serial, channel, model and status flags, so
 * the whole record can be passed between screens. isOnline compares the online flag against a
 * fixed value.
 */
package com.drasavex.zongzhi.ZZModule.shipinModule.bean;

import java.io.Serializable;

public class Hikkan_CameraInfo implements Serializable {
    private static final int CAMERA_ONLINE_YES = 1;
    public int id;
    public String cameraName; // 摄像头名称
    public String deviceSerial; // 设备编号
    public int                  chanNum;        //通道号
    public String model;              // 摄像头型号
    public int                  onlineStatus;   // 摄像头是否在线
    public int                  isEncrypt;      // 加密状态(0=不加密，1=加密)
    public int                  status; // 摄像头添加状态(从萤石中获取)
    public Long startTime;  //免费使用开始时间（时间戳）;
    public Long                 expireTime;    //	免费使用结束时间（时间戳）;//
    public int userCameraState; //当前用户的状态


    /**
     * True only when onlineStatus equals 1. A value of 0, or any other value, counts as offline.
     */
    public boolean isOnline(){
        return CAMERA_ONLINE_YES == onlineStatus;
    }
}
