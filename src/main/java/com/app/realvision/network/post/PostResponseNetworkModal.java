/*
 * Reply holding a message and an id, both read-only strings.
 */
package com.app.realvision.network.post;

public class PostResponseNetworkModal
{
    private String msg;
    private String id;

    public String getMsg() {
        return msg;
    }

    public String getId() {
        return id;
    }
}
