/*
 * One row of arrProductGroup. It has an mTypeId field named like ModuleTypeModel's, and like recId
 * it reads as 0 when the JSON lacks it.
 */
package com.zentetro.retrofit.loginResponse.dbModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ProductGroupModel {

    @Expose
    @SerializedName("recId")
    private int recId;

    @Expose
    @SerializedName("groupType")
    private String groupType;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("mTypeId")
    private int mTypeId;
}
