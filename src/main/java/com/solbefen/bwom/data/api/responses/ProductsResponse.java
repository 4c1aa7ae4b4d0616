/*
 * Product list response with a flag telling whether the test has been answered.
 */
package com.solbefen.bwom.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductsResponse {
    @Expose
    @SerializedName("is_test_answered")
    public boolean is_test_answered;

    @Expose
    @SerializedName("products")
    public List<ProductsResponseItem> products;

    public boolean is_test_answered() {
        return is_test_answered;
    }

    public void setIs_test_answered(boolean is_test_answered) {
        this.is_test_answered = is_test_answered;
    }

    public List<ProductsResponseItem> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsResponseItem> products) {
        this.products = products;
    }
}
