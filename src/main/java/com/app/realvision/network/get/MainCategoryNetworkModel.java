/*
 * Read-only holder for one main category's id, name and photo, all strings exposed through getters
 * with no setters.
 */
package com.app.realvision.network.get;

public class MainCategoryNetworkModel
{
    private String id;
    private String name;
    private String photo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }
}
