/*
 * Hosts the app's four-tab main screen. A horizontal RecyclerView of bottom menu items drives a
 * ViewPager that holds the home, digital avatar, dynamic avatar and mine fragments, and
 * switchFragment keeps the two in step. A tab change can come from the bottom bar, from an Int
 * posted on the "key_switch_bottom_tab" event bus, or from the index extra of a new intent. The
 * screen also sets up push: on Android 12+ it asks for notification permission, and it routes a
 * push's title extra to a tab or screen both at launch and in onNewIntent. Each resume sends
 * several report requests, and pressing back twice within two seconds ends the app.
 */
package com.ralvifen.ji

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.sdk.android.push.CloudPushService
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.IPushPermissionCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.alibaba.sdk.android.tool.NetworkUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.ralvifen.ji.data.MenuItem
import com.ralvifen.ji.databinding.ActivityMainBinding
import com.ralvifen.ji.manager.ReportManager
import com.ralvifen.ji.manager.RouterManager
import com.ralvifen.ji.manager.WechatManager
import com.ralvifen.ji.ui.digital.DigitalAvatarFragment
import com.ralvifen.ji.ui.dynamic.DynamicAvatarFragment
import com.ralvifen.ji.ui.home.HomeFragment
import com.ralvifen.ji.ui.mine.MineFragment
import com.ralvifen.ji.viewmodel.CommonViewModel
import com.ralvifen.ji.widget.NavigationAdapter
import com.ralvifen.library_base.base.BaseActivity
import com.ralvifen.library_base.base.IBaseFragment
import com.ralvifen.library_base.utils.CommonLogUtil
import com.ralvifen.library_base.widget.FragmentPagerAdapter
import com.jeremyliao.liveeventbus.LiveEventBus

@Route(path = "/Main/MainActivity")
class MainActivity : BaseActivity<ActivityMainBinding, CommonViewModel>(),
    NavigationAdapter.OnNavigationListener {

    private lateinit var dynamicAvatarFragment: DynamicAvatarFragment

    /**
     * The value is read once from the launching intent, and an empty string stands for no type.
     * Only the value "create_clone" triggers anything, in onResume.
     */
    private val type by lazy {
        intent.getStringExtra("type") ?: ""
    }

    companion object {

        const val TAG = "MainActivity"

        const val INTENT_KEY_INDEX = "index"

        const val INTENT_KEY_CHILD_INDEX = "childIndex"

        @JvmOverloads
        fun start(context: Context, pos: Int = 0) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra(INTENT_KEY_INDEX, pos)
            // Starting an activity from a non-Activity context, such as an Application or Service,
            // needs FLAG_ACTIVITY_NEW_TASK. Without it startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var homeFragment: HomeFragment
    private lateinit var digitalAvatarFragment: DigitalAvatarFragment
    private lateinit var mineFragment: MineFragment
    private lateinit var navigationAdapter: NavigationAdapter

    private lateinit var pagerAdapter: FragmentPagerAdapter<Fragment>

    /**
     * Set to 1 after the first "create_clone" redirect in onResume. This stops every later resume
     * of the same instance from opening the managing screen again.
     */
    var Picture = 0

    var post = 0

    /**
     * Holds the time of the last back press that showed the exit toast. Its starting value of 0
     * makes the first press always show the toast.
     */
    private var mTemptime: Long = 0L

    val wechatManager: WechatManager = WechatManager.get()

    override fun isTranslateStatusBar(): Boolean = true

    override fun initData() {
        CommonLogUtil.e(TAG, "initData")
    }

    override fun initObserver() {
        // Lets any component switch the bottom tab by posting an Int index. routeByTitle posts 3
        // here, for the mine tab, through postDelay, so the message is delivered once this
        // activity is running.
        LiveEventBus.get("key_switch_bottom_tab", Int::class.java)
            .observe(this) {
                switchFragment(it)
            }
    }

    override fun initView(root: View) {
        CommonLogUtil.e(TAG, "initView")

        val bottomAdapter = NavigationAdapter()
        bottomAdapter.setOnNavigationListener(this)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.recyclerView.adapter = bottomAdapter
        bottomAdapter.setList(MenuItem.getHomeBottomMenuList())
        navigationAdapter = bottomAdapter

        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                // 不用做处理
            }

            override fun onPageScrollStateChanged(state: Int) {
                // 不用做处理
            }

            // Each page selection, whether it comes from a swipe, the bottom bar or
            // switchFragment, tells the newly shown page that it became the current tab, if that
            // page implements IBaseFragment.
            override fun onPageSelected(position: Int) {
                val currentFragment = pagerAdapter.getShowFragment()
                if (currentFragment is IBaseFragment) {
                    currentFragment.onSwitchTab()
                }
            }
        })

        // The order of the addFragment calls sets the tab indexes: 0 home, 1 digital avatar, 2
        // dynamic avatar, 3 mine. Every switch by number, such as the 3 in routeByTitle, depends
        // on this order.
        val pagerAdapter = FragmentPagerAdapter<Fragment>(this)
        homeFragment = HomeFragment.newInstance()
        digitalAvatarFragment = DigitalAvatarFragment.newInstance()
        dynamicAvatarFragment = DynamicAvatarFragment.newInstance()
        mineFragment = MineFragment.newInstance()
        pagerAdapter.run {
            addFragment(homeFragment)
            addFragment(digitalAvatarFragment)
            addFragment(dynamicAvatarFragment)
            addFragment(mineFragment)
        }
        mBinding.viewPager?.adapter = pagerAdapter

        switchFragment(
            0
        )
        this.pagerAdapter = pagerAdapter
        //判断推送权限，弹窗开启推送(>Android12)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // This call is made only on API 31 and above. If the user has forbidden notifications,
            // a dialog offers to open the notification settings through toOpenNotification. A
            // grant needs no action.
            PushServiceFactory.getCloudPushService().requestNotificationPermission(
                this,
                66,
                object : IPushPermissionCallback {
                    override fun onPushPermissionForbidden() {
                        val builder: AlertDialog.Builder =
                            AlertDialog.Builder(this@MainActivity)
                        builder.setTitle(getString(R.string.notice))
                        builder.setMessage(R.string.notice_permission)
                        builder.setPositiveButton(
                            R.string.set_notice_permission
                        ) { dialog, which ->
                            toOpenNotification()
                            dialog.dismiss()
                        }
                        builder.setNegativeButton(R.string.cancel) { dialog, which -> dialog.dismiss() }
                        builder.show()
                    }

                    override fun onPushPermissionGranted() {}
                })
        }
        // At a cold start the title comes from the launching intent.
        routeByTitle(intentTitle)
    }

    /**
     * Routes a push by its title, on a cold start (initView) and while this screen runs (onNewIntent).
     */
    private fun routeByTitle(title: String) {
        // Each recognised title moves to the mine tab (3), posted once this screen runs (its observer is then
        // active and, for the inner tab, the mine page exists). The second title also switches the mine
        // page's inner tab to 1. The third opens the managing screen with an empty type.
        if (title == "数字分身制作完成") {
            LiveEventBus.get<Any>("picture_production_photo")
                .post(200)
            LiveEventBus.get<Any>("key_switch_bottom_tab")
                .postDelay(this, 3, 0)
        } else if (title == "动态分身制作完成") {
            LiveEventBus.get<Any>("video_generation_in_progress_")
                .post(200)
            LiveEventBus.get<Any>("key_switch_bottom_tab")
                .postDelay(this, 3, 0)
            LiveEventBus.get<Any>("mine_switch_tab")
                .postDelay(this, 1, 0)
        } else if (title == "分身制作完成") {
            LiveEventBus.get<Any>("key_switch_bottom_tab")
                .postDelay(this, 3, 0)
            RouterManager.gotoManagingDigitalAvatarsActivity("")
        }
    }

    override fun initViewListener() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonLogUtil.e(TAG, "onCreate")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent with no index extra falls back to tab 0, so re-entering through start()
        // with the default pos resets the screen to home.
        val pos = intent?.getIntExtra(INTENT_KEY_INDEX, 0)
        intent?.getIntExtra(INTENT_KEY_CHILD_INDEX, 0)
        switchFragment(pos ?: 0)
        // The intent is read directly here because intentTitle is lazy and keeps the title of the
        // first intent.
        routeByTitle(intent?.getStringExtra("title") ?: "")
    }

    /**
     * 切换fragment
     */
    private fun switchFragment(fragmentIndex: Int) {
        // An index of -1 is ignored and leaves both the pager and the bottom bar unchanged.
        if (fragmentIndex == -1) return
        mBinding.viewPager.currentItem = fragmentIndex
        navigationAdapter.setSelectedPosition(fragmentIndex) // 恢复选项卡位置
    }

    override fun onBackPressed() {
        // Two presses decide whether to exit. A press at t=10000 with mTemptime=9000 gives a
        // difference of 1000, which is not over 2000, so the app exits. A press at t=12000 gives
        // 3000, so the toast shows again and the timer restarts.
        if (System.currentTimeMillis() - mTemptime > 2000) {
            showToast("请再按一次返回退出")
            mTemptime = System.currentTimeMillis()
        } else {
            // 杀死该应用进程
            ActivityUtils.finishAllActivities()
            finish()
            // The process is killed after every activity is finished, so nothing of the app keeps
            // running in that process.
            android.os.Process.killProcess(android.os.Process.myPid())
        }

    }

    /**
     * 底部导航回调
     */
    override fun onNavigationItemSelected(position: Int): Boolean {
        // Only the pager is moved here. onPageSelected then notifies the page, and the return
        // value true reports the selection as handled.
        mBinding.viewPager.currentItem = position
        return true
    }

    override fun onResume() {
        super.onResume()
        // These report requests run on every resume, including a return from any screen this
        // activity opened.
        ReportManager.get().PostNotice();
        wechatManager?.initService()
        ReportManager.get().PostGenerateRemainTime()
        ReportManager.get().PostPictureList();
        // The type comes from the launching intent, so this redirect runs at most once for each
        // instance.
        if (post == 0 && type == "create_clone") {
            RouterManager.gotoManagingDigitalAvatarsActivity(type)
            post = 1
        }
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // The current tab index is saved under the same key that start() and onNewIntent use.
        outState.putInt(INTENT_KEY_INDEX, mBinding.viewPager.currentItem)
    }

    private var cloudPushService: CloudPushService = PushServiceFactory.getCloudPushService()

    /**
     *
     * 打开推送通道
     */
    fun openPush() {
        // The push channel is turned on only when the network is connected. Otherwise the user
        // sees a toast and nothing is sent.
        if (!NetworkUtils.isNetworkConnected(application)) {
            showToast(getString(R.string.NetworNoConnect))
            return
        }

        cloudPushService.turnOnPushChannel(object : CommonCallback {
            override fun onSuccess(response: String?) {
                Log.d("registerPush", "成功打开推送通道")
            }

            override fun onFailed(errorCode: String?, errorMessage: String?) {
                Log.d("registerPush", "失败打开推送通道")
            }
        })
    }

    /**
     *
     * 注册推送设备
     */
    fun registerPush() {
        if (!NetworkUtils.isNetworkConnected(application)) {
            showToast(getString(R.string.NetworNoConnect))
            return
        }
        cloudPushService.register(application, object : CommonCallback {
            override fun onSuccess(response: String?) {
                Log.d("registerPush", "注册推送成功")
                // After a successful registration, the device is bound to the phone number stored
                // under "login_phone", and then the push channel is opened. This sets the order
                // bind, then openPush.
                bindAccount(SPStaticUtils.getString("login_phone")!!)
                openPush()
            }

            override fun onFailed(errorCode: String?, errorMessage: String?) {
                val logStr = getString(
                    R.string.register_fail,
                    getString(R.string.accessKeyId),
                    "$errorCode-$errorMessage"
                )
                Log.d("registerPush", logStr)
            }
        })
    }

    // 应用手动开启推送权限页面
    fun toOpenNotification() {
        try {
            val intent = Intent()
            // On API 26 and above, the intent targets the app's notification settings page. The
            // extra keys after this block are sent on every version. If no activity can handle the
            // intent, the catch block opens the app's details page instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName())
                intent.putExtra("android.provider.extra.CHANNEL_ID", getApplicationInfo().uid)
            }
            intent.putExtra("app_package", getPackageName())
            intent.putExtra("app_uid", getApplicationInfo().uid)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            val intent = Intent()
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", getPackageName(), null)
            startActivity(intent)
        }
    }


    private val intentTitle by lazy {
        intent.getStringExtra("title") ?: ""
    }

    fun bindAccount(account: String) {
        val pushService = PushServiceFactory.getCloudPushService()
        // The result is only logged: the account on success, or the error code and message on
        // failure.
        pushService.bindAccount(account, object : CommonCallback {
            override fun onSuccess(s: String?) {
                Log.d("registerPush", account.toString())
            }

            override fun onFailed(errorCode: String?, errorMsg: String?) {
                Log.d("registerPush", errorCode.toString())
                Log.d("registerPush", errorMsg.toString())
            }
        })
    }

    private val ASSIGN_NOTIFCE_LARGE_ICON = "icon_mine_launcher"

    private val DEFAULT_RES_ICON_TYPE = "mipmap"

    fun getCurPos(): Int {
        // Returns 0 when the binding or the pager is null.
        return mBinding?.viewPager?.currentItem ?: 0
    }
}
