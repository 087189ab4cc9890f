/*
 * Holds a bookable space's descriptive fields, classifies it as desk, room or hourly booking from
 * its type strings, and turns its "x,y" outline points into map coordinates. Parcelling depends on
 * order: writeToParcel and the Parcel constructor must handle the twenty constructor properties in
 * the same sequence. computeLatLng must be called with an SVGMapOptions before computedLatLng,
 * width or height mean anything, and those three are not written to the parcel.
 */
package com.ixrodex.spaces.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.melvetix.common.ext.isNumeric
import com.melvetix.svgmap.SVGMapOptions

open class ResourceEntity(
  var buildingName : String? = null,  var resourceId:String? = null, var image:String? = null, var active:String? =null, var campusName:String? = null, var id:String? = null,
  var floorName : String? = null, var capacity:String? = null, var name :String? = null, var floorId :String? = null,
  var externalId : String? = null, var type : String? = null, var buildingId : String? = null, var buildingExternalId : String? = null, var floorExternalId : String? = null,
  var points: List<String>? = null, var featureInstances: List<String>? = null, var extra: List<ResourceExtraEntity>? = null,
  var sensorId: String? =null, var bookingType: String? = null
)  : Parcelable, Cloneable {
  /**
   * Reads fifteen strings, two string lists, the typed extras, then sensorId and bookingType,
   * exactly as writeToParcel writes them. A new field must be added at the same position on both
   * sides.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString(),    parcel.readString(),    parcel.readString(),    parcel.readString(),    parcel.readString(),
    parcel.readString(),    parcel.readString(),    parcel.readString(),    parcel.readString(),    parcel.readString(),
    parcel.readString(),    parcel.readString(),    parcel.readString(),    parcel.readString(),    parcel.readString(),
    parcel.createStringArrayList(), parcel.createStringArrayList(),
    parcel.createTypedArrayList(ResourceExtraEntity.CREATOR), parcel.readString(), parcel.readString()) {
  }



  fun isDesk(): Boolean {
    // Case-insensitive substring match, so "Standing Desk" and "DESK" both count; a null type
    // gives false.
    return type != null && type!!.contains("desk", true);
  }

  fun isRoom(): Boolean {
    return type != null && type!!.contains("room", true);
  }

  fun isHourlyBooking(): Boolean {
    // Kotlin's nullable equals returns false for a null bookingType, so only rooms count as hourly
    // then.
    return bookingType.equals("hourly", true) || isRoom();
  }

  /**
   * Stays null until computeLatLng runs and is lost when the object is parcelled.
   */
  var computedLatLng : List<LatLng>?= null
  var width: Float = 0f
  var height: Float = 0f;

  fun computeLatLng(mapOptions: SVGMapOptions): ResourceEntity {
    width = mapOptions.width;
    height = mapOptions.height;
    // Null points becomes an empty list, so svg2wc receives no points rather than failing.
    computedLatLng = mapOptions.svg2wc(*pointAttrs(points ?: listOf()))
    return this;
  }


  // Parses "x,y" entries into points, skipping entries without two numeric parts.
  private fun pointAttrs(points:List<String>):Array<SVGMapOptions.PointD>{
    var newPoints : ArrayList<String> = arrayListOf()

    for(p in points){
      var p2 =p.split("," )
      // Only the first two parts are checked, so "1,2,3" is kept and its third part is ignored.
      if((p2.isNotEmpty() && p2.getOrNull(0).isNumeric())  && (p2.getOrNull(1).isNumeric() )){
        newPoints.add(p)
      }
    }

    return  newPoints.map {
      p->  p.split("," ).let {getPointD(it)}
    }.toTypedArray();
  }
  /**
   * Takes the first two parts as x and y; callers pass only entries that passed the numeric
   * filter.
   */
  private fun getPointD(data : List<String>) = SVGMapOptions.PointD(data[0].toDouble(),data[1].toDouble());

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(buildingName)
    parcel.writeString(resourceId)
    parcel.writeString(image)
    parcel.writeString(active)
    parcel.writeString(campusName)
    parcel.writeString(id)
    parcel.writeString(floorName)
    parcel.writeString(capacity)
    parcel.writeString(name)
    parcel.writeString(floorId)
    parcel.writeString(externalId)
    parcel.writeString(type)
    parcel.writeString(buildingId)
    parcel.writeString(buildingExternalId)
    parcel.writeString(floorExternalId)
    parcel.writeStringList(points)
    parcel.writeStringList(featureInstances)
    parcel.writeTypedList(extra)
    parcel.writeString(sensorId)
    parcel.writeString(bookingType)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Android looks up this companion named CREATOR to rebuild instances from a parcel.
   */
  companion object CREATOR : Parcelable.Creator<ResourceEntity> {
    override fun createFromParcel(parcel: Parcel): ResourceEntity {
     return  ResourceEntity(parcel)
    }

    override fun newArray(size: Int): Array<ResourceEntity?> {
      return arrayOfNulls(size)
    }
  }
}
