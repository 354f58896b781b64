package com.galvirix.photo.boxing.model.config;

import java.io.Serializable;

/**
 * What the picker screen offers: with needCamera, a first cell with that icon that takes a new
 * photo. The one mode there is picks a single image.
 */
public class BoxingConfig implements Serializable {

    public enum Mode {
        /** One image is picked; the screen closes on the first pick. */
        SINGLE_IMG
    }

    private int cameraRes;

    public BoxingConfig(Mode mode) {
    }

    public BoxingConfig needCamera(int cameraIconRes) {
        cameraRes = cameraIconRes;
        return this;
    }

    /** Icon of the camera cell, 0 for no camera cell. */
    public int getCameraRes() {
        return cameraRes;
    }
}
