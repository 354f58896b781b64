package com.galvirix.photo.boxing.model.config;

import java.io.Serializable;

/**
 * What the picker screen offers: the pick mode and, with needCamera, a first cell with that icon
 * that takes a new photo.
 */
public class BoxingConfig implements Serializable {

    public enum Mode {
        /** One image is picked; the screen closes on the first pick. */
        SINGLE_IMG
    }

    private final Mode mode;
    private int cameraRes;

    public BoxingConfig(Mode mode) {
        this.mode = mode;
    }

    public BoxingConfig needCamera(int cameraIconRes) {
        cameraRes = cameraIconRes;
        return this;
    }

    public Mode getMode() {
        return mode;
    }

    /** Icon of the camera cell, 0 for no camera cell. */
    public int getCameraRes() {
        return cameraRes;
    }
}
