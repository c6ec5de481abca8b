/*
 * Keeps three strings together, a column name, a caption and a value, set by the constructor and
 * read or replaced through getters and setters.
 */
package com.app.realvision.modal;

public class ProfileModal {
    private String clumnName,captioin,value;

    /**
     * Any string, including null, is accepted for each argument; nothing checks them.
     */
    public ProfileModal(String clumnName ,String captioin, String value) {
        this.clumnName = clumnName;
        this.captioin = captioin;
        this.value = value;
    }

    public String getClumnName() {
        return clumnName;
    }

    public void setClumnName(String clumnName) {
        this.clumnName = clumnName;
    }

    public String getCaptioin() {
        return captioin;
    }

    public void setCaptioin(String captioin) {
        this.captioin = captioin;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
