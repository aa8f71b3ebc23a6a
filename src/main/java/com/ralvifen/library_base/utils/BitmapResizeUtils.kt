/*
 * Decodes a drawable resource, scaled down by a power of two, into a reusable Bitmap that the
 * caller supplies. The first pass reads only the image's dimensions; the second decodes fully with
 * the computed sample size.
 */
package com.ralvifen.library_base.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * @describe:bitmap的压缩
 */
object BitmapResizeUtils {
    /**
     * @param context
     * 传入的上下文
     * @param id
     * 传入的图片ID
     * @param maxW
     * 最大宽度
     * @param maxH
     * 最大高度
     * @param hasAlpha
     * 是否有alpha（透明）
     * @param bitmap
     * 传入的bitmap
     */
    fun resizeBitmap(
        context: Context, id: Int, maxW: Int, maxH: Int,
        hasAlpha: Boolean, bitmap: Bitmap
    ): Bitmap {
        val options = BitmapFactory.Options()
        // 仅仅解码边缘区域
        options.inJustDecodeBounds = true
        val res = context.resources
        // 读取图片的高和宽
        BitmapFactory.decodeResource(res, id, options)
        // inSampleSize表示缩略图大小为原始图片大小的几分之一，若该值为3，则取出的缩略图的宽和高都是原始图片的1/3，图片大小就为原始大小的1/9
        options.inSampleSize = calculateInSampleSize(
            options.outWidth, options.outHeight,
            maxW, maxH
        )
        // 设置加载图片的颜色数为16bit，默认是ARGB_8888，表示24bit颜色和8bit alpha透明通道
        if (!hasAlpha) {
            options.inPreferredConfig = Bitmap.Config.RGB_565
        }
        // 解码完整图片
        options.inJustDecodeBounds = false
        // 设置inBitmap
        options.inMutable = true
        // The decoded pixels are written into this bitmap, which must be large enough for the
        // sampled size; inMutable is required for this reuse.
        options.inBitmap = bitmap
        return BitmapFactory.decodeResource(res, id, options)
    }

    /**
     * Doubles the factor while both sampled dimensions still exceed their limits. For example,
     * 1000x800 with 200x200 limits gives 2 (500x400), then 4 (250x200), and stops there because
     * 200 is not above 200, so it returns 4. If either side already fits, it returns 1.
     */
    private fun calculateInSampleSize(
        width: Int, height: Int, maxW: Int,
        maxH: Int
    ): Int {
        var inSampleSize = 1
        if (width > maxW && height > maxH) {
            inSampleSize = 2
            while (width / inSampleSize > maxW && height / inSampleSize > maxH) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }
}
