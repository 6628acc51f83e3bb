/*
 * Gson model of the data block inside a login or sync reply: six lists of table rows plus the
 * server's loginDateTime string, each read from its @SerializedName key. Lombok's @Data generates
 * the getters, setters, equals, hashCode and toString.
 */
package com.zentetro.retrofit.loginResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zentetro.retrofit.loginResponse.dbModel.InstructionModel;
import com.zentetro.retrofit.loginResponse.dbModel.ModuleTypeModel;
import com.zentetro.retrofit.loginResponse.dbModel.ProductGroupModel;
import com.zentetro.retrofit.loginResponse.dbModel.RouteModel;
import com.zentetro.retrofit.loginResponse.dbModel.ShopModel;
import com.zentetro.retrofit.loginResponse.dbModel.StateCityModel;

import java.util.List;

import lombok.Data;

/**
 * A list whose key is absent from the JSON stays null rather than empty, so readers must check it
 * before iterating.
 */
@Data
public class ObjLoginResponse {

    @Expose
    @SerializedName("arrRoutes")
    private List<RouteModel> arrRoutes;

    @Expose
    @SerializedName("arrShops")
    private List<ShopModel> arrShops;

    @Expose
    @SerializedName("arrModuleType")
    private List<ModuleTypeModel> arrModuleType;

    @Expose
    @SerializedName("arrProductGroup")
    private List<ProductGroupModel> arrProductGroup;

    @Expose
    @SerializedName("arrInstructions")
    private List<InstructionModel> arrInstructions;

    @Expose
    @SerializedName("arrStateCity")
    private List<StateCityModel> arrStateCity;

    @Expose
    @SerializedName("loginDateTime")
    private String loginDateTime;
}
