/*
 * Single-value reply that Gson fills from the updatestatus key, kept as a string.
 */
package com.app.realvision.network.post;

public class BooleanResponse
{
    private String updatestatus;

    public String getUpdatestatus() {
        return updatestatus;
    }

    public void setUpdatestatus(String updatestatus) {
        this.updatestatus = updatestatus;
    }
}
