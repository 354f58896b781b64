package com.galvirix.photo.boxing.model.entity.impl;

import java.io.Serializable;

/**
 * A picked image: its file and, where the media store keeps one, its thumbnail's file.
 */
public class ImageMedia implements Serializable {

    private final String path;
    private final String thumbnailPath;

    public ImageMedia(String path, String thumbnailPath) {
        this.path = path;
        this.thumbnailPath = thumbnailPath;
    }

    /** The thumbnail's file, or the image's own file when there is no thumbnail. */
    public String getThumbnailPath() {
        return thumbnailPath != null ? thumbnailPath : path;
    }
}
