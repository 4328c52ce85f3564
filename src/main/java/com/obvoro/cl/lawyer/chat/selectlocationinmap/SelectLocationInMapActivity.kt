/*
 * Lets the user pick a place on a map and returns it as JSON to the caller. getData starts
 * location updates. On the second successful fix, the camera centres on the device, and the point
 * at the centre of the map view is reverse-geocoded into a list of nearby POIs. Dragging the map
 * or tapping the current-location button re-runs the lookup once the map settles. selectPoi is
 * shared by the geocode result, list taps and the send button, so whatever was written to it last
 * is what gets returned.
 */
package com.obvoro.cl.lawyer.chat.selectlocationinmap

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.location.Location
import android.os.Looper
import android.view.View
import com.google.gson.Gson
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.base.BaseActivity
import com.obvoro.cl.lawyer.bean.MyPoiBean
import com.obvoro.cl.lawyer.clickCheckFast
import com.obvoro.cl.lawyer.databinding.ActivitySelectlocationinmapBinding
import com.obvoro.cl.lawyer.utils.GsonUtil
import com.obvoro.cl.lawyer.utils.LoadingUtil
import com.obvoro.cl.lawyer.utils.LogUtils
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.httpresponse.BaseObject
import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.httpresponse.Poi
import com.tencent.lbssearch.`object`.param.Geo2AddressParam
import com.tencent.lbssearch.`object`.result.Geo2AddressResultObject
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.LocationSource
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener

class SelectLocationInMapActivity :
        BaseActivity<ActivitySelectlocationinmapBinding, SelectLocationInMapPresenter>(),
        LocationSource, TencentLocationListener {

    /**
     * The adapter holds this same list instance and it is changed in place, so every change must
     * be followed by a notify call on addressAdapter.
     */
    private val addressList = mutableListOf<MyPoiBean>()
    private val addressAdapter = AddressListAdapter(addressList)

    /**
     * -1 means no list item has been tapped since the last reverse geocode; reGeocoder resets it
     * before each request.
     */
    private var selectPosition = -1
    /**
     * Counts successful location fixes; the camera recentres only when it reaches exactly 2, so it
     * moves on the second fix, not on every one.
     */
    var times: Long = 0
    /**
     * The single Poi sent back by the header button; its fields are overwritten in place rather
     * than replaced.
     */
    private val selectPoi = Poi()

    /**
     * Gate so that onMapStable geocodes only once after each touch or recenter; it is set true
     * when a lookup starts and false on onDown or the current-location button.
     */
    private var mapStopMove = false

    /**
     * Stays null until the map view has been measured, and getLatLngWithScreenCenter does nothing
     * until then.
     */
    private var screenCenterCrop: Point? = null
    private var locationManager: TencentLocationManager? = null
    private var locationRequest: TencentLocationRequest? = null
    private var locationChangedListener: LocationSource.OnLocationChangedListener? = null

    override fun setListener() {
        initRecyclerView()
        // Setting times to 1 makes the next fix bring it to 2, which repeats the
        // recentre-and-geocode step of onLocationChanged.
        mRootView.current.clickCheckFast {
            mapStopMove = false
            times = 1
        }
        mHeaderRight.clickCheckFast {
            val intent = Intent()
            // If no geocode has finished yet, selectPoi may carry only the latLng set on the
            // second fix, with empty address and title.
            intent.putExtra("address", GsonUtil.objectToJson(selectPoi))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun initRecyclerView() {
        mRootView.addressList.adapter = addressAdapter
        addressAdapter.setOnItemClickListener { _, _, position ->
            addressList.forEachIndexed { index, myPoiBean ->
                if (index == position) {
                    this.selectPosition = index
                    selectPoi.latLng = myPoiBean.mPoi.latLng
                    selectPoi.address = myPoiBean.mPoi.address
                    selectPoi.title = myPoiBean.mPoi.title
                    if (!myPoiBean.isSelect) {
                        myPoiBean.isSelect = true
                        addressAdapter.notifyItemChanged(index)
                        //点击地址跳转中心点
                        val update = CameraUpdateFactory.newLatLng(myPoiBean.mPoi.latLng)
                        // This camera move does not touch mapStopMove, so onMapStable looks the
                        // point up again only if the flag was already false.
                        mRootView.mapView.map.moveCamera(update)
                    }
                } else {
                    if (myPoiBean.isSelect) {
                        myPoiBean.isSelect = false
                        addressAdapter.notifyItemChanged(index)
                    }
                }
            }

        }
    }

    override fun getData() {
        initLocation()

    }

    /**
     * 获取屏幕中心点的经纬度坐标
     */
    private fun getScreenCenterPoint() {
        //等地图完成测量后再计算中心点
        mRootView.mapView.post {
            //屏幕x坐标最大值为当前view的宽度
            val screenLongitudeMax = mRootView.mapView.measuredWidth
            //屏幕y坐标最大值为当前view的高度
            val screenDimensionMax = mRootView.mapView.measuredHeight
            //计算屏幕中点坐标
            screenCenterCrop = Point(screenLongitudeMax / 2, screenDimensionMax / 2)
            getLatLngWithScreenCenter()
            LogUtils.error("经纬度转换后屏幕坐标=", Gson().toJson(screenCenterCrop))
        }
    }

    /**
     * 获取屏幕中心点的经纬度坐标并逆地址解析
     */
    private fun getLatLngWithScreenCenter() {
        if (screenCenterCrop != null) {
            //得到地图的Projection，可以做坐标转换
            val map = mRootView.mapView.map
            val projection = map.projection
            //屏幕坐标转经纬度
            val lng = projection.fromScreenLocation(screenCenterCrop)
            LogUtils.error("经纬度转换后=", Gson().toJson(lng))
            reGeocoder(lng)


        }
    }

    private fun initLocation() {
        //定位管理类初始化
        locationManager = TencentLocationManager.getInstance(this)
        //创建requestlocationupdate要使用的locationRequest
        locationRequest = TencentLocationRequest.create()
        //创建TencentLocationRequest,并在里面设置定位周期，这里设置1000毫秒
        locationRequest?.interval = 1000

        //创建定位蓝点
        val myLocationStyle = MyLocationStyle()
        //设置定位模式
        myLocationStyle.myLocationType(2)
        myLocationStyle.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_transparen))

        //自定义定位蓝点+图层样式
        mRootView.mapView.map.setMyLocationStyle(myLocationStyle)
        //去掉地图左下角定位按钮
        mRootView.mapView.map.uiSettings.isMyLocationButtonEnabled = false
        //禁用手势旋转功能
        mRootView.mapView.map.uiSettings.isRotateGesturesEnabled = false
        //设置定位资源
        mRootView.mapView.map.setLocationSource(this)
        //开启定位图层
        mRootView.mapView.map.isMyLocationEnabled = true
        mRootView.mapView.map.addTencentMapGestureListener(object : MyStatueListener() {

            // Fires after every pan or zoom settles; the flag lets only the first settle after a
            // touch start a geocode.
            override fun onMapStable() {
                if (!mapStopMove) {
                    mapStopMove = true
                    getLatLngWithScreenCenter()
                }

            }

            // Returning false leaves the touch to the map, so the gesture still pans it.
            override fun onDown(x: Float, y: Float): Boolean {
                mapStopMove = false
                return false
            }
        })
    }

    override fun showHeader(): Boolean {
        mHeaderRight.visibility = View.VISIBLE
        mHeaderRight.text = "发送"
        mHeaderTitle.text = "选择地址"
        return true
    }

    /**
     * 以下为生命周期管理
     */
    override fun onStart() {
        super.onStart()
        mRootView.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        mRootView.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mRootView.mapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        mRootView.mapView.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mRootView.mapView.onDestroy()
    }

    /**
     *以下为定位监听回调
     */
    override fun activate(p0: LocationSource.OnLocationChangedListener?) {
        locationChangedListener = p0
        // Updates are delivered on the calling thread's looper, so onLocationChanged runs on the
        // thread that called activate.
        val error = locationManager!!.requestLocationUpdates(
                locationRequest, this, Looper.myLooper()
        )
        // Any code other than 1, 2 or 3 (including success) shows nothing.
        when (error) {
            1 -> showToast("设备缺少使用腾讯定位服务需要的基本条件")
            2 -> showToast("配置的 key 不正确")
            3 -> showToast("自动加载libtencentloc.so失败")
            else -> {
            }
        }
    }

    override fun deactivate() {
        // Stops updates and drops the manager, request and listener references.
        locationManager?.removeUpdates(this)
        locationManager = null
        locationRequest = null
        locationChangedListener = null
    }

    override fun onLocationChanged(tencentLocation: TencentLocation, p1: Int, p2: String?) {
        // Failed fixes are ignored entirely and do not advance times.
        if (p1 == TencentLocation.ERROR_OK) {
            times++
            // 定位成功
            val location = Location(tencentLocation.provider)

            // 设置定位点的纬度
            location.latitude = tencentLocation.latitude

            // 设置定位点的经度
            location.longitude = tencentLocation.longitude
            //为了在蓝点显示出来
            locationChangedListener?.onLocationChanged(location)
            if (times == 2L) {
                selectPoi.latLng = LatLng(location.latitude, location.longitude)

                // Moves to the device at zoom level 17 with no tilt or rotation before the centre
                // point is measured.
                val update = CameraUpdateFactory.newCameraPosition(
                        CameraPosition(
                                LatLng(
                                        tencentLocation.latitude, tencentLocation.longitude
                                ), 17f, 0f, 0f
                        )
                )
                mRootView.mapView.map.moveCamera(update)
                // Ends in reGeocoder through getLatLngWithScreenCenter once the view is measured.
                getScreenCenterPoint()
            }
        }
    }

    /**
     * 逆地址转换
     */
    private fun reGeocoder(location: LatLng) {
        LoadingUtil.getInstance().showLoading()
        // Reset here so the response's first POI becomes the default selection, unless the user
        // taps a row before the response arrives.
        selectPosition = -1
        val search = TencentSearch(this)
        search.geo2address(
                Geo2AddressParam(location).getPoi(true)
                        .setPoiOptions(
                                Geo2AddressParam.PoiOptions()
                                        .setRadius(1000)
                                        .setPolicy(1)
                        ), object : HttpResponseListener<BaseObject>() {
            //联网失败回调
            override fun onFailure(p0: Int, p1: String, p2: Throwable?) {
                LoadingUtil.getInstance().cancelLoading()
                LogUtils.error("test", "error code:$p0, msg:$p1")
            }

            //联网成功回调
            override fun onSuccess(p0: Int, p1: BaseObject?) {
                LoadingUtil.getInstance().cancelLoading()
                // A null body leaves the old list and selectPoi unchanged.
                if (p1 == null) {
                    return
                }
                val result = p1 as Geo2AddressResultObject

                // The old POIs are cleared before the new ones are added, so the list reflects
                // only the latest lookup; an empty pois array leaves it empty.
                addressList.clear()
                result.result.pois.forEachIndexed { index, poi ->
                    if (selectPosition == -1 && index == 0) {
                        selectPoi.latLng = poi.latLng
                        selectPoi.address = poi.address
                        selectPoi.title = poi.title
                    }
                    // Each row starts unselected even when it was copied into selectPoi, so no row
                    // is highlighted until the user taps one.
                    addressList.add(MyPoiBean(false, poi))
                    LogUtils.error(GsonUtil.objectToJson(poi))
                }

                // Needed because addressList was replaced wholesale rather than edited item by
                // item.
                addressAdapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * Status changes from the location service are not handled.
     */
    override fun onStatusUpdate(p0: String?, p1: Int, p2: String?) {}

    /**
     * Every callback here returns false and onMapStable does nothing, so an anonymous subclass
     * overrides only the callbacks it needs, as initLocation does with onMapStable and onDown.
     */
    abstract class MyStatueListener : TencentMapGestureListener {
        override fun onDown(x: Float, y: Float): Boolean {
            return false
        }

        override fun onUp(x: Float, y: Float): Boolean {
            return false
        }

        override fun onSingleTap(x: Float, y: Float): Boolean {
            return false
        }

        override fun onDoubleTap(x: Float, y: Float): Boolean {
            return false
        }

        override fun onScroll(x: Float, y: Float): Boolean {
            return false
        }

        override fun onFling(x: Float, y: Float): Boolean {
            return false
        }

        override fun onMapStable() {
        }

        override fun onLongPress(x: Float, y: Float): Boolean {
            return false
        }


    }
}
