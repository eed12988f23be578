/*
 * Provides data binding adapters that load images with Glide: a user avatar looked up through
 * ChatModel, a plain URL, and a URL whose ImageView is resized to the bitmap's aspect ratio. The
 * resizing path stores each computed size in heightMap and widthMap by URL. It uses the view's tag
 * to ignore results that arrive after a recycled view has been bound to another URL.
 */
package cn.galrino.sqm.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import cn.galrino.base.util.ScreenUtils
import cn.galrino.sqm.R
import cn.galrino.sqm.viewmodel.ChatModel

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import kotlin.jvm.JvmStatic

class ImageUtil{

    companion object{

        // 图片宽高缓存，以图片地址为键
        @JvmStatic
        val heightMap = HashMap<String?, Int?>()
        @JvmStatic
        val widthMap = HashMap<String?, Int?>()

        @BindingAdapter("userAvatar")
        @JvmStatic
        fun userAvatar(imageView: ImageView, id: String?) {
            // When id is null or no user comes back, nothing is loaded and the view keeps its
            // previous image.
            val user = id?.let { ChatModel.instance.getUserInfoForce(it) }
            user?.let {
                Glide.with(imageView.context)
                    .load(it.avatar)
                    .apply(RequestOptions().placeholder(R.mipmap.ic_logo))
                    .into(imageView)
            }
        }

        @BindingAdapter("imageUrl")
        @JvmStatic
        fun bindingImage(imageView: ImageView, url: String?) {
            Glide.with(imageView.context)
                   .load(url)
                   .apply(RequestOptions().placeholder(R.mipmap.ic_logo))
                   .into(imageView)

        }


        @BindingAdapter("imgUrlAuto")
        @JvmStatic
        fun bindingImageAutoSize(imageView: ImageView, url: String?) {

            val height = heightMap[url]
            loadIntoUseFitWidth(imageView.context, url, R.mipmap.bg_loading, imageView)



        }


        // 按图片宽高比缩放 ImageView，较长边固定为 200dp
        private fun loadIntoUseFitWidth(context: Context,
                                        imageUrl: String? ,
                                        errorImageId : Int ,
                                        imageView: ImageView) {
            // Resets to the loading image only when the view was bound to a different URL.
            // Rebinding the same URL therefore does not flash the placeholder.
            if (imageUrl != imageView.tag) {
                imageView.setImageResource(errorImageId)
            }
            // The tag records the URL this view now expects. Both callbacks compare against it and
            // drop stale results.
            imageView.tag = imageUrl

            Glide.with(context) .asBitmap()
                .apply(RequestOptions().placeholder(errorImageId)).load(imageUrl)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        if (imageUrl != imageView.tag) {
                            return
                        }
                        imageView.setImageDrawable(errorDrawable)
                        val layoutParams = imageView.layoutParams
                        // On failure the view becomes a square with 150dp sides, converted to
                        // pixels.
                        layoutParams.height = ScreenUtils.dip2px(150 , context)
                        layoutParams.width = layoutParams.height
                    }

                    override fun onResourceReady(resource: Bitmap?, transition: Transition<in Bitmap>?) {
                        if (imageUrl != imageView.tag) {
                            return
                        }
                        val W = resource!!.width
                        val H = resource.height
                        val ratio = W.toFloat() * 1.0f / H.toFloat()
                        val layoutParams = imageView.layoutParams
                        var targetWidth = 0
                        var targetHeight = 0
                        // The longer side is set to 200dp and the other side follows the ratio.
                        // For example, a 400x200 bitmap has a ratio of 2, so its width is 200dp
                        // and its height is half of that. A square bitmap takes the else branch
                        // and gets 200dp on both sides.
                        if(W > H){
                            targetWidth = ScreenUtils.dip2px(200 , context )
                            targetHeight = (targetWidth.toFloat()/ratio).toInt()
                        }else{
                            targetHeight = ScreenUtils.dip2px(200 ,  context)
                            targetWidth = (targetHeight*ratio).toInt()
                        }
                        layoutParams.height = targetHeight
                        layoutParams.width = targetWidth
                        // The stored sizes are in pixels, not dp.
                        heightMap.put(imageUrl, targetHeight)
                        widthMap.put(imageUrl, targetWidth)

                        imageView.setImageBitmap(resource)
                    }

                })


        }

    }
}
