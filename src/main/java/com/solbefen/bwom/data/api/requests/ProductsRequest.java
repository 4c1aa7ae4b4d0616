/*
 * Request type with no fields, so Gson serializes it as {}.
 */
package com.solbefen.bwom.data.api.requests;

public class ProductsRequest {
}
