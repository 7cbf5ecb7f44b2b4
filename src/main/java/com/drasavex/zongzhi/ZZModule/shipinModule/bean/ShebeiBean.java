package com.drasavex.zongzhi.ZZModule.shipinModule.bean;

import com.drasavex.zongzhi.ZZModule.epluseModule.bean.SheBeiBean;

import java.io.Serializable;
import java.util.List;

public class ShebeiBean implements Serializable {

    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    // 摄像头也是设备：播放页按 SheBeiBean.DataMyMessageBean 读取设备编号和通道号
    public static class DataMyMessageBean extends SheBeiBean.DataMyMessageBean {

        private String cameraName;

        public String getCameraName() {
            return cameraName;
        }
    }
}
