/*
 * Shows a centered popup whose only wired control is tv_title, and a click on it dismisses the
 * popup. onCreate calls initView, which binds tv_title and registers this class as its click
 * listener.
 */
package com.ralvifen.ji.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.ralvifen.ji.R

import callback.ResultCallback

@SuppressLint("ViewConstructor")
class SoundChosePopup(context: Context, val callback: ResultCallback<Int>) : CenterPopupView(context),
    View.OnClickListener {
    private lateinit var tv_title: TextView

    override fun getImplLayoutId(): Int {
        return R.layout.rg_popup_sound_chose
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView(){

        tv_title = findViewById(R.id.tv_title)

        // Registration happens in initView, which runs from onCreate after super.onCreate(), so
        // tv_title is bound before any click can reach onClick.
        tv_title.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Only a click whose id equals R.id.tv_title dismisses. Any other id, or a null view, does
        // nothing.
        when(v?.id){
           R.id.tv_title ->{
               dismiss()
           }
        }
    }



}
