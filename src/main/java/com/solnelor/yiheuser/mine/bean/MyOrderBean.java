/*
 * Holds the response for a list of orders: a string status, a success flag, a message, and a data
 * part whose list has one entry per order. Each order entry carries its shop as a nested object
 * and its goods as a list, so a reader walks getData, then getList, then each entry's getShop and
 * getGoods. Every class here only stores and returns values through setters and getters, and
 * nothing is computed, checked or kept consistent between fields. No constructors are declared, so
 * each object starts with null references, false and zeros until its setters run.
 */
package com.solnelor.yiheuser.mine.bean;

import java.util.List;

/**
 * Because the implicit no-argument constructor leaves data null, code that reads
 * getData().getList() must check both steps for null unless setData and setList were both called.
 */
public class MyOrderBean {
    /**
     * Held as a string here, while each order entry's own status is an int; the two are separate
     * values and nothing compares them.
     */
    private String status;
    private boolean success;
    /**
     * Null until setData runs; getData returns this same reference, so changes made through it are
     * seen by every holder of this bean.
     */
    private DataEntity data;
    private String msg;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    /**
     * A new instance returns false, so a bean whose setters never ran reads as unsuccessful rather
     * than throwing.
     */
    public boolean isSuccess() {
        return success;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Wraps the order list one level below the envelope and adds no other fields.
     */
    public static class DataEntity {
        /**
         * Null until setList runs, so a null list and an empty list are different states here; a
         * loop over getList needs a null check for the first.
         */
        private List<ListEntity> list;

        /**
         * Stores the caller's list reference itself, so adding or removing entries in that list
         * later also changes what getList returns.
         */
        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * One order entry with its ids, int status codes, prices, a nested ShopEntity and a list
         * of GoodsEntity items. The shop_id and shop_name fields sit beside the nested shop, and
         * nothing ties them to shop.getId() or shop.getTitle().
         */
        public static class ListEntity {
            private int id;
            private String snid;
            /**
             * This field, pay_status and delivery_type are plain ints with no range check; an
             * entry whose setter never ran reads 0, which cannot be told apart from a real 0.
             */
            private int status;
            private int pay_status;
            private int user_id;
            private String pay_type;
            private String created_at;
            private int shop_id;
            /**
             * Boxed Double, so it can be null; assigning getTotal_price() straight to a double
             * unboxes it and throws NullPointerException when it is null, as in an entry built
             * without calling setTotal_price.
             */
            private Double total_price;
            private int delivery_type;
            /**
             * The same nullable Double as total_price, so the same unboxing rule applies.
             */
            private Double postage_price;
            private String shop_name;
            /**
             * Null is allowed independently of shop_id: an entry can hold shop_id 5 and still have
             * no nested shop.
             */
            private ShopEntity shop;
            /**
             * Null until setGoods runs; the list is stored and returned by reference.
             */
            private List<GoodsEntity> goods;
            /**
             * Typed as Object, so any value can be stored; callers must test its runtime type with
             * instanceof before casting, or a ClassCastException follows.
             */
            private Object kuaidi_no;
            /**
             * Unlike total_price, this is a primitive double, so it is never null and reads 0.0
             * when never set; a 0.0 here cannot be told apart from an unset value.
             */
            private double paid_price;

            public double getPaid_price() {
                return paid_price;
            }

            public void setPaid_price(double paid_price) {
                this.paid_price = paid_price;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSnid(String snid) {
                this.snid = snid;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setPay_status(int pay_status) {
                this.pay_status = pay_status;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setPay_type(String pay_type) {
                this.pay_type = pay_type;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setShop_id(int shop_id) {
                this.shop_id = shop_id;
            }

            public void setTotal_price(Double total_price) {
                this.total_price = total_price;
            }

            public void setDelivery_type(int delivery_type) {
                this.delivery_type = delivery_type;
            }

            public void setPostage_price(Double postage_price) {
                this.postage_price = postage_price;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public void setShop(ShopEntity shop) {
                this.shop = shop;
            }

            /**
             * Stores the given list reference without copying; null is accepted and later returned
             * by getGoods as is.
             */
            public void setGoods(List<GoodsEntity> goods) {
                this.goods = goods;
            }

            public int getId() {
                return id;
            }

            /**
             * Returns the stored Object unchanged; no conversion to a string or number happens
             * here.
             */
            public Object getKuaidi_no() {
                return kuaidi_no;
            }

            public void setKuaidi_no(Object kuaidi_no) {
                this.kuaidi_no = kuaidi_no;
            }

            public String getSnid() {
                return snid;
            }

            public int getStatus() {
                return status;
            }

            public int getPay_status() {
                return pay_status;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getPay_type() {
                return pay_type;
            }

            public String getCreated_at() {
                return created_at;
            }

            public int getShop_id() {
                return shop_id;
            }

            /**
             * May return null; see the field for what happens when the result is unboxed.
             */
            public Double getTotal_price() {
                return total_price;
            }

            public int getDelivery_type() {
                return delivery_type;
            }

            public Double getPostage_price() {
                return postage_price;
            }

            public String getShop_name() {
                return shop_name;
            }

            /**
             * Can return null even when getShop_id returns a nonzero id, because the two are set
             * separately.
             */
            public ShopEntity getShop() {
                return shop;
            }

            /**
             * Returns the same list object that was given to setGoods, so changing the returned
             * list changes this entry's goods.
             */
            public List<GoodsEntity> getGoods() {
                return goods;
            }

            /**
             * Shop record nested in an order entry; like the other classes, it only stores and
             * returns values. Location is held in several forms: numeric province, city and area
             * codes, their name strings, lng and lat numbers, and a latlng string. No setter
             * updates any other form.
             */
            public static class ShopEntity {
                private int id;
                private String username;
                private String password;
                private String title;
                /**
                 * Typed as Object, so callers must test its runtime type before casting; the same
                 * holds for pl_num and work_date.
                 */
                private Object memo;
                private String logo_img;
                private String image;
                /**
                 * A nullable Double, unlike the int and double fields around it, which read 0 when
                 * unset.
                 */
                private Double price;
                private String linkman;
                private String mobel;
                private String phone;
                private String email;
                /**
                 * An int, so it cannot hold a fraction; any non-integer value has to be converted
                 * before setRatio is called.
                 */
                private int ratio;
                /**
                 * These three int codes are independent of province_name, city_name and area_name;
                 * setting a code leaves the matching name unchanged, and the reverse.
                 */
                private int province;
                private int city;
                private int area;
                private String province_name;
                private String city_name;
                private String area_name;
                private String address;
                private String qq;
                private String keyword;
                private int cate_id;
                /**
                 * Held as a String while cate_id is an int, so comparing the two needs an explicit
                 * conversion such as String.valueOf(cate_id).
                 */
                private String cate_two_id;
                /**
                 * Primitive doubles default to 0.0, so a caller cannot tell an unset position from
                 * the point 0.0, 0.0.
                 */
                private double lng;
                private double lat;
                /**
                 * Separate from lng and lat: setLatlng does not parse into them, and setLng or
                 * setLat does not rebuild this string.
                 */
                private String latlng;
                private int is_tuijian;
                private int pingfen;
                private Object pl_num;
                private int sort;
                /**
                 * The shop's own status, held apart from the order entry's int status of the same
                 * name.
                 */
                private int status;
                /**
                 * Held as an int, while created_at and updated_at are strings; no conversion is
                 * done between the two forms.
                 */
                private int jiesuan_time;
                private String content;
                private String bank_number;
                private String bank_name;
                private String bank_open;
                private String created_at;
                private String updated_at;
                private String brand;
                private String notice;
                /**
                 * The shop's delivery_type, separate from the order entry's delivery_type; nothing
                 * checks that they match.
                 */
                private int delivery_type;
                private Object work_date;
                /**
                 * This field and salesman_id are ints that read 0 when their setters never ran.
                 */
                private int commission;
                private int salesman_id;

                public void setId(int id) {
                    this.id = id;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public void setPassword(String password) {
                    this.password = password;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setMemo(Object memo) {
                    this.memo = memo;
                }

                public void setLogo_img(String logo_img) {
                    this.logo_img = logo_img;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setPrice(Double price) {
                    this.price = price;
                }

                public void setLinkman(String linkman) {
                    this.linkman = linkman;
                }

                public void setMobel(String mobel) {
                    this.mobel = mobel;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public void setEmail(String email) {
                    this.email = email;
                }

                public void setRatio(int ratio) {
                    this.ratio = ratio;
                }

                public void setProvince(int province) {
                    this.province = province;
                }

                public void setCity(int city) {
                    this.city = city;
                }

                public void setArea(int area) {
                    this.area = area;
                }

                public void setProvince_name(String province_name) {
                    this.province_name = province_name;
                }

                public void setCity_name(String city_name) {
                    this.city_name = city_name;
                }

                public void setArea_name(String area_name) {
                    this.area_name = area_name;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setQq(String qq) {
                    this.qq = qq;
                }

                public void setKeyword(String keyword) {
                    this.keyword = keyword;
                }

                public void setCate_id(int cate_id) {
                    this.cate_id = cate_id;
                }

                public void setCate_two_id(String cate_two_id) {
                    this.cate_two_id = cate_two_id;
                }

                public void setLng(double lng) {
                    this.lng = lng;
                }

                public void setLat(double lat) {
                    this.lat = lat;
                }

                public void setLatlng(String latlng) {
                    this.latlng = latlng;
                }

                public void setIs_tuijian(int is_tuijian) {
                    this.is_tuijian = is_tuijian;
                }

                public void setPingfen(int pingfen) {
                    this.pingfen = pingfen;
                }

                public void setPl_num(Object pl_num) {
                    this.pl_num = pl_num;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setJiesuan_time(int jiesuan_time) {
                    this.jiesuan_time = jiesuan_time;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setBank_number(String bank_number) {
                    this.bank_number = bank_number;
                }

                public void setBank_name(String bank_name) {
                    this.bank_name = bank_name;
                }

                public void setBank_open(String bank_open) {
                    this.bank_open = bank_open;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at;
                }

                public void setUpdated_at(String updated_at) {
                    this.updated_at = updated_at;
                }

                public void setBrand(String brand) {
                    this.brand = brand;
                }

                public void setNotice(String notice) {
                    this.notice = notice;
                }

                public void setDelivery_type(int delivery_type) {
                    this.delivery_type = delivery_type;
                }

                public void setWork_date(Object work_date) {
                    this.work_date = work_date;
                }

                public void setCommission(int commission) {
                    this.commission = commission;
                }

                public void setSalesman_id(int salesman_id) {
                    this.salesman_id = salesman_id;
                }

                public int getId() {
                    return id;
                }

                public String getUsername() {
                    return username;
                }

                public String getPassword() {
                    return password;
                }

                public String getTitle() {
                    return title;
                }

                public Object getMemo() {
                    return memo;
                }

                public String getLogo_img() {
                    return logo_img;
                }

                public String getImage() {
                    return image;
                }

                /**
                 * May return null, so unboxing the result into a double throws
                 * NullPointerException in that case.
                 */
                public Double getPrice() {
                    return price;
                }

                public String getLinkman() {
                    return linkman;
                }

                public String getMobel() {
                    return mobel;
                }

                public String getPhone() {
                    return phone;
                }

                public String getEmail() {
                    return email;
                }

                public int getRatio() {
                    return ratio;
                }

                public int getProvince() {
                    return province;
                }

                public int getCity() {
                    return city;
                }

                public int getArea() {
                    return area;
                }

                public String getProvince_name() {
                    return province_name;
                }

                public String getCity_name() {
                    return city_name;
                }

                public String getArea_name() {
                    return area_name;
                }

                public String getAddress() {
                    return address;
                }

                public String getQq() {
                    return qq;
                }

                public String getKeyword() {
                    return keyword;
                }

                public int getCate_id() {
                    return cate_id;
                }

                public String getCate_two_id() {
                    return cate_two_id;
                }

                /**
                 * Returns 0.0 when setLng never ran; the same holds for getLat.
                 */
                public double getLng() {
                    return lng;
                }

                public double getLat() {
                    return lat;
                }

                public String getLatlng() {
                    return latlng;
                }

                public int getIs_tuijian() {
                    return is_tuijian;
                }

                public int getPingfen() {
                    return pingfen;
                }

                /**
                 * Returns the stored Object unchanged, so callers must check its type before
                 * casting.
                 */
                public Object getPl_num() {
                    return pl_num;
                }

                public int getSort() {
                    return sort;
                }

                public int getStatus() {
                    return status;
                }

                public int getJiesuan_time() {
                    return jiesuan_time;
                }

                public String getContent() {
                    return content;
                }

                public String getBank_number() {
                    return bank_number;
                }

                public String getBank_name() {
                    return bank_name;
                }

                public String getBank_open() {
                    return bank_open;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public String getUpdated_at() {
                    return updated_at;
                }

                public String getBrand() {
                    return brand;
                }

                public String getNotice() {
                    return notice;
                }

                public int getDelivery_type() {
                    return delivery_type;
                }

                public Object getWork_date() {
                    return work_date;
                }

                public int getCommission() {
                    return commission;
                }

                public int getSalesman_id() {
                    return salesman_id;
                }
            }

            /**
             * One ordered item inside an order entry. It repeats snid, shop_id, user_id and
             * pay_status, each stored on its own, so an item's values are not kept equal to those
             * of the entry that holds it.
             */
            public static class GoodsEntity {
                private int id;
                /**
                 * An int that reads 0 when unset; this class does not compare it with the owning
                 * entry's getId().
                 */
                private int order_id;
                private String snid;
                private int goods_id;
                private String products_no;
                private String goods_img;
                private String goods_name;
                private String goods_memo;
                /**
                 * goods_price and real_price are both nullable Doubles; nothing here relates them
                 * to each other or to goods_num, so any total is left to callers after null
                 * checks.
                 */
                private Double goods_price;
                private int goods_num;
                private Double real_price;
                private int comment_status;
                private int shop_id;
                private int user_id;
                private String user_name;
                /**
                 * Kept as an int, while created_at and updated_at are strings; each is stored
                 * exactly as given.
                 */
                private int pay_time;
                /**
                 * Typed as Object here, while OrderDetailsBean's item class types spec_array as a
                 * String, so moving a value from this field to that one needs a type check and
                 * conversion.
                 */
                private Object spec_array;
                private String created_at;
                private String updated_at;
                private int pay_status;
                /**
                 * Separate from comment_status; nothing keeps the two in step, and both read 0
                 * when never set.
                 */
                private int comment_id;

                public void setId(int id) {
                    this.id = id;
                }

                public void setOrder_id(int order_id) {
                    this.order_id = order_id;
                }

                public void setSnid(String snid) {
                    this.snid = snid;
                }

                public void setGoods_id(int goods_id) {
                    this.goods_id = goods_id;
                }

                public void setProducts_no(String products_no) {
                    this.products_no = products_no;
                }

                public void setGoods_img(String goods_img) {
                    this.goods_img = goods_img;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public void setGoods_memo(String goods_memo) {
                    this.goods_memo = goods_memo;
                }

                public void setGoods_price(Double goods_price) {
                    this.goods_price = goods_price;
                }

                public void setGoods_num(int goods_num) {
                    this.goods_num = goods_num;
                }

                public void setReal_price(Double real_price) {
                    this.real_price = real_price;
                }

                public void setComment_status(int comment_status) {
                    this.comment_status = comment_status;
                }

                public void setShop_id(int shop_id) {
                    this.shop_id = shop_id;
                }

                public void setUser_id(int user_id) {
                    this.user_id = user_id;
                }

                public void setUser_name(String user_name) {
                    this.user_name = user_name;
                }

                public void setPay_time(int pay_time) {
                    this.pay_time = pay_time;
                }

                public void setSpec_array(Object spec_array) {
                    this.spec_array = spec_array;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at;
                }

                public void setUpdated_at(String updated_at) {
                    this.updated_at = updated_at;
                }

                public void setPay_status(int pay_status) {
                    this.pay_status = pay_status;
                }

                public void setComment_id(int comment_id) {
                    this.comment_id = comment_id;
                }

                public int getId() {
                    return id;
                }

                public int getOrder_id() {
                    return order_id;
                }

                public String getSnid() {
                    return snid;
                }

                public int getGoods_id() {
                    return goods_id;
                }

                public String getProducts_no() {
                    return products_no;
                }

                public String getGoods_img() {
                    return goods_img;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_memo() {
                    return goods_memo;
                }

                public Double getGoods_price() {
                    return goods_price;
                }

                public int getGoods_num() {
                    return goods_num;
                }

                public Double getReal_price() {
                    return real_price;
                }

                public int getComment_status() {
                    return comment_status;
                }

                public int getShop_id() {
                    return shop_id;
                }

                public int getUser_id() {
                    return user_id;
                }

                public String getUser_name() {
                    return user_name;
                }

                public int getPay_time() {
                    return pay_time;
                }

                /**
                 * Returns the stored Object as is; callers check its type before use.
                 */
                public Object getSpec_array() {
                    return spec_array;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public String getUpdated_at() {
                    return updated_at;
                }

                public int getPay_status() {
                    return pay_status;
                }

                public int getComment_id() {
                    return comment_id;
                }
            }
        }
    }
}
