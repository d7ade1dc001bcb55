package com.ju.wuba.video.browser.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.ju.wuba.video.browser.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.InvocationTargetException

/** Every compiled ViewBinding inflates its layout and finds each view it binds there. */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    private fun bindingClasses(): List<Class<*>> {
        val r = "com/ju/wuba/video/browser/R.class"
        val classes = File(File(javaClass.classLoader!!.getResource(r).toURI()).path.removeSuffix(r))
        return classes.walk()
            .filter { it.name.endsWith("Binding.class") && '$' !in it.name }
            .map { Class.forName(it.relativeTo(classes).path.removeSuffix(".class").replace(File.separatorChar, '.')) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) && !it.isInterface }
            .toList()
    }

    @Test
    fun everyBindingInflatesWithAllItsViews() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val bindings = bindingClasses()
        assertTrue(bindings.size > 20)
        val failures = bindings.mapNotNull { binding ->
            try {
                val single = binding.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 1 }
                if (single != null) {
                    single.invoke(null, inflater)
                } else {
                    // a <merge> layout inflates into its parent
                    binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, FrameLayout(context))
                }
                null
            } catch (e: InvocationTargetException) {
                "${binding.simpleName}: ${e.targetException}"
            }
        }
        assertEquals("", failures.joinToString("\n"))
    }
}
