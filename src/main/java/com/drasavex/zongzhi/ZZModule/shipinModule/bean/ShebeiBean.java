package com.drasavex.zongzhi.ZZModule.shipinModule.bean;

import java.io.Serializable;
import java.util.List;

public class ShebeiBean implements Serializable {

    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public void setData(List<DataMyMessageBean> data) {
        this.data = data;
    }

    public static class DataMyMessageBean implements Serializable {

        private String cameraName;

        public String getCameraName() {
            return cameraName;
        }

        public void setCameraName(String cameraName) {
            this.cameraName = cameraName;
        }
    }
}
