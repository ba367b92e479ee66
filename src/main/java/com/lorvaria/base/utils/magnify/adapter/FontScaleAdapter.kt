/*
 * Lists six fixed font-size choices and reports the one whose setting button is tapped.
 * ViewHolder.create inflates each row, and bind fills it, sizing a sample text from the choice's
 * multiple. bind reads the click listener at bind time, so set it before rows are bound; rows
 * bound earlier keep the listener they received.
 */
package com.lorvaria.base.utils.magnify.adapter

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.lorvaria.base.R

class FontScaleAdapter : RecyclerView.Adapter<FontScaleAdapter.ViewHolder>() {
    /**
     * One choice. multiple scales the sample text, and exampleTopMarginId is a dimension resource
     * for the sample's margin. fontScale is only carried along to the click listener. desc
     * defaults to the multiple followed by 倍, so 1.0 gives 1.0倍.
     */
    data class FontScaleBean(
        val multiple: Float,
        val exampleTopMarginId: Int,
        val fontScale: Float,
        val desc: String = "${multiple}倍"
    )

    private val minScale = 1f
    private val midScale = 1.2f
    private val maxScale = 1.3f
    /**
     * Ordered from largest to smallest multiple. Multiples of 1.7 and up share maxScale, 1.5 uses
     * midScale, and 1.3 and 1.0 use minScale.
     */
    private val items = listOf(
        FontScaleBean(2.2f, R.dimen.base_dp_1, maxScale),
        FontScaleBean(2.0f, R.dimen.base_dp_1, maxScale),
        FontScaleBean(1.7f, R.dimen.base_dp_1, maxScale),
        FontScaleBean(1.5f, R.dimen.base_dp_3, midScale),
        FontScaleBean(1.3f, R.dimen.base_dp_5, minScale),
        FontScaleBean(1.0f, R.dimen.base_dp_8, minScale)
    )
    private var itemClickListener: ((FontScaleBean) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], itemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    /**
     * 设置选项的点击事件
     */
    fun setOnItemClickListener(listener: (FontScaleBean) -> kotlin.Unit) {
        itemClickListener = listener
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val multipleView: TextView = itemView.findViewById(R.id.tv_multiple)
        private val exampleView: TextView = itemView.findViewById(R.id.tv_example)
        private val settingView: TextView = itemView.findViewById(R.id.tv_setting)

        @SuppressLint("SetTextI18n")
        fun bind(bean: FontScaleBean, listener: ((FontScaleBean) -> kotlin.Unit)?) {
            // 描述
            multipleView.text = bean.desc

            // 示例文字
            exampleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * bean.multiple)
            // The sample text is 16dp times the multiple, so 2.2 gives 35.2dp. The margin changes
            // only when the layout params are ConstraintLayout ones; otherwise the layout's own
            // margin stays.
            if (exampleView.layoutParams is ConstraintLayout.LayoutParams) {
                val layoutParams = exampleView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin =
                    itemView.context.resources.getDimensionPixelSize(bean.exampleTopMarginId)
            }

            // 应用按钮
            settingView.setOnClickListener {
                // The lambda captures the listener given to this bind call, so a null listener
                // makes the tap do nothing.
                listener?.invoke(bean)
            }
        }

        companion object ViewHolderFactory {
            @JvmStatic
            fun create(parent: ViewGroup): ViewHolder {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycle_item_system_font_scale_setting, parent, false)
                return ViewHolder(itemView)
            }
        }
    }
}
