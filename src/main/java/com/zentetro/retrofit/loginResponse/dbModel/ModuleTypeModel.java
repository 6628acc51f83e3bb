/*
 * One row of arrModuleType. The numeric fields are primitive int, so a missing key reads as 0
 * rather than null.
 */
package com.zentetro.retrofit.loginResponse.dbModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ModuleTypeModel {

    @Expose
    @SerializedName("recId")
    private int recId;

    @Expose
    @SerializedName("mTypeId")
    private int mTypeId;

    @Expose
    @SerializedName("headerId")
    private int headerId;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("sequence")
    private int sequence;
}
