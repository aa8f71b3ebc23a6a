/*
 * A bottom sheet that loads recharge options from the server, shows them in a three-column grid,
 * tracks the chosen option or custom amount, and starts an Alipay or WeChat payment for that
 * amount. onCreate calls initView, which attaches the click listeners and then calls getData. A
 * successful response fills mData, and getAdApter builds the adapter and sets amount from the item
 * at positionType. Selection and custom-price callbacks from PayAdapter keep positionType and
 * amount in step. Both pay methods read amount and the stored login token, request payment
 * parameters, pass them to the matching manager and dismiss the sheet.
 */
package com.ralvifen.ji.ui.popup

import android.app.Activity
import android.content.Context
import android.text.Html
import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.SPStaticUtils
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.lxj.xpopup.core.BottomPopupView
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.ralvifen.ji.R
import com.ralvifen.ji.adapter.PayAdapter
import com.ralvifen.ji.bean.PayPopupBean
import com.ralvifen.ji.bean.VoiceTextBean
import com.ralvifen.ji.bean.WechatPayBean
import com.ralvifen.ji.http.BaseObserver
import com.ralvifen.ji.http.HttpApi
import com.ralvifen.ji.http.HttpApiManager
import com.ralvifen.ji.manager.AlipayManager
import com.ralvifen.ji.manager.RouterManager
import com.ralvifen.ji.manager.WechatManager
import com.ralvifen.library_base.ext.showCustomMsg
import com.ralvifen.library_base.utils.StringUtils
import callback.ResultCallback

import okhttp3.ResponseBody

class PayPopup(data: String, context: Context) : BottomPopupView(context), PayAdapter.OnCameraItemClickListener {
    private lateinit var rv_charge_list: RecyclerView
    private lateinit var ll_alipay: LinearLayout
    private lateinit var ll_wechat_pay: LinearLayout
    private lateinit var tv_protocol: TextView
    /**
     * Null until getData gets a status 200 response with non-null data. onSelectVideo ends in !!,
     * so it throws if a selection arrives while this is still null.
     */
    private var mData: List<PayPopupBean.DataBean.RechargeListBean>? = null
    var payAdapter: PayAdapter? = null
    /**
     * Index of the selected recharge item. It starts at 0, so the first item is the selected one
     * when the list loads.
     */
    private var positionType = 0
    /**
     * Amount sent to both payment endpoints. It stays 0 until the list loads, so the Alipay button
     * shows the choose-an-amount toast until then.
     */
    private var amount = 0f
    val httpApi: HttpApi = HttpApiManager.get().httpApi
    val alipayManager = AlipayManager.get()
    val wechatManager = WechatManager.get()
    private var api: IWXAPI? = null
    private val stringsList: List<String> by lazy { ArrayList<String>() }

    /**
     * Requires a non-empty list with an item at positionType, since get and !! throw otherwise.
     * setChatStatus is called with positionType as both its old and its new index.
     */
    private fun getAdApter(medias: List<PayPopupBean.DataBean.RechargeListBean>?) {
        val media = medias?.get(positionType)
        val type = media!!.type
        payAdapter = PayAdapter(context, medias!!)
        val layoutManager = GridLayoutManager(context, 3)
        rv_charge_list.layoutManager =  layoutManager
        val spacing = StringUtils.dp2px(11f);
        rv_charge_list.addItemDecoration(GridSpacingItemDecoration(3, spacing, false))
        rv_charge_list.adapter = payAdapter
        payAdapter!!.itemCameraClickListener = this
        payAdapter?.setChatStatus(positionType, positionType)

        // Reads from mData rather than from the medias parameter; getData passes mData itself, so
        // both hold the same list.
        amount = mData?.let { it[positionType] }?.amount!!
    }

    private fun getAlipay(){
        // The token is read at call time from SPStaticUtils under "login_access" and sent as a
        // Bearer header. amount.toString() renders a Float, so 6f is sent as "6.0".
        val accessToken = SPStaticUtils.getString("login_access")
        val amount = amount.toString()
        httpApi.getAlipayUrl("Bearer $accessToken",amount)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object :BaseObserver<ResponseBody>{
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("CommonTag","${e.showCustomMsg}")
                }

                override fun onNext(response: ResponseBody) {
                    super.onNext(response)
                    val string = response.string()
                    Log.d("CommonTag",string)
                    val bean = JSON.parseObject(string, VoiceTextBean::class.java)
                    // The body is parsed as VoiceTextBean and given to alipayManager.payReq with
                    // the context cast to Activity. The popup must therefore be built with an
                    // Activity context, or the cast throws.
                    alipayManager.payReq(context as Activity,bean)
                    // The sheet closes as soon as the request has been passed to the manager.
                    dismiss()
                }

                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    super.onSubscribe(d)
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    private fun getData(){
        val accessToken = SPStaticUtils.getString("login_access")
        httpApi.getRechargeList("Bearer $accessToken")
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("CommonTag", e.showCustomMsg)
                }

                override fun onNext(response: ResponseBody) {
                    super.onNext(response)
                    val string = response.string()
                    Log.d("CommonTag", string)
                    val bean = JSON.parseObject(string, PayPopupBean::class.java)
                    // Only status 200 with non-null data rebuilds the grid. Any other response is
                    // only logged and leaves mData and amount unchanged.
                    if (bean.status_code == 200){
                        if (bean.data != null){
                            mData = bean.data!!.recharge_list
                            getAdApter(mData!!)
                        }
                    }
                }

                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    super.onSubscribe(d)
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    private fun getWechatPay(){
        val accessToken = SPStaticUtils.getString("login_access")
        val amount = amount.toString()
        Log.d("CommonTag",amount)
        httpApi.getWechatPayUrl("Bearer $accessToken",amount)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object :BaseObserver<ResponseBody>{
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("CommonTag","${e.showCustomMsg}")
                }

                override fun onNext(response: ResponseBody) {
                    super.onNext(response)
                    val string = response.string()
                    Log.d("CommonTag",string)
                    val bean = JSON.parseObject(string, WechatPayBean::class.java)
                    wechatManager.payReq(bean)
                    dismiss()
                }

                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    super.onSubscribe(d)
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        rv_charge_list = findViewById(R.id.rv_charge_list)
        ll_alipay = findViewById(R.id.ll_alipay)
        ll_wechat_pay = findViewById(R.id.ll_wechat_pay)
        tv_protocol = findViewById(R.id.tv_protocol)
        ll_alipay.setOnClickListener {
            // There are three cases. An amount above 0 but below 0.1, such as 0.05, shows the
            // minimum-amount toast. An amount of 0.1 or more, such as 6.0, starts getAlipay. An
            // amount of 0 or less, as before the list loads, asks the user to choose an amount.
            if (amount > 0 && amount < 0.1f){
                Toast.makeText(context,"金额必须大于0.1元",Toast.LENGTH_SHORT).show()
            }else if (amount > 0 && amount >= 0.1f){
                getAlipay()
            }else {
                Toast.makeText(context,"请选择金额",Toast.LENGTH_SHORT).show()
            }
        }

        ll_wechat_pay.setOnClickListener {
            // Calls getWechatPay directly, without the amount checks used for the Alipay button.
            getWechatPay()
        }


        tv_protocol.text = Html.fromHtml("充值即表示同意" + "<u>星河用户充值协议</u>")

        tv_protocol.setOnClickListener {
            RouterManager.gotoWebView("用户充值协议","https://app-portal.example/UserRechargeAgreement.html")
        }
        wechatManager.initService()
        // getData runs last, after every listener is attached. amount stays 0 until its response
        // arrives.
        getData()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.lq_pay_popupview
    }

    /**
     * The previous index and the new one are passed to setChatStatus before positionType is
     * overwritten, so the order of these lines matters. For example, moving from item 0 to item 2
     * calls setChatStatus(0, 2) and then takes amount from mData[2].
     */
    override fun onSelectVideo(position: Int) {
        payAdapter?.setChatStatus(positionType, position)
        positionType = position
        amount = mData?.let { it[positionType] }?.amount!!

    }

    /**
     * Opens UploadPricePopup for a custom amount. The entered value replaces amount and is shown
     * on the item at position through setChatPrice. positionType is left as it was, so a later
     * onSelectVideo replaces the custom amount with that item's amount. entity must not be null,
     * since !! throws.
     */
    override fun onUploadVideo(position: Int) {
        com.lxj.xpopup.XPopup.Builder(context)
            .asCustom( UploadPricePopup(
                context,
                "请输入金额", object : ResultCallback<Float?> {
                    override fun onResult(entity: Float?) {
                        val price = entity.toString()
                        Regex("^[0-9]+$").matches(price)
                        amount = entity!!
                        payAdapter!!.setChatPrice(amount, position)
                    }
                })
            ).show()
    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
