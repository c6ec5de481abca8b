/*
 * Carries one photoname string, exposed through its only getter.
 */
package com.app.realvision.network.get;

public class FileResponse
{
    private String photoname;

    public String getPhotoname() {
        return photoname;
    }
}
