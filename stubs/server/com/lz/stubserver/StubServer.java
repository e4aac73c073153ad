package com.lz.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's server, which cannot be had (tests and the start command only). One JDK
 * HttpServer answers every endpoint the app calls, computed from the files in stubs/server/data
 * (system property stubserver.data overrides the folder) and the request: lists are filtered and
 * paged, posts are kept and questions posted are listed back. Paths in data values ("/img/..")
 * go out as absolute URLs on the host the request named.
 */
public final class StubServer {

	/** The data folder (a test may point it at other data). */
	public static Path DATA = Paths.get(System.getProperty("stubserver.data", "stubs/server/data"));
	static final int DOWNLOAD_SIZE = 256 * 1024;

	private final HttpServer server;
	private final List<HttpServer> others = new ArrayList<>();
	private final Map<String, List<String>> posted = new HashMap<>();
	/** Questions posted through saveClientQuestionAction, newest first. */
	private final List<Map<String, Object>> asked = new ArrayList<>();

	private StubServer(int port) throws IOException {
		server = listen(port);
	}

	/** Starts a server on port (0: a free one) of this machine. */
	public static StubServer start(int port) throws IOException {
		return new StubServer(port);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public String url() {
		return "http://localhost:" + port();
	}

	/** Also answers on 9000, where the code sends subscriptions; false when 9000 is taken. */
	public boolean startCollector() {
		return listenAlso(9000);
	}

	/** Also answers on port; false when it cannot be had. */
	public boolean listenAlso(int port) {
		try {
			others.add(listen(port));
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/** Bodies posted to path (double slashes count as one), oldest first. */
	public List<String> posted(String path) {
		synchronized (posted) {
			return new ArrayList<>(posted.getOrDefault(clean(path), Collections.emptyList()));
		}
	}

	public void stop() {
		server.stop(0);
		for (HttpServer s : others) {
			s.stop(0);
		}
	}

	/** Usage: StubServer [port [more ports, e.g. 9000 80]]. Prints the URL and serves until killed. */
	public static void main(String[] args) throws IOException {
		StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		for (int i = 1; i < args.length; i++) {
			if (!s.listenAlso(Integer.parseInt(args[i]))) {
				System.err.println("port " + args[i] + " is taken");
			}
		}
		System.out.println(s.url());
	}

	private HttpServer listen(int port) throws IOException {
		HttpServer s = HttpServer.create(new InetSocketAddress(port), 0);
		s.createContext("/", this::handle);
		s.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stub-server");
			t.setDaemon(true);
			return t;
		}));
		s.start();
		return s;
	}

	static String clean(String path) {
		return path.replaceAll("/{2,}", "/");
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			// not getRawPath(): "//appNJ/.." would read as a host name
			String[] uri = ex.getRequestURI().toString().split("\\?", 2);
			String path = clean(uri[0]);
			Map<String, String> q = form(uri.length > 1 ? uri[1] : null);
			String host = ex.getRequestHeaders().getFirst("Host");
			String base = "http://" + (host == null ? "localhost:" + port() : host);
			if ("POST".equals(ex.getRequestMethod())) {
				String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
				if (path.endsWith("/saveClientQuestionAction.action")) {
					q.putAll(form(body));
					ask(q);
				} else if (!path.endsWith("/dataCollectApi.action")) {
					send(ex, 404, "text/plain", new byte[0]);
					return;
				}
				synchronized (posted) {
					posted.computeIfAbsent(path, k -> new ArrayList<>()).add(body);
				}
				json(ex, Collections.singletonMap("result", "success"), base);
				return;
			}
			answer(ex, path, q, base);
		} catch (RuntimeException e) {
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private void answer(HttpExchange ex, String path, Map<String, String> q, String base) throws IOException {
		String name = path.substring(path.lastIndexOf('/') + 1);
		String start = q.getOrDefault("start", "");
		switch (path) {
		case "/":
			send(ex, 200, "text/html; charset=utf-8", Files.readAllBytes(DATA.resolve("library.html")));
			return;
		case "/appNJ/queryTegionalismOfNJVersionAction.action":
			text(ex, "tree_version.txt");
			return;
		case "/appNJ/queryNewestVersionAction.action":
			text(ex, "app_version.txt");
			return;
		case "/client/consensus/queryConsensusAction.action":
			json(ex, consensus(i -> true, Comparator.comparingDouble(i -> number(i.get("viewCount"))), q), base);
			return;
		case "/client/consensus/queryConsensusRefreshAction.action":
			// the rows the app then reads back: viewCount below its first item's, by title
			json(ex, consensus(i -> number(i.get("viewCount")) < number(start), null, q), base);
			return;
		case "/client/consensus/queryConsensusMoreAction.action":
			// the rows the app then reads back: titles after its last item's, by title
			json(ex, consensus(i -> String.valueOf(i.get("title")).compareTo(start) > 0, null, q), base);
			return;
		case "/client/category/queryCategoryAction.action":
			json(ex, list("categories"), base);
			return;
		case "/client/question/queryQuestionAction.action": {
			List<Map<String, Object>> all;
			synchronized (asked) {
				all = new ArrayList<>(asked);
			}
			all.addAll(list("questions"));
			json(ex, page(filter(all, "categoryId", q.get("categoryId")), offset(start), q), base);
			return;
		}
		case "/appNJ/queryChannelsAction.action":
			json(ex, list("channels"), base);
			return;
		case "/appNJ/queryNewsesAction.action":
			json(ex, page(filter(list("news"), "channelId", q.get("channelId")), offset(start), q), base);
			return;
		case "/appNJ/queryNewsesMoreAction.action":
		case "/appNJ/queryNewsesRefreshAction.action": {
			// start is a sortOrder: more gives the items after it, refresh those before it
			List<Map<String, Object>> all = filter(list("news"), "channelId", q.get("channelId"));
			boolean more = path.contains("More");
			int i = 0;
			while (i < all.size() && (more ? number(all.get(i).get("sortOrder")) <= number(start)
					: number(all.get(i).get("sortOrder")) < number(start))) {
				i++;
			}
			json(ex, more ? page(all, i, q) : before(all, i, q), base);
			return;
		}
		case "/appNJ/queryNewsDetailAction.action":
			detail(ex, q.get("newsId"), base);
			return;
		case "/appNJ/queryProductsAction.action":
			json(ex, filter(list("papers"), "code", q.get("code")), base);
			return;
		case "/appNJ/queryPaperNewsesAction.action":
			json(ex, page(filter(list("paper_articles"), "paperId", q.get("paperId")), offset(start), q), base);
			return;
		case "/appNJ/queryAutoResponseAction.action":
			json(ex, page(list("auto_responses"), offset(start), q), base);
			return;
		case "/appNJ/queryBeautyAction.action":
			json(ex, list("beauty"), base);
			return;
		case "/appNJ/queryCommunityServiceAction.action": {
			List<Map<String, Object>> all = filter(list("services"), "type", q.get("channelId"));
			json(ex, page(filter(all, "socialArea", q.get("communityId")), offset(start), q), base);
			return;
		}
		default:
		}
		if (path.startsWith("/files/") && name.matches("[\\w.-]+") && Files.isRegularFile(DATA.resolve("files").resolve(name))) {
			send(ex, 200, "application/json; charset=utf-8", Files.readAllBytes(DATA.resolve("files").resolve(name)));
		} else if (path.startsWith("/img/")) {
			image(ex, name);
		} else if (path.startsWith("/download/")) {
			download(ex, name);
		} else if (path.startsWith("/page/")) {
			page(ex, path);
		} else {
			send(ex, 404, "text/plain", new byte[0]);
		}
	}

	/** Keeps a posted question as the server would: no answer yet. */
	private void ask(Map<String, String> form) {
		String content = form.getOrDefault("content", "");
		Map<String, Object> question = new LinkedHashMap<>();
		synchronized (asked) {
			long id = 1000 + list("questions").size() + asked.size() + 1;
			question.put("id", id);
			question.put("questionId", String.valueOf(id));
			question.put("categoryId", form.getOrDefault("categoryId", ""));
			question.put("type", form.getOrDefault("sendType", ""));
			question.put("title", content.length() > 20 ? content.substring(0, 20) : content);
			question.put("content", content);
			question.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			question.put("userId", form.getOrDefault("account", ""));
			question.put("answers", Collections.emptyList());
			asked.add(0, question);
		}
	}

	private void detail(HttpExchange ex, String newsId, String base) throws IOException {
		int i = indexOf(list("paper_articles"), "id", newsId);
		if (i < 0) {
			send(ex, 404, "text/plain", new byte[0]);
			return;
		}
		Map<String, Object> article = list("paper_articles").get(i);
		List<Map<String, Object>> papers = list("papers");
		int p = indexOf(papers, "id", String.valueOf(article.get("paperId")));
		Map<String, Object> d = new LinkedHashMap<>();
		d.put("id", String.valueOf(article.get("id")));
		d.put("title", article.get("title"));
		d.put("date", article.get("time"));
		d.put("paperName", p < 0 ? "" : papers.get(p).get("title"));
		d.put("content", article.get("content"));
		json(ex, d, base);
	}

	/** A page for a data item's own url: its title and text. */
	private void page(HttpExchange ex, String path) throws IOException {
		for (String file : new String[] {"consensus", "news", "paper_articles", "auto_responses", "beauty"}) {
			for (Map<String, Object> item : list(file)) {
				if (path.equals(item.get("url")) || path.equals(item.get("linkUrl"))) {
					Object text = item.containsKey("content") ? item.get("content")
							: item.containsKey("summary") ? item.get("summary") : item.get("description");
					// a picture set's image opens the app's image pager through the page's "demo" bridge
					String img = item.containsKey("imageList") ? "<img src=\"" + item.get("imageUrl") + "\" onclick=\"demo.clickOnAndroid()\"/>" : "";
					String html = "<html><head><meta charset=\"utf-8\"><title>" + item.get("title") + "</title></head><body><h3>"
							+ item.get("title") + "</h3>" + img + "<div>" + text + "</div></body></html>";
					send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
					return;
				}
			}
		}
		send(ex, 404, "text/plain", new byte[0]);
	}

	/** A small PNG coloured from the name. */
	private static void image(HttpExchange ex, String name) throws IOException {
		BufferedImage img = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
		for (int y = 0; y < 64; y++) {
			for (int x = 0; x < 96; x++) {
				img.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		send(ex, 200, "image/png", out.toByteArray());
	}

	/** 256 KiB made from the name; "Range: bytes=N-" gives the rest from N (a resumed download). */
	private static void download(HttpExchange ex, String name) throws IOException {
		byte[] all = new byte[DOWNLOAD_SIZE];
		for (int i = 0; i < all.length; i++) {
			all[i] = (byte) (i * 31 + name.hashCode());
		}
		String range = ex.getRequestHeaders().getFirst("Range");
		int from = range != null && range.matches("bytes=\\d+-") ? Integer.parseInt(range.replaceAll("\\D", "")) : 0;
		if (from > 0 && from < all.length) {
			ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (all.length - 1) + "/" + all.length);
			byte[] rest = new byte[all.length - from];
			System.arraycopy(all, from, rest, 0, rest.length);
			send(ex, 206, "application/octet-stream", rest);
		} else {
			send(ex, 200, "application/octet-stream", all);
		}
	}

	private static void text(HttpExchange ex, String file) throws IOException {
		send(ex, 200, "text/plain; charset=utf-8", Files.readString(DATA.resolve(file)).trim().getBytes(StandardCharsets.UTF_8));
	}

	private static void json(HttpExchange ex, Object value, String base) throws IOException {
		StringBuilder b = new StringBuilder();
		Json.write(b, value, base);
		send(ex, 200, "application/json; charset=utf-8", b.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	@SuppressWarnings("unchecked")
	static List<Map<String, Object>> list(String file) {
		try {
			return (List<Map<String, Object>>) Json.read(Files.readString(DATA.resolve(file + ".json")));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Items whose field equals value; all of them for no value (empty or "null"). */
	static List<Map<String, Object>> filter(List<Map<String, Object>> all, String field, String value) {
		if (value == null || value.isEmpty() || value.equals("null")) {
			return all;
		}
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> item : all) {
			if (value.equals(String.valueOf(item.get(field)))) {
				out.add(item);
			}
		}
		return out;
	}

	/** The consensus items kept, in order (by title for null), size of them. */
	static List<Map<String, Object>> consensus(Predicate<Map<String, Object>> keep, Comparator<Map<String, Object>> order,
			Map<String, String> q) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> item : list("consensus")) {
			if (keep.test(item)) {
				out.add(item);
			}
		}
		out.sort(order != null ? order : Comparator.comparing(i -> String.valueOf(i.get("title"))));
		return page(out, 0, q);
	}

	static int indexOf(List<Map<String, Object>> all, String field, String value) {
		for (int i = 0; i < all.size(); i++) {
			if (String.valueOf(all.get(i).get(field)).equals(value)) {
				return i;
			}
		}
		return -1;
	}

	/** size items from index from (all of them without size). */
	static List<Map<String, Object>> page(List<Map<String, Object>> all, int from, Map<String, String> q) {
		int to = size(q) < 0 ? all.size() : Math.min(all.size(), from + size(q));
		return from >= to ? Collections.emptyList() : all.subList(from, to);
	}

	/** The size items just before index to. */
	static List<Map<String, Object>> before(List<Map<String, Object>> all, int to, Map<String, String> q) {
		return all.subList(size(q) < 0 ? 0 : Math.max(0, to - size(q)), to);
	}

	static int size(Map<String, String> q) {
		String s = q.get("size");
		return s == null || !s.matches("\\d+") ? -1 : Integer.parseInt(s);
	}

	static int offset(String start) {
		return start.matches("\\d+") ? Integer.parseInt(start) : 0;
	}

	static double number(Object value) {
		try {
			return Double.parseDouble(String.valueOf(value));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static Map<String, String> form(String raw) {
		Map<String, String> out = new HashMap<>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
							URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return out;
	}
}
