/*
 * Integration tests that call the deployed temporal token endpoint over HTTP. One expects a 200
 * with a session cookie and a JSON token that expires about 180 seconds later. The other writes a
 * broken app-config.xml into the directory named by the configDir system property and expects a
 * 400 with error code "005".
 */
package com.bribevel.core.web.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.auth0.jwt.JWT;
import com.auth0.jwt.interfaces.DecodedJWT;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Scanner;

import org.junit.Test;

/**
 * Prueba contra el WAR desplegado en WildFly (lo inicia el wildfly-maven-plugin en pre-integration-test)
 */
public class TokenTemporalRestControllerIT {

	/**
	 * Expects the server on local port 8080 under the core-web context.
	 */
	private static final String URL_TOKEN = "http://localhost:8080/core-web/resources/temporalTokenController/generateTemporalToken";

	private HttpURLConnection llamar() throws Exception {
		return (HttpURLConnection) new URL(URL_TOKEN).openConnection();
	}

	private String cuerpo(InputStream in) {
		// The \A delimiter makes next() return the whole stream as one string.
		try (Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
			return s.next();
		}
	}

	@Test
	public void generaTokenValidoPor180Segundos() throws Exception {
		HttpURLConnection con = llamar();
		assertEquals(200, con.getResponseCode());
		assertTrue(con.getHeaderField("Set-Cookie").startsWith("JSESSIONID="));
		// The regex strips the {"token":"..."} wrapper; JWT.decode only parses the token and does
		// not check its signature.
		DecodedJWT jwt = JWT.decode(cuerpo(con.getInputStream()).replaceAll("^\\{\"token\":\"([^\"]+)\"}$", "$1"));
		long segundos = (jwt.getExpiresAt().getTime() - System.currentTimeMillis()) / 1000;
		// The lower bound of 170 allows up to ten seconds between issue and this check.
		assertTrue("expira en " + segundos, segundos > 170 && segundos <= 180);
		assertNotNull(jwt.getSubject());
	}

	@Test
	public void archivoDePropiedadesMalformadoDevuelve400() throws Exception {
		File config = new File(System.getProperty("configDir"), "app-config.xml");
		// Truncated XML, so loading the properties on the server fails.
		Files.write(config.toPath(), "<properties><entry".getBytes("UTF-8"));
		try {
			HttpURLConnection con = llamar();
			assertEquals(400, con.getResponseCode());
			assertTrue(cuerpo(con.getErrorStream()).startsWith("{\"codError\":\"005\",\"msgError\":\"ERROR  ERROR EN LA CARGA"));
		} finally {
			// The broken file is removed even when an assertion fails.
			config.delete();
		}
	}
}
