// Stand-in for TakePhoto's TImage: one picked or taken image, with the path of its file and, when compression is
// on, the path of the compressed file (the stand-in does not compress: it is the same file).
package org.devio.takephoto.model;

public class TImage {
    public enum FromType {
        CAMERA, OTHER
    }

    private final String originalPath;
    private final FromType fromType;
    private String compressPath;
    private boolean cropped;

    private TImage(String originalPath, FromType fromType) {
        this.originalPath = originalPath;
        this.fromType = fromType;
    }

    public static TImage of(String path, FromType fromType) {
        return new TImage(path, fromType);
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

    public void setCropped(boolean cropped) {
        this.cropped = cropped;
    }
}
