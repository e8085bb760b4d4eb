/*
 * Binds the share row of a news detail screen: setDataToView shows or hides the sinaLayout from a
 * boolean resource and wires four buttons to shareContent with codes 0 to 3. shareContent builds a
 * ShareNewPopupView from the bound model and uses the code as an index into two parallel arrays to
 * pick the platform and dialog key. Code 0 also posts a SharePosterEvent on the RxBus before
 * calling shareTo with no platform.
 */
package cn.com.elrotor.mobile.xhnnews.detail.share

import android.content.Context
import android.view.View
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.customview.BaseCustomView
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.rxbusevent.SharePosterEvent
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.databinding.NewsDetailItemShareBinding
import com.umeng.socialize.bean.SHARE_MEDIA
import com.elrotor.xhn.social_sdk_library.ShareNewPopupView

class NewsDetailShareView(context: Context?) :
    BaseCustomView<NewsDetailItemShareBinding, NewsDetailShareViewModel>(context) {
    override fun setViewLayoutId(): Int {
        return R.layout.news_detail_item_share
    }

    override fun onRootClick(view: View) {

    }

	/**
	 * Indexed by the shareWith code and kept in step with shareDialogKeys, so code 2 selects
	 * WEIXIN_CIRCLE together with "share_dialog_weixin_circle"; reordering one array without the
	 * other pairs a platform with the wrong key.
	 */
	var shareMediaTypes: Array<SHARE_MEDIA> = arrayOf(
		SHARE_MEDIA.MORE,
		SHARE_MEDIA.WEIXIN,
		SHARE_MEDIA.WEIXIN_CIRCLE,
		SHARE_MEDIA.SINA
	)

	var shareDialogKeys: Array<String> = arrayOf<String>(
		"share_dialog_haibao",
		"share_dialog_weixin",
		"share_dialog_weixin_circle",
		"share_dialog_sina"
	)



    /**
     * Every call replaces the four click listeners, and each lambda captures the model passed
     * here, so a click shares whatever model was bound last; dataBinding must be non-null or the
     * !! throws.
     */
    override fun setDataToView(model: NewsDetailShareViewModel?) {
        if (context.getResources().getBoolean(R.bool.isShowSina)) {
            dataBinding!!.sinaLayout.setVisibility(View.VISIBLE)
        } else {
            dataBinding!!.sinaLayout.setVisibility(View.GONE)
        }
        dataBinding!!.sharePoster.setOnClickListener { view: View? ->
            shareContent(
                model,
                0
            )
        }
        dataBinding!!.shareWechat.setOnClickListener { view: View? ->
            shareContent(
                model,
                1
            )
        }
        dataBinding!!.shareWechatCircle.setOnClickListener { view: View? ->
            shareContent(
                model,
                2
            )
        }
        dataBinding!!.shareSina.setOnClickListener { view: View? ->
            shareContent(
                model,
                3
            )
        }
    }

    private fun shareContent(
        viewModel: NewsDetailShareViewModel?,
        shareWith: Int
    ) {
        // A null model, bound through setDataToView(null), only shows a toast and opens no popup.
        if (viewModel != null) {
            // The trim predicate it <= ' ' strips leading and trailing spaces and control
            // characters from the content.
            val shareNewPopupView =
                ShareNewPopupView(
                    context,
                    viewModel.title,
                    viewModel.getContent().trim { it <= ' ' },
                    viewModel.imageUrl,
                    "",
                    viewModel.getUrl(),
                    viewModel.getNewsId(),
                    viewModel.getClassId(),
                    true,
                    true,
                    true,
                    false,
                    true
                )
            // Codes 1 to 3 go straight to a platform; a code outside 0..3 builds the popup but
            // calls no shareTo.
            if (shareWith in 1..3) {
                shareNewPopupView.shareTo(
                    shareMediaTypes.get(shareWith),
                    shareDialogKeys.get(shareWith)
                )
            } else if (shareWith == 0) {
                //打开分享海报界面
                RxBus.getDefault().post(SharePosterEvent())
                shareNewPopupView.shareTo(null, shareDialogKeys.get(shareWith))
            }
        } else {
            MyToast.show(context, "无数据分享")
        }
    }

}
