/*
 * Represents one saved delivery address in the address list. All fields are fixed after
 * construction except the selected flag, which AddressesAdapter changes when the user picks an
 * address.
 */
package com.app.realvision.modal;

public class AddressesModel {
    private String name,address,pincode,id;
    private boolean selected;

    public AddressesModel(String name, String address, String pincode, boolean selected, String id) {
        this.name = name;
        this.address = address;
        this.pincode = pincode;
        this.selected = selected;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getPincode() {
        return pincode;
    }

    public String getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * The adapter calls this to clear every other address before marking the tapped one.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
