/*
 * Mutable holder for a record keyed by id and user id, carrying stepBalance, stepFrozen and
 * stepHash values. It is filled either through the five-argument constructor or through the
 * setters.
 */
package com.bellerio.common.model;

public class RecordModel {
    private String id;
    private String userId;
    /**
     * stepBalance and stepFrozen are Strings rather than numbers, so this class does no arithmetic
     * or format checks on them.
     */
    private String stepBalance;
    private String stepFrozen;
    private String stepHash;

    /**
     * All five parameters are Strings, so an argument passed in the wrong position compiles
     * without error.
     */
    public RecordModel(String id, String userId, String stepBalance, String stepFrozen, String stepHash) {
        this.id = id;
        this.userId = userId;
        this.stepBalance = stepBalance;
        this.stepFrozen = stepFrozen;
        this.stepHash = stepHash;
    }

    public RecordModel() {
    }

    public String getId() {
        return id;
    }

    public String getStepBalance() {
        return stepBalance;
    }

    public String getStepFrozen() {
        return stepFrozen;
    }

    public String getStepHash() {
        return stepHash;
    }

    public String getUserId() {
        return userId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStepBalance(String stepBalance) {
        this.stepBalance = stepBalance;
    }

    public void setStepFrozen(String stepFrozen) {
        this.stepFrozen = stepFrozen;
    }

    public void setStepHash(String stepHash) {
        this.stepHash = stepHash;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
