/*
 * Lets the user pick a place on a Baidu map and hands the chosen POI back to the calling screen as
 * an activity result. Location fixes move the "my location" marker, and the orientation sensor
 * turns it. Each finished map movement triggers a reverse geocode whose nearby POIs fill the list
 * on the first ViewFlipper page. Typing on the second page runs a city POI search into a separate
 * list. The isSubmitLatLng flag links these paths: when it is set after a list tap, the camera
 * move that follows does not re-query, so the list the user picked from stays in place.
 */
package cn.com.elrotor.mobile.baidumap

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.elrotor.mobile.baidumap.databinding.ActivityBaiduLocationBinding
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.base.util.Logcat
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools

import com.baidu.location.BDLocation
import com.baidu.location.BDLocationListener
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.UiSettings
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.chad.library.adapter.base.BaseQuickAdapter

import kotlin.math.abs

/**
 * 描述定位地点
 */
class BaiduLocationActivity : AppCompatActivity(), SensorEventListener,
    BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener,
    OnGetPoiSearchResultListener, View.OnClickListener {

    /**
     * Holds POIs from reverse geocoding, shown on ViewFlipper child 0; searchAdapter holds keyword
     * search results on child 1.
     */
    private lateinit var locationAdapter: LocationRvAdapter
    private lateinit var locationLayoutManager: LinearLayoutManager
    private lateinit var binding: ActivityBaiduLocationBinding
    /**
     * Azimuth from the previous sensor event, used only for the change threshold in
     * onSensorChanged.
     */
    private var lastAzimuth = 0.0
    private var currentLatitude = 0.0
    private var currentLongitude = 0.0
    private var direction = 0
    private val myLocationListener = MyLocationListener()
    /**
     * Latest fix radius, reused when the sensor redraws the marker between fixes.
     */
    private var accuracy = 0f

    private lateinit var uiSettings: UiSettings

    private lateinit var sensorManager: SensorManager
    private lateinit var mBaiduMap: BaiduMap
    private lateinit var mLocClient: LocationClient
    private lateinit var mCurrentMode: MyLocationConfiguration.LocationMode
    /**
     * True after a list item is tapped; reverseGeocode skips while it is set, and map touches or
     * centerOnTarget clear it.
     */
    private var isSubmitLatLng = false
    private lateinit var geoCoder: GeoCoder//地址解析
    private lateinit var poiSearch: PoiSearch
    /**
     * Only the first fix centers the camera and starts a reverse geocode; later fixes only move
     * the marker.
     */
    private var isFirstLoc = true
    /**
     * Set once from the first fix and never updated, so centerOnTarget returns to that first
     * position.
     */
    private var latLng: LatLng? = null
    private var locData: MyLocationData? = null//当前显示的地点数据
    private lateinit var searchAdapter: LocationRvAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaiduLocationManager.getInstance()
        binding = ActivityBaiduLocationBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(
            this,
            true,
            false,
            binding.statusBarView
        )
        initView()
    }

    private fun initView() {
        binding.searchButton.setOnClickListener {
            binding.viewFlipper.displayedChild = 1
        }
        binding.cancelButton.setOnClickListener {
            binding.viewFlipper.displayedChild = 0
            binding.searchEditText.setText("")
            searchAdapter.setNewData(arrayListOf())
            searchAdapter.setSelectedPosition(0)
        }
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // A non-empty query searches the saved city, or 长沙 when that stored name is empty,
                // and the result arrives in onGetPoiResult. Clearing the text empties the search
                // list instead.
                if (s.isNotEmpty()) {
                    //根据城市下的搜索内容搜索POI
                    poiSearch.searchInCity(
                        PoiCitySearchOption().city(
                            SharedPreferencesTools.getCityInfo()[0].ifEmpty {
                                "长沙"
                            }
                        ).keyword(s.toString()).pageCapacity(30).pageNum(0).cityLimit(true)
                            .scope(2)
                    )
                } else {
                    //没有输入内容时，用于清空Recyclerview
                    searchAdapter.setNewData(arrayListOf())
                    searchAdapter.setSelectedPosition(0)
                }
            }

        })
        initRecyclerViews()
        initMapAndLocation()
    }

    /**
     * Any touch on the map re-enables reverse geocoding, so a drag after a list tap refreshes the
     * nearby list again.
     */
    private fun onMapTouchReset(motionEvent: MotionEvent) {
        isSubmitLatLng = false
    }

    /**
     * Finishes in every case, but sets RESULT_OK only when the list is non-empty and has a
     * selected item. Otherwise the caller gets Android's default cancelled result.
     */
    fun returnSelectedPoi(adapter: LocationRvAdapter) {
        if (adapter.data.size > 0) {
            val intent = Intent()
            val selectedItem = adapter.getSelectedItem()
            selectedItem?.let { item ->
                intent.putExtra("name", item.name)
                intent.putExtra("address", item.address)
                // Coordinates are passed as strings, and as empty strings when the POI has no
                // location.
                if (null != item.location) {
                    intent.putExtra("location_lon", item.location.longitude.toString())
                    intent.putExtra("location_lat", item.location.latitude.toString())
                } else {
                    intent.putExtra("location_lon", "")
                    intent.putExtra("location_lat", "")
                }
                setResult(Activity.RESULT_OK, intent)
            }
        }
        finish()
    }

    fun initMapAndLocation() {
        binding.myLocationFl.setOnClickListener(this)
        binding.commonRight.setOnClickListener(this)
        binding.commonLeft.setOnClickListener(this)
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager//定义传感器管理器
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL//定义地图显示模式
        //地图初始化
        mBaiduMap = binding.mapView.map
        // The touch listener only clears isSubmitLatLng; map gestures themselves are unaffected.
        mBaiduMap.setOnMapTouchListener {
            onMapTouchReset(it)
        }
        mBaiduMap.isMyLocationEnabled = true
        mLocClient = LocationClient(this)
        mLocClient.registerLocationListener(myLocationListener)
        uiSettings = mBaiduMap.uiSettings
        uiSettings.isOverlookingGesturesEnabled = false
        binding.mapView.showScaleControl(false)
        binding.mapView.showZoomControls(false)
        //设置定位参数
        val option = LocationClientOption()
        option.isOpenGps = true // 打开gps
        option.setCoorType("bd09ll") // 设置坐标类型
        option.setScanSpan(1000)
        mLocClient.locOption = option
        mLocClient.start()//开始定位
        // Registered after the client starts; from then on every finished camera move calls
        // onMapStatusChangeFinish.
        mBaiduMap.setOnMapStatusChangeListener(this)
        //地址解析
        geoCoder = GeoCoder.newInstance()
        geoCoder.setOnGetGeoCodeResultListener(this)
        //地点搜索
        poiSearch = PoiSearch.newInstance()
        poiSearch.setOnGetPoiSearchResultListener(this)
    }

    fun initRecyclerViews() {
        binding.locationRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@BaiduLocationActivity)
            // Both lists use the same row layout and the same click listener. Only the page shown
            // tells them apart.
            locationAdapter = LocationRvAdapter(R.layout.item_location_layout, arrayListOf())
            locationAdapter.setOnItemClickListener(itemClickListener)
            adapter = locationAdapter
            locationLayoutManager = layoutManager as LinearLayoutManager
        }
        binding.searchRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@BaiduLocationActivity)
            searchAdapter = LocationRvAdapter(R.layout.item_location_layout, arrayListOf())
            searchAdapter.setOnItemClickListener(itemClickListener)
            adapter = searchAdapter
        }
    }

    /**
     * Shared by both lists. It sets isSubmitLatLng before animating, so the camera move it starts
     * does not replace the list being picked from, then marks row i selected for
     * returnSelectedPoi.
     */
    private val itemClickListener: BaseQuickAdapter.OnItemClickListener =
        BaseQuickAdapter.OnItemClickListener { adapter1, view, i ->
            isSubmitLatLng = true
            val poiInfo = adapter1.data[i] as PoiInfo
            val builder = MapStatus.Builder()
            builder.target(poiInfo.location).zoom(18.0f)
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
            (adapter1 as LocationRvAdapter).setSelectedPosition(i)
        }

    /**
     * 请求地图定位点
     */
    fun centerOnTarget() {
        // Clearing the flag first lets the move back to the first fix refresh the nearby list.
        isSubmitLatLng = false
        val builder = MapStatus.Builder()
        builder.target(latLng).zoom(18.0f)
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.common_left -> {
                //返回
                finish()
            }
            R.id.common_right -> {
                // Returns from whichever list is visible: child 0 for nearby POIs, otherwise
                // search results.
                if (binding.viewFlipper.displayedChild == 0) {
                    returnSelectedPoi(locationAdapter)
                } else {
                    returnSelectedPoi(searchAdapter)
                }
            }
            R.id.my_location_fl -> {
                centerOnTarget()
            }
        }
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onResume() {
        binding.mapView.onResume()
        super.onResume()
        // Feeds azimuth readings to onSensorChanged while the activity is in the foreground; the
        // listener is removed in onStop.
        sensorManager.registerListener(
            this,
            sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
            SensorManager.SENSOR_DELAY_UI
        )
    }


    override fun onDestroy() {
        // Location updates stop before the map view is destroyed, because onReceiveLocation still
        // writes into mBaiduMap.
        mLocClient.stop()
        mBaiduMap.isMyLocationEnabled = false
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    inner class MyLocationListener : BDLocationListener {
        override fun onReceiveLocation(location: BDLocation?) {
            location ?: return
            currentLatitude = location.latitude
            currentLongitude = location.longitude
            accuracy = location.radius
            // Uses the sensor's latest direction, so a fix does not reset the marker's heading.
            locData = MyLocationData.Builder().accuracy(location.radius).direction(direction.toFloat())
                .latitude(location.latitude).longitude(location.longitude)
                .build()
            mBaiduMap.setMyLocationData(locData)
            if (isFirstLoc) {
                isFirstLoc = false
                latLng = LatLng(location.latitude, location.longitude)
                val builder = MapStatus.Builder()
                builder.target(latLng).zoom(18.0f)
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
                // latLng was assigned two lines above, so the non-null assertion holds here.
                reverseGeocode(latLng!!)
            }
        }
    }

    override fun onSensorChanged(sensorEvent: SensorEvent) {
        val x = sensorEvent.values[SensorManager.DATA_X].toDouble()
        // Compares consecutive readings only, because lastAzimuth is updated on every event. For
        // example, 10.0 then 10.8 differs by 0.8 and the marker is not redrawn. A next reading of
        // 12.0 differs by 1.2 and sets direction to 12.
        if (abs(x - lastAzimuth) > 1) {
            direction = x.toInt()
            locData = MyLocationData.Builder().accuracy(accuracy)
                .direction(direction.toFloat())
                .latitude(currentLatitude)
                .longitude(currentLongitude).build()
            mBaiduMap.setMyLocationData(locData)
        }
        // Runs even when no redraw happened, so the next comparison is against this reading.
        lastAzimuth = x
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

    }

    override fun onGetGeoCodeResult(result: GeoCodeResult?) {
    }

    override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult?) {//移到新地点时的反向地址解析
        // A null result or any error only logs a message, and the current nearby list stays as it
        // is.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Logcat.I("定位失败")
            return
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            // A null poiList maps to -1, so null and empty lists both leave the previous list
            // shown.
            if ((result.poiList?.size ?: -1) > 0) {
                showLocationResults(result.poiList)
            }
        }
    }

    override fun onMapStatusChangeFinish(status: MapStatus?) {
        // Fires after both user drags and programmatic animations. Whether a query is sent is
        // decided by isSubmitLatLng inside reverseGeocode.
        reverseGeocode(status!!.target!!)
    }

    override fun onStop() {
        sensorManager.unregisterListener(this)
        super.onStop()
    }

    override fun onMapStatusChangeStart(status: MapStatus?, reason: Int) {
    }

    override fun onMapStatusChangeStart(status: MapStatus?) {
    }

    /**
     * Stops any fling first so the jump to row 0 is not overridden by ongoing scrolling.
     */
    fun scrollToTop(view: RecyclerView) {
        view.stopScroll()
        (view.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
    }

    fun reverseGeocode(latLng: LatLng) {
        // Results arrive asynchronously in onGetReverseGeoCodeResult, up to 30 POIs per page.
        if (isSubmitLatLng) return
        geoCoder.reverseGeoCode(ReverseGeoCodeOption().pageSize(30).location(latLng))
    }

    fun showLocationResults(poiInfoList: List<PoiInfo>) {
        // Each new result set resets the selection to the first row and scrolls to the top, so the
        // default pick is the nearest listed POI.
        locationAdapter.setNewData(poiInfoList)
        locationAdapter.setSelectedPosition(0)
        scrollToTop(binding.locationRecyclerView)
    }

    fun showSearchResults(poiInfoList: List<PoiInfo>?) {
        // An empty or null search result leaves the previous results and selection unchanged.
        if (poiInfoList.isNullOrEmpty()) return
        searchAdapter.setNewData(poiInfoList)
        searchAdapter.setSelectedPosition(0)
        scrollToTop(binding.searchRecyclerView)
    }

    override fun onGetPoiResult(poiResult: PoiResult?) {//POI查询结果
        showSearchResults(poiResult?.allPoi)
    }

    override fun onGetPoiDetailResult(poiDetailResult: PoiDetailResult?) {
        //地址搜索，无详细信息
    }

    override fun onGetPoiIndoorResult(poiIndoorResult: PoiIndoorResult?) {
        //地址搜索，无详细信息
    }


    override fun onGetPoiDetailResult(poiDetailResult: PoiDetailSearchResult?) {
        //地址搜索，无详细信息
    }

    override fun onMapStatusChange(newBound: MapStatus?) {
    }
}
