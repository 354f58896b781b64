/*
 * Mirrors Glide's four request priorities one-to-one. RequestOptions stores one, loadWithListener
 * passes getGlidePriority to the request, and builders default to HIGH.
 */
package com.galvirix.imageloader;


public enum Priority {
    LOW(com.bumptech.glide.Priority.LOW),

    NORMAL(com.bumptech.glide.Priority.NORMAL),

    HIGH(com.bumptech.glide.Priority.HIGH),

    IMMEDIATE(com.bumptech.glide.Priority.IMMEDIATE);

    com.bumptech.glide.Priority glidePriority;

    Priority(com.bumptech.glide.Priority glidePriority) {
        this.glidePriority = glidePriority;
    }

    public com.bumptech.glide.Priority getGlidePriority() {
        return glidePriority;
    }
}
