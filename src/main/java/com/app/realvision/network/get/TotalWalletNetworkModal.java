/*
 * Read-only holder for a wallet balance, kept as a String rather than a number.
 */
package com.app.realvision.network.get;

public class TotalWalletNetworkModal
{
    private String balance;

    public String getBalance() {
        return balance;
    }
}
