/*
 * Request body for one note entry, holding a date plus string fields for place, type, quality,
 * quantity, total and sanitary napkin, the last sent as sanitary_napkin.
 */
package com.solbefen.bwom.data.api.requests;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class NoteRequest {
    private String id;
    private Date date;
    private String place;
    private String type;
    private String quality;
    private String quantity;
    private String total;
    @SerializedName("sanitary_napkin")
    private String sanitaryNapkin;

    /**
     * The parameter order puts total before quantity, unlike the field order, so new
     * NoteRequest(id, d, p, t, q, "3", "5", n) stores total "3" and quantity "5".
     */
    public NoteRequest(String id, Date date, String place, String type, String quality, String total, String quantity, String sanitaryNapkin) {
        this.id = id;
        this.date = date;
        this.place = place;
        this.type = type;
        this.quality = quality;
        this.quantity = quantity;
        this.total = total;
        this.sanitaryNapkin = sanitaryNapkin;
    }

    public String getId() {
        return id;
    }

    public Date getDate() {
        return date;
    }

    public String getPlace() {
        return place;
    }

    public String getType() {
        return type;
    }

    public String getQuality() {
        return quality;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getTotal() {
        return total;
    }
}
