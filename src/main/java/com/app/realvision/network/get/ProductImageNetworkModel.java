/*
 * Read-only holder for a single product photo value, exposed through one getter.
 */
package com.app.realvision.network.get;

public class ProductImageNetworkModel
{
    private String photo;

    public String getPhoto() {
        return photo;
    }
}
