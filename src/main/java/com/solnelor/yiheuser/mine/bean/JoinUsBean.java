/*
 * Holds the form data of the "join us" reply as one envelope around a nested tree of plain
 * holders. data[0] gives three branches: a single banner object, a location list and a category
 * list. Each location entry pairs one city with its district entries, each district entry pairs
 * one area with the salesmen listed under it, and each category entry pairs one top-level category
 * with its second-level ones. Every id in the tree is a String, and every list or object on each
 * path is null until its setter runs, so a reader checks each step before walking on.
 */
package com.solnelor.yiheuser.mine.bean;

import java.util.List;

/**
 * Reply of the "join us" form data: data[0] holds the banner, the cities with their
 * districts and salesmen, and the shop categories with their sub-categories.
 */
public class JoinUsBean {
    private String status;
    private boolean success;
    private String msg;
    /**
     * Null until set; everything below is reached through get(0), so a null or empty list has to
     * be ruled out first.
     */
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
         * One object, not a list, unlike county and cate beside it.
         */
        private BannerEntity banner;
        /**
         * Each entry is one city with its districts, so the districts for a chosen city come from
         * that same entry's getDistrict().
         */
        private List<CountyEntity> county;
        private List<CateEntity> cate;

        public void setBanner(BannerEntity banner) {
            this.banner = banner;
        }

        public void setCounty(List<CountyEntity> county) {
            this.county = county;
        }

        public void setCate(List<CateEntity> cate) {
            this.cate = cate;
        }

        public BannerEntity getBanner() {
            return banner;
        }

        public List<CountyEntity> getCounty() {
            return county;
        }

        public List<CateEntity> getCate() {
            return cate;
        }

        public static class BannerEntity {
            private String img;

            public void setImg(String img) {
                this.img = img;
            }

            public String getImg() {
                return img;
            }
        }

        public static class CountyEntity {
            /**
             * The city sits in its own object beside the district list instead of holding the list
             * itself, so the two are read with separate getters.
             */
            private CityEntity city;
            private List<DistrictEntity> district;

            public void setCity(CityEntity city) {
                this.city = city;
            }

            public void setDistrict(List<DistrictEntity> district) {
                this.district = district;
            }

            public CityEntity getCity() {
                return city;
            }

            public List<DistrictEntity> getDistrict() {
                return district;
            }

            public static class CityEntity {
                /**
                 * A String id, unlike the int ids of AreoBean; matching the two needs a conversion
                 * such as Integer.parseInt, which throws NumberFormatException on non-digit text.
                 */
                private String id;
                private String name;

                public void setId(String id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }

            public static class DistrictEntity {
                /**
                 * The district's own id and name; the salesman list beside it belongs to this
                 * district only.
                 */
                private AreaEntity area;
                /**
                 * Null when setSalesman is never called and possibly empty, so a reader checks
                 * both before listing names.
                 */
                private List<SalesmanEntity> salesman;

                public void setArea(AreaEntity area) {
                    this.area = area;
                }

                public void setSalesman(List<SalesmanEntity> salesman) {
                    this.salesman = salesman;
                }

                public AreaEntity getArea() {
                    return area;
                }

                public List<SalesmanEntity> getSalesman() {
                    return salesman;
                }

                public static class AreaEntity {
                    private String id;
                    private String name;

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }
                }

                public static class SalesmanEntity {
                    /**
                     * Salesman ids are Strings like the other ids in this tree, so equality uses
                     * equals, not ==.
                     */
                    private String id;
                    private String name;

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }
                }
            }
        }

        public static class CateEntity {
            /**
             * The first-level category for this entry; its second-level ones are kept in catetwo
             * beside it, not inside it.
             */
            private CateoneEntity cateone;
            /**
             * Null until setCatetwo runs, and may be empty; both cases leave no second-level
             * choice.
             */
            private List<CatetwoEntity> catetwo;

            public void setCateone(CateoneEntity cateone) {
                this.cateone = cateone;
            }

            public void setCatetwo(List<CatetwoEntity> catetwo) {
                this.catetwo = catetwo;
            }

            public CateoneEntity getCateone() {
                return cateone;
            }

            public List<CatetwoEntity> getCatetwo() {
                return catetwo;
            }

            public static class CateoneEntity {
                private String id;
                private String name;

                public void setId(String id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }

            public static class CatetwoEntity {
                /**
                 * Ids are Strings here as well, so an id of "05" is not equal to "5".
                 */
                private String id;
                private String name;

                public void setId(String id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
