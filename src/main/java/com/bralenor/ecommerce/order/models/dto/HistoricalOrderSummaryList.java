/*
 * Wraps order summaries read from the customerOrders key, using hand-written accessors.
 */
package com.bralenor.ecommerce.order.models.dto;

import com.bralenor.ecommerce.order.models.order.HistoricalOrderSummary;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HistoricalOrderSummaryList implements Serializable {
    @SerializedName("customerOrders")
    private List<HistoricalOrderSummary> mHistoricalOrderList;

    /**
     * The accessor names differ from the field, so bean tools see a historicalOrderSummaryList
     * property, while Gson binds the field itself.
     */
    public List<HistoricalOrderSummary> getHistoricalOrderSummaryList() {
        return mHistoricalOrderList;
    }

    public void setHistoricalOrderSummaryList(List<HistoricalOrderSummary> historicalOrderList) {
        this.mHistoricalOrderList = historicalOrderList;
    }
}
