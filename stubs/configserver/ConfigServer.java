/*
 * Stand-in for the remote config server that both menus ask for their app and ad parameters,
 * which can't be reached here. GET /json/?app=NAME answers {"data": ...} with the object in the
 * data file NAME.json of its folder (stubs/configserver), and {} for an app with no file. It
 * serves http on port 80 and https on port 443 of this machine; the hosts file stubs/hosts points
 * the code's two host names here, and its TLS key is the JVM's javax.net.ssl.keyStore.
 */
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

public class ConfigServer {
	private final File folder;
	private final HttpServer http;
	private final HttpsServer https;

	public ConfigServer(File folder) throws IOException, NoSuchAlgorithmException {
		this.folder = folder;
		InetAddress here = InetAddress.getLoopbackAddress();
		http = HttpServer.create(new InetSocketAddress(here, 80), 0);
		https = HttpsServer.create(new InetSocketAddress(here, 443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
		http.createContext("/json/", this::answer);
		https.createContext("/json/", this::answer);
		http.start();
		https.start();
	}

	public void stop() {
		http.stop(0);
		https.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException {
		String body = "{}";
		String query = exchange.getRequestURI().getQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			File data = new File(folder, pair.substring(pair.indexOf('=') + 1) + ".json");
			if (pair.startsWith("app=") && !pair.contains("/") && data.isFile()) {
				body = "{\"data\": " + new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8) + "}";
			}
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
