/*
 * Generic base screen that builds its view binding and view model by reflection from the
 * subclass's type arguments and then runs a fixed setup sequence. onCreate inflates VB, gets VM
 * from the activity's ViewModelProvider, styles the status bar and builds one loading popup. It
 * then calls initObserver, initView, initViewListener and initData in that order. All the loading
 * helpers act on that single popup, and a main-thread handler times the delayed hide until
 * onDestroy clears it.
 */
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

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import com.lxj.xpopup.impl.LoadingPopupView
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ralvifen.library_base.utils.CommonLogUtil

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import statusbar.StatusBarUtil
import com.lxj.xpopup.XPopup
import listener.ConfirmClickListener

/**
 *
 * 简介:基类 Activity
 *
 */
abstract class BaseActivity<VB : ViewDataBinding,VM : BaseViewModel>:AppCompatActivity(),
    IBaseActivity {
    private val TAG = "BaseActivity"
    /**
     * Both are assigned in onCreate by initDataBinding and initViewModel, and reading either one
     * earlier throws.
     */
    lateinit var mBinding: VB
    lateinit var mViewModel: VM

    /**
     * Null until onCreate builds it, and set back to null when a dismiss throws; while it is null,
     * the show helpers do nothing.
     */
    private var loading : LoadingPopupView? = null
    var mHandler: Handler = Handler(Looper.getMainLooper())

    open fun loadMore(){

    }
    open fun downOnRefresh(){

    }
    /**
     * A popup that is already showing is dismissed and then shown again, and nothing happens when
     * the popup is null or the activity is finishing.
     */
    override fun startLoading() {
        if(loading != null && !this.isFinishing){
            if(loading!!.isShow){
                loading!!.dismiss()
            }
            loading!!.show()
        }
    }

    /**
     * Skips a finishing or destroyed activity; if dismiss throws, the popup is dropped, so later
     * startLoading calls do nothing.
     */
    override fun stopLoading() {
        try{
            if(!this.isFinishing && !this.isDestroyed){
                if (loading != null && loading!!.isShow) {
                    loading!!.dismiss()
                }
            }

        }catch (e:Exception){
            loading = null
            e.printStackTrace()
        }

    }
    override fun startLoading(title: String?) {
        try {
            if(loading != null && !this.isFinishing){
                if(loading!!.isShow){
                    loading!!.dismiss()
                }
                loading!!.setTitle(title)
                loading!!.show()

            }
        } catch (e: Exception) {
         e.printStackTrace()
        }

    }
    /**
     * Each call cancels any pending hide before posting a new one, so only the latest delay
     * counts: a 3000 ms call followed one second later by a 5000 ms call hides the popup at six
     * seconds, not three.
     */
    override fun startLoading(title: String?, delayMillis: Long) {
        try {
            if(loading != null && !this.isFinishing){
                if(loading!!.isShow){
                    loading!!.dismiss()
                }
                loading!!.setTitle(title)
                loading!!.show()
                mHandler.removeCallbacks(hideLoadRunnable)
                mHandler.postDelayed(hideLoadRunnable, delayMillis)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    /**
     * Posted through mHandler, so it runs on the main thread; a dismiss that throws drops the
     * popup just as in stopLoading.
     */
    private val hideLoadRunnable = Runnable {
        if(!this.isFinishing){
            try {
                if (loading != null && loading!!.isShow) {
                    loading!!.dismiss()
                }
            } catch (e: Exception) {
                loading = null
                e.printStackTrace()
            }

        }

    }
    /**
     * 初始化DataBinding
     */
    private fun initDataBinding() {
        // genericSuperclass is the direct superclass as the concrete subclass declares it, so the
        // subclass must extend BaseActivity directly with concrete VB and VM arguments for them to
        // be found here.
        val type: Type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            try {
                // The first type argument must be a binding class with a static
                // inflate(LayoutInflater) method, and invoke gets null because that method is
                // static.
                val cls = type.actualTypeArguments[0] as Class<VB>
                val method = cls.getMethod(
                    "inflate",
                    LayoutInflater::class.java
                )
                mBinding = method.invoke(null, layoutInflater) as VB
            }catch (e:Exception){
                // A failed lookup or inflate is only logged; mBinding then stays unset and the
                // setContentView call below throws.
                CommonLogUtil.e(TAG,e.toString())
                e.printStackTrace()
            }

            setContentView(mBinding.getRoot())
        }

    }

    /**
     * 初始化 ViewModel
     */
    private fun initViewModel() {
        val type: Type? = javaClass.genericSuperclass
        val modelCls = (type as ParameterizedType).actualTypeArguments[1] as Class<VM>
        // Scoped to this activity's store, so the same instance comes back when the activity is
        // recreated after a configuration change.
        mViewModel = ViewModelProvider(this).get(modelCls)
        // Writes into mBinding, which is why initDataBinding must run before this method; the
        // lifecycle owner lets LiveData bound in the layout update views.
        mBinding.setVariable(0, mViewModel)
        mBinding.setLifecycleOwner(this)
        mViewModel.start()
    }
    open fun isTranslateStatusBar():Boolean{
        return false
    }
    open fun getStatusBarColor():Int{
        if(isLightMode()){
            return Color.WHITE
        }else{
            return Color.WHITE
        }
    }
    open fun isLightMode():Boolean{
        return true
    }
    /**
     * In translucent mode, getStatusBarColor is not used; the light or dark call that follows sets
     * the icon style in both cases.
     */
    open fun setStatusBarStyle(){
        if(isTranslateStatusBar()){
            StatusBarUtil.setTranslucent(this, true)
        }else{
            StatusBarUtil.setColor(this, getStatusBarColor())
        }
        if(isLightMode()){
            StatusBarUtil.setLightMode(this)
        }else{
            StatusBarUtil.setDarkMode(this)
        }
    }


    open fun isCustomDensity():Boolean{

        return true
    }
    open fun showMessage(message: String?) {}
    open fun showMessage(message: String?, onOkClick: ConfirmClickListener?) {}
    open fun showMessage(
        message: String?,
        onOkClick: ConfirmClickListener?,
        onCancelClick: ConfirmClickListener?
    ) {}

    override fun showToast(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun showToastLong(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return super.onCreateView(name, context, attrs)
    }
    /**
     * 初始化刷新控件
     */
    fun initRefreshLayout(refreshLayout: SmartRefreshLayout, isLoadmore: Boolean) {
        refreshLayout.setDragRate(0.5f)
        refreshLayout.setReboundDuration(300)
        refreshLayout.setEnableRefresh(true)
        if (isLoadmore) {
            refreshLayout.setEnableLoadMore(true)
        } else {
            refreshLayout.setEnableLoadMore(false)
        }
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true) //是否启用列表惯性滑动到底部时自动加载更多
        refreshLayout.setEnableAutoLoadMore(true)
        refreshLayout.setRefreshHeader(ClassicsHeader(this))
        refreshLayout.setRefreshFooter(ClassicsFooter(this))
        refreshLayout.setOnRefreshListener{
            // The header closes after a fixed 1000 ms whether or not downOnRefresh has finished
            // its work, while load more below closes at once.
            refreshLayout.finishRefresh(1000)
            downOnRefresh()
        }

        refreshLayout.setOnLoadMoreListener{
            refreshLayout.finishLoadMore()
            loadMore()
        }
    }
    /**
     * Binding has to come before the view model, and every init hook below can rely on mBinding,
     * mViewModel and the loading popup already existing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBinding()
        initViewModel()
        setStatusBarStyle()
        try {
            loading = XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .asLoading("加载中..")

        } catch (e: Throwable) {
            // If the popup cannot be built, loading stays null and every show or hide helper does
            // nothing.
            e.printStackTrace()
        }
        initObserver()
        initView(mBinding.root)
        initViewListener()
        initData()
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
    override fun onDestroy() {
        super.onDestroy()
        if (mHandler != null) {
            // Drops any pending hideLoadRunnable so it cannot run against a destroyed activity.
            mHandler.removeCallbacksAndMessages(null)
        }

    }


}
