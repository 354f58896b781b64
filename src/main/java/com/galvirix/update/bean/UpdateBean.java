/*
 * Holds one update's download address, target folder and file name, release notes, timestamp and
 * whether the user may cancel it. It is Parcelable so it can travel in an Intent or Bundle.
 * DownloadService.startDownload reads only the address, folder and file name from it.
 */
package com.galvirix.update.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 更新信息：下载地址、保存目录与文件名、更新说明、时间戳，以及是否可取消。
 */
public class UpdateBean implements Parcelable {

    private String url;

    private String folderName;

    private String fileName;

    private String message;

    private String timestamp;

    public boolean cancelable;

    public UpdateBean() {
    }

    /**
     * Fields are read in the same order writeToParcel writes them. Adding or reordering a field
     * means changing both places, or values shift into the wrong fields.
     */
    protected UpdateBean(Parcel in) {
        url = in.readString();
        folderName = in.readString();
        fileName = in.readString();
        message = in.readString();
        timestamp = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        cancelable = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(folderName);
        dest.writeString(fileName);
        dest.writeString(message);
        dest.writeString(timestamp);
        dest.writeByte((byte) (cancelable ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android looks up CREATOR to rebuild the bean from a parcel, for example for
     * getParcelableExtra; newArray serves typed arrays.
     */
    public static final Creator<UpdateBean> CREATOR = new Creator<UpdateBean>() {
        @Override
        public UpdateBean createFromParcel(Parcel in) {
            return new UpdateBean(in);
        }

        @Override
        public UpdateBean[] newArray(int size) {
            return new UpdateBean[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }
}
