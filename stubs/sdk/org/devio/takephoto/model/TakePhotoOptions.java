// Stand-in for TakePhoto's TakePhotoOptions: whether to use the library's own gallery and to correct the image's
// rotation; the stand-in always uses the system pickers and leaves images as they are, so it keeps neither.
package org.devio.takephoto.model;

public class TakePhotoOptions {
    public static class Builder {
        public Builder setWithOwnGallery(boolean withOwnGallery) {
            return this;
        }

        public Builder setCorrectImage(boolean correctImage) {
            return this;
        }

        public TakePhotoOptions create() {
            return new TakePhotoOptions();
        }
    }
}
