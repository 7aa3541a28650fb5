/*
 * Two levels deep because the reply nests payData inside its own data object. Reading it takes
 * getData().getPayData(), and either step can be null.
 */
package com.solrinor.office.bean;

/**
 * The "data" of pay/alivip and pay/wxvip. data.payData is the text handed to the payment SDK: the
 * Alipay order string, or for WeChat the JSON of a wx request.
 */
public class TakeOrder {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String payData;

        public String getPayData() {
            return payData;
        }

        public void setPayData(String payData) {
            this.payData = payData;
        }
    }
}
