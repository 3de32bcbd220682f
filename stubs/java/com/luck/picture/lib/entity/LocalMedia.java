// Stand-in for PictureSelector's LocalMedia: one picked picture or video, with the paths of its copies
// (cropped, compressed) and, for a picture already on the server, its web address.
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalMedia implements Parcelable {

    private String path;
    private String realPath;
    private String originalPath;
    private String compressPath;
    private String cutPath;
    private String androidQToPath;
    private String httpFilePath;
    private String mimeType;
    private long duration;
    private int chooseModel;
    private boolean isCut;
    private boolean compressed;
    private boolean isOriginal;
    private boolean httpPic;

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public String getAndroidQToPath() {
        return androidQToPath;
    }

    public void setAndroidQToPath(String androidQToPath) {
        this.androidQToPath = androidQToPath;
    }

    public String getHttpFilePath() {
        return httpFilePath;
    }

    public void setHttpFilePath(String httpFilePath) {
        this.httpFilePath = httpFilePath;
    }

    /** A picture already on the server (httpFilePath), not a file on the device. */
    public boolean isHttpPic() {
        return httpPic;
    }

    public void setHttpPic(boolean httpPic) {
        this.httpPic = httpPic;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** PictureMimeType.ofImage()/ofVideo()/ofAudio(). */
    public int getChooseModel() {
        return chooseModel;
    }

    public void setChooseModel(int chooseModel) {
        this.chooseModel = chooseModel;
    }

    public boolean isCut() {
        return isCut;
    }

    public void setCut(boolean cut) {
        isCut = cut;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public boolean isOriginal() {
        return isOriginal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(realPath);
        dest.writeString(originalPath);
        dest.writeString(compressPath);
        dest.writeString(cutPath);
        dest.writeString(androidQToPath);
        dest.writeString(httpFilePath);
        dest.writeString(mimeType);
        dest.writeLong(duration);
        dest.writeInt(chooseModel);
        dest.writeBooleanArray(new boolean[]{isCut, compressed, isOriginal, httpPic});
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            LocalMedia m = new LocalMedia();
            m.path = in.readString();
            m.realPath = in.readString();
            m.originalPath = in.readString();
            m.compressPath = in.readString();
            m.cutPath = in.readString();
            m.androidQToPath = in.readString();
            m.httpFilePath = in.readString();
            m.mimeType = in.readString();
            m.duration = in.readLong();
            m.chooseModel = in.readInt();
            boolean[] flags = new boolean[4];
            in.readBooleanArray(flags);
            m.isCut = flags[0];
            m.compressed = flags[1];
            m.isOriginal = flags[2];
            m.httpPic = flags[3];
            return m;
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
