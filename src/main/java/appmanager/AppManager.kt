package appmanager

/**
 * The project's app manager, started by the preview base activity. It holds no state to set up.
 */
object AppManager {
    @JvmStatic
    fun init() {
    }
}
