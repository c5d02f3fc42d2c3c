// Stand-in for com.google.android.gms.maps.CameraUpdate (play-services-maps, which cannot run
// under Robolectric): a change of camera, made by CameraUpdateFactory and applied by
// GoogleMap.moveCamera to the map's current CameraPosition.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition

class CameraUpdate internal constructor(internal val apply: (CameraPosition) -> CameraPosition)
