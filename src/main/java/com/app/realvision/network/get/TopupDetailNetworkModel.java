/*
 * Holds one top-up record as four Strings. They are set all at once by the only declared
 * constructor and can be changed later through setters. TopupAmount and TopupDate stay text.
 */
package com.app.realvision.network.get;

public class TopupDetailNetworkModel
{
    /**
     * Declaring this constructor removes the implicit no-argument one, so each creation site
     * passes all four values in order. The fields are declared below it, which Java allows because
     * instance fields are in scope throughout the class body.
     */
    public TopupDetailNetworkModel(String id, String activateUserId, String topupAmount, String topupDate)
    {
        Id = id;
        ActivateUserId = activateUserId;
        TopupAmount = topupAmount;
        TopupDate = topupDate;
    }

    private String Id;
    private String ActivateUserId;
    private String TopupAmount;
    private String TopupDate;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getActivateUserId() {
        return ActivateUserId;
    }

    public void setActivateUserId(String activateUserId) {
        ActivateUserId = activateUserId;
    }

    public String getTopupAmount() {
        return TopupAmount;
    }

    public void setTopupAmount(String topupAmount) {
        TopupAmount = topupAmount;
    }

    public String getTopupDate() {
        return TopupDate;
    }

    public void setTopupDate(String topupDate) {
        TopupDate = topupDate;
    }
}
