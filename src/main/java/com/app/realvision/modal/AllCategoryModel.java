/*
 * Immutable category entry with an icon reference, a display name and an id, all set only through
 * the constructor.
 */
package com.app.realvision.modal;

public class AllCategoryModel {
    private String icon,name,id;

    public AllCategoryModel(String icon, String name, String id) {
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
