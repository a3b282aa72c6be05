/*
 * Holds the parsed home page reply as nested static classes, one per part of data[0]. Every class
 * offers only getters, and ShopcateEntity.setQiniuurl is the one setter, so the app's code changes
 * nothing else once the reply is built.
 */
package com.solnelor.yiheuser.ahpublic.bean;

import java.util.List;

/**
 * Home page reply: {status, success, msg, data:[{qiniuurl, cityname, shopcate[], banner[], shopjx{}, goodstj{},
 * goodsxl{}, zhuti[]}]}. Only data[0] is read.
 */
public class HomePageBean {

    /**
     * status is kept as text next to the boolean success; nothing here links the two.
     */
    private String status;
    private boolean success;
    private String msg;
    private List<DataEntity> data;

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

    /**
     * The home content of one city. qiniuurl is the base address of the images.
     */
    public static class DataEntity {

        /**
         * Base address for this reply's images; ShopcateEntity keeps a copy of its own that is set
         * separately.
         */
        private String qiniuurl;
        private String cityname;
        private List<ShopcateEntity> shopcate;
        private List<BannerEntity> banner;
        private ShopjxEntity shopjx;
        private GoodstjEntity goodstj;
        private GoodsxlEntity goodsxl;
        private List<ZhutiEntity> zhuti;

        public String getQiniuurl() {
            return qiniuurl;
        }

        public String getCityname() {
            return cityname;
        }

        public List<ShopcateEntity> getShopcate() {
            return shopcate;
        }

        public List<BannerEntity> getBanner() {
            return banner;
        }

        public ShopjxEntity getShopjx() {
            return shopjx;
        }

        public GoodstjEntity getGoodstj() {
            return goodstj;
        }

        public GoodsxlEntity getGoodsxl() {
            return goodsxl;
        }

        public List<ZhutiEntity> getZhuti() {
            return zhuti;
        }

        /**
         * One shop category of the home grid.
         */
        public static class ShopcateEntity {

            /**
             * Kept as a String and passed on to MerchantClassifyActivity as a String extra.
             */
            private String id;
            private String name;
            private String img;
            /**
             * Nothing here fills this from the outer qiniuurl. GridLifeAdapter joins it to img by
             * plain concatenation, so a null here would be joined as the text null.
             */
            private String qiniuurl;

            public void setQiniuurl(String qiniuurl) {
                this.qiniuurl = qiniuurl;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getQiniuurl() {
                return qiniuurl;
            }
        }

        /**
         * type: 1 outside link, 2 goods theme, 3 shop theme, 4 article theme.
         */
        public static class BannerEntity {

            private String img;
            private String url;
            private int type;
            private String name;

            public String getImg() {
                return img;
            }

            public String getUrl() {
                return url;
            }

            public int getType() {
                return type;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * shopjx, goodstj and goodsxl are single objects with one image each, not lists.
         */
        public static class ShopjxEntity {

            private String img;

            public String getImg() {
                return img;
            }
        }

        public static class GoodstjEntity {

            private String img;

            public String getImg() {
                return img;
            }
        }

        public static class GoodsxlEntity {

            private String img;

            public String getImg() {
                return img;
            }
        }

        /**
         * One theme row; type has the same meaning as in BannerEntity.
         */
        public static class ZhutiEntity {

            private String img;
            private int type;
            private String url;
            private String name;

            public String getImg() {
                return img;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public String getName() {
                return name;
            }
        }
    }
}
