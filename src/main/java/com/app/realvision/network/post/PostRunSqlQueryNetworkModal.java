package com.app.realvision.network.post;

public class PostRunSqlQueryNetworkModal
{
    private String query;

    public PostRunSqlQueryNetworkModal(String query) {
        this.query = query;
    }
}
