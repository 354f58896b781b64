package com.galvirix.imageloader;

import com.bumptech.glide.p;

/**
 * Each constant maps one to one onto a library priority. The builder defaults to HIGH.
 */
public enum Priority {
    LOW(p.LOW),

    NORMAL(p.NORMAL),

    HIGH(p.HIGH),

    IMMEDIATE(p.IMMEDIATE);

    p glidePriority;

    Priority(p glidePriority) {
        this.glidePriority = glidePriority;
    }

    public p getGlidePriority() {
        return glidePriority;
    }
}
