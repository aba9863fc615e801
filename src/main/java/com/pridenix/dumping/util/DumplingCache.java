/*
 * Keeps each value as a Java-serialized object in its own file, named by the key, under the app's
 * files directory. A failed write is only printed. get turns any read failure, a missing file
 * included, into the default.
 */
package com.pridenix.dumping.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 饺子模块的缓存，每个键一个文件，重启后仍在
 *
 */
public class DumplingCache {

	private final File dir;

	public DumplingCache(Context context) {
		dir = new File(context.getFilesDir(), "dumpling_cache");
		dir.mkdirs();
	}

	public void put(String key, Serializable value) {
		// The key is used as the file name as it stands, so it must be a valid file name. A second
		// put overwrites the file.
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
			out.writeObject(value);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** 没有这个键时返回默认值 */
	public Object get(String key, Object defaultValue) {
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(dir, key)))) {
			// The stored type comes back: put("mark_login", 1) autoboxes to Integer, so get
			// returns Integer 1.
			return in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			return defaultValue;
		}
	}

	public void clear() {
		for (File file : dir.listFiles()) {
			file.delete();
		}
	}
}
