/*
 * Contract for plugging in an image library: load puts imgUrl into imageView using context.
 */
package com.rensavio.yuduoduo.base.contract;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

/**
 * @desc: 定义第三方图片框架规范
 */
public interface ImageLoader {

    void load(@NonNull Context context, @NonNull ImageView imageView, @NonNull String imgUrl);
}
