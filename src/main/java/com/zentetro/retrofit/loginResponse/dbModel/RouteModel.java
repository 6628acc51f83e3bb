/*
 * One row of arrRoutes. Each field is a String, holding an id and a name for the depot and for the
 * route, and any key missing from the JSON leaves its field null.
 */
package com.zentetro.retrofit.loginResponse.dbModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class RouteModel {

    @Expose
    @SerializedName("depotId")
    private String depotId;

    @Expose
    @SerializedName("depotName")
    private String depotName;

    @Expose
    @SerializedName("routeId")
    private String routeId;

    @Expose
    @SerializedName("routeName")
    private String routeName;

    @Expose
    @SerializedName("comId")
    private String comId;
}
