package com.ixrodex.travel

/**
 * The travel and logistics of one meeting day (of the only day when the meeting has one venue):
 * its venue maps, the hotels and the activities, each a place with its address and map link.
 */
class TravelData : java.io.Serializable {
    /** Where the attendees are that day. */
    var venueName: String = ""
    /** The day's number in the meeting. */
    var day: String = ""
    /** "yyyy-MM-dd". */
    var date: String = ""
    var maps: List<MapsEntity> = arrayListOf()
    var hotels: List<Entity> = arrayListOf()
    var activity: List<Entity> = arrayListOf()
    var dining: List<Entity> = arrayListOf()

    /** A hotel or an activity. */
    class Entity : java.io.Serializable {
        var name: String = ""
        var phone: String = ""
        var address: String = ""
        var city: String = ""
        var stateProvince: String = ""
        var country: String = ""
        var zip: String = ""
        var googleMapURL: String = ""
        var mapImage: String = ""
    }

    /** A venue map: the place and the picture of its map. */
    class MapsEntity : java.io.Serializable {
        var name: String = ""
        var phone: String = ""
        var address: String = ""
        var city: String = ""
        var stateProvince: String = ""
        var country: String = ""
        var zip: String = ""
        var googleMapURL: String = ""
        var mapImage: String = ""
    }
}
