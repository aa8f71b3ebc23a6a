package host

import android.app.Activity
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.ralvifen.ji.App
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the program as a phone does, here under Robolectric (the host): the backend stand-in, the Application
 * (App, from the manifest), then the launcher activity; then it follows each activity the app starts. For every
 * screen it prints the title and visible texts and saves a screenshot under target/screens/.
 * Run with: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        Phone.boot() // a fresh install, as each test is
        println("backend stand-in at ${Phone.server.baseUrl()}")
        val app = RuntimeEnvironment.getApplication() as App
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var intent: Intent? = launcher
        var screen = 0
        while (intent != null && screen < 10) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            Phone.pass(500)
            screen++
            val file = Phone.screenshot(activity, "%02d-%s".format(screen, type.simpleName))
            println("screen $screen: ${type.simpleName} \"${activity.title}\"")
            Phone.texts(activity).forEach { println("  | $it") }
            println("  screenshot: ${file.absolutePath}")
            Phone.pass(3000)
            intent = shadowOf(app).nextStartedActivity
        }
    }
}
