/*
 * Immutable pair of caption and value strings; neither can change after construction.
 */
package com.app.realvision.modal;

public class ConfirmationModal {
    private String caption,value;

    public ConfirmationModal(String caption, String value) {
        this.caption = caption;
        this.value = value;
    }

    public String getCaption() {
        return caption;
    }

    public String getValue() {
        return value;
    }
}
