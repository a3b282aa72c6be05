/*
 * Models the open-city reply as a two-level tree: getData().get(0).getCitys() gives the cities,
 * and each city's getCounties() gives its counties. It has the same envelope as the other replies,
 * and each city and county keeps an int id and a name behind plain getters and setters. Setters
 * keep the references passed in, so the lists returned by the getters are the live ones held by
 * the bean.
 */
package com.solnelor.yiheuser.mine.bean;

import java.util.List;

/**
 * Reply of the open-city request: data[0].citys holds the cities open to agents,
 * each with its counties.
 */
public class AreoDaiLiBean {
    private String status;
    private boolean success;
    private String msg;
    private List<DataBean> data;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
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

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null until setCitys runs; an empty list means no city is listed, and both cases need
         * handling before indexing.
         */
        private List<CitysBean> citys;

        public void setCitys(List<CitysBean> citys) {
            this.citys = citys;
        }

        public List<CitysBean> getCitys() {
            return citys;
        }

        public static class CitysBean {
            /**
             * Defaults to 0 when never set; there is no province level above the cities here,
             * unlike AreoBean.
             */
            private int id;
            private String name;
            private List<CountiesBean> counties;

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setCounties(List<CountiesBean> counties) {
                this.counties = counties;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<CountiesBean> getCounties() {
                return counties;
            }

            public static class CountiesBean {
                private int id;
                private String name;

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
