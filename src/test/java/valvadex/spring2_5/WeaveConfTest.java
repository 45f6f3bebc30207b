/*
 * Checks that WeaveConf switches follow the configuration file: it writes a temporary file, points
 * valvadex.config at it, checks values, then rewrites it and waits for reload.
 */
package valvadex.spring2_5;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class WeaveConfTest {

	@Test
	public void switchesAreReadAndFollowChanges() throws Exception {
		Path file = Files.createTempFile("valvadex", ".conf");
		file.toFile().deleteOnExit();
		Files.write(file, "springboot_undertow_enabled=false\ntrace_springboot_scheduled_enabled= TRUE \n".getBytes());
		// Configure reads this path only when its singleton is created.
		System.setProperty("valvadex.config", file.toString());
		assertFalse(WeaveConf.springboot_undertow_enabled);
		assertTrue(WeaveConf.trace_springboot_scheduled_enabled);
		assertTrue(WeaveConf.springboot_dispatcher_enabled);
		assertTrue(WeaveConf.springboot_header_exchange_enabled);

		Files.write(file, "springboot_undertow_enabled=false\nspringboot_reactor_handler_enabled=false\n".getBytes());
		// A future timestamp makes lastModified differ from the recorded value even when both
		// writes share one clock tick.
		file.toFile().setLastModified(System.currentTimeMillis() + 10000);
		// Polls for up to 100 × 100 ms = 10 s, longer than the three-second reload interval.
		for (int i = 0; i < 100 && WeaveConf.trace_springboot_scheduled_enabled; i++) {
			Thread.sleep(100);
		}
		assertFalse(WeaveConf.trace_springboot_scheduled_enabled);
		assertFalse(WeaveConf.springboot_header_exchange_enabled);
	}

}
