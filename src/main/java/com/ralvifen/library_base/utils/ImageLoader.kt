package com.ralvifen.library_base.utils

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable

import c6.b

import i0.e_2
import i0.f_2

import j0.g_2
import j0.i_2

import k0.d_2

import r.j_2
import r.q_2

/**
 * 功能描述：图片加载
 */
class ImageLoader : c6.a_2 {
    override fun displayImage(context: Fragment, path: String, imageView: ImageView?, simpleTarget: b) {
        // simpleTarget is notified before the bitmap is set; with a null imageView only the
        // callback runs.
        Glide.with(context).b()
            .B0(path)
            .a(f_2().l())
            .u0(object : g_2<Bitmap>() {
                public override fun onResourceReady(resource: Bitmap, transition: d_2<in Bitmap>?) {
                    simpleTarget.a()
                    imageView?.setImageBitmap(resource)
                }
            })

    }


    override fun displayGifImage(context: Fragment, path: String, imageView: ImageView?, simpleTarget: b) {
        // Returning false from both listener methods lets Glide go on updating the target.
        // imageView must not be null here, unlike displayImage.
        Glide.with(context).d().B0(path)
            .a(f_2().f(j_2.d).g()).z0(object : e_2<GifDrawable> {
                override fun onResourceReady(resource: GifDrawable?, model: Any?, target: i_2<GifDrawable>?, dataSource: p.a_2?, isFirstResource: Boolean): Boolean {
                    simpleTarget.a()
                    return false
                }

                override fun onLoadFailed(e: q_2?, model: Any?, target: i_2<GifDrawable>?, isFirstResource: Boolean): Boolean {
                    simpleTarget.onLoadFailed(null)
                    return false
                }
            }).x0(imageView!!)
    }

    override fun onStop(context: Fragment) {
        Glide.with(context).onStop()
    }

    override fun clearMemory(c: Context) {
        Glide.get(c).clearMemory()
    }
}
