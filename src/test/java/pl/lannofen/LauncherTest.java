/*
 * Starts the real Jetty launcher on a free port and talks to it over HTTP. The first test checks
 * the start page and that /close/ stops the server only when the X-TOKEN header is right. The
 * second test checks that the server shuts down on its own some time after the last desktop is
 * cleaned up.
 */
package pl.lannofen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Path;

import org.eclipse.jetty.server.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.mockito.MockedStatic;
import org.zkoss.zk.ui.Desktop;
import org.zkoss.zk.ui.Execution;
import org.zkoss.zk.ui.Executions;

class LauncherTest {

	/**
	 * Binding to port 0 lets the OS pick a free port; the socket is closed before the port number
	 * is returned.
	 */
	static int freePort() throws IOException {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	/**
	 * The header is added only when a token is given; no request is sent until getResponseCode or
	 * getInputStream is called.
	 */
	static HttpURLConnection get(int port, String path, String token) throws IOException {
		HttpURLConnection con = (HttpURLConnection) new URL("http://localhost:" + port + path).openConnection();
		if (token != null) {
			con.setRequestProperty("X-TOKEN", token);
		}
		return con;
	}

	/**
	 * Checks every 100 ms and returns quietly when the time runs out, so the caller has to assert
	 * the final state itself.
	 */
	static void waitForStop(Server server, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (!server.isStopped() && System.currentTimeMillis() < end) {
			Thread.sleep(100);
		}
	}

	@Test
	void servesTheStartPageAndStopsOnCloseWithTheToken(@TempDir Path home) throws Exception {
		// Pointing user.home at the temporary directory makes the launcher create workingFiles
		// there, which is checked below.
		String oldHome = System.setProperty("user.home", home.toString());
		int port = freePort();
		Server server = Launcher.start(port);
		HttpURLConnection page = get(port, "/", null);
		assertEquals(200, page.getResponseCode());
		String html = new String(page.getInputStream().readAllBytes(), "UTF-8");
		assertTrue(html.contains("zk.wpd") && html.contains("mainDiv"), html);
		assertTrue(html.contains("Concept notes"), html);

		assertEquals(403, get(port, "/close/", null).getResponseCode());
		assertEquals(403, get(port, "/close/", "wrong").getResponseCode());
		assertTrue(server.isStarted());
		// Only this token value returns 200 and leads to shutdown.
		assertEquals(200, get(port, "/close/", "<X-TOKEN>").getResponseCode());
		waitForStop(server, 5000);
		assertTrue(server.isStopped());
		assertTrue(home.resolve("workingFiles").toFile().isDirectory());
		System.setProperty("user.home", oldHome);
	}

	@Test
	void closingTheLastPageStopsTheServerAfterTheGracePeriod() throws Exception {
		int port = freePort();
		Server server = Launcher.start(port);
		DesktopCleanupListener listener;
		// The listener is built while Executions.getCurrent is mocked, so it sees the launched
		// port.
		try (MockedStatic<Executions> executions = mockStatic(Executions.class)) {
			Execution execution = mock(Execution.class);
			org.mockito.Mockito.when(execution.getServerPort()).thenReturn(port);
			executions.when(Executions::getCurrent).thenReturn(execution);
			listener = new DesktopCleanupListener();
		}
		listener.cleanup(mock(Desktop.class));
		// After 12 s the server must still be running, but it must stop within the next 10 s.
		Thread.sleep(12000);
		assertTrue(server.isStarted());
		waitForStop(server, 10000);
		assertTrue(server.isStopped());
	}
}
