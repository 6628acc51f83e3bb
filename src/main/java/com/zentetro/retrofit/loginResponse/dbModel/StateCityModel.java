/*
 * Holds one state and city pair that Gson reads from the JSON keys state and city, with Lombok
 * generating the accessors.
 */
package com.zentetro.retrofit.loginResponse.dbModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class StateCityModel {

    @Expose
    @SerializedName("state")
    private String state;

    @Expose
    @SerializedName("city")
    private String city;

}
