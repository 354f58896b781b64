// Stand-in for TakePhoto's LubanOptions: the limits of a Luban-style compression (size in bytes, width, height);
// the stand-in compresses nothing, so it keeps none of them.
package org.devio.takephoto.model;

public class LubanOptions {
    public static class Builder {
        public Builder setMaxSize(int maxSize) {
            return this;
        }

        public Builder setMaxWidth(int maxWidth) {
            return this;
        }

        public Builder setMaxHeight(int maxHeight) {
            return this;
        }

        public LubanOptions create() {
            return new LubanOptions();
        }
    }
}
