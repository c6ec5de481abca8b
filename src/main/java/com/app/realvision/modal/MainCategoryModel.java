/*
 * Immutable main category with icon, name and id strings; its fields match AllCategoryModel
 * exactly.
 */
package com.app.realvision.modal;

public class MainCategoryModel {
    private String icon,name,id;

    public MainCategoryModel(String icon, String name, String id) {
        this.icon = icon;
        this.name = name;
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
