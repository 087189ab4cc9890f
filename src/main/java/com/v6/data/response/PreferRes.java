/*
 * Holds a meeting's preference choices in three groups under Data: regions, content types and
 * categorised filters. Content types and category entries share one class, ContentFilters, while
 * regions use their own class of the same shape. Every entry carries its own selected flag, which
 * setSelected can flip. Both entry classes extend the data binding BaseObservable.
 */
package com.v6.data.response;

import java.util.List;

/**
 * The news preferences a user can choose from in a meeting (regions, content types and the
 * meeting's filter categories), each entry marked selected when the user has chosen it.
 */
public class PreferRes {

    /**
     * Null until filled, and the getter adds no default.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Regions> regions;
        /**
         * Uses the same ContentFilters type as Filters.items.
         */
        private List<ContentFilters> contentTypes;
        private List<Filters> filters;

        public List<Regions> getRegions() {
            return regions;
        }

        public List<ContentFilters> getContentTypes() {
            return contentTypes;
        }

        public List<Filters> getFilters() {
            return filters;
        }

        /**
         * A filter category (e.g. "Topics") and its entries.
         */
        public static class Filters {
            private String categoryName;
            /**
             * The entries of this category, each with its own selected flag.
             */
            private List<ContentFilters> items;

            public String getCategoryName() {
                return categoryName;
            }

            public List<ContentFilters> getItems() {
                return items;
            }
        }

        /**
         * A content type or an entry of a filter category.
         */
        public static class ContentFilters extends androidx.databinding.BaseObservable {
            /**
             * Id and name have setters, so an entry can be filled in code as well as by the
             * parser.
             */
            private String id;
            private String name;
            private String promoImage;
            /**
             * Starts as delivered and changes only through setSelected; toggling it leaves the
             * other entries untouched.
             */
            private boolean selected;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPromoImage() {
                return promoImage;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }

        /**
         * Has the same fields as ContentFilters plus a setter for promoImage, so a region can be
         * built entirely in code.
         */
        public static class Regions extends androidx.databinding.BaseObservable {
            private String id;
            private String name;
            private String promoImage;
            /**
             * Each region keeps its own flag, so more than one region can be selected at once.
             */
            private boolean selected;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPromoImage() {
                return promoImage;
            }

            public void setPromoImage(String promoImage) {
                this.promoImage = promoImage;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
