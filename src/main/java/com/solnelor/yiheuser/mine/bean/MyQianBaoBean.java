/*
 * Holds the wallet reply in three levels: the envelope, a DataBean with the balance, deposit state
 * and payment identifiers, and a list of BillListBean entries under it. Nothing is computed; each
 * getter hands back what its setter stored. An unset String or list is null, an unset double or
 * int is 0, and an unset boolean is false. Callers reach a bill as getData().getBillList().get(i),
 * and both steps can return null.
 */
package com.solnelor.yiheuser.mine.bean;

import java.util.List;

/**
 * Reply of the wallet request: data is the balance and deposit state, with the
 * bill list under billList.
 */
public class MyQianBaoBean {
    private String status;
    private boolean success;
    private String msg;
    private DataBean data;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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

    public static class DataBean {
        /**
         * Current balance as a double; binary floating point can show sums like 0.1 + 0.2 as
         * 0.30000000000000004, so round it when displaying.
         */
        private double account;
        /**
         * Deposit flag; it reads false both when no deposit is held and when the value was never
         * set, since a boolean field starts at false.
         */
        private boolean deposit;
        private String pay_type;
        private String trade_no;
        /**
         * The price is an int, so it holds whole units only, unlike account and money, which are
         * doubles.
         */
        private int deposit_price;
        /**
         * Kept as a String, so any test of the return state is a string comparison with equals.
         */
        private String return_status;
        private String order_sn;
        /**
         * Null when no bills were set, so a loop over it needs a null check first.
         */
        private List<BillListBean> billList;

        public void setAccount(double account) {
            this.account = account;
        }

        public void setDeposit(boolean deposit) {
            this.deposit = deposit;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }

        public void setDeposit_price(int deposit_price) {
            this.deposit_price = deposit_price;
        }

        public void setReturn_status(String return_status) {
            this.return_status = return_status;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public void setBillList(List<BillListBean> billList) {
            this.billList = billList;
        }

        public double getAccount() {
            return account;
        }

        public boolean isDeposit() {
            return deposit;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public int getDeposit_price() {
            return deposit_price;
        }

        public String getReturn_status() {
            return return_status;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public List<BillListBean> getBillList() {
            return billList;
        }

        public static class BillListBean {
            private String created_at;
            private String snid;
            /**
             * growth is a String here, while PersonalBean keeps growth as an int, so convert it
             * before doing arithmetic.
             */
            private String growth;
            private String memo;
            private double money;
            /**
             * The per-bill account is separate from the outer DataBean.account; both are doubles
             * and can hold different values.
             */
            private double account;

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setSnid(String snid) {
                this.snid = snid;
            }

            public void setGrowth(String growth) {
                this.growth = growth;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public void setAccount(double account) {
                this.account = account;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getSnid() {
                return snid;
            }

            public String getGrowth() {
                return growth;
            }

            public String getMemo() {
                return memo;
            }

            public double getMoney() {
                return money;
            }

            public double getAccount() {
                return account;
            }
        }
    }
}
