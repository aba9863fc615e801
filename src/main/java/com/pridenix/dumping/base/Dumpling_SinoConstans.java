/*
 * Mutable static fields holding the current user's id and name, which start empty, and the server
 * base url.
 */
package com.pridenix.dumping.base;

/**
 * 饺子模块的常量和登录用户
 *
 */
public class Dumpling_SinoConstans {

	public static String USER_ID = "";
	public static String USER_NAME = "";
	/** 饺子服务器地址，以/结尾 */
	public static String SERVER_URL = "http://127.0.0.1:8080/";
}
