/*
 * Holds a name paired with a list of goods entries taken from MerchantDetailsBean, with a
 * no-argument constructor, a full constructor and plain accessors.
 */
package com.solnelor.yiheuser.homepage.bean;

import java.util.List;

public class AllGoodsBean {


   private  String name;
    /**
     * Elements use MerchantDetailsBean's nested ListEntity type, so entries from that bean can go
     * in without conversion.
     */
    private  List<MerchantDetailsBean.DataEntity.GoodsEntity.ListEntity> list;


    public AllGoodsBean() {
    }



    public AllGoodsBean(String name, List<MerchantDetailsBean.DataEntity.GoodsEntity.ListEntity> list) {
        this.name = name;
        this.list = list;
    }

    public List<MerchantDetailsBean.DataEntity.GoodsEntity.ListEntity> getList() {
        return list;
    }

    public void setList(List<MerchantDetailsBean.DataEntity.GoodsEntity.ListEntity> list) {
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
