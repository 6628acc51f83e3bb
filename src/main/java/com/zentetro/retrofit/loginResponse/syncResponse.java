/*
 * Reply for the non-login calls. It has the same returnCode and strMessage as loginResponse, plus
 * a list of strings in arrZone and one shopModel, each null when missing.
 */
package com.zentetro.retrofit.loginResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zentetro.retrofit.loginResponse.dbModel.ShopModel;

import java.util.List;

import lombok.Data;

@Data
public class syncResponse {

    @Expose
    @SerializedName("returnCode")
    private Boolean returnCode;

    @Expose
    @SerializedName("strMessage")
    private String strMessage;

    @Expose
    @SerializedName("arrZone")
    private List<String> arrZone;

    @Expose
    @SerializedName("shopModel")
    private ShopModel shopModel;
}
