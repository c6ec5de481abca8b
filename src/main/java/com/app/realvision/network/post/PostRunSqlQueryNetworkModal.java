/*
 * Carries a column name, a value and a user id, all three set once by the constructor.
 */
package com.app.realvision.network.post;

public class PostRunSqlQueryNetworkModal
{
    private String column;
    private String value;
    private String userid;

    public PostRunSqlQueryNetworkModal(String column, String value, String userid) {
        this.column = column;
        this.value = value;
        this.userid = userid;
    }
}
