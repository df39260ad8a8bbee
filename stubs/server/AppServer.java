// Stand-in for the app's server: answers POST /<package>/serv.php with the service catalogue of the
// posted market, read from stubs/catalogue/<market>.json, or "null" when that market has none.
// It serves HTTPS at services.example (port 443): the JVM's hosts file points that name at a
// loopback address, and its key is the trust store's.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class AppServer {
	private static final Pattern MARKET = Pattern.compile("(?:^|&)market=([a-z]+)(?:&|$)");
	private static HttpsServer server;

	public static synchronized void start() throws Exception {
		if (server != null)
			return;
		char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
		KeyStore keys = KeyStore.getInstance(System.getProperty("javax.net.ssl.trustStoreType"));
		try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
			keys.load(in, password);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);
		server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("services.example"), 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
				Matcher m = MARKET.matcher(body);
				if (!exchange.getRequestMethod().equals("POST") || !exchange.getRequestURI().getPath().matches("/[\\w.]+/serv\\.php")
						|| !m.find()) {
					answer(exchange, 404, "not found");
					return;
				}
				File catalogue = new File("stubs/catalogue", m.group(1) + ".json");
				answer(exchange, 200, catalogue.exists() ? new String(Files.readAllBytes(catalogue.toPath()), StandardCharsets.UTF_8) : "null");
			}
		});
		server.start();
	}

	private static void answer(HttpExchange exchange, int status, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static synchronized void stop() {
		if (server != null)
			server.stop(0);
		server = null;
	}
}
