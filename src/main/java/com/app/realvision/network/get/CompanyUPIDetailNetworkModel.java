/*
 * Holds a UPI string, a Name and an Id, set by the constructor in that order and changeable
 * through setters.
 */
package com.app.realvision.network.get;

public class CompanyUPIDetailNetworkModel {

    private String UPI;
    private String Name;
    private String Id;

    public CompanyUPIDetailNetworkModel(String UPI, String name, String id) {
        this.UPI = UPI;
        Name = name;
        Id = id;
    }

    public String getUPI() {
        return UPI;
    }

    public void setUPI(String UPI) {
        // The parameter shares the field's name, so the this prefix is required; without it the
        // line would only reassign the parameter.
        this.UPI = UPI;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
