package com.lz.activity.nanjing.protocol;

import com.renbevel.library.service.request.ResponseParser;

/**
 * The parsers RequestManager hands the server's list bodies to, one shared instance each.
 */
public final class ProtocolConfig {

	private static final ResponseParser communityParser = new CommunityParser();
	private static final ResponseParser channelParser = new ChannelParser();
	private static final ResponseParser newsParser = new NewsParser();
	private static final ResponseParser questionParser = new QuestionParser();
	private static final ResponseParser serviceParser = new ServiceParser();
	private static final ResponseParser bannerParser = new BannerParser();
	private static final ResponseParser autoResponseParser = new AutoResponseParser();

	private ProtocolConfig() {
	}

	/** The community tree: List of CommunityareaTree, saved. */
	public static ResponseParser getCommunityParser() {
		return communityParser;
	}

	/** The science info channels: List of ScienceInfoChannel. */
	public static ResponseParser getChannelParser() {
		return channelParser;
	}

	/** A channel's or a paper's news: List of QingChannelNews, not saved. */
	public static ResponseParser getNewsParser() {
		return newsParser;
	}

	/** Questions with their answers: List of AnswerQuestion, not saved. */
	public static ResponseParser getQuestionParser() {
		return questionParser;
	}

	/** Community services: List of CommunityServiceCms, not saved. */
	public static ResponseParser getServiceParser() {
		return serviceParser;
	}

	/** The beauty banners: List of QingHaiBeautyBanner. */
	public static ResponseParser getBannerParser() {
		return bannerParser;
	}

	/** The auto responses: List of AutoResponseItem. */
	public static ResponseParser getAutoResponseParser() {
		return autoResponseParser;
	}
}
