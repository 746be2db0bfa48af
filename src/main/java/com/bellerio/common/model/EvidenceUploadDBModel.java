/*
 * Mutable holder for an upload record: id, source path, sectionJson, baoquan, user id, extrasJson,
 * and the flags isComplete, isUpload and isSection. It is built either with all nine values at
 * once or empty and then filled through setters, which store what they receive unchecked. Unlike
 * EvidenceDBModel, it does not implement Serializable.
 */
package com.bellerio.common.model;

public class EvidenceUploadDBModel {
    private String id;
    private String sourcePath;
    /**
     * sectionJson and extrasJson are held as plain strings; this class never parses or validates
     * their content.
     */
    private String sectionJson;
    private String baoquan;
    private String userId;
    private String extrasJson;
    /**
     * With the no-arg constructor the flags start false and the String fields null.
     */
    private boolean isComplete;
    private boolean isUpload;
    private boolean isSection;

    /**
     * The six String parameters come first, so two of them swapped in a call still compile.
     */
    public EvidenceUploadDBModel(String id, String sourcePath, String sectionJson, String baoquan, String userId, String extrasJson, boolean isComplete, boolean isUpload, boolean isSection) {
        this.id = id;
        this.sourcePath = sourcePath;
        this.sectionJson = sectionJson;
        this.baoquan = baoquan;
        this.userId = userId;
        this.extrasJson = extrasJson;
        this.isComplete = isComplete;
        this.isUpload = isUpload;
        this.isSection = isSection;
    }


    public EvidenceUploadDBModel() {
    }

    public String getBaoquan() {
        return baoquan;
    }

    public String getExtrasJson() {
        return extrasJson;
    }

    public String getId() {
        return id;
    }

    /**
     * The flag accessors keep the is prefix, as in getIsComplete and setIsComplete, rather than a
     * boolean isComplete() method.
     */
    public boolean getIsComplete() {
        return isComplete;
    }

    public boolean getIsSection() {
        return isSection;
    }

    public boolean getIsUpload() {
        return isUpload;
    }

    public String getSectionJson() {
        return sectionJson;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public String getUserId() {
        return userId;
    }

    public void setBaoquan(String baoquan) {
        this.baoquan = baoquan;
    }

    public void setExtrasJson(String extrasJson) {
        this.extrasJson = extrasJson;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsComplete(boolean complete) {
        isComplete = complete;
    }

    public void setIsSection(boolean section) {
        isSection = section;
    }

    public void setIsUpload(boolean upload) {
        isUpload = upload;
    }

    public void setSectionJson(String sectionJson) {
        this.sectionJson = sectionJson;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
