/*
 * Keeps a Properties snapshot of the file named by system property valvadex.config (default
 * valvadex.conf) and answers boolean switches from it. The lazily built singleton starts a daemon
 * thread that checks the file's modification time every three seconds and, on a change, reloads
 * the snapshot before running all ConfObserver callbacks.
 */
package valvadex.agent;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import valvadex.lang.conf.ConfObserver;

public class Configure extends Thread {

	private static Configure instance;

	public static synchronized Configure getInstance() {
		if (instance == null) {
			instance = new Configure();
			instance.setDaemon(true);
			instance.start();
		}
		return instance;
	}

	private File file = new File(System.getProperty("valvadex.config", "valvadex.conf"));
	private long last;
	private volatile Properties property;

	private Configure() {
		reload();
	}

	private void reload() {
		last = file.lastModified();
		Properties p = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			p.load(in);
		} catch (Exception e) {
		}
		// A missing file yields an empty snapshot, so every lookup returns its default.
		property = p;
	}

	public void run() {
		while (true) {
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
			}
			if (file.lastModified() != last) {
				reload();
				ConfObserver.run();
			}
		}
	}

	public boolean getBoolean(String key, boolean def) {
		String value = property.getProperty(key);
		return value == null ? def : "true".equalsIgnoreCase(value.trim());
	}

}
