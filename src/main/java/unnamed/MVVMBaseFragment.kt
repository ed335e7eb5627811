package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.fenmero.rice.ui.base.BaseViewModel

/**
 * Fragment base with a view binding and a view model: the binding's root is the view, and
 * observeData runs once the view exists.
 */
abstract class MVVMBaseFragment<V : ViewBinding, VM : BaseViewModel> : Fragment() {
    lateinit var binding: V
    lateinit var viewModel: VM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel()
        binding = createBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.toast.observe(viewLifecycleOwner) { ToastUtils.showToast(it) }
        viewModel.error.observe(viewLifecycleOwner) { ToastUtils.showToast(it) }
        observeData()
    }

    abstract fun createBinding(): V

    abstract fun createViewModel(): VM

    abstract fun observeData()
}
