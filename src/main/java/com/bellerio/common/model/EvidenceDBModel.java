/*
 * Mutable holder for one evidence record: id, file type, path, address, a timer count, start and
 * end times as longs, and a label. It implements Serializable. Instances come from the full
 * constructor, or from the empty one plus setters, which store values unchecked.
 */
package com.bellerio.common.model;

import java.io.Serializable;

/**
 * 数据库取证模型
 */
public class EvidenceDBModel implements Serializable {
    private String id;
    private String fileType;//文件类型
    private String filePath;
    private String address;
    /**
     * The longs default to 0 and label to "", so after the no-arg constructor only the other
     * String fields are null.
     */
    private long timerCount = 0;
    private long startTime = 0;
    private long endTime = 0;
    private String label = "";

    /**
     * Parameter order differs from field order and the three longs sit together, so swapped start
     * and end times compile silently; label is not a parameter and stays "".
     */
    public EvidenceDBModel(String id,long timerCount, long startTime, long endTime, String filePath,String address, String fileType) {
        this.id = id;
        this.timerCount = timerCount;
        this.startTime = startTime;
        this.endTime = endTime;
        this.filePath = filePath;
        this.address = address;
        this.fileType = fileType;
    }

    public EvidenceDBModel() {
    }

    public String getAddress() {
        return address;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getTimerCount() {
        return timerCount;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTimerCount(long timerCount) {
        this.timerCount = timerCount;
    }
}
