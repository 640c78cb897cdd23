/*
 * One entry's title and content, filled from database columns 1 and 2.
 */
package org.talvonix.mobile.xiaohua;

public class XiaoHua {
	// 小话标题
	String title=null;
	// 小话内容
	String content=null;
}
