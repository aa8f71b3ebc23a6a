package imageoptions

import com.bumptech.glide.request.RequestOptions

/**
 * Display options of the project's image loader; the default ones are for avatars (round crop).
 */
class ImageOptions {
    val requestOptions: RequestOptions = RequestOptions.circleCropTransform()
}
