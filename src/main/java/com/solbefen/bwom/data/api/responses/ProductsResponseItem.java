/*
 * Carries one product from the products reply and passes it between Android components as a
 * Parcel. Gson fills the fields from their snake_case keys. The Parcel constructor and
 * writeToParcel copy the same eleven fields in the same order, and the class depends on that order
 * staying in step.
 */
package com.solbefen.bwom.data.api.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One recommended product. Prices and discount are null when the JSON has no value for them.
 */
public class ProductsResponseItem implements Parcelable {

    /**
     * Expose only filters fields when Gson is built with excludeFieldsWithoutExposeAnnotation,
     * which the Gson in APIService is not. id is a primitive, so a missing key leaves it at 0.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("short_description")
    private String shortDescription;
    @Expose
    @SerializedName("long_description")
    private String longDescription;
    @Expose
    @SerializedName("promocode")
    private String promocode;
    /**
     * Formatted "yyyy/MM/dd".
     */
    @Expose
    @SerializedName("limit_promotion_date")
    private String limitPromotionDate;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("price")
    private Double price;
    @Expose
    @SerializedName("price_with_discount")
    private Double priceWithDiscount;
    /**
     * A percentage.
     */
    @Expose
    @SerializedName("discount")
    private Integer discount;

    /**
     * Reads back in exactly the order that writeToParcel writes. Moving or adding a field on only
     * one side shifts every later read, so that, for example, image would receive the title.
     */
    protected ProductsResponseItem(Parcel in) {
        id = in.readInt();
        image = in.readString();
        title = in.readString();
        shortDescription = in.readString();
        longDescription = in.readString();
        promocode = in.readString();
        limitPromotionDate = in.readString();
        url = in.readString();
        // readValue restores the type tag that writeValue wrote, so a null price comes back as
        // null instead of 0.0.
        price = (Double) in.readValue(Double.class.getClassLoader());
        priceWithDiscount = (Double) in.readValue(Double.class.getClassLoader());
        discount = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<ProductsResponseItem> CREATOR = new Creator<ProductsResponseItem>() {
        @Override
        public ProductsResponseItem createFromParcel(Parcel in) {
            return new ProductsResponseItem(in);
        }

        @Override
        public ProductsResponseItem[] newArray(int size) {
            return new ProductsResponseItem[size];
        }
    };

    /**
     * Returning 0 declares that the contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(image);
        dest.writeString(title);
        dest.writeString(shortDescription);
        dest.writeString(longDescription);
        dest.writeString(promocode);
        dest.writeString(limitPromotionDate);
        dest.writeString(url);
        dest.writeValue(price);
        dest.writeValue(priceWithDiscount);
        dest.writeValue(discount);
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getPromocode() {
        return promocode;
    }

    public String getLimitPromotionDate() {
        return limitPromotionDate;
    }

    public String getUrl() {
        return url;
    }

    public Double getPrice() {
        return price;
    }

    public Double getPriceWithDiscount() {
        return priceWithDiscount;
    }

    public Integer getDiscount() {
        return discount;
    }
}
