package com.lz.activity.nanjing.activity;

/**
 * Wraps a service item's HTML body in a UTF-8 page whose images are scaled to the screen width.
 * build returns the builder itself, with the page in html.
 */
class DetailHtmlBuilder {
	final CommunityServer_Detail activity;
	public String html;

	DetailHtmlBuilder(CommunityServer_Detail activity) {
		this.activity = activity;
	}

	DetailHtmlBuilder build(String content) {
		html = "<!DOCTYPE html><html><head>"
				+ "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">"
				+ "<meta name=\"viewport\" content=\"width=device-width\">"
				+ "<style type=\"text/css\">img {max-width: 100%; height: auto;}</style>"
				+ "</head><body>" + content + "</body></html>";
		return this;
	}
}
