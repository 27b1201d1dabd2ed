/* Stand-in for the publisher SDK's order parameters (com.zeus.sdk.param.PayParams), which no registry serves. */
package com.zeus.sdk.param;

public class PayParams {
    private int buyNum;
    private int price;
    private String productId;
    private String productName;
    private String productDesc;

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getProductId() {
        return productId;
    }

    @Override
    public String toString() {
        return "PayParams{productId=" + productId + ", price=" + price + ", productName=" + productName
                + ", productDesc=" + productDesc + ", buyNum=" + buyNum + "}";
    }
}
