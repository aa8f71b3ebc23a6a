/*
 * Shows picked media as rounded thumbnails in a grid, followed by an extra tile that asks the host
 * to add media through itemCameraClickListener. getItemCount decides whether that tile exists,
 * getItemViewType places it at index medias.size, and onBindViewHolder either loads
 * medias[position] or shows the tile. Both view types inflate item_gv_show_pic and differ only in
 * which child is visible.
 */
package com.ralvifen.ji.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.entity.LocalMedia
import com.ralvifen.ji.R
import com.ralvifen.library_base.widget.transform.GlideRoundTransform
import imageloader.ImageLoader2

/**
 * description: 选择图片
 */

class ManagingDigitalAdapter(
    private val context: Context,
    private val medias: List<LocalMedia>  ) : RecyclerView.Adapter<ManagingDigitalAdapter.ViewHolder>() {
    var itemCameraClickListener: OnCameraItemClickListener? = null
    companion object {
        private const val ITEM = 0
        private const val ADD = 1

    }
    /**
     * One item with zero duration gets the add tile (count 2), while one item with a nonzero
     * duration is shown alone (count 1). Nine items fill the grid with no tile, and any other
     * size, including 0, adds one tile.
     */
    override fun getItemCount(): Int {
        return when (medias.size) {
            1 -> if (medias[0].duration==0L) {
                medias.size + 1
            } else {
                1
            }
            9 -> 9
            else -> medias.size + 1
        }
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        // The tile sits at medias.size, so every position mapped to ITEM is a valid index into
        // medias.
        val viewType = getItemViewType(holder.position)
        when (viewType) {
            ITEM -> {
                val media = medias[holder.position]
                // Both visibilities are set in each branch because a recycled holder may last have
                // shown the other type.
                holder.linear_camera.visibility = View.GONE
                holder.iv_kaijia.visibility = View.VISIBLE
                ImageLoader2.getInstance().load(
                   context,
                    media.realPath,
                    GlideRoundTransform(context, 15),
                     holder.iv_kaijia,
                )

            }
            // The click handler is attached only here, so thumbnails do not react to taps.
            ADD -> {
                holder.linear_camera.visibility = View.VISIBLE
                holder.iv_kaijia.visibility = View.GONE
                holder.linear_camera.setOnClickListener {
                    itemCameraClickListener?.onUploadVideo()
                }

            }
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iv_kaijia: ImageView = view.findViewById(R.id.iv_kaijia)
        val linear_camera: LinearLayout = view.findViewById(R.id.linear_camera)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_gv_show_pic, parent, false)
        )
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == medias.size) {
            ADD
        } else {
            ITEM
        }
    }
    interface OnCameraItemClickListener {
        fun onUploadVideo()

    }
}
