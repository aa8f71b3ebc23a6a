package imageloader

import com.luck.picture.lib.engine.ImageEngine

import engine.PictureEngine

/**
 * The project's PictureSelector image engine under its other name: the Glide engine of engine.PictureEngine.
 */
object ImageEngineFactory {
    @JvmStatic
    fun engine(): ImageEngine = PictureEngine.createEngine()
}
