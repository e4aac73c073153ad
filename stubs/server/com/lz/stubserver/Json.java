package com.lz.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Just enough JSON for the stub server's data files: objects become LinkedHashMaps, arrays Lists,
 * whole numbers Longs, other numbers Doubles.
 */
final class Json {

	private final String s;
	private int i;

	private Json(String s) {
		this.s = s;
	}

	static Object read(String text) {
		return new Json(text).value();
	}

	/** Writes value; a string that is a path on this server ("/img/a.png") goes out as base + path. */
	static void write(StringBuilder b, Object value, String base) {
		if (value instanceof Map) {
			b.append('{');
			String sep = "";
			for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
				b.append(sep);
				write(b, String.valueOf(e.getKey()), null);
				b.append(':');
				write(b, e.getValue(), base);
				sep = ",";
			}
			b.append('}');
		} else if (value instanceof List) {
			b.append('[');
			String sep = "";
			for (Object o : (List<?>) value) {
				b.append(sep);
				write(b, o, base);
				sep = ",";
			}
			b.append(']');
		} else if (value instanceof String) {
			String str = (String) value;
			if (base != null && str.matches("/[\\w./-]+")) {
				str = base + str;
			}
			b.append('"');
			for (char c : str.toCharArray()) {
				if (c == '"' || c == '\\') {
					b.append('\\').append(c);
				} else if (c < ' ') {
					b.append(String.format("\\u%04x", (int) c));
				} else {
					b.append(c);
				}
			}
			b.append('"');
		} else {
			b.append(value);
		}
	}

	private Object value() {
		space();
		char c = s.charAt(i);
		if (c == '{') {
			Map<String, Object> map = new LinkedHashMap<>();
			i++;
			while (next() != '}') {
				String key = string();
				next();
				i++;
				map.put(key, value());
				if (next() == ',') {
					i++;
				}
			}
			i++;
			return map;
		}
		if (c == '[') {
			List<Object> list = new ArrayList<>();
			i++;
			while (next() != ']') {
				list.add(value());
				if (next() == ',') {
					i++;
				}
			}
			i++;
			return list;
		}
		if (c == '"') {
			return string();
		}
		for (String word : new String[] {"true", "false", "null"}) {
			if (s.startsWith(word, i)) {
				i += word.length();
				return word.equals("null") ? null : Boolean.valueOf(word);
			}
		}
		int from = i;
		while (i < s.length() && "+-.eE0123456789".indexOf(s.charAt(i)) >= 0) {
			i++;
		}
		String n = s.substring(from, i);
		return n.matches("-?\\d+") ? (Object) Long.valueOf(n) : (Object) Double.valueOf(n);
	}

	private String string() {
		StringBuilder b = new StringBuilder();
		i++;
		for (char c = s.charAt(i++); c != '"'; c = s.charAt(i++)) {
			if (c == '\\') {
				c = s.charAt(i++);
				if (c == 'u') {
					c = (char) Integer.parseInt(s.substring(i, i + 4), 16);
					i += 4;
				} else {
					c = c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c == 'b' ? '\b' : c == 'f' ? '\f' : c;
				}
			}
			b.append(c);
		}
		return b.toString();
	}

	/** Skips white space and gives the next character. */
	private char next() {
		space();
		return s.charAt(i);
	}

	private void space() {
		while (Character.isWhitespace(s.charAt(i))) {
			i++;
		}
	}
}
