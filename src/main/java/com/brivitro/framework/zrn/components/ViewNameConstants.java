/*
 * Names under which native views are registered with React Native; each view manager's getName
 * returns one of them, and the JavaScript side must request the same string.
 */
package com.brivitro.framework.zrn.components;

/**
 * 原生view的名称
 **/
public class ViewNameConstants {

	public static final String RENDER_VIEW = "ZRNRenderView";

	public static final String VIEW_PAGER = "ZRNCViewPager";

	public static final String LINEAR_GRADIENT = "ZRNLinearGradient";

	public static final String AVATAR_IMAGE = "AvatarImage";

	/**
	 * Returned by RNImage.getName, while AVATAR_IMAGE is returned by RNAvatarImage.getName.
	 */
	public static final String IMAGE = "ZImage";

	public static final String WEB_VIEW = "ZWebView";

	/**
	 * 以下名称对应ZRN提供的组件
	 */
	public static final String Z_LINEAR_GRADIENT = "ZLinearGradient";

	public static final String Z_AVATAR_IMAGE = "ZAvatarImage";

	public static final String Z_PROGRESS = "ZProgress";

	public static final String Z_VIEW_PAGER = "ZViewPager";

	public static final String Z_RN_IMAGE = "ZRNImage";

	public static final String Z_RN_SVG_VIEW = "ZRNSVGView";
}
