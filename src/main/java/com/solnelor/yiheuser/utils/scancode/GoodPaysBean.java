package com.solnelor.yiheuser.utils.scancode;

/**
 * Result of a scan-to-pay order just paid: {status, success, msg, data:{...}} (data is an object).
 */
public class GoodPaysBean {

    private String status;
    private boolean success;
    private String msg;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * pay_time is in Unix seconds; the amounts are shown as they come.
     */
    public static class DataBean {

        private String pay_method;
        private String pay_time;
        private String paid_price;
        private String total_price;
        private String point;
        private String integral;
        private String recipient;

        public String getPay_method() {
            return pay_method;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getPaid_price() {
            return paid_price;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getPoint() {
            return point;
        }

        public String getIntegral() {
            return integral;
        }

        public String getRecipient() {
            return recipient;
        }
    }
}
