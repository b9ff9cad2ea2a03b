package com.dorlalio.drivers.widget.map

import android.content.Context

/**
 * Mapbox地图（Mapbox SDK不在本构建中：只占位，不绘制地图）
 */
class MapBoxMapView(context: Context) : PlaceholderMapView(context)
