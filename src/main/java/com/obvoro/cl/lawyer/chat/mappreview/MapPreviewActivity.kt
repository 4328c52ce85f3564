/*
 * Shows a map centred either on a point passed in by the caller or, when none is passed, on the
 * device's own position from the Tencent location service. getData picks the path. A passed LatLng
 * gets a fixed camera and a non-clickable marker. Otherwise initLocation registers the activity as
 * the map's location source, so the map calls activate and deactivate, and fixes arrive in
 * onLocationChanged. The map view is kept in step with the activity through the lifecycle
 * callbacks.
 */
package com.obvoro.cl.lawyer.chat.mappreview

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Looper
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.base.BaseActivity
import com.obvoro.cl.lawyer.databinding.ActivityMappreviewBinding
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.LocationSource
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle

class MapPreviewActivity : BaseActivity<ActivityMappreviewBinding, MapPreviewPresenter>(), LocationSource, TencentLocationListener {
    private var mLatLng: LatLng? = null
    private var locationChangedListener: LocationSource.OnLocationChangedListener? = null
    private var locationRequest: TencentLocationRequest? = null
    private var locationManager: TencentLocationManager? = null

    override fun showHeader(): Boolean {
        mHeaderTitle.text = "预览地址"
        return true
    }

    /**
     * 设置事件监听
     */
    override fun setListener() {
    }

    /**
     * 获取数据
     */
    override fun getData() {
        // This reads the same "location" key that startActivity writes; a missing extra gives null
        // and sends control to initLocation.
        mLatLng = intent.getParcelableExtra("location")
        if (mLatLng != null) {
            // The camera uses zoom 17 with no tilt and a bearing of 0.
            val cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition(mLatLng, 17f, 0f, 0f))
            mRootView.mapView.map.moveCamera(cameraUpdate)
            val options = MarkerOptions(mLatLng!!)
            options.infoWindowEnable(false)
            options.title("")
                    .anchor(0.5f, 1f)
                    .snippet("")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_marker))

            // The marker has no info window and ignores clicks, so the preview shows only the pin.
            val marker = mRootView.mapView.map.addMarker(options)
            marker.isInfoWindowEnable = false
            marker.isClickable = false
        } else {
            initLocation()
        }
    }

    /**
     * Setting the location source and enabling the my-location layer at the end lets the map call
     * activate, which needs the manager and request created here.
     */
    private fun initLocation() {
        locationManager = TencentLocationManager.getInstance(this)
        locationRequest = TencentLocationRequest.create()
        // A fix is requested every 1000 ms.
        locationRequest?.interval = 1000
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(2)
        myLocationStyle.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_transparen)) // 设置小蓝点的图标
        mRootView.mapView.map.setMyLocationStyle(myLocationStyle)
        mRootView.mapView.map.uiSettings.isMyLocationButtonEnabled = false
        mRootView.mapView.map.uiSettings.isRotateGesturesEnabled = false
        mRootView.mapView.map.setLocationSource(this)
        mRootView.mapView.map.isMyLocationEnabled = true
    }

    companion object {

        /**
         * Callers open the preview through this method, which stores the point under the key
         * getData reads.
         */
        fun startActivity(activity: Activity, latLng: LatLng) {
            val intent = Intent(activity, MapPreviewActivity::class.java)
            intent.putExtra("location", latLng)
            activity.startActivity(intent)
        }
    }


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
     * This counts successful fixes; the camera moves only when the count reaches 2.
     */
    var times: Long = 0
    override fun activate(p0: LocationSource.OnLocationChangedListener?) {
        this.locationChangedListener = p0
        // Updates are delivered to this listener on the calling thread's looper; the result code
        // picks which toast, if any, is shown, and 0 shows none.
        val error: Int = locationManager!!.requestLocationUpdates(locationRequest, this, Looper.myLooper())
        when (error) {
            0 -> {

            }

                3 -> {
                    showToast("自动加载libtencentloc.so失败")
                }
            1 -> {

                showToast("设备缺少使用腾讯定位服务需要的基本条件")
            }
            2 -> {
                showToast("配置的 key 不正确")
            }
        }
    }

    /**
     * The map calls this when the location layer stops; it clears the manager, request and
     * callback, so initLocation must run again before any later activate.
     */
    override fun deactivate() {
        locationManager?.removeUpdates(this)
        locationManager = null
        locationChangedListener = null
        locationRequest = null
    }


    override fun onLocationChanged(tencentLocation: TencentLocation, error: Int, p2: String?) {
        // Failed fixes are ignored and do not count toward times.
        if (error == TencentLocation.ERROR_OK) {

            times++
            // 定位成功
            val location = Location(tencentLocation.provider)
            location.latitude = tencentLocation.latitude
            location.longitude = tencentLocation.longitude
            locationChangedListener?.onLocationChanged(location)
            // For example, the first fix (times 1) only draws the dot, the second recentres at
            // zoom 17, and later fixes never move the camera.
            if (times == 2L) {
                val cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition(
                        LatLng(tencentLocation.latitude, tencentLocation.longitude), 17f, 0f, 0f))
                mRootView.mapView.map.moveCamera(cameraUpdate)
            }
        }
    }

    override fun onStatusUpdate(p0: String?, p1: Int, p2: String?) {

    }

}
