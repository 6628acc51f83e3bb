/*
 * One row of arrInstructions: an int id with header and description text, filled by Gson and given
 * accessors by Lombok.
 */
package com.zentetro.retrofit.loginResponse.dbModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class InstructionModel {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("header")
    private String header;

    @Expose
    @SerializedName("description")
    private String description;
}
