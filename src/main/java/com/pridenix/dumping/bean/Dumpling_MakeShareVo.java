/*
 * Immutable share content. It is one ResultList holding url, text, title and picture url, which
 * Dumpling_HttpMethodSet.getShareContent builds from the server's resultList object.
 */
package com.pridenix.dumping.bean;

/**
 * 分享内容
 *
 */
public class Dumpling_MakeShareVo {

	private final ResultList resultList;

	public Dumpling_MakeShareVo(ResultList resultList) {
		this.resultList = resultList;
	}

	public ResultList getResultList() {
		return resultList;
	}

	public static class ResultList {
		private final String url, content, title, picurl;

		public ResultList(String url, String content, String title, String picurl) {
			this.url = url;
			this.content = content;
			this.title = title;
			this.picurl = picurl;
		}

		public String getUrl() {
			return url;
		}

		public String getContent() {
			return content;
		}

		public String getTitle() {
			return title;
		}

		public String getPicurl() {
			return picurl;
		}
	}
}
