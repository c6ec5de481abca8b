/*
 * Holds one shipping address record as twelve Strings with plain getters and setters. It is also
 * the type nested in OrderDetailNetworkModel through its da field. Pincode and both mobile numbers
 * are text, so leading zeros are kept, but nothing checks their length or digits.
 */
package com.app.realvision.network.get;

public class ShippingNetworkModel
{
    /**
     * All fields start as null, and there is no constructor taking values, so a record is built
     * field by field through the setters. A partly filled address is not detected anywhere in this
     * class.
     */
    private String Id;
    private String Name;
    private String Mobile;
    private String AlternateMobile;
    private String Locality;
    private String Building;
    private String Landmark;
    private String CityId;
    private String StateId;
    private String Pincode;
    private String UserId;
    private String EntryDate;

    /**
     * Accessors are ordered alphabetically by property rather than by field order.
     * AlternateMobile, like every field here, may be null if it was never set.
     */
    public String getAlternateMobile() {
        return AlternateMobile;
    }

    public void setAlternateMobile(String alternateMobile) {
        AlternateMobile = alternateMobile;
    }

    public String getBuilding() {
        return Building;
    }

    public void setBuilding(String building) {
        Building = building;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public String getEntryDate() {
        return EntryDate;
    }

    public void setEntryDate(String entryDate) {
        EntryDate = entryDate;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getLandmark() {
        return Landmark;
    }

    public void setLandmark(String landmark) {
        Landmark = landmark;
    }

    public String getLocality() {
        return Locality;
    }

    public void setLocality(String locality) {
        Locality = locality;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPincode() {
        return Pincode;
    }

    public void setPincode(String pincode) {
        Pincode = pincode;
    }

    public String getStateId() {
        return StateId;
    }

    public void setStateId(String stateId) {
        StateId = stateId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
