/*
 * Lists recharge plans as price tiles followed by one custom-amount tile, and reports taps to
 * itemCameraClickListener: onSelectVideo for a plan and onUploadVideo for the custom tile.
 * Selection is kept in each plan's type field, which setChatStatus rewrites before refreshing the
 * affected rows. The custom amount lives in customAmount, which setChatPrice sets. getItemViewType
 * places the custom tile at index medias.size, and getItemCount drops it only when there are nine
 * plans.
 */
package com.ralvifen.ji.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.ji.R
import com.ralvifen.ji.bean.PayPopupBean

class PayAdapter(
    private val context: Context,
    private val medias: List<PayPopupBean.DataBean.RechargeListBean>  ) : RecyclerView.Adapter<PayAdapter.ViewHolder>() {
     var itemCameraClickListener: OnCameraItemClickListener? = null
    companion object {
        private const val ITEM = 0
        private const val ADD = 1

    }
    /**
     * Starts at 0, so the custom tile shows its prompt until setChatPrice stores a positive value.
     */
    private var customAmount = 0f


    /**
     * One plan gives 2 rows, nine plans give 9 with no custom tile, and any other size, including
     * 0, gives size plus one.
     */
    override fun getItemCount(): Int {
        return when (medias.size) {
            1 -> medias.size + 1
            9 -> 9
            else -> medias.size + 1
        }
    }
    /**
     * Only the given row is redrawn, so position must be the custom tile's index, medias.size, for
     * the new amount to appear.
     */
    fun setChatPrice(amount: Float, position: Int) {
        this.customAmount = amount

        notifyItemChanged(position)

    }
    /**
     * oldPosition is the previous selection and position the new one. Both must be indices into medias.
     * The previous row is cleared to 0 and the new one set to 1.
     */
    fun setChatStatus(oldPosition: Int, position: Int) {
        if (oldPosition == position) {

            medias[position].type = 1
            notifyItemChanged(position)
        } else {
            medias[oldPosition].type = 0
            medias[position].type = 1
            notifyItemChanged(oldPosition)
            notifyItemChanged(position)
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        val viewType = getItemViewType(holder.position)
        when (viewType) {
            ITEM -> {
                holder .linear_price.visibility = View.VISIBLE
                // Amount and gold are shown as their string forms: with gold 100 and give_gold 20
                // the second line reads 100+20, and with give_gold 0 it reads just 100.
                holder .tv_price.text = "¥"+medias[position].amount
                val money = medias[position].gold.toString()

                val give_gold = medias[position].give_gold
              if (give_gold == 0){
                  holder .tv_price_type.text = money
              }else{
                  holder.tv_price_type.text =money+"+"+give_gold
              }

                // Type 0 draws bg_other_price_noselect, and any other value (the selected plan)
                // draws bg_other_price.
                if (medias[position].type == 0){
                    holder.rela_price.setBackgroundResource(R.drawable.bg_other_price_noselect)
                }else{
                    holder.rela_price.setBackgroundResource(R.drawable.bg_other_price)
                }
                // The position passed is the one captured when this row was bound.
                holder.rela_price.setOnClickListener {
                    itemCameraClickListener?.onSelectVideo(position)
                }

            }
            ADD -> {

                // A zero or negative amount hides the gold line and shows the input prompt in
                // place of a price.
                if (customAmount <= 0){
                    holder. linear_price.visibility = View.GONE
                    holder. tv_price.text = "输入金额"

                }else{
                    // This branch reads medias[0], so it needs at least one plan.
                    holder. tv_price.text ="¥"+customAmount
                    holder. linear_price.visibility = View.VISIBLE
                    // The gold shown is the amount times the first plan's multiple, which every plan
                    // carries. For example, 6.0 × 10 shows "60.0".
                    holder.tv_price_type. text = (customAmount*medias[0].multiple).toString()
                }
                // onUploadVideo receives this tile's index, which equals medias.size.
                holder.rela_price.setOnClickListener {
                    itemCameraClickListener?.onUploadVideo(position)
                }
            }
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_price: TextView = view.findViewById(R.id.tv_price)
        val rela_price: RelativeLayout = view.findViewById(R.id.rela_price)
        val tv_price_type: TextView = view.findViewById(R.id.tv_price_type)
        val linear_price: LinearLayout = view.findViewById(R.id.linear_price)



    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_pay_price, parent, false)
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
        fun onUploadVideo(position: Int)
        fun onSelectVideo(position: Int)
    }
}
