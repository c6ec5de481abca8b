/*
 * Immutable pair of id and name strings for a spinner entry, both set once in the constructor.
 */
package com.app.realvision.modal;

public class SpinnerModel {
    private String id,name;

    public SpinnerModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
