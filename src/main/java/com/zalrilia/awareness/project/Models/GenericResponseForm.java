/*
 * Gson model of the server's answer to a save: StatusCode and Message are read from JSON, and
 * either stays null when its key is absent.
 */
package com.zalrilia.awareness.project.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the physical parameter and personal history saves.
 */
public class GenericResponseForm {
    @SerializedName("StatusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("Message")
    @Expose
    private String message;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
