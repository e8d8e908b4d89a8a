package com.bribevel.core.util.web.security;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.interfaces.DecodedJWT;
import com.bribevel.core.util.main.Usuario;

import java.security.SecureRandom;
import java.util.Date;

/**
 * Genera y valida los JWT (HS256) con los datos del usuario; la clave se crea al cargar la clase
 */
public class JwtUtil {

	/**
	 * A fresh random key each time the class loads, so tokens stop verifying after a restart and
	 * are not shared between JVMs.
	 */
	private static final Algorithm ALGORITMO = Algorithm.HMAC256(nuevaClave());

	private static byte[] nuevaClave() {
		// 32 bytes gives the 256-bit key that HS256 uses.
		byte[] clave = new byte[32];
		new SecureRandom().nextBytes(clave);
		return clave;
	}

	public static String generateJWTComplex(Usuario u, long ttlMillis) {
		return JWT.create()
				.withSubject(u.getId())
				.withClaim("nombre", u.getNombre())
				.withExpiresAt(new Date(System.currentTimeMillis() + ttlMillis))
				.sign(ALGORITMO);
	}

	/**
	 * Valida firma y expiracion del token; lanza excepcion si es invalido o expiro
	 */
	public static Usuario parseJWTComplex(String token) {
		DecodedJWT jwt = JWT.require(ALGORITMO).build().verify(token);
		Usuario u = new Usuario();
		u.setId(jwt.getSubject());
		u.setNombre(jwt.getClaim("nombre").asString());
		return u;
	}
}
