// Stand-in for com.jaiselrahman.filepicker.config.Configurations (FilePicker library by
// jaiselrahman, served by no registry here). Says which files FilePickerActivity lists.
package com.jaiselrahman.filepicker.config;

import android.os.Parcel;
import android.os.Parcelable;

public class Configurations implements Parcelable {

    private final boolean showImages;
    private final boolean showVideos;
    private final boolean showAudios;
    private final boolean showFiles;
    private final boolean ignoreNoMedia;
    private final boolean ignoreHiddenFile;
    private final String[] suffixes;
    private final boolean skipZeroSizeFiles;

    private Configurations(Builder builder) {
        showImages = builder.showImages;
        showVideos = builder.showVideos;
        showAudios = builder.showAudios;
        showFiles = builder.showFiles;
        ignoreNoMedia = builder.ignoreNoMedia;
        ignoreHiddenFile = builder.ignoreHiddenFile;
        suffixes = builder.suffixes;
        skipZeroSizeFiles = builder.skipZeroSizeFiles;
    }

    private Configurations(Parcel in) {
        showImages = in.readByte() != 0;
        showVideos = in.readByte() != 0;
        showAudios = in.readByte() != 0;
        showFiles = in.readByte() != 0;
        ignoreNoMedia = in.readByte() != 0;
        ignoreHiddenFile = in.readByte() != 0;
        suffixes = in.createStringArray();
        skipZeroSizeFiles = in.readByte() != 0;
    }

    public boolean isShowImages() {
        return showImages;
    }

    public boolean isShowVideos() {
        return showVideos;
    }

    public boolean isShowAudios() {
        return showAudios;
    }

    public boolean isShowFiles() {
        return showFiles;
    }

    public boolean isIgnoreNoMedia() {
        return ignoreNoMedia;
    }

    public boolean isIgnoreHiddenFile() {
        return ignoreHiddenFile;
    }

    public String[] getSuffixes() {
        return suffixes;
    }

    public boolean isSkipZeroSizeFiles() {
        return skipZeroSizeFiles;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (showImages ? 1 : 0));
        dest.writeByte((byte) (showVideos ? 1 : 0));
        dest.writeByte((byte) (showAudios ? 1 : 0));
        dest.writeByte((byte) (showFiles ? 1 : 0));
        dest.writeByte((byte) (ignoreNoMedia ? 1 : 0));
        dest.writeByte((byte) (ignoreHiddenFile ? 1 : 0));
        dest.writeStringArray(suffixes);
        dest.writeByte((byte) (skipZeroSizeFiles ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Configurations> CREATOR = new Creator<Configurations>() {
        @Override
        public Configurations createFromParcel(Parcel in) {
            return new Configurations(in);
        }

        @Override
        public Configurations[] newArray(int size) {
            return new Configurations[size];
        }
    };

    // enableImageCapture, setSingleChoiceMode and setMaxSelection are accepted and ignored: the
    // stand-in picker has no camera and always returns the one file tapped.
    public static class Builder {
        private boolean showImages = true;
        private boolean showVideos = true;
        private boolean showAudios = false;
        private boolean showFiles = false;
        private boolean ignoreNoMedia = true;
        private boolean ignoreHiddenFile = true;
        private String[] suffixes = new String[0];
        private boolean skipZeroSizeFiles = false;

        public Builder setShowImages(boolean showImages) {
            this.showImages = showImages;
            return this;
        }

        public Builder enableImageCapture(boolean imageCapture) {
            return this;
        }

        public Builder setShowVideos(boolean showVideos) {
            this.showVideos = showVideos;
            return this;
        }

        public Builder setShowAudios(boolean showAudios) {
            this.showAudios = showAudios;
            return this;
        }

        public Builder setShowFiles(boolean showFiles) {
            this.showFiles = showFiles;
            return this;
        }

        public Builder setSingleChoiceMode(boolean singleChoiceMode) {
            return this;
        }

        public Builder setIgnoreNoMedia(boolean ignoreNoMedia) {
            this.ignoreNoMedia = ignoreNoMedia;
            return this;
        }

        public Builder setIgnoreHiddenFile(boolean ignoreHiddenFile) {
            this.ignoreHiddenFile = ignoreHiddenFile;
            return this;
        }

        public Builder setMaxSelection(int maxSelection) {
            return this;
        }

        public Builder setSuffixes(String... suffixes) {
            this.suffixes = suffixes == null ? new String[0] : suffixes;
            return this;
        }

        public Builder setSkipZeroSizeFiles(boolean skipZeroSizeFiles) {
            this.skipZeroSizeFiles = skipZeroSizeFiles;
            return this;
        }

        public Configurations build() {
            return new Configurations(this);
        }
    }
}
