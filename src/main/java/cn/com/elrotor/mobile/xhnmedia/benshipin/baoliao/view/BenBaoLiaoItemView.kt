/*
 * List item view that binds a BenBaoLiaoListItem through data binding. When the item's type is 1
 * and it has content, up to three of its image URLs are loaded into the first child ImageViews of
 * imagesLayout. Click handlers are present but do nothing.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import cn.com.elrotor.mobile.base.customview.BaseCustomView
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao.bean.BenBaoLiaoImage
import cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao.bean.BenBaoLiaoListItem
import cn.com.elrotor.mobile.xhnmedia.databinding.ItemBenBaoliaoItemBinding

@SuppressLint("ViewConstructor")
class BenBaoLiaoItemView (context: Context) :
    BaseCustomView<ItemBenBaoliaoItemBinding, BenBaoLiaoListItem>(context) {


    /**
     * The Int argument is ignored, and the view is built exactly as with the single-argument
     * constructor.
     */
    constructor(context: Context, attrs: Int)  : this(context)

    override fun setViewLayoutId(): Int {
        return R.layout.item_ben_baoliao_item
    }

    override fun setDataToView(data: BenBaoLiaoListItem) {
        dataBinding.setViewModel(data)
        // Images are loaded only for type 1 items that have content, and other types just get the
        // binding.
        if(viewModel.type == 1 && viewModel.content != null){
            val size = viewModel.content!!.images.size
            if(size > 0) {
                val lastIndex: Int = size - 1
                if (lastIndex >= 0) {
                    // At most the first three images are shown
                    for (i in 0 until lastIndex + 1) {
                        // The image is read before the i >= 3 check, but i never exceeds
                        // lastIndex, so the index stays inside the list.
                        val image: BenBaoLiaoImage = viewModel.content!!.images[i]
                        if (i >= 3) {
                            break
                        }
                        // imagesLayout must have an ImageView child at each position loaded, up to
                        // three, or this cast fails.
                        val imageView: ImageView = dataBinding?.imagesLayout?.getChildAt(i) as ImageView
                        // The same default drawable is passed for both of the last two arguments.
                        CommonTools.loadImage(
                            context,
                            image.url,
                            imageView,
                            R.drawable.default_pic,
                            R.drawable.default_pic
                        )
                        if (i == lastIndex) {
                            break
                        }
                    }
                }
            }
        }
    }

    fun onClick(v: View) {
    }

    override fun onRootClick(view: View) {
    }
}
