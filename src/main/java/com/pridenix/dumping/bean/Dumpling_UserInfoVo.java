/*
 * Serializable user record with id and name, so it can travel as an Intent extra, as LoginReceiver
 * reads it.
 */
package com.pridenix.dumping.bean;

import java.io.Serializable;

public class Dumpling_UserInfoVo implements Serializable {

	private String id;
	private String userName;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
