/*
 * Carries a shipping address as the JSON body for both AddShippingAddress and
 * UpdateShippingAddress, and Gson writes each field under its exact name, such as Pincode or
 * CityId. Every value, including the ids, is a string. The constructor copies its eleven arguments
 * into the matching fields without checks. A null argument therefore stays null, and with Gson's
 * default settings it is left out of the JSON.
 */
package com.app.realvision.network.post;

public class AddShippingAddressModel {

    /**
     * Id is a String here, but RemoveShippingAddress and GetShippingAddressList take an int id, so
     * a caller moving between them has to convert.
     */
    private String Id;
    private String UserId;
    private String Locality;
    private String Building;
    private String AlternateMobile;
    private String Landmark;
    private String Mobile;
    private String Name;
    private String Pincode;
    private String StateId;
    private String CityId;

    /**
     * All eleven parameters are Strings, so the order of the arguments is the only guard. Swapping
     * two of them, say mobile and alternateMobile, still compiles and sends each value under the
     * other's key.
     */
    public AddShippingAddressModel(String id, String userId, String locality, String building, String alternateMobile, String landmark, String mobile, String name, String pincode, String stateId, String cityId) {
        Id = id;
        UserId = userId;
        Locality = locality;
        Building = building;
        AlternateMobile = alternateMobile;
        Landmark = landmark;
        Mobile = mobile;
        Name = name;
        Pincode = pincode;
        StateId = stateId;
        CityId = cityId;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getLocality() {
        return Locality;
    }

    public void setLocality(String locality) {
        Locality = locality;
    }

    public String getBuilding() {
        return Building;
    }

    public void setBuilding(String building) {
        Building = building;
    }

    public String getAlternateMobile() {
        return AlternateMobile;
    }

    public void setAlternateMobile(String alternateMobile) {
        AlternateMobile = alternateMobile;
    }

    public String getLandmark() {
        return Landmark;
    }

    public void setLandmark(String landmark) {
        Landmark = landmark;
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

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }
}
