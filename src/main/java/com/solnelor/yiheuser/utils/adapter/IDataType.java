/*
 * Integer view-type codes for list adapters; interface fields are implicitly public, static and
 * final.
 */
package com.solnelor.yiheuser.utils.adapter;

public interface IDataType {
    static int TYPE_ADDRESS_LIST = 0;
    static int TYPE_DEFAULT_LIST = 1;
    static int TPYE_LOADING = 3;//正在加载..
    static int TPYE_LOADERROR = 4;
    static int TPYE_NOMORE = 5;

}
