/*
 * Keeps named callbacks, with a repeated name replacing the earlier one, and runs them all
 * whenever run is called, as Configure does after a reload.
 */
package valvadex.lang.conf;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfObserver {

	private static Map<String, Runnable> observers = new ConcurrentHashMap<String, Runnable>();

	public static void add(String name, Runnable observer) {
		observers.put(name, observer);
	}

	public static void run() {
		for (Runnable observer : observers.values()) {
			observer.run();
		}
	}

}
