package com.pridenix.dumping.base;

import com.pridenix.dumping.bean.Dumpling_MakeShareVo;

/**
 * 饺子模块运行时的配置
 *
 */
public class Dumpling_SinoConfig {

	/** 分享内容，从服务器取到之前为null */
	public static Dumpling_MakeShareVo sMakeShare;
}
