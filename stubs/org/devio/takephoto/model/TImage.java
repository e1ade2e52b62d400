// Stand-in for TakePhoto's TImage (org.devio.takephoto, camera and album): one picture taken or picked, by its file path.
package org.devio.takephoto.model;

public class TImage {
    private final String originalPath;

    private TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public static TImage of(String path) {
        return new TImage(path);
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
