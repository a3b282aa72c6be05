/*
 * Models the region reply as a three-level tree: each province entry holds its cities, and each
 * city holds its districts. A reader walks getData().get(0).getList(), then getCity() on a
 * province, then getArea() on a city, and every list on that path is null when its setter never
 * ran. Nodes share one shape of int id plus name at every level, and nothing links a child back to
 * its parent, so a caller picking a district has to keep the province and city it came through.
 */
package com.solnelor.yiheuser.mine.bean;

import java.util.List;

/**
 * Reply of the region request: data[0].list holds the provinces, each with its
 * cities, each with its districts (area may be null).
 */
public class AreoBean {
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
        /**
         * Holds the provinces; getData() may itself be null or empty, so both checks come before
         * get(0).
         */
        private List<ListEntity> list;

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {
            /**
             * An int that is 0 until setId runs, so an unset id looks the same as an id of 0.
             */
            private int id;
            private String name;
            private List<CityEntity> city;

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setCity(List<CityEntity> city) {
                this.city = city;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<CityEntity> getCity() {
                return city;
            }

            public static class CityEntity {
                /**
                 * Ids are ints at this level too, unlike the String ids in JoinUsBean.
                 */
                private int id;
                private String name;
                private List<AreaEntity> area;

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setArea(List<AreaEntity> area) {
                    this.area = area;
                }

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public List<AreaEntity> getArea() {
                    return area;
                }

                /**
                 * Leaf of the tree: it has no child list, so a chosen district ends the walk.
                 */
                public static class AreaEntity {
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
}
