/*
 * Stand-in for TImage of TakePhoto 4.x (com.jph.takephoto): one picture taken or picked, as a
 * file, and its compressed copy.
 */
package com.jph.takephoto.model;

public class TImage {
    private String originalPath;
    private String compressPath;

    private TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public static TImage of(String path) {
        return new TImage(path);
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public void setCompressed(boolean compressed) {
    }
}
