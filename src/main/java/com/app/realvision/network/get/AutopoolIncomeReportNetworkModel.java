/*
 * Autopool income record as received, with payable amount and entry date strings that are read
 * only through getters.
 */
package com.app.realvision.network.get;

public class AutopoolIncomeReportNetworkModel
{
    private String paybleamount;
    private String entrydate;

    public String getPaybleamount() {
        return paybleamount;
    }

    public String getEntrydate() {
        return entrydate;
    }
}
