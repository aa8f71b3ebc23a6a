/*
 * Shows a bottom sheet with three rows and turns a tap into a Boolean for the caller, with onClick
 * routing by view id. The rows are looked up and given click listeners in onCreate, after
 * super.onCreate() returns, so the lateinit fields hold nothing before the popup is created and
 * reading them earlier throws.
 */
package com.ralvifen.ji.ui.popup

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import callback.ResultCallback
import com.lxj.xpopup.core.BottomPopupView
import com.ralvifen.ji.R
import com.ralvifen.library_base.utils.DensityUtils

/**
 * true means take a photo, false the album; cancel only dismisses. Each choice calls back first,
 * then dismisses.
 */
open class UploadAvatarPopup(context: Context,val callback: ResultCallback<Boolean>): BottomPopupView(context),View.OnClickListener {

    private lateinit var linear_photograph:LinearLayout
    private lateinit var linear_album:LinearLayout
    private lateinit var linear_cancel:LinearLayout

    private fun initView() {
        linear_photograph = findViewById(R.id.linear_photograph)
        linear_album = findViewById(R.id.linear_album)
        linear_cancel = findViewById(R.id.linear_cancel)

        linear_photograph.setOnClickListener(this)
        linear_album.setOnClickListener(this)
        linear_cancel.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // v is nullable, so a null view or an id outside the three rows matches no branch and
        // nothing happens.
        when(v?.id){
            R.id.linear_photograph->{
                // Only the photo row checks isFastClick: a quick repeat tap returns with no
                // callback and no dismiss, while the album row has no such check.
                if (DensityUtils.isFastClick()) {
                    return
                }
                //拍照
                callback.onResult(true)
                dismiss()
            }
            R.id.linear_album->{
                //相册
                callback.onResult(false)
                dismiss()
            }
            R.id.linear_cancel->{
                //取消
                dismiss()
            }
        }
    }

    /**
     * initView must follow super.onCreate(), because findViewById has to run before any click can
     * read the lateinit rows.
     */
    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_avatar_upload
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
