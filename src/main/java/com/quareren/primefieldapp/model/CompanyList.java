/*
 * Holds a company's id, name and type, together with a Settings object whose GPS, Image and Audio
 * parts are mapped by Gson annotations to JSON keys such as "GPS", "Enabled", "Capture" and "Max".
 * The constructor stores all four values, while the public getters and setters cover only id, name
 * and type. The nested types are private inner classes, so each instance refers to its enclosing
 * instance, and code outside CompanyList cannot name them.
 */
package com.quareren.primefieldapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyList {
    private int companyId;
    private String companyName;
    private int companyType;
    private Settings settings;

    private class Settings{

        @SerializedName("GPS")
        @Expose
        GPS gps;
        @SerializedName("Image")
        @Expose
        Image image;
        @SerializedName("Audio")
        @Expose
        Audio audio;

        public GPS getGps() {
            return gps;
        }

        public Image getImage() {
            return image;
        }

        public Audio getAudio() {
            return audio;
        }

        /**
         * GPS has getters and no setters, so its Enabled, Location and Interval values come from
         * construction or deserialization.
         */
        private class GPS{
            @SerializedName("Enabled")
            @Expose
            boolean enabled;
            @SerializedName("Location")
            @Expose
            int location;
            @SerializedName("Interval")
            @Expose
            int interval;

            public boolean isEnabled() {
                return enabled;
            }

            public int getLocation() {
                return location;
            }

            public int getInterval() {
                return interval;
            }
        }

        private class Image{
            @SerializedName("Capture")
            @Expose
            boolean capture;
            @SerializedName("Min")
            @Expose
            int min;
            @SerializedName("Max")
            @Expose
            int max;

            public boolean isCapture() {
                return capture;
            }

            public int getMin() {
                return min;
            }

            public int getMax() {
                return max;
            }
        }

        /**
         * Audio repeats Image's Capture, Min and Max keys in a separate class, so a change to one
         * set of keys does not reach the other.
         */
        private class Audio{
            @SerializedName("Capture")
            @Expose
            boolean capture;
            @SerializedName("Min")
            @Expose
            int min;
            @SerializedName("Max")
            @Expose
            int max;

            public boolean isCapture() {
                return capture;
            }

            public int getMin() {
                return min;
            }

            public int getMax() {
                return max;
            }
        }

    }


    /**
     * settings is stored as given, null included, and no accessor in CompanyList reads it back.
     */
    public CompanyList(int companyId, String companyName, int companyType, Settings settings) {
        this.companyId = companyId;
        this.companyName = companyName;
        this.companyType = companyType;
        this.settings = settings;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getCompanyType() {
        return companyType;
    }

    public void setCompanyType(int companyType) {
        this.companyType = companyType;
    }
}
