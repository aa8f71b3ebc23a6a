package com.ralvifen.library_base.base

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.lxj.xpopup.impl.LoadingPopupView
import com.previewlibrary.GPreviewActivity
import com.ralvifen.library_base.utils.CommonLogUtil
import com.lxj.xpopup.XPopup
import statusbar.StatusBarUtil
import appmanager.AppManager
import listener.ConfirmClickListener
import java.lang.reflect.ParameterizedType

/**
 * @Description:
 * 基类Activity封装
 */
abstract class BaseActivityPreViewActivity<VB : ViewDataBinding, VM : BaseViewModel> : GPreviewActivity(),
    IBaseActivity{
    lateinit var mBinding: VB
    lateinit var mViewModel: VM

    private val TAG: String = "BaseActivity"

    private var loading: LoadingPopupView? = null
    var mHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Reads the first type argument from the direct superclass, so a subclass must extend this
     * class directly with concrete types. An intermediate generic class yields a TypeVariable and
     * the cast fails.
     */
    private fun initDataBinding() {
        val cls = this.javaClass.genericSuperclass
        if (cls is ParameterizedType) {
            try {
                val vbClass = cls.actualTypeArguments[0] as Class<*>
                val inflate = vbClass.getMethod("inflate", LayoutInflater::class.java)
                mBinding = inflate.invoke(null, layoutInflater) as VB
            } catch (e: Exception) {
                CommonLogUtil.e(TAG, e.toString())
                e.printStackTrace()
            }
            // Reached even when inflation threw. In that case mBinding is uninitialized and this
            // line throws.
            setContentView(mBinding.root)
        }
    }

    private fun initViewModel() {
        // Uses the second type argument, under the same direct-superclass rule as initDataBinding.
        // ViewModelProvider keeps one instance per class across configuration changes.
        val modelClass = (javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[1] as Class<BaseViewModel>
        mViewModel = ViewModelProvider(this).get(modelClass) as VM
        mBinding.setVariable(0, mViewModel)
        mBinding.setLifecycleOwner(this)
        // start() runs only after the binding holds the ViewModel and has a lifecycle owner.
        mViewModel.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: initViewModel reads mBinding and initView receives its root, so the
        // binding must be inflated and set as content first.
        initDataBinding()
        initViewModel()
        setStatusBarStyle()
        // If building the popup fails, loading stays null and every startLoading and stopLoading
        // call becomes a no-op.
        try {
            loading = XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .asLoading("加载中..")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        initObserver()
        initView(mBinding.root)
        initViewListener()
        AppManager.init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears a pending hideLoadRunnable so it cannot fire after destruction.
        mHandler.removeCallbacksAndMessages(null)
    }

    open fun setStatusBarStyle() {
        if (isTranslateStatusBar()) {
            StatusBarUtil.setTranslucent(this, true)
        } else {
            StatusBarUtil.setColor(this, getStatusBarColor());
        }
        //判断当前背景是否为白色
        if (isLightMode()) {
            StatusBarUtil.setLightMode(this)
        } else {
            StatusBarUtil.setDarkMode(this)
        }
    }

    open fun getStatusBarColor(): Int {
        isLightMode()
        // Opaque white, whichever mode is set.
        return Color.WHITE
    }

    /**
     * 透明状态栏
     */
    open fun isTranslateStatusBar(): Boolean {
        return false
    }

    /**
     * 是否为亮色主题
     */
    open fun isLightMode(): Boolean {
        return true
    }

    /**
     * 使用屏幕密度标准
     * 默认true: 标准
     */
    open fun isCustomDensity(): Boolean {
        return true
    }

    open fun showMessage(message: String?) {

    }

    open fun showMessage(
        message: String?,
        onOkClick: ConfirmClickListener?
    ) {

    }

    open fun showMessage(
        message: String?,
        onOkClick: ConfirmClickListener?,
        onCancelClick: ConfirmClickListener?
    ) {

    }

    override fun showToast(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun showToastLong(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun startLoading() {
        if (loading != null) {
            if (!isFinishing) {
                // Dismissing first restarts a popup that is already showing instead of leaving it
                // as is.
                if (loading!!.isShow) loading!!.dismiss()
                loading!!.show()
            }
        }
    }

    override fun stopLoading() {
        if (!isFinishing && !isDestroyed) {
            try {
                if (loading != null && loading!!.isShow) loading!!.dismiss()
            } catch (e: Exception) {
                // A failed dismiss drops the popup, so later loading calls do nothing.
                loading = null
                e.printStackTrace()
            }
        }
    }

    override fun startLoading(title: String?) {
        try {
            if (loading != null) {
                if (!isFinishing) {
                    if (loading!!.isShow) loading!!.dismiss()
                    loading!!.setTitle(title)
                    loading!!.show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun startLoading(title: String?, delayMillis: Long) {
        try {
            if (loading != null) {
                if (!isFinishing) {
                    if (loading!!.isShow) loading!!.dismiss()
                    loading!!.setTitle(title)
                    loading!!.show()
                    // Only the latest delay applies. Calling with 3000 and then 1000 hides the
                    // popup 1000 ms after the second call.
                    mHandler.removeCallbacks(hideLoadRunnable)
                    mHandler.postDelayed(hideLoadRunnable, delayMillis)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posted on the main looper, so it runs on the UI thread.
     */
    private val hideLoadRunnable = Runnable {
        if (!isFinishing) {
            try {
                if (loading != null) {
                    if (loading!!.isShow) loading!!.dismiss()
                }
            } catch (e: Exception) {
                loading = null
                e.printStackTrace()
            }
        }
    }

    override fun onCreateView(
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        return super.onCreateView(name, context, attrs)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }
}
