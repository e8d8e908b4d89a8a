/*
 * Holds a user's id and name; JwtUtil stores them as the token subject and the "nombre" claim.
 */
package com.bribevel.core.util.main;

public class Usuario {

	private String id;

	private String nombre;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
}
