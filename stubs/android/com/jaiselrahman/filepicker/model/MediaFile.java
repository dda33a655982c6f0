// Stand-in for com.jaiselrahman.filepicker.model.MediaFile (FilePicker library by jaiselrahman,
// served by no registry here). A file chosen in FilePickerActivity; its Uri is a file:// Uri.
package com.jaiselrahman.filepicker.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class MediaFile implements Parcelable {

    private final Uri uri;

    public MediaFile(Uri uri) {
        this.uri = uri;
    }

    private MediaFile(Parcel in) {
        uri = Uri.CREATOR.createFromParcel(in);
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Uri.writeToParcel(dest, uri);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaFile> CREATOR = new Creator<MediaFile>() {
        @Override
        public MediaFile createFromParcel(Parcel in) {
            return new MediaFile(in);
        }

        @Override
        public MediaFile[] newArray(int size) {
            return new MediaFile[size];
        }
    };
}
