/*
 * Unit-tests BaseRestController's verifyToken and verifyLogin against a mocked request whose
 * session holds the user "u1". Tokens come from JwtUtil with a chosen lifetime. The first test
 * expects a current token for the session user to be accepted. Another user, an expired token, a
 * missing header and a missing login must each fail with error code "005".
 */
package com.bribevel.core.web.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.bribevel.core.exception.RelativeException;
import com.bribevel.core.util.main.Usuario;
import com.bribevel.core.util.web.security.JwtUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.Before;
import org.junit.Test;

public class BaseRestControllerTest {

	private BaseRestController controller;

	private HttpServletRequest request;

	@Before
	public void setUp() throws Exception {
		request = mock(HttpServletRequest.class);
		HttpSession session = mock(HttpSession.class);
		when(request.getSession()).thenReturn(session);
		// This is the session user that a token's subject must match; the accepting test depends
		// on it.
		when(session.getAttribute("user")).thenReturn("u1");
		controller = new BaseRestController();
		controller.request = request;
	}

	private String token(String id, long ttl) {
		Usuario u = new Usuario();
		u.setId(id);
		u.setNombre("Juan");
		return JwtUtil.generateJWTComplex(u, ttl);
	}

	private void esperaError005(String header) {
		when(request.getHeader("Authorization")).thenReturn(header);
		try {
			controller.verifyToken();
			fail("debio rechazar el token");
		} catch (RelativeException e) {
			assertEquals("005", e.getMensaje());
		}
	}

	@Test
	public void verifyTokenAceptaTokenDelUsuarioEnSession() throws Exception {
		// The header value puts the word "Authorization" and a space before the token, the form
		// verifyToken is expected to read.
		when(request.getHeader("Authorization")).thenReturn("Authorization " + token("u1", 60000L));
		Usuario u = controller.verifyToken();
		assertEquals("u1", u.getId());
		assertEquals("Juan", u.getNombre());
	}

	@Test
	public void verifyTokenRechazaOtroUsuarioExpiradoOSinHeader() {
		esperaError005("Authorization " + token("u2", 60000L));
		// A negative lifetime gives a token that expired one second before it was made, so
		// JwtUtil's verification rejects it.
		esperaError005("Authorization " + token("u1", -1000L));
		esperaError005(null);
	}

	@Test
	public void verifyLoginExigeUsuarioEnSession() throws Exception {
		controller.verifyLogin();
		// getSession() returns the mocked session, so this restubs it to hold no logged-in user.
		when(request.getSession().getAttribute("user")).thenReturn(null);
		try {
			controller.verifyLogin();
			fail("debio exigir login");
		} catch (RelativeException e) {
			assertEquals("005", e.getMensaje());
		}
	}
}
