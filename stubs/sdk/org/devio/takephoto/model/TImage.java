// Stand-in for TakePhoto's TImage: one picked or taken image, with the path of its file and, when compression is
// on, the path of the compressed file (the stand-in does not compress: it is the same file).
package org.devio.takephoto.model;

public class TImage {
    private final String originalPath;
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
}
