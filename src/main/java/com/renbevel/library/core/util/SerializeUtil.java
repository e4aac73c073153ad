package com.renbevel.library.core.util;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Java-serialized values.
 */
public class SerializeUtil {

	/**
	 * The List serialized in bytes; an empty list for null or anything else.
	 */
	public static List toList(byte[] bytes) {
		if (bytes == null) {
			return new ArrayList();
		}
		try {
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
			Object value = in.readObject();
			in.close();
			if (value instanceof List) {
				return (List) value;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new ArrayList();
	}
}
