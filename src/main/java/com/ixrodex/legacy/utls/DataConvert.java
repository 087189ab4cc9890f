/*
 * Builds display text for a place from the city, state or province and country of four kinds of
 * object. Each overload keeps only the non-empty parts, in that order, and joins them, so missing
 * fields leave no stray separators. No overload checks its argument for null.
 */
package com.ixrodex.legacy.utls;

import android.text.TextUtils;

import com.ixrodex.agenda.AgendaDetailVo;
import com.ixrodex.main.source.meetings.entities.Venue;
import com.ixrodex.travel.TravelData;

import java.util.ArrayList;
import java.util.List;

public class DataConvert {

    /**
     * Returns the street address, a newline, then the joined line; a null address prints as
     * "null", and an empty second line still leaves the newline.
     */
    public static String getLocation(AgendaDetailVo agendaDetailVo){
        List<String> locationList = new ArrayList<>();
        if(!TextUtils.isEmpty(agendaDetailVo.getCity())){
            locationList.add(agendaDetailVo.getCity());
        }
        if(!TextUtils.isEmpty(agendaDetailVo.getStateProvince())){
            locationList.add(agendaDetailVo.getStateProvince());
        }
        if(!TextUtils.isEmpty(agendaDetailVo.getCountry())){
            locationList.add(agendaDetailVo.getCountry());
        }
        // E.g. city "Austin", empty state and country "US" give "Austin, US".
        String secondLine = TextUtils.join(", ",locationList);
        return agendaDetailVo.getAddress()+"\n"+secondLine;
    }

    public static String getLocation(Venue venue){
        List<String> locationList = new ArrayList<>();
        if(!TextUtils.isEmpty(venue.getCity())){
            locationList.add(venue.getCity());
        }
        if(!TextUtils.isEmpty(venue.getStateProvince())){
            locationList.add(venue.getStateProvince());
        }
        if(!TextUtils.isEmpty(venue.getCountry())){
            locationList.add(venue.getCountry());
        }
        // Joins with a bare comma and no space, e.g. "Austin,TX,US", unlike the other overloads.
        return TextUtils.join(",",locationList);
    }

    public static String getLocation(TravelData.MapsEntity mapsEntity){
        List<String> locationList = new ArrayList<>();
        if(!TextUtils.isEmpty(mapsEntity.getCity())){
            locationList.add(mapsEntity.getCity());
        }
        if(!TextUtils.isEmpty(mapsEntity.getStateProvince())){
            locationList.add(mapsEntity.getStateProvince());
        }
        if(!TextUtils.isEmpty(mapsEntity.getCountry())){
            locationList.add(mapsEntity.getCountry());
        }
        // When all three parts are empty the result is "".
        return TextUtils.join(", ",locationList);
    }

    public static String getLocation(TravelData.Entity entity){
        List<String> locationList = new ArrayList<>();
        if(!TextUtils.isEmpty(entity.getCity())){
            locationList.add(entity.getCity());
        }
        if(!TextUtils.isEmpty(entity.getStateProvince())){
            locationList.add(entity.getStateProvince());
        }
        if(!TextUtils.isEmpty(entity.getCountry())){
            locationList.add(entity.getCountry());
        }
        return TextUtils.join(", ",locationList);
    }
}
