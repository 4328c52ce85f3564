// Stands in for YouMe IM (com.youme.imsdk): the body of a file message (fileType 0 file, 2 image, 3 video).
package com.youme.imsdk;

public class YIMMessageBodyFile {
    private String fileName = "";
    private String fileExtension = "";
    private int fileType;
    private String localPath = "";

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
