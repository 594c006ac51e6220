/*
 * Receives the order id, product id and purchase state when Gson maps JSON onto this class.
 * @Expose and @SerializedName bind each field to its JSON key, and the boxed purchaseState stays
 * null when that key is absent.
 */
package com.mitalix.chattinganalysis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurchaseInfo {
    @Expose
    @SerializedName("orderId")
    private String orderId;
    @Expose
    @SerializedName("productId")
    private String productId;
    @Expose
    @SerializedName("purchaseState")
    private Integer purchaseState;

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    public Integer getPurchaseState() {
        return purchaseState;
    }
}
