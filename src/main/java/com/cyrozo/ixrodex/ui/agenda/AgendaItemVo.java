/*
 * Both classes are Serializable, so an entity can be placed in an Intent extra. ItemsEntity keeps
 * every field public, with getters only for city, stateProvince and country.
 */
package com.cyrozo.ixrodex.ui.agenda;

import java.io.Serializable;

/**
 * An agenda item of the older event home. The travel pages hand a place to the map page as an
 * {@link ItemsEntity}: its name, phone, address parts, static map image and map link.
 */
public class AgendaItemVo implements Serializable {

    /**
     * Being static, it serializes without any AgendaItemVo instance.
     */
    public static class ItemsEntity implements Serializable {
        public String name;
        public String phone;
        public String address;
        public String city;
        public String stateProvince;
        public String country;
        public String staticMapImage;
        public String googleMapURL;

        public String getCity() {
            return city;
        }

        public String getStateProvince() {
            return stateProvince;
        }

        public String getCountry() {
            return country;
        }
    }
}
