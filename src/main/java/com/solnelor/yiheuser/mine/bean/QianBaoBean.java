/*
 * Holds the balance record reply: the envelope fields plus a list of DataEntity records, each with
 * a time, a memo, a balance, a type and an amount. Values pass through unchanged, and an unset
 * list is null.
 */
package com.solnelor.yiheuser.mine.bean;

import java.util.List;

/**
 * Reply of the balance record list; type 1 is income, account the balance after it.
 */
public class QianBaoBean {
    private String status;
    private boolean success;
    private String msg;
    private List<DataEntity> data;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataEntity> data) {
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

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String created_at;
        private String memo;
        /**
         * Balance after this record; for a type 1 record of money 20 on a balance of 100, account
         * reads 120.
         */
        private double account;
        /**
         * Only 1 is named as income; any other value, including the unset 0, falls outside that
         * case.
         */
        private int type;
        private double money;

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setAccount(double account) {
            this.account = account;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getMemo() {
            return memo;
        }

        public double getAccount() {
            return account;
        }

        public int getType() {
            return type;
        }

        public double getMoney() {
            return money;
        }
    }
}
