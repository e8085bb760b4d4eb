/*
 * Shows a detail screen for one place, filled either from a serialized PoiInfo passed in the
 * "poiItem" extra or from a store record fetched by numeric id through getPoiDetail. onCreate
 * chooses the mode, sets isRemoteDetail, and then calls init. init builds the photo banner and
 * then initView, which fills the name, tag, rating, address and phone fields and collects
 * phoneNumbers. onClick later uses phoneNumbers to dial, and passes the place's coordinates to the
 * Baidu Map app for driving directions. viewBinding must be inflated before init runs, and in
 * remote mode init waits for detailBean to arrive.
 */
package com.evnedor.wxhn.gaodemap.lifeservice

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.services.MonitorParams
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.utils.Tools
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import com.baidu.mapapi.search.core.PoiInfo
import com.evnedor.wxhn.gaodemap.R
import com.evnedor.wxhn.gaodemap.api.LocalPoiDetailBean
import com.evnedor.wxhn.gaodemap.api.QxrmtApiInterface
import com.evnedor.wxhn.gaodemap.databinding.ActivityPoiDetailBinding
import com.tmall.ultraviewpager.UltraViewPager

class PoiDetailActivity: BaseSlideBackActivity(), View.OnClickListener {
    var poiInfo: PoiInfo? = null
    /**
     * Selects which source initView reads: poiInfo when false, detailBean when true.
     */
    var isRemoteDetail = false
    var detailBean: LocalPoiDetailBean? = null
    private lateinit var bannerAdapter: PoiBannerViewAdapter
    private lateinit var viewBinding: ActivityPoiDetailBinding
    /**
     * Filled once by initView and read by the phone click handler; a second initView call would
     * append duplicates.
     */
    var phoneNumbers = ArrayList<String>()
    val baiduMapPackage = "com.baidu.BaiduMap"

    private fun init() {
        if (isRemoteDetail) {
            // In remote mode a null pics list skips initBanner entirely, so the banner keeps its
            // layout state; local data always hides the banner through the empty list.
            detailBean?.data?.pics?.let { list ->
                val photoList = list.map { Photo(it.name, it.url) }
                initBanner(photoList)
            }
        } else {
            initBanner(ArrayList())
        }
        initView()
    }

    private fun initView() {
        initCommonTitleBar("详情", this)
        // A missing "distance" extra shows an empty string.
        viewBinding.tvDistance.text = intent.getStringExtra("distance") ?: ""

        if (!isRemoteDetail) {
            viewBinding.tvName.text = poiInfo?.name
            val tagStr = poiInfo?.poiDetailInfo?.tag
            // Tags separated by semicolons are shown with bars, e.g. "food;cafe" becomes "food |
            // cafe".
            viewBinding.tvTag.text = tagStr?.replace(";", " | ")

            // A missing overallRating leaves zero stars.
            val rating = poiInfo?.poiDetailInfo?.overallRating?.toFloat() ?: 0f
            viewBinding.ratingBar.rating = rating

            viewBinding.tvAddress.text = poiInfo?.address.toString()
            // Local phone strings are split on ASCII semicolons only, e.g. "111;222" gives two
            // entries.
            poiInfo?.phoneNum?.let { phoneNumbers.addAll(it.split(";")) }
        } else {
            viewBinding.tvName.text = detailBean?.data?.name
            viewBinding.tvTag.text = detailBean?.data?.tag

            val rate = detailBean?.data?.score
            if (rate == null) {
                viewBinding.ratingBar.rating = 0f
            } else {
                viewBinding.ratingBar.rating = rate!!
            }

            viewBinding.tvAddress.text = detailBean?.data?.address

            // 统一电话分隔符为英文逗号，并写回数据
            var phoneStr = detailBean?.data?.tel
            if (!TextUtils.isEmpty(phoneStr)) {
                // Full-width comma, full-width semicolon and ASCII semicolon all become ASCII
                // commas, so "111，222；333" becomes "111,222,333" before the split below.
                phoneStr = phoneStr?.replace("，", ",")?.replace("；", ",")?.replace(";", ",")
                detailBean?.data?.tel = phoneStr
            }
            // A null tel adds nothing; otherwise each comma-separated piece becomes one entry.
            phoneNumbers.addAll(phoneStr?.split(",") ?: emptyList())
        }
        // Index 0 replaces the field's text and later entries are appended after newlines, so
        // ["111","222"] displays as "111\n222".
        for (i in phoneNumbers.indices) {
            if (i <= 0) {
                viewBinding.tvPhone.text = phoneNumbers[0]
            } else {
                viewBinding.tvPhone.text = "${viewBinding.tvPhone.text}\n${phoneNumbers[i]}"
            }
        }
        viewBinding.ivTell.setOnClickListener(this)
        viewBinding.navigationId.setOnClickListener(this)

        // The event's id and name are always read from detailBean, whichever mode filled the
        // screen.
        SPIInstance.getMonitorService().onEvent("life_service_store_detail", MonitorParams.create().apply {
            put("store_id", "${detailBean?.data?.id}")
            put("store_name", detailBean?.data?.name)
        })
    }

    /**
     * Builds a baidumap direction URI with the URL-encoded name, latlng centerX,centerY in bd09ll
     * coordinates and driving mode. setPackage limits resolution to the Baidu Map app, and any
     * exception from startActivity is printed and swallowed.
     */
    fun openBaiduNavigation(context: Context, packname: String?, name: String, centerX: String?, centerY: String?, start: String, end: String) {
        try {
            var intent = Intent()
            // 应用实例须已初始化
            ComposeBaseApplication.instance!!
            intent.data = Uri.parse(
                "baidumap://map/direction?destination=" + Uri.encode(name) + "|latlng:" + centerX + "," + centerY
                        + "&coord_type=bd09ll&mode=driving&sy=3&index=0&target=1&src=com.example.app"
            )
            intent.setPackage(baiduMapPackage)
            context.startActivity(intent) //启动调用
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null or empty list hides the pager. Otherwise the pager loops endlessly, scrolls on its
     * own every 5000 ms, and shows an index label as "current/total".
     */
    fun initBanner(list: List<Photo>?) {
        if (list == null || list.isEmpty()) {
            viewBinding.bannerViewPager.visibility = View.GONE
        } else {
            bannerAdapter = PoiBannerViewAdapter(mContext, list as ArrayList<Photo>)
            viewBinding.bannerViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL)
            viewBinding.bannerViewPager.setInfiniteRatio(100)
            viewBinding.bannerViewPager.setAutoScroll(5000)
            viewBinding.bannerViewPager.setInfiniteLoop(true)
            viewBinding.bannerViewPager.adapter = bannerAdapter
            viewBinding.bannerViewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(i: Int, v: Float, i1: Int) {}

                override fun onPageSelected(position: Int) {
                    list?.let {
                        if (it.isNotEmpty()) {
                            // The label is one-based, e.g. item 2 of 4 shows "3/4".
                            viewBinding.tvBannerIndex.text = "${viewBinding.bannerViewPager.getCurrentItem() + 1}/${it.size}"
                        }
                    }
                }

                override fun onPageScrollStateChanged(i: Int) {}
            })
            list?.let {
                if (list.isNotEmpty()) {
                    // Sets the label before any page-change callback fires.
                    viewBinding.tvBannerIndex.text = "1/${it.size}"
                } else {
                    viewBinding.tvBannerIndex.visibility = View.GONE
                    viewBinding.bannerIndexBg.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 判断设备上是否安装了指定包名的应用.
     */
    fun isPackageInstalled(context: Context, targetPackage: String): Boolean {
        // Gathers every installed package name and then checks the target with a linear contains.
        val pm: PackageManager = context.getPackageManager()
        val installedPackages = pm.getInstalledPackages(0)
        val packageList: MutableList<String?> = ArrayList()
        for (i in installedPackages.indices) {
            val pn = installedPackages[i].packageName
            packageList.add(pn)
        }
        return packageList.contains(targetPackage)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.common_left -> {
                finish()
            }

            R.id.iv_tell -> {
                // A single number is dialed directly, several numbers open a chooser dialog, and
                // an empty list does nothing.
                if (phoneNumbers.size == 1) {
                    PoiTellDialog.dial(mContext, phoneNumbers[0])
                } else if (phoneNumbers.size > 1) {
                    PoiTellDialog.showTellDialog(mContext, phoneNumbers)
                }
            }

            R.id.navigation_id -> {
                // Without Baidu Map installed, only a toast is shown.
                if (isPackageInstalled(this, baiduMapPackage)) {
                    if (!isRemoteDetail) {
                        // Latitude is passed as centerX and longitude as centerY, so the URI reads
                        // latlng:lat,lng.
                        openBaiduNavigation(this, getString(R.string.app_name), poiInfo!!.name,
                            "" + poiInfo!!.location.latitude, "" + poiInfo!!.location.longitude, "1",
                            "2");
                    } else {
                        // The remote record's lat and lng fill the same positions.
                        openBaiduNavigation(this, getString(R.string.app_name), detailBean?.data!!.name,
                            detailBean?.data!!.lat.toString(), detailBean?.data!!.lng.toString(), "1", "2");
                    }
                } else {
                    MyToast.show(this, "请您安装百度地图后进行导航。")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before any init path so that viewBinding is ready when it is used.
        viewBinding = ActivityPoiDetailBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        //沉浸式状态栏与title融为一体
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(
            this, true, false, findViewById(R.id.poi__detail_activity_ll)
        )
        val poiItem = intent.getStringExtra("poiItem")
        // A missing or empty extra leaves the screen unfilled.
        if (!TextUtils.isEmpty(poiItem)) {
            poiInfo = GsonUtils.fromJson(poiItem, PoiInfo::class.java)
            // When the JSON parse yields null, the extra is instead checked as a numeric store id.
            if (poiInfo != null) {
                init()
            } else {
                // 传入的是门店id时从接口获取详情
                if (Tools.isNumeric(poiItem)) {
                    // Set before the request so that init takes the remote branch when the
                    // response arrives.
                    isRemoteDetail = true
                    val qai = ApixhncloudApi.createService(
                        QxrmtApiInterface::class.java
                    )
                    // Queries with the appid string resource and the raw id string.
                    qai.getPoiDetail(ComposeBaseApplication.instance!!.getString(R.string.appid), poiItem)
                        .subscribe(BaseObserver(null, object : MvvmNetworkObserver<LocalPoiDetailBean> {
                            override fun onSuccess(bean: LocalPoiDetailBean?, isFromCache: Boolean) {
                                detailBean = bean
                                // The screen is filled only from this success callback, including
                                // cached results.
                                init()
                            }

                            override fun onFailure(e: ResponseThrowable) {
                                // On failure only a toast appears, and init never runs.
                                MyToast.show(mContext, e.message)
                            }
                        }))
                } else {
                    // A non-numeric extra that failed to parse only shows an error toast.
                    MyToast.show(mContext, "信息错误")
                }
            }
        }
    }
}
