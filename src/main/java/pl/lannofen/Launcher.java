package pl.lannofen;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * Starts the local server on the port given by the system property "port" (8080 by default) and
 * serves src/main/webapp. A request to /close/ carrying the token that DesktopCleanupListener
 * sends stops the server.
 */
public class Launcher {

	public static void main(String[] args) throws Exception {
		Server server = start(Integer.getInteger("port", 8080));
		System.out.println("Concept note editor: open http://localhost:" + server.getURI().getPort() + "/");
		server.join();
	}

	public static Server start(int port) throws Exception {
		Server server = new Server(port);
		WebAppContext context = new WebAppContext(System.getProperty("webapp", "src/main/webapp"), "/");
		context.setParentLoaderPriority(true);
		context.addServlet(new ServletHolder(new HttpServlet() {
			private static final long serialVersionUID = 1L;

			@Override
			protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
				if (!"<X-TOKEN>".equals(req.getHeader("X-TOKEN"))) {
					resp.sendError(HttpServletResponse.SC_FORBIDDEN);
					return;
				}
				resp.getWriter().println("closing");
				resp.flushBuffer();
				new Thread(() -> {
					try {
						server.stop();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}).start();
			}
		}), "/close/*");
		server.setHandler(context);
		server.start();
		return server;
	}
}
