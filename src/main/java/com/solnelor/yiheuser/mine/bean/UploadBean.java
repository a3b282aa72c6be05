/*
 * Pairs a path string with an upload key string; both start null and are set and read only through
 * their accessors.
 */
package com.solnelor.yiheuser.mine.bean;

public class UploadBean {
    private String path;
    private String qiniuUploadKey;//七牛上传key

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getQiniuUploadKey() {
        return qiniuUploadKey;
    }

    public void setQiniuUploadKey(String qiniuUploadKey) {
        this.qiniuUploadKey = qiniuUploadKey;
    }
}
