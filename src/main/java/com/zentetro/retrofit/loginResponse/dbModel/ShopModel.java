/*
 * Holds one shop record parsed from JSON by Gson, which fills each annotated field from the key
 * named in its @SerializedName. Lombok's @Data generates the getters, setters, equals, hashCode
 * and toString.
 */
package com.zentetro.retrofit.loginResponse.dbModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ShopModel {

    private String routeName;
    private String depot;

    @Expose
    @SerializedName("recId")
    private int recId;

    @Expose
    @SerializedName("route")
    private String route;

    @Expose
    @SerializedName("refId")
    private String refId;

    @Expose
    @SerializedName("refName")
    private String refName;

    @Expose
    @SerializedName("cType")
    private String cType;

    @Expose
    @SerializedName("shopName")
    private String shopName;

    @Expose
    @SerializedName("ownerName")
    private String ownerName;

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("state")
    private String state;

    @Expose
    @SerializedName("latLng")
    private String latLng;

    @Expose
    @SerializedName("pincode")
    private String pincode;

    @Expose
    @SerializedName("contactNo")
    private String contactNo;

    @Expose
    @SerializedName("shopImage")
    private String shopImage;

    @Expose
    @SerializedName("remark")
    private String remark;

    /*Extra Fields*/

    @Expose
    @SerializedName("laysAvailable")
    private int laysAvailable;

    /**
     * As ints, these flags read as 0 when the key is missing from the JSON.
     */
    @Expose
    @SerializedName("rusksAvailable")
    private int rusksAvailable;

    @Expose
    @SerializedName("cakesUpdated")
    private int cakesUpdated;
}
