package com.dorlalio.drivers.widget.map

import android.content.Context

/**
 * Google地图（Google Maps SDK不在本构建中：只占位，不绘制地图）
 */
class GoogleMapView(context: Context) : PlaceholderMapView(context)
