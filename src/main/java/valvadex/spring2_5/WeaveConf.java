/*
 * Holds weaving switches as static flags, read from the agent's Configure at class load and
 * re-read whenever ConfObserver runs the callback registered under "weaving@spring-2.5".
 */
package valvadex.spring2_5;

import valvadex.agent.Configure;
import valvadex.lang.conf.ConfObserver;

public class WeaveConf {

	public static final String wtp_tx_exchange = "wtp-tx-exchange";

	public static boolean debug_r2dbc_async_fail_trace_log = false;
	
	public static boolean springboot_undertow_enabled = true;
	public static boolean springboot_dispatcher_enabled = true;
	public static boolean springboot_reactor_handler_enabled = true;
	/**
	 * Never read from configuration itself; config() derives it from the reactor-handler and
	 * undertow flags.
	 */
	public static boolean springboot_header_exchange_enabled = true;
	public static boolean springboot_async_annotation_enabled = true;

	public static boolean trace_springboot_scheduled_enabled = false;

	public static boolean trace_mono_just_block_enabled = true;

	static {
		// Loads the flags once before registering, so they hold configured values even if no
		// change notice ever arrives.
		config();
		ConfObserver.add("weaving@spring-2.5", new Runnable() {
			public void run() {
				config();
			}
		});
	}

	/**
	 * Each key's default here matches its field initializer, so a missing key leaves the flag at
	 * its declared value.
	 */
	protected static void config() {
		Configure conf = Configure.getInstance();
		debug_r2dbc_async_fail_trace_log = conf.getBoolean("debug_r2dbc_async_fail_trace_log", false);
		
		springboot_undertow_enabled = conf.getBoolean("springboot_undertow_enabled", true);
		springboot_dispatcher_enabled = conf.getBoolean("springboot_dispatcher_enabled", true);
		springboot_reactor_handler_enabled = conf.getBoolean("springboot_reactor_handler_enabled", true);
		// True when either source is on, e.g. reactor false and undertow true gives true; only
		// both false turns it off.
		springboot_header_exchange_enabled = springboot_reactor_handler_enabled || springboot_undertow_enabled;
		springboot_async_annotation_enabled = conf.getBoolean("springboot_async_annotation_enabled", true);
		
		trace_springboot_scheduled_enabled = conf.getBoolean("trace_springboot_scheduled_enabled", false);
		
		trace_mono_just_block_enabled = conf.getBoolean("trace_mono_just_block_enabled", true);
	}

}
