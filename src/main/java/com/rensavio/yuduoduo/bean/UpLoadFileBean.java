/*
 * Holds an upload result: an int code and a file path string, each stored and returned unchanged.
 */
package com.rensavio.yuduoduo.bean;

public class UpLoadFileBean {

    private int Code;
    private String FilePath;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String FilePath) {
        this.FilePath = FilePath;
    }
}
