package com.quareren.primefieldapp.webservices.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One company of auth/CompanyList (Gson fills {@link Data} from each item of the array).
 * The company keys are those of model/CompanyList; the settings keys are GPS, Image and Audio.
 */
public class GetCompanyListResponseModel {

    public class Data {
        @SerializedName("companyId")
        @Expose
        private int companyId;
        @SerializedName("companyName")
        @Expose
        private String companyName;
        @SerializedName("companyType")
        @Expose
        private int companyType;
        @SerializedName("settings")
        @Expose
        private Settings settings;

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

        public Settings getSettings() {
            return settings;
        }

        public void setSettings(Settings settings) {
            this.settings = settings;
        }
    }

    public class Settings {
        @SerializedName("GPS")
        @Expose
        private GPS gps;
        @SerializedName("Image")
        @Expose
        private Capture image;
        @SerializedName("Audio")
        @Expose
        private Capture audio;

        public GPS getGps() {
            return gps;
        }

        public Capture getImage() {
            return image;
        }

        public Capture getAudio() {
            return audio;
        }
    }

    public class GPS {
        @SerializedName("Enabled")
        @Expose
        private boolean enabled;
        @SerializedName("Location")
        @Expose
        private boolean location;
        // seconds
        @SerializedName("Interval")
        @Expose
        private int interval;

        public boolean isEnabled() {
            return enabled;
        }

        public boolean getLocation() {
            return location;
        }

        public int getInterval() {
            return interval;
        }
    }

    /** Image or Audio capture settings: whether to capture, and the least and most files per visit. */
    public class Capture {
        @SerializedName("Capture")
        @Expose
        private boolean capture;
        @SerializedName("Min")
        @Expose
        private int min;
        @SerializedName("Max")
        @Expose
        private int max;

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
