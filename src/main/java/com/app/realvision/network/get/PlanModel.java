/*
 * Holds one plan as four String values with plain getters and setters. PlanAmount and
 * BuisnessVolume stay text, so any arithmetic must parse them first, and a blank or non-numeric
 * value fails there rather than here.
 */
package com.app.realvision.network.get;

public class PlanModel
{
    private String Id;
    private String PlanName;
    private String PlanAmount;
    private String BuisnessVolume;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getPlanName() {
        return PlanName;
    }

    public void setPlanName(String planName) {
        PlanName = planName;
    }

    public String getPlanAmount() {
        return PlanAmount;
    }

    public void setPlanAmount(String planAmount) {
        PlanAmount = planAmount;
    }

    public String getBuisnessVolume() {
        return BuisnessVolume;
    }

    public void setBuisnessVolume(String buisnessVolume) {
        BuisnessVolume = buisnessVolume;
    }
}
