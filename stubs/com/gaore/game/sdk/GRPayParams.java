/* Stand-in for the Gaore SDK core, the host program that loads this plug-in (not published anywhere): a plain replacement. */
package com.gaore.game.sdk;

public class GRPayParams {
    private String orderID;
    private String productName;
    /** In whole units of money. */
    private int price;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
