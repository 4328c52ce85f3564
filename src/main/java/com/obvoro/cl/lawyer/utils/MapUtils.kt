/*
 * Places labelled lawyer markers on a Tencent map, showing at most the first five at once and the
 * rest after the first zoom-out. positions and lawyers are paired by index. getMapMarker builds
 * each marker from an inflated layout and serializes the lawyer bean into its snippet. showMarker
 * adds the first batch, fits the camera to it and registers a camera listener. Two captured local
 * variables, lastZoom and hasAdd, track zoom and whether the remaining markers were added.
 */
package com.obvoro.cl.lawyer.utils

import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.bean.LawyerItemBean
import com.obvoro.cl.lawyer.user.UserInfo
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions

/**
 * 简介：地图
 */
object MapUtils {
    fun getMapMarker(lat: Double, lng: Double, map: TencentMap, lawyer: LawyerItemBean): Marker {
        val markerOptions = MarkerOptions(LatLng(lat, lng))
        val isLawyer = UserInfo.getUser().isLawyer()
        // Uses realName unless it is empty, else petName, and "--" if the chosen value is null.
        var title = (if (TextUtils.isEmpty(lawyer.realName)){
            lawyer.petName
        } else{
            lawyer.realName
        }) ?: "--"
        // The label depends on the viewer's role, e.g. petName "Wang" with no realName shows as
        // "Wang律师" to a non-lawyer and "用户Wang" to a lawyer.
        val name = if (isLawyer) { "用户${title}" } else { "${title}律师" }

        markerOptions.infoWindowEnable(false)
        val locationMarker = LayoutInflater.from(map.mapContext.context).inflate(R.layout.marker_view, null, false)

        locationMarker.findViewById<TextView>(R.id.msg).apply {
            text = name
        }
        // The anchor puts the icon's bottom centre on the coordinate, and the snippet carries the
        // lawyer bean as JSON with the marker.
        markerOptions.title("天安门")
            .anchor(0.5f, 1f)
            .flat(true)
            .zIndex(1000f)
            .snippet(GsonUtil.objectToJson(lawyer))
            .icon(BitmapDescriptorFactory.fromView(locationMarker))
        val addMarker = map.addMarker(markerOptions)
        // The info window is disabled on both the options and the added marker, and the marker
        // accepts clicks.
        addMarker.setInfoWindowEnable(false)
        addMarker.setClickable(true)
        return addMarker
    }

    fun showMarker(
        positions: List<LatLng>,
        centerLocation: LatLng,
        lawyers: List<LawyerItemBean>,
        map: TencentMap
    ) {
        var pos = arrayListOf<LatLng>()
        var unShows = arrayListOf<LatLng>()
        //展示坐标点
        if (positions.isEmpty()) return
        positions.forEachIndexed { index, latLng ->
            if (index < 5) {
                pos.add(latLng)
                getMapMarker(latLng.latitude, latLng.longitude, map, lawyers[index])
            } else {
                //对不展示的位置点进行保存
                unShows.add(latLng)
            }
        }
        // The bounds include only the first five shown points, the map centres on the first one,
        // and the padding is 100.
        map.moveCamera(
            CameraUpdateFactory.newLatLngBoundsWithMapCenter(
                LatLngBounds.Builder().include(pos).build(),
                pos[0],
                100
            )
        )
        //标志保存上一次的缩放值
        var lastZoom: Float = 0f
        var hasAdd = false
        //地图缩放事件
        map.setOnCameraChangeListener(object : TencentMap.OnCameraChangeListener {
            override fun onCameraChange(p0: CameraPosition) {
                val temp = p0.zoom
                // Zero means no zoom recorded yet, so the first callback adopts the current zoom
                // and cannot count as a zoom-out.
                if (lastZoom == 0f) { lastZoom = temp }
                // Markers for the remaining positions are added only when the zoom drops below the
                // last settled zoom, and hasAdd keeps this to one time.
                if (temp < lastZoom && !hasAdd) {
                    unShows.forEachIndexed { index, latLng ->
                        //展示其余点对应的律师
                        val pos = if (5 + index > lawyers.size - 1) lawyers.size - 1 else 5 + index
                        getMapMarker(latLng.latitude, latLng.longitude, map, lawyers[pos])
                    }
                    hasAdd = true
                }
            }

            // Updating only when a move ends makes each change compare against the zoom at which
            // the previous move settled.
            override fun onCameraChangeFinished(p0: CameraPosition) {
                //变化结束后才给出缩放值
                lastZoom = p0.zoom
            }
        })

    }
}
