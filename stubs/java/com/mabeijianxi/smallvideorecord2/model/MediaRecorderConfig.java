/*
 * Stand-in for MediaRecorderConfig of the small-video recorder (com.mabeijianxi.smallvideorecord2):
 * the size of a recording.
 */
package com.mabeijianxi.smallvideorecord2.model;

import java.io.Serializable;

/**
 * The stub keeps only the width and height; recordTimeMax, recordTimeMin, maxFrameRate and
 * captureThumbnailsTime return the builder unchanged, while the recorder's own builder stores them
 * for the recording.
 */
public class MediaRecorderConfig implements Serializable {
    private final int smallVideoWidth;
    private final int smallVideoHeight;

    private MediaRecorderConfig(Buidler b) {
        smallVideoWidth = b.smallVideoWidth;
        smallVideoHeight = b.smallVideoHeight;
    }

    public int getSmallVideoWidth() {
        return smallVideoWidth;
    }

    public int getSmallVideoHeight() {
        return smallVideoHeight;
    }

    public static class Buidler {
        private int smallVideoWidth = 360;
        private int smallVideoHeight = 480;

        public Buidler smallVideoWidth(int width) {
            smallVideoWidth = width;
            return this;
        }

        public Buidler smallVideoHeight(int height) {
            smallVideoHeight = height;
            return this;
        }

        public Buidler recordTimeMax(int millis) {
            return this;
        }

        public Buidler recordTimeMin(int millis) {
            return this;
        }

        public Buidler maxFrameRate(int rate) {
            return this;
        }

        public Buidler captureThumbnailsTime(int seconds) {
            return this;
        }

        public MediaRecorderConfig build() {
            return new MediaRecorderConfig(this);
        }
    }
}
