/*
 * Base fragment that builds its view model and binding in onCreateView and turns a BaseViewModel's
 * toast and error messages into toasts. onLoadData runs on the first onResume of an instance only.
 * The fragment registers with the default EventBus in onCreate when its class has a public
 * @Subscribe method, and unregisters in onDestroy.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.fenmero.rice.ui.base.BaseViewModel
import java.lang.reflect.ParameterizedType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Fragment base with a view binding and a view model: the binding's root is the view, and
 * observeData runs once the view exists. A subclass that does not override createBinding gets
 * its binding from the ViewBinding class among its type arguments (its static inflate).
 */
abstract class MVVMBaseFragment<V : ViewBinding, VM : ViewModel> : Fragment() {
    lateinit var binding: V
    lateinit var viewModel: VM

    /** The binding under the name some subclasses use. */
    val mVB: V get() = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is made before the binding, so a createBinding override can already use
        // it.
        viewModel = createViewModel()
        binding = createBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewModel as? BaseViewModel)?.let { vm ->
            vm.toast.observe(viewLifecycleOwner) { ToastUtils.showToast(it) }
            // Both observers are tied to the view's lifecycle, so they end with the view and a
            // rebuilt view gets new ones.
            vm.error.observe(viewLifecycleOwner) { ToastUtils.showToast(it) }
        }
        observeData()
    }

    @Suppress("UNCHECKED_CAST")
    open fun createBinding(): V {
        // Starts at the runtime class and walks up: for class Home : MVVMBaseFragment<HomeBinding,
        // HomeVM>(), the first generic superclass yields HomeBinding. A type argument that is
        // still a type variable is not a Class and is skipped, so the search goes on upward.
        var type: Class<*>? = javaClass
        while (type != null) {
            val generic = type.genericSuperclass
            if (generic is ParameterizedType) {
                for (arg in generic.actualTypeArguments) {
                    if (arg is Class<*> && ViewBinding::class.java.isAssignableFrom(arg)) {
                        val inflate = arg.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                        // Static inflate, so the receiver is null; no parent and no attach, as
                        // onCreateView returns the root itself.
                        return inflate.invoke(null, layoutInflater, null, false) as V
                    }
                }
            }
            type = type.superclass
        }
        throw IllegalStateException("no ViewBinding type argument on " + javaClass.name)
    }

    abstract fun createViewModel(): VM

    open fun observeData() {
    }

    /**
     * Per instance and not saved, so a recreated fragment loads again on its first resume; later
     * resumes of the same instance skip onLoadData.
     */
    private var dataLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A page with @Subscribe handlers hears EventBus events while it exists.
        if (javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }) {
            // javaClass.methods lists public methods, inherited ones too, so only a public
            // @Subscribe handler leads to registration.
            EventBus.getDefault().register(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // The first time the page is in front, it loads its data.
        if (!dataLoaded) {
            dataLoaded = true
            onLoadData()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    open fun onLoadData() {
    }
}
