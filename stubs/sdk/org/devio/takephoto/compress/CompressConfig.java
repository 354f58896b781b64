// Stand-in for TakePhoto's CompressConfig: the compression asked for (limits, keep the raw file or not). The
// stand-in compresses nothing, so it keeps none of them: with a config the compressed path of each image is its
// original file.
package org.devio.takephoto.compress;

import org.devio.takephoto.model.LubanOptions;

public class CompressConfig {
    public static CompressConfig ofLuban(LubanOptions options) {
        return new CompressConfig();
    }

    public CompressConfig enableReserveRaw(boolean enable) {
        return this;
    }

    public static class Builder {
        public Builder setMaxSize(int maxSize) {
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            return this;
        }

        public Builder enableReserveRaw(boolean enable) {
            return this;
        }

        public CompressConfig create() {
            return new CompressConfig();
        }
    }
}
