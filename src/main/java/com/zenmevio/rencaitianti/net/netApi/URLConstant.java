/*
 * Holds the mutable static base addresses, one per server environment, plus the image storage
 * address that request code builds on.
 */
package com.zenmevio.rencaitianti.net.netApi;

public class URLConstant {
//    正式地址
    public static String BASE_URL_CURRENT = "http://www.api-server.example/";
//    生成地址
    public static String BASE_URL_PRODUCT = "http://www.api-server.example/";
//    测试地址
    public static String  BASE_URL_TEST = "http://203.0.113.10:8080/";

    public static String  ImgUrl = "http://oss-images.example/"; //oss 图片地址
}
