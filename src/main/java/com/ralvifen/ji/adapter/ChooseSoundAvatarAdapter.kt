/*
 * Binds each recorded voice entry into an activity_sound_avatar_item row: a title, the creation
 * time, one of two play icons chosen by type, and a status icon chosen by train_status. Taps on
 * the two action areas go to the optional itemClickListener, along with the row position and the
 * entry's voice_url. The listener is read at tap time, so it can be set after the adapter is
 * attached.
 */
package com.ralvifen.ji.adapter

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvifen.ji.R
import com.ralvifen.ji.bean.ChooseSoundAvatarBean
import com.chad.library.adapter.base.BaseQuickAdapter

class ChooseSoundAvatarAdapter(private var type: Int) :
    BaseQuickAdapter<ChooseSoundAvatarBean.DataBean, BaseViewHolder>(R.layout.activity_sound_avatar_item) {
    /**
     * Row action callbacks: onItemStartClick fires from relativeLayout_modify and onItemStopClick
     * from relativeLayout_delete, each with the position read when tapped.
     */
    interface OnItemClickListener {
        fun onItemdeleteClick(position: Int)
        fun onItemStartClick(position: Int, url: String)
        fun onItemStopClick(position: Int, url: String)
    }

    override fun convert(holder: BaseViewHolder, item: ChooseSoundAvatarBean.DataBean) {
        val text_beiging = holder.getView<TextView>(R.id.text_beiging)
        // Without an alias, the title falls back to a fixed label plus the holder position, so
        // position 2 shows the label followed by 2.
        if (item.alias != null) {
            text_beiging.setText(item.alias)
        } else {
            text_beiging.setText("录音" + holder.position)
        }

        val text_time = holder.getView<TextView>(R.id.text_time)
        text_time.setText(item.create_time)

        Log.d("ChooseSoundAvatarBean", item.type.toString())

        val imageview_play_two = holder.getView<ImageView>(R.id.imageview_play_two)
        val imageview_play_three = holder.getView<ImageView>(R.id.imageview_play_three)
        // Exactly one play icon is visible: type 1 shows imageview_play_three, and any other value
        // shows imageview_play_two.
        if (item.type == 1) {
            imageview_play_three.visibility = View.VISIBLE
            imageview_play_two.visibility = View.GONE
        } else {
            imageview_play_three.visibility = View.GONE
            imageview_play_two.visibility = View.VISIBLE
        }


        val imageViewsignal = holder.getView<ImageView>(R.id.imageview_signal)
        val text_sound_generating = holder.getView<TextView>(R.id.text_sound_generating)

        // States 0 and 1 share the in-progress icon, and only state 3 shows text_sound_generating;
        // values outside 0 to 3 change neither view, so the row keeps what it last showed.
        if (item.train_status == 0 || item.train_status == 1) {
            imageViewsignal.setImageResource(R.mipmap.mine_audio_generation)
            text_sound_generating.visibility = View.GONE
        } else if (item.train_status == 2) {
            imageViewsignal.setImageResource(R.mipmap.mine_audio_complete)
            text_sound_generating.visibility = View.GONE
        } else if (item.train_status == 3) {
            imageViewsignal.setImageResource(R.mipmap.mine_audio_failed)
            text_sound_generating.visibility = View.VISIBLE
        }

        val relativeLayout_modify = holder.getView<RelativeLayout>(R.id.relativeLayout_modify)
        // voice_url is asserted non-null on tap, so an entry without one throws once a listener is
        // set.
        relativeLayout_modify.setOnClickListener {
            if (itemClickListener != null) {
                itemClickListener!!.onItemStartClick(holder.position, item.voice_url!!)
            }
        }
        val relativeLayout_delete = holder.getView<RelativeLayout>(R.id.relativeLayout_delete)
        relativeLayout_delete.setOnClickListener {
            if (itemClickListener != null) {
                itemClickListener!!.onItemStopClick(holder.position, item.voice_url!!)
            }
        }
    }

    /**
     * Set by the host to receive row actions; while it is null, taps do nothing.
     */
    var itemClickListener: OnItemClickListener? = null

}
