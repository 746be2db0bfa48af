/*
 * Mutable holder recording one API call: its name, the response as a string, and start and end
 * times as longs.
 */
package com.bellerio.common.model;

public class RecordApiModel {
    private String apiName;
    private String response;
    /**
     * Both times start at 0, so the no-arg constructor yields zeros, while the four-argument
     * constructor overwrites them.
     */
    private long startTime = 0;
    private long endTime = 0;


    public RecordApiModel() {
    }

    public String getApiName() {
        return apiName;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getResponse() {
        return response;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Takes values in field order: name, response, start time, end time.
     */
    public RecordApiModel(String apiName, String response, long startTime, long endTime) {
        this.apiName = apiName;
        this.response = response;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
