/*
 * Tracks how many ZK desktops are open with a static counter shared by every instance: each
 * construction increments it and records the server port, and each cleanup decrements it. When the
 * count falls to zero, a background thread waits 15 seconds and, if no page has opened meanwhile,
 * sends a request to the local server's /close/ path.
 */
package pl.lannofen;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

import org.zkoss.zk.ui.Desktop;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.util.DesktopCleanup;

public class DesktopCleanupListener implements DesktopCleanup {

	private final int port;
	private static AtomicInteger openPageCounter = new AtomicInteger(0);
	
	public DesktopCleanupListener(){
		System.out.println("User open a page");
		openPageCounter.incrementAndGet();
		// The port comes from the current execution, so an instance must be created while a
		// request is being handled.
		port = Executions.getCurrent().getServerPort(); 
	}
	
	@Override
	public void cleanup(Desktop desktop) {
		System.out.println("User leave a page");		
		// Checking for zero or below also triggers shutdown if the counter has gone negative; the
		// wait runs on its own thread so cleanup returns at once.
		if(openPageCounter.decrementAndGet() <= 0) {
			new Thread(()->closeServer()).start();
		}
	}
	
	// Shuts the local server down if no page was reopened within the grace period
	public void closeServer() {
		try {
			Thread.sleep(15000);
			if(openPageCounter.get() > 0) {
				return;
			}
			URL url = new URL("http://localhost:" + port + "/close/");
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			con.setRequestProperty ( "X-TOKEN", "<X-TOKEN>" );

			// The request is actually sent here, and any failure in the try block is dropped
			// silently.
			int responseCode = con.getResponseCode();
			System.out.println("DesktopCleanupListener: response code " + responseCode);
		}
		catch(Exception e) {
		}
	}	
}
