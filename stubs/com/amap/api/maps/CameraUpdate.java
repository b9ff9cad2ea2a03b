// Stand-in for the Gaode (AMap) map SDK's com.amap.api.maps.CameraUpdate, which Maven Central does not
// serve: a move of the camera, worked out from the current position.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Move {
        CameraPosition from(CameraPosition current);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
