package ru.bratanor.life_taxi_driver

import android.view.LayoutInflater
import android.view.ViewGroup
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Inflates every layout through its binding class, so each layout has the views, ids and types
 * its binding looks up and every resource it names resolves under the app's theme.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        // The activity's inflater carries the app's theme, so theme attributes in the layouts
        // resolve as in the app.
        val inflater = Robolectric.buildActivity(MainActivity::class.java).setup().get().layoutInflater
        // A path relative to the working directory: run from elsewhere, listFiles gives null and
        // the !! fails.
        val bindings = File("src/main/java/ru/bratanor/life_taxi_driver/databinding").listFiles()!!
            .map { it.name.removeSuffix(".java") }
            .sorted()
        // Guards against an empty directory letting the loop below pass with nothing checked.
        assertTrue(bindings.isNotEmpty())

        val failures = bindings.mapNotNull { name ->
            val inflate = Class.forName("ru.bratanor.life_taxi_driver.databinding.$name").getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
            )
            try {
                // No parent and no attach, so each layout is inflated alone.
                inflate.invoke(null, inflater, null, false)
                null
            } catch (e: InvocationTargetException) {
                "${layoutName(name)} ($name): ${e.targetException}"
            }
        }
        // Compared with "" so that one failure message lists every broken layout, not only the
        // first.
        assertEquals("", failures.joinToString("\n"))
    }

    /** The layout a binding class inflates: FragmentStartBinding -> fragment_start. */
    private fun layoutName(binding: String) =
        binding.removeSuffix("Binding").replace(Regex("(?<!^)([A-Z])"), "_$1").lowercase()
}
