/*
 * Reply to login and sync. returnCode is a boxed Boolean, so it is null rather than false when the
 * key is absent.
 */
package com.zentetro.retrofit.loginResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class loginResponse {

    @Expose
    @SerializedName("returnCode")
    private Boolean returnCode;

    @Expose
    @SerializedName("strMessage")
    private String strMessage;

    @Expose
    @SerializedName("objLoginResponse")
    private ObjLoginResponse objLoginResponse;
}
