/*
 * Stand-in for MediaRecorderConfig of the small-video recorder (com.mabeijianxi.smallvideorecord2):
 * the size, length and frame rate of a recording.
 */
package com.mabeijianxi.smallvideorecord2.model;

import java.io.Serializable;

public class MediaRecorderConfig implements Serializable {
    private final int smallVideoWidth;
    private final int smallVideoHeight;
    private final int recordTimeMax;
    private final int recordTimeMin;
    private final int maxFrameRate;
    private final int captureThumbnailsTime;

    private MediaRecorderConfig(Buidler b) {
        smallVideoWidth = b.smallVideoWidth;
        smallVideoHeight = b.smallVideoHeight;
        recordTimeMax = b.recordTimeMax;
        recordTimeMin = b.recordTimeMin;
        maxFrameRate = b.maxFrameRate;
        captureThumbnailsTime = b.captureThumbnailsTime;
    }

    public int getSmallVideoWidth() {
        return smallVideoWidth;
    }

    public int getSmallVideoHeight() {
        return smallVideoHeight;
    }

    public int getRecordTimeMax() {
        return recordTimeMax;
    }

    public int getRecordTimeMin() {
        return recordTimeMin;
    }

    public int getMaxFrameRate() {
        return maxFrameRate;
    }

    public int getCaptureThumbnailsTime() {
        return captureThumbnailsTime;
    }

    public static class Buidler {
        private int smallVideoWidth = 360;
        private int smallVideoHeight = 480;
        private int recordTimeMax = 6000;
        private int recordTimeMin = 1500;
        private int maxFrameRate = 20;
        private int captureThumbnailsTime = 1;

        public Buidler smallVideoWidth(int width) {
            smallVideoWidth = width;
            return this;
        }

        public Buidler smallVideoHeight(int height) {
            smallVideoHeight = height;
            return this;
        }

        public Buidler recordTimeMax(int millis) {
            recordTimeMax = millis;
            return this;
        }

        public Buidler recordTimeMin(int millis) {
            recordTimeMin = millis;
            return this;
        }

        public Buidler maxFrameRate(int rate) {
            maxFrameRate = rate;
            return this;
        }

        public Buidler captureThumbnailsTime(int seconds) {
            captureThumbnailsTime = seconds;
            return this;
        }

        public MediaRecorderConfig build() {
            return new MediaRecorderConfig(this);
        }
    }
}
